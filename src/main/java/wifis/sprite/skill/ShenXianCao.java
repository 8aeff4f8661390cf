/*
 * Plays a 13-frame grass animation at (63, 480) from a vertical strip of 354×165 frames. While it
 * runs, run.RADISH_UPRUSH speeds up rising radishes, and the flag is cleared when the effect hides
 * at frame 150.
 */
package wifis.sprite.skill;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.sprite.effect.Effect;
import wifis.util.BitmapList;

public class ShenXianCao extends Effect {

	private Rect[] rectCut;
	private int index;
	private int time = 150;
	
	
	public ShenXianCao(SRun run, int kind) {
		super(run, kind);
		rectCut = new Rect[13];
		for(int i=0; i<rectCut.length; i++){
			rectCut[i] = new Rect(0, i*165, 354, (i+1)*165);
		}
		float fx = 63f;
		float fy = 480f;
		setPositionRectF(new RectF(fx, fy, fx+rectCut[0].width(), fy+rectCut[0].height()));
	}

	@Override
	public void init() {
		super.init();
		index = 0;
		run.RADISH_UPRUSH = true;
	}
	
	@Override
    public void draw(Canvas canvas, Paint paint) {
		if (this.isVisible()) {
			canvas.drawBitmap(BitmapList.skill_shenxiancao, rectCut[index], getPositionRectF(), paint);
		}
	}

	@Override
	public void logic() {
		if (this.isVisible()) {
			timeGrowth();
			// Frames 0–6 advance every 4 ticks, frames 7–11 advance every 8 ticks, and frame 12
			// then holds.
			if(index < 7){
				if(getCount_time() % 4 == 3)
					index++;
			}else if(index < 12){
				if(getCount_time() % 8 == 7)
					index++;
			}
			
			if (this.getCount_time() >= time) {
				this.setVisible(false);
				run.RADISH_UPRUSH = false;
			}
		}
	}
}
