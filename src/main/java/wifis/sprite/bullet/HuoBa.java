/*
 * Defines the torch bullet with two six-frame spin strips. cutRectStop crops bullet_huoba_1 for
 * the choose and wait hooks into getPositionRectF(), and cutRectMove crops bullet_huoba_2 for
 * flight into getPositionRectF_2(). The base class supplies both frame numbers, one for the still
 * strip and one for flight, and setFire(true) is enabled.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示火把
 */
public class HuoBa extends AllBullet{

	/**
	 * 子弹飞行时，旋转积攒图片裁剪
	 */
	private Rect[] cutRectMove = new Rect[6];
	
	/**
	 * 子弹静止时，旋转积攒图片裁剪
	 */
	private Rect[] cutRectStop;
	
	public HuoBa(SRun sRun, int color) {
		super(sRun, color);

		for (int i = 0; i < 6; i++) {
			// Frame i spans x from i*28 to (i+1)*28 at height 63; for example, i = 2 gives 56..84,
			// and the six frames cover a strip 168 wide.
			cutRectMove[i] = new Rect(i * 28, 0, (i + 1) * 28, 63);
		}
		cutRectStop = new Rect[6];
		for (int i = 0; i < 6; i++) {
			// The still frames are 34 wide and 99 tall; for example, i = 5 gives 170..204.
			cutRectStop[i] = new Rect(i * 34, 0, (i + 1) * 34, 99);
		}
		
		//冲击
		this.setKindColleffect(1);

		this.initDefineReferencePixel(17, 60);
		this.setAp(150);
		
		//静止时旋转
		this.setPositionRectF(new RectF(0, 0, 34, 99));
		//飞行时旋转
		this.setPositionRectF_2(new RectF(0, 0, 28, 63));
		
		this.initDefineCollisionRectangle(6, 25, 29, 60);
		
		this.setRotate(true);
		// Both counts are 6, matching the two arrays, so getIndexStopRotate() and
		// getIndexMoveRotate() must stay in 0..5.
		this.setStopRotate(true, 6);
		this.setMoveRotate(true, 6);
		this.setFire(true);
	}
	
	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_huoba_1, cutRectStop[this.getIndexStopRotate()], this.getPositionRectF(), paint);
	}

	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_huoba_2, cutRectMove[this.getIndexMoveRotate()], this.getPositionRectF_2(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_huoba_1, cutRectStop[this.getIndexStopRotate()], this.getPositionRectF(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
	}
	
	
}
