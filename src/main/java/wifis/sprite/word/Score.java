/*
 * Animates a score award for one kind. init() loads that kind's label image and its points, then
 * logic() zooms the label in while fading it in. After the label phase it switches to showing the
 * digits, which rise 5 px per frame and fade out. The points are added to GameParam.SCORE_NOW only
 * when the digits have fully faded, and then the sprite hides.
 */
package wifis.sprite.word;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyNum;
import wifis.util.PublicData;

/**
 * 分数的动画刷新
 * 
 */
public class Score extends MySprite {
	private int score;
	private int width;// 载入的score图片宽
	private float x_num;// 分数数字的横向偏移
	private int clean;
	private float scale;
	/**
	 * Stores the reference Y from the first init(), so every later init() restarts at that height
	 * instead of where the last rise ended.
	 */
	private float x_init = -1;

	/* 渲染颜料对象 */
	private Paint scorePaint = new Paint();

	@Override
	public void init() {
		width = BitmapList.word_score[getKind()].getWidth();
		defineReferencePixel(width, 5);
		score = GameParam.SCORE[getKind()];
		// Centres the digits under the label, allowing 9 px per digit: a 100 px label with a
		// 3-digit score gives (100 - 27) / 2 = 36.
		x_num = (width - MyNum.numLength(score) * 9) / 2;
		setState(PublicData.STATE_SCORE_WORD);
		scale = 0.01f;// 使其从0开始渐大
		clean = 0;
		scorePaint.setAlpha(clean);
		if (x_init < 0) {
			x_init = getRefPixelY();
		}
		setRefPixelPosition(477, x_init);
		setCount_time(0);
		setVisible(true);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isVisible()) {
			if (getState() == PublicData.STATE_SCORE_WORD) {
				GameParam.matrix.setScale(scale, scale, getRefPixelX(),
						getRefPixelY());
				canvas.setMatrix(GameParam.matrix);
				canvas.drawBitmap(BitmapList.word_score[getKind()], getX(),
						getY(), scorePaint);
				canvas.setMatrix(null);
			} else if (getState() == PublicData.STATE_SCORE_NUM) {
				MyNum.drawNum2(score, canvas, scorePaint, getX() + x_num, getY());
			}
		}
	}

	@Override
	public void logic() {
		if (isVisible()) {
			if (getState() == PublicData.STATE_SCORE_WORD) {// 放大出现
				timeGrowth();
				// Alpha reaches 255 after about six frames, so the count_time limit of 30 decides
				// the switch; the label holds full size until then.
				if (clean >= 255 && getCount_time() >= 30) {// 如果这个是全显示则进行状态切换
					setState(PublicData.STATE_SCORE_NUM);
					setCount_time(0);
				} else {
					// While count_time is below 7 the scale grows by 0.4 from 0.01, capped at 2.0.
					// From 7 to 10 it shrinks by 0.3 down to 1.0.
					if (getCount_time() < 7) {
						scale += 0.4f;
						if (scale > 2.0f) {
							scale = 2.0f;
						}
					} else if (getCount_time() < 11) {// 缩小
						scale -= 0.3f;
						if (scale < 1.0f) {
							scale = 1.0f;
						}
					}
					clean += 50;
					if (clean > 255) {
						clean = 255;
					}
					scorePaint.setAlpha(clean);
				}
			} else if (getState() == PublicData.STATE_SCORE_NUM) {// 移动
				timeGrowth();
				setY(getY() - 5);
				// After 5 counted frames alpha falls by 100 per step: 255, 155, 55. The next step
				// goes below 0, which credits the points and hides the sprite.
				if (getCount_time() > 5) {// 开始消失
					clean -= 100;
					if (clean < 0) {
						clean = 0;
						GameParam.SCORE_NOW += score;
						setVisible(false);
					} else {
						scorePaint.setAlpha(clean);
					}
				}

			}
		}// end if
	}// end logic

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
