/*
 * Draws a burst of 25 image fragments that fly out from the effect's reference point, spin,
 * shrink, fade and fall. The constructor picks a pair of fragment bitmaps from the kind and
 * allocates the fragments once, and every init reuses them. Each init places fragment i at a
 * random distance in one of eight directions and derives its velocity from that offset. Each logic
 * tick advances the counter and every fragment, and hides the whole effect once the counter passes
 * 30. draw renders visible fragments through the shared GameParam.matrix and the outer pa paint.
 */
package wifis.sprite.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.PublicData;

/**
 * 鸟爆炸后碎片飞溅特效类
 */
public class Blast extends Effect {

	/**普通碎片层数*/
	private int partLength = 25;
	/**碎片宽度（边长）*/
	private int width = 60;
	/**碎片高度（边长）*/
	private int height = 50;
	/**用于画碎片的画笔*/
	private Paint pa = new Paint();
	
	/**第一种碎片*/
	private Bitmap bmp1;
	/**第二种碎片*/
	private Bitmap bmp2;
	
	/**No.n碎片*/
	private Part[] parts;
	
	/**
	 * 构造函数
	 * @param run 游戏运行器的引用
	 * @param kind 特效的种类值
	 */
	public Blast(SRun run, int kind) {
		// super must run first because setMap reads the kind through getKind(), which the base
		// constructor sets.
		super(run, kind);
		//设置图片
		setMap();
		//初始化碎片
		parts = new Part[partLength];
		//循环为碎片一次分配内存
		int len = parts.length;
		for(int i = 0; i < len; i++) {
			// Fragments are allocated only here; init reuses these same objects each time the
			// effect restarts.
			parts[i] = new Part();
		}
	}

	/**
	 * 设置碎片图片
	 */
	private void setMap() {
		// Maps the kind to two fragment bitmaps in BitmapList.effect_bird_blast; some kinds share
		// indices, e.g. YZ and YY both use 6 and 7, and FH and LY use 20 twice. A kind with no
		// case leaves both bitmaps null, and Part.init would then throw on bitmap.getWidth().
		switch(getKind()) {
		case PublicData.KIND_EFFECT_BLAST_MQ:
			bmp1 = BitmapList.effect_bird_blast[0];
			bmp2 = BitmapList.effect_bird_blast[1];
			break;
		case PublicData.KIND_EFFECT_BLAST_XQ:
			bmp1 = BitmapList.effect_bird_blast[2];
			bmp2 = BitmapList.effect_bird_blast[3];
			break;
		case PublicData.KIND_EFFECT_BLAST_GZ:
			bmp1 = BitmapList.effect_bird_blast[4];
			bmp2 = BitmapList.effect_bird_blast[5];
			break;
		case PublicData.KIND_EFFECT_BLAST_YZ:
			bmp1 = BitmapList.effect_bird_blast[6];
			bmp2 = BitmapList.effect_bird_blast[7];
			break;
		case PublicData.KIND_EFFECT_BLAST_WY:
			bmp1 = BitmapList.effect_bird_blast[20];
			bmp2 = BitmapList.effect_bird_blast[21];
			break;
		case PublicData.KIND_EFFECT_BLAST_FN:
			bmp1 = BitmapList.effect_bird_blast[8];
			bmp2 = BitmapList.effect_bird_blast[9];
			break;
		case PublicData.KIND_EFFECT_BLAST_YY:
			bmp1 = BitmapList.effect_bird_blast[6];
			bmp2 = BitmapList.effect_bird_blast[7];
			break;
		case PublicData.KIND_EFFECT_BLAST_YW:
			bmp1 = BitmapList.effect_bird_blast[10];
			bmp2 = BitmapList.effect_bird_blast[11];
			break;
		case PublicData.KIND_EFFECT_BLAST_MTY:
			bmp1 = BitmapList.effect_bird_blast[12];
			bmp2 = BitmapList.effect_bird_blast[13];
			break;
		case PublicData.KIND_EFFECT_BLAST_DY:
			bmp1 = BitmapList.effect_bird_blast[18];
			bmp2 = BitmapList.effect_bird_blast[19];
			break;
		case PublicData.KIND_EFFECT_BLAST_KQ:
			bmp1 = BitmapList.effect_bird_blast[14];
			bmp2 = BitmapList.effect_bird_blast[15];
			break;
		case PublicData.KIND_EFFECT_BLAST_TJ:
			bmp1 = BitmapList.effect_bird_blast[12];
			bmp2 = BitmapList.effect_bird_blast[5];
			break;
		case PublicData.KIND_EFFECT_BLAST_FH:
			bmp1 = BitmapList.effect_bird_blast[20];
			bmp2 = BitmapList.effect_bird_blast[20];
			break;
		case PublicData.KIND_EFFECT_BLAST_XH:
			bmp1 = BitmapList.effect_bird_blast[4];
			bmp2 = BitmapList.effect_bird_blast[22];
			break;
		case PublicData.KIND_EFFECT_BLAST_LY:
			bmp1 = BitmapList.effect_bird_blast[20];
			bmp2 = BitmapList.effect_bird_blast[20];
			break;
		case PublicData.KIND_EFFECT_BLAST_TH:
			bmp1 = BitmapList.effect_bird_blast[16];
			bmp2 = BitmapList.effect_bird_blast[17];
			break;
		case PublicData.KIND_EFFECT_BLAST_CN:
			bmp1 = BitmapList.effect_bird_blast[9];
			bmp2 = BitmapList.effect_bird_blast[22];
			break;
		}
	}
	
	/**
	 * 初始化碎片特效
	 */
	public void init() {
		// Resets the counter and makes the effect visible before the fragments are rebuilt.
		super.init();

		//循环初始化每一个碎片
		int len = parts.length;
		// For each fragment this picks bmp1 when GameParam.random(8) is below 5, otherwise bmp2.
		// It draws radii from width/3 = 20 and height/3 = 16 (integer division), then points them
		// in a direction chosen by i%8.
		for(int i = 0; i < len; i++) {
			//如果随机值小于5
			if(GameParam.random(8) < 5) {
				//设置碎片图片为第一种
				parts[i].setBitmap(bmp1);
			} else {
				//设置碎片图片为第二种
				parts[i].setBitmap(bmp2);
			}
			
			//随机水平半径
			float frx = GameParam.random(5, width/3);
			//随机垂直半径
			float fry = GameParam.random(5, height/3);
			
			//根据角度重新设定水平半径
			if(i%8 == 0) {
				// i%8 walks eight directions 45 degrees apart: 0 right, 1 down-right, 2 down, 3
				// down-left, 4 left, 5 up-left, 6 up, 7 up-right, with y growing downward on the
				// canvas. With 25 fragments, direction 0 gets four (i = 0, 8, 16, 24) and each
				// other direction three.
				fry = 0;
			} else if(i%8 == 1) {
				// Diagonal cases scale both radii by 1.414, about the square root of two.
				frx *= 1.414f;
				fry *= 1.414f;
			} else if(i%8 == 2) {
				frx = 0;
			} else if(i%8 == 3) {
				frx *= -1.414f;
				fry *= 1.414f;
			} else if(i%8 == 4) {
				frx = -frx;
				fry = 0;
			} else if(i%8 == 5) {
				frx *= -1.414f;
				fry *= -1.414f;
			} else if(i%8 == 6) {
				frx = 0;
				fry = -fry;
			} else if(i%8 == 7) {
				frx *= 1.414f;
				fry *= -1.414f;
			}
			
			//设定水平坐标
			float fx = getRefPixelX() + frx;
			//设定垂直坐标
			float fy = getRefPixelY() + fry;
			//设置碎片位置
			parts[i].setPosition(fx, fy);
			//初始化碎片
			parts[i].init();
		}
	}
	
	/**
	 * 绘制碎片特效
	 * @param canvas 画布
	 * @param paint 画笔
	 */
	public void draw(Canvas canvas, Paint paint) {
		// Each fragment also checks its own visibility; this outer check skips the whole loop once
		// the effect has ended.
		if(isVisible()) {
			//循环绘制每个碎片
			int len = parts.length;
			for(int i = 0; i < len; i++) {
				parts[i].draw(canvas, paint);
			}
		}
	}
	
	/**
	 * 碎片特效逻辑计算
	 */
	public void logic() {
		if(isVisible()) {
			// The counter advances only inside this visibility check, so a finished effect stays
			// frozen until init.
			super.logic();
			
			//循环计算每个碎片
			int len = parts.length;
			for(int i = 0; i < len; i++) {
				parts[i].logic();
			}
			//如果计数器大于30，则不可见
			if(getCount_time() > 30) {
				// Fragments also stop at their own count of 30, so this cutoff matches the longest
				// a fragment can live.
				setVisible(false);
			}
		}
	}
	
	/**
	 * 碎片
	 */
	private class Part {
		/**碎片图片*/
		private Bitmap bitmap;
		/**碎片可见性*/
		private boolean visible_p;
		/**碎片计数器*/
		private int count_p;
		
		/**碎片的水平坐标*/
		private float x_p;
		/**碎片的水平步进值*/
		private float x_step_p;
		/**碎片的水平调节值*/
		private float x_t_p;
		/**碎片的垂直坐标*/
		private float y_p;
		/**碎片的垂直步进值*/
		private float y_step_p;
		/**碎片的垂直调节值*/
		private float y_t_p;
		
		/**碎片的旋转角度*/
		private float degree_p;
		/**碎片的旋转调节值*/
		private float degree_t_p;
		
		/**碎片的缩放值*/
		private float scaling_p;
		/**碎片的缩放调节值*/
		private float scaling_p_t;
		/**碎片的水平缩放值*/
		private float x_scaling_p = 1.0f;
		/**碎片的水平缩放调节值*/
		private float x_scaling_t_p;
		/**碎片的垂直缩放值*/
		private float y_scaling_p = 1.0f;
		/**碎片的垂直缩放调节值*/
		private float y_scaling_t_p;
		
		/**碎片的透明度*/
		private int clear_p;
		/**碎片的透明度调节值*/
		private int clear_t_p;
		
		/**碎片的宽度*/
		private float width_p;
		/**碎片的高度*/
		private float height_p;
		
		/**碎片的出现时间*/
		private int appearTime;
		/**碎片的消失时间*/
		private int vanishTime;
		
		/**
		 * 构造函数，new碎片类时调用
		 */
		public Part() {
		}
		
		/**
		 * 设置碎片的显示图片为指定的图片
		 * @param bitmap 碎片的显示图片
		 */
		public void setBitmap(Bitmap bitmap) {
			// Must be called before init, which reads the bitmap's size.
			this.bitmap = bitmap;
		}
		
		/**
		 * 初始化碎片
		 */
		public void init() {
			// Reads x_p and y_p, so setPosition must be called first, as Blast.init does.
			count_p = 0;			//计数器为0
			clear_p = 255;			//不透明
			degree_p = GameParam.random(360);	//随机角度
			degree_t_p = GameParam.random(50)-25;	//随机旋转步进值
			scaling_p = 0.8f - GameParam.random(10)*0.03f;	//随机大小
			scaling_p_t = -(GameParam.random(10)*0.01f);	//随机大小步进值
			visible_p = false;			//不可见
			
			// Unscaled bitmap size, used for the alpha step and the draw centre; e.g. a
			// 30-pixel-wide bitmap at scale 0.8 gives clear_t_p = (int)(30*0.8/3) = 8, so alpha
			// falls from 255 by 8 per tick.
			width_p = bitmap.getWidth();	//碎片显示图片的宽度
			height_p = bitmap.getHeight();	//碎片显示图片的高度
			
			appearTime = 0;		//碎片“出现”时间为0
			vanishTime = 30;	//碎片“消失”时间为30
			
			//根据碎片出现点位置和“爆炸”中心坐标计算碎片每步的步进值
			x_step_p = (x_p - getRefPixelX())/8;
			// Each step is one eighth of the offset from the centre, e.g. a 16 px offset gives 2
			// px per tick. x_t_p stays 0, so horizontal speed is constant, while y_t_p adds 0.08
			// downward each tick.
			y_step_p = (y_p - getRefPixelY())/8;
			
			//计算碎片的透明度调节值
			clear_t_p = (int)(width_p*scaling_p/3);
			
			//设置下落加速度
			y_t_p = 0.08f;
		}
		
		/**
		 * 设置碎片的“出现”位置
		 * @param x 位置水平坐标
		 * @param y 位置垂直坐标
		 */
		public void setPosition(float x, float y) {
			x_p = x;
			y_p = y;
		}
		
		/**
		 * 绘制碎片
		 * @param canvas 画布
		 * @param paint 画笔
		 */
		public void draw(Canvas canvas, Paint paint) {
			// setRotate discards the shared matrix's earlier contents, then two postScale calls
			// scale about the same centre. canvas.setMatrix replaces the canvas transform, and
			// setMatrix(null) restores identity so later drawing is not rotated. Alpha goes into
			// the outer pa shared by all fragments, so it is set right before each bitmap.
			if(visible_p) {
				//设置碎片透明度
				pa.setAlpha(clear_p);
				//计算碎片中心水平坐标
				float centerx = x_p + width_p/2;
				//计算碎片中心垂直坐标
				float centery = y_p + height_p/2;
				
				//设置旋转矩阵角度
				GameParam.matrix.setRotate(degree_p, centerx, centery);
				//设置矩阵大小值
				GameParam.matrix.postScale(scaling_p, scaling_p,
						centerx, centery);
				//设置矩阵水平大小和垂直大小值
				GameParam.matrix.postScale(x_scaling_p, y_scaling_p,
						centerx, centery);
				//设置为画布的矩阵
				canvas.setMatrix(GameParam.matrix);
				
				//绘制碎片
				canvas.drawBitmap(bitmap, x_p, y_p, pa);
				//清空画布的矩阵的值
				canvas.setMatrix(null);
				
			}
		}
		
		/**
		 * 碎片逻辑计算
		 */
		public void logic() {
			//如果碎片计数器等于“出现”时间
			if(count_p == appearTime) {
				//碎片可见
				visible_p = true;
				//如果碎片计数器等于“消失”时间
			} else if(count_p == vanishTime) {
				//消除碎片
				visible_p = false;
				// Count starts at 0, which equals appearTime on the first call and makes the part
				// visible. The count advances only while visible, so a part hidden by shrinking,
				// fading or leaving the screen stays hidden until init. At count 30 it hides
				// without moving.
				return;
			}
			
			//如果碎片可见
			if(visible_p) {
				//计数器增长
				count_p++;
				/*****计算碎片属性*****/
				//根据水平步进值和水平步进调节值计算水平坐标
				x_p += x_step_p;
				x_step_p += x_t_p;
				//根据垂直步进值和垂直调节值计算垂直坐标
				y_p += y_step_p;
				// Gravity: y_step grows by 0.08 each tick, so a step of -2 turns downward after 25
				// ticks.
				y_step_p += y_t_p;
				
				//计算碎片旋转角度
				degree_p += degree_t_p;
				
				//计算碎片大小
				scaling_p += scaling_p_t;
				// Shrinking to 0.1 or below hides the part before the alpha and position checks
				// run.
				if(scaling_p <= 0.1) {
					visible_p = false;
				} else {
					//根据水平缩放值和水平缩放调节值计算水平缩放值
					x_scaling_p += x_scaling_t_p;
					// Bounces the axis scale between -1 and 1 by reversing its step at each bound.
					if(x_scaling_p >= 1) {
						x_scaling_p = 1;
						x_scaling_t_p = -x_scaling_t_p;
					} else if(x_scaling_p <= -1) {
						x_scaling_p = -1;
						x_scaling_t_p = -x_scaling_t_p;
					}
					
					//根据垂直缩放值和垂直缩放调节值计算垂直缩放值
					y_scaling_p += y_scaling_t_p;
					if(y_scaling_p >= 1) {
						y_scaling_p = 1;
						y_scaling_t_p = -y_scaling_t_p;
					} else if(y_scaling_p <= -1) {
						y_scaling_p = -1;
						y_scaling_t_p = -y_scaling_t_p;
					}
					
					//计算碎片透明度
					clear_p -= clear_t_p;
					// At alpha 0 or below the part hides. Otherwise it hides once its top passes
					// GameParam.GROUND_HEIGHT or its bottom edge rises above the screen top.
					if(clear_p <= 0) {
						visible_p = false;
					} else {
						//如果碎片垂直坐标大于地面或碎片底边坐标小于屏幕顶边坐标
						if(y_p > GameParam.GROUND_HEIGHT
								|| y_p + height_p < 0) {
							//碎片不可见
							visible_p = false;
						}
					}
				}
			}
		}
	}
}
