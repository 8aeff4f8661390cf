/*
 * Splits a watermelon image into 22 rectangular chips that fly apart, spin, grow slightly, fall
 * and fade. The static area table holds each chip's source rectangle in BitmapList.bullet_water_4,
 * and each chip keeps that rectangle only as a drawing source. init copies it into a destination
 * rectangle, pulls it inward, and then lets logic move it outward with gravity. The effect hides
 * once getCount_time passes 50, while each chip hides when its alpha runs out or it falls past the
 * ground line.
 */
package wifis.sprite.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.util.BitmapList;
import wifis.util.GameParam;

/**
 * 打败西瓜时候的西瓜分裂效果
 *
 */
public final class WatermelonBlast extends Effect {

	private static Rect[] area= {
		new Rect(14,25	,34	,42),		//0
		new Rect(32,9	,45	,21),		//1
		new Rect(58,0	,76	,27),		//2
		new Rect(89,13	,101,30),		//3
		new Rect(119,0	,145,32),		//4
		new Rect(52,33	,79	,64),		//5
		new Rect(25,53	,53	,72),		//6
		new Rect(0	,60	,18	,74),		//7
		new Rect(101,41	,139,72),		//8
		new Rect(148,47	,171,68),		//9
		new Rect(21	,74	,47	,94),		//10
		new Rect(51	,74	,86	,103),		//11
		new Rect(95	,79	,131,107),		//12
		new Rect(134,73	,151,91),		//13
		new Rect(3	,98	,24	,112),		//14
		new Rect(40	,108,59	,124),		//15
		new Rect(24	,121,39	,141),		//16
		new Rect(89	,109,108,136),		//17
		new Rect(123,107,148,136),		//18
		new Rect(151,86	,176,116),		//19
		new Rect(60	,133,82	,154),		//20
		new Rect(106,145,118,157)};		//21
	
	//西瓜碎片的数量设定，此处参考西瓜对其切成碎片的区域
	private int areaLength = area.length;
	
	private Paint pa;
	
	private chip[] chips;
	
	
	public WatermelonBlast(SRun object,int zorder) {
		super(object,zorder);
		
		//西瓜中心坐标
		this.defineReferencePixel(93, 88);
				
		pa = new Paint();
		chips = new chip[areaLength];//西瓜碎片设置
		
		int len = chips.length;
		for(int i=0;i<len;i++)
		{
			chips[i] = new chip(area[i]);
		}
	}

	@Override
	public void init() {
		super.init();
		int len = chips.length;
		for(int i=0;i<len;i++)
			chips[i].init();
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if(isVisible())
		{
			int len = chips.length;
			for(int i=0;i<len;i++)
				chips[i].draw(canvas, pa);
		}
	}

	@Override
	public void logic() {
		if(isVisible())
		{
			super.logic();
			
			int len = chips.length;
			for(int i=0;i<len;i++)				
				chips[i].logic();
			
			if(getCount_time() > 50)//西瓜爆炸时间控制区，且该时间需要比chip里的更大
				this.setVisible(false);
		}
	}
	
	
	//西瓜碎片的控制，见图片BitmapList.bullet_water_4
	private final class chip
	{
		//关于区域的设定
		private Rect area_get;
		private RectF area_put;
		//碎片是否可见
		private boolean visible;
		
		//计数
		private int count;
		
		//旋转角度
		private float degree;
		private float degree_t;
		
		//缩放
		private float scaling_c;
		
		//渐廖
		private int clear;
		private int clear_t;		
		private int clear_t_t;
		
		//上下移动
		private float x_step;
		private float y_step;
		private float y_t = 1f;
		
		
		public chip(Rect area)
		{
			this.area_get = area;
			this.area_put = new RectF();
		}
		
		public void init()
		{
			//西瓜碎片的爆炸位置控制 
			area_put.bottom = area_get.bottom;
			area_put.top = area_get.top;
			area_put.left = area_get.left;
			area_put.right = area_get.right;
			// The chip starts where its piece sits in the whole image, positioned at the effect's
			// coordinates.
			area_put.offset(WatermelonBlast.this.getX(), WatermelonBlast.this.getY());
			
			count = 0;
			visible = true;
			
			scaling_c = 1f;
			degree = 0f;
			
			//速度的确定，度与度的坐标之间
			//行移量
			x_step = (area_get.exactCenterX()-88)/9;
			y_step = (area_get.exactCenterY()-79)/9;
			
			degree_t = GameParam.random(30) - 15;//所放30-15 从左往右,正负十五
			
			clear = 255;
			// Integer division makes narrow chips fade faster and speed up their fade more. Chip
			// 4, 26 wide, starts at 1 plus a random amount and grows by 4 - 2 = 2 each tick. Chip
			// 21, 12 wide, starts at 2 plus a random amount and grows by 3.
			clear_t = (40-area_get.width())/10 + GameParam.random(5);
			clear_t_t = 4-area_get.width()/10;
			
			// Moving back seven steps puts the chip nearer the centre. Chip 4 moves by about
			// (-34.2, +49) before flying out.
			area_put.offset(x_step*-7, y_step*-7);
		}
		
		public void draw(Canvas canvas, Paint paint)
		{
			if(visible)
			{
				// pa is the same Paint that draw passes in as paint, so this alpha applies to the
				// drawBitmap below.
				pa.setAlpha(clear);
				
				GameParam.matrix.setScale(scaling_c, scaling_c, area_put.centerX(), area_put.centerY());
				GameParam.matrix.postRotate(degree, area_put.centerX(), area_put.centerY());
				canvas.setMatrix(GameParam.matrix);
				canvas.drawBitmap(BitmapList.bullet_water_4, area_get,area_put,paint);
				canvas.setMatrix(null);
			}
		}
		
		public void logic()
		{
			if(visible)
			{
				count ++;
				clear -= clear_t;//透明度控制,随后即消失
				clear_t+=clear_t_t;
				
				if(clear <= 0)
				{
					visible = false;
					return;
				}
				else
				{
					degree += degree_t;//旋转角度增加
					scaling_c += 0.01f;
					
					area_put.offset(x_step, y_step);//偏移控制
					
					// The vertical speed grows by 1 each tick, so chip 4's -7 upward step reaches
					// zero after seven ticks and the chip then falls.
					y_step += y_t;
					
					if(area_put.centerY() > GameParam.GROUND_HEIGHT+60)
						visible = false;
				}
			}
		}
	}

}
