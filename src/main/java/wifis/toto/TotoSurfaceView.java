/*
 * Runs the game. Its own thread loops logic() then draw() about every 40 ms, and both, along with
 * touch and key input, go to the screen object chosen by screenState. It starts on a logo screen:
 * at frame 50 init() creates the shared objects and reads settings, and 3 seconds later the menu
 * takes over. Drawing goes straight to the screen at design coordinates, or into a design-size
 * buffer stretched by the GameParam factors. Static members queue achievement popups so only one
 * shows at a time.
 */
package wifis.toto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import wifis.screen.SLevel;
import wifis.screen.SMenu;
import wifis.screen.SRun;
import wifis.screen.SShift;
import wifis.screen.Shop;
import wifis.screen.web.ReName;
import wifis.sprite.other.GetSuccess;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.ImageTools;
import wifis.util.MyData;
import wifis.util.MyMusic;
import wifis.util.MyNum;
import wifis.util.PublicData;
import wifis.version.SaveBoardThread;

public class TotoSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {
	private SurfaceHolder sfh;
	public SMenu menu;
	public SRun run;
	public SLevel level;
	private boolean isRun;
	public SShift shift;
	public Shop shop;
	private Paint paint;
	private Canvas canvas;
	private Thread th;
	private int screenState;// PublicData.GAME_LOGO, GAME_LEVEL, GAME_SHIFT, GAME_SHOP, GAME_MENU or GAME_RUN
	/**
	 * Static so the static reachSuccess methods can be called from anywhere. It stays null until
	 * init(), and achievements reported before then are dropped.
	 */
	private static GetSuccess getSuccess;
	/**
	 * First-in, first-out queue of achievement kinds waiting while a popup is on screen.
	 */
	private static ArrayList<Integer> succ;
	private int time;// 每次循环暂停的时间
	private Bitmap logomap;
	private int count_logo;
	private boolean loading;
	// 抗锯齿和位图过滤
	DrawFilter filter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	
	private long frameStart, frameTime, logicEnd, logicTime, drawTime;
	private long logo_start;
	/**
	 * Target frame length in ms, about 25 frames per second.
	 */
	private int sleepTime = 40;
	Canvas bufferCanvas;
	Bitmap buffer;
	Context context;

	public TotoSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		logo();
	}

	/**
	 * 退出系统
	 */
	public void exit() {
		// Game data is added only when exiting from the running screen.
		if (run != null&&screenState==PublicData.GAME_RUN) {
			run.addGameData();
		}
		isRun = false;
		MyMusic.close();
		TotoActivity.mainActivity.finish();
		// Ends the process after finish(), so nothing after this line runs.
		System.exit(0);
	}

	/**
	 * 初始化Logo
	 */
	private void logo() {
		// 设置获取焦点
		this.setFocusable(true);
		sfh = this.getHolder();
		sfh.addCallback(this);
		paint = new Paint();
		paint.setTextSize(50);
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		this.setKeepScreenOn(true);
		screenState = PublicData.GAME_LOGO;
		// The logo bitmap loads in the constructor, so it exists for the first frame, long before
		// init().
		BitmapList.getLo();
		logomap = BitmapList.logo;
		ImageTools.close();
		count_logo = 0;

	}

	/**
	 * 初始化菜单
	 */
	private void init() {
		MyData.creatDataDirectory();
		MyMusic.getInstance(context);
		MyNum.getInstance();
		shift = new SShift(this);
		getSuccess = new GetSuccess();
		succ = new ArrayList<Integer>(1);
		menu = new SMenu(this);
		menu.firstInit();
		ReName.getInstance();
		GameParam.read();
		if (GameParam.openmusic == 0) {
			GameParam.ISOPENMUSIC = false;
		} else {
			GameParam.ISOPENMUSIC = true;
		}
		if (GameParam.opensound == 0) {
			GameParam.ISOPENNSOUND = false;
		} else {
			GameParam.ISOPENNSOUND = true;
		}
		// 抗锯齿和位图过滤
		filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG);
		// Design-resolution offscreen target, used only by the scaled drawing path.
		buffer = Bitmap.createBitmap(PublicData.SCREEN_WIDTH, PublicData.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
		bufferCanvas = new Canvas(buffer);
		bufferCanvas.setDrawFilter(filter);
		MyMusic.creatMenuMusic();
		new SaveBoardThread().start();
	}

	/**
	 * 根据当前画面状态分配不同的绘制方式
	 */
	private void drawGame(Canvas canvas, Paint paint) {
		switch (screenState) {
		case PublicData.GAME_MENU:
			menu.draw(canvas, paint);
			break;

		case PublicData.GAME_RUN:
			run.draw(canvas, paint);
			break;
		case PublicData.GAME_SHIFT:
			shift.draw(canvas, paint);
			break;
		case PublicData.GAME_LEVEL:
			level.draw(canvas, paint);
			break;
		case PublicData.GAME_SHOP:
			shop.draw(canvas, paint);
			break;
		} // end switch
		// The achievement popup draws over every screen, and the loading icon is drawn last so it
		// sits on top.
		if (getSuccess != null) {
			getSuccess.draw(canvas, paint);
		}
		if (loading) {
			canvas.drawBitmap(BitmapList.load, 162, 360, paint);
		}
	}

	/*	 画面渲染动作 */
	private void draw() {
		try {
			canvas = sfh.lockCanvas();
			if (canvas != null) {
				canvas.setDrawFilter(filter);
				canvas.drawColor(Color.WHITE);
				if (screenState == PublicData.GAME_LOGO) {
					// Logo
					canvas.drawColor(Color.BLACK);

					canvas.drawBitmap(logomap,
							GameParam.screenWidth / 2 - logomap.getWidth() / 2,
							GameParam.screenHeight / 2 - logomap.getHeight()
									/ 2, paint);
				} else {
					// Unscaled path draws at design coordinates. If the screen is taller than the
					// design height, the strip below is painted white; the shared paint keeps that
					// white colour afterwards.
					if (GameParam.ISZOON == false) {
						// 不缩放，直接绘制
						drawGame(canvas, paint);
						if (GameParam.screenHeight > PublicData.SCREEN_HEIGHT) {
							paint.setColor(Color.WHITE);
							canvas.drawRect(0, PublicData.SCREEN_HEIGHT, PublicData.SCREEN_WIDTH, GameParam.screenHeight, paint);
						}
						
					} else {
						// 按屏幕比例缩放
						drawGame(bufferCanvas, paint);
						GameParam.matrix.setScale(GameParam.scaleW,
								GameParam.scaleH, 0, 0);
						canvas.setMatrix(GameParam.matrix);
						canvas.drawBitmap(buffer, 0, 0, paint);
						canvas.setMatrix(null);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// lockCanvas can return null when the surface is not ready. Unlocking in finally posts
			// and releases the surface even if drawing throws.
			if (canvas != null) {
				sfh.unlockCanvasAndPost(canvas);
			}
		}
	}// end draw


	/**
	 * 逻辑计算
	 */
	public void logic() {
		switch (screenState) {
		case PublicData.GAME_MENU:
			menu.logic();
			break;
		case PublicData.GAME_RUN:
			run.logic();
			break;
		case PublicData.GAME_SHIFT:
			shift.logic();
			break;
		case PublicData.GAME_LEVEL:
			level.logic();
			break;
		case PublicData.GAME_SHOP:
			shop.logic();
			break;
		// Logo timeline: at frame 49 the second image replaces the logo, at frame 50 init() runs
		// and a 3-second timer starts, and once that passes the menu appears.
		case PublicData.GAME_LOGO:
			count_logo++;
			if (count_logo == 49) {
				logomap = BitmapList.loclew;
				ImageTools.cleanBitmap(BitmapList.logo);
			}
			if (count_logo == 50) {
				logo_start = System.currentTimeMillis();
				init();// 初始化
			}
			if (count_logo >= 50
					&& System.currentTimeMillis() - logo_start > 3000) {
				ImageTools.cleanBitmap(BitmapList.loclew);
				screenState = PublicData.GAME_MENU;
			}
			// Returns early because getSuccess is null until init(), so the popup handling below
			// must not run on the logo screen.
			return;

		}
		// Moves at most one queued popup onto the screen, then advances the popup.
		success();
		getSuccess.logic();
	}

	/**
	 * 记录完成的成就
	 * 
	 * @param kind
	 *            要获得的成就
	 * 
	 * */
	public static void reachSuccessSave2(int kind) {
		// Records only the first time; reachSuccessSave itself records again even if already
		// earned.
		if (GameParam.SUCCESS[kind] <= 0) {
			reachSuccessSave(kind);
		}
	}

	/**
	 * 记录完成的成就
	 * 
	 * @param kind
	 *            要获得的成就
	 * 
	 * */
	public static void reachSuccessSave(int kind) {
		reachSuccess(kind);
		GameParam.SUCCESS[kind] = 1;
		// Stored in seconds.
		GameParam.SUCCESS_TIME[kind] = GameParam.totalTimeNow() / 1000;
		// Kind 22 also raises HUANGGUAN from 0 or below by one.
		if (kind == 22) {
			if (GameParam.HUANGGUAN <= 0) {
				GameParam.HUANGGUAN++;
			}
		}
		GameParam.write();
	}

	/**
	 * 显示获得的成就
	 * 
	 * @param kind
	 */
	public static void reachSuccess(int kind) {
		if (getSuccess != null) {
			// Shown at once only if no popup is visible and nothing is queued, which keeps the
			// order; otherwise the kind joins the queue. Before init() the call is ignored.
			if (getSuccess.isVisible() == false && succ.size() == 0) {
				showSuccess(kind);
			} else {
				succ.add(kind);
			}
		}
	}

	/**
	 * 显示排队等待的成就
	 */
	private void success() {
		if (getSuccess != null && succ != null) {
			if (getSuccess.isVisible() == false && succ.size() > 0) {
				showSuccess(succ.get(0));
				succ.remove(0);
			}
		}
	}

	private static void showSuccess(int kind) {
		if (getSuccess != null) {
			if (getSuccess.isVisible() == false) {
				getSuccess.setKind(kind);
				getSuccess.init();
			}
		}
	}

	/**
	 * 
	 * @return 是否成就显示已经完成
	 */
	public boolean finishSuccess() {
		// Returns false before init(), as well as while a popup is visible or queued.
		if (getSuccess != null && succ != null) {
			if (getSuccess.isVisible() == false && succ.size() <= 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	// =============================================================//

	public void pause() {
		if (screenState == PublicData.GAME_RUN && run != null) {
			run.pause();
		}
	}

	// =============================================================//

	public void resume() {
		if (screenState == PublicData.GAME_RUN && run != null) {
			run.resume();
		}
	}

	// =============================================================//

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Shift and logo screens ignore touches. It always returns true so the view keeps
		// receiving the rest of the gesture.
		switch (screenState) {
		case PublicData.GAME_MENU:
			menu.onTouchEvent(event);
			break;
		case PublicData.GAME_RUN:
			run.onTouchEvent(event);
			break;
		case PublicData.GAME_LEVEL:
			level.onTouchEvent(event);
			break;
		case PublicData.GAME_SHOP:
			shop.onTouchEvent(event);
			break;
		}

		return true;
	}// end onTouchEvent()

	// =============================================================//

	/*	 键被按下 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Asks the VM for a garbage collection on Back.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// 点击back
			System.gc();
		}
		switch (screenState) {
		case PublicData.GAME_MENU:
			// The menu's result is passed on; every other screen reports the key as handled.
			return menu.onKeyDown(keyCode, event);
		case PublicData.GAME_RUN:
			run.onKeyDown(keyCode, event);
			break;
		case PublicData.GAME_LEVEL:
			level.onKeyDown(keyCode, event);
			break;
		case PublicData.GAME_SHOP:
			shop.onKeyDown(keyCode, event);
			break;

		}
		return true;
	}// end onKeyDown()

	// =============================================================//

	/*	 键被弹起 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}// end onKeyUp()

	// =============================================================//

	/*	 睡眠，控制数据刷新频率 */
	@Override
	public void run() {
		while (isRun) {

			frameStart = System.currentTimeMillis();
			// isHome is set by TotoActivity while it is paused.
			if (TotoActivity.isHome == false) {
				logic();
			}// end if
			logicEnd = System.currentTimeMillis();
			logicTime = logicEnd - frameStart;
			if (TotoActivity.isHome == false) {
				draw();
			}// end if
			drawTime = System.currentTimeMillis() - logicEnd;
			frameTime = System.currentTimeMillis() - frameStart;
			// For example, a 15 ms frame sleeps 25 ms, while a 50 ms frame still sleeps 3 ms.
			if (frameTime < sleepTime) {
				time = (int) (sleepTime - frameTime);
			} else {
				time = 3;// 超时也至少暂停一下
			}
			try {
				Thread.sleep(time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}// end while
	}// end run()

	// =============================================================//

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}// end surfaceChanged()

	// =============================================================//

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Replaces the activity's display metrics with the view's own size.
		GameParam.screenWidth = this.getWidth();
		GameParam.screenHeight = this.getHeight();
		isRun = true;
		// The loop thread is created only once per view instance.
		if (th == null) {
			th = new Thread(this);
			th.start();
		}
	}// end surfaceCreated()

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}// end surfaceDestroyed()

	public int getScreenState() {
		return screenState;
	}

	public void setScreenState(int screenState) {
		this.screenState = screenState;
	}

	/**
	 * 显示加载符号
	 */
	public void showLoading() {
		// Read by drawGame, which draws the loading icon while this is set.
		loading = true;

	}

	/**
	 * 隐藏加载符号
	 */
	public void reLoad() {
		loading = false;
	}

}// end class
