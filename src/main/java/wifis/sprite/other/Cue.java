/*
 * Shows in-run hint banners. Kinds 0 to 6 are one-time tips, recorded in GameParam.RUN_CUE and
 * saved, so each appears only once. Kind 7 shows how many magazine and skill slots are empty.
 * logic blinks the banner by stepping paint alpha and hides it after 220 ticks. For kinds 2 and 4,
 * the banner turns into kind 7 when empty slots exist, and kind 7 stays until none remain.
 */
package wifis.sprite.other;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;

public class Cue extends MySprite {
	private Paint paint;
	private int clean;
	private static Rect[] rectCut;
	private static RectF rectPutB;
	private static RectF rectPutS;
	private SRun run;
	private int num_bullet;
	private int num_skill;
	/**
	 * X offsets for the kinds 0 to 6 banners, indexed by kind.
	 */
	private static final int[] pox = { 91, 92, 101, 101, 101, 129, 137 };

	public Cue(SRun run) {
		this.run = run;

		paint = new Paint();

		rectCut = new Rect[6];
		int len = rectCut.length;
		for (int i = 0; i < len; i++) {
			// Six 16 by 20 cells of the digit strip run_cue[9]. A count n draws cell n-1, so
			// counts of 1 to 6 can be drawn.
			rectCut[i] = new Rect(i * 16, 0, (i + 1) * 16, 20);
		}
		rectPutB = new RectF(0, 0, 16, 20);
		rectPutB.offsetTo(260, 653);
		rectPutS = new RectF(0, 0, 16, 20);
		rectPutS.offsetTo(260, 681);
	}

	@Override
	public void init() {
		setVisible(true);
		this.setCount_time(0);
		clean = 255;
		paint.setAlpha(clean);

	}

	public void kindInit(int kind) {
		// Only kinds up to 6 go through the once-only check. Kind 7 bypasses it and can be shown
		// again at any time.
		if (kind <= 6) {
			if (GameParam.RUN_CUE[kind] > 0)
				return;
			GameParam.RUN_CUE[kind]++;
			GameParam.write();
		}
		this.setKind(kind);
		init();
		if (kind == 7) {
			getNum();
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			int k = getKind();
			if (k <= 6) {
				canvas.drawBitmap(BitmapList.run_cue[k], pox[k], 666, this.paint);
			} else if (k == 7) {
				if (num_bullet > 0) {
					canvas.drawBitmap(BitmapList.run_cue[7], 143, 654, this.paint);
					canvas.drawBitmap(BitmapList.run_cue[9], rectCut[num_bullet - 1], rectPutB, this.paint);
				}
				if (num_skill > 0) {
					canvas.drawBitmap(BitmapList.run_cue[8], 143, 680, this.paint);
					canvas.drawBitmap(BitmapList.run_cue[9], rectCut[num_skill - 1], rectPutS, this.paint);
				}
			}
		}
	}

	@Override
	public void logic() {
		if (isVisible()) {
			this.timeGrowth();
			// Within each 75-tick cycle, alpha drops by 50 for five ticks (255 to 5) and then
			// rises by 50 for five ticks, back to 255.
			if (this.getCount_time() % 75 >= 65 && this.getCount_time() % 75 < 70) {
				clean -= 50;
				paint.setAlpha(clean);
			} else if (this.getCount_time() % 75 >= 70) {
				clean += 50;
				paint.setAlpha(clean);
			}
			int k = getKind();
			if (k <= 6) {
				if (this.getCount_time() >= 220) {

					if (k == 2 || k == 4) {
						getNum();
						if (num_bullet > 0 || num_skill > 0) {
							// Switching to kind 7 calls init, which resets the counter, so the
							// slot banner gets its own blink cycle.
							kindInit(7);
							return;
						}
					}
					setVisible(false);
				}
			} else if (k == 7) {
				getNum();
				if (num_bullet <= 0 && num_skill <= 0) {
					setVisible(false);
				}
			}
		}
	}

	/**
	 * A magazine slot counts as empty when its value is 0 or less. Skill slots are empty when
	 * their value is below 0, and only the first min(SKILL_HAVE[0], 2) slots are checked.
	 */
	private void getNum() {
		int b = 0, s = 0, len, i;
		if (run.magazine_kind != null) {
			len = run.magazine_kind.length;
			for (i = 0; i < len; i++) {
				if (run.magazine_kind[i] <= 0) {
					b++;
				}
			}
			num_bullet = b;
		}
		if (run.skill_kind != null) {
			len = (GameParam.SKILL_HAVE[0] < 2) ? GameParam.SKILL_HAVE[0] : 2;
			for (i = 0; i < len; i++) {
				if (run.skill_kind[i] < 0) {
					s++;
				}
			}
			num_skill = s;
		}
	}
}
