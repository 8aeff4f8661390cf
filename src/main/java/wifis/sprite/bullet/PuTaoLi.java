/*
 * Defines the grape pellet bullet: ap 100, collision effect kind 4, no shoot sound and a fixed
 * orientation. bullet_grape_pellet is drawn at getX(), getY() by the fly hook and by drawOther,
 * while the wait and choose hooks draw nothing.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

public class PuTaoLi extends AllBullet{

	public PuTaoLi(SRun sRun, int color) {
		super(sRun, color);
		this.setOpenShootSound(false);
		this.setAp(100);
		//冲击效果
		this.setKindColleffect(4);
		this.initDefineReferencePixel(7, 7);
		// Averaging gives 6.5, 6.5, next to the reference pixel 7, 7.
		this.initDefineCollisionRectangle(1, 1, 12, 12);
		
		this.setLittleDot(true);
		
		this.setShiver(true);
		
		//不能旋转
		this.setCanRotate(false);
	}
	
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_grape_pellet, this.getX(), this.getY(), paint);
	}

	/**
	 * Empty, like drawBulletChoose below, so the pellet is only seen through the fly hook and
	 * drawOther.
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		
	}

	protected void drawOther(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_grape_pellet, this.getX(), this.getY(), paint);
	}

	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		
	}

}
