/*
 * Configures a bullet kind on top of AllBullet. The constructor passes fixed reference pixel,
 * collision box and flag values to the base setters. The fly, wait and choose hooks each paint the
 * same bullet_xiangjiao bitmap at the sprite's current top-left X and Y.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 香蕉子弹
 */
public class XiangJiao extends AllBullet {

	public XiangJiao(SRun run, int kind) {
		super(run, kind);
		this.setAp(1);
		this.setKindColleffect(1);
		this.initDefineReferencePixel(31, 32);
		this.initDefineCollisionRectangle(10, 10, 50, 50);
		this.setFissionConvolu(true, 19);
	}

	@Override
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_xiangjiao, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_xiangjiao, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_xiangjiao, getX(), getY(), paint);
	}

	/**
	 * No extra layer is drawn for this kind.
	 */
	@Override
	protected void drawOther(Canvas canvas, Paint paint) {
	}

}
