/*
 * Defines the stone bullet with ap 100, collision effect kind 1, setSelf(true) and a 5,16,40,31
 * collision rectangle. The wait, fly and choose hooks all draw bullet_stone_1 at getX(), getY(),
 * and drawOther draws nothing.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示石头
 */
public class ShiTou extends AllBullet{
	
	public ShiTou(SRun sRun, int color) {
		super(sRun, color);
		
		// This evaluates to 23, 21, one pixel up and to the left of 24, 22.
		this.initDefineReferencePixel(24-1, 22-1);

		this.setKindColleffect(1);
		this.setAp(100);
		
		this.setSelf(true);
		
		this.initDefineCollisionRectangle(5, 16, 40, 31);
	}

	/**
	 * Empty, so the stone has no extra layer.
	 */
	protected void drawOther(Canvas canvas, Paint paint) {
		
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_stone_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_stone_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_stone_1, this.getX(), this.getY(), paint);
	}

}
