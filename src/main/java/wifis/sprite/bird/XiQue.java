/*
 * Plain Bird configuration: Bird's constructor runs first, then the reference pixel, leg, the
 * shared 6,15,48,48 collision box, bitmaps and a 0.586 scale passed twice.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

public class XiQue extends Bird {
	public XiQue(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(27, 25);
		/* 腿部区域 */
		setLeg(0, 71, 66, 41, 54);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_xq_body, 4, BitmapList.bird_xq_wing,
				BitmapList.bird_xq_wing_left, 4, 60, 40, 14, 40);
		/* 设置比例 */
		setScWrapUp(0.586f, 0.586f);
	}
}
