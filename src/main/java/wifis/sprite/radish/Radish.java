/*
 * Runs one radish through its life: it pushes up through the soil, leaps out, lingers with a
 * pulsing scale, then fades away. The radish sits in a column chosen by setCol, which must be
 * called before init or initForKind because init positions the sprite from col. logic() advances
 * one frame and draws on the state value: 0 climbing, 1 leaping, 2 lingering, 3 fading. pollute()
 * lets birds dirty the radish, which swaps its hp for the dung value and withholds score when it
 * is eaten.
 */
package wifis.sprite.radish;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMusic;
import wifis.util.PublicData;

public class Radish extends MySprite {

	public SRun run;

	/**
	 * Column index. init places the reference pixel at x = col*232+123, so column 0 gives 123 and
	 * column 1 gives 355.
	 */
	private int col;
	private int alpha;
	/**
	 * Pulse scale used only while lingering (state 2) and only when the radish is clean.
	 */
	private float scale_radish;
	private float hp;
	private float step;
	private Bitmap radish;
	private boolean ripe;// 是否长熟
	/**
	 * Frames left before a big bird's mess hides the radish; while it is above zero the movement
	 * states are skipped.
	 */
	private int count_polluteSeri;// 被连续污染的cd

	/** 拉屎 **/
	private int shitIndex;
	private int smokeIndex;
	/**
	 * 0 selects the yellow dung frames in cutRectY and 1 selects the green frames in cutRectG; it
	 * also indexes posirf.
	 */
	private int shitKind;
	/**
	 * -1 means clean; from 0 it counts frames since the first pollution, and at 4 the dung
	 * switches to its second frame.
	 */
	private int count_shit;
	/**
	 * Countdown set by eatOff; the radish is removed on the tick where it reaches zero.
	 */
	private int count_eat;
	private static Rect[] cutRectY = { new Rect(33, 0, 66, 50),
			new Rect(66, 0, 99, 50) };
	private static Rect[] cutRectG = { new Rect(42, 0, 84, 49),
			new Rect(84, 0, 126, 49) };
	private static Rect[] cutRectSmoke = { new Rect(0, 0, 30, 51),
			new Rect(30, 0, 60, 51), new Rect(60, 0, 90, 51) };
	/**
	 * Destination rectangles for the dung, one per shitKind; pollute derives the smoke rectangle
	 * from them.
	 */
	private RectF[] posirf = { new RectF(10, 22, 43, 72),
			new RectF(6, 16, 48, 65) };

	public Radish(SRun run) {
		this.run = run;
		defineReferencePixel(26, 0);
	}

	@Override
    public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			// Only a clean lingering radish is scaled, about its reference pixel, and the dung is
			// drawn inside the same matrix; a dirty one stays unscaled.
			if (this.getState() == 2) {
				boolean b = isClean();
				if (b) {
					GameParam.matrix.setScale(scale_radish, scale_radish,
							getRefPixelX(), getRefPixelY());
					canvas.setMatrix(GameParam.matrix);
				}
				canvas.drawBitmap(radish, this.getX(), this.getY(), paint);
				drawShit(canvas, paint);
				// Clears the matrix so that later drawing on this canvas is not scaled.
				if (b)
					canvas.setMatrix(null);
			} else if (this.getState() == 3) {
				GameParam.paint.setAlpha(alpha);
				canvas.drawBitmap(radish, this.getX(), this.getY(),
						GameParam.paint);
				drawShit(canvas, GameParam.paint);
			} else {
				canvas.drawBitmap(radish, this.getX(), this.getY(), paint);
				drawShit(canvas, paint);
			}
			drawc(canvas, paint);
		}
	}

	/**
	 * 绘制拉屎
	 * @param canvas
	 * @param paint
	 */
	private void drawShit(Canvas canvas, Paint paint) {
		if (!isClean()) {
			if (shitKind == 0)
				canvas.drawBitmap(BitmapList.bird_dung_y,
						cutRectY[shitIndex], getPositionRectF(), paint);
			else
				canvas.drawBitmap(BitmapList.bird_dung_g,
						cutRectG[shitIndex], getPositionRectF(), paint);
			canvas.drawBitmap(BitmapList.bird_dung_s,
					cutRectSmoke[smokeIndex], getPositionRectF_2(), paint);
		}
	}

	/**
	 * Sets the kind first, because init picks hp and bitmap from it.
	 */
	public void initForKind(int kind) {
		this.setKind(kind);
		init();
	}

	public void init() {
		// Y uses radish1, R uses radish3 and any other kind uses radish2; if that bitmap is null,
		// the previous radish bitmap is kept.
		if(getKind() == PublicData.KIND_RADISH_Y){
			hp = GameParam.RADISH_ADDHP_Y;
			if (BitmapList.radish1 != null)
				radish = BitmapList.radish1;
		}else if (getKind() == PublicData.KIND_RADISH_R) {
			hp = GameParam.RADISH_ADDHP_R;
			if (BitmapList.radish3 != null)
				radish = BitmapList.radish3;
		} else {
			hp = GameParam.RADISH_ADDHP_G;
			if (BitmapList.radish2 != null)
				radish = BitmapList.radish2;
		}
		int w = radish.getWidth();
		// The reference pixel is centred horizontally and placed 50 px down; the sprite starts
		// with its reference y at 680.
		this.defineReferencePixel(w >> 1, 50);
		int ty = 680;
		this.setRefPixelPosition(col * 232 + 123, ty);
		this.defineCollisionRectangle(4, 30, 48, 78);
		this.setStep(0.5f);
		this.setVisible(true);
		this.setState(0);
		alpha = 255;
		ripe = false;

		// Returns the radish to a clean state with no eat or pollution countdown.
		count_shit = -1;
		count_eat = 0;
		count_polluteSeri = 0;
	}

	public void logic() {
		if (this.isVisible()) {
			// eatOff sets this to 1, so the radish disappears on the next tick. Only a clean
			// radish adds score and counts as eaten, and achievement 18 unlocks once at 10000
			// eaten in total.
			if (count_eat > 0) {
				count_eat--;
				if (count_eat == 0) {
					this.setVisible(false);
					if (isClean()) {
						GameParam.SCORE_NOW += GameParam.SCORE_RADISH[getKind()];
						GameParam.EATRADISH_NOW++;
						if(GameParam.EATRADISH_SUM + GameParam.EATRADISH_NOW >= 10000 
								&& GameParam.SUCCESS[18] <= 0){
							run.reachSuccess(18);
							GameParam.write();
							return;
						}
					}
					return;
				}
			}
			timeGrowth();
			if (count_shit >= 0) {
				count_shit++;
				if (count_shit >= 4 && shitIndex == 0) {
					shitIndex = 1;
				}
			}
			if (!isClean()) {
				// Smoke cycles through frames 0, 1 and 2, advancing once every 5 frames.
				if ((this.getCount_time() % 5) == 0) {
					smokeIndex++;
					if (smokeIndex > 2) {
						smokeIndex = 0;
					}
				}
			}

			// A big bird's mess freezes the radish until the countdown ends; it then hides without
			// adding to OMIT_RADISH.
			if (count_polluteSeri > 0) {
				count_polluteSeri--;
				if (count_polluteSeri == 0) {
					this.setVisible(false);
				}
			} else if (this.getState() == 0) {// 拱土状态
				// On every p-th frame the radish moves up 0.8 px, s times. That is 0.16 px per
				// frame normally and 2.4 px per frame under RADISH_UPRUSH. Reaching y 590 starts
				// the leap with step 12.
				int p = 5;
				if (run.RADISH_UPRUSH)// 激活神仙草效果
					p = 1;
				if ((this.getCount_time() % p) == 0) {
					int top = 590;
					int s = 1;
					if (run.RADISH_UPRUSH)// 激活神仙草效果
						s = 3;
					for (int i = 0; i < s; i++) {
						if (this.getY() > top) {
							this.setStep(0.8f);
							this.move(0, -this.getStep());
							if (this.getY() <= top) {
								this.setStep(12f);
								this.setState(1);
								this.setCount_time(0);
								break;
							}
						}
					}
				}
			} else if (this.getState() == 1) {// 拔出状态
				// Step drops by 1 before each move, so the radish rises 11, 10, … and then falls
				// at -1 … -5. That is 17 moves and a net rise of 51 px. It ripens when the step
				// falls below 7.
				int s = 1;
				if (run.RADISH_UPRUSH)// 激活神仙草效果
					s = 3;
				for (int i = 0; i < s; i++) {
					this.setStep(this.getStep() - 1.0f);
					this.move(0, -this.getStep());
					if (this.getStep() < 7.0f && !ripe) {
						run.cue.kindInit(5);
						ripe = true;
						if (isClean())
							MyMusic.startEffect(21);
					}
					if (this.getStep() < -4.0f) {
						this.setState(this.getState() + 1);
						this.setCount_time(10);
						scale_radish = 1f;
						break;
					}
				}
			} else if (this.getState() == 2) {// 停留状态
				if (this.getCount_time() % 60 == 35 && isClean())
					MyMusic.startEffect(21);
				// f cycles 0–29. For f from 0 to 4 the scale is 1+0.1f, so f=3 gives 1.3. For f
				// from 5 to 9 the scale shrinks, so f=7 gives 1.15. Otherwise the scale is 1.
				float f = this.getCount_time() % 30;
				if (f < 5) {
					scale_radish = 1f + f * 0.1f;
				} else if (f < 10) {
					scale_radish = 1f + (10f - f) * 0.05f;
				} else {
					scale_radish = 1f;
				}
				// The count starts at 10 when the radish enters this state, so it lingers until
				// the count passes 150.
				if (this.getCount_time() > 150) {
					this.setState(this.getState() + 1);
					this.setCount_time(0);
					alpha = 255;
				}
			} else if (this.getState() == 3) {// 消失状态
				if (this.getCount_time() == 55 && isClean())
					MyMusic.startEffect(21);
				// A clean radish that fades out unpicked counts as missed.
				alpha -= 3;
				if (this.getCount_time() > 70) {
					if (isClean())
						GameParam.OMIT_RADISH++;
					this.setVisible(false);
				}
			}
		}
	}

	public boolean isRipe() {
		return ripe;
	}
	
	/**
	 * 被吃掉
	 */
	public void eatOff() {
		count_eat = 1;
	}

	/**是否可以被吃*/
	public boolean isEat() {
		// Edible only after ripening, before any pending eat, and while visible.
		return ripe && count_eat <= 0 && isVisible();
	}

	/**是否可以被鸟拉屎*/
	public boolean canPollute() {
		// Birds can hit the radish only once its top is at or above y 593, near the 590 peak of
		// the climb.
		return isVisible() && getY() <= 593.0f;
	}

	/**
	 * A radish whose reference y is below 670 cannot be dirtied. The first hit records the dung
	 * kind, starts the dung count, counts the radish as missed and sets POLLUTE. The smoke
	 * rectangle is 30 px wide and 51 px tall, centred on top of the dung: for kind 0 it is (11.5,
	 * -29, 41.5, 22). Later hits only upgrade yellow dung to green.
	 */
	public void pollute(int dungKind) {
		if(getRefPixelY() > 670){//base下面的不可以污染
			return;
		}
		run.cue.kindInit(0);
		if (count_shit < 0) {
			shitKind = dungKind;
			count_shit = 0;
			shitIndex = 0;
			this.setPositionRectF(posirf[shitKind]);
			float b = posirf[shitKind].top;
			float cx = posirf[shitKind].centerX();
			this.setPositionRectF_2(new RectF(cx - 15, b - 51, cx + 15, b));
			MyMusic.startEffect(16);
			GameParam.OMIT_RADISH++;
			GameParam.POLLUTE = true;
		} else {
			MyMusic.startEffect(16);
			if (shitKind != 1 && dungKind == 1) {// 绿拉屎
				shitKind = dungKind;
				shitIndex = 1;
				this.setPositionRectF(posirf[shitKind]);
				float b = posirf[shitKind].top;
				float cx = posirf[shitKind].centerX();
				this.setPositionRectF_2(new RectF(cx - 15, b - 51, cx + 15, b));
				MyMusic.startEffect(16);
			}
		}
	}

	/**
	 * 大鸟乱拉屎
	 */
	public void polluteForBig() {
		count_polluteSeri = 50;
	}

	public boolean isClean() {
		return count_shit < 0;
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public float getStep() {
		return step;
	}

	public void setStep(float step) {
		this.step = step;
	}

	/**
	 * A dirtied radish yields RADISH_ADDHP_SHIT instead of its own hp.
	 */
	public float getHp() {
		if (isClean())
			return hp;
		else
			return GameParam.RADISH_ADDHP_SHIT;// 屎值
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	

}
