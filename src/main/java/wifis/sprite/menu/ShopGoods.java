/*
 * Shop card for one goods item, placed in a five-column grid by its index. The constructor picks
 * the bitmap and draw scale from the sort (bullet, skill or other) and the kind, and sets the grid
 * hit box; init then places the sprite in its cell. The draw methods scale the card about its
 * centre, one of them with a horizontal offset. onTouchEvent reports a press inside the cell, and
 * getGoodsKind maps sort and kind onto one goods id.
 */
package wifis.sprite.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.PublicData;
import wifis.util.TouchList;

public class ShopGoods extends MySprite {
	private Bitmap card;
	private Paint paintCard;
	private int width, height, state;
	/**
	 * x_choose is read only by init, and the hit box ignores it, so cards start 400 pixels left of
	 * their boxes unless it is changed first.
	 */
	public float x_choose = -400, y_choose = 98;
	private RectF pointPosi;
	private boolean isChoose;
	private byte sort;
	private int index;
	private float scaleX = 1, scaleY = 1;

	public ShopGoods(byte sort, byte kind, int index) {
		this.sort = sort;
		this.index = index;
		setKind(kind);
		// Cell for index i sits at column i%5 and row i/5, with 64 and 84 pixel steps and a 60x79
		// box. For example, index 7 is column 2, row 1: left 138, top 209, right 198, bottom 288.
		pointPosi = new RectF(index % 5 * 64 + 10, y_choose + 27 + index / 5
				* 84,
				index % 5 * 64 + 10 + 60,
				y_choose + 27 + index / 5 * 84 + 79);
		if (sort == PublicData.SORT_BULLET) {
			this.card = ShopGoods.getMap(getKind());
		} else if (sort == PublicData.SORT_SKILL) {
			this.card = BitmapList.skill_cards[getKind()];
		} else {
			// Only the seven listed kinds give a card, and the size read just below needs one.
			if (getKind() == PublicData.KIND_JINYUMAO) {
				card = BitmapList.jinyumao;
			}
			 else if (getKind() == PublicData.KIND_HUANGGUAN) {
					card = BitmapList.huangguan;
			}
			 else if (getKind() == PublicData.KIND_SHOP_DANJIA) {
					card = BitmapList.runFui_4;
			}
			 else if (getKind() == PublicData.KIND_SHOP_MAOMAOCHONG) {
					card = BitmapList.maomaochong_0;
			}
			 else if (getKind() == PublicData.KIND_SHOP_SAN) {
					card = BitmapList.yusan;
			}
			 else if (getKind() == PublicData.KIND_RADISH_G) {
					card = BitmapList.radish2;
			}
			 else if (getKind() == PublicData.KIND_RADISH_R) {
					card = BitmapList.radish3;
			}
		}
		// The ref pixel is at the card centre, so draw scales about it.
		width = card.getWidth();
		height = card.getHeight();
		defineReferencePixel(width / 2, height / 2);
		paintCard = new Paint();
		paintCard.setAlpha(255);

		// Bullet cards take their scale from BULLET_SCALING by kind. Skills and the listed other
		// goods use fixed factors from 0.6 to 0.85. Any other kind keeps 1.
		if (sort == PublicData.SORT_BULLET) {
			this.scaleX = GameParam.BULLET_SCALING[getKind()];
			this.scaleY = GameParam.BULLET_SCALING[getKind()];
		} else if (sort == PublicData.SORT_SKILL) {
			this.scaleX = 0.85f;
			this.scaleY = 0.85f;
		} else if (getKind() == PublicData.KIND_JINYUMAO) {
			scaleX = 0.85f;
			scaleY = 0.85f;
		}
		else if (getKind() == PublicData.KIND_HUANGGUAN) {
			scaleX = 0.85f;
			scaleY = 0.85f;
		}
		else if (getKind() == PublicData.KIND_SHOP_DANJIA) {
			scaleX = 0.6f;
			scaleY = 0.6f;
		}
		else if (getKind() == PublicData.KIND_SHOP_MAOMAOCHONG) {
			scaleX = 0.85f;
			scaleY = 0.85f;
		}
		else if (getKind() == PublicData.KIND_SHOP_SAN) {
			scaleX = 0.65f;
			scaleY = 0.65f;
		}
		else if (getKind() == PublicData.KIND_RADISH_G) {
			scaleX = 0.7f;
			scaleY = 0.7f;
		}
		else if (getKind() == PublicData.KIND_RADISH_R) {
			scaleX = 0.7f;
			scaleY = 0.7f;
		}
		init();
	}

	@Override
	public void init() {
		// Centre of the cell. For example, index 7 with x_choose 0 centres at (166, 244).
		float rpx = x_choose + 10 + index % 5 * 63 + 30.0f;
		float rpy = y_choose + 27 + index / 5 * 84 + 35.0f;
		setRefPixelPosition(rpx, rpy);

		isChoose = false;
		paintCard.setAlpha(255);
	}

	@Override
	public void draw(Canvas canvas , Paint paint) {
		GameParam.matrix.setScale(scaleX, scaleY,
				getRefPixelX(), getRefPixelY());
		canvas.setMatrix(GameParam.matrix);
		canvas.drawBitmap(card, getX(), getY(),
				paintCard);
		canvas.setMatrix(null);

	}
	/**
	 * px shifts both the pivot and the bitmap, so the card scales about its shifted centre; y
	 * stays unchanged.
	 */
	public void  draw(Canvas canvas , Paint paint,float px){
		GameParam.matrix.setScale(scaleX, scaleY,
				getRefPixelX()+px, getRefPixelY());
		canvas.setMatrix(GameParam.matrix);
		canvas.drawBitmap(card, getX()+px, getY(),
				paintCard);
		canvas.setMatrix(null);
	}
	@Override
	public void logic() {

	}

	public boolean onTouchEvent(MotionEvent event) {
		// Returns true only for an ACTION_DOWN inside the cell while not chosen. ACTION_UP is
		// tested but always yields false.
		if (!isChoose) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (TouchList.contain(pointPosi, event.getX(), event.getY())) {
					return true;
				}
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				TouchList.contain(pointPosi, event.getX(), event.getY());
			}
		}
		return false;
	}

	/**
	 * 得到该商品的ID
	 */
	public int getGoodsKind() {
		// Unlisted kinds return 0, which is also the ZHUANTOU id.
		int b = 0;
		if (sort == PublicData.SORT_BULLET) {
			switch (getKind()) {
			case PublicData.KIND_BULLET_XIGUA:
				b = 1;
				break;
			case PublicData.KIND_BULLET_ZHUANTOU:
				b = 0;
				break;
			case PublicData.KIND_BULLET_WANGQIU:
				b = 2;
				break;
			case PublicData.KIND_BULLET_FEIBIAO:
				b = 3;
				break;
			case PublicData.KIND_BULLET_TUTUQIU:
				b = 4;
				break;
			case PublicData.KIND_BULLET_PUTAO:
				b = 5;
				break;
			case PublicData.KIND_BULLET_SHUAZI:
				b = 15;
				break;
			case PublicData.KIND_BULLET_ZHUQINGTING:
				b = 9;
				break;
			case PublicData.KIND_BULLET_XIANGJIAO:
				b = 10;
				break;
			case PublicData.KIND_BULLET_YILAGUAN:
				b = 8;
				break;
			case PublicData.KIND_BULLET_CHUI:
				b = 12;
				break;
			case PublicData.KIND_BULLET_CHENGZI:
				b = 7;
				break;
			case PublicData.KIND_BULLET_PICHUAIZI:
				b = 19;
				break;
			case PublicData.KIND_BULLET_PINGGUO:
				b = 11;
				break;
			case PublicData.KIND_BULLET_DINGSHIZHADAN:
				b = 16;
				break;
			case PublicData.KIND_BULLET_YOUTONG:
				b = 18;
				break;
			case PublicData.KIND_BULLET_HUOBA:
				b = 17;
				break;
			case PublicData.KIND_BULLET_QIPAO:
				b = 14;
				break;
			case PublicData.KIND_BULLET_DANGAO:
				b = 13;
				break;
			}
		} else if (sort == PublicData.SORT_SKILL) {
			// Skill ids start at 25, so skill kind k gives 25 + k.
			b = getKind() + 25;
		} else {
			if (getKind() == PublicData.KIND_JINYUMAO) {
				b = 20;
			}
			 else if (getKind() == PublicData.KIND_HUANGGUAN) {
					b = 21;
			}
			 else if (getKind() == PublicData.KIND_SHOP_DANJIA) {
					b = 6;
			}
			 else if (getKind() == PublicData.KIND_SHOP_MAOMAOCHONG) {
					b = 24;
			}
			 else if (getKind() == PublicData.KIND_SHOP_SAN) {
					b = 23;
			}
			 else if (getKind() == PublicData.KIND_RADISH_G) {
					b = 32;
			}
			 else if (getKind() == PublicData.KIND_RADISH_R) {
					b = 33;
			}
		}
		return b;
	}

	/**
	 * Maps a bullet kind to its shop picture; an unknown id gives null.
	 */
	public static Bitmap getMap(int id) {
		Bitmap bm = null;
		switch (id) {
		case PublicData.KIND_BULLET_XIGUA:
			bm = BitmapList.bullet_water_1;
			break;
		case PublicData.KIND_BULLET_ZHUANTOU:
			bm = BitmapList.bullet_zhuantou;
			break;
		case PublicData.KIND_BULLET_WANGQIU:
			bm = BitmapList.bullet_tennis_1;
			break;
		case PublicData.KIND_BULLET_FEIBIAO:
			bm = BitmapList.bullet_dart_1;
			break;
		case PublicData.KIND_BULLET_TUTUQIU:
			bm = BitmapList.bullet_tutuball_1;
			break;
		case PublicData.KIND_BULLET_PUTAO:
			bm = BitmapList.bullet_grape;
			break;
		case PublicData.KIND_BULLET_SHUAZI:
			bm = BitmapList.bullet_shuazi;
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
		case PublicData.KIND_BULLET_CHUI:
			bm = BitmapList.bullet_sinker_1;
			break;
		case PublicData.KIND_BULLET_CHENGZI:
			bm = BitmapList.bullet_chengzi;
			break;
		case PublicData.KIND_BULLET_PINGGUO:
			bm = BitmapList.bullet_pingguo_1;
			break;
		case PublicData.KIND_BULLET_PICHUAIZI:
			bm = BitmapList.bullet_pichuaizi_1;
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
		case PublicData.KIND_BULLET_QIPAO:
			bm = BitmapList.bullet_qipao_1;
			break;
		case PublicData.KIND_BULLET_DANGAO:
			bm = BitmapList.bullet_dangao_1;
			break;
		default:
			break;
		}
		return bm;
	}
}
