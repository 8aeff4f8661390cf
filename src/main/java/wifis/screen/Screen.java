/*
 * Common contract for game screens: setup, per-step logic and drawing, key and touch input, and
 * release on close.
 */
package wifis.screen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface Screen {
	public void init();
	public void draw(Canvas canvas, Paint paint);
	public void logic();
	public boolean onKeyDown(int keyCode, KeyEvent msg);
	public boolean onTouchEvent(MotionEvent event);
	public void close();
}
