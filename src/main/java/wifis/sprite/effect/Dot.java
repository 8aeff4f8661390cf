package wifis.sprite.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.util.BitmapList;
import wifis.util.GameParam;

/**
 * 轨迹类
 */
public class Dot extends Effect {

	/**透明度*/
	private int clear;
	/**缩放倍数*/
	private float scale = 1;
	/**画笔*/
	private Paint pa;
	/**是否为黑轨迹*/
	private boolean isBlack;
	
	/**
	 * 构造函数
	 * @param run 游戏运行器的引用
	 * @param kind 特效的种类值
	 */
	public Dot(SRun run, int kind) {
		// Reference pixel (7, 7) is the pivot for the scale in draw.
		super(run, kind);
		
		//画笔
		pa = new Paint();
		//设置参考点像素
		defineReferencePixel(7, 7);
		//不是黑轨迹
		isBlack = false;
	}
	
	/**
	 * 绘制特效
	 * @param canvas 画布
	 * @param paint 画笔
	 */
	public void draw(Canvas canvas, Paint paint) {
		if(isVisible()) {
			//设置矩阵的放缩倍数
			GameParam.matrix.setScale(scale, scale, getRefPixelX(), getRefPixelY());
			//设置为画布矩阵
			canvas.setMatrix(GameParam.matrix);

			//如果不是黑轨迹
			if(!isBlack) {
				//绘制轨迹
				canvas.drawBitmap(BitmapList.effect_dot, getX(), getY(), pa);
			} else {
				//绘制黑轨迹
				canvas.drawBitmap(BitmapList.effect_dot_black, getX(), getY(), pa);
			}
			//清空运行矩阵
			canvas.setMatrix(null);
		}
	}
	
	/**
	 * 初始化特效
	 */
	public void init() {
		//帧数为0
		setCount_time(0);
		//可见
		setVisible(true);
		//不透明
		clear = 255;
		//设置透明度
		pa.setAlpha(clear);
		//放缩比例为1
		scale = 1;
	}
	
	/**
	 * 特效逻辑计算
	 */
	public void logic() {
		if(isVisible()) {
			timeGrowth();
			
			// Alpha drops by 25 on each even tick. Tick 20 brings the tenth drop, leaving 5, and
			// the dot hides then, so alpha never goes below 0.
			if(getCount_time()%2 == 0) {
				clear -= 25;
				pa.setAlpha(clear);
			}
			if(getCount_time() >= 20) {
				setVisible(false);
			}
		}
	}
	
	/**
	 * 设置放缩值
	 * @param scale 放缩值
	 */
	public void setScale(float scale) {
		// init resets scale to 1, so setScale must come after init to take effect.
		this.scale = scale;
	}
	
	/**
	 * init does not reset this flag, so it carries over when a dot is reused.
	 */
	public void setBlack(boolean isBlack) {
		this.isBlack = isBlack;
	}
	
}
