/*
 * Sets up a Bird from constants: after the Bird constructor it sets geometry, a 6,15,55,68
 * collision box, bitmaps with body argument 5, the setSpitBird flag and a 0.827 scale.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

public class TiHu extends Bird {
	public TiHu(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(33, 37);
		/* 腿部区域 */
		setLeg(0, 96, 90, 46, 63);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 55, 68);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_th_body, 5, BitmapList.bird_th_wing,
				BitmapList.bird_th_wing_left, 4, 70, 42, 9, 42);
		/* 设置吐鸟 */
		setSpitBird(true);
		/* 设置比例 */
		setScWrapUp(0.827f, 0.827f);
	}
}
