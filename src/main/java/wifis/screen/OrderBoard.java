/*
 * Shows a singleton leaderboard panel that slides down from above the screen, requests ranking
 * rows over the network for one of five categories, and draws them along with the player's own
 * rank. logic() moves relY 50 px per tick toward 102 while flagOp is COME, then posts
 * StartHandler.START once if isUpload was set. BACK moves the panel up 60 px per tick until it
 * reaches its start position, where reset() clears the state. draw() reads the static data list,
 * whose last entry may carry the player's rank and a flag that opens the BirdName dialog; that
 * dialog then also receives logic and touch calls.
 */
package wifis.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.Hashtable;
import java.util.List;

import wifis.screen.web.BirdName;
import wifis.screen.web.StartHandler;
import wifis.screen.web.WebThread;
import wifis.toto.TotoActivity;
import wifis.toto.TotoSurfaceView;
import wifis.util.BitmapPosition;
import wifis.util.ImageTools;
import wifis.util.MyNum;
import wifis.version.NetUtil;

public class OrderBoard {

	/**
	 * Each map is one row keyed by "name" and "source". The last map may instead hold "mytop" and
	 * "creatname", and in that case it is left out of the table.
	 */
	public static List<Hashtable<String, String>> data;//登陆显示排行榜的相关参数
	private static OrderBoard instance;
	private Success success;
	private Bitmap[] boardImg;//图片保存到图片的缓存区
	private int relY;
	private int relX;
	private float ySelf;
	private float xSelf;
	/**
	 * BACK and COME are the two values of flagOp: sliding out, versus sliding in and resting.
	 */
	private final byte BACK = 1;
	private final byte COME = 2;
	/**
	 * Holds the hidden starting offset, minus the board's height, where the slide-out stops.
	 */
	private int posYUp;
	public byte falgY;
	private byte flagOp;
	public boolean isUpload;
	//排行榜各种分类更新的key
	private final String WEB_PARAM_SCORE = "source";
	/**
	 * These are the request keys sent by parseWeb, one per tab, while rows always read their value
	 * under "source".
	 */
	private final String WEB_PARAM_TIME = "time";
	private final String WEB_PARAM_ENEMY = "kill";
	private final String WEB_PARAM_FOOD = "eat";
	private final String WEB_PARAM_HIT = "hit";
	private boolean isHappy;
	private String isName;
	/**
	 * Values of flagKey. The selected one decides which tab overlay is skipped and whether values
	 * are shown as times.
	 */
	public static final byte KEY_TOTAL_SCORE = 0;//总的总分
	public static final byte KEY_TOTAL_TIME = 3;//总的时间
	public static final byte KEY_TOTAL_ENEMY = 4;//总的消灭虫子数
	public static final byte KEY_TOTAL_FOOD = 5;//总的食物
	public static final byte KEY_TOTAL_HIT = 6;//总的击中数
	//当选中某种排序时的标志
	private byte flagKey;
	String myBoard1 = null;
	private final int posYDown = 102;
	private StartHandler startHandler;
	public static boolean isalive;
	public static boolean isBirdName;
	//各种点击区域
	private int[] backRect = {367,567,60,30};
	private int[] totalScoreRect = {35,140,63,40};
	private int[] totalTimeRect = {95,140,76,40};
	private int[] totalEnemyRect = {169,140,91,40};
	private int[] totalFoodRect = {256,140,60,40};
	private int[] totalHitRect = {313,140,82,40};
	private OrderBoard() {
		init();
		startHandler = new StartHandler(this);
	}

	/**
	 * The Success passed in is stored only when the instance is first created, and later calls
	 * ignore it.
	 */
	public synchronized static OrderBoard getInstance(Success sucess) {
		if (instance == null) {
			instance = new OrderBoard();
			instance.success = sucess;
		}
		return instance;
	}

	/**
	 * Loads the seven images only once; later calls only reset the slide direction and the stop
	 * position. Starting relY at minus the height puts the board just above the top edge.
	 */
	public void init() {
		if (boardImg == null) {
			boardImg = new Bitmap[7];
			ImageTools.close();
			boardImg[0] = ImageTools
					.getImage("menu/board/b-1.png","gy/menu/board.bin",BitmapPosition.boardB[6]);
			boardImg[1] = ImageTools
					.getImage("menu/board/b-2.png","gy/menu/board.bin",BitmapPosition.boardB[5]);
			boardImg[2] = ImageTools
					.getImage("menu/board/b-3.png","gy/menu/board.bin",BitmapPosition.boardB[4]);
			boardImg[3] = ImageTools
					.getImage("menu/board/b-4.png","gy/menu/board.bin",BitmapPosition.boardB[3]);
			boardImg[4] = ImageTools
					.getImage("menu/board/b-5.png","gy/menu/board.bin",BitmapPosition.boardB[2]);
			boardImg[5] = ImageTools
					.getImage("menu/board/b-6.png","gy/menu/board.bin",BitmapPosition.boardB[1]);
			boardImg[6] = ImageTools
					.getImage("menu/board/b-7.png","gy/menu/board.bin",BitmapPosition.boardB[0]);
			relY = -boardImg[0].getHeight();
			ImageTools.close();
		}
		flagOp = COME;
		posYUp = relY;
	}

	/**
	 * Starts on the total-score tab, and setDataList is called on WebThread before the score
	 * request is sent.
	 */
	public void startUpload() {
		flagKey = KEY_TOTAL_SCORE;//默认是总的总分的排序方式
		//发送数据给服务器，获取返回的内容
		WebThread.getInstance(instance).setDataList();
		parseWeb(WEB_PARAM_SCORE);
	}

	//通过网络请求排行榜中的数据
	public void parseWeb(String f) {
		// Without a network only a toast is shown and data stays as it was. With one, progressBar2
		// is made visible, which also hides the table and the rank in draw() until it is hidden
		// again.
		if (!NetUtil.checkNet(TotoActivity.mainActivity)) {
			Toast.makeText(TotoActivity.mainActivity,"很遗憾，您没有开启网络连接，无法查看排行榜",
					Toast.LENGTH_LONG).show();
		} else {
			TotoActivity.mainActivity.progressBar2.setVisibility(View.VISIBLE);
			WebThread.getInstance(instance).send(f);
		}
	}

	/**
	 * Static so it works without an instance, and WebThread and BirdName are closed even then.
	 * Clearing instance makes the next getInstance reload the images.
	 */
	public static void close() {
		if (instance != null) {
			isalive = false;
			for (int i = 0; i < instance.boardImg.length; i++) {
				if (instance.boardImg[i] != null
						&& !instance.boardImg[i].isRecycled()) {
					instance.boardImg[i].recycle();
					instance.boardImg[i] = null;
				}
			}
			instance.boardImg = null;
			data = null;
			instance = null;
		}
		WebThread.close();
		BirdName.close();
	}

	/**
	 * Does nothing; the board draws only through the camera-offset overload.
	 */
	public void draw(Canvas g, Paint paint){}

	public void draw(Canvas g, Paint paint, float cameraX, float cameraY) {
		if (isalive) {
			ySelf = relY + cameraY;
			// Subtraction binds tighter than the shift, so this centres the board in a 480-wide
			// layout; a width of 420 gives 30.
			xSelf = (480 - boardImg[0].getWidth() >> 1)
					+ cameraX;
			g.drawBitmap(boardImg[0], xSelf + relX, ySelf, paint);
			String myBoard = null;
			if (data != null) {
				//获取自己的信息
				int siz = data.size();
				if (siz > 0) {
					Hashtable<String, String> other = data.get(siz - 1);
					if (other != null) {
						myBoard = other.get("mytop");
						isName = other.get("creatname");
						// isHappy is forced false while sliding out, so the name dialog closes
						// together with the board.
						if (flagOp == BACK) {
							isHappy = false;
						} else {
							if ("true".equals(isName)) {
								isHappy = true;
							} else {
								isHappy = false;
							}
						}
					}
					// When the last map carries a rank, siz shrinks by one so that map is not
					// drawn as a row.
					if (myBoard != null) {
						siz--;
					}
				}
				paint.setTextSize(20);
				//显示表格
				if (!TotoActivity.mainActivity.progressBar2.isShown()) {
					// Row i is drawn 35 px below the previous one, starting at 205, with the name
					// at +100 and the value at +260.
					for (int i = 0; i < siz; i++) {
						String name = data.get(i).get("name");
						if (name != null && !"".equals(name)) {
							g.drawText(name, xSelf + 100,
									ySelf + i * 35 + 205,
									paint);
						}
						String score = data.get(i).get(WEB_PARAM_SCORE);
						if (score != null && !"".equals(score)) {
							if (flagKey == KEY_TOTAL_TIME) {
								// Time values are seconds, so 3725 becomes 01:02:05. A non-numeric
								// value throws NumberFormatException here.
								long time = Long.parseLong(score);
								int hour = getHour(time);
								int minute = getMinute(time);
								int second = getSecond(time);
								StringBuffer sf = new StringBuffer();
								if (hour < 10) {
									sf.append("0");
								}
								sf.append(hour);
								sf.append(":");
								if (minute < 10) {
									sf.append("0");
								}
								sf.append(minute);
								sf.append(":");
								if (second < 10) {
									sf.append("0");
								}
								sf.append(second);
								g.drawText(sf.toString(), xSelf + 260,
										ySelf + i * 35 + 205,
										paint);
							} else {
								g.drawText(score, xSelf + 260,
										ySelf + i * 35 + 205,
										paint);
							}
						}
					}
				}
			}
			float x = xSelf + 35;
			float y = ySelf + 143;
			//画总的总分
			if (flagKey != KEY_TOTAL_SCORE) {
				g.drawBitmap(boardImg[1], x, y, paint);
			}
			//画总的时间
			x = xSelf + 95;
			if (flagKey != KEY_TOTAL_TIME) {
				g.drawBitmap(boardImg[2], x, y, paint);
			}
			//画总的消灭虫子数
			x = xSelf + 169;
			if (flagKey != KEY_TOTAL_ENEMY) {
				g.drawBitmap(boardImg[3], x, y, paint);
			}
			//画总的食物
			x = xSelf + 256;
			if (flagKey != KEY_TOTAL_FOOD) {
				g.drawBitmap(boardImg[4], x, y, paint);
			}
			//画总的击中数
			x = xSelf + 313;
			if (flagKey != KEY_TOTAL_HIT) {
				g.drawBitmap(boardImg[5], x, y, paint);
			}
			x = xSelf + 372;
			y = ySelf + 569;
			g.drawBitmap(boardImg[6], x, y, paint);
			if (myBoard != null && !myBoard.equals(myBoard1)) {
				myBoard1 = myBoard;
			}
			// The rank is drawn 150 px left of the back button. Achievement 20 is reported on
			// every frame it is shown, 21 when the rank is 300 or better, and 22 at rank 1.
			if (!TotoActivity.mainActivity.progressBar2.isShown() && myBoard != null) {
				int xSrc = Integer.parseInt(myBoard);
				MyNum.drawNumCoin(xSrc, g, paint, x - 150, y - 2);
				
				TotoSurfaceView.reachSuccessSave2(20);
				if (xSrc <= 300) {//排行榜前300名
					TotoSurfaceView.reachSuccessSave2(21);
				}
				if (xSrc == 1) {//排行榜第一名
					TotoSurfaceView.reachSuccessSave2(22);
				}
			}
			
			//绘制告诉别人鸟的名字界面
			if (isHappy) {
				BirdName.getInstance().draw(g, paint, cameraX, cameraY);
				// isBirdName acts once: the rank and current key are passed to the dialog, then
				// the flag is cleared.
				if (isBirdName) {
					BirdName.getInstance().setOrder(myBoard, flagKey);
					isBirdName = false;
				}
			}
		}

	}

	public void logic() {
		if (isalive) {
			if (flagOp == COME) {
				// The panel moves 50 px per tick and is clamped at 102; from -640 it arrives on
				// the fifteenth tick.
				if (relY < posYDown) {
					relY += 50;
					if (relY > posYDown) {
						relY = posYDown;
					}
				} else {
					// The request is posted only after the board has fully arrived, through the
					// handler, and isUpload is cleared so it fires once.
					if (isUpload) {
						//执行联网请求
						Message m = new Message();
						m.what = StartHandler.START;
						startHandler.sendMessage(m);
						isUpload = false;
					}
				}

			} else if (flagOp == BACK) {
				// The panel moves up 60 px per tick. On reaching posYUp, reset() runs once, and
				// isalive being false stops any further logic.
				if (relY > posYUp) {
					relY -= 60;
					if (relY <= posYUp) {
						relY = posYUp;
						reset();
					}
				}
			}
			if (isHappy) {
				//执行另一个对话框的东东
				BirdName.getInstance().logic();
			}
		}

	}

	/**
	 * Returns the board to idle and tells success the board is gone; dropping the static data
	 * makes the next opening start empty.
	 */
	private void reset() {
		flagOp = COME;
		isalive = false;
		success.isBoard = false;
		flagKey = KEY_TOTAL_SCORE;
		isHappy = false;
		isBirdName = false;
		isName = null;
		data = null;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only starts the slide-out and hides the progress bar; returning false leaves the
		// key unconsumed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			flagOp = BACK;
			TotoActivity.mainActivity.progressBar2.setVisibility(View.GONE);
		}
		return false;
	}

	/**
	 * The dialog gets the touch first when it is open, and the board still tests the touch
	 * afterwards. The back area and a tab can both react to one tap. Only one tab can match, and
	 * it both selects its key and starts a new request.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (isHappy) {
			BirdName.getInstance().onTouchEvent(event);
		}
		if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
			float x = event.getX();
			float y = event.getY();
			if (CollWith.isCollWith(backRect[0] + xSelf, backRect[1] + ySelf, backRect[2],
					backRect[3], x, y)) {
				flagOp = BACK;//返回
				TotoActivity.mainActivity.progressBar2.setVisibility(View.GONE);
			}
			if(CollWith.isCollWith(totalScoreRect[0] + xSelf, totalScoreRect[1] + ySelf, 
					totalScoreRect[2], totalScoreRect[3], x, y)){
				flagKey = KEY_TOTAL_SCORE;
				parseWeb(WEB_PARAM_SCORE);
			}else if(CollWith.isCollWith(totalTimeRect[0] + xSelf, totalTimeRect[1] + ySelf, 
					totalTimeRect[2], totalTimeRect[3], x, y)){
				flagKey = KEY_TOTAL_TIME;
				parseWeb(WEB_PARAM_TIME);
			}else if(CollWith.isCollWith(totalEnemyRect[0] + xSelf, totalEnemyRect[1] + ySelf, 
					totalEnemyRect[2], totalEnemyRect[3], x, y)){
				flagKey = KEY_TOTAL_ENEMY;
				parseWeb(WEB_PARAM_ENEMY);
			}else if(CollWith.isCollWith(totalFoodRect[0] + xSelf, totalFoodRect[1] + ySelf, 
					totalFoodRect[2], totalFoodRect[3], x, y)){
				flagKey = KEY_TOTAL_FOOD;
				parseWeb(WEB_PARAM_FOOD);
			}else if(CollWith.isCollWith(totalHitRect[0] + xSelf, totalHitRect[1] + ySelf, 
					totalHitRect[2], totalHitRect[3], x, y)){
				flagKey = KEY_TOTAL_HIT;
				parseWeb(WEB_PARAM_HIT);
			}
			
		}
		return false;
	}

	public void drawTime(Canvas g, Paint paint, long time, int x, float y,
			Bitmap timeNum, Bitmap colon) {
		int hour = getHour(time);
		int num = MyNum.numLength(hour);
		// wid splits the digit strip into ten equal cells, one per digit.
		int wid = timeNum.getWidth() / 10;
		// Hours of two or more digits are drawn as they are; a single digit gets a leading zero,
		// and num becomes 2 so the colon lands after both digits.
		if (num > 1) {
			MyNum.drawNumSucc(hour, g, paint, x, y);
		} else {
			MyNum.drawNumSucc(0, g, paint, x, y);
			MyNum.drawNumSucc(hour, g, paint, x + wid, y);
			num = 2;
		}
		// 绘制冒号
		x += num * wid;
		g.drawBitmap(colon, x, y + 3, paint);
		// 绘制第二个数
		x += colon.getWidth();
		int minute = getMinute(time);
		if (minute > 9) {
			MyNum.drawNumSucc(minute, g, paint, x, y);
		} else {
			MyNum.drawNumSucc(0, g, paint, x, y);
			MyNum.drawNumSucc(minute, g, paint, x + wid, y);
		}
		// 绘制冒号
		x += wid * 2;
		g.drawBitmap(colon, x, y + 3, paint);
		// 绘制第三个数
		x += colon.getWidth();
		int second = getSecond(time);
		if (second > 9) {
			MyNum.drawNumSucc(second, g, paint, x, y);
		} else {
			MyNum.drawNumSucc(0, g, paint, x, y);
			MyNum.drawNumSucc(second, g, paint, x + wid, y);
		}

	}

	private int getHour(long time) {
		// All three return 0 for zero or negative time; for 3725, the hour is 3725/3600=1, the
		// minute is 125/60=2, and the second is 125%60=5.
		return time <= 0 ? 0 : (int) time / 3600;
	}

	private int getMinute(long time) {
		return time <= 0 ? 0 : (int) (time % 3600 / 60);
	}

	private int getSecond(long time) {
		return time <= 0 ? 0 : (int) ((time % 3600) % 60);
	}

}
