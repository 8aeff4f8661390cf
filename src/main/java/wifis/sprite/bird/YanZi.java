/*
 * Configures a Bird with constant geometry, the shared 6,15,48,48 collision box, bitmaps, the
 * setTossNest flag and a 0.586 scale, all after the Bird constructor has run.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

public class YanZi extends Bird {
	public YanZi(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(25, 24);
		/* 腿部区域 */
		setLeg(0, 70, 64, 40, 54);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 15, 48, 48);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_yz_body, 4, BitmapList.bird_yz_wing,
				BitmapList.bird_yz_wing_left, 4, 60, 36, 15, 36);
		/* 往上扔窝鸟 */
		setTossNest(true);
		/* 设置比例 */
		setScWrapUp(0.586f, 0.586f);
	}
}
