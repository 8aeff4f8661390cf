/*
 * Defines the orange piece bullet. It keeps a fixed orientation, ignores gravity and fires without
 * its shoot sound. It is drawn by cropping bullet_chengzili with getCrackCut() into
 * getPositionRectF(); only the fly hook and drawOther draw, and the wait and choose hooks are
 * empty.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**  
 * 该类表示橙子块效果
 */
public class ChengZiKuai extends AllBullet{
	
	public ChengZiKuai(SRun sRun, int color) {
		super(sRun, color);
		this.setAp(200);
		
		//冲击效果
		this.setKindColleffect(1);
		
		this.setShiver(true);
		
		//不能旋转
		this.setCanRotate(false);
		
		//不受重力影响
		this.setGravity(false);
		
		this.setLittleDot(true);
		this.setOpenShootSound(false);
	}
	
	/**
	 * 实现父类方法，子弹飞行时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		// Both the source region from getCrackCut() and the target from getPositionRectF() come
		// from base-class state, so nothing set in this class picks which part of the sheet shows
		// or where it lands.
		canvas.drawBitmap(BitmapList.bullet_chengzili, this.getCrackCut(), this.getPositionRectF(), paint);
	}

	/**
	 * 实现父类方法，子弹静止时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletWait(Canvas canvas, Paint paint) {
	}

	protected void drawOther(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_chengzili, this.getCrackCut(), this.getPositionRectF(), paint);
	}
	
	/**
	 * 实现父类方法，子弹被选取时效果
	 * @param canvas
	 * @param paint
	 */
	protected void drawBulletChoose(Canvas canvas, Paint paint) {
	}

}
