/*
 * Defines a brick-fragment bullet kind that draws the part of bullet_zhuantoukuai chosen by the
 * base's getCrackCut into its position rectangle, both in flight and in drawOther. Wait and choose
 * draw nothing.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 砖头块子弹
 * 
 */
public class ZhuanTouKuai extends AllBullet {

	public ZhuanTouKuai(SRun run, int kind) {
		// Unlike the other kinds here, this constructor sets no reference pixel or collision box.
		super(run, kind);
		this.setAp(150);
		this.setKindColleffect(1);
		this.setShiver(true);
		this.setCanRotate(false);
		this.setLittleDot( true );
		this.setOpenShootSound(false);
	}

	@Override
	protected void drawBulletFly(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_zhuantoukuai, getCrackCut(),
				getPositionRectF(), paint);
	}

	@Override
	protected void drawBulletWait(Canvas canvas, Paint paint) {

	}

	@Override
	protected void drawBulletChoose(Canvas canvas, Paint paint) {

	}

	@Override
	protected void drawOther(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.bullet_zhuantoukuai, getCrackCut(),
				getPositionRectF(), paint);
	}

}
