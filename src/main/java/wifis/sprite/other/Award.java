/*
 * A pop-up reward card that zooms in, waits for the player to tap its button area, then grants the
 * reward, saves it and zooms out. initAward first picks a shop bitmap index from the sort and
 * kind, then calls init. Each tick, logic steps a state machine: 0 grow, 1 wait, 2 grant and save,
 * 3 shrink and hide. onTouchEvent moves the card from state 1 to state 2.
 */
package wifis.sprite.other;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import wifis.sprite.Card;
import wifis.sprite.MySprite;
import wifis.sprite.skill.SkillCard;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.PublicData;
import wifis.util.TouchList;

public class Award extends MySprite {
	private Bitmap show;
	private byte sort;
	private byte sort_kind;
	/**
	 * Tap area checked in state 1; its left and top edges match the frame bitmap drawn at (52,
	 * 380).
	 */
	private RectF touch = new RectF(52, 379, 52 + 365, 379 + 154);
	/**
	 * Zoom factor used by draw. It starts at 0.1, grows to 1 in state 0 and shrinks in state 3.
	 */
	private float scale;
	private byte state;
	private boolean isTouchDown;

	/**
	 * If the item is already owned, the method returns before init, so the sprite keeps its
	 * previous visibility and no card appears. The radish branches raise RADISH_KIND_NUM here,
	 * before the player taps. The limits are 1 for the green kind and 2 for the red kind.
	 */
	public void initAward(byte sort, byte kind) {
		this.sort = sort;
		this.sort_kind = kind;
		if (sort == PublicData.SORT_BULLET) {
			this.setKind(Card.getGoodsKind(kind));
		} else if (sort == PublicData.SORT_SKILL) {
			this.setKind(SkillCard.getGoodsKind(kind));
		} else if (sort == PublicData.SORT_GOODS) {
			if (kind == PublicData.KIND_SHOP_DANJIA) {
				this.setKind(6);
			} else if (kind == PublicData.KIND_JINYUMAO) {
				if (GameParam.JINYUMAO > 0) {
					return;
				}
				this.setKind(20);
			} else if (kind == PublicData.KIND_HUANGGUAN) {
				if (GameParam.HUANGGUAN > 0) {
					return;
				}
				this.setKind(21);
			} else if (kind == PublicData.KIND_RADISH_G) {
				if (GameParam.RADISH_KIND_NUM < 1) {
					GameParam.RADISH_KIND_NUM++;
					this.setKind(32);
				} else {
					return;
				}
			} else if (kind == PublicData.KIND_RADISH_R) {
				if (GameParam.RADISH_KIND_NUM < 2) {
					GameParam.RADISH_KIND_NUM++;
					this.setKind(33);
				} else {
					return;
				}
			}
		} else if (sort == PublicData.SORT_SAVE) {
			if (GameParam.saveNose > 0) {
				return;
			}
			this.setKind(22);
		} else if (sort == PublicData.SORT_UNLOCK) {

			if (kind == 0) {
				if (GameParam.SPE_WJ > 0) {
					return;
				}
				setKind(34);
			} else if (kind == 1) {
				if (GameParam.SPE_WQ > 0) {
					return;
				}
				setKind(35);
			} else if (kind == 2) {
				if (GameParam.SPE_SJ > 0) {
					return;
				}
				setKind(36);
			}
		}

		show = BitmapList.shops[this.getKind()];
		this.init();
	}

	@Override
	public void init() {
		setVisible(true);
		state = 0;
		scale = 0.1f;
		isTouchDown = false;
		this.setCount_time(0);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			// Scales every layer about (226, 458) so that the whole card zooms as one unit.
			GameParam.matrix.setScale(scale, scale, 226, 458);
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.award_clew[0], 52, 380, paint);
			// The label bitmap is chosen by sort, offset by one, so sort values index award_clew
			// directly.
			canvas.drawBitmap(BitmapList.award_clew[sort + 1], 168, 382, paint);
			if (isTouchDown) {
				canvas.drawBitmap(BitmapList.award_clew[6], 209, 508, paint);
			}
			canvas.drawBitmap(show, 85, 411, paint);
			canvas.setMatrix(null);
		}
	}

	@Override
	public void logic() {
		if (isVisible()) {
			this.timeGrowth();
			switch (state) {
			case 0:
				// Growth adds 0.1 per tick and clamps to 1. It takes one extra tick at exactly 1
				// before the state moves to 1.
				if (scale >= 1) {
					state++;
				} else {
					scale = scale + 0.1f;
					if (scale >= 1) {
						scale = 1;
					}
				}
				break;
			case 1:
				break;
			case 2:
				// Runs for a single tick, because state++ follows. Each goods branch checks its
				// own cap again: at most 6 for the magazine, and one each for the two one-off
				// items.
				if (sort == PublicData.SORT_BULLET) {
					GameParam.addBullet(sort_kind);
				} else if (sort == PublicData.SORT_SKILL) {
					GameParam.addSkill(sort_kind);
				} else if (sort == PublicData.SORT_GOODS) {

					if (this.getKind() == 6) {
						if (GameParam.MAGAZINE < 6) {
							GameParam.MAGAZINE += 1;
						}
					} else if (this.getKind() == 20) {
						if (GameParam.JINYUMAO <= 0) {
							GameParam.COIN += 5000;
							GameParam.JINYUMAO++;
						}
					} else if (this.getKind() == 21) {
						if (GameParam.HUANGGUAN <= 0) {
							GameParam.HUANGGUAN++;
						}
					}
				} else if (sort == PublicData.SORT_SAVE) {
					if (GameParam.saveNose == 0) {
						GameParam.saveNose = 1;
					}
				} else if (sort == PublicData.SORT_UNLOCK) {
					if (this.getKind() == 34) {
						GameParam.SPE_WJ++;
					} else if (this.getKind() == 35) {
						GameParam.SPE_WQ++;
					} else if (this.getKind() == 36) {
						GameParam.SPE_SJ++;
					}
				}
				// Persists the updated GameParam counters before the card starts to shrink.
				GameParam.write();
				state++;
				break;
			case 3:
				scale = scale - 0.1f;
				// Hides the card once the scale falls to 0.2, so it never draws at zero size.
				if (scale <= 0.2f) {
					setVisible(false);
				}
				break;
			default:
				break;
			}
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Taps are accepted only after the zoom-in finishes. Returning false leaves the event
			// to other handlers.
			if (state == 1)
				if (TouchList.contain(touch, event.getX(), event.getY())) {
					isTouchDown = true;
					state++;
				}
		}
		return false;
	}

}
