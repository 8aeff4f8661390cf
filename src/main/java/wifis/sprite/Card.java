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
import wifis.util.TouchList;

public class Card extends MySprite {

	private int index;
	private Bitmap card;
	private RectF pointPosi;
	private int width, height;
	private SRun run;
	private float scx = 1, scy = 1;
	private Paint paintCard;
	public float x_choose = -400;
	public float y_choose = 98;
	private boolean isChoose;
	private int state;

	public Card(SRun run,int index, int kind) {
		this.run=run;
		this.index = index;
		pointPosi = new RectF(10 + index % 5 * 64, y_choose + 27 + index / 5
				* 84, 10 + index % 5 * 64 + 60, y_choose + 27 + index / 5 * 84
				+ 79);

		setKind(kind);
		card = getMap(getKind());
		width = card.getWidth();
		height = card.getHeight();
		
		scx = GameParam.BULLET_SCALING[kind];
		scy = GameParam.BULLET_SCALING[kind];

		defineReferencePixel(width / 2, height / 2);// 取中心点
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

	public void draw(Canvas canvas, Paint paint) {
		GameParam.matrix.setScale(scx, scy, getRefPixelX(), getRefPixelY());
		canvas.setMatrix(GameParam.matrix);
		canvas.drawBitmap(card, getX(), getY(), paintCard);
		canvas.setMatrix(null);
	}

	public void logic() {

	}

	public boolean onTouchEvent(MotionEvent event) {
		if (!isChoose) {
			if ((event.getAction() == MotionEvent.ACTION_DOWN)
					&& (TouchList.contain(pointPosi, event.getX(), event.getY()))) {
				run.setChoose(index,getGoodsKind());
			}
			if ((event.getAction() == MotionEvent.ACTION_UP)
					&& (TouchList.contain(pointPosi, event.getX(), event.getY()))) {
				if ((run.magazine_kind[run.magazine_kind.length - 1]) <= 0) {
					isChoose = true;
					paintCard.setAlpha(80);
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

		return false;
	}

	public void reChoose() {
		paintCard.setAlpha(255);
		isChoose = false;
	}

	public static Bitmap getMap(int kind) {
		Bitmap bm = null;
		switch (kind) {
		case 1:
			bm = BitmapList.bullet_zhuantou;
			break;
		case 2:
			bm = BitmapList.bullet_tutuball_1;
			break;
		case 3:
			bm = BitmapList.bullet_tennis_1;
			break;
		case 4:
			bm = BitmapList.bullet_dart_1;
			break;
		case 5:
			bm = BitmapList.bullet_sinker_1;
			break;
		case 6:
			bm = BitmapList.bullet_qipao_1;
			break;
		case 7:
			bm = BitmapList.bullet_grape;
			break;
		case 8:
			bm = BitmapList.bullet_water_1;
			break;
		case 10:
			bm = BitmapList.bullet_chengzi;
			break;
		case 13:
			bm = BitmapList.bullet_zhuqingting_1;
			break;
		case 14:
			bm = BitmapList.bullet_xiangjiao;
			break;
		case 15:
			bm = BitmapList.bullet_yilaguan;
			break;
		case 16:
			bm = BitmapList.bullet_dangao_1;
			break;
		case 17:
			bm = BitmapList.bullet_pichuaizi_1;
			break;
		case 18:
			bm = BitmapList.bullet_pingguo_1;
			break;
		case 20:
			bm = BitmapList.bullet_dingshizhadan;
			break;
		case 21:
			bm = BitmapList.bullet_youtong;
			break;
		case 23:
			bm = BitmapList.bullet_huoba_c;
			break;
		case 24:
			bm = BitmapList.bullet_shuazi;
			break;
		}

		return bm;
	}

	public int getGoodsKind() {
		return getGoodsKind(getKind());
	}

	public static int getGoodsKind(int kind) {
		int k = 0;
		switch (kind) {
		case 1:
			k = 0;
			break;
		case 2:
			k = 4;
			break;
		case 3:
			k = 2;
			break;
		case 4:
			k = 3;
			break;
		case 5:
			k = 12;
			break;
		case 6:
			k = 14;
			break;
		case 7:
			k = 5;
			break;
		case 8:
			k = 1;
			break;
		case 10:
			k = 7;
			break;
		case 13:
			k = 9;
			break;
		case 14:
			k = 10;
			break;
		case 15:
			k = 8;
			break;
		case 16:
			k = 13;
			break;
		case 17:
			k = 19;
			break;
		case 18:
			k = 11;
			break;
		case 20:
			k = 16;
			break;
		case 21:
			k = 18;
			break;
		case 23:
			k = 17;
			break;
		case 24:
			k = 15;
			break;
		}
		return k;
	}

}
