/*
 * A mushroom pops out at the column given by GameParam.random(1), arcs upward and can be eaten
 * once it has slowed. It blinks in its last 20 frames and vanishes at frame 100.
 */
package wifis.sprite.skill;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.sprite.effect.Effect;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMusic;

public class MushRoom extends Effect {

	public SRun run;
	
	private int time = 100;
	private int col;
	private boolean ripe;
	private float x_step;
	private float y_step;
	private int count_eat;// 被吃掉后的倒计时，归零时消失
	private Paint pa;
	
	public MushRoom(SRun run, int kind) {
		super(run, kind);
		defineReferencePixel(23, 25);
		pa = new Paint();
	}

	public void init() {
		super.init();
		col = GameParam.random(1);
		this.setRefPixelPosition(col * 232 + 125, 699);
		// Column 0 drifts +3 and column 1 drifts -3, so both move toward the centre.
		x_step = 3 - col*6;
		y_step = -16f;
		ripe = false;
		pa.setAlpha(255);
		this.defineCollisionRectangle(0, 0, 46, 50);
		count_eat = 0;
		MyMusic.startEffect(21);
	}

	@Override
    public void draw(Canvas canvas, Paint paint) {
		if (this.isVisible()) {
			canvas.drawBitmap(BitmapList.skill_mushroom, getX(), getY(), pa);
			drawc(canvas, paint);
		}
	}

	public void logic() {
		if (this.isVisible()) {
			if(count_eat > 0){
				count_eat--;
				if(count_eat == 0){
					this.setVisible(false);
					return;
				}
			}
			timeGrowth();
			// y_step runs from -16 upward by 1 each frame, so the mushroom ripens after 11 moves.
			if (!ripe) {// 未成熟时向上弹出
				this.move(x_step, y_step);
				y_step += 1f;
				if (y_step >= -5) {
					ripe = true;
				}
			}
			if(this.getCount_time() >= time - 20){
				// Alternates between alpha 100 and 255 every 3 frames.
				if(this.getCount_time() % 6 == 0)
					pa.setAlpha(100);
				else if(this.getCount_time() % 6 == 3)
					pa.setAlpha(255);
			}
			
			if (this.getCount_time() >= time) {
				this.setVisible(false);
			}
		}
	}
	
	/**
	 * 被吃
	 */
	public void eatOff(){
		// One-tick countdown: logic hides the mushroom on its next call.
		count_eat = 1;
	}
	
	public boolean isCanEat(){
		return ripe && count_eat <= 0 && isVisible();
	}

	public boolean isRipe() {
		return ripe;
	}
	
}
