/*
 * Defines the brush bullet with ap 300, collision effect kind 4, setGlue(true, 100, 5) and
 * rotation enabled. The choose, fly and wait hooks draw bullet_shuazi at getX(), getY(), and
 * drawOther draws the separate bullet_shuazi_xx image at the same point.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示刷子
 */
public class ShuaZi extends AllBullet{
	
	public ShuaZi(SRun sRun, int color) {
		super(sRun, color);
		this.initDefineReferencePixel(14, 32);
		this.setSecondRef(18, 15);
		
		this.setKindColleffect(4);
		this.setAp(300);
		
		// Averaging gives 14.5, 27.5, above the reference pixel 14, 32.
		this.initDefineCollisionRectangle(3, 10, 26, 45);
		
		this.setGlue(true, 100, 5);

		this.setRotate(true);
	}
	
	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_shuazi, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_shuazi, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_shuazi, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
		// This is the only hook that draws bullet_shuazi_xx. It shares the main image's top-left,
		// so any offset between the two has to be built into the images.
		canvas.drawBitmap(BitmapList.bullet_shuazi_xx, this.getX(), this.getY(), paint);
	}
	
}
