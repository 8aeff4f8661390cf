/*
 * Shows a naming panel for a bird earned by placing first to third on one of five ranking boards,
 * then uploads the chosen name and face. setOrder must run first: it picks the rank and board
 * images and the bird id, and makes the panel live; until then draw and onTouchEvent do nothing. A
 * touch picks a face cell, opens a name dialog, or sends the collected fields through UploadThread
 * and calls reset, which hides the panel. close recycles the bitmaps and drops the singleton, so
 * the next getInstance loads them again.
 */
package wifis.screen.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import wifis.screen.CollWith;
import wifis.screen.OrderBoard;
import wifis.sprite.menu.Birds;
import wifis.toto.TotoActivity;
import wifis.util.BitmapPosition;
import wifis.util.GameParam;
import wifis.util.ImageTools;

/**
 * 鸟命名
 */
public class BirdName {
	private boolean isAlive;

	private final int initX = 98;
	private final int initY = 430;

	/** 初始坐标 */
	private int radioX, radioY, relY;
	private int[] reName = { 110, 340, 260, 40 };
	/** 记录着选择表情的坐标 */
	private int[] radioRect;
	/** 表情ID */
	private int faceId;
	private int ok[] = { 160, 650, 180, 75 };

	/** 选中表情的xy索引 */
	private int radioXindex, radioYindex;
	private static BirdName instance;
	/**
	 * 鸟的名字 0背景，1～5榜单，6～8名次，9默认名字，10选中标记
	 */
	private Bitmap[] nameBird;
	public static String birdname = "布谷鸟";
	private String boardType;
	/** 鸟的类型 (1～15) */
	private int birdId;
	private String order;
	private Bitmap boardImg, orderScoreImg;
	private EditText edit;
	/** 输入的鸟的名字 */
	private String inputBirdName;
	private int eventX;
	private int eventY;
	private UploadHandler upHandler;
	private BirdName() {
		init();
	}

	public synchronized static BirdName getInstance() {
		if (instance == null) {
			instance = new BirdName();
		}
		return instance;

	}

	/**
	 * Loads the eleven images only while the array is null, so a later call only resets the grid
	 * origin. Each path is paired with a birdnameB entry taken in descending order, from index 10
	 * down to 0.
	 */
	public void init() {
		if (nameBird == null) {
			nameBird = new Bitmap[11];

			nameBird[0] = ImageTools.getImage("menu/birdname/gx-00.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[10]);
			nameBird[1] = ImageTools.getImage("menu/birdname/gx-01.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[9]);
			nameBird[2] = ImageTools.getImage("menu/birdname/gx-02.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[8]);
			nameBird[3] = ImageTools.getImage("menu/birdname/gx-03.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[7]);
			nameBird[4] = ImageTools.getImage("menu/birdname/gx-04.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[6]);
			nameBird[5] = ImageTools.getImage("menu/birdname/gx-05.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[5]);
			nameBird[6] = ImageTools.getImage("menu/birdname/gx-06.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[4]);
			nameBird[7] = ImageTools.getImage("menu/birdname/gx-07.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[3]);
			nameBird[8] = ImageTools.getImage("menu/birdname/gx-08.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[2]);
			nameBird[9] = ImageTools.getImage("menu/birdname/gx-09.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[1]);
			nameBird[10] = ImageTools.getImage("menu/birdname/gx-10.png",
					"gy/menu/biname.bin", BitmapPosition.birdnameB[0]);

			ImageTools.close();
		}

		radioX = initX;
		radioY = initY;
		// Face grid as left, top, cell width and cell height: 77, 419, 109, 37 from the initial 98
		// and 430. Both draw and the touch test read it.
		radioRect = new int[] { radioX - 21, radioY - 11, 109, 37 };
	}

	/**
	 * Recycles and nulls every bitmap and clears the singleton, so getInstance must run again
	 * before the panel is used.
	 */
	public static void close() {
		if (instance != null) {
			for (int i = 0; i < instance.nameBird.length; i++) {
				if (instance.nameBird[i] != null
						&& !instance.nameBird[i].isRecycled()) {
					instance.nameBird[i].recycle();
					instance.nameBird[i] = null;
				}
			}
			instance.nameBird = null;
			if (instance.boardImg != null) {
				instance.boardImg.recycle();
				instance.boardImg = null;
			}


			if (instance.orderScoreImg != null) {
				instance.orderScoreImg.recycle();
				instance.orderScoreImg = null;
			}
			instance = null;
		}
		Birds.close();
	}

	/**
	 * mx and ty shift the whole panel; relY is only ever 0 in this class.
	 */
	public void draw(Canvas c, Paint p, float mx, float ty) {
		if (isAlive) {
			// 背景
 			int xx = 240 - (nameBird[0].getWidth() >> 1) + (int) mx;
			int yy = (int) ty + relY;
			
			c.drawBitmap(nameBird[0], xx, yy, p);
			if (orderScoreImg != null && boardImg != null) {
				// Draws the board label at offset 151,241, with the rank image 2 px to its right.
				c.drawBitmap(boardImg, xx + 151, yy + 241, p);
  				c.drawBitmap(orderScoreImg, xx + 151 + boardImg.getWidth() + 2,
						yy + 241, p);   
 			}
			// Shows the default name image until a name is entered. A typed name is drawn at size
			// 23 and centred on 240 plus mx.
			if (inputBirdName == null) {
				c.drawBitmap(nameBird[9], xx + 174, yy + 351, p);
			} else {
				p.setTextSize(23);
				int widStr = (int )p.measureText(inputBirdName);
 				c.drawText(inputBirdName, (240 - (widStr >>1))+ mx, yy + 351 + 17, p);
 			}
			p.setTextSize(25);
			// 鸟
			Birds.getInstance().draw(c, p, xx + 250, yy + 304, birdId - 1);

			// 笑脸
			int radioX1 = radioRect[0] + xx + radioRect[2] * radioXindex;
			// The mark is drawn at the cell origin plus 21,11, so cell (0,0) lands back on 98,430.
			int radioY1 = radioRect[1] + yy + radioRect[3] * radioYindex;
			
			// Nudges columns 1 and 2 three pixels to the right.
			int x0=radioXindex==0?0:3; 
 			c.drawBitmap(nameBird[10], radioX1 + 21 +x0, radioY1 + 11, p);
 		}
	}

	public void logic() {
		if (isAlive) {

		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent e) {
		if (isAlive) {

		}
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (isAlive) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				eventX = (int) event.getX();
				eventY = (int) event.getY();
				int px = eventX, py = eventY;
				// Converts the touch back to layout coordinates when the screen is scaled.
				if (GameParam.ISZOON) {
					px = (int) (eventX / GameParam.scaleW);
					py = (int) (eventY / GameParam.scaleH);
				}

				// The test covers the whole grid, three columns by five rows: x 77 to 404 and y
				// 419 to 604.
				if (py > radioRect[1] && px > radioRect[0]
						&& px < radioRect[0] + radioRect[2] * 3
						&& py < radioRect[1] + radioRect[3] * 5) {

					// 计算选择的表情X索引
					radioXindex = (px - radioRect[0]) / radioRect[2];

					// 计算选择的表情Y索引
					radioYindex = (py - radioRect[1]) / radioRect[3];

					// Example: px 200 and py 470 give column (200-77)/109 = 1 and row (470-419)/37
					// = 1, so faceId = 1*3 + 1 + 1 = 5. faceId runs from 1 to 15.
					faceId = radioYindex * 3 + radioXindex + 1;

				}
				// The rename and OK areas are tested with the raw, unscaled event coordinates.
				if (CollWith.isCollWith(reName, eventX, eventY)) {
					showInputOk();
				}

				if (CollWith.isCollWith(ok, eventX, eventY)) {
					// Field order: device id, user id, bird name, bird id, face id, user name,
					// board type, rank.
					List<String> data = new ArrayList<String>();
					data.add(PublicAward.getDeviceId());
					data.add(PublicAward.getCurrentUserId()); 
					if(inputBirdName ==null){
						inputBirdName="";
					}
					data.add(inputBirdName);
					//鸟ID
					data.add(birdId + "");
					data.add(faceId + "");
					data.add(PublicAward.CURRENT_USER);
					data.add(boardType + "");
					data.add(order + "");
					UploadThread ut = UploadThread
							.getInstance("http://www.scores.example/importdata/update_brid.jsp", data);
					upHandler = new UploadHandler();
					ut.setHandler(upHandler);
					ut.post();
					// Hides the panel and clears the fields as soon as the upload is posted.
					reset();
				}

				break;
			}
		}
		return false;
	}

	/**
	 * Clears the selection and all upload fields and sets isAlive to false. The stored touch point
	 * moves to -100,-100.
	 */
	public void reset() {
		radioX = initX;
		radioY = initY;
		isAlive = false;
		faceId = 0;
		radioYindex = 0;
		radioXindex = 0;
		boardImg = null;
		orderScoreImg = null;
		eventY = -100;
		eventX = -100;
		inputBirdName = null;
		order = null;
		boardType = null;
		birdId = 0;
	}

	/**
	 * Creates a fresh EditText for each dialog. The OK button stores the trimmed text, cut to at
	 * most 16 GBK bytes.
	 */
	public void showInputOk() {
		// 输入框
		edit = new EditText(TotoActivity.mainActivity);
		new AlertDialog.Builder(TotoActivity.mainActivity).setView(edit)
				.setMessage("请输入鸟的名称：").setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								inputBirdName = edit.getText().toString()
										.trim();
								inputBirdName = PublicAward.getStringByCount(
										inputBirdName, 16);
							}
						}).show();
	}

	/**
	 * 设置一下鸟的名称信息
	 * 
	 * @param order
	 *            排名
	 * @param boardId
	 *            代表那个榜单
	 */
	public void setOrder(String order, int boardId) {
		// Any rank other than "1", "2" or "3", including null, leaves the panel hidden.
		isAlive = false;
		int ord=0;
		if (order != null) {
			this.order = order;
			if ("1".equals(order)) {
				orderScoreImg = nameBird[6];
				isAlive = true;
				ord=1;
			}else if ("2".equals(order)) {
				orderScoreImg = nameBird[7];
				isAlive = true;
				ord=2;
			}else if ("3".equals(order)) {
				orderScoreImg = nameBird[8];
				isAlive = true;
				ord=3;
			}

		}
		if (isAlive) {
			int bid=0;
			if (boardId == OrderBoard.KEY_TOTAL_SCORE) {
				boardImg = nameBird[1];
				boardType ="source";
				bid=1;
			}else if (boardId == OrderBoard.KEY_TOTAL_TIME) {
				boardImg = nameBird[2];
				boardType ="time";
				bid=2;
			}else if (boardId == OrderBoard.KEY_TOTAL_ENEMY) {
				boardImg = nameBird[3];
				boardType ="kill";
				bid=3;
			}else if (boardId == OrderBoard.KEY_TOTAL_FOOD) {
				boardImg = nameBird[4];
				boardType ="eat";
				bid=4;
			}else if (boardId == OrderBoard.KEY_TOTAL_HIT) {
				boardImg = nameBird[5];
				boardType ="hit";
				bid=5;
			}
			// Example: the time board (bid 2) with rank 3 gives (2-1)*3 + 3 = 6. If no board
			// matches, bid stays 0 and birdId becomes rank minus 3.
			birdId = (bid-1)*3+ord;  
 		}
		
	}
}
