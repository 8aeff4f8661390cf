/*
 * Shows a selectable ammunition card in a five-column grid. It draws its bullet bitmap scaled
 * about its centre, and a touch lifted inside its cell puts its kind into the first empty slot of
 * the SRun magazine and fades the card until reChoose. Touch-down inside the cell only reports the
 * card index and goods index to SRun. The static lookups map a bullet kind to its bitmap and to
 * that goods index.
 */
package wifis.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import wifis.screen.SRun;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMusic;
import wifis.util.PublicData;
import wifis.util.TouchList;

public class Card extends MySprite {

	private int index;
	private Bitmap card;
	private RectF pointPosi;
	private int width, height;
	private SRun run;
	private float scx = 1, scy = 1;
	private Paint paintCard;
	/**
	 * Drawing offset of the grid; the hit cell does not use it.
	 */
	public float x_choose = -400;
	public float y_choose = 98;
	private boolean isChoose;
	private int state;

	public Card(SRun run,int index, int kind) {
		this.run=run;
		this.index = index;
		// Hit cell is 60x79 on a 64x84 grid; index 7 is column 2, row 1, giving left 138, top
		// 98+27+84=209, right 198, bottom 288.
		pointPosi = new RectF(10 + index % 5 * 64, y_choose + 27 + index / 5
				* 84, 10 + index % 5 * 64 + 60, y_choose + 27 + index / 5 * 84
				+ 79);

		setKind(kind);
		card = getMap(getKind());
		width = card.getWidth();
		height = card.getHeight();
		
		// Both axes use the same per-kind factor, so kind must be a valid index into
		// BULLET_SCALING.
		scx = GameParam.BULLET_SCALING[kind];
		scy = GameParam.BULLET_SCALING[kind];

		defineReferencePixel(width / 2, height / 2);// 取中心点
		// Drawing centre uses a 63-pixel column step and x_choose, so for index 7 it is x
		// -400+10+126+30=-234 and y 98+27+84+35=244, while the hit cell stays where the
		// constructor put it.
		float rpx = x_choose + 10 + index % 5 * 63 + 30;
		float rpy =y_choose + 27 + index / 5 * 84 + 35;

		setRefPixelPosition(rpx, rpy);
		paintCard=new Paint();
		paintCard.setAlpha(255);
		init();
	}

	public void init() {
		isChoose = false;

	}

	/**
	 * Scaling is about the reference pixel, the bitmap centre, so the card keeps its place; the
	 * shared matrix is cleared afterwards so later draws are not scaled.
	 */
	public void draw(Canvas canvas, Paint paint) {
		GameParam.matrix.setScale(scx, scy, getRefPixelX(), getRefPixelY());
		canvas.setMatrix(GameParam.matrix);
		canvas.drawBitmap(card, getX(), getY(), paintCard);
		canvas.setMatrix(null);
	}

	public void logic() {

	}

	public boolean onTouchEvent(MotionEvent event) {
		// Once picked, the card ignores touches until reChoose.
		if (!isChoose) {
			if ((event.getAction() == MotionEvent.ACTION_DOWN)
					&& (TouchList.contain(pointPosi, event.getX(), event.getY()))) {
				run.setChoose(index,getGoodsKind());
			}
			if ((event.getAction() == MotionEvent.ACTION_UP)
					&& (TouchList.contain(pointPosi, event.getX(), event.getY()))) {
				// Slots fill from the front, so the magazine has room only while its last slot is
				// zero or less; otherwise setClew(0) is called and nothing is picked.
				if ((run.magazine_kind[run.magazine_kind.length - 1]) <= 0) {
					isChoose = true;
					paintCard.setAlpha(80);
					// Fills the first non-positive slot, e.g. magazine {3,0,0} becomes {3,kind,0}.
					for (int i = 0; i < run.magazine_kind.length; i++) {
						if (run.magazine_kind[i] <= 0) {
							run.magazine_kind[i] = getKind();
							break;
						}
					}
					MyMusic.startEffect(17);
				} else {
					run.setClew(0);
				}

			}

		}

		// Always false, so the event is never reported as consumed.
		return false;
	}

	public void reChoose() {
		paintCard.setAlpha(255);
		isChoose = false;
	}

	/**
	 * Kinds not listed here return null.
	 */
	public static Bitmap getMap(int kind) {
		Bitmap bm = null;
		switch (kind) {
		case PublicData.KIND_BULLET_ZHUANTOU:
			bm = BitmapList.bullet_zhuantou;
			break;
		case PublicData.KIND_BULLET_TUTUQIU:
			bm = BitmapList.bullet_tutuball_1;
			break;
		case PublicData.KIND_BULLET_WANGQIU:
			bm = BitmapList.bullet_tennis_1;
			break;
		case PublicData.KIND_BULLET_FEIBIAO:
			bm = BitmapList.bullet_dart_1;
			break;
		case PublicData.KIND_BULLET_CHUI:
			bm = BitmapList.bullet_sinker_1;
			break;
		case PublicData.KIND_BULLET_QIPAO:
			bm = BitmapList.bullet_qipao_1;
			break;
		case PublicData.KIND_BULLET_PUTAO:
			bm = BitmapList.bullet_grape;
			break;
		case PublicData.KIND_BULLET_XIGUA:
			bm = BitmapList.bullet_water_1;
			break;
		case PublicData.KIND_BULLET_CHENGZI:
			bm = BitmapList.bullet_chengzi;
			break;
		case PublicData.KIND_BULLET_ZHUQINGTING:
			bm = BitmapList.bullet_zhuqingting_1;
			break;
		case PublicData.KIND_BULLET_XIANGJIAO:
			bm = BitmapList.bullet_xiangjiao;
			break;
		case PublicData.KIND_BULLET_YILAGUAN:
			bm = BitmapList.bullet_yilaguan;
			break;
		case PublicData.KIND_BULLET_DANGAO:
			bm = BitmapList.bullet_dangao_1;
			break;
		case PublicData.KIND_BULLET_PICHUAIZI:
			bm = BitmapList.bullet_pichuaizi_1;
			break;
		case PublicData.KIND_BULLET_PINGGUO:
			bm = BitmapList.bullet_pingguo_1;
			break;
		case PublicData.KIND_BULLET_DINGSHIZHADAN:
			bm = BitmapList.bullet_dingshizhadan;
			break;
		case PublicData.KIND_BULLET_YOUTONG:
			bm = BitmapList.bullet_youtong;
			break;
		case PublicData.KIND_BULLET_HUOBA:
			bm = BitmapList.bullet_huoba_c;
			break;
		case PublicData.KIND_BULLET_SHUAZI:
			bm = BitmapList.bullet_shuazi;
			break;
		}

		return bm;
	}

	public int getGoodsKind() {
		return getGoodsKind(getKind());
	}

	/**
	 * Kinds not listed fall back to 0, the same value as ZHUANTOU.
	 */
	public static int getGoodsKind(int kind) {
		int k = 0;
		switch (kind) {
		case PublicData.KIND_BULLET_ZHUANTOU:
			k = 0;
			break;
		case PublicData.KIND_BULLET_TUTUQIU:
			k = 4;
			break;
		case PublicData.KIND_BULLET_WANGQIU:
			k = 2;
			break;
		case PublicData.KIND_BULLET_FEIBIAO:
			k = 3;
			break;
		case PublicData.KIND_BULLET_CHUI:
			k = 12;
			break;
		case PublicData.KIND_BULLET_QIPAO:
			k = 14;
			break;
		case PublicData.KIND_BULLET_PUTAO:
			k = 5;
			break;
		case PublicData.KIND_BULLET_XIGUA:
			k = 1;
			break;
		case PublicData.KIND_BULLET_CHENGZI:
			k = 7;
			break;
		case PublicData.KIND_BULLET_ZHUQINGTING:
			k = 9;
			break;
		case PublicData.KIND_BULLET_XIANGJIAO:
			k = 10;
			break;
		case PublicData.KIND_BULLET_YILAGUAN:
			k = 8;
			break;
		case PublicData.KIND_BULLET_DANGAO:
			k = 13;
			break;
		case PublicData.KIND_BULLET_PICHUAIZI:
			k = 19;
			break;
		case PublicData.KIND_BULLET_PINGGUO:
			k = 11;
			break;
		case PublicData.KIND_BULLET_DINGSHIZHADAN:
			k = 16;
			break;
		case PublicData.KIND_BULLET_YOUTONG:
			k = 18;
			break;
		case PublicData.KIND_BULLET_HUOBA:
			k = 17;
			break;
		case PublicData.KIND_BULLET_SHUAZI:
			k = 15;
			break;
		}
		return k;
	}

}
