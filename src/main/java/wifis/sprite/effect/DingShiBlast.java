/*
 * Plays a two-frame flash from effect_dingshi[0] and then bursts 20 fragments out of the reference
 * point. init only resets the counter and the frame index. The fragments are set up in logic on
 * the tick the counter equals 3, and draw and logic touch them only after that tick. Fragments 0–2
 * use kind 3 with fixed offsets; the rest get a random kind 0–2 and an offset in one of eight
 * directions. Each fragment's velocity is its offset divided by 15, and the effect hides once the
 * counter passes 28.
 */
package wifis.sprite.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.util.BitmapList;
import wifis.util.GameParam;

/**
 * 爆炸后碎片飞溅特效类
 */
public class DingShiBlast extends Effect {

	/**第index张显示图片*/
	private int index;
	
	/**碎片层数*/
	private int partLength = 20;
	/**显示的固定图片数组*/
	private Rect[] cutRect;
	/**碎片*/
	private Part[] parts;
	/**碎片宽度*/
	private int width = 175;
	/**碎片高度*/
	private int height = 180;
	/**画笔*/
	private Paint pa;
	
	/**
	 * 构造函数
	 * @param run 游戏运行器的引用
	 * @param kind 特效的种类值
	 */
	public DingShiBlast(SRun run, int kind) {
		// The reference pixel (88, 90) sits at about the middle of the 175×180 frame, so offsets
		// in logic are measured from the flash centre.
		super(run, kind);
		
		//设置参考点像素
		defineReferencePixel(88, 90);
		//画笔
		pa = new Paint();
		//初始化碎片
		parts = new Part[partLength];
		//循环为碎片一次分配内存
		int len = parts.length;
		for(int i = 0; i < len; i++) {
			// Allocated once here; each run sets them up again through setPositionInit.
			parts[i] = new Part();
		}
		//分配所有显示图片内存
		cutRect = new Rect[2];
		//截取矩形数组
		for(int i = 0; i < 2; i++) {
			// Two frames side by side in one strip: frame 0 spans x 0–175 and frame 1 spans x
			// 175–350, both 180 tall.
			cutRect[i] = new Rect(i*width, 0, (i+1)*width, height);
		}
		//设为位置矩形
		setPositionRectF(new RectF(0, 0, width, height));
	}

	/**
	 * 初始化爆炸特效
	 */
	public void init() {
		// Fragments are not reset here. They keep their old state until logic rebuilds them at
		// count 3, and draw and logic skip them before then.
		super.init();
		
		//第index张显示图片设为0
		index = 0;
	}
	
	/**
	 * 绘制爆炸特效
	 * @param canvas 画布
	 * @param paint 画笔
	 */
	public void draw(Canvas canvas, Paint paint) {
		if(isVisible()) {
			// index reaches 2 after the flash, and only two rectangles exist, so this guard keeps
			// cutRect in range.
			if(index < 2) {
				//绘制在相应位置的显示图片
				canvas.drawBitmap(BitmapList.effect_dingshi[0], cutRect[index],
						getPositionRectF(), paint);
			}
			// Fragments are drawn only after count 3, the tick on which logic gives them positions
			// and bitmaps.
			if(getCount_time() > 3) {
				//循环绘制每个碎片
				int len = parts.length;
				for(int i = 0; i < len; i++) {
					parts[i].draw(canvas, paint);
				}
			}
		}
	}
	
	/**
	 * 爆炸特效逻辑计算
	 */
	public void logic() {
		if(isVisible()) {
			super.logic();
			
			int len;
			// The test is ==, so setup runs on exactly one tick and does not repeat while the
			// effect plays.
			if(getCount_time() == 3) {
				
				for(int i = 0; i < 3; i++) {
					parts[i].setKind(3);
					
					//碎片水平半径和垂直半径
					float frx, fry;
					
					// Three kind-3 pieces go to fixed offsets: left and slightly down (-30, 10),
					// down (10, 30), and right and up (20, -20). Each offset is jittered by
					// random(10)-5.
					if(i == 0) {
						frx = -30;
						fry = 10;
					} else if(i == 1) {
						frx = 10;
						fry = 30;
					} else {
						frx = 20;
						fry = -20;
					}
					frx += GameParam.random(10)-5;
					fry += GameParam.random(10)-5;
					
					//设定碎片水平坐标
					float fx = getRefPixelX() + frx - 60;
					//设定碎片垂直坐标
					float fy = getRefPixelY() + fry - 50;
					
					// Part.init adds back the -60 and -50 subtracted above, so the step becomes
					// the offset over 15. E.g. fragment 0 without jitter moves -30/15 = -2 px per
					// tick horizontally and 10/15 ≈ 0.67 px vertically.
					parts[i].setPositionInit(fx, fy);
				}
				
				// Covers fragments 3 to 19, seventeen in all. random(8) is drawn afresh for the
				// second test, so kind 1 needs the first draw to fail and the second to pass.
				for(int i = 3, len2 = parts.length; i < len2; i++) {
					//随机选择碎片类型
					if(GameParam.random(8) < 3) {
						parts[i].setKind(0);
					} else if(GameParam.random(8) < 5) {
						parts[i].setKind(1);
					} else {
						parts[i].setKind(2);
					}
					
					//碎片水平半径和垂直半径
					float frx, fry;
					//随机水平半径
					frx = GameParam.random(5, width/3);
					//随机垂直半径
					fry = GameParam.random(5, height/3);
					
					//根据角度重新设定水平半径
					if(i%8 == 0) {
						// Same eight-way pattern as Blast, with radii drawn up to width/3 = 58 and
						// height/3 = 60. Since i starts at 3, direction 3 gets three fragments (i
						// = 3, 11, 19) and each other direction two.
						fry = 0;
					} else if(i%8 == 1) {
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
					
					//设定碎片水平坐标
					float fx = getRefPixelX() + frx - 15;
					//设定碎片垂直坐标
					float fy = getRefPixelY() + fry - 15;
					
					// Part.init adds the -15 offsets back, so each step is the radius over 15.
					parts[i].setPositionInit(fx, fy);
				}
			}
			
			//循环计算每个碎片
			if(getCount_time() > 3) {
				len = parts.length;
				for(int i = 0; i < len; i++) {
					// Fragment logic runs only after the setup tick, so each fragment's own count
					// starts from 0 on the following tick.
					parts[i].logic();
				}
			}
			//如果计数器大于28，则不可见
			if(getCount_time() > 28) {
				// Hiding here stops both draw and later logic. Fragments usually vanish sooner,
				// since alpha falls by at least 15 per tick from 255 and they hide at 50 or below.
				setVisible(false);
			}
			// These run after the counter has advanced. Frame 0 shows until count 2 and frame 1
			// until count 4, after which index is 2 and no flash frame is drawn.
			if(getCount_time() == 2 && index == 0) index++;
			if(getCount_time() == 4 && index == 1) index++;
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
		
		/**碎片的类型*/
		private int kind;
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
		 * 设置碎片类型
		 * @param kind 碎片类型
		 */
		public void setKind(int kind) {
			// Kinds 0, 1 and 2 pick effect_dingshi[1], [2] and [3]; 3 and any other value fall to
			// [4].
			this.kind = kind;
			
			if(kind == 0) {
				bitmap = BitmapList.effect_dingshi[1];
			} else if(kind == 1) {
				bitmap = BitmapList.effect_dingshi[2];
			} else if(kind == 2) {
				bitmap = BitmapList.effect_dingshi[3];
			} else {
				bitmap = BitmapList.effect_dingshi[4];
			}
		}
		
		/**
		 * 初始化碎片
		 */
		public void init() {
			// Reads x_p, y_p, kind and bitmap, so setKind and the position must come first;
			// setPositionInit stores the position just before calling this.
			count_p = 0;			//计数器为0
			clear_p = 255;			//不透明
			degree_p = GameParam.random(20) - 10;	//随机角度
			degree_t_p = GameParam.random(6) - 3;	//随机角度步进值
			// E.g. random(10) of 5 gives scale 0.6 and a step of (1 - 0.6)/10 = 0.04, reaching 1
			// after about 10 ticks.
			scaling_p = 0.5f + GameParam.random(10)*0.02f;	//随机大小
			scaling_p_t = (1f - scaling_p)/10;		//得到大小为1的步进值
			visible_p = false;			//不可见
			
			width_p = bitmap.getWidth();	//碎片显示图片的宽度
			height_p = bitmap.getHeight();	//碎片显示图片的高度
			
			appearTime = 0;		//碎片“出现”时间为0
			vanishTime = 30;	//碎片“消失”时间为30
			
			// Kind-3 pieces were placed with -60/-50 and others with -15/-15, so the matching
			// amount is added back before subtracting the reference point.
			if(kind != 3) {
				//根据碎片出现点位置和“爆炸”中心坐标计算碎片每步的步进值
				x_step_p = (x_p + 15 - getRefPixelX())/15;
				y_step_p = (y_p + 15 - getRefPixelY())/15;
			} else {
				//根据碎片出现点位置和“爆炸”中心坐标计算碎片每步的步进值
				x_step_p = (x_p + 60 - getRefPixelX())/15;
				y_step_p = (y_p + 50 - getRefPixelY())/15;
			}
			
			// Kind 3 loses 15 alpha per tick, so 255 - 15n reaches 45 on the 14th tick and the
			// piece hides. Other kinds add random(20) to the step and fade sooner.
			clear_t_p = 15;
			if(kind != 3) {
				clear_t_p += GameParam.random(20);
			}
		}
		
		/**
		 * 设置碎片的“出现”位置，并进行此碎片的初始化
		 * @param x 位置水平坐标
		 * @param y 位置垂直坐标
		 */
		public void setPositionInit(float x, float y) {
			x_p = x;
			y_p = y;
			
			// Runs after the position is stored because init derives the step from x_p and y_p.
			init();
		}
		
		/**
		 * 绘制碎片
		 * @param canvas 画布
		 * @param paint 画笔
		 */
		public void draw(Canvas canvas, Paint paint) {
			// Same transform sequence as Blast's fragments: rebuild the shared matrix, apply it,
			// draw, then reset the canvas to identity.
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
		 * 按偏移量绘制碎片
		 * @param canvas 画布
		 * @param paint 画笔
		 * @param mx 水平偏移量
		 * @param my 垂直偏移量
		 */
		public void draw(Canvas canvas, Paint paint, float mx, float my) {
			if(visible_p) {
				//设置碎片透明度
				pa.setAlpha(clear_p);
				//计算碎片中心水平坐标
				float centerx = x_p + mx + width_p/2;
				//计算碎片中心垂直坐标
				float centery = y_p + my + height_p/2;
				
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
				canvas.drawBitmap(bitmap, x_p + mx, y_p + my, pa);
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
				// A part becomes visible on its first call and advances only while visible, so
				// once hidden it stays hidden until setPositionInit runs again. At count 30 it
				// hides without moving.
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
				// x_t_p and y_t_p are not assigned in this class, so fragments move in straight
				// lines at a constant step.
				y_step_p += y_t_p;
				
				//计算碎片旋转角度
				degree_p += degree_t_p;
				
				//计算碎片大小
				if(scaling_p <= 1) {
					// Growth stops once the scale passes 1; float rounding can leave it one step
					// above 1.
					scaling_p += scaling_p_t;
				}
				
				//根据水平缩放值和水平缩放调节值计算水平缩放值
				x_scaling_p += x_scaling_t_p;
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
				// Parts here hide at alpha 50 or below, and the ground limit is
				// GameParam.GROUND_HEIGHT + 40 rather than the ground line itself.
				if(clear_p <= 50) {
					visible_p = false;
				} else {
					//如果碎片垂直坐标低于地面以下40或碎片底边坐标小于屏幕顶边坐标
					if(y_p > GameParam.GROUND_HEIGHT + 40
							|| y_p + height_p < 0) {
						//碎片不可见
						visible_p = false;
					}
				}
			}
		}
	}
	
}
