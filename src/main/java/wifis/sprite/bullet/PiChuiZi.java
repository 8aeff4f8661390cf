/*
 * Defines the leather hammer bullet. The choose, fly and wait hooks draw bullet_pichuaizi_1 at
 * getX(), getY(). drawOther instead crops one of three 39 by 42 frames of bullet_pichuaizi_2,
 * picked by getSwayIndex(), into getPositionRectF(). The constructor also sets glue (60, 3), sway
 * (3) and rotation.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示皮锤子
 */
public class PiChuiZi extends AllBullet{
	
	/**
	 * 图片裁剪
	 */
	private Rect[] cut;
	
	public PiChuiZi(SRun sRun, int color) {
		super(sRun, color);
		this.initDefineReferencePixel(20, 25);
		this.setKindColleffect(4);
		this.setAp(500);
		
		this.setSecondRef(20, 5);

		// Averaging gives (7+33)/2, (10+40)/2 = 20, 25, the reference pixel set above.
		this.initDefineCollisionRectangle(7, 10, 33, 40);
		
		//粘度
		this.setGlue(true, 60, 3);

		cut = new Rect[3];
		for (int i = 0; i < cut.length; i++) {
			// Frame i spans x from i*39 to (i+1)*39; for example, i = 1 gives 39..78.
			cut[i] = new Rect(i * 39, 0, (i + 1) * 39, 42);
		}
		this.setPositionRectF(new RectF(0, 0, 39, 42));
		
		//摇晃
		this.setSway(true, 3);
		
		//旋转
		this.setRotate(true);
	}

	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_pichuaizi_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_pichuaizi_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_pichuaizi_1, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
		// getSwayIndex() must stay in 0..2, the three frames of cut, and setSway was given the
		// same count of 3.
		canvas.drawBitmap(BitmapList.bullet_pichuaizi_2, cut[this.getSwayIndex()], this.getPositionRectF(), paint);
	}
	
}
