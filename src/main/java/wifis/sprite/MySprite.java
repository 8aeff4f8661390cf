/*
 * Base sprite holding a top-left position, a reference pixel offset inside the bitmap, a collision
 * rectangle and up to three display rectangles. setPosition, move and setRefPixelPosition
 * re-offset the collision and display rectangles so they follow the sprite; setX and setY change
 * the position alone. Subclasses supply draw, init and logic.
 */
package wifis.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import wifis.util.PublicData;

/** 精灵类 **/
public abstract class MySprite {
	/**
	 * Offset of the reference pixel from the top-left; getRefPixelX and getRefPixelY add it back.
	 */
	private int dRefX; // 参考像素点 X 位置
	private int dRefY; // 参考像素点 Y 位置

	private float x, y; // 精灵左上角 x,y坐标值

	/**
	 * Offsets of each display rectangle from the top-left, taken from the rectangle passed to its
	 * setter.
	 */
	public float r1l, r1t;// 相对精灵坐标的偏移，基于图片的显示范围
	public float r2l, r2t;
	public float r3l, r3t;
	private float cleft, ctop; // 相对精灵坐标的碰撞区域的左上角位置
	private RectF collrect; // 精灵的碰撞区域

	private RectF positionRectF;// 精灵的显示区域
	private RectF positionRectF_2;
	private RectF positionRectF_3;

	private boolean visible; // 显示标志
	private int kind;
	private int count_time;// 超时的计数器

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	private int state;//用改属性值来示别结构不的多精灵状态

	/**
	 * Does nothing and returns false unless a subclass overrides it.
	 */
	public boolean loseHp(int losehp) {
		return false;
	};

	/**
	 * Returns plain visibility unless overridden.
	 */
	public boolean underFire() {
		return visible;
	}

	public boolean isShow() {
		// On screen means the collision box, centred on the reference pixel, overlaps the screen
		// grown by 50 px per side; collrect must be defined first. E.g. ref x -70 with width 60
		// reaches -40, and -40 > -50, so it counts.
		int margin=50;
		if (getRefPixelX() - (collrect.width() / 2) < PublicData.SCREEN_WIDTH+margin
				&& getRefPixelX() + (collrect.width() / 2) > -margin
				&& getRefPixelY() - (collrect.height() / 2) < PublicData.SCREEN_HEIGHT+margin
				&& getRefPixelY() + (collrect.height() / 2) > -margin)
			return true;
		else
			return false;
	}

	public abstract void draw(Canvas canvas, Paint paint);

	public void drawc(Canvas canvas, Paint paint) {
	}

	public void drawRefPixel(Canvas canvas, Paint paint) {
	}
	public abstract void init();

	public abstract void logic();

	public void timeGrowth() {
		count_time++;
	}

	public void setPosition(float x,float y){
		this.x=x;
		this.y=y;
		setCollPosition();
		setDrawPosition();
	}
	
	public void move(float x, float y) {
		// 水平和垂直移动速度
		this.x += x;
		this.y += y;// 改变精灵x,y坐标值

		setCollPosition(); // 设置碰撞区域位置
		setDrawPosition();// 设置参考区域位置

	}

	/**
	 * Rectangles are chained: the second moves only if the first exists, the third only if the
	 * second does.
	 */
	private void setDrawPosition() {
		if (positionRectF != null) {
			// 依次移动各显示区域
			positionRectF.offsetTo(x + r1l, y + r1t);
			if (positionRectF_2 != null) {
				positionRectF_2.offsetTo(x + r2l, y + r2t);
				if (positionRectF_3 != null) {
					positionRectF_3.offsetTo(x + r3l, y + r3t);
				}
			}
		}
	}

	public void defineReferencePixel(int x, int y) {
		// 设置参考像素点相对于位图左上角的坐标位置
		dRefX = x;
		dRefY = y;
	}

	public void setRefPixelPosition(float x, float y) {
		// E.g. reference pixel (16,16) placed at (100,50) puts the top-left at (84,34).
		this.x = x - dRefX;// 精灵的定位点减去参考点的坐标得到精灵的显示坐标点，显示在坐标点的左上角
		this.y = y - dRefY;
		setCollPosition();// 碰撞区域
		setDrawPosition();// draw区域
	}

	public float getRefPixelX() {
		return x + dRefX;// 精灵的参考点坐标
	}

	public float getRefPixelY() {
		return y + dRefY;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean _visible) {
		this.visible = _visible;
	}

	public float getX() {
		return x;
	}

	/**
	 * Does not move the collision or display rectangles; they catch up only on the next
	 * setPosition, move or setRefPixelPosition.
	 */
	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getCount_time() {
		return count_time;
	}

	public void setCount_time(int count_time) {
		this.count_time = count_time;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public final boolean collidesWith(MySprite s) {
		// Both sprites must be visible and have collision rectangles, otherwise there is no
		// collision.
		if (!s.visible || !visible)// 精灵可见标志
			return false;
		if ((collrect == null) || (s.collrect == null))// 碰撞区域为空
			return false;
		return RectF.intersects(this.collrect, s.collrect);// 精灵1,2碰撞区域交叉
	}

	public void defineCollisionRectangle(float left, float top, float right,
			float bottom) {
		this.ctop = top;
		this.cleft = left;
		// 定义碰撞区域，入参为碰撞区域四个方向的坐标值
		if (collrect == null)// 碰撞区域为空，新建一个碰撞区域
			this.collrect = new RectF(left, top, right, bottom);
		else
			collrect.set(left, top, right, bottom);
		// left and top are kept as offsets from the top-left, so the box is placed at x+left,
		// y+top; right and bottom only set its size.
		collrect.offsetTo(x + cleft, y + ctop);
	}

	private void setCollPosition() {
		if (collrect != null)
			collrect.offsetTo(x + cleft, y + ctop);

	}

	public RectF getCollrect() {
		return collrect;
	}

	public int getDRefX() {
		return dRefX;
	}

	public int getDRefY() {
		return dRefY;
	}

	public RectF getPositionRectF() {
		return positionRectF;
	}

	public void setPositionRectF(RectF positionRectF) {
		if (this.positionRectF == null)
			this.positionRectF = new RectF();
		// The argument is copied into this sprite's own rectangle; its left and top become the
		// offsets used when the sprite moves.
		this.positionRectF.set(positionRectF);

		r1t = positionRectF.top;
		r1l = positionRectF.left;
		setDrawPosition();
	}

	public RectF getPositionRectF_2() {
		return positionRectF_2;
	}

	public void setPositionRectF_2(RectF positionRectF_2) {
		if (this.positionRectF_2 == null)
			this.positionRectF_2 = new RectF();
		this.positionRectF_2.set(positionRectF_2);

		r2t = positionRectF_2.top;
		r2l = positionRectF_2.left;
		setDrawPosition();
	}

	
	public RectF getPositionRectF_3() {
		return positionRectF_3;
	}

	public void setPositionRectF_3(RectF positionRectF_3) {
		if (this.positionRectF_3 == null)
			this.positionRectF_3 = new RectF();
		this.positionRectF_3.set(positionRectF_3);

		r3t = positionRectF_3.top;
		r3l = positionRectF_3.left;
		setDrawPosition();
	}

	

}
