/*
 * Defines the dart bullet, which spins while flying. cutRect splits bullet_dart_3 into four 28 by
 * 101 frames, and the base class supplies the frame number through getIndexMoveRotate(); that
 * frame is scaled into getPositionRectF(). The wait and choose hooks draw the still bullet_dart_1
 * at getX(), getY(), and puncture is enabled with 999.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示飞镖
 */
public class FeiBiao extends AllBullet{
	
	/**
	 * 子弹旋转图片裁剪区域
	 */
	private Rect[] cutRect = new Rect[] { 
			new Rect(0, 0, 28, 101), 
			new Rect(28, 0, 56, 101), 
			new Rect(56, 0, 84, 101),
			new Rect(84, 0, 112, 101) 
	};
	
	public FeiBiao(SRun sRun, int color) {
		super(sRun, color);
		
		//冲击效果
		this.setKindColleffect(1);

		this.initDefineReferencePixel(14, 35);
		this.setAp(250);
		
		// The target starts at 0,0 with a size of 28 by 101, matching one cutRect frame, so a
		// frame is drawn at its own size.
		this.setPositionRectF(new RectF(0, 0, 28, 101));
		
		// Averaging gives (0+28)/2, (20+50)/2 = 14, 35, the reference pixel set above.
		this.initDefineCollisionRectangle( 0, 20, 28, 50);
		
		//旋转
		this.setRotate(true);
		// The count 4 matches the four entries of cutRect, and getIndexMoveRotate() must stay in
		// 0..3 or the draw call throws ArrayIndexOutOfBoundsException.
		setMoveRotate(true, 4);
		
		//穿刺
		this.setPuncture(true, 999);
	}
	
	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_dart_3, cutRect[this.getIndexMoveRotate()], this.getPositionRectF(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_dart_1, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
	}
	
	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_dart_1, this.getX(), this.getY(), paint);
	}
	
}
