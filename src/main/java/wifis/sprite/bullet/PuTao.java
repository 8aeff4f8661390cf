/*
 * Defines the grape bullet with ap 100 and collision effect kind 1. Its crack setup uses twelve
 * offset pairs and passes null for the rectangle array. The fly, wait and choose hooks all draw
 * bullet_grape at getX(), getY(), and drawOther draws nothing.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

public class PuTao extends AllBullet {
	
	public PuTao(SRun sRun, int color) {
		super(sRun, color);
		this.setAp(100);
		//冲击效果
		this.setKindColleffect(1);

		this.initDefineReferencePixel(18, 25);
		this.initDefineCollisionRectangle(3, 3, 30, 45);
		
		// The offset array holds 12 x,y pairs, the same count as the second argument. Unlike the
		// orange, no crop rectangles are given, so the last argument is null.
		this.setCrack(true, 12, 35, 9, new float[] { 
				-3, -14, 
				-10, -4, 
				10, -7, 
				10, 1, 
				2, 2, 
				-12, 17, 
				0, 11, 
				-9, 7, 
				-3, -2, 
				3, -9, 
				10, 9, 
				-4, 16}, 
				1.0f, 1.3f, 13, true, false, true, false, null);

	}

	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_grape, this.getX(), this.getY(), paint);
	}

	protected void drawBulletWait(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_grape, this.getX(), this.getY(), paint);
	}

	protected void drawOther(Canvas canvas, Paint paint) {
		
	}

	protected void drawBulletChoose(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_grape, this.getX(), this.getY(), paint);
	}
	
}
