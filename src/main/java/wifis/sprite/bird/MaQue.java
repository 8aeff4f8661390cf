/*
 * Sets up a Bird from constants: the constructor calls Bird first, as Java requires, then sets
 * reference pixel, leg, the shared collision box, bitmaps and the 0.586 scale shared with GeZi.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 麻雀
 * 
 */
public class MaQue extends Bird {
	public MaQue(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(26, 25);
		/* 腿部区域 */
		setLeg(0, 70, 64, 41, 53);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_mq_body, 4, BitmapList.bird_mq_wing,
				BitmapList.bird_mq_wing_left, 4, 61, 41, 13, 41);
		/* 设置比例 */
		setScWrapUp(0.586f, 0.586f);
	}
}
