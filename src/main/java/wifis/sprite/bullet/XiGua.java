/*
 * Defines the watermelon bullet with ap 1, collision effect kind 1, setBlast(true, 600, 0) and
 * setSound(13, 13). The choose, fly and wait hooks draw bullet_water_1 at getX(), getY(), and
 * drawOther draws nothing.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示西瓜
 */
public class XiGua extends AllBullet {

	public XiGua(SRun sRun, int color) {
		super(sRun, color);

		// Averaging gives (10+45)/2, (20+60)/2 = 27.5, 40, below and to the right of the reference
		// pixel 26, 37 set next.
		this.initDefineCollisionRectangle(10, 20, 45, 60);
		this.initDefineReferencePixel(26, 37);
		this.setSecondRef(93, 88);

		this.setKindColleffect(1);
		this.setAp(1);
		
		this.setBlast(true, 600, 0);

		// Both arguments are 13.
		this.setSound(13, 13);
	}

	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_water_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_water_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_water_1, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
	}
}
