/*
 * Defines the apple bullet with ap 200, along with setAddAP(true, 0.5f), setFlySc(0.35f) and
 * setAccretion(true, 0.00084F, 1). The choose hook draws bullet_pingguo_1, while the fly and wait
 * hooks draw bullet_pingguo_2, all at getX(), getY().
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示苹果
 */
public class PingGuo extends AllBullet{

	public PingGuo(SRun sRun, int color) {
		super(sRun, color);
		this.initDefineReferencePixel(23, 21);
		
		this.setKindColleffect(1);
		
		this.setAp(200);
		// Averaging gives (42+73)/2, (67+98)/2 = 57.5, 82.5. That sits on the second reference
		// point 57, 82 set below, far from the first reference 23, 21.
		this.initDefineCollisionRectangle(42, 67, 73, 98);
		
		this.setAddAP(true, 0.5f);
		this.setFlySc(0.35f);
		
		this.setAccretion(true, 0.00084F, 1);
		this.setSecondRef(57, 82);
	}
	
	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_pingguo_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		// Flight and waiting share bullet_pingguo_2, and only the choose hook shows
		// bullet_pingguo_1.
		canvas.drawBitmap(BitmapList.bullet_pingguo_2, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_pingguo_2, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
		
	}

}
