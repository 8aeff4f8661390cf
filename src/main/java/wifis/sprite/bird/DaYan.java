/*
 * Sets up a Bird from constants only: the constructor passes screen and id to Bird, then sets
 * geometry, bitmaps (body argument 5 where most birds here pass 4), the troop flag and one scale
 * value given twice.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 大雁
 * 
 */
public class DaYan extends Bird {
	public DaYan(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(30, 30);
		/* 腿部区域 */
		setLeg(0, 84, 78, 41, 57);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_dy_body, 5, BitmapList.bird_dy_wing,
				BitmapList.bird_dy_wing_left, 4, 67, 37, 10, 38);
		/* 设置成群 */
		setTroop(true);
		/* 设置比例 */
		setScWrapUp(0.717f, 0.717f);
	}
}
