/*
 * Holds fixed hit rectangles, one per button, sprite or area, and a contain test that reports
 * whether a touch lands in one. When zooming is on, the touch is first divided by GameParam's
 * scale factors. RectF.contains counts the left and top edges but not the right and bottom ones,
 * so two rectangles that share an edge never both hold a point on it.
 */
package wifis.util;

import android.graphics.RectF;

/**
 * Rectangles are (left, top, right, bottom) in the 480x800 layout.
 */
public class TouchList {
	/******************************** 精灵 *************************************/
	public static RectF RABBIT_DOWN = new RectF(0, 80, 480, 710);

	public static RectF PAUSE = new RectF(0, 0, 60, 60);

	/******************************** 子弹区域 **********************************/
	public static RectF[] MAGAZINE = new RectF[] {
			new RectF(412, 700, 480, 800), new RectF(349, 700, 412, 800),
			new RectF(285, 700, 348, 800), new RectF(0, 700, 69, 800),
			new RectF(70, 700, 132, 800), new RectF(133, 700, 197, 800), };

	/**
	 * The two radishes sit mirrored about the middle of the 480-wide layout, each 124 high.
	 */
	public static RectF RADISH_LEFT = new RectF(89, 534, 170, 658);
	public static RectF RADISH_RIGHT = new RectF(320, 534, 400, 658);

	/**
	 * MENU_UP_FH covers the bottom-right corner, x 360 to 480 and y 718 to 800.
	 */
	public static RectF MENU_UP_FH = new RectF(360, 718, 480, 800);
	public static RectF MENU_UP_BZ = new RectF(0, 521, 88, 636);
	public static RectF MENU_DOWN_FH = new RectF(37, 13, 127, 63);
	public static RectF MENU_DOWN_PHB = new RectF(361, 92, 478, 173);
	public static RectF MENU_RIGHT_LEVEL_1 = new RectF(314, 387, 449, 482);
	public static RectF MENU_RIGHT_LEVEL_2 = new RectF(77, 328, 208, 446);
	public static RectF MENU_RIGHT_LEVEL_3 = new RectF(26, 211, 161, 327);
	public static RectF MENU_RIGHT_LEVEL_4 = new RectF(162, 157, 266, 278);
	public static RectF MENU_RIGHT_LEVEL_5 = new RectF(315, 83, 457, 192);
	public static RectF MENU_RIGHT_LEVEL_6 = new RectF(164, 4, 301, 95);
	/**
	 * The point (270, 415) lies inside this rectangle. It shares the column x 314 to 315 with
	 * LEVEL_1 for y 387 to 482.
	 */
	public static RectF MENU_RIGHT_LEVEL_WUJIN = new RectF(229, 343, 315, 486);
	public static RectF MENU_RIGHT_LEVEL_WANGQIU = new RectF(258, 99, 322, 219);
	public static RectF MENU_RIGHT_LEVEL_SHEJI = new RectF(155, 469, 258, 618);
	public static RectF MENU_RIGHT_LEVEL_SHU_FH = new RectF(38, 354, 188, 489);
	public static RectF MENU_RIGHT_LEVEL_SHU_TZ = new RectF(195, 472, 321, 555);
	/**
	 * Its top strip, y 378 to 382 for x 70 to 115, overlaps EGG_1, so the order in which a caller
	 * tests the two decides that strip.
	 */
	public static RectF MENU_RIGHT_LEVEL_EGG_FH = new RectF(0, 378, 115, 508);
	public static RectF MENU_RIGHT_LEVEL_EGG_1 = new RectF(70, 273, 166, 382);
	public static RectF MENU_RIGHT_LEVEL_EGG_2 = new RectF(156, 390, 249, 446);
	/**
	 * This overlaps EGG_2 for y 390 to 392, so whichever rectangle the caller tests first wins
	 * there.
	 */
	public static RectF MENU_RIGHT_LEVEL_EGG_2B = new RectF(186, 348, 246, 392);
	public static RectF MENU_RIGHT_LEVEL_EGG_3 = new RectF(263, 332, 342, 415);
	public static RectF MENU_RIGHT_LEVEL_EGG_4 = new RectF(262, 249, 351, 321);
	public static RectF MENU_RIGHT_LEVEL_EGG_5 = new RectF(167, 186, 262, 248);
	public static RectF MENU_RIGHT_LEVEL_EGG_5B = new RectF(184, 249, 243, 299);

	/**
	 * This lies wholly inside MENU_UP_FH, so a touch here hits both.
	 */
	public static RectF MENU_GO = new RectF(430, 740, 480, 800);
	/**
	 * The three UFO buttons share the row y 200 to 260 and are told apart by x alone.
	 */
	public static RectF MENU_UFO_MUSIC = new RectF(120, 200, 200, 260);
	public static RectF MENU_UFO_ABOUT = new RectF(201, 200, 275, 260);
	public static RectF MENU_UFO_SOUND = new RectF(278, 200, 350, 260);

	/**
	 * The pause panel's music and sound buttons sit side by side on one row, and the three
	 * full-width buttons below stack from y 79 to 224.
	 */
	public static RectF RUN_PAUSE_MUSIC = new RectF(22, 20, 138, 75);
	public static RectF RUN_PAUSE_SOUND = new RectF(139, 20, 257, 75);
	public static RectF RUN_PAUSE_KEEPON = new RectF(22, 79, 258, 127);
	public static RectF RUN_PAUSE_OUT = new RectF(22, 128, 258, 174);
	public static RectF RUN_PAUSE_RESTART= new RectF(22, 175, 258, 224);
	
	// Touch coordinates are scaled back to the 480x800 layout when zooming is on
	public static boolean contain(RectF mRectF, float x, float y) {
		// A null rectangle counts as a miss rather than throwing.
		if (mRectF == null)
			return false;
		else {
			if (GameParam.ISZOON) {
				// For example, with scaleW 1.5 a touch at x 600 maps to 400.
				float mX = x / GameParam.scaleW;
				// Each axis has its own factor. With scaleH 1.2, y 960 maps to 800, which no
				// rectangle holds, because every bottom edge is at most 800 and bottom edges are
				// excluded.
				float mY = y / GameParam.scaleH;
				return mRectF.contains(mX, mY);
			} else {
				// With zooming off, the raw view coordinates are tested against the layout values
				// directly.
				return mRectF.contains(x, y);
			}
		}
	}
}
