/*
 * Defines the tennis ball bullet with ap 300 and collision effect kind 1, plus rolling through
 * setMoveRoll(true, 60) and setRebound(true, 4). The fly, wait and choose hooks draw
 * bullet_tennis_1 at getX(), getY(), and drawOther draws nothing.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示网球
 */
public class WangQiu extends AllBullet{
	
	public WangQiu(SRun sRun, int color) {
		super(sRun, color);
		
		//冲击效果
		this.setKindColleffect(1);

		this.initDefineReferencePixel(25, 25);
		this.setAp(300);
		// Averaging gives (12+38)/2, (12+38)/2 = 25, 25, the reference pixel set above.
		this.initDefineCollisionRectangle(12, 12, 38, 38);
		
		// The roll value is 60 here, against 120 for the ball bullet.
		this.setMoveRoll(true, 60);
		
		this.setRebound(true, 4);
	}
	
	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_tennis_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_tennis_1, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
	}

	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_tennis_1, this.getX(), this.getY(), paint);
	}
	
}
