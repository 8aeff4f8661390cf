package wifis.sprite.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.TouchList;

public class ShopGoods extends MySprite {
	private Bitmap card;
	private Paint paintCard;
	private int width, height, state;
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
		// A five-column grid of 60x79 touch boxes with a 64 px column pitch and an 84 px row
		// pitch. Index 7 (column 2, row 1) gives 138,209 to 198,288.
		pointPosi = new RectF(index % 5 * 64 + 10, y_choose + 27 + index / 5
				* 84,
				index % 5 * 64 + 10 + 60,
				y_choose + 27 + index / 5 * 84 + 79);
		// Sort 0 is bullets, sort 1 is skill cards, and any other sort handles only kinds 51, 52,
		// 30, 31, 32, 1 and 2. Any other combination leaves card null, so card.getWidth() below
		// throws.
		if (sort == 0) {
			this.card = ShopGoods.getMap(getKind());
		} else if (sort == 1) {
			this.card = BitmapList.skill_cards[getKind()];
		} else {
			if (getKind() == 51) {
				card = BitmapList.jinyumao;
			}
			 else if (getKind() == 52) {
					card = BitmapList.huangguan;
			}
			 else if (getKind() == 30) {
					card = BitmapList.runFui_4;
			}
			 else if (getKind() == 31) {
					card = BitmapList.maomaochong_0;
			}
			 else if (getKind() == 32) {
					card = BitmapList.yusan;
			}
			 else if (getKind() == 1) {
					card = BitmapList.radish2;
			}
			 else if (getKind() == 2) {
					card = BitmapList.radish3;
			}
		}
		width = card.getWidth();
		height = card.getHeight();
		defineReferencePixel(width / 2, height / 2);
		paintCard = new Paint();
		paintCard.setAlpha(255);

		if (sort == 0) {
			// Bullet scale comes from BULLET_SCALING, indexed by the same kind as getMap.
			this.scaleX = GameParam.BULLET_SCALING[getKind()];
			this.scaleY = GameParam.BULLET_SCALING[getKind()];
		} else if (sort == 1) {
			this.scaleX = 0.85f;
			this.scaleY = 0.85f;
		} else if (getKind() == 51) {
			scaleX = 0.85f;
			scaleY = 0.85f;
		}
		else if (getKind() == 52) {
			scaleX = 0.85f;
			scaleY = 0.85f;
		}
		else if (getKind() == 30) {
			scaleX = 0.6f;
			scaleY = 0.6f;
		}
		else if (getKind() == 31) {
			scaleX = 0.85f;
			scaleY = 0.85f;
		}
		else if (getKind() == 32) {
			scaleX = 0.65f;
			scaleY = 0.65f;
		}
		else if (getKind() == 1) {
			scaleX = 0.7f;
			scaleY = 0.7f;
		}
		else if (getKind() == 2) {
			scaleX = 0.7f;
			scaleY = 0.7f;
		}
		init();
	}

	@Override
	public void init() {
		// The card centre uses a 63 px column pitch plus x_choose. For index 7: -400+10+126+30 =
		// -234, and 98+27+84+35 = 244.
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
	public void  draw(Canvas canvas , Paint paint,float px){
		// The horizontal offset moves both the pivot and the bitmap, so the card scales about its
		// shifted centre.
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
		// Returns true only for ACTION_DOWN inside the box while not chosen. Every other case
		// returns false.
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
		// Kinds not listed keep 0, the same id as bullet kind 1. Skill cards map to kind + 25.
		int b = 0;
		if (sort == 0) {
			switch (getKind()) {
			case 8:
				b = 1;
				break;
			case 1:
				b = 0;
				break;
			case 3:
				b = 2;
				break;
			case 4:
				b = 3;
				break;
			case 2:
				b = 4;
				break;
			case 7:
				b = 5;
				break;
			case 24:
				b = 15;
				break;
			case 13:
				b = 9;
				break;
			case 14:
				b = 10;
				break;
			case 15:
				b = 8;
				break;
			case 5:
				b = 12;
				break;
			case 10:
				b = 7;
				break;
			case 17:
				b = 19;
				break;
			case 18:
				b = 11;
				break;
			case 20:
				b = 16;
				break;
			case 21:
				b = 18;
				break;
			case 23:
				b = 17;
				break;
			case 6:
				b = 14;
				break;
			case 16:
				b = 13;
				break;
			}
		} else if (sort == 1) {
			b = getKind() + 25;
		} else {
			if (getKind() == 51) {
				b = 20;
			}
			 else if (getKind() == 52) {
					b = 21;
			}
			 else if (getKind() == 30) {
					b = 6;
			}
			 else if (getKind() == 31) {
					b = 24;
			}
			 else if (getKind() == 32) {
					b = 23;
			}
			 else if (getKind() == 1) {
					b = 32;
			}
			 else if (getKind() == 2) {
					b = 33;
			}
		}
		return b;
	}

	public static Bitmap getMap(int id) {
		// Returns null for unlisted ids.
		Bitmap bm = null;
		switch (id) {
		case 8:
			bm = BitmapList.bullet_water_1;
			break;
		case 1:
			bm = BitmapList.bullet_zhuantou;
			break;
		case 3:
			bm = BitmapList.bullet_tennis_1;
			break;
		case 4:
			bm = BitmapList.bullet_dart_1;
			break;
		case 2:
			bm = BitmapList.bullet_tutuball_1;
			break;
		case 7:
			bm = BitmapList.bullet_grape;
			break;
		case 24:
			bm = BitmapList.bullet_shuazi;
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
		case 5:
			bm = BitmapList.bullet_sinker_1;
			break;
		case 10:
			bm = BitmapList.bullet_chengzi;
			break;
		case 18:
			bm = BitmapList.bullet_pingguo_1;
			break;
		case 17:
			bm = BitmapList.bullet_pichuaizi_1;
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
		case 6:
			bm = BitmapList.bullet_qipao_1;
			break;
		case 16:
			bm = BitmapList.bullet_dangao_1;
			break;
		default:
			break;
		}
		return bm;
	}
}
