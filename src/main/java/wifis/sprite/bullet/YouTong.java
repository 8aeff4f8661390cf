package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 油筒子弹
 * 
 */
public class YouTong extends AllBullet {

	/**
	 * Defines a bullet kind drawn with bullet_youtong in the fly, wait and choose states. Its
	 * constructor also sets up cracking through setCrack, using a table of reference offsets.
	 */
	public YouTong(SRun run, int kind) {
		super(run, kind);
		this.initDefineReferencePixel(20, 30);
		this.setKindColleffect(6);
		this.setAp(500);
		this.initDefineCollisionRectangle(7, 10, 36, 50);
		float delta_y = 13;
		// 碎块参考点
		float[] Ref = { -3, -14, -10, -4, 10, -7, 10, 1, 2, 2, -12, 17, 0, 11,
				-9, 7, -3, -2, 3, -9, 10, 9, -4, 16 };
		// Ref holds 24 values, that is 12 x,y pairs, the same count as the 12 passed as the second
		// argument. No cut-rectangle array is given here (null), unlike ZhuanTou.
		this.setCrack(true, 12, -1, 22, Ref, 1f, 1.3f, delta_y, true, false,
				true, false, null);
	}

	@Override
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_youtong, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_youtong, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_youtong, getX(), getY(), paint);
	}

	@Override
	protected void drawOther(Canvas canvas, Paint paint) {
	}

}
