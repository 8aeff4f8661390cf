/*
 * A success banner that slides in from the left, holds, then fades out. init places it at x = -130
 * with full alpha, and logic drives both the slide and the fade.
 */
package wifis.sprite.other;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;

public class GetSuccess extends MySprite {
	private int clear;
	private Paint paint;

	public GetSuccess() {

		BitmapList.getShowSuccess();

		paint = new Paint();
	}

	@Override
	public void init() {
		setVisible(true);
		this.setCount_time(0);
		setPosition(-130, 0);
		clear = 255;
		paint.setAlpha(clear);

	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			canvas.drawBitmap(BitmapList.run_getSuccess, 6 + getX(), 419, this.paint);
			// The kind icon is drawn at 0.7 scale around a pivot that moves with the banner's x.
			GameParam.matrix.setScale(0.7f, 0.7f, 48 + getX(), 417);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.run_success[getKind()], -24 + getX(), 245, this.paint);
			canvas.setMatrix(null);
		}
	}

	@Override
	public void logic() {
		if (isVisible()) {
			this.timeGrowth();
			// Moves 13 px per tick while the counter is 10 or less. With a counter that steps by
			// one, this takes x from -130 to 0.
			if (this.getCount_time() <= 10) {
				this.move(13f, 0f);
			} else if (this.getCount_time() > 70) {
				// After tick 70, alpha falls by 15 per tick. From 255 that takes 17 ticks, and
				// then the banner hides.
				clear -= 15;
				if (clear <= 0) {
					this.setVisible(false);
				} else {
					paint.setAlpha(clear);
				}
			}
		}
	}

}
