package wifis.sprite.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.screen.SRun;
import wifis.sprite.MySprite;

/**
 * 副精灵类
 */
public class Effect extends MySprite {

	/**方向*/
	private float degree;
	/**游戏运行器引用*/
	public SRun run;
	
	/**
	 * 构造函数
	 * @param run 游戏运行器的引用
	 * @param kind 特效的种类值
	 */
	public Effect(SRun run, int kind) {
		// Kind is stored here so that subclass constructors can read it right after super.
		this.run = run;
		setKind(kind);
	}
	
	/**
	 * Draws nothing. Each subclass draws itself and checks its own visibility.
	 */
	public void draw(Canvas canvas, Paint paint) {}
	
	/**
	 * 初始化特效
	 */
	public void init() {
		//计数器清零
		setCount_time(0);
		//可见
		setVisible(true);
	}
	
	/**
	 * 特效逻辑计算
	 */
	public void logic() {
		//计数器增长
		timeGrowth();
	}

	/**
	 * 获得特效角度
	 * @return 特效角度
	 */
	public float getDegree() {
		return degree;
	}

	/**
	 * 设置特效角度
	 * @param degree 特效角度
	 */
	public void setDegree(float degree) {
		this.degree = degree;
	}
	
	
}
