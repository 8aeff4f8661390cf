/*
 * Cartoon-bullet skill: init switches basic bullets to kind 2 and clears the rabbit's hand. After
 * 150 frames it restores kind 0 and hides; nothing is drawn.
 */
package wifis.sprite.skill;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.sprite.effect.Effect;
import wifis.util.GameParam;

public class TuTu extends Effect {

	public TuTu(SRun run, int kind) {
		super(run, kind);
	}
	
	public void init() {
		super.init();
		GameParam.BULLET_BASIC_KIND = 2;
		run.rabbit.cleanHand();
	}

	@Override
    public void draw(Canvas canvas, Paint paint) {
	}

	public void logic() {
		if (this.isVisible()) {
			timeGrowth();
			if (this.getCount_time() >= 150) {
				GameParam.BULLET_BASIC_KIND = 0;
				this.setVisible(false);
			}
		}
	}
}
