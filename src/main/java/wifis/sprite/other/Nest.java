/*
 * A nest thrown onto the rope that hatches call birds. toss sets its velocity and start point. The
 * nest falls under gravity until it passes ROPE_HEIGHT, then settles there. While time is not
 * stopped, it re-initialises a hidden KIND_BIRD_CN call bird at its own position every 100 ticks.
 * It starts with 450 hp, and each pop takes 100 on the next tick.
 */
package wifis.sprite.other;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.sprite.bird.Bird;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.PublicData;

public class Nest extends Bird {
	private int hp;
	private int count_produce;
	private int state;
	private float xStep;
	private float yStep;
	private SRun run;
	private int count_TempPop;

	public Nest(SRun r) {
		super(r, 20);
		this.run = r;
		defineReferencePixel(27, 20);
		defineCollisionRectangle(5, 5, 35, 30);
	}

	@Override
	public void init() {
		setVisible(true);
		state = 0;
		// Starting at 80 means the first hatch comes 20 unpaused ticks after landing, and later
		// hatches come every 100.
		count_produce = 80;
		hp = 450;
		count_TempPop = 0;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			canvas.drawBitmap(BitmapList.bird_nest, getX(), getY(), paint);
			drawFire(canvas, paint);
			drawc(canvas, paint);
		}
	}

	public void toss(float x, float y, float xStep, float yStep) {
		this.xStep = xStep;
		this.yStep = yStep;
		init();
		this.setRefPixelPosition(x, y);
	}

	@Override
	public boolean loseHp(int losehp) {
		hp = hp - losehp;
		if (hp <= 0) {
			setVisible(false);
			return true;
		}
		return false;
	}

	@Override
	public void pop(float x, float y) {
		// The pop coordinates are ignored. One pop is queued at a time and resolved in logic, so a
		// single tick applies at most 100 damage this way.
		if (count_TempPop <= 0) {
			count_TempPop = 1;

		}
	}

	@Override
	public void logic() {
		if (isVisible()) {
			if (hp <= 0) {
				setVisible(false);
			} else {
				if (count_TempPop > 0) {
					count_TempPop--;
					if (count_TempPop == 0) {
						loseHp(100);
					}
				}
				fire();
				if (state == 0) {
					// Gravity adds 1 to the vertical step each tick until the nest lands, then it
					// sits 3 px below ROPE_HEIGHT.
					yStep = yStep + 1f;
					move(xStep, yStep);
					if (this.getRefPixelY() > GameParam.ROPE_HEIGHT) {
						state = 1;
						this.setRefPixelPosition(this.getRefPixelX(), GameParam.ROPE_HEIGHT + 3);
					}
				} else if (state == 1) {
					if (!run.TIME_STOP) {
						count_produce++;
						// The counter resets only when a free KIND_BIRD_CN is found. Otherwise it
						// stays at 100 or above, and the search repeats each tick.
						if (count_produce >= 100) {
							for (int i = 0; i < run.callBirds.size(); i++) {
								if (!run.callBirds.get(i).isVisible()) {
									if (run.callBirds.get(i).getKind() == PublicData.KIND_BIRD_CN) {
										run.callBirds.get(i).squabInit(this.getRefPixelX(), this.getRefPixelY());
										run.callBirds.get(i).setRefPixelPosition(this.getRefPixelX(), this.getRefPixelY() + 5);
										count_produce = 0;
										return;
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
