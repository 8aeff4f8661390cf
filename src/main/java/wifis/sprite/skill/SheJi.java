/*
 * Shooting skill: init puts the rabbit into shooting mode and hides the effect, so draw and logic
 * do nothing visible.
 */
package wifis.sprite.skill;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.sprite.effect.Effect;

/**射击技能
 * 
 * */
public class SheJi extends Effect {

	
	
	public SheJi(SRun run, int kind) {
		super(run, kind);
	}

	public void init() {
		super.init();
		run.rabbit.toSheJi();
		this.setVisible(false);
	}

	@Override
    public void draw(Canvas canvas, Paint paint) {
		if (this.isVisible()) {
		}
	}

	public void logic() {
		if (this.isVisible()) {
			timeGrowth();
			
		}
	}
}
