/*
 * Plain Bird configuration: the constructor hands screen and id to Bird, then sets the reference
 * pixel, leg, shared collision box, bitmaps and the 0.586 scale also used by MaQue and XiQue.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 鸽子
 * 
 */
public class GeZi extends Bird {
	public GeZi(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(24, 23);
		/* 腿部区域 */
		setLeg(0, 71, 65, 41, 52);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_gz_body, 4, BitmapList.bird_gz_wing,
				BitmapList.bird_gz_wing_left, 4, 64, 37, 15, 37);
		/* 设置比例 */
		setScWrapUp(0.586f, 0.586f);
	}
}
