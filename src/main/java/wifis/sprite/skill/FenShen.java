/*
 * Clone skill: init only switches the rabbit into clone mode and hides itself, so the effect never
 * draws or updates.
 */
package wifis.sprite.skill;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.sprite.effect.Effect;

public class FenShen extends Effect {

	public FenShen(SRun run, int kind) {
		super(run, kind);
	}
	
	public void init() {
		super.init();
		run.rabbit.toFenShen();
		this.setVisible(false);
	}

	@Override
    public void draw(Canvas canvas, Paint paint) {
	}

	public void logic() {
	}
	
}
