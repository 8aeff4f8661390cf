/*
 * Sets up a Bird from constants only: after the Bird constructor it sets geometry, a larger
 * collision box than the common 6,15,48,48 one, bitmaps, the setFenghuang parameters and a scale.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

public class FengHuang extends Bird {
	public FengHuang(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(40, 34);
		/* 腿部区域 */
		setLeg(0, 85, 79, 53, 70);
		/* 碰撞区域 */
		initDefineCollisionRectangle(16, 15, 65, 55);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_fh_body, 4, BitmapList.bird_fh_wing,
				BitmapList.bird_fh_wing_left, 4, 77, 24, 7, 24);
		/* 设置凤凰 */
		setFenghuang(true, 7, 3, 11, 5);
		/* 设置比例 */
		setScWrapUp(0.944f, 0.944f);
	}
}
