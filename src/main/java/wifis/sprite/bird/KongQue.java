/*
 * Sets up a Bird with constant values: after the Bird constructor it sets geometry, the shared
 * 6,15,48,48 collision box, bitmaps, the setKongQue flag and a 0.744 scale passed as both
 * arguments.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

public class KongQue extends Bird {
	public KongQue(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(28, 32);
		/* 腿部区域 */
		setLeg(0, 82, 77, 40, 56);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_kq_body, 4, BitmapList.bird_kq_wing,
				BitmapList.bird_kq_wing_left, 4, 64, 47, 12, 47);
		/* 设置孔雀 */
		setKongQue(true);
		/* 设置比例 */
		setScWrapUp(0.744f, 0.744f);
	}
}
