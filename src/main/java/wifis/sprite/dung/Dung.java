/*
 * Drops a bird's dung that falls under gravity and soils radishes. logic runs a small state
 * machine: in state 0 it falls and tests the radishs array, in state 1 it rests on the ground with
 * cycling smoke and still tests radishes, and in state 2 it drags a hit radish down until past y
 * 634. setKind picks yellow or green frames and boxes, and draw shows the frame and smoke indexes
 * that logic sets.
 */
package wifis.sprite.dung;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.sprite.MySprite;
import wifis.sprite.radish.Radish;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.PublicData;

/**
 * 小鸟的大便弹
 * 
 */
public class Dung extends MySprite {

	/*** 黄色大便的图片切割 ***/
	private static Rect[] cutRectY = { new Rect(0, 0, 33, 50),
			new Rect(33, 0, 33 + 33, 50), new Rect(33 + 33, 0, 33 + 33 + 33, 50) };
	/*** 绿色大便的图片切割 ***/
	private static Rect[] cutRectG = { new Rect(0, 0, 42, 49),
			new Rect(42, 0, 42 + 42, 49), new Rect(42 + 42, 0, 42 + 42 + 42, 49) };
	/*** 白气的图片切割 ***/
	private static Rect[] cutRectSmoke = { new Rect(0, 0, 30, 51),
			new Rect(30, 0, 30 + 30, 51), new Rect(30 + 30, 0, 30 + 30 + 30, 51) };

	/** x、y方向速度 **/
	private float x_step, y_step;

	/*** 大便位置的左右限制 ***/
	private float shit_left = 122, shit_right = 356;

	/**** 图片固定位置 ***/
	private RectF posirfY = new RectF(0, 0, 33, 50);
	private RectF posirfG = new RectF(0, 0, 42, 49);

	/**** 图片索引 ***/
	private int index, smokeIndex;

	/**
	 * Set only when a green dung hits a radish in state 0. State 2 then moves it along with this
	 * sprite.
	 */
	private Radish radish;
	
	public SRun run;

	public Dung(SRun run) {
		super();
		this.run=run;
		this.defineCollisionRectangle(5, 1, 26, 20);
	}

	@Override
	public void setKind(int kind) {
		super.setKind(kind);
		if (kind == PublicData.KIND_DUNG_Y) {
			setPositionRectF(posirfY);
			defineReferencePixel(17, 25);
			defineCollisionRectangle(5, 1, 26, 20);
			setPositionRectF_2(new RectF(2, -46, 32, 5));
		} else {
			setPositionRectF(posirfG);
			defineReferencePixel(22, 25);
			defineCollisionRectangle(8, 2, 35, 25);
			setPositionRectF_2(new RectF(7, -46, 37, 5));
		}
	}

	@Override
	public void init() {
		this.setVisible(true);
		this.setCount_time(0);// 时间归零
		y_step = 0;
		index = 0;
		// x_step and smokeIndex are not reset here. Because init zeroes y_step, calling setStep
		// before init would lose the vertical speed.
		setState(0);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			if (getKind() == PublicData.KIND_DUNG_Y)
				canvas.drawBitmap(BitmapList.bird_dung_y, cutRectY[index],
						getPositionRectF(), paint);
			else
				canvas.drawBitmap(BitmapList.bird_dung_g, cutRectG[index],
						getPositionRectF(), paint);
			if (getState() == 1)// 画白气
				canvas.drawBitmap(BitmapList.bird_dung_s,
						cutRectSmoke[smokeIndex], getPositionRectF_2(), paint);
		}
	}

	@Override
	public void logic() {
		if (this.isVisible()) {
			timeGrowth();
			if (getState() == 0) {// 正在飞行中
				// The first radish that can be polluted and overlaps is handled, and the method
				// returns at once.
				for (int i = 0, len = run.radishs.length; i < len; i++) {
					if (run.radishs[i].canPollute()
							&& collidesWith(run.radishs[i])) {
						// A green dung does not vanish on a hit. It marks the radish, reports side
						// 0 or 1 depending on whether its x is left of 240, and switches to state
						// 2 to fall with the radish.
						if (getKind() == PublicData.KIND_DUNG_G) {
							run.radishs[i].polluteForBig();
							if (getRefPixelX() < 240)
								run.pollute(0);
							else
								run.pollute(1);
							this.radish = run.radishs[i];
							this.index = 1;
							setState(2);
							return;
						} else {
							run.radishs[i].pollute(this.getKind());
							this.setVisible(false);
							return;
						}
					}
				}
				// The y speed grows by 0.5 after each move, so starting from 0 the drops per tick
				// are 0, 0.5, 1.0 and so on.
				this.move(x_step, y_step);
				y_step += 0.5;
				if (getRefPixelY() > GameParam.GROUND_HEIGHT) {
					this.setRefPixelPosition(getRefPixelX(),
							GameParam.GROUND_HEIGHT);
					setState(1);
					index = 1;// 落地的大便可以冒白气
					return;
				}
			} else if (getState() == 1) {
				// The smoke frame advances when the counter is a multiple of 5, cycling 0, 1, 2,
				// 0.
				if (getCount_time() % 5 == 0) {
					smokeIndex++;
					if (smokeIndex > 2)
						smokeIndex = 0;
				}
				for (int i = 0, len = run.radishs.length; i < len; i++) {
					if (run.radishs[i].canPollute()
							&& collidesWith(run.radishs[i])) {
						// Here pollute runs for both kinds before the green-only calls, whereas in
						// state 0 a green dung skips pollute.
						run.radishs[i].pollute(this.getKind());
						this.setVisible(false);
						if (getKind() == PublicData.KIND_DUNG_G) {
							run.radishs[i].polluteForBig();
							if (getRefPixelX() < 240)
								run.pollute(0);
							else
								run.pollute(1);
						}
						return;
					}
				}
			} else if (getState() == 2) {// 大便命中萝卜
				radish.move(x_step, y_step);
				this.move(x_step, y_step);
				y_step += 0.5;
				if (getRefPixelY() > 634) {
					radish.pollute(this.getKind());
					this.setVisible(false);
					return;
				}
			}
		}
		// This runs every tick, even when invisible. It clamps x to 122..356 and stops sideways
		// drift, so for example an x of 400 becomes 356 with x_step set to 0.
		if (getRefPixelX() < shit_left) {
			this.setRefPixelPosition(shit_left, getRefPixelY());
			x_step = 0;
		} else if (getRefPixelX() > shit_right) {
			this.setRefPixelPosition(shit_right, getRefPixelY());
			x_step = 0;
		}
	}

	public void setStep(float xs, float ys) {
		this.x_step = xs;
		this.y_step = ys;
	}

}
