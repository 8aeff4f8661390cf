/*
 * Sets up a Bird from constants: after the Bird constructor it sets geometry, the shared collision
 * box, bitmaps, a split configuration of seven integers following true, and a 0.717 scale.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 乌鸦
 * 
 */
public class WuYa extends Bird {
	public WuYa(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(30, 35);
		/* 腿部区域 */
		setLeg(0, 83, 76, 41, 55);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_wy_body, 4, BitmapList.bird_wy_wing,
				BitmapList.bird_wy_wing_left, 4, 60, 41, 9, 41);
		/* 乌鸦分裂 */
		setSplit(true, 5, -10, 10, -50, 10, 50, 10);
		/* 设置比例 */
		setScWrapUp(0.717f, 0.717f);
	}
}
