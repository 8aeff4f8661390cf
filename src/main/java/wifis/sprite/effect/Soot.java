/*
 * Draws a smoke puff of fifteen particles that init scatters in eight directions around the
 * reference point; after that, each particle drifts, turns, shrinks and fades on its own. init
 * must run before logic or draw, because each particle's drift speed comes from the position set
 * just before its own init. On each call, logic runs the base logic and then every particle, and
 * it hides the effect once getCount_time passes 30. draw renders only the particles still marked
 * visible, each one through the shared GameParam.matrix.
 */
package wifis.sprite.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;
import wifis.util.GameParam;

/**
 * 细烟效果   
 *
 */
public class Soot extends Effect {
	
	//小烟尘的帧数
	private final int maxLength = 15;
	//设置烟尘需要的烟尘粒子个数
	private int partLength = 15;
	//烟尘粒子集
	private Part[] parts;
		
	//烟尘效果的区域
	private int width = 50;
	private int height = 40;
	
	//透明度处理
	private Paint pa;
	
	//创建一个默认15个左右的烟尘效果
	public Soot(SRun object,int zorder) {
		super(object,zorder);
		defineReferencePixel(20, 15);
		
		pa = new Paint();
		
		// The array is sized from partLength only here, but draw and logic loop up to partLength,
		// so that value must never exceed this array's length.
		parts = new Part[partLength];
		for(int i=0;i<partLength;i++)
			parts[i] = new Part();
	}
	
	/**
	 * 设置烟尘效果需要的烟尘粒子个数
	 * @param length
	 */
	public void setPartLength(int length)
	{
		this.partLength = length;		
	}

	@Override
	public void init() {
		super.init();
		
		//烟尘粒子
		partLength = 15;
		
		float fx;
		float fy;
		float frx;
		float fry;

		//初始化烟尘的颗粒
		for(int i=0;i<partLength;i++)
		{
			// The else-if draws a fresh random number, so the choice among the three bitmaps comes
			// from two separate draws, not one.
			if(GameParam.random(8) < 2)
				parts[i].setBitmap(BitmapList.effect_bullet_soot[0]);
			else if(GameParam.random(8) < 5)
				parts[i].setBitmap(BitmapList.effect_bullet_soot[1]);
			else
				parts[i].setBitmap(BitmapList.effect_bullet_soot[2]);
			
			frx = GameParam.random(5,width/2);
			fry = GameParam.random(5,height/2);
			// Index mod 8 picks a direction, with screen y growing downward. Cases 0 right, 1
			// down, 2 left and 3 up use one axis only. Cases 4, 5, 6 and 7 are the down-right,
			// down-left, up-left and up-right diagonals, with both offsets scaled by about √2.
			if(i%8 == 0)			
				fry = 0;
			else if(i%8 == 4)
			{
				fry *= 1.414f;
				frx *= 1.414f;
			}
			else if(i%8 == 1)			
				frx = 0;
			else if(i%8 == 5)
			{
				frx *= -1.414f;
				fry *= 1.414f;
			}
			else if(i%8 == 2)
			{
				frx = -frx;
				fry = 0;
			}
			else if(i%8 == 6)
			{
				frx *= -1.414f;
				fry *= -1.414f;
			}
			else if(i%8 == 3)
			{
				frx = 0;
				fry *= -1.414f;
			}
			else if(i%8 == 7)
			{
				frx *= 1.414f;
				fry *= -1.414f;
			}
			
			// The -10 also feeds the drift speed, which Part.init measures from the reference
			// point. For example, case 0 with frx 12 gives x_p = ref + 2 and a step of 2/15 ≈
			// 0.13. Case 1 has frx 0, so it still drifts left at -10/15 ≈ -0.67.
			fx = this.getRefPixelX() + frx - 10;//作调整
			fy = this.getRefPixelY() + fry;

			// setPosition has to come first, because init reads x_p and y_p to compute the step.
			parts[i].setPosition(fx, fy);			
			parts[i].init();
		}
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {
		
		if(isVisible())
		{
			for(int i=0;i<partLength;i++)
			{
				parts[i].draw(canvas, paint);
			}
		}
	}

	//画烟尘（有粒子偏移值x,y）
	public void draw(Canvas canvas, Paint paint,float x,float y){
		if(isVisible())
		{
			for(int i=0;i<partLength;i++)
			{
				parts[i].draw(canvas, paint,x,y);
			}
		}		
	}	

	
	/**
	 * 逻辑
	 */
	@Override
	public void logic() {
		if(isVisible())
		{
			super.logic();
			//粒子逻辑
			for(int i=0;i<partLength;i++)
			{
				parts[i].logic();
			}
			
			if(getCount_time() > maxLength*2)
				this.setVisible(false);
		}
	}
	
	
	/**
	 * 烟尘效果的颗粒物结构，每一个粒子是单独处理的、
	 * 方向和速度统一、还有一些其他相关变化设置
	 *
	 */
	private class Part
	{
		//粒子对应的图片
		private Bitmap bitmap;
		
		//时间计数
		private int count_p;
		//时间控制
		private int appearTime;//出现时间
		private int vanishTime;//消失时间
		
		//粒子的坐标和移动方向、速度
		private float x_p;
		private float y_p;
		private float x_step_p;
		private float y_step_p;
		private float x_t_p;
		private float y_t_p;
		
		//粒子的大小变化
		private float scaling_p;
		private float scaling_p_t;
		
		//粒子的X轴扭曲		
		private float x_scaling_p = 1.0f;
		private float x_scaling_t_p;
		
		//粒子的Y轴扭曲		
		private float y_scaling_p = 1.0f;
		private float y_scaling_t_p;
		
		//旋转角度设置
		private float degree_p;
		private float degree_t_p;
		
		//渐廖设置
		private int clear_p;//透明度
		private int clear_t_p;//渐廖
		
		//粒子的大小
		private float width_p;
		private float height_p;
		
		//控制粒子是否出现
		private boolean visible_p;
		
		public Part()
		{
			
		}
		
		/**
		 * 设置图片
		 * @param bitmap
		 */
		public void setBitmap(Bitmap bitmap)
		{
			this.bitmap = bitmap;
		}
		
		/**
		 * 初始化粒子参数
		 */
		public void init()
		{
			count_p = 0;
			clear_p = 255;
			
			//旋转角度设置， 正负10
			this.degree_p = GameParam.random(20)-10;
			//旋转角度变化值
			this.degree_t_p = GameParam.random(6)-3;
			
			//粒子的缩放大小
			this.scaling_p = 0.8f - GameParam.random(10)*0.03f;
			//粒子的放大变化值
			this.scaling_p_t = -(GameParam.random(10)*0.01f);
			
			//粒子的是否出现，初始为false
			this.visible_p = false;
			//该粒子的大小初始化
			this.width_p = bitmap.getWidth();
			this.height_p = bitmap.getHeight();
			
			//该粒子的出现消失时间
			this.appearTime = 0;
			this.vanishTime = maxLength*2;
			
			//粒子移动的速度
			this.x_step_p = (x_p-Soot.this.getRefPixelX())/maxLength;
			this.y_step_p = (y_p-Soot.this.getRefPixelY())/maxLength;
			
			//粒子的透明度渐廖
			//渐廖值
			this.clear_t_p = (int) ((width_p*scaling_p)/2);
		}
		
		/**
		 * 设置烟尘的随机初始位置
		 * @param x 横坐标
		 * @param y 纵坐标
		 */
		public void setPosition(float x,float y)
		{
			x_p = x;
			y_p = y;
		}
		
		/**
		 * 绘制烟尘配置
		 * @param canvas
		 * @param paint
		 */
		public void draw(Canvas canvas, Paint paint)
		{
			if(visible_p)
			{	
				// pa belongs to the enclosing Soot and all particles share it, so each particle
				// sets its own alpha just before drawing. The paint argument is not used.
				pa.setAlpha(clear_p);
				
				float centerx = x_p+width_p/2;
				float centery = y_p+height_p/2;
				
				GameParam.matrix.setRotate(degree_p,centerx,centery);
				GameParam.matrix.postScale(scaling_p, scaling_p,centerx,centery);
				GameParam.matrix.postScale(x_scaling_p, y_scaling_p,centerx,centery);
				
				canvas.setMatrix(GameParam.matrix);
				
				canvas.drawBitmap(bitmap, x_p, y_p,pa);
				
				canvas.setMatrix(null);
				
			}
		}
		
		//画单烟尘（有偏移值x,y）
		public void draw(Canvas canvas, Paint paint,float x,float y)
		{
			if(visible_p)
			{	
				pa.setAlpha(clear_p);
				
				float centerx = x_p+x+width_p/2;
				float centery = y_p+y+height_p/2;
				
				GameParam.matrix.setRotate(degree_p,centerx,centery);
				GameParam.matrix.postScale(scaling_p, scaling_p,centerx,centery);
				GameParam.matrix.postScale(x_scaling_p, y_scaling_p,centerx,centery);
				
				canvas.setMatrix(GameParam.matrix);
				
				canvas.drawBitmap(bitmap, x_p+x, y_p+y,pa);
				
				canvas.setMatrix(null);
				
			}
		}
		
		/**
		 * 逻辑
		 */
		public void logic()
		{
			// count_p rises only while the particle is visible. So the first call (count 0) shows
			// it, and the 31st call (count 30) hides it. If scale, alpha or bounds hide it
			// earlier, the count stays frozen past 0 and the particle remains hidden until init.
			if(count_p == appearTime)
				visible_p = true;
			else if(count_p == vanishTime)
			{
				visible_p = false;
				return;
			}
			
			if(visible_p)
			{	
				///控制时间 
				count_p ++;
				
				//开始移动
				x_p += x_step_p;
				x_step_p += x_t_p;
				y_p += y_step_p;
				y_step_p += y_t_p;
				
				//记录旋转角度变化
				degree_p += degree_t_p;
				
				//记录图片大小变化
				scaling_p += scaling_p_t;
				
				if(scaling_p <= 0.1)
				{
					visible_p = false;
					return;
				}
				else
				{
					//记录左右摆动
					x_scaling_p += x_scaling_t_p;
					
					if(x_scaling_p >= 1.0f)
					{
						x_scaling_p = 1.0f;
						x_scaling_t_p = -x_scaling_t_p;
					}
					else if(x_scaling_p <= -1.0f)
					{
						x_scaling_p = -1.0f;
						x_scaling_t_p = -x_scaling_t_p;
					}
					
					//记录上下摆动
					y_scaling_p += y_scaling_t_p;
					
					if(y_scaling_p >= 1.0f)
					{
						y_scaling_p = 1.0f;
						y_scaling_t_p = - y_scaling_t_p;
					}
					else if(y_scaling_p <= -1.0f)
					{
						y_scaling_p = -1.0f;
						y_scaling_t_p = - y_scaling_t_p;
					}
					
					//记录透明度变化
					clear_p -= clear_t_p;
					
					if(clear_p <= 0)
					{
						visible_p = false;
						return;
					}
				}
				
				//如果超出最低线，或者超出最高线，则返回
				if((y_p > (GameParam.GROUND_HEIGHT+40)) || ((y_p+height_p) < 0))
				{
					visible_p = false;
					return;
				}
			}
		}
		
	}
	

	
	
}
