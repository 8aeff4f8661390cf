/*
 * Counts consecutive hits and shows that count on screen. batter() raises the counter on each hit,
 * adds bonus score from the second hit on and restarts a 30-frame display timer. logic() runs each
 * frame to shrink the number, swap in the new value and grow it back, then fades and hides it when
 * the timer runs out. zero() ends the streak, may record a new best, and clears the hit-time lists
 * it shares with SRun (its own list and run.XYLS).
 */
package wifis.sprite.word;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import wifis.screen.SRun;
import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyNum;
import wifis.util.PublicData;

/**
 * 显示打击连击数
 * 
 */
public class Combo extends MySprite {
	private Paint comboPaint;
	private int num;
	/**
	 * Frames left before the count hides; batter() sets it to 30 and logic() lowers it by one.
	 * Being static, every Combo instance shares it.
	 */
	private static int count_show = 0;
	private int firingOrderLast;
	// 数字透明度
	private int clean;
	/**
	 * The value actually drawn. It lags behind num so the digits change only while the number is
	 * at its smallest scale.
	 */
	private int numNow;
	private float scale;
	/**
	 * 1 means shrinking toward 0.1. Any other value, including 2 and 3, makes logic() grow the
	 * scale back toward 1.0.
	 */
	private int scale_state;
	/**
	 * Sliding window of recent hit times for achievement 12, trimmed to 25 entries.
	 */
	private ArrayList<Integer> success_wys;
	private SRun run;

	public Combo(SRun run) {
		this.run = run;
		comboPaint = new Paint();
		setPosition(410, 135);
		success_wys = new ArrayList<Integer>(25);
		init();
	}

	@Override
	public void init() {
		num = 0;
		numNow = 0;
		clean = 255;
		comboPaint.setAlpha(clean);
		scale = 1.0f;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			// Scales around a point just below the sprite origin so the digits pulse in place. The
			// matrix is reset before the Combo word is drawn, so only the number scales.
			GameParam.matrix.setScale(scale, scale, getX(), getY() + 8);
			canvas.setMatrix(GameParam.matrix);
			MyNum.drawNum1(numNow, canvas, comboPaint, getX(), getY());
			canvas.setMatrix(null);
			canvas.drawBitmap(BitmapList.combo, getX(), getY() + 6, comboPaint);// Combo字样
		}
	}

	@Override
	public void logic() {

		if (isVisible()) {
			count_show--;
			// During the last frames alpha falls by 50 per frame: 255, 205, 155, 105, 55, 5, with
			// a floor of 0.
			if (count_show < 5) {
				clean -= 50;
				if (clean < 0) {
					clean = 0;
				}
				comboPaint.setAlpha(clean);
			}// end if
			if (count_show <= 0) {
				setVisible(false);
				numNow = num;
			}// end if

			// Shrinking from 1.0 takes about three steps (0.7, 0.4, 0.1). At the floor the shown
			// value is swapped and the next frames grow it back by 0.3 per frame.
			if (scale_state == 1) {
				scale -= 0.3f;
				if (scale <= 0.1f) {
					scale = 0.1f;
					scale_state = 2;
					// If zero() has reset num during the animation, the shown value just steps up
					// by one.
					if (num > 0) {
						numNow = num;
					} else {
						numNow++;
					}
				}
			} else {
				scale += 0.3f;
				if (scale >= 1.0f) {
					scale = 1.0f;
					scale_state = 3;
				}
			}
		}
	}

	/**
	 * 计算、显示Combo数并累加得分 点击一下连击数加1
	 */
	public void batter() {
		num++;

		// 25次连击的时间跨度不超过250时达成成就
		if (GameParam.SUCCESS[12] <= 0) {
			success_wys.add(run.getCount_time());
			if (num >= 25) {
				if (success_wys.size() >= 25) {
					if (success_wys.get(24) - success_wys.get(0) <= 250) {
						success_wys.clear();
						run.reachSuccess(12);
						GameParam.write();
					} else {
						success_wys.remove(0);
					}
				}
			}
		}

		// A single hit scores nothing and shows nothing; the combo starts at the second hit.
		if (num >= 2) {
			if (num == 100) {
				if (GameParam.CAROM_100 == 0) {
					GameParam.CAROM_100 = 1;
				}
			}
			if (num == 47) {
				if (GameParam.CAROM_47 == false) {
					GameParam.CAROM_47 = true;
				}
			}

			// While the count is visible, a new hit starts the shrink so the new number appears at
			// the smallest scale. A hidden count appears at once with the new value.
			if (isVisible()) {
				scale_state = 1;
			} else {
				numNow = num;
				setVisible(true);
			}
			clean = 255;
			comboPaint.setAlpha(clean);
			int sa = 0;
			// Bonus per hit by tier: the 15th hit adds 1, the 30th adds 2, the 90th adds 26 and
			// the 350th adds 100.
			if (num <= 20) {
				sa = 1;
			} else if (num <= 40) {
				sa = 2;
			} else if (num <= 40) {
				sa = 5;
			} else if (num <= 60) {
				sa = 10;
			} else if (num <= 80) {
				sa = 17;
			} else if (num <= 100) {
				sa = 26;
			} else if (num <= 150) {
				sa = 37;
			} else if (num <= 200) {
				sa = 50;
			} else if (num <= 300) {
				sa = 65;
			} else {
				sa = 100;
			}
			GameParam.SCORE_NOW += sa;
			count_show = 30;

			// 短时间内的咔嚓
			run.XYLS.add(run.getCount_time());// 将当前的时间加入检测列表
			// Same sliding-window test as above, over the last 10 hits, using run.XYLS. A span
			// under 250 shows the XYLS word and restarts the window.
			if (run.XYLS.size() >= 10) {
				if (run.XYLS.get(9) - run.XYLS.get(0) < 250) {
					run.showWord(PublicData.KIND_SCORE_XYLS);
					run.XYLS.clear();
				} else {
					run.XYLS.remove(0);
				}
			}
		}// end if (num >= 2)
	}

	public void zero() {
		// Ignored once the run has ended, so the final count survives for getNum().
		if (!run.isEnd()) {
			maxCarom();
			num = 0;
			GameParam.BFZB = false;// 表示将连击数归零
			success_wys.clear();
			run.XYLS.clear();
		}

	}

	/**
	 * 最大连击数
	 */
	public void maxCarom() {
		// The 200-point bonus is paid only when the stored best is strictly beaten. zero() calls
		// this before num is cleared.
		if (num > GameParam.CAROM_MOST) {
			GameParam.CAROM_MOST = num;
			GameParam.SCORE_NOW += 200;
		}
	}

	public int getNum() {
		return num;
	}
}
