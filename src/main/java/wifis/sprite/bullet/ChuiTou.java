/*
 * Defines the hammer bullet with ap 600, collision effect kind 4, a 10,10,50,50 collision
 * rectangle and setHitSwoon(true). The choose, fly and wait hooks all draw bullet_sinker_1 at
 * getX(), getY(), and drawOther draws nothing.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示球锤
 */
public class ChuiTou extends AllBullet{

	public ChuiTou(SRun sRun, int color) {
		super(sRun, color);
		this.initDefineReferencePixel(27, 31);
		
		this.setKindColleffect(4);
		this.setAp(600);
		
		this.initDefineCollisionRectangle(10, 10, 50, 50);
		
		this.setHitSwoon(true);
	}

	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		// Every state uses the same bitmap, so changing the image means editing all three draw
		// hooks.
		canvas.drawBitmap(BitmapList.bullet_sinker_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_sinker_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_sinker_1, this.getX(), this.getY(), paint);
	}
	
	/**
	 * Empty, so no extra layer is drawn for the hammer.
	 */
	protected void drawOther(Canvas canvas, Paint paint) {
	}
	
}
