/*
 * Defines a small bullet kind whose flying image is bullet_youdi_1, while drawOther paints a
 * second image, bullet_youdi_2. The wait and choose hooks draw nothing. The constructor passes its
 * settings to AllBullet, including setAp(0) and a glue setting.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 油滴子弹
 * 
 */
public class YouDi extends AllBullet {

	public YouDi(SRun run, int kind) {
		super(run, kind);
		this.setOpenShootSound(false);
		this.setAp(0);
		this.setKindColleffect(4);
		this.initDefineReferencePixel(3, 5);
		this.initDefineCollisionRectangle(3, 2, 8, 10);
		this.setLittleDot(true);
		this.setShiver(true);
		// Named locals for the two numbers passed to setGlue, in this order: 200, then 4.
		int effectTime = 200, speedRatio = 4;
		this.setGlue(true, effectTime, speedRatio);
		this.setGravity(false);
	}

	@Override
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_youdi_1, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletWait(Canvas canvas, Paint paint) {
	}

	@Override
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
	}

	@Override
	protected void drawOther(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_youdi_2, getX(), getY(), paint);
	}

}
