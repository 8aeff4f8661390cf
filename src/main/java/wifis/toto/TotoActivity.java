/*
 * Hosts the game view in a fullscreen portrait window. onCreate stores the screen size and the
 * stretch factors against the PublicData design size in GameParam, then binds the view and a
 * LoadHandler for the progress bar. onPause pauses music and the game and raises the static isHome
 * flag, which the view's loop reads to stop logic and drawing. onResume clears that flag and
 * restarts music, except on the first resume after creation. Back presses go to the view; Home,
 * Sym and Call are swallowed.
 */
package wifis.toto;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import wifis.screen.web.LoadHandler;
import wifis.util.GameParam;
import wifis.util.ImageTools;
import wifis.util.MyMusic;
import wifis.util.PublicData;

public class TotoActivity extends Activity {
	private TotoSurfaceView tsv;
	/**
	 * True only between onCreate and the first onResume.
	 */
	private boolean isJustCreate;
	public static boolean isHome;
	/**
	 * Static handle so other code can reach the activity, for example TotoSurfaceView.exit()
	 * calling finish().
	 */
	public static TotoActivity mainActivity;
	public LoadHandler loadHandler;
	public ProgressBar progressBar2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		mainActivity = this;
		super.onCreate(savedInstanceState);
		// 全屏并取消标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires window features to be requested before setContentView, which comes
		// later in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
		DisplayMetrics dm = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		GameParam.screenWidth = dm.widthPixels;
		GameParam.screenHeight = dm.heightPixels;
		// 拉伸倍率
		float w = dm.widthPixels;
		float h = dm.heightPixels;
		// Stretch factor per axis: a screen twice the design width gives scaleW = 2.0.
		// TotoSurfaceView uses these factors when it draws scaled.
		GameParam.scaleW = w / PublicData.SCREEN_WIDTH;
		GameParam.scaleH = h / PublicData.SCREEN_HEIGHT;
		// 必须的程序要素的初始化
		ImageTools.getAm(this);
		setContentView(R.layout.main);
		tsv = (TotoSurfaceView) findViewById(R.id.totoView);
		progressBar2 = (ProgressBar) findViewById(R.id.ProgressBar02);
		loadHandler = new LoadHandler(progressBar2);
		isJustCreate = true;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (GameParam.ISOPENMUSIC) {
			MyMusic.pause();
		}
		if (tsv != null) {
			tsv.pause();
		}
		// TotoSurfaceView.run keeps looping but skips logic() and draw() while this is true.
		isHome = true;
		super.onPause();
	}

	@Override
	protected void onRestart() {
		// 重新进入
		super.onRestart();
	}

	@Override
	protected void onResume() {
		// The first resume after onCreate does not start music here.
		if (isJustCreate == false) {
			MyMusic.start();
		}
		isHome = false;
		isJustCreate = false;

		super.onResume();
	}

	@Override
	protected void onStart() {
		// 显示
		super.onStart();
	}

	@Override
	protected void onStop() {
		// 不显示
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Whenever the view exists, Back goes to it and is reported as handled, so the activity's
		// default Back handling does not run from here.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && tsv != null) {
			tsv.onKeyDown(keyCode, event);
			handled = true;
		} else {
			switch (keyCode) {
			// These keys are consumed and do nothing.
			case KeyEvent.KEYCODE_HOME:// 点击home
				handled = true;
				break;
			case KeyEvent.KEYCODE_SYM: // 点击键盘上的符号键
				handled = true;
				break;
			case KeyEvent.KEYCODE_CALL: // 点击接听电话
				handled = true;
				break;

			default:
				handled = super.onKeyDown(keyCode, event);
				break;
			}
		}

		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		return super.onKeyUp(keyCode, event);
	}
}
