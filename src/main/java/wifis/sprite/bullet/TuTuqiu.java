/*
 * Defines the ball bullet with ap 100 and collision effect kind 1. It also sets a trail with
 * setTrail(true, 250, ...), rolling through setMoveRoll(true, 120), and setSelf(true). The fly,
 * wait and choose hooks draw bullet_tutuball_1 at getX(), getY(), and drawOther draws nothing.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示兔兔球
 */
public class TuTuqiu extends AllBullet {
	
	public TuTuqiu(SRun sRun, int color) {
		super(sRun, color);
		//冲击效果
		this.setKindColleffect(1);

		this.initDefineReferencePixel(26, 25);
		// Averaging gives (5+44)/2, (5+40)/2 = 24.5, 22.5, a little up and to the left of the
		// reference pixel 26, 25.
		this.initDefineCollisionRectangle(5, 5, 44, 40);
		
		this.setAp(100);

		//拖尾
		this.setTrail(true, 250, 0.62831855f, 0.20943952f);
		
		//滚动
		this.setMoveRoll(true, 120);
		
		// This is the same setSelf(true) the stone uses.
		this.setSelf(true);
	}
	
	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_tutuball_1, this.getX(), this.getY(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_tutuball_1, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
	}

	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_tutuball_1, this.getX(), this.getY(), paint);
	}

}
