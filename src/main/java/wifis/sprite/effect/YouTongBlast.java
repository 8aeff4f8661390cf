/*
 * Plays a three-frame explosion cut from one strip bitmap, drawn into a 126×119 rectangle rotated
 * by the effect's degree around its reference point. init resets the count, visibility, frame and
 * full alpha. logic then steps through the frames, fades the last one by 15 per call, and hides
 * the effect once the count reaches 15.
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
 * 油桶爆炸效果
 *
 */
public class YouTongBlast extends Effect {
	
	private Paint pa;
	//每幅图片的拷贝矩阵
	private static Rect[] cutRect;
	
	//索引，对应数组下标
	private int index;
	//透明度
	private int clear;

	public YouTongBlast(SRun object, int zorder) {
		super(object, zorder);
		//控制图片位置参考点
		defineReferencePixel(63, 60);
		
		//每幅图片的拷贝矩阵
		cutRect = new Rect[3];
		
////////////////////////////////////////爆炸效果/////////////////////////////////////////////////
		pa = new Paint();
		for(int i=0;i<3;i++)
		{
			// Frame i is the 126×119 block whose left edge is at i*126 in the strip.
			cutRect[i] = new Rect(i*126,0,(i+1)*126,119);
		}
		
		this.setPositionRectF(new RectF(0,0,126,119));
				
	}

	@Override
	public void init() {
		this.setCount_time(0);//Effect中的函数，计数安排处理
		this.setVisible(true);
		
////////////////////////////////////////爆炸效果/////////////////////////////////////////////////		
		clear = 0xff;
		pa.setAlpha(clear);
		index = 0;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if(isVisible())
		{
			//设置图片转动角度
			GameParam.matrix.setRotate(this.getDegree(), this.getRefPixelX(), this.getRefPixelY());
			//设置画布变化
			canvas.setMatrix(GameParam.matrix);
			//画爆炸图片
			canvas.drawBitmap(BitmapList.effect_youtong_1, cutRect[index], this.getPositionRectF(), pa);
			//重置画布
			canvas.setMatrix(null);
		}
	}

	@Override
	public void logic() {
		if(isVisible())
		{
			timeGrowth();
			
			if(index >= 2)
			{
				clear -= 15;
				// Alpha is clamped at 0 so setAlpha always receives a value from 0 to 255.
				if(clear < 0)
					clear = 0;
				pa.setAlpha(clear);
			}
			
			if(this.getCount_time() >= 15)//移除时间控制
			{
				this.setVisible(false);
			}
			else if(this.getCount_time() > 1 && index < 2)//播放速度
			{
				index++;
			}
		}
	}
	

}
