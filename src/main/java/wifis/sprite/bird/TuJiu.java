/*
 * Configures a Bird with fixed geometry, bitmaps and scale, and enables a halo whose setHalo
 * argument is 40 * 1000, which is 40000.
 */
package wifis.sprite.bird;

import wifis.screen.SRun;
import wifis.util.BitmapList;

public class TuJiu extends Bird {
	public TuJiu(SRun sScreen, int scId) {
		super(sScreen, scId);
		/* 参考像素 */
		defineReferencePixel(35, 29);
		/* 腿部区域 */
		setLeg(0, 84, 78, 45, 67);
		/* 碰撞区域 */
		initDefineCollisionRectangle(6, 10, 65, 55);
		/* 挂载图片 */
		setBitmap(BitmapList.bird_tj_body, 4, BitmapList.bird_tj_wing,
				BitmapList.bird_tj_wing_left, 4, 75, 33, 10, 33);
		/* 光环 */
		setHalo(true, 40 * 1000);
		// The halo position is set only after setHalo has been called with true.
		setHaloPosition(26, -4);
		/* 设置比例 */
		setScWrapUp(0.835f, 0.835f);
	}
}
