/*
 * Shows the end-of-level screen in one of three states: win (0), lose (1) and over (2). win, lose
 * and over load that state's bitmaps, store the run's statistics, place the panel and call init,
 * which clears the counters. Each tick, logic either counts down a pending exit, restart or next
 * action, or advances count. For win and over it first unrolls the panel 8 px a tick. draw reveals
 * one more row each 10 ticks of count. onTouchEvent shifts a pressed button and, on release, arms
 * a two-tick countdown that logic turns into run.out, run.restart or run.next.
 */
package wifis.screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.ImageTools;
import wifis.util.MyLog;
import wifis.util.MyMusic;
import wifis.util.MyNum;
import wifis.util.TouchList;
import wifis.version.BoardRecord;

public class End implements Screen {
	
	private SRun run;
	/**
	 * Lose and over buttons are hit-tested at these fixed layout positions; the win rectangles
	 * below are moved by win() relative to the panel.
	 */
	private RectF lose_out = new RectF(297, 393, 390, 453), lose_re = new RectF(
			100, 397, 200, 457), over_out = new RectF(297, 493, 390, 573),
			over_re = new RectF(100, 497, 200, 577);
	private RectF win_out = new RectF(0, 0, 91, 40), win_re = new RectF(0, 0,
			91, 40), win_next = new RectF(0, 0, 91, 40);	
	/**
	 * The win panel starts 86 px high at source top 206. logic lifts winCut.top and lowers
	 * winPut.bottom 8 px per tick, keeping a 1:1 scale, until the full 292 px shows.
	 */
	private Rect winCut = new Rect(0, 206, 390, 206 + 86);
	private RectF winPut = new RectF(0, 206, 390, 206 + 86);
	/**
	 * Full 480x800 layout area, filled with translucent black behind every state.
	 */
	private Rect fullSc = new Rect(0, 0, 480, 800);
	private Rect overCut = new Rect(0, 206, 391, 206 + 45);
	private RectF overPut = new RectF(0, 206, 391, 206 + 45);	
	private Paint paintEnd;
	
	private int score_value, gold, kill_bird, eat_radish, cup;
	private int time_h, time_m, time_s;

	private float panelX, panelY;
	
	private Rect cutCupPosi[];
	private RectF putCupPosi = new RectF(0, 0, 32, 43);	
	/**
	 * isOpen turns true once the panel has fully unrolled; count only advances for win and over
	 * after that.
	 */
	private boolean isOpen,isNew;
	private int count;

	// 0 win, 1 lose, 2 over
	private int state;

	/**
	 * Each action countdown is -1 when idle and set to 2 when armed; only one can be armed at a
	 * time.
	 */
	private byte count_runOut, count_runRestart, count_runNext;
	
	private String playerName;
	/**
	 * indexList and indexRank pick the list and rank bitmaps; setPlayer derives both from one
	 * index in 0..14.
	 */
	private int indexList = 3, indexRank = 0;	
	/**
	 * Index into BitmapList.win_expr; setPlayer keeps it within 0..14.
	 */
	private int winIndexExpr = 6;	
	private float x_win_out, x_win_re, y_lose_out, y_lose_re, y_win_out,
	y_win_re, y_win_next;

	private String[] boardRecords;	
	private int loseIndexBird = 0;
	private String birdName;
    
	private Paint textPaint;

	public End(SRun run) {
		this.run = run;
		
		paintEnd = new Paint();
		paintEnd.setColor(Color.BLACK);
		paintEnd.setAlpha(110);
		
		cutCupPosi = new Rect[3];
		for (int i = 0; i < 3; i++) {
			// Three 32 px frames side by side in the radish bitmap. draw() picks frame 3 - cup,
			// so cup must be 1..3; cup 3 gives frame 0.
			cutCupPosi[i] = new Rect(i * 32, 0, (i + 1) * 32, 43);
		}
		
		textPaint = new Paint();
		textPaint.setTextSize(18);
	}	
	
	
	/**
	 * Reads a three-field record [name, 1-based expression number, bird name] for the index. For
	 * an index in 0..14 it splits it into list = index / 3 and rank = index % 3; for example, 8
	 * gives list 2 and rank 2. A null record or a wrong length is only logged, and all fields are
	 * left unchanged.
	 */
	public void setPlayer(int index) {
		boardRecords = BoardRecord.getBoardInfo(index);
		if (boardRecords != null) {
			if (boardRecords.length == 3) {
				playerName = boardRecords[0];
				
				// The text is 1-based, so "7" selects win_expr[6]; text that won't parse falls
				// back to a random pick.
				try {
					winIndexExpr = Integer.parseInt(boardRecords[1]) - 1;
				} catch (Exception e) {
					winIndexExpr = GameParam.random(14);
				}
				// Any value outside 0..14, for example from "0" or "20", is replaced by 1.
				if (winIndexExpr < 0 || winIndexExpr > 14) {
					winIndexExpr = 1;
				}
				
				birdName = boardRecords[2];
				// An index outside 0..14 keeps the previous list, rank and bird indices, though
				// the name strings are still replaced.
				if (index >= 0 && index < 15) {
					indexList = index / 3;
					indexRank = index % 3;
					loseIndexBird = index;
				}
			} else {
				MyLog.error("BoardRecord.getBoardInfo.length != 3");
			}
		} else {
			MyLog.error("BoardRecord.getBoardInfo == null");
		}
	}
	
	/**
	 * Lose stores no statistics and doesn't call setPlayer, so its panel shows whatever player and
	 * bird were last set.
	 */
	public void lose() {
		BitmapList.getLose();
		ImageTools.close();
		state = 1;
		MyMusic.creatLoseMusic();
		MyMusic.start();
		init();
	}
	
	public void win(long time, int score_value, int gold, int kill_bird,
			int eat_radish, int cup, boolean isNew) {
		BitmapList.getWin();
		ImageTools.close();
		this.score_value = score_value;
		this.gold = gold;
		this.kill_bird = kill_bird;
		this.eat_radish = eat_radish;
		this.cup = cup;
		this.isNew = isNew;
		
		// Milliseconds to h:m:s; for example, 3,725,000 ms gives 3725 s, so 1 h, 2 m and 5 s.
		long second = time / 1000;
		time_h = (int) (second / 3600);
		time_m = (int) (second % 3600) / 60;
		time_s = (int) (second % 3600) % 60;
		state = 0;
		
		MyMusic.creatWinMusic();
		MyMusic.start();
		
		// Panel anchor: every win/over element is drawn at an offset from (45, 351).
		panelX = 45;
		panelY = 351;
		// The destination rectangle starts at y = 300 with its initial 86 px height; logic grows
		// its bottom to 592.
		winPut.offsetTo(panelX, panelY - 51);		
		// Each 91x40 hit rectangle starts 10 px left of and above its drawn button; next is drawn
		// at (207, 545) and hit-tested from (197, 535).
		win_next.offsetTo(panelX + 162 - 10, panelY + 194 - 10);
		win_out.offsetTo(panelX + 263 - 10, panelY + 189 - 10);
		win_re.offsetTo(panelX + 63 - 10, panelY + 190 - 10);
		putCupPosi.offsetTo(panelX + 182, panelY + 141);
		init();
		// Called after init, so the random player replaces any earlier one for the win panel.
		setPlayer(GameParam.random(14));
		
	}	
	
	/**
	 * Like win but without a cup, music or next button; the over panel unrolls to 251 px instead
	 * of 292.
	 */
	public void over(long time, int score_value, int gold, int kill_bird, int eat_radish, boolean isNew) {
		BitmapList.getOver();
		ImageTools.close();
		this.score_value = score_value;
		this.gold = gold;
		this.kill_bird = kill_bird;
		this.eat_radish = eat_radish;
		this.isNew = isNew;
		
		long second = time / 1000;
		time_h = (int) (second / 3600);
		time_m = (int) (second % 3600) / 60;
		time_s = (int) (second % 3600) % 60;
		state = 2;
		
		panelX = 45;
		panelY = 351;
		overPut.offsetTo(panelX, panelY - 51);		
		init();
	}

	/**
	 * Resets the reveal counter, button press offsets and pending actions, but not the unroll
	 * rectangles.
	 */
	@Override
	public void init() {
		count = 0;
		y_lose_out = 0;
		y_lose_re = 0;
		isOpen = false;
		y_win_next = 0;
		y_win_out = 0;
		y_win_re = 0;
		x_win_out = 0;
		x_win_re = 0;
		
		count_runOut = -1;
		count_runRestart = -1;
		count_runNext = -1;	
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Dims the whole screen under every state.
		canvas.drawRect(fullSc, paintEnd);
		if (state == 0) {
			// Draws only the part of the win panel revealed so far, stretched 1:1 into the growing
			// winPut.
			canvas.drawBitmap(BitmapList.win[0], winCut, winPut, paint);
			canvas.drawBitmap(BitmapList.win[1], panelX + 0, panelY - 178, paint);
			if(isOpen){
				canvas.drawBitmap(BitmapList.win_list[indexList], panelX + 72, panelY - 27, paint);
				canvas.drawBitmap(BitmapList.win_rank[indexRank], panelX + 72 + BitmapList.win_list[indexList].getWidth(),
						panelY - 27, paint);
				if(playerName != null){
					// Places the name with its end near a fixed point, taking about 9 px per
					// character at text size 18; longer names start further left.
					float possunx = panelX + 72
							+ BitmapList.win_list[indexList].getWidth()
							+ BitmapList.win_rank[indexRank].getWidth() + 2 + 72
							- playerName.length() * 9;
					float possuny = panelY - 14;
					textPaint.setColor(Color.BLACK);
					// A black copy 1 px down and right gives the colored name a shadow.
					canvas.drawText(playerName, possunx + 1, possuny + 1, textPaint);
					textPaint.setARGB(255, 0, 102, 255);
					canvas.drawText(playerName, possunx, possuny, textPaint);
				}
				
				// The expression bitmap is centred on panelX + 188.
				canvas.drawBitmap(BitmapList.win_expr[winIndexExpr],panelX + 188 - BitmapList.win_expr[winIndexExpr].getWidth() / 2,
						panelY - 4, paint);
				
				// Rows appear one by one as count passes 10, 20, 30, 40, 50 and 60.
				if(count > 10){
					// Each time field fills two 13 px digit slots. A value of 10 or more is drawn
					// whole at the first slot; a smaller one gets a leading 0 and then its digit,
					// so 7 minutes draws "0" at +221 and "7" at +234.
					if(time_h >= 10){
						MyNum.drawNum0(time_h, canvas, paint, panelX + 185, panelY + 21);
					}else{
						MyNum.drawNum0(0, canvas, paint, panelX + 185, panelY + 21);
						if(time_h == 0){
							MyNum.drawNum0(0, canvas, paint, panelX + 198, panelY + 21);
						}else{
							MyNum.drawNum0(time_h, canvas, paint, panelX + 198, panelY + 21);
						}
					}
					canvas.drawBitmap(BitmapList.colon, panelX + 211, panelY + 21, paint);
					if(time_m >= 10){
						MyNum.drawNum0(time_m, canvas, paint, panelX + 221, panelY + 21);
					}else{
						MyNum.drawNum0(0, canvas, paint, panelX + 221, panelY + 21);
						if(time_m == 0){
							MyNum.drawNum0(0, canvas, paint, panelX + 234, panelY + 21);
						}else{
							MyNum.drawNum0(time_m, canvas, paint, panelX + 234, panelY + 21);
						}
					}
					canvas.drawBitmap(BitmapList.colon, panelX + 247, panelY + 21, paint);
					if(time_s >= 10){
						MyNum.drawNum0(time_s, canvas, paint, panelX + 257, panelY + 21);
					}else{
						MyNum.drawNum0(0, canvas, paint, panelX + 257, panelY + 21);
						if(time_s == 0){
							MyNum.drawNum0(0, canvas, paint, panelX + 270, panelY + 21);
						}else{
							MyNum.drawNum0(time_s, canvas, paint, panelX + 270, panelY + 21);
						}
					}
				}
				if(count > 20){
					MyNum.drawNum0(kill_bird, canvas, paint, panelX + 185, panelY + 47);
				}
				if(count > 30){
					MyNum.drawNum0(eat_radish, canvas, paint, panelX + 185, panelY + 73);
				}				
				if(count > 40){
					if(isNew)
						canvas.drawBitmap(BitmapList.win[2], panelX + 130, panelY + 99, paint);
					MyNum.drawNum0(score_value, canvas, paint, panelX + 185, panelY + 100);
				}
				if(count > 50){
					MyNum.drawNum0(gold, canvas, paint, panelX + 185, panelY + 126);
				}
				if(count > 60){
					// cup picks the frame as 3 - cup, per the note in the constructor.
					canvas.drawBitmap(BitmapList.radish, cutCupPosi[3 - cup], putCupPosi, paint);
					canvas.drawBitmap(BitmapList.win[5], panelX + 63 + x_win_re, panelY + 190 + y_win_re, paint);
					// The next button is shown only while GRADE < 29; onTouchEvent applies the
					// same check before firing next.
					if(GameParam.GRADE < 29)
						canvas.drawBitmap(BitmapList.win[4], panelX + 162, panelY + 194 + y_win_next, paint);
					canvas.drawBitmap(BitmapList.win[3], panelX + 263 + x_win_out, panelY + 189 + y_win_out, paint);
				}
			}			
		} else if (state == 1) {
			// Lose has no unroll, so its layers appear straight from count, which logic advances
			// every tick.
			if(count > 10){
				canvas.drawBitmap(BitmapList.lose[0], 79, 255, paint);
				canvas.drawBitmap(BitmapList.lose[4], 100, 397 + y_lose_re, paint);
			}
			if(count > 20){
				canvas.drawBitmap(BitmapList.lose[1], 79, 255, paint);
				canvas.drawBitmap(BitmapList.lose[3], 297, 393 + y_lose_out, paint);
			}
			if(count > 40){
				canvas.drawBitmap(BitmapList.lose[2], 98, 188, paint);
			}	
			// Player and bird details come two ticks after the banner; touches are taken one tick
			// later still.
			if(count > 40 + 2){
				float possunx = 112;
				float possuny = 338;
				canvas.drawBitmap(BitmapList.win_list[indexList], possunx, possuny, paint);
				canvas.drawBitmap(BitmapList.win_rank[indexRank], possunx + BitmapList.win_list[indexList].getWidth(),
						possuny, paint);
				if(playerName != null){
					float possunx1 = possunx + BitmapList.win_list[indexList].getWidth()
							+ BitmapList.win_rank[indexRank].getWidth() + 2 + 72
							- playerName.length() * 9;
					float possuny1 = possuny + 13;					
					textPaint.setColor(Color.BLACK);
					canvas.drawText(playerName, possunx1 + 1, possuny1 + 1, textPaint);
					textPaint.setARGB(255, 0, 102, 255);
					canvas.drawText(playerName, possunx1, possuny1, textPaint);
				}				
				
				possunx = 125;
				possuny = 357;
				canvas.drawBitmap(BitmapList.lose_beat[0], possunx, possuny, paint);
				canvas.drawBitmap(BitmapList.bird_name[loseIndexBird], possunx + BitmapList.lose_beat[0].getWidth(),
						possuny, paint);
				if(birdName != null){
					float possunx1 = possunx + BitmapList.lose_beat[0].getWidth()
							+ BitmapList.bird_name[loseIndexBird].getWidth() + 2 + 72
							- birdName.length() * 9;
					float possuny1 = possuny + 13;					
					textPaint.setColor(Color.WHITE);
					canvas.drawText(birdName, possunx1 + 1, possuny1 + 1, textPaint);
					textPaint.setARGB(255, 255, 54, 0);
					canvas.drawText(birdName, possunx1, possuny1, textPaint);
				}	
				
				possunx = 205;
				possuny = 377;
				canvas.drawBitmap(BitmapList.lose_beat[1], possunx, possuny, paint);
			}
		} else if (state == 2) {
			// Same unroll as win, using the over bitmaps and overCut/overPut.
			canvas.drawBitmap(BitmapList.over[1], overCut, overPut, paint);
			canvas.drawBitmap(BitmapList.over[0], panelX + 0, panelY - 171, paint);
			if(isOpen){
				float possunx = 112;
				float possuny = 313;
				canvas.drawBitmap(BitmapList.win_list[indexList], possunx, possuny, paint);				
				canvas.drawBitmap(BitmapList.win_rank[indexRank], possunx + BitmapList.win_list[indexList].getWidth(),
						possuny, paint);
				if(playerName != null){
					float possunx1 = possunx + BitmapList.win_list[indexList].getWidth()
							+ BitmapList.win_rank[indexRank].getWidth() + 2 + 72
							- playerName.length() * 9;
					float possuny1 = possuny + 13;					
					textPaint.setColor(Color.BLACK);
					canvas.drawText(playerName, possunx1 + 1, possuny1 + 1, textPaint);
					textPaint.setARGB(255, 0, 102, 255);
					canvas.drawText(playerName, possunx1, possuny1, textPaint);
				}	
				
				possunx = 125;
				possuny = 332;
				canvas.drawBitmap(BitmapList.lose_beat[0], possunx, possuny, paint);				
				canvas.drawBitmap(BitmapList.bird_name[loseIndexBird], possunx + BitmapList.lose_beat[0].getWidth(),
						possuny, paint);
				if(birdName != null){
					float possunx1 = possunx + BitmapList.lose_beat[0].getWidth()
							+ BitmapList.bird_name[loseIndexBird].getWidth() + 2 + 72
							- birdName.length() * 9;
					float possuny1 = possuny + 13;					
					textPaint.setColor(Color.WHITE);
					canvas.drawText(birdName, possunx1 + 1, possuny1 + 1, textPaint);
					textPaint.setARGB(255, 255, 54, 0);
					canvas.drawText(birdName, possunx1, possuny1, textPaint);
				}	
				
				possunx = 205;
				possuny = 351;
				canvas.drawBitmap(BitmapList.lose_beat[1], possunx, possuny, paint);
				// Same two-slot time layout and staged rows as the win panel.
				if(count > 10){
					if(time_h >= 10){
						MyNum.drawNum0(time_h, canvas, paint, panelX + 185, panelY + 21);
					}else{
						MyNum.drawNum0(0, canvas, paint, panelX + 185, panelY + 21);
						if(time_h == 0){
							MyNum.drawNum0(0, canvas, paint, panelX + 198, panelY + 21);
						}else{
							MyNum.drawNum0(time_h, canvas, paint, panelX + 198, panelY + 21);
						}
					}
					canvas.drawBitmap(BitmapList.colon, panelX + 211, panelY + 21, paint);
					if(time_m >= 10){
						MyNum.drawNum0(time_m, canvas, paint, panelX + 221, panelY + 21);
					}else{
						MyNum.drawNum0(0, canvas, paint, panelX + 221, panelY + 21);
						if(time_m == 0){
							MyNum.drawNum0(0, canvas, paint, panelX + 234, panelY + 21);
						}else{
							MyNum.drawNum0(time_m, canvas, paint, panelX + 234, panelY + 21);
						}
					}
					canvas.drawBitmap(BitmapList.colon, panelX + 247, panelY + 21, paint);
					if(time_s >= 10){
						MyNum.drawNum0(time_s, canvas, paint, panelX + 257, panelY + 21);
					}else{
						MyNum.drawNum0(0, canvas, paint, panelX + 257, panelY + 21);
						if(time_s == 0){
							MyNum.drawNum0(0, canvas, paint, panelX + 270, panelY + 21);
						}else{
							MyNum.drawNum0(time_s, canvas, paint, panelX + 270, panelY + 21);
						}
					}
				}
				if(count > 20){
					MyNum.drawNum0(kill_bird, canvas, paint, panelX + 185, panelY + 47);
				}
				if(count > 30){
					MyNum.drawNum0(eat_radish, canvas, paint, panelX + 185, panelY + 73);
				}				
				if(count > 40){
					if(isNew)
						canvas.drawBitmap(BitmapList.win2, panelX + 130, panelY + 99, paint);
					MyNum.drawNum0(score_value, canvas, paint, panelX + 185, panelY + 100);
				}
				if(count > 50){
					MyNum.drawNum0(gold, canvas, paint, panelX + 185, panelY + 126);
				}
				if(count > 60){					
					canvas.drawBitmap(BitmapList.win5, panelX + 65 + x_win_re, panelY + 148 + y_win_re, paint);					
					canvas.drawBitmap(BitmapList.win3, panelX + 263 + x_win_out, panelY + 147 + y_win_out, paint);
				}
			}
		}
	}

	@Override
	public void logic() {
		// An armed countdown takes priority, so while an action is pending, count and the unroll
		// stop. The action runs on the second tick after it was armed.
		if(count_runOut > 0){
			count_runOut--;
			if(count_runOut == 0){
				run.out();
			}
		}else if(count_runRestart > 0){
			count_runRestart--;
			if(count_runRestart == 0){
				run.restart();
			}
		}else if(count_runNext > 0){
			count_runNext--;
			if(count_runNext == 0){
				run.next();
			}
		}else if (state == 0) {
			if (isOpen){
				count++;
				// Plays effect 22 at counts 10, 20, 30, 40 and 50, once per revealed row.
				if(count%10 == 0 && count <= 50 && count >= 10){
					MyMusic.startEffect(22);
				}
			}			
			// The unroll runs until the cut reaches 292 px. 206 / 8 takes 26 ticks, overshooting
			// to -2, which is clamped to 0 before the panel opens.
			if (winCut.height() < 292) {
				winCut.top -= 8;
				winPut.bottom += 8;
				if (winCut.top <= 0) {
					winCut.top = 0;
					winPut.bottom = winPut.top + 292;
					isOpen = true;
				}
			}
		} else if (state == 1) {
			count++;
		} else if (state == 2) {
			if (isOpen){
				count++;
				if(count%10 == 0 && count <= 50 && count >= 10){
					MyMusic.startEffect(22);
				}
			}
			if (overCut.height() < 251) {
				overCut.top -= 8;
				overPut.bottom += 8;
				if (overCut.top <= 0) {
					overCut.top = 0;
					overPut.bottom = overPut.top + 251;
					isOpen = true;
				}
			}
		}
	}	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public void close() {
		// Frees all three bitmap sets whatever the state and nulls the rectangles and paints, so
		// draw, logic or touch handling can't run on this instance afterwards.
		BitmapList.cleanWin();
		BitmapList.cleanLose();
		BitmapList.cleanOver();
		lose_out = null;
		lose_re = null;
		over_out = null;
		over_re = null;
		win_out = null;
		win_re = null;
		win_next = null;
		paintEnd = null;
		winCut = null;
		winPut = null;
		fullSc = null;
		overCut = null;
		overPut = null;
		cutCupPosi = null;
		putCupPosi = null;
		textPaint = null;		
	}

	/**
	 * Arms the exit only when no action is pending, so repeated taps can't queue a second
	 * transition.
	 */
	private void runOut(){
		if(count_runRestart < 0 && count_runOut < 0 && count_runNext < 0){
			count_runOut = 2;
			run.tsv.showLoading();
		}
	}
	
	private void runRestart(){
		if(count_runRestart < 0 && count_runOut < 0 && count_runNext < 0){
			count_runRestart = 2;
			run.tsv.showLoading();
		}
	}
	
	private void runNext(){
		if(count_runRestart < 0 && count_runOut < 0 && count_runNext < 0){
			count_runNext = 2;
			run.tsv.showLoading();
		}
	}
	
	/**
	 * Press offsets are set on ACTION_DOWN, and the action fires only if ACTION_UP lands inside
	 * the same rectangle; every release first clears all offsets.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (state == 1) {
			if(count > 40 + 3){
				// Lose buttons respond once count exceeds 43, one tick after the last lose details
				// are drawn.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					if (TouchList.contain(lose_out, event.getX(), event.getY())){
						y_lose_out = 2;
					}
					if (TouchList.contain(lose_re, event.getX(), event.getY())){
						y_lose_re = 2;
					}
					
				}
				if(event.getAction() == MotionEvent.ACTION_UP){
					y_lose_out = 0;
					y_lose_re = 0;
					if (TouchList.contain(lose_out, event.getX(), event.getY())){
						runOut();
					}
					if (TouchList.contain(lose_re, event.getX(), event.getY())){
						runRestart();
					}
				}
			}
		} else {
			// Win and over take touches once count passes 50, while their buttons are drawn from
			// count 61.
			if (isOpen && count > 50) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					if (state == 0) {
						if (TouchList.contain(win_out, event.getX(), event.getY())){
							y_win_out = 1;
							x_win_out = -1;
						}
						if (TouchList.contain(win_re, event.getX(), event.getY())){
							y_win_re = 1;
							x_win_re = 1;
						}
						if (TouchList.contain(win_next, event.getX(), event.getY()))
							y_win_next = 2;
					} else if (state == 2) {
						if (TouchList.contain(over_out, event.getX(),
								event.getY())){
							y_win_out = 1;
							x_win_out = -1;
						}
						if (TouchList.contain(over_re, event.getX(),
								event.getY())){
							y_win_re = 1;
							x_win_re = 1;
						}
					}
				}
				
				if(event.getAction() == MotionEvent.ACTION_UP){
					y_win_out = 0;
					y_win_re = 0;
					y_win_next = 0;
					x_win_out = 0;
					x_win_re = 0;
					if (state == 0) {
						if (TouchList.contain(win_out, event.getX(),
								event.getY())){
							runOut();
						}
						if (TouchList.contain(win_re, event.getX(),
								event.getY())){
							runRestart();
						}
						// Next is armed only below grade 29, matching the drawn button.
						if (TouchList.contain(win_next, event.getX(), event.getY())
								&& GameParam.GRADE < 29
								&& state == 0){
							runNext();
						}
					} else if (state == 2) {
						if (TouchList.contain(over_out, event.getX(),
								event.getY())){
							runOut();
						}
						if (TouchList.contain(over_re, event.getX(),
								event.getY())){
							runRestart();
						}
					}
				}
			}
		}
		return false;
	}

}
