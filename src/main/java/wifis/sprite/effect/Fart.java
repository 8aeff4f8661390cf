package wifis.sprite.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.util.BitmapList;

/**
 * 放屁特效类
 */
public class Fart extends Effect {

	/**第index张显示图片*/
	private int index;
	/**显示的固定图片数组*/
	private static Rect[] cutRect = {
		new Rect(0, 0, 77, 42),new Rect(0, 42, 77, 84),
		new Rect(0, 84, 77, 126),new Rect(0, 126, 77, 168),
		new Rect(0, 168, 77, 210),new Rect(0, 210, 77, 252),
		new Rect(0, 252, 77, 294),new Rect(0, 294, 77, 336),
	};
	
	/**
	 * 构造函数
	 * @param run 游戏运行器的引用
	 * @param kind 特效的种类值
	 */
	public Fart(SRun run, int kind) {
		// The eight frames are 77 by 42, stacked down the sheet with frame i at y = 42 * i. The 77
		// by 51 position rectangle stretches each frame taller.
		super(run, kind);
		
		//设置参考点像素
		defineReferencePixel(41, 10);
		//设置位置矩形
		setPositionRectF(new RectF(0, 0, 77, 51));
	}

	/**
	 * 初始化放屁特效
	 */
	public void init() {
		//帧数为0
		setCount_time(0);
		//设为可见
		setVisible(true);
		//第index张显示图片设为0
		index = 0;
	}
	
	/**
	 * 绘制放屁特效
	 * @param canvas 画布
	 * @param paint 画笔
	 */
	public void draw(Canvas canvas, Paint paint) {
		if(isVisible()) {
			//绘制在相应位置的显示图片
			canvas.drawBitmap(BitmapList.effect_bird_fart, cutRect[index],
					getPositionRectF(), paint);
		}
	}
	
	/**
	 * 放屁特效逻辑计算
	 */
	public void logic() {
		if(isVisible()) {
			timeGrowth();
			
			//显示图片的增长
			if(getCount_time()%2 ==0) {
				// index advances every second tick and reaches 8 on tick 16. The effect hides at
				// once, and draw checks visibility, so cutRect[8] is never read.
				index++;
				//如果显示图片已经替换完，特效不可见
				if(index >= 8) {
					setVisible(false);
				}
			}
		}
	}
	
}
