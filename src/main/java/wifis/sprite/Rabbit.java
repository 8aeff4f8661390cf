/*
 * Runs the player rabbit. logic() is called once per tick and handles hp drain and queued heals, a
 * countdown-driven state machine (common, hunger, vomit, angry, dead) with short transition
 * frames, the fenShen and sheJi timed phases, arm poses and fetching the held bullet. draw()
 * renders the bitmaps that those same fields select. onTouchEvent turns a down-move-up drag inside
 * TouchList.RABBIT_DOWN into an aim arrow and a shot. Taps eat mushrooms and radishes, or hit
 * birds and nests during sheJi. The public to* methods only arm one-tick countdowns, so a state
 * actually changes on a later logic() call.
 */
package wifis.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;

import wifis.screen.SRun;
import wifis.sprite.bullet.AllBullet;
import wifis.sprite.effect.Soot;
import wifis.sprite.radish.Radish;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMath;
import wifis.util.MyMusic;
import wifis.util.PublicData;
import wifis.util.TouchList;

/**
 * 兔子类
 * 
 * 
 */
public class Rabbit {
	/**
	 * Fallback hit area for sheJi taps: a tap inside it that hits no bird or nest still goes
	 * through pop(). It is static, so every Rabbit shares it.
	 */
	public static RectF pop = new RectF(0, 0, 480, 460);
	/**
	 * Rises by the amount each heal actually adds. logic() lowers it by 3 per tick, plus 1 every
	 * 30 ticks after tick 250 while hp is positive, and floors it at 0.
	 */
	private int hp_clarity;
	public SRun run;// 场景指针
	public AllBullet bullet_ready;// 即将飞出的子弹
	private float angleRight;// 右胳膊的角度
	private float angleLeft;// 左胳膊的角度
	/**
	 * Hp drained per tick once count passes 250. init takes it from hunger by grade, and logic()
	 * raises it every 1500 ticks.
	 */
	private float consume;
	/**
	 * 30 drain rates: grades below 30 use index GRADE, grade 30 and above start at index 14, and
	 * each escalation moves to 14 + hungerIndex, from 15 up to 24.
	 */
	private float[] hunger = new float[] { 0.09f, 0.1f, 0.12f, 0.14f, 0.16f, 0.11f, 0.13f, 0.14f, 0.15f, 0.16f, 0.12f, 0.13f, 0.14f, 0.15f, 0.17f,
			0.14f, 0.15f, 0.16f, 0.17f, 0.18f, 0.17f, 0.18f, 0.19f, 0.2f, 0.21f, 0.21f, 0.21f, 0.22f, 0.23f, 0.24f };

	private float hp;// 生命指数
	private float scale;
	/**
	 * Kept in degrees as toDegrees(PI/2 - d), so a drag angle d of PI/2 gives 0. It rotates both
	 * the arrow in draw and the held bullet.
	 */
	private float degree;// 准备射击的点和兔子之间的角度
	/**
	 * Stored in radians, unlike degree. logic() compares it with PI/3 and 2*PI/3 to pick the arm
	 * pose after a shot.
	 */
	private float degree_temp;// 保留射击时兔子记录的角度
	private float sheJiDegree;

	/** 分身时烟雾的位置偏移 */
	private int[] effPo = { -50, -30, -20, -20, -35, -5, -25, 10, -30, 20, 45, -30, 35, -25, 25, 0, 25, 15, 30, 20, };

	/**
	 * Ticks spent vomiting before toCommon is armed.
	 */
	private int vomit_time = 25;
	/**
	 * Seven x,y offset pairs, one per rabbit_vomit frame: frame i uses entries 2i and 2i+1.
	 */
	private int[] posiVomit = { 24, 30, 24, 30, 30, 34, 30, 34, 30, 51, 30, 55, 30, 99 };
	/**
	 * Sixteen x,y offset pairs for rabbit_gas frames. For gasIndex g, drawGas draws frames 2g and
	 * 2g+1.
	 */
	private int[] posiAngry = { 28, 30, 51, 30, 26, 30, 50, 30, 22, 32, 50, 32, 18, 35, 52, 35, 16, 34, 48, 34, 16, 32, 50, 32, 17, 48, 52, 48, 18, 47,
			52, 47 };
	/**
	 * Length of the angry state in ticks; each toAngry call replaces it.
	 */
	private int angry_time = 50;
	/**
	 * Five x,y offset pairs, one per rabbit_dribble frame.
	 */
	private int[] posiHunger = { 36, 41, 36, 43, 36, 41, 35, 42, 36, 41 };

	/**
	 * Draw offsets of change_0 (x_0, y_0) and change_1 (x_1, y_1) relative to x,y. toChange sets
	 * them together with the bitmaps.
	 */
	private float x_0;
	private float y_0;
	private float x_1;
	private float y_1;
	private byte state;// 本身状态
	private byte nextState;// 即将过渡到的状态
	private byte lastState;
	/**
	 * True only between an ACTION_DOWN inside RABBIT_DOWN and the next ACTION_UP. MOVE and UP
	 * ignore a drag that did not start this way.
	 */
	private boolean isDown;
	private boolean isAct;
	/**
	 * While true, drawOne shows the transition bitmaps, and logic() advances change() instead of
	 * checking triggers.
	 */
	private boolean isChange;
	/**
	 * count_common, count_hunger, count_vomit, count_angry and count_dead are one-tick delays. The
	 * to* methods set them to 1, and logic() counts them down and calls the matching td* method.
	 */
	private int count_common;
	/**
	 * 0 means inactive. Otherwise it counts ticks from 1 and drives the lx/rx spread until it
	 * reaches 200.
	 */
	private int count_fenShen;
	/**
	 * Counts pop() calls since the last toSheJi.
	 */
	private int numSheJi;
	private int popTime;
	private int count_pop;
	/**
	 * Ticks spent in the current state. toNextState resets it, and the hunger drool cycle also
	 * resets it.
	 */
	private int count_state;
	private int count_hunger;
	private int count_vomit;
	private int count_dead;
	private float x;
	private float y;
	private float dx;
	private float dy;
	/**
	 * Time of ACTION_DOWN in milliseconds. MOVE events within 200 ms of it do not aim.
	 */
	private long lt;
	/**
	 * Set to 3 after a shot. logic() steps the arm angles through a throw pose, a half pose and
	 * rest as it counts down.
	 */
	private int count_arm;
	private int armIndex;
	private int hungerIndex;
	private int dribbleIndex;
	private int vomitIndex;
	private int gasIndex;
	/**
	 * Ticks since init. It gates the start of drain at 250 and the escalation every 1500.
	 */
	private int count;
	private int count_bulletShoot;
	/**
	 * Remaining ticks of the sheJi phase. Any positive value means sheJi is active; toSheJi sets
	 * it to popTime.
	 */
	private int count_sheJi;
	/**
	 * Pose step from 0 to 15. Steps 0 to 3 are fixed poses; above 3 the gun spins by sheJiDegree.
	 */
	private int sheJiIndex;
	/**
	 * Horizontal offsets of the two extra rabbits, also applied to the extra bullets they fire.
	 */
	private int lx;
	private int rx;
	private int count_act;
	private int count_angry;

	/**
	 * A single bitmap offset by (-2, -1), the same offsets toChange uses when entering the dead
	 * state.
	 */
	private void drawDead(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.rabbit_1[1], x - 2, y - 1, paint);
	}

	/**
	 * Shows change_0 for the first tick of a transition (count_change 0 or 1) and change_1 after
	 * that. A null bitmap leaves the body undrawn for that frame.
	 */
	private void drawChange(Canvas canvas, Paint paint) {
		if (count_change <= 1) {
			if (change_0 != null) {
				canvas.drawBitmap(change_0, x + x_0, y + y_0, paint);
			}
		} else {
			if (change_1 != null) {
				canvas.drawBitmap(change_1, x + x_1, y + y_1, paint);
			}
		}
	}

	/**
	 * Restarts the count_pop timer, which drives the recoil shift and the flash in drawSheJi.
	 */
	private void pop() {
		count_pop = GameParam.POP_TIME;
		MyMusic.startEffect(30, 0.6f);
		numSheJi++;
	}

	/**
	 * Checks birds, then callBirds, then nests. The first target that is underFire and contains
	 * the tap is popped, and the search stops, so one tap pops at most one target. A tap that
	 * misses every target but lies inside pop still plays the effect and counts.
	 */
	private void sheJiBird(float tx, float ty) {
		int birdLen = run.birds.length;
		for (int i = 0; i < birdLen; i++) {
			if (run.birds[i].underFire() && TouchList.contain(run.birds[i].getPopCollRect(), tx, ty)) {
				run.birds[i].pop(tx, ty);
				pop();
				return;
			}
		}
		int callBirdLen = 0;
		if (run.callBirds != null) {
			callBirdLen = run.callBirds.size();
		}
		if (callBirdLen > 0) {
			for (int i = 0; i < callBirdLen; i++) {
				if (run.callBirds.get(i).underFire() && TouchList.contain(run.callBirds.get(i).getPopCollRect(), tx, ty)) {
					run.callBirds.get(i).pop(tx, ty);
					pop();
					return;
				}
			}
		}
		// --------------------鸟窝---------------
		int nestLen = 0;
		if (run.nests != null) {
			nestLen = run.nests.length;
		}
		if (nestLen > 0) {
			for (int i = 0; i < nestLen; i++) {
				if (run.nests[i].underFire() && TouchList.contain(run.nests[i].getCollrect(), tx, ty)) {
					run.nests[i].pop(tx, ty);
					pop();
					return;
				}
			}
		}
		if (TouchList.contain(pop, tx, ty)) {
			pop();
		}
	}

	/**
	 * Always returns false. On DOWN, eating wins: a ripe mushroom first, then the left radish,
	 * then the right one. Only when none of these applies does the tap start a drag or, during
	 * sheJi, fire at birds.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The mushroom branch returns early, so a tap on it never also starts a drag. The heal
			// goes into addHps, and logic() applies it on a later tick.
			if (run.mushroom != null && run.mushroom.isCanEat()) {
				if (TouchList.contain(run.mushroom.getCollrect(), event.getX(), event.getY())) {
					GameParam.EAT |= 8;
					addHps.add(GameParam.MUSHROOM_ADDHP);
					MyMusic.startEffect(1);
					run.mushroom.eatOff();
					return false;
				}
			}
			if (run.radishs[0].isRipe() && TouchList.contain(TouchList.RADISH_LEFT, event.getX(), event.getY())) {
				eatRadish(run.radishs[0]);
			} else if (run.radishs[1].isRipe() && TouchList.contain(TouchList.RADISH_RIGHT, event.getX(), event.getY())) {
				eatRadish(run.radishs[1]);
			} else if (!isSheJi()) {
				if (TouchList.contain(TouchList.RABBIT_DOWN, event.getX(), event.getY())) {
					isDown = true;
					scale = 0;
					dx = event.getX();
					dy = event.getY();
					lt = System.currentTimeMillis();
				}
			} else {
				// canSheJi ignores taps during the first 15 ticks of sheJi.
				if (canSheJi()) {
					sheJiBird(event.getX(), event.getY());
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// s is the drag length, and y_ is flipped so an upward drag has a positive y part.
			// Drags of 3 px or less cancel the aim instead of shooting.
			if (isDown) {
				float x_ = event.getX() - dx;
				float y_ = dy - event.getY();
				float s = (float) Math.sqrt(x_ * x_ + y_ * y_);
				if (s > 3) {
					float d = MyMath.angle(dx, dy, event.getX(), event.getY());
					// Maps drag length to launch speed. Up to 8 gives 20, from 8 to 100 it rises
					// linearly to about 39, from 100 to 220 it is 40, and beyond 220 it rises from
					// 40 and is capped at 45. Example: s = 320 gives (100*5/200)+40 = 42.5, and s
					// = 56.5 gives (48.5*20/97)+20 = 30.
					float v = 45;
					if (s > 220) {
						v = ((s - 220) * (50 - 45) / (420 - 220)) + 40;
						if (v > 45)
							v = 45;
					} else if (s <= 220 && s > 100) {
						v = 40;
					} else if (s <= 100 && s > 8) {
						v = ((s - 8) * (40 - 20) / 97) + 20;
					} else if (s <= 8) {
						v = 20;
					}
					// Only angles from PI/24 to 23*PI/24 fire; any other angle keeps the bullet in
					// hand. A shot also needs the held bullet to be visible and in the wait state.
					if (d >= Math.PI / 24 && d <= Math.PI - Math.PI / 24) {
						count_bulletShoot = 0;
						if (bullet_ready != null && bullet_ready.isVisible() && bullet_ready.getState() == PublicData.STATE_BULLET_WAIT) {
							bullet_ready.shoot(d, v, firingOrder);
							// With the extra rabbits active, up to two more hidden bullets of the
							// same kind that are not in the CD state fire on the same d and v. The
							// first is moved by lx, the second by rx, and each gets its own
							// firingOrder.
							if (count_fenShen > 0) {
								int sd = 0;
								for (int i = 0; i < run.allBullets.size(); i++) {
									if (run.allBullets.get(i).isVisible()) {
										continue;
									}
									if (run.allBullets.get(i).getKind() != bullet_ready.getKind()) {
										continue;
									}
									if (run.allBullets.get(i).getState() == PublicData.STATE_BULLET_CD) {
										continue;
									}
									firingOrder++;
									run.allBullets.get(i).shootDirect(d, v, firingOrder);
									int mx;
									if (sd == 0) {
										mx = lx;
									} else {
										mx = rx;
									}
									run.allBullets.get(i).move(mx, 0);
									sd++;
									if (sd >= 2) {
										break;
									}
								}
							}
							// Releasing bullet_ready lets logic() fetch a new basic bullet on a
							// later tick. count_arm = 3 starts the throw animation, which uses
							// degree_temp.
							bullet_ready = null;
							firingOrder++;
							count_arm = 3;
							degree_temp = d;
						}
					}
				} else {
					if (bullet_ready != null) {
						bullet_ready.setDegree(0);
					}
				}
			}
			// Every UP ends the drag and hides the arrow, whether or not it fired.
			scale = 0;
			isDown = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (isDown) {
				// MOVE updates the aim only once 200 ms have passed since DOWN.
				if (System.currentTimeMillis() - lt > 200) {
					float x_ = event.getX() - dx;
					float y_ = dy - event.getY();
					float s = (float) Math.sqrt(x_ * x_ + y_ * y_);
					if (s > 3) {
						float d = MyMath.angle(dx, dy, event.getX(), event.getY());
						if (d >= Math.PI / 24 && d <= Math.PI - Math.PI / 24) {
							// Converted to the canvas rotation used by both the arrow and the held
							// bullet.
							degree = (float) Math.toDegrees(Math.PI / 2 - d);
							if (bullet_ready != null) {
								bullet_ready.setDegree(degree);
							}
							// Arrow scale uses the same bands as speed: 0.5 up to 8, then 0.5 to
							// 0.9 up to 100, then 0.9 up to 220, then slowly higher. Example: s =
							// 395 gives 175*0.1/350+0.9 = 0.95.
							if (s > 220) {
								scale = (s - 220) * 0.1f / (570 - 220) + 0.9f;
							} else if (s <= 220 && s > 100) {
								scale = 0.9f;
							} else if (s <= 100 && s > 8) {
								scale = (s - 8) * 0.4f / 97 + 0.5f;
							} else if (s <= 8) {
								scale = 0.5f;
							}
						} else {
							// Outside the angle window, or with a drag of 3 px or less, the arrow
							// is hidden and the bullet is set back to 0 degrees.
							scale = 0;
							if (bullet_ready != null) {
								bullet_ready.setDegree(0);
							}
						}
					} else {
						scale = 0;
						if (bullet_ready != null) {
							bullet_ready.setDegree(0);
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Builds ten soot effects, matching the ten position pairs in effPo, and the heal queue before
	 * calling init. init clears that queue.
	 */
	public Rabbit(SRun run) {
		this.run = run;
		soots = new Soot[10];
		for (int i = 0; i < soots.length; i++) {
			soots[i] = new Soot(run, PublicData.KIND_EFFECT_SOOT);
		}
		addHps = new ArrayList<Float>(3);
		init();
	}

	/**
	 * Resets hp, state, position and timers for a new round, and also writes GameParam.ZYKGLAST.
	 * Grades below 30 take hunger[GRADE]; grade 30 and above resets hungerIndex and starts at
	 * hunger[14].
	 */
	public void init() {
		count_bulletShoot = 0;
		hp = GameParam.RABBIT_HP;
		hp_clarity = 0;
		firingOrder = 0;
		GameParam.ZYKGLAST = PublicData.STATE_ZYKG_MIDDLE;
		state = PublicData.STATE_RABBIT_COMMON;
		x = 196;
		y = 545;
		count_act = 0;
		isChange = false;
		angleRight = 0;
		angleLeft = 0;
		count_fenShen = 0;
		count_sheJi = 0;
		count_pop = 0;
		count = 0;
		if (GameParam.GRADE < 30) {

			if (GameParam.GRADE < hunger.length) {
				consume = hunger[GameParam.GRADE];
			}
		} else {
			hungerIndex = 0;
			consume = hunger[hungerIndex + 14];
		}
		addHps.clear();
	}

	/** 射击顺序 */
	private int firingOrder;

	/**
	 * Draws the soots, then the two extra rabbits, then the main rabbit, then the aim arrow on
	 * top. When run.isEnd is 2, only the main body, arms and headwear are drawn.
	 */
	public void draw(Canvas canvas, Paint paint) {
		if (run.isEnd != 2) {
			for (int i = 0; i < soots.length; i++) {
				soots[i].draw(canvas, paint);
			}
			// 画分身
			if (count_fenShen > 0) {
				drawOther(canvas, paint, lx);
				drawOther(canvas, paint, rx);
			}
		}
		drawOne(canvas, paint);
		// 显示瞄准的方向
		if (run.isEnd != 2) {
			// scale is 0 when not aiming, and 0.5 is its smallest aiming value, so the arrow shows
			// only during an aim. The arrow is scaled and rotated about (240, 600), then the
			// canvas matrix is reset.
			if (scale >= 0.5f) {
				GameParam.matrix.setScale(scale, scale, 240, 600);
				GameParam.matrix.postRotate(degree, 240, 600);
				canvas.setMatrix(GameParam.matrix);
				canvas.drawBitmap(BitmapList.arrow, 226, 450, paint);
				canvas.setMatrix(null);
			}
		}
	}

	/**
	 * Ignored while already active, so a repeat call does not restart the spread. logic() advances
	 * it from the next tick.
	 */
	public void toFenShen() {
		if (count_fenShen <= 0) {
			count_fenShen = 1;
			lx = 0;
			rx = 0;
		}
	}

	/**
	 * 分身能力
	 */
	private void fenShen() {
		// Advances once per tick. At 2 the rabbits split to ±15 and soot puffs appear, then they
		// widen to ±30, ±45 and finally ±60 at 5. They hold there until the counter reaches 200,
		// when it resets to 0.
		if (count_fenShen > 0) {
			count_fenShen++;
			if (count_fenShen == 2) {
				lx = -15;
				rx = 15;
				for (int i = 0; i < soots.length; i++) {
					soots[i] = new Soot(run, PublicData.KIND_EFFECT_SOOT);
					if (!soots[i].isVisible()) {
						// Soot i is placed at (240 + effPo[2i], 580 + effPo[2i+1]), plus
						// GameParam.random(10) jitter on each axis.
						soots[i].setRefPixelPosition(240 + effPo[i * 2] + GameParam.random(10), 580 + effPo[i * 2 + 1] + GameParam.random(10));
						soots[i].init();
					}
				}
				return;
			}
			if (count_fenShen == 3) {
				lx = -30;
				rx = 30;
			} else if (count_fenShen == 4) {
				lx = -45;
				rx = 45;
			} else if (count_fenShen == 5) {
				lx = -60;
				rx = 60;
			} else if (count_fenShen >= 200) {
				count_fenShen = 0;
			}
		}
	}

	/**
	 * Starts a 140-tick sheJi phase and resets its pose, spin angle, hit count and pop timer.
	 */
	public void toSheJi() {
		popTime = 140;
		count_sheJi = popTime;
		sheJiIndex = 0;
		sheJiDegree = 0;
		numSheJi = 0;
		count_pop = 0;
	}

	/** 射击 */
	private void drawSheJi(Canvas canvas, Paint paint) {
		// Each step draws its bitmaps twice; the second copy is mirrored with postScale(-1, 1)
		// about a vertical line, so both sides match.
		if (sheJiIndex == 0) {
			/** 胳膊 */
			GameParam.matrix.setRotate(44, x + 59, y + 54);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 50, y + 35, paint);
			canvas.setMatrix(null);

			GameParam.matrix.setRotate(44, x + 59, y + 54);
			GameParam.matrix.postScale(-1, 1, x + 44, y + 61);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 50, y + 35, paint);
			canvas.setMatrix(null);
		} else if (sheJiIndex == 1) {
			/** 枪身 */
			GameParam.matrix.setRotate(-98, x + 65, y + 75);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_gun[0], x + 44, y + 49, paint);
			canvas.setMatrix(null);

			GameParam.matrix.setRotate(-98, x + 65, y + 75);
			GameParam.matrix.postScale(-1, 1, x + 43, y + 32);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_gun[0], x + 44, y + 49, paint);
			canvas.setMatrix(null);

			/** 胳膊 */
			GameParam.matrix.setRotate(-16, x + 74, y + 57);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 65, y + 38, paint);
			canvas.setMatrix(null);

			GameParam.matrix.setRotate(-16, x + 74, y + 57);
			GameParam.matrix.postScale(-1, 1, x + 43, y + 32);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 65, y + 38, paint);
			canvas.setMatrix(null);
		} else if (sheJiIndex == 2) {
			/** 枪身 */
			GameParam.matrix.setRotate(-18, x + 29, y + 29);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_gun[0], x + 8, y + 3, paint);
			canvas.setMatrix(null);

			GameParam.matrix.setRotate(-18, x + 29, y + 29);
			GameParam.matrix.postScale(-1, 1, x + 44, y + 21);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_gun[0], x + 8, y + 3, paint);
			canvas.setMatrix(null);
			/** 胳膊 */
			GameParam.matrix.setRotate(-127, x + 44, y + 45);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 35, y + 26, paint);
			canvas.setMatrix(null);

			GameParam.matrix.setRotate(-127, x + 44, y + 45);
			GameParam.matrix.postScale(-1, 1, x + 44, y + 21);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 35, y + 26, paint);
			canvas.setMatrix(null);
		} else if (sheJiIndex == 3) {
			/** 胳膊 */
			GameParam.matrix.setRotate(161, x + 13, y + 31);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 4, y + 12, paint);
			canvas.setMatrix(null);

			GameParam.matrix.setRotate(161, x + 13, y + 31);
			GameParam.matrix.postScale(-1, 1, x + 43, y + 29);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 4, y + 12, paint);
			canvas.setMatrix(null);
			/** 枪身 */
			canvas.drawBitmap(BitmapList.rabbit_gun[0], x - 21, y - 15, paint);

			GameParam.matrix.setScale(-1, 1, x + 43, y + 29);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_gun[0], x - 21, y - 15, paint);
			canvas.setMatrix(null);

		} else if (sheJiIndex > 3) {
			// While count_pop is positive, the arms and gun shift by 2 px on each axis.
			int x_ = 0;
			int y_ = 0;
			if (count_pop > 0) {
				x_ = 2;
				y_ = 2;
			}
			/** 胳膊 */
			GameParam.matrix.setRotate(161, x + 13 + x_, y + 31 + y_);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 4 + x_, y + 12 + y_, paint);
			canvas.setMatrix(null);

			GameParam.matrix.setRotate(161, x + 13 + x_, y + 31 + y_);
			GameParam.matrix.postScale(-1, 1, x + 43, y + 29);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 4 + x_, y + 12 + y_, paint);
			canvas.setMatrix(null);

			/** 枪身 */
			GameParam.matrix.setRotate(sheJiDegree, x + 6 + x_, y + 21 + y_);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_gun[0], x - 21 + x_, y - 15 + y_, paint);
			canvas.setMatrix(null);

			GameParam.matrix.setRotate(sheJiDegree, x + 6 + x_, y + 21 + y_);
			GameParam.matrix.postScale(-1, 1, x + 43, y + 29);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_gun[0], x - 21 + x_, y - 15 + y_, paint);
			canvas.setMatrix(null);
		}
		// The mirrored rabbit_gun[1] pair is drawn only while count_pop runs.
		if (count_pop > 0) {
			canvas.drawBitmap(BitmapList.rabbit_gun[1], x - 33, y - 26, paint);
			GameParam.matrix.setScale(-1, 1, x + 43, y + 29);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_gun[1], x - 33, y - 26, paint);
			canvas.setMatrix(null);
		}
	}

	/** 画兔子的身形 */
	private void drawOne(Canvas canvas, Paint paint) {

		// During a transition the body comes from drawChange; otherwise it comes from the state.
		// Arms and headwear are drawn over the body in both cases.
		if (!isChange) {
			switch (state) {
			case PublicData.STATE_RABBIT_COMMON:
				drawCommon(canvas, paint);
				break;
			case PublicData.STATE_RABBIT_DEDA:
				drawDead(canvas, paint);
				break;
			case PublicData.STATE_RABBIT_VOMIT:
				drawVomit(canvas, paint);
				break;
			case PublicData.STATE_RABBIT_ANGRY:
				drawAngry(canvas, paint);
				break;
			case PublicData.STATE_RABBIT_HUNGER:
				drawHunger(canvas, paint);
				break;
			}
		} else {
			drawChange(canvas, paint);
		}

		/** 画胳膊 */
		drawArm(canvas, paint);
		/** 画王冠 */
		if (GameParam.HUANGGUAN > 0) {
			canvas.drawBitmap(BitmapList.rabbit_0[10], x + 33, y - 15, paint);
		} else {
			// Reached only when HUANGGUAN is 0 or less, so the two headwear bitmaps never draw
			// together.
			if (GameParam.JINYUMAO > 0) {
				canvas.drawBitmap(BitmapList.rabbit_0[11], x + 34, y - 23, paint);
			}
		}

		if (run.isEnd != 2) {
			if (state == PublicData.STATE_RABBIT_ANGRY) {
				drawGas(canvas, paint);
			}
			// 画子弹
			if (bullet_ready != null) {
				bullet_ready.draw(canvas, paint);
			}
		}
	}

	/**
	 * 画另外的兔子
	 */
	private void drawOther(Canvas canvas, Paint paint, float fsx) {
		// Shifts x by fsx so the shared offsets land at the offset position, then restores it at
		// the end. The local rx picks the 0.8 scale pivot, 179 for the left copy and 299 for the
		// right, and hides the field rx.
		x += fsx;
		int rx = 179;
		if (fsx > 0) {
			rx = 299;
		}

		GameParam.matrix.setScale(0.8f, 0.8f, rx, 644);
		canvas.setMatrix(GameParam.matrix);
		canvas.drawBitmap(BitmapList.rabbit_0[7], x + 49, y + 87, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[12], x + 5, y + 87, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[2], x, y, paint);

		canvas.drawBitmap(BitmapList.rabbit_0[4], x + 40, y + 33, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[8], x + 21, y + 8, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[3], x + 12, y + 20, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[3], x + 57, y + 20, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[1], x + 15, y - 15, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[9], x - 1, y + 51, paint);
		canvas.setMatrix(null);

		// 胳膊
		GameParam.matrix.setRotate(angleRight, x + 70, y + 44);
		GameParam.matrix.postScale(0.8f, 0.8f, rx, 644);
		canvas.setMatrix(GameParam.matrix);
		canvas.drawBitmap(BitmapList.rabbit_arm[0], x + 61, y + 35, paint);
		canvas.setMatrix(null);

		GameParam.matrix.setRotate(angleLeft, x + 15, y + 44);
		GameParam.matrix.postScale(0.8f, 0.8f, rx, 644);
		canvas.setMatrix(GameParam.matrix);
		canvas.drawBitmap(BitmapList.rabbit_arm[1], x + 8, y + 35, paint);
		canvas.setMatrix(null);
		x -= fsx;

		// The held bullet is drawn at the copy's offset by moving it and then moving it back, so
		// its real position ends unchanged.
		if (bullet_ready != null) {
			if (bullet_ready.getState() == PublicData.STATE_BULLET_WAIT) {
				bullet_ready.move(fsx, 0);
				bullet_ready.draw(canvas, paint);
				bullet_ready.move(-fsx, 0);
			}
		}
	}

	/**
	 * 画胳膊
	 */
	private void drawArm(Canvas canvas, Paint paint) {
		// Each state owns a right/left pair in rabbit_arm at indices 2*state and 2*state+1, and
		// transitions use pair 0. drawSheJi reuses this armIndex.
		armIndex = state << 1;
		if (isChange) {
			armIndex = 0;
		}
		// During sheJi, the drawSheJi poses replace the normal arms.
		if (count_sheJi <= 0) {
			/** 胳膊 */
			GameParam.matrix.setRotate(angleRight, x + 70, y + 44);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex], x + 61, y + 35, paint);
			canvas.setMatrix(null);

			GameParam.matrix.setRotate(angleLeft, x + 15, y + 44);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_arm[armIndex + 1], x + 8, y + 35, paint);
			canvas.setMatrix(null);
		} else {
			drawSheJi(canvas, paint);
		}

	}

	/** 画普通的兔子 */
	private void drawCommon(Canvas canvas, Paint paint) {
		// logic() flips isAct every 5 ticks, alternating the rotation of bitmap 7 and the choice
		// of bitmap 0 or 1.
		if (!isAct) {
			canvas.drawBitmap(BitmapList.rabbit_0[7], x + 49, y + 87, paint);
		} else {
			GameParam.matrix.setRotate(350, x + 54, y + 97);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.rabbit_0[7], x + 49, y + 87, paint);
			canvas.setMatrix(null);
		}
		canvas.drawBitmap(BitmapList.rabbit_0[12], x + 5, y + 87, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[2], x, y, paint);

		// Kind 1 draws bitmap 6 instead of bitmap 4; kind 2 adds bitmap 5 under bitmap 4.
		if (kindMouth == 1) {
			canvas.drawBitmap(BitmapList.rabbit_0[6], x + 39, y + 35, paint);
		} else {
			if (kindMouth == 2) {
				canvas.drawBitmap(BitmapList.rabbit_0[5], x + 36, y + 34, paint);
			}
			canvas.drawBitmap(BitmapList.rabbit_0[4], x + 40, y + 33, paint);
		}

		canvas.drawBitmap(BitmapList.rabbit_0[8], x + 21, y + 8, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[3], x + 12, y + 20, paint);
		canvas.drawBitmap(BitmapList.rabbit_0[3], x + 57, y + 20, paint);
		if (!isAct) {
			canvas.drawBitmap(BitmapList.rabbit_0[0], x + 13, y - 16, paint);
		} else {
			canvas.drawBitmap(BitmapList.rabbit_0[1], x + 15, y - 15, paint);
		}
		canvas.drawBitmap(BitmapList.rabbit_0[9], x - 1, y + 51, paint);
	}

	private void drawAngry(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.rabbit_3[1], x - 2, y - 26, paint);
	}

	private void drawGas(Canvas canvas, Paint paint) {
		// logic() wraps gasIndex within 0 to 7. Example: g = 3 draws frames 6 and 7 using
		// posiAngry[12..15].
		if (gasIndex < 8) {
			int in = gasIndex << 1;
			canvas.drawBitmap(BitmapList.rabbit_gas[in], x + posiAngry[in << 1], y + posiAngry[(in << 1) + 1], paint);
			canvas.drawBitmap(BitmapList.rabbit_gas[in + 1], x + posiAngry[(in + 1) << 1], y + posiAngry[((in + 1) << 1) + 1], paint);
		}
	}

	private void drawVomit(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.rabbit_2[1], x - 2, y - 18, paint);
		// logic() caps vomitIndex at 6, so this check holds once the state is running.
		if (vomitIndex < 7) {
			canvas.drawBitmap(BitmapList.rabbit_vomit[vomitIndex], x + posiVomit[vomitIndex << 1], y + posiVomit[(vomitIndex << 1) + 1], paint);
		}
		canvas.drawBitmap(BitmapList.rabbit_2[2], x + 30, y + 30, paint);
	}

	private void drawHunger(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.rabbit_4[1], x - 2, y - 6, paint);

		// dribbleIndex wraps back to 0 after 4 in logic().
		if (dribbleIndex < 5) {
			canvas.drawBitmap(BitmapList.rabbit_dribble[dribbleIndex], x + posiHunger[dribbleIndex << 1], y + posiHunger[(dribbleIndex << 1) + 1], paint);
		}
		// Shown only after the first 5 ticks of each drool cycle.
		if (count_state > 5) {
			canvas.drawBitmap(BitmapList.rabbit_4[2], x + 28, y + 27, paint);
		}
	}

	/**
	 * Only arms a one-tick delay. The change starts in a later logic() that is not mid-transition
	 * and has hp above 0.
	 */
	public void toCommon() {
		count_common = 1;
	}

	/**
	 * The td* methods record the target and let toChange pick the transition frames from the
	 * current state.
	 */
	private void tdCommon() {
		lastState = state;
		nextState = PublicData.STATE_RABBIT_COMMON;
		toChange();
	}

	public void toDead() {
		count_dead = 1;
	}

	private void tdDead() {
		lastState = state;
		nextState = PublicData.STATE_RABBIT_DEDA;
		toChange();
	}

	public void toHunger() {
		count_hunger = 1;
	}

	private void tdHunger() {
		dribbleIndex = 0;
		lastState = state;
		nextState = PublicData.STATE_RABBIT_HUNGER;
		toChange();
	}

	public void toVomit() {
		count_vomit = 1;
	}

	private void tdVomit() {
		vomitIndex = 0;
		lastState = state;
		nextState = PublicData.STATE_RABBIT_VOMIT;
		toChange();
	}

	/**
	 * The angry state lasts angryTime ticks once it has been entered.
	 */
	public void toAngry(int angryTime) {
		count_angry = 1;
		angry_time = angryTime;
	}

	private void tdAngry() {
		gasIndex = 0;
		lastState = state;
		nextState = PublicData.STATE_RABBIT_ANGRY;
		toChange();
	}

	// 以下是从一个状态过渡到下一个状态所需要的图片
	private Bitmap change_0;
	private Bitmap change_1;
	private int count_change;

	/**
	 * Picks up to two bitmaps and their offsets for the move from state to nextState: the current
	 * pose's frame first, then the target's. Pairs with both bitmaps null switch on the first
	 * change() tick. Pairs with no branch here, such as a move out of the dead state, keep the
	 * previous selection.
	 */
	private void toChange() {
		isChange = true;
		count_change = 0;
		if (state == PublicData.STATE_RABBIT_COMMON) {
			if (nextState == PublicData.STATE_RABBIT_ANGRY) {
				change_0 = BitmapList.rabbit_3[0];
				change_1 = null;

				x_0 = -2;
				y_0 = -26;
				x_1 = 0;
				y_1 = 0;
			}

			if (nextState == PublicData.STATE_RABBIT_HUNGER) {

				change_0 = BitmapList.rabbit_4[0];
				change_1 = null;

				x_0 = -2;
				y_0 = -6;
				x_1 = 0;
				y_1 = 0;
			}
			if (nextState == PublicData.STATE_RABBIT_VOMIT) {
				change_0 = BitmapList.rabbit_2[0];
				change_1 = null;

				x_0 = -2;
				y_0 = -18;
				x_1 = 0;
				y_1 = 0;
			}
			if (nextState == PublicData.STATE_RABBIT_DEDA) {
				change_0 = BitmapList.rabbit_1[0];
				change_1 = null;

				x_0 = -2;
				y_0 = -1;
				x_1 = 0;
				y_1 = 0;
			}
		} else if (state == PublicData.STATE_RABBIT_ANGRY) {
			if (nextState == PublicData.STATE_RABBIT_COMMON) {
				change_0 = BitmapList.rabbit_3[0];
				change_1 = null;

				x_0 = -2;
				y_0 = -26;
				x_1 = 0;
				y_1 = 0;
			}

			if (nextState == PublicData.STATE_RABBIT_HUNGER) {
				change_0 = BitmapList.rabbit_3[0];
				change_1 = BitmapList.rabbit_4[0];

				x_0 = -2;
				y_0 = -26;
				x_1 = -2;
				y_1 = -6;
			}
			if (nextState == PublicData.STATE_RABBIT_VOMIT) {
				change_0 = BitmapList.rabbit_3[0];
				change_1 = BitmapList.rabbit_2[0];

				x_0 = -2;
				y_0 = -26;
				x_1 = -2;
				y_1 = -18;
			}
			if (nextState == PublicData.STATE_RABBIT_DEDA) {
				change_0 = BitmapList.rabbit_3[0];
				change_1 = BitmapList.rabbit_1[0];

				x_0 = -2;
				y_0 = -26;
				x_1 = -2;
				y_1 = -1;
			}
		} else if (state == PublicData.STATE_RABBIT_HUNGER) {
			if (nextState == PublicData.STATE_RABBIT_ANGRY) {
				change_0 = BitmapList.rabbit_4[0];
				change_1 = BitmapList.rabbit_3[0];

				x_0 = -2;
				y_0 = -6;
				x_1 = -2;
				y_1 = -26;
			}
			if (nextState == PublicData.STATE_RABBIT_COMMON) {
				change_0 = BitmapList.rabbit_4[0];
				change_1 = null;

				x_0 = -2;
				y_0 = -6;
				x_1 = 0;
				y_1 = 0;
			}
			if (nextState == PublicData.STATE_RABBIT_VOMIT) {
				change_0 = null;
				change_1 = null;
			}
			if (nextState == PublicData.STATE_RABBIT_DEDA) {
				change_0 = null;
				change_1 = null;
			}
		} else if (state == PublicData.STATE_RABBIT_VOMIT) {
			if (nextState == PublicData.STATE_RABBIT_ANGRY) {
				change_0 = BitmapList.rabbit_2[0];
				change_1 = BitmapList.rabbit_3[0];

				x_0 = -2;
				y_0 = -18;
				x_1 = -2;
				y_1 = -26;
			}
			if (nextState == PublicData.STATE_RABBIT_HUNGER) {
				change_0 = null;
				change_1 = null;
			}
			if (nextState == PublicData.STATE_RABBIT_COMMON) {
				change_0 = BitmapList.rabbit_2[0];
				change_1 = null;

				x_0 = -2;
				y_0 = -18;
				x_1 = 0;
				y_1 = 0;
			}
			if (nextState == PublicData.STATE_RABBIT_DEDA) {
				change_0 = null;
				change_1 = null;
			}
		}
	}

	/**
	 * With only change_0 the switch happens on the second tick; with change_1 set it happens on
	 * the third; with neither it happens on the first.
	 */
	private void change() {
		count_change++;
		boolean change = false;
		if (change_1 == null) {
			if (change_0 == null) {
				change = true;
			} else {
				if (count_change > 1) {
					change = true;
				}
			}
		} else {
			if (count_change > 2) {
				change = true;
			}
		}
		if (change) {
			toNextState();
		}
	}

	/**
	 * Restarting count_state makes each state's animation and timeout begin from zero.
	 */
	private void toNextState() {
		state = nextState;
		isChange = false;
		count_state = 0;
	}

	/** 口型 */
	private int kindMouth;
	private int count_mouth;

	/**
	 * Truncates the float hp; for example, 12.9 reads as 12.
	 */
	public int getHp() {
		return (int) hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	/**
	 * 0：正常1：脸鼓2：白眼
	 */
	public void mouth(int kind) {
		// Kind 1 lasts 10 ticks, then logic() resets it to 0. Kind 2 has no timer and stays until
		// mouth(1) replaces it. Any other kind changes nothing.
		if (kind == 1) {
			count_mouth = 10;
			kindMouth = 1;
		} else {
			if (kind == 2) {
				kindMouth = 2;
				count_mouth = 0;
			}
		}
	}

	private Soot[] soots;
	private ArrayList<Float> addHps;

	/**
	 * One game tick, skipped when run.isEnd is 2. Triggers and transitions come first, then the
	 * per-state animation, drain and one queued heal. Then comes the death check, which arms
	 * toDead for the next tick, then arm poses, and last the bullet and sheJi handling.
	 */
	public void logic() {
		if (run.isEnd != 2) {
			fenShen();
			for (int i = 0; i < soots.length; i++) {
				soots[i].logic();
			}

			if (count_mouth > 0) {
				count_mouth--;
				if (count_mouth == 0) {
					kindMouth = 0;
				}
			}
			// During a transition the trigger delays stay armed and wait.
			if (isChange) {
				change();
			} else {
				if (count_dead > 0) {
					count_dead--;
					if (count_dead == 0) {
						// Skipped only when both state and nextState are already dead.
						if (state != PublicData.STATE_RABBIT_DEDA || nextState != PublicData.STATE_RABBIT_DEDA) {
							tdDead();
						}
					}
				} else {
					// These triggers run only while hp is above 0. If several expire in one tick,
					// each td* runs in turn, and the last one's nextState and frames win: angry
					// over vomit over hunger over common.
					if (hp > 0) {
						if (state != PublicData.STATE_RABBIT_DEDA || nextState != PublicData.STATE_RABBIT_DEDA) {
							if (count_common > 0) {

								count_common--;
								if (count_common == 0) {
									tdCommon();
								}
							}

							if (count_hunger > 0) {

								count_hunger--;
								if (count_hunger == 0) {
									tdHunger();
								}
							}

							if (count_vomit > 0) {
								count_vomit--;
								if (count_vomit == 0) {
									tdVomit();
								}
							}

							if (count_angry > 0) {
								count_angry--;
								if (count_angry == 0) {
									tdAngry();
								}
							}
						}
					}
				}

				switch (state) {
				case PublicData.STATE_RABBIT_COMMON:
					// isAct flips on every fifth tick.
					count_act++;
					if (count_act % 5 == 0) {
						isAct = !isAct;
					}

					// At or below a fifth of RABBIT_HP, a common rabbit is sent to hunger. The
					// hunger branch below returns it to common once hp rises above that line.
					if (hp > 0) {
						if (hp <= GameParam.RABBIT_HP / 5) {
							toHunger();
						}
					}

					break;
				case PublicData.STATE_RABBIT_DEDA:

					break;
				case PublicData.STATE_RABBIT_VOMIT:
					// vomitIndex steps every 3 ticks up to 6. From tick vomit_time on, toCommon is
					// armed again each tick until the change happens.
					count_state++;

					if (count_state % 3 == 0) {
						if (vomitIndex < 6) {
							vomitIndex++;
						}
					}

					if (count_state >= vomit_time) {
						toCommon();
					}
					break;
				case PublicData.STATE_RABBIT_ANGRY:
					// gasIndex advances every second tick and wraps at 8; angry ends after
					// angry_time ticks.
					count_state++;
					if (count_state % 2 == 0) {
						gasIndex++;
						if (gasIndex >= 8) {
							gasIndex = 0;
						}
					}
					if (count_state >= angry_time) {
						toCommon();
					}
					break;
				case PublicData.STATE_RABBIT_HUNGER:
					// After 5 idle ticks, dribbleIndex advances on even ticks. Once it passes 4 it
					// wraps and count_state restarts, which leaves a pause between drools.
					count_state++;
					if (count_state > 5) {
						if (count_state % 2 == 0) {
							dribbleIndex++;
							if (dribbleIndex > 4) {
								dribbleIndex = 0;
								count_state = 0;
							}
						}
					}

					if (hp > GameParam.RABBIT_HP / 5) {
						toCommon();
					}
					break;
				}
			}
			count++;
			// At ticks 1499, 2999 and so on, drain steps up through hunger[15..24], whatever the
			// grade. After ten steps it stays at hunger[24].
			if (count % 1500 == 1499) {
				if (hungerIndex < 10) {
					hungerIndex++;
					consume = hunger[hungerIndex + 14];
				}
			}
			// Queued heals apply one per tick, oldest first.
			if (addHps.size() > 0) {
				addHp(addHps.get(0));
				addHps.remove(0);
			}
			// No drain during the first 250 ticks, or once run has ended or been won; hp floors at
			// 0.
			if (count > 250) {
				if (!(run.isEnd() || run.isWin())) {
					hp -= consume;
					if (hp <= 0) {
						hp = 0;
					}
				}
				if (hp > 0) {
					if (count % 30 == 0) {
						if (hp_clarity > 0) {
							hp_clarity--;
						}
					}
				}
			}
			// Fades hp_clarity by 3 each tick on top of the slow decay above.
			if (hp_clarity > 0) {
				hp_clarity -= 3;
				if (hp_clarity < 0) {
					hp_clarity = 0;
				}
			}
			// Arms the one-tick death delay unless the rabbit is already fully dead.
			if (hp <= 0) {
				if (state != PublicData.STATE_RABBIT_DEDA || nextState != PublicData.STATE_RABBIT_DEDA) {
					toDead();
				}
			}

			// A waiting bullet keeps both arms at the 20-degree holding pose.
			if (bullet_ready != null) {
				if (bullet_ready.getState() == PublicData.STATE_BULLET_WAIT) {
					angleRight = 20;
					angleLeft = -20;
				}
			}
			// On the first countdown tick, a shot angle below PI/3 sets right 20 and left -50,
			// above 2*PI/3 sets right 50 and left -20, and between them sets 50 and -50. The next
			// tick holds 20 and -20, and then both arms rest at 0.
			if (count_arm > 0) {
				count_arm--;
				if (count_arm == 2) {
					if (degree_temp < Math.PI / 3) {
						angleRight = 20;
						angleLeft = -50;
					} else if (degree_temp > 2 * Math.PI / 3) {
						angleRight = 50;
						angleLeft = -20;
					} else {
						angleRight = 50;
						angleLeft = -50;
					}
				} else if (count_arm == 1) {
					angleRight = 20;
					angleLeft = -20;
				} else if (count_arm == 0) {
					angleRight = 0;
					angleLeft = 0;
				}
			}

			count_bulletShoot++;
			// Outside sheJi, a living rabbit with no bullet takes the first hidden bullet of
			// BULLET_BASIC_KIND from run.allBullets. A dead rabbit hides and drops its bullet.
			if (count_sheJi <= 0) {
				if (state != PublicData.STATE_RABBIT_DEDA) {
					if (bullet_ready == null) {
						for (int i = 0; i < run.allBullets.size(); i++) {
							if (!run.allBullets.get(i).isVisible()) {
								if (run.allBullets.get(i).getKind() == GameParam.BULLET_BASIC_KIND) {
									run.allBullets.get(i).fetchOut();
									bullet_ready = run.allBullets.get(i);
									break;
								}
							}
						}
					}
				} else {
					if (bullet_ready != null) {
						bullet_ready.setVisible(false);
						bullet_ready = null;
					}
				}
			} else {
				count_sheJi--;
				// After 15 ticks (count_sheJi 125 with popTime 140), the rabbit is made angry for
				// the remaining 125 ticks and a cue is shown. canSheJi starts accepting taps from
				// that same tick.
				if (count_sheJi == popTime - 15) {
					toAngry(count_sheJi);
					run.cue.kindInit(3);
				}
				// The pose advances one step per tick up to 15. From step 4 the gun turns 60
				// degrees further each tick, and sound 29 plays on step 15.
				if (sheJiIndex < 15) {
					sheJiIndex++;
					if (sheJiIndex == 15) {
						MyMusic.startEffect(29);
					}
					if (sheJiIndex > 3) {
						sheJiDegree -= 60;
					}
				}
				// No bullet is held during sheJi.
				if (bullet_ready != null) {
					bullet_ready.setVisible(false);
					bullet_ready = null;
				}
				if (count_pop > 0) {
					count_pop--;
				}
			}
		}
	}

	/**
	 * Needs both zero hp and the finished dead state, so it stays false during the transition into
	 * death.
	 */
	public boolean isDead() {
		if (hp <= 0 && state == PublicData.STATE_RABBIT_DEDA) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSheJi() {
		if (count_sheJi > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Blocks hits during the first 15 ticks of the phase, while count_sheJi is still above popTime
	 * - 15.
	 */
	private boolean canSheJi() {
		if (count_sheJi > popTime - 15) {
			return false;
		}
		return true;
	}

	public boolean isFenShen() {
		if (count_fenShen > 0) {
			return true;
		}
		return false;
	}

	public int getHp_clarity() {
		return hp_clarity;
	}

	public void setHp_clarity(int hp_clarity) {
		this.hp_clarity = hp_clarity;
	}

	/**
	 * Does nothing unless the radish can be eaten. A clean radish sets its kind's bit in
	 * GameParam.EAT, puffs the cheeks and may show score words; an unclean one starts vomiting.
	 */
	private void eatRadish(Radish radish) {
		if (!radish.isEat()) {
			return;
		}
		radish.eatOff();
		if (radish.isClean()) {
			GameParam.EAT |= 1 << radish.getKind();
			if (run.dungs != null) {
				for (int i = 0, len = run.dungs.length; i < len; i++) {
					if (run.dungs[i].isVisible()) {
						// A visible dung below y 500 on the same side of x 240 as the radish shows
						// the YJWX word once.
						float fx = run.dungs[i].getPositionRectF().centerX();
						if (run.dungs[i].getPositionRectF().centerY() > 500) {
							if (fx > 240 && radish.getRefPixelX() > 240 || fx < 240 && radish.getRefPixelX() < 240) {
								run.showWord(PublicData.KIND_SCORE_YJWX);
								break;
							}
						}
					}
				}
			}
			mouth(1);
			// The LWBL word shows once three visible birds are standing or jumping.
			int s = 0;
			for (int i = 0, len = run.birds.length; i < len; i++) {
				if (run.birds[i].isVisible()) {
					if (run.birds[i].getState() == PublicData.STATE_BIRD_STAND || run.birds[i].getState() == PublicData.STATE_BIRD_JUMP) {
						s++;
						if (s == 3) {
							run.showWord(PublicData.KIND_SCORE_LWBL);
							break;
						}
					}
				}
			}
			MyMusic.startEffect(1);
		} else {
			toVomit();
			MyMusic.startEffect(32);
		}
		// Clean and unclean radishes both queue their hp value, and logic() applies it one per
		// tick.
		addHps.add(radish.getHp());
	}

	/**
	 * Caps the gain at the room left below RABBIT_HP: with RABBIT_HP 100 and hp 90, an addHp of 25
	 * adds 10. A positive amount never revives a rabbit at 0. A negative amount is applied in
	 * full, floors at 0 and then drops the held bullet.
	 */
	private void addHp(float addHp) {
		// 加血数额
		float hp_t = GameParam.RABBIT_HP - hp;
		if (hp_t > addHp) {
			hp_t = addHp;
		}
		if (addHp > 0 && hp <= 0) {

		} else {
			hp += hp_t;
			if (hp <= 0) {
				hp = 0;
				if (bullet_ready != null) {
					bullet_ready.setVisible(false);
					bullet_ready = null;
				}
			}
			if (hp_t > 0) {
				hp_clarity += hp_t;
			}
		}
	}

	/**
	 * hp as a fraction of RABBIT_HP; for example, hp at a fifth of RABBIT_HP gives 0.2.
	 */
	public float getHpScale() {
		return hp / GameParam.RABBIT_HP;
	}

	/**
	 * 清空手上拿着的子弹
	 */
	public void cleanHand() {
		// Releases the held bullet through chuck(). Outside sheJi, logic() fetches a new one on a
		// later tick.
		if (bullet_ready != null) {
			bullet_ready.chuck();
			bullet_ready = null;
		}
	}
}
