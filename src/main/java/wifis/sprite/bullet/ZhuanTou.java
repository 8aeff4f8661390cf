/*
 * Defines a brick bullet kind drawn with bullet_zhuantou in the fly, wait and choose states. The
 * constructor also sets a second reference pixel and configures cracking with two reference
 * offsets and two source cut rectangles.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 砖头子弹，带有碎裂
 * 
 */
public class ZhuanTou extends AllBullet {

	public ZhuanTou(SRun run, int kind) {
		super(run, kind);
		this.setAp(300);
		this.setKindColleffect(1);
		this.initDefineReferencePixel(31, 27);
		this.setSecondRef( 47, 19 );
		this.initDefineCollisionRectangle(5, 5, 50, 45);
		float delta_y = 8;
		// 碎块参考点
		float[] Ref = { -26, 0, 23, 0 };
		// Two source rectangles spanning x 0 to 49 and 51 to 92, the same count as the offset
		// pairs in Ref. They reach setCrack as its last argument.
		Rect[] secondCutRect = { new Rect(0, 0, 49, 38),
				new Rect(51, 0, 92, 37) };
		this.setCrack(true, 2, -1, 12, Ref, 0.6f, 1.2f, delta_y, false, false,
				true, true, secondCutRect);
	}

	@Override
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_zhuantou, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_zhuantou, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_zhuantou, getX(), getY(), paint);
	}

	@Override
	protected void drawOther(Canvas canvas, Paint paint) {
	}

}
