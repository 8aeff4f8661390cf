package wifis.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import wifis.sprite.bird.Bird;
import wifis.toto.R;
import wifis.toto.TotoActivity;
import wifis.toto.TotoSurfaceView;
import wifis.util.MyMusic;

/**
 * Android's part for the game under Robolectric: creates TotoActivity, gives its view a surface
 * (which starts the game's own loop), keeps the main looper running, and delivers touches, the
 * Back key and typed text as a device would.
 */
public class Host {
	public final ActivityController<TotoActivity> controller;
	public final TotoActivity activity;
	public final TotoSurfaceView view;
	private final HostSurface.Holder holder;

	public Host() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(TotoActivity.class).setup();
		activity = controller.get();
		view = activity.findViewById(R.id.totoView);
		holder = ((HostSurface) Shadow.extract(view)).holder();
		holder.create();
	}

	/** Lets ms milliseconds pass while the main looper runs its messages. */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
	}

	/** Lets play go on until the condition holds; fails after ms milliseconds. */
	public void until(String what, BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				try {
					save(new File("target/failed/" + what.replace(' ', '-') + ".png"));
				} catch (IOException e) {
					e.printStackTrace();
				}
				throw new AssertionError("not reached in " + ms + " ms: " + what + " (frame in target/failed)");
			}
			waitMs(20);
		}
	}

	/** Waits through the logo until the menu takes touches (its buttons have faded in). */
	public void toMenu() {
		until("the menu", () -> view.getScreenState() == 20, 20000);
		waitMs(1500);
	}

	/** On a new device: the menu, its name prompt's OK, and the first user's name. */
	public void firstUser(String name) {
		toMenu();
		tap(257, 447);
		type(name);
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(60);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(60);
	}

	/** Pull from (x1,y1) to (x2,y2) and let go there, in about a quarter of a second (a fling). */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		waitMs(20);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			waitMs(20);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitMs(60);
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitMs(60);
	}

	/** Types text into the open dialog's field and presses its OK button. */
	public void type(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		if (!(d instanceof AlertDialog) || !d.isShowing()) {
			throw new IllegalStateException("no dialog is open");
		}
		EditText edit = findEdit(d.getWindow().getDecorView());
		if (edit != null) {
			edit.setText(text);
		}
		((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitMs(60);
	}

	private static EditText findEdit(View v) {
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				EditText e = findEdit(g.getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}

	/** From the menu through level select's Start into the next level, until it takes throws. */
	public void startNextLevel() {
		tap(320, 370);
		until("level select", () -> view.getScreenState() == 11, 20000);
		waitMs(500);
		tap(390, 600);
		until("the level", this::inLevel, 40000);
	}

	/** A level has come in and takes touches (its intro of sun, clouds and poles is over). */
	public boolean inLevel() {
		return view.getScreenState() == 40 && view.run != null && view.run.birds != null
				&& view.run.getState() < 6;
	}

	/** A pull from the rabbit toward (x, y), let go 200 px from where it started. */
	public void throwAt(float x, float y) {
		float sx = 240, sy = 650;
		double d = Math.hypot(x - sx, y - sy);
		drag(sx, sy, (float) (sx + (x - sx) * 200 / d), (float) (sy + (y - sy) * 200 / d));
	}

	/**
	 * Throws at the birds in sight, and closes the awards of a win, until the end screen; at most
	 * ms. meanwhile is done in the world at every aim (radishes missed, say).
	 */
	public void fightToEnd(long ms, Runnable meanwhile) {
		long end = System.currentTimeMillis() + ms;
		while (view.run.isEnd != 2) {
			meanwhile.run();
			if (System.currentTimeMillis() > end) {
				until("the end screen", () -> false, 0);
			}
			Bird target = null;
			for (Bird b : view.run.birds) {
				if (b != null && b.isVisible() && b.getRefPixelX() > 20 && b.getRefPixelX() < 460 && b.getRefPixelY() < 500) {
					target = b;
					break;
				}
			}
			if (target != null && view.run.isEnd == 0) {
				throwAt(target.getRefPixelX(), target.getRefPixelY());
			} else if (view.run.isEnd == 1) {
				tap(240, 450); // closes an award's panel
			}
			waitMs(200);
		}
	}

	/** The background music player the game made last, or null. */
	public static MediaPlayer music() {
		return ReflectionHelpers.getStaticField(MyMusic.class, "music");
	}

	/** The game's effects. */
	public static SoundPool effects() {
		return ReflectionHelpers.getStaticField(MyMusic.class, "soundPool");
	}

	public Bitmap frame() {
		return holder.frame();
	}

	/** Saves the current frame as a PNG and returns its file. */
	public File save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getAbsoluteFile();
	}
}
