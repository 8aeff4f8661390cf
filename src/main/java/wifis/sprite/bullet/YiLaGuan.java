/*
 * Defines a bullet kind that draws the bullet_yilaguan bitmap at the sprite's top-left X and Y in
 * the fly, wait and choose states, and adds nothing in drawOther. Its constructor only hands fixed
 * reference pixel, collision box, value and flag settings to AllBullet.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 乙拉罐子弹
 * 
 */
public class YiLaGuan extends AllBullet {

	public YiLaGuan(SRun run, int kind) {
		super(run, kind);
		this.initDefineReferencePixel(19, 28);
		this.setKindColleffect(1);
		this.setAp(250);
		this.initDefineCollisionRectangle(3, 3, 36, 53);
		this.setRepel(true);
	}

	@Override
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_yilaguan, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_yilaguan, getX(), getY(), paint);
	}

	@Override
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_yilaguan, getX(), getY(), paint);
	}

	@Override
	protected void drawOther(Canvas canvas, Paint paint) {
	}

}
