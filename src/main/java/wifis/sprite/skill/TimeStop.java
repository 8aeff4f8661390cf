/*
 * Time-stop skill: it sets run.TIME_STOP for 125 frames and zeroes GameParam.SJKZZ at both start
 * and end. An overlay fades in by 25 alpha per frame and flashes 10 frames on, 10 off after frame
 * 10. drawTime shows the seconds left, counting one second per 25 frames, with a tick sound each
 * second.
 */
package wifis.sprite.skill;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.sprite.effect.Effect;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMusic;
import wifis.util.MyNum;

public class TimeStop extends Effect {
	
	private Paint pa;
	private int clean;
	
	public TimeStop(SRun run, int kind) {
		super(run, kind);
		pa = new Paint();
	}

	public void init() {
		super.init();
		run.TIME_STOP = true;
		GameParam.SJKZZ = 0;
		clean = 0;
		pa.setAlpha(clean);
	}

	@Override
    public void draw(Canvas canvas, Paint paint) {
		if (this.isVisible()) {
			if(getCount_time() > 10)
			if(getCount_time() % 20 < 10){
				canvas.drawBitmap(BitmapList.skill_timestop_1, 0, 0, pa);
				
				// The same bitmap is mirrored about (240, 228) horizontally, diagonally and
				// vertically to fill four quarters.
				GameParam.matrix.setScale(-1, 1, 240, 228);
				canvas.setMatrix(GameParam.matrix);
				canvas.drawBitmap(BitmapList.skill_timestop_1, 0, 0, pa);
				canvas.setMatrix(null);
				
				GameParam.matrix.setScale(-1, -1, 240, 228);
				canvas.setMatrix(GameParam.matrix);
				canvas.drawBitmap(BitmapList.skill_timestop_1, 0, 0, pa);
				canvas.setMatrix(null);
				
				GameParam.matrix.setScale(1, -1, 240, 228);
				canvas.setMatrix(GameParam.matrix);
				canvas.drawBitmap(BitmapList.skill_timestop_1, 0, 0, pa);
				canvas.setMatrix(null);
			}
		}
	}
	
	/**绘制剩余时间*/
	public void drawTime(Canvas canvas, Paint paint){
		if (this.isVisible()) {
			canvas.drawBitmap(BitmapList.skill_timestop_2, 2, 35,paint);
			// For example, frames 0–24 show 5 and frames 100–124 show 1.
			int t = 5 - getCount_time()/25;
			int x = 70;
			if(t >= 10) x = 95;
			MyNum.drawNum1(5 - getCount_time()/25, canvas, paint, x, 34);
		}
	}

	public void logic() {
		if (this.isVisible()) {
			timeGrowth();
			clean += 25;
			// Alpha reaches 250 after 10 frames and is clamped to 255 on the 11th.
			if(clean >= 255) clean = 255;
			pa.setAlpha(clean);
			if(getCount_time() % 25 == 1){
				MyMusic.startEffect(28);
			}
			if (this.getCount_time() >= 125) {
				run.TIME_STOP = false;
				GameParam.SJKZZ = 0;
				this.setVisible(false);
			}
		}
	}

}
