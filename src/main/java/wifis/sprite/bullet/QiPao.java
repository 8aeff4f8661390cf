/*
 * Defines the bubble bullet, which ignores gravity. It has ap 50, collision effect kind 4,
 * setWrapUp(true, 30) and setLittleGas(true). The choose, fly and wait hooks draw bullet_qipao_1
 * at getX(), getY(), and drawOther draws bullet_qipao_2 at the same point.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示泡泡
 */
public class QiPao extends AllBullet{

	public QiPao(SRun sRun, int color) {
		super(sRun, color);
		this.initDefineReferencePixel(30, 30);
		this.setSecondRef(67, 67);
		
		this.setKindColleffect(4);
		this.setAp(50);
		
		//不受重力影响
		this.setGravity(false);
		
		// Averaging gives (10+50)/2, (10+50)/2 = 30, 30, the reference pixel set above.
		this.initDefineCollisionRectangle(10, 10, 50, 50);
		
		//包
		this.setWrapUp(true, 30);
		
		this.setLittleGas(true);
	}
	
	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_qipao_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_qipao_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_qipao_1, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
		// Only drawOther uses bullet_qipao_2. It shares the top-left of the main bubble image, so
		// any offset between them lives in the images.
		canvas.drawBitmap(BitmapList.bullet_qipao_2, this.getX(), this.getY(), paint);
	}
}
