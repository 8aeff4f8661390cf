/*
 * Tests whether a point lies inside an axis-aligned rectangle, edges included. When
 * GameParam.ISZOON is set, the point is first divided by scaleW and scaleH, so screen coordinates
 * are compared with unscaled layout coordinates; setPaint records a canvas, paint and flag in
 * shared static fields.
 */
package wifis.screen;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.util.GameParam;

public class CollWith {
	
	static Paint paint;
	static Canvas canvas;
	static boolean isPaintRect;
	
	public static boolean isCollWith(float x1, float y1, int w, int h, float x2, float y2) {		
		if(GameParam.ISZOON) {
			x2 = x2 / GameParam.scaleW;
			y2 = y2 / GameParam.scaleH;
		}	
		// The point is outside only if it lies past one of the four edges, so both edges count as
		// inside: with x1 = 10 and w = 20, x2 = 30 hits and 31 misses.
		if (y1 + h < y2 || y2 < y1 || x1 + w < x2 || x2 < x1)
			return false;
		else
			return true;		
	}
	
	/**
	 * rect is read as {x, y, width, height}.
	 */
	public static boolean isCollWith(int rect[], float x2, float y2) {
		if(GameParam.ISZOON) {
			x2 = x2 / GameParam.scaleW;
			y2 = y2 / GameParam.scaleH;
		}		
		if (rect[1] + rect[3] < y2 || y2 < rect[1] || rect[0] + rect[2] < x2 || x2 < rect[0])
			return false;
		else
			return true;		
	}
	
	public static void setPaint(Canvas _canvas, Paint _paint, boolean _isPaintRect) {
		canvas = _canvas;
		paint = _paint;
		isPaintRect = _isPaintRect;		
	}

}
