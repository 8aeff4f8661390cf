/*
 * Sets up a Bird with constant geometry and art; unlike the other birds it passes null as the
 * second wing bitmap and 0, 0 as the last two setBitmap arguments, and it calls setLaoYing after
 * scaling.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 老鹰
 * 
 */
public class LaoYing extends Bird {
	public LaoYing(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(42, 33);
		/* 腿部区域 */
		setLeg(0, 90, 85, 50, 80);
		/* 碰撞区域 */
		initDefineCollisionRectangle(8, 3, 74, 59);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_ly_body, 4, BitmapList.bird_ly_wing, null, 7,
				5, 24, 0, 0);
		/* 设置比例 */
		setScWrapUp(0.844f, 0.844f);
		/* 设置老鹰 */
		setLaoYing(true);
	}
}
