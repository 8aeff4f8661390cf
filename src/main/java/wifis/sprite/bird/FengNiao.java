/*
 * Fills in a Bird with fixed numbers right after the Bird constructor: reference pixel, leg, the
 * shared 6,15,48,48 collision box, bitmaps, a flash setting of (true, 4, -80, 0), and a scale.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 凤鸟
 * 
 */
public class FengNiao extends Bird {
	public FengNiao(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(27, 24);
		/* 腿部区域 */
		setLeg(0, 67, 61, 40, 56);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_fn_body, 4, BitmapList.bird_fn_wing,
				BitmapList.bird_fn_wing_left, 4, 65, 35, 13, 35);
		/* 凤鸟闪光 */
		setFlash(true, 4, -80, 0);
		/* 设置比例 */
		setScWrapUp(0.669f, 0.669f);
	}
}
