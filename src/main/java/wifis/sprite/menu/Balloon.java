/*
 * Menu balloon tied by a string to a fixed hang point and tilted by half its angle from vertical,
 * optionally carrying a shop goods icon with a price. setBalloon places it and picks its goods
 * from the shared GameParam.GOODS states. logic runs a rest, sway and rebound state machine that
 * moves the sprite and its touch box together. Callers draw it through the four-argument draw with
 * an offset. setPositionBalloon and startRebound let a drag move the balloon and send it back to
 * its origin.
 */
package wifis.sprite.menu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMath;
import wifis.util.PublicData;
import wifis.util.TouchList;

public class Balloon extends MySprite {
	private RectF touch;
	private int shopNum = 7;
	private float degree, hangX = 235, hangY = 578, touchRight, touchBottom,
			y_step_r, touch_height, time_r;
	private float originX, originY, touchLeft, x_step_r, touch_width, stepX,
			touchTop;
	private int colorKind, moveState, travelled, frequency, len;

	private float iconX, iconY;
	private boolean isHaveGoods;
	private boolean isMove;

	public Balloon() {
		defineReferencePixel(43, 106);
		touch = new RectF();
		frequency = GameParam.random(3, 4);
		len = GameParam.random(5, 10);
		setState(PublicData.BALLOON_STATE_REST);
		init();

	}

	@Override
	public void init() {
		x_step_r = 0;
		y_step_r = 0;
		isHaveGoods = false;
		
		if(GameParam.saveNose>0){
			hangX = 248;
			hangY = 610;
		}

	}

	public void setBalloon(int kind, int colorKind, float px, float py) {
		this.colorKind = colorKind;
		setKind(kind);
		originX = px;
		originY = py;
		setRefPixelPosition(originX, originY);
		// degree is half of (90 minus the MyMath.angle result from the hang point to the ref
		// pixel, in degrees). draw applies it as a rotation around the ref pixel.
		degree = (float) (90 - Math.toDegrees(MyMath.angle(hangX, hangY,
				getRefPixelX(), getRefPixelY()))) / 2;
		// The touch box is 66 wide and 74 tall above the ref pixel, centred at 50*tan(degree) so
		// it follows the tilted body. For example, degree 10 gives t ≈ 8.8, so the box runs from
		// -24.2 to 41.8.
		float t = (float) (50 * Math.tan(Math.toRadians(degree)));
		touchLeft = t - 33;
		touchRight = t + 33;
		touchTop = -94;
		touchBottom = -20;
		touch.set(getRefPixelX() + touchLeft, getRefPixelY() + touchTop,
				getRefPixelX() + touchRight, getRefPixelY() + touchBottom);
		// Width and height are kept so logic and setPositionBalloon can rebuild the box from a new
		// left and top.
		touch_width = touch.width();
		touch_height = touch.height();
		// Only kinds 0 to 8 look for goods here. Kind 2 also needs EVOLVE >= 10 when CLIPNUM is 2,
		// or EVOLVE >= 20 when CLIPNUM is 1.
		if (kind <= 8) {
			if (kind == 2) {
				if (GameParam.CLIPNUM == 2) {
					if (GameParam.EVOLVE >= 10) {
						if (GameParam.GOODS[kind] == 1) {
							setGoods(kind);
						} else {
							nextBuy();
						}
					}
				} else if (GameParam.CLIPNUM != 1 || GameParam.EVOLVE >= 20) {
					if (GameParam.GOODS[kind] == 1) {
						setGoods(kind);
					} else {
						nextBuy();
					}
				}
			} else {
				if (GameParam.GOODS[kind] == 1) {
					setGoods(kind);
				} else {
					nextBuy();
				}
			}
		}
	}

	private void setGoods(int kind) {
		setKind(kind);
		// An icon shows only for a kind whose GOODS state is 1. Kind 0 also needs MAOMAOCHONG <=
		// 0, kind 1 needs SAN <= 0, and kinds above 15 never show.
		if (GameParam.GOODS[getKind()] == 1
				&& ((GameParam.MAOMAOCHONG <= 0 && kind == 0)
				|| (GameParam.SAN <= 0 && kind == 1)
				|| (kind > 1 && kind <= 15))) {
			isHaveGoods = true;
			// Centres the icon on the point (45, 50) of the balloon bitmap.
			iconX = 45 - BitmapList.icons[kind].getWidth() / 2;
			iconY = 50 - BitmapList.icons[kind].getHeight() / 2;
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {

	}

	public void draw(Canvas canvas, Paint paint, float px, float py) {
		
		// Both the pivot and the bitmap get the offset, so the balloon tilts about its shifted ref
		// pixel. The string is drawn after the matrix reset, so it is not rotated.
		GameParam.matrix.setRotate(degree, getRefPixelX() + px, getRefPixelY()
				+ py);
		canvas.setMatrix(GameParam.matrix);
		canvas.drawBitmap(BitmapList.menu_balloon[colorKind], getX() + px,
				getY() + py, paint);
		if (isHaveGoods)
			canvas.drawBitmap(BitmapList.icons[getKind()], getX()
					+ iconX + px, getY() + iconY + py, paint);
		canvas.setMatrix(null);

		// This changes the shared paint's colour; only its alpha is put back to 255 afterwards.
		paint.setARGB(150, 85, 100, 74);
		canvas.drawLine(getRefPixelX() + px, getRefPixelY() + py, hangX + px,
				hangY + py, paint);
		paint.setAlpha(255);
		

	}

	@Override
	public void logic() {
		if (getState() == PublicData.BALLOON_STATE_REST) {
			// When GameParam.random(5) returns 0, a sway starts with a fresh period and amplitude.
			if (GameParam.random(5) == 0) {
				setState(PublicData.BALLOON_STATE_SWAY);
				frequency = GameParam.random(3, 4);
				len = GameParam.random(10, 20);
				setCount_time(0);
				moveState = 0;
				travelled = 0;
				stepX = 1;
			}
		}
		if (getState() == PublicData.BALLOON_STATE_SWAY) {
			// Sway moves one pixel every frequency ticks: right len, left 2*len, then right len,
			// ending where it began (len 12 takes 48 steps). The ref pixel is then reset to the
			// origin.
			if (getCount_time() % frequency == 0) {
				if (moveState == 0) {
					move(stepX, 0);
					touch.offset(stepX, 0);
					travelled += stepX;
					if (travelled >= len) {
						moveState++;
						travelled = 0;
						stepX = -1;
					}
				} else if (moveState == 1) {
					move(stepX, 0);
					touch.offset(stepX, 0);
					travelled += stepX;
					if (travelled <= -len * 2) {
						moveState++;
						travelled = 0;
						stepX = 1;
					}
				} else if (moveState == 2) {
					move(stepX, 0);
					touch.offset(stepX, 0);
					travelled += stepX;
					if (travelled >= len) {
						moveState = 0;
						setRefPixelPosition(originX, originY);
						travelled = 0;
						stepX = 1;
						setState(PublicData.BALLOON_STATE_REST);
					}
				}
			}
		}

		// Rebound moves along the unit step set by startRebound for time_r calls. It then snaps to
		// the origin through setPositionBalloon, which sets TOUCH, before REST replaces it.
		if (getState() == PublicData.BALLOON_STATE_REBOUND) {
			move(x_step_r, y_step_r);
			touch.offset(x_step_r, y_step_r);
			time_r--;
			if (time_r <= 0) {
				setPositionBalloon(originX, originY);
				setState(PublicData.BALLOON_STATE_REST);
			}
		}
		// Rebuilds the box from its current left and top with the saved size.
		touch.set(touch.left, touch.top, touch.left + touch_width, touch.top
				+ touch_height);
		timeGrowth();
	}

	public boolean isHaveGoods() {
		return isHaveGoods;
	}

	public void setHaveGoods(boolean isHaveGoods) {
		this.isHaveGoods = isHaveGoods;
	}

	/**
	 * 获取下一个物品
	 * 
	 * @param nextKind
	 */
	private void nextKind(int nextKind) {
		// Only when the current goods is 1 and the next is 0 does the current become 2 and the
		// next 1.
		if (GameParam.GOODS[getKind()] == 1 && GameParam.GOODS[nextKind] == 0) {
			GameParam.GOODS[getKind()] = 2;
			GameParam.GOODS[nextKind] = 1;
		}
		setGoods(nextKind);
	}

	private void noNext() {
		if (GameParam.GOODS[getKind()] == 1)
			GameParam.GOODS[getKind()] = 2;
		setHaveGoods(false);
	}

	/**
	 * 判断下一个物品
	 */
	public void nextBuy() {
		// Kinds 0 and 1 only hide the icon. Kind 2 is retired only when CLIPNUM <= 0. Every other
		// kind is retired through noNext.
		switch (getKind()) {
		case 0:
			setHaveGoods(false);
			break;
		case 1:
			setHaveGoods(false);
			break;
		case 2:
			if (GameParam.CLIPNUM <= 0)
				noNext();
			break;
		case 3:
			noNext();
			break;
		case 4:
			noNext();
			break;
		case 5:
			noNext();
			break;
		case 6:
			noNext();
			break;
		case 7:
			noNext();
			break;
		case 8:
			noNext();
			break;
		case 9:
			noNext();
			break;
		case 10:
			noNext();
			break;
		case 11:
			noNext();
			break;
		case 12:
			noNext();
			break;
		case 13:
			noNext();
			break;
		case 14:
			noNext();
			break;
		case 15:
			noNext();
			break;
		default:
			noNext();
			break;
		}
	}

	public int getPrice() {
		int price = -1;
		if (isHaveGoods) {
			int k = getKind();
			// Kind 2 costs ten times its VALUE while CLIPNUM is 1. A result of -1 means there is
			// nothing to sell.
			if (k == 2 && GameParam.CLIPNUM == 1) {
				price = GameParam.VALUE[k] * 10;
			} else {
				price = GameParam.VALUE[k];
			}
		}
		return price;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return TouchList.contain(touch, event.getX(), event.getY());
	}

	/**
	 * 重置气球位置
	 */
	public void setPositionBalloon(float px, float py) {
		// The ref pixel may go no lower than 6 above GROUND_HEIGHT. The touch box is rebuilt from
		// the stored offsets so it follows the new spot.
		if (py > GameParam.GROUND_HEIGHT - 6)
			py = GameParam.GROUND_HEIGHT - 6;
		setRefPixelPosition(px, py);
		float l = getRefPixelX() + touchLeft, t = getRefPixelY() + touchTop;
		touch.set(l, t, l + touch_width, t + touch_height);
		setState(PublicData.BALLOON_STATE_TOUCH);
	}

	/**
	 * 弹回
	 */
	public void startRebound() {
		setState(PublicData.BALLOON_STATE_REBOUND);
		// The way back is one unit per call. For example, 30 right and 40 down of the origin gives
		// m 50, with steps -0.6 and -0.8 over 50 calls.
		float x = getRefPixelX() - originX, y = getRefPixelY() - originY;
		float m = (float) Math.sqrt(x * x + y * y);
		time_r = m;
		x_step_r = -x / m;
		y_step_r = -y / m;
	}
}
