/*
 * Configures the smallest-scaled Bird here (0.386), with its own collision box, body and wing
 * counts of 2, a squab flag and a wing-jump frame array.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 
 * 鸽子 class
 * 
 * 
 */
public class Squab extends Bird {

	/**
	 * framesWingJump ends up as {0, 1}: a new int array starts zeroed and only index 1 is set.
	 */
	public Squab(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(15, 17);
		/* 腿部区域 */
		setLeg(0, 48, 45, 32, 40);
		/* 碰撞区域 */
		initDefineCollisionRectangle(3, 3, 26, 30);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_cn_body, 2, BitmapList.bird_cn_wing,
				BitmapList.bird_cn_wing_left, 2, 50, 41, 18, 41);
		/* 设置鸽子 */
		setSquab(true);
		/* 飞翔图片索引 */
		framesWingJump = new int[2];
		/* 索引 */
		framesWingJump[1] = 1;
		/* 设置比例 */
		setScWrapUp(0.386f, 0.386f);
	}

}
