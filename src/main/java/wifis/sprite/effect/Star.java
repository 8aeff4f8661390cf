/*
 * Shows a burst of eight star bitmaps flying outward from the reference point, each fading by its
 * own random amount per update. init gives every star full alpha, a random bitmap, a start offset
 * and a velocity whose signs depend on its index. logic moves and fades only the visible stars,
 * and the effect hides itself on the first call that finds none visible. Each star carries its own
 * Paint, so its alpha is independent of the others.
 */
package wifis.sprite.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;
import wifis.util.GameParam;

/**
 * 星星爆炸效果
 *
 */
public class Star extends Effect
{
	//使用对象数组
	private OneStart[] oss;
	
	public Star(SRun object,int zorder)
	{
		super(object,zorder);
		
		oss = new OneStart[8];
		int len = oss.length;
		for(int i=0;i<len;i++)			
			oss[i] = new OneStart();
	}

	@Override
	public void init()
	{
		super.init();
		
		//确定每次爆炸的星星个数
		int len = oss.length;
		for(int i=0;i<len;i++)
		{
			oss[i].init();
			//2张  0-2	
			oss[i].oStar = BitmapList.effect_bullet_star[GameParam.random(2)];

			//控制坐标
			float ox = GameParam.random(3,25);
			float oy = GameParam.random(3,25);
			//控制速度
			float mx = GameParam.random(0,7);
			float my = 7-ox+GameParam.random(0,3);
			
			// With eight stars, len>>1 is 4, len>>2 is 2 and len*3>>2 is 6. So stars 0–1 go right
			// and up, 2–3 right and down, 4–5 left and down, and 6–7 left and up.
			if(i >= (len>>1))
			{
				ox = -ox;
				mx = -mx;
			}
			if(i < (len>>2) || i >= (len*3>>2))
			{
				oy = -oy;
				my = -my;
			}
			oss[i].setXY(this.getRefPixelX()+ox, this.getRefPixelY()+oy, mx, my);
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		super.draw(canvas, paint);
		
		if(isVisible())
		{
			int len = oss.length;
			for(int i=0;i<len;i++)
			{
				oss[i].draw(canvas, paint);
			}
		}
	}

	@Override
	public void logic()
	{
		if(isVisible())
		{
			int n = 0;
			for(int i=0;i<oss.length;i++)
			{
				if(oss[i].visible)
				{
					oss[i].logic();
					n++;
				}
			}			
			// n counts the stars that were visible before their update. So the call on which the
			// last star fades still sees one, and the effect hides on the following call.
			if(n == 0)
				this.setVisible(false);
		}
	}
	
	
	private class OneStart
	{
		
		private boolean visible;
		
		private Bitmap oStar;
		//坐标
		private float ox;
		private float oy;
		//速度
		private float mx;
		private float my;
		
		//透明度
		private Paint opaint = new Paint();
		private int opalpha;
		private int v_opalpha;
		
		public OneStart()
		{
			
		}
		
		//设置初始位置
		public void setXY(float ox,float oy,float mx,float my)
		{
			this.ox = ox;
			this.oy = oy;
			this.mx = mx;
			this.my = my;
		}
		
		/**
		 * 初始化
		 */
		public void init()
		{
			opalpha = 255;
			v_opalpha = GameParam.random(20, 30);
			opaint.setAlpha(opalpha);
			
			visible = true;
		}
		
		/**
		 * 画
		 * @param canvas
		 * @param paint
		 */
		public void draw(Canvas canvas, Paint paint)
		{
			if(visible)
			{
				canvas.drawBitmap(oStar, ox, oy, opaint);			
			}
		}
		
		/**
		 * 逻辑
		 */
		public void logic()
		{
			if(visible)
			{
				ox += mx;
				oy += my;
				
				opalpha -= v_opalpha;
				// With a fade of 20 per update, alpha runs 235, 215 … 15 and turns negative on the
				// 13th update.
				if(opalpha <= 0)				
					visible = false;				
				else
					opaint.setAlpha(opalpha);
			}
		}
	}

}
