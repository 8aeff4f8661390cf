/*
 * Builds a Bird from fixed numbers only: Bird's constructor runs first, then the geometry, the
 * shared collision box, bitmaps, the setAlong flag and a 0.6 scale given twice.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

public class MaoTouYing extends Bird {
	public MaoTouYing(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(27, 27);
		/* 腿部区域 */
		setLeg(0, 75, 70, 41, 54);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_mty_body, 4, BitmapList.bird_mty_wing,
				BitmapList.bird_mty_wing_left, 4, 62, 39, 14, 39);
		/* 设置跟随鸟 */
		setAlong(true);
		/* 设置比例 */
		setScWrapUp(0.6f, 0.6f);
	}
}
