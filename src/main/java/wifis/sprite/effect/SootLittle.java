/*
 * Draws a small smoke puff of four particles, which init places on the four diagonals around the
 * reference point. Each particle then moves, rotates, shrinks and fades until its own limit, and
 * logic hides the whole effect once getCount_time passes 30. init must come before logic and draw,
 * because each particle's speed is computed from the position assigned just before its init. Every
 * loop here is bounded by parts.length, so the particle count is fixed at construction.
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
public class SootLittle extends Effect {
	
	//小烟尘的帧数
	private final int maxLength = 15;
	//设置烟尘需要的烟尘粒子个数
	private int partLength = 4;
	//烟尘粒子集
	private Part[] parts;
		
	//烟尘效果的区域，宽度和高度
	private int width = 20;
	private int height = 20;
	
	//透明度处理
	private Paint pa;
	
	//创建一个默认4个粒子的烟尘效果
	public SootLittle(SRun object,int zorder) {
		super(object,zorder);
		
		//控制参照点
		defineReferencePixel(10, 10);
		
		//粒子透明度控制
		pa = new Paint();
		
		//装配小烟雾粒子
		parts = new Part[partLength];
		int len = parts.length;
		for(int i=0;i<len;i++)
			parts[i] = new Part();
				
	}

	@Override
	public void init() {
		super.init();
		
		int len = parts.length;
		
		float fx;
		float fy;
		float frx;
		float fry;

		//初始化烟尘的颗粒
		for(int i=0;i<len;i++)
		{
			// A single random draw chooses between the two lighter soot bitmaps. Index 0 is never
			// used here.
			if(GameParam.random(8) < 3)
				parts[i].setBitmap(BitmapList.effect_bullet_soot[1]);
			else
				parts[i].setBitmap(BitmapList.effect_bullet_soot[2]);
			
			frx = GameParam.random(3,width/2);//小烟所在区域
			fry = GameParam.random(3,height/2);
		 	// Index mod 4 chooses a diagonal, with screen y growing downward: 0 down-right, 1
		 	// down-left, 2 up-left, 3 up-right. Both offsets are scaled by about √2.
		 	if(i%4 == 0)
			{
				frx *= 1.414f;//所在坐标
				fry *= 1.414f;
			}
			else if(i%4 == 1)
			{
				frx *= -1.414f;
				fry *= 1.414f;
			}
			else if(i%4 == 2)
			{
				frx *= -1.414f;
				fry *= -1.414f;
			}
			else if(i%4 == 3)
			{
				frx *= 1.414f;
				fry *= -1.414f;
			}
			
			//粒子参考位置
			fx = this.getRefPixelX() + frx - 10;//作调整
			fy = this.getRefPixelY() + fry;

			//设置每个粒子位置信息
			parts[i].setPosition(fx, fy);			
			// Position must be set before init, because init derives x_step_p and y_step_p from
			// x_p and y_p.
			parts[i].init();
		}
	}
	
	//画小烟雾
	@Override
	public void draw(Canvas canvas, Paint paint) {
		
		if(isVisible())
		{
			int len = parts.length;
			for(int i=0;i<len;i++)
			{
				parts[i].draw(canvas, paint);
			}
		}		
	}

	//画烟尘（有偏移值x,y）
	public void draw(Canvas canvas, Paint paint,float x,float y){
		if(isVisible())
		{
			int len = parts.length;
			for(int i=0;i<len;i++)
			{
				parts[i].draw(canvas, paint,x,y);
			}
		}		
	}
	
	//逻辑
	@Override
	public void logic() {
		if(isVisible())
		{
			super.logic();
			//粒子逻辑
			int len = parts.length;
			for(int i=0;i<len;i++)
			{
				parts[i].logic();
			}
			
			// This ends the effect as a whole after more than 30 counts, whether or not particles
			// have already hidden themselves.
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
		private float scaling_p_t;//粒子变大变小
		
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
			count_p = 0;//计时器
			clear_p = 255;//透明度
			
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
			this.vanishTime = maxLength*2;//30
			
			//粒子移动的速度,x/y_p：为小烟的参考位置
			this.x_step_p = (x_p-SootLittle.this.getRefPixelX())/maxLength;
			this.y_step_p = (y_p-SootLittle.this.getRefPixelY())/maxLength;
			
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
				// All particles share the outer pa, so the alpha must be set right before each
				// drawBitmap. The paint parameter is ignored.
				pa.setAlpha(clear_p);
				
				float centerx = x_p+width_p/2;
				float centery = y_p+height_p/2;
				
				// setRotate replaces the shared matrix's previous contents. Rotation, uniform
				// scale and the per-axis squash all pivot on the bitmap centre.
				GameParam.matrix.setRotate(degree_p,centerx,centery);
				GameParam.matrix.postScale(scaling_p, scaling_p,centerx,centery);
				GameParam.matrix.postScale(x_scaling_p, y_scaling_p,centerx,centery);
				
				canvas.setMatrix(GameParam.matrix);
				
				canvas.drawBitmap(bitmap, x_p, y_p,pa);
				
				// Setting the matrix to null restores the identity, so later drawing on this
				// canvas is not transformed.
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
			// The first call shows the particle and starts counting. Because count_p advances only
			// while visible, it reaches vanishTime on the 31st call, and any earlier hide freezes
			// it until init.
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
					
					// The squash factor is held within -1 to 1 and its rate reverses at either
					// bound, so it swings back and forth.
					if(x_scaling_p >= 1.0f)
					{
						x_scaling_p = 1.0f;
						x_scaling_t_p = -x_scaling_t_p;//改为向反方向摆动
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
				
				//如果超出最低线，或者超出最高线，则直接返回
				if((y_p > (GameParam.GROUND_HEIGHT+30)) || ((y_p+height_p) < 0))
				{
					visible_p = false;
					return;
				}
			}
		}
		
	}
	

	
	
}
