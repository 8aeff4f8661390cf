/*
 * A crawler that patrols the wire between x = 46 and x = 434. Every third tick it swaps animation
 * frames, moves 5 px and tilts to follow the wire's slope. Every tick it checks birds and then
 * call birds for a collision. The first eligible bird hit takes 10000 damage and triggers a soot
 * effect, and the crawler vanishes after that single hit.
 */
package wifis.sprite.other;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import wifis.screen.SRun;
import wifis.sprite.MySprite;
import wifis.sprite.bird.Bird;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMath;
import wifis.util.PublicData;

public class MaoMaoChong extends MySprite {

	private int index;
	private float degree;
	private float posX;

	private int attackPower = 10000;
	private byte dir;
	public SRun run;

	private Rect[] cut;

	public MaoMaoChong(SRun r) {
		this.run = r;

		cut = new Rect[2];
		for (int i = 0; i < cut.length; i++) {
			// Two 50 by 31 animation frames stacked vertically in one bitmap.
			cut[i] = new Rect(0, 31 * i, 50, 31 * (i + 1));
		}
		defineReferencePixel(25, 30);
	}

	@Override
	public void init() {
		this.setCount_time(0);
		setVisible(true);
		index = 0;
		degree = 0;
		posX = 240f;
		dir = 1;
		// The reference pixel sits 2 px below the wire height at the crawler's x, so it rides on
		// the wire.
		setRefPixelPosition(posX, Bird.getWireHeight(posX) + 2);
		defineCollisionRectangle(0, 0, 50, 31);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			if (dir == 1) {
				// When moving right, the sprite is mirrored horizontally before rotation, so it
				// faces its direction of travel.
				GameParam.matrix.setScale(-1f, 1f, this.getRefPixelX(), this.getRefPixelY());
				GameParam.matrix.postRotate(degree, this.getRefPixelX(), this.getRefPixelY());
			} else {
				GameParam.matrix.setRotate(degree, this.getRefPixelX(), this.getRefPixelY());
			}

			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.maomaochong[index], getX(), getY(), paint);
			canvas.setMatrix(null);
			drawc(canvas, paint);
		}
	}

	@Override
	public void logic() {
		if (isVisible()) {
			this.timeGrowth();

			if (this.getCount_time() % 3 == 0) {
				index++;
				if (index > 1) {
					index = 0;
				}
				posX = posX + dir * 5;
				if (dir == 1) {
					// Overshooting a bound snaps past it by 20 px and reverses direction. For
					// example, 415 becomes 434, heading left.
					if (posX > 414) {
						posX = 434;
						dir = -1;
					}
				} else if (dir == -1) {
					if (posX < 66) {
						posX = 46;
						dir = 1;
					}
				}
				setRefPixelPosition(posX, Bird.getWireHeight(posX) + 2);

				// Samples the wire 20 px to either side of the crawler. The angle between those
				// two points sets the tilt.
				float posXX = posX + 20;
				float posXY = Bird.getWireHeight(posXX);
				
				float x = posX - 20;
				float y = Bird.getWireHeight(x);
				float a = MyMath.angle(posXX, posXY, x, y);
				degree = -(float) Math.toDegrees(a) + 180;

			}

			for (int i = 0, len = run.birds.length; i < len; i++) {
				// A bird qualifies when underFire and canDianJi are true and it is not in the
				// STATE_BIRD_FH_EGG state. The return stops the check at the first hit.
				if (run.birds[i].underFire() && run.birds[i].canDianJi() && run.birds[i].getState() != PublicData.STATE_BIRD_FH_EGG && this.collidesWith(run.birds[i])) {
					run.birds[i].loseHp(attackPower);
					for (int j = 0; j < run.effect.size(); j++) {
						// Reuses the first hidden soot effect. If none is free, no effect is
						// shown.
						if (!run.effect.get(j).isVisible() && run.effect.get(j).getKind() == PublicData.KIND_EFFECT_SOOT) {
							run.effect.get(j).setRefPixelPosition(this.getRefPixelX(), this.getRefPixelY() - 5);
							run.effect.get(j).init();
							break;
						}
					}
					this.setVisible(false);
					return;
				}
			}
			int callBirdLen = 0;
			if (run.callBirds != null) {
				callBirdLen = run.callBirds.size();
			}
			if (callBirdLen > 0) {
				for (int i = 0; i < callBirdLen; i++) {
					if (run.callBirds.get(i).underFire() && run.callBirds.get(i).canDianJi() && run.callBirds.get(i).getState() != PublicData.STATE_BIRD_FH_EGG && this.collidesWith(run.callBirds.get(i))) {
						run.callBirds.get(i).loseHp(attackPower);

						for (int j = 0; j < run.effect.size(); j++) {
							if (!run.effect.get(j).isVisible() && run.effect.get(j).getKind() == PublicData.KIND_EFFECT_SOOT) {
								run.effect.get(j).setRefPixelPosition(this.getRefPixelX(), this.getRefPixelY() - 5);
								run.effect.get(j).init();
								break;
							}
						}
						this.setVisible(false);
						this.setVisible(false);
						return;
					}
				}
			}

		}
	}

}
