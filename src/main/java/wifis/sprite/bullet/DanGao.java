/*
 * Defines the cake bullet with ap 150, collision effect kind 4, two reference points and
 * setGlue(true, 125, 1). The choose, fly and wait hooks draw bullet_dangao_1 at getX(), getY(),
 * and drawOther alone draws the second image, bullet_dangao_2.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示蛋糕
 */
public class DanGao extends AllBullet {

	public DanGao(SRun sRun, int color) {
		super(sRun, color);
		this.initDefineReferencePixel(24, 22);
		this.setKindColleffect(4);
		this.setAp(150);
		this.setSecondRef(22, 16);

		this.initDefineCollisionRectangle(10, 10, 50, 50);
		
		this.setGlue(true, 125, 1);
	}

	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_dangao_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_dangao_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_dangao_1, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
		// This is the only hook that uses bullet_dangao_2. It shares the main image's top-left
		// point, so any offset between the two has to be built into the images.
		canvas.drawBitmap(BitmapList.bullet_dangao_2, this.getX(), this.getY(), paint);
	}
}
