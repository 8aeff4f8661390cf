package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * @ClassName: YuYan
 * @Description: 鱼雁 鸟 class
 * 
 */
public class YuYan extends Bird {

	public YuYan(SRun sScreen, int scId) {
		// Step and phantasm are set before the reference pixel. The wing bitmaps are the bird_yz
		// ones YanZi also uses.
		super(sScreen, scId);
		/* 步数 */
		setStep(5);
		/* 设置幻影 */
		setPhantasm(true);
		/* 参考像素 */
		defineReferencePixel(23, 22);
		/* 腿部区域 */
		setLeg(0, 69, 63, 37, 49);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_yy_body, 4, BitmapList.bird_yz_wing,
				BitmapList.bird_yz_wing_left, 4, 53, 34, 15, 34);
		/* 设置比例 */
		setScWrapUp(0.586f, 0.586f);
	}

}
