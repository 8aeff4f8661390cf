/*
 * Defines the orange bullet. The constructor gives the base AllBullet an ap of 700, collision
 * effect kind 1, two reference points, a collision rectangle and a crack setup. The fly, wait and
 * choose hooks all draw bullet_chengzi with its top-left at getX(), getY(), and drawOther draws
 * nothing.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示橙子
 */
public class ChengZi extends AllBullet{

	public ChengZi(SRun sRun, int color) {
		super(sRun, color);
		this.setAp(700);
		//冲击效果
		this.setKindColleffect(1);

		this.initDefineReferencePixel(27, 26);
		this.setSecondRef(71, 70);
		// Averaging the first and third values and the second and fourth values gives (10+44)/2,
		// (10+42)/2 = 27, 26, the same point as the reference pixel above.
		this.initDefineCollisionRectangle(10, 10, 44, 42);

		// The offset array holds 8 x,y pairs and the Rect array holds 8 rectangles, the same count
		// as the second argument, so change all three together to keep them equal.
		this.setCrack(true, 8, -1, 11, new float[] { 
				-40, -42, 
				-3, -50, 
				36, -42, 
				54, -7, 
				46, 42, 
				5, 56, 
				-41, 42, 
				-56, -5}, 
				0.4f, 1.0f, 18, false, true, false, true, new Rect[] { 
				new Rect(17, 12, 46, 48), 
				new Rect(57, 0, 81, 36), 
				new Rect(90, 14, 122, 46), 
				new Rect(106, 52, 141, 79), 
				new Rect(98, 96, 131, 124), 
				new Rect(62, 110, 88, 139), 
				new Rect(17, 97, 44, 124), 
				new Rect(0, 52, 30, 80)});

	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_chengzi, this.getX(), this.getY(), paint);
		
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_chengzi, this.getX(), this.getY(), paint);
		
	}

	/**
	 * Left empty, so nothing extra is drawn for this bullet.
	 */
	protected void drawOther(Canvas canvas, Paint paint) {
		
	}

	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_chengzi, this.getX(), this.getY(), paint);
	}
	
}
