/*
 * Configures a Bird from constants after the Bird constructor: geometry, the shared collision box,
 * bitmaps, a kind of 1 passed to setShitKind, and a 0.639 scale.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 鹦鹉
 * 
 */
public class YingWu extends Bird {
	public YingWu(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(28, 26);
		/* 腿部区域 */
		setLeg(0, 75, 69, 42, 54);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_yw_body, 4, BitmapList.bird_yw_wing,
				BitmapList.bird_yw_wing_left, 4, 62, 40, 14, 40);
		/* 鹦鹉掉屎种类 */
		setShitKind(1);
		/* 设置比例 */
		setScWrapUp(0.639f, 0.639f);
	}
}
