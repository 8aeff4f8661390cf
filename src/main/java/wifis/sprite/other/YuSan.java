/*
 * An umbrella that shields one column from falling dung. initCol places it at x = 92 + col * 226,
 * so column 1 sits at x = 318. logic hides the first visible dung that touches it, hides the
 * umbrella as well and plays a free soot effect at its position. Each umbrella blocks a single
 * dung.
 */
package wifis.sprite.other;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.PublicData;

public class YuSan extends MySprite {
	public SRun run;
	private int col;

	public YuSan(SRun r) {
		this.run = r;
		defineReferencePixel(37, 31);
		defineCollisionRectangle(5, 5, 70, 50);
	}

	public void initCol(int col) {
		this.col = col;
		this.init();
	}

	@Override
	public void init() {
		setVisible(true);
		setPosition(92+col * 226, 514);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			canvas.drawBitmap(BitmapList.yusan, getX(), getY(), paint);

		}
	}

	@Override
	public void logic() {
		if (isVisible()) {
			int len = run.dungs.length;
			for (int i = 0; i < len; i++) {
				if (run.dungs[i].isVisible() && collidesWith(run.dungs[i])) {
					run.dungs[i].setVisible(false);
					this.setVisible(false);

					for (int j = 0; j < run.effect.size(); j++) {
						if (!run.effect.get(j).isVisible() && run.effect.get(j).getKind() == PublicData.KIND_EFFECT_SOOT) {
							run.effect.get(j).setRefPixelPosition(this.getRefPixelX(), this.getRefPixelY() - 5);
							run.effect.get(j).init();
							break;
						}
					}
					return;
				}
			}
		}
	}

}
