/*
 * Sets up a bullet kind that draws only in flight and in the drawOther hook, both with the
 * bullet_xiangjiaokuai bitmap at the sprite's top-left position. The wait and choose hooks are
 * empty, so nothing shows in those states.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 香蕉丫
 */
public class XiangJiaoYa extends AllBullet {

	public XiangJiaoYa(SRun run, int kind) {
		super(run, kind);
		// Shooting sound is switched off here, while XiangJiao leaves the base default as it is.
		this.setOpenShootSound(false);
		this.setAp(250);
		this.setKindColleffect(4);
		this.initDefineReferencePixel(26, 33);
		this.initDefineCollisionRectangle(4, 7, 34, 53);
		this.setLittleDot(true);
		this.setFission(true);
		this.setMoveRoll(true, -120);
		this.setConvolution(true);
	}

	@Override
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_xiangjiaokuai, getX(), getY(),
				paint);
	}

	@Override
	protected void drawBulletWait(Canvas canvas, Paint paint) {
	}

	@Override
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
	}

	@Override
	protected void drawOther(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_xiangjiaokuai, getX(), getY(),
				paint);
	}

}
