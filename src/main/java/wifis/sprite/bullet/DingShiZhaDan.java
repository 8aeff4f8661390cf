/*
 * Defines the time bomb bullet. Its ap is 0, paired with setBlast(true, 700, 1) and setGlue(true,
 * 75, 2). All four draw hooks, drawOther included, paint bullet_dingshizhadan with its top-left at
 * getX(), getY().
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示定时炸弹
 */
public class DingShiZhaDan extends AllBullet{
	
	public DingShiZhaDan(SRun sRun, int color) {
		super(sRun, color);
		this.initDefineReferencePixel(20, 29);
		//冲击效果
		this.setKindColleffect(1);
		// The ap is 0, while the blast setup below carries its own value of 700.
		this.setAp(0);

		this.initDefineCollisionRectangle(5, 15, 35, 45);
		
		//爆炸
		this.setBlast(true, 700, 1);
		
		//粘度
		this.setGlue(true, 75, 2);
	}
	
	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_dingshizhadan, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_dingshizhadan, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_dingshizhadan, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
		// This repeats the main image rather than drawing a separate one, so the bomb bitmap also
		// appears in this pass.
		canvas.drawBitmap(BitmapList.bullet_dingshizhadan, this.getX(), this.getY(), paint);
	}
}
