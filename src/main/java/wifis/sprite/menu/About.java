/*
 * Shows one about-screen bitmap that grows from a fifth of its size to full size around its
 * centre, then drifts down while fading, and hides itself. init must run before the first logic or
 * draw call, because it resets the scale and alpha.
 */
package wifis.sprite.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;

public class About extends MySprite {
	private Paint bitmapPaint;
	private int width, height, clean;
	private float scale;

	public About(int kind) {
		setKind(kind);
		bitmapPaint = new Paint();
		width = BitmapList.abouts[getKind()].getWidth();
		height = BitmapList.abouts[getKind()].getHeight();
		defineReferencePixel(width >> 1, height >> 1);
	}

	@Override
	public void init() {
		setVisible(true);
		clean = 255;
		bitmapPaint.setAlpha(clean);
		scale = 0.2f;
	}

	@Override
			public void draw(Canvas canvas, Paint paint) {
				if(isVisible()){
				GameParam.matrix.setScale(scale, scale,
				getRefPixelX(), getRefPixelY());
				canvas.setMatrix(GameParam.matrix);
				canvas
				.drawBitmap(BitmapList.abouts[getKind()], getX(), getY(),
				bitmapPaint);
				canvas.setMatrix(null);
				}
			}

	@Override
	public void logic() {
		if(isVisible()){
		if (scale < 1.0f) {
			scale += 0.1f;
		} else {
			move(0, 3);
			clean -= 2;
			// Alpha starts at 255 and drops by 2 per falling step, so after 100 steps it reaches
			// 55 and the sprite hides.
			if (clean <= 55) {
				setVisible(false);
			} else {
				bitmapPaint.setAlpha(clean);
			}
		}
		}
	}
}
