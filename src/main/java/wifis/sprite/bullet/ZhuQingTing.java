/*
 * Defines a spinning bullet kind. In flight it draws one of four 85x63 frames, cut side by side
 * from bullet_zhuqingting_2 and picked by the base's rotate index, into the sprite's position
 * rectangle. Wait and choose draw bullet_zhuqingting_1 at the top-left X and Y.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 竹蜻蜓效果图子弹
 * 
 */
public class ZhuQingTing extends AllBullet {

	/**
	 * Frame i spans x from 85*i to 85*(i+1); for example, frame 2 covers 170 to 255.
	 */
	private Rect[] cutRect = { new Rect(0, 0, 85, 63),
			new Rect(85, 0, 85 + 85, 63), new Rect(85 + 85, 0, 85 + 85 + 85, 63),
			new Rect(85 + 85 + 85, 0, 85 + 85 + 85 + 85, 63) };

	public ZhuQingTing(SRun run, int kind) {
		super(run, kind);
		this.setKindColleffect(1);
		this.initDefineReferencePixel(42, 31);
		this.setAp(250);
		this.setPositionRectF(new RectF(0, 0, 85, 63));
		this.initDefineCollisionRectangle(3, 7, 82, 33);
		this.setMoveRotate(true, 4);
		this.setHovering(true, 275, 40);

	}

	@Override
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		// getIndexMoveRotate must return 0 to 3, because cutRect has exactly four entries.
		canvas.drawBitmap(BitmapList.bullet_zhuqingting_2,
				cutRect[getIndexMoveRotate()], getPositionRectF(), paint);
	}

	@Override
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_zhuqingting_1, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_zhuqingting_1, getX(), getY(), paint);
	}

	@Override
	protected void drawOther(Canvas canvas, Paint paint) {
	}

}
