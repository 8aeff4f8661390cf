/*
 * Sets up a Bird from constants: it calls setStep(2) before setLeg, passes 1 rather than 0 as
 * setLeg's first argument, and enables setFlyShit before applying a 0.925 scale.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 仙鹤
 * 
 */
public class XianHe extends Bird {

	public XianHe(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(38, 40);
		/* 步数 */
		setStep(2);
		/* 腿部区域 */
		setLeg(1, 90, 70, 52, 62);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 58, 58);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_xh_body, 4, BitmapList.bird_xh_wing,
				BitmapList.bird_xh_wing_left, 4, 81, 41, 6, 41);
		/* 飞翔时掉屎鸟 */
		setFlyShit(true);
		/* 设置比例 */
		setScWrapUp(0.925f, 0.925f);

	}

}
