/*
 * Moves one menu bullet in a straight line from a fixed launch point toward UFO's collision point.
 * It leaves a trail of dots and hides itself on arrival; UFO fires it by calling init().
 */
package wifis.sprite.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMath;

public class ZiDan extends MySprite {

	private float degree;
	
	private float x_step, y_step;
	private int step = 30;
	
	private int sx, sy;
	
	public ZiDan(UFO ufo, int posiIndex) {
		this.ufo = ufo;
		// An out-of-range index leaves posiIndex at 0.
		if(posiIndex < posi.length/2)
			this.posiIndex = posiIndex;
		defineReferencePixel(23, 24);
		
		sx = posi[this.posiIndex*2];
		sy = posi[this.posiIndex*2+1];
		// Integer division: for entry 0, (240+84)/12 = 27 and (480-643)/12 = -13, so after 12
		// moves the bullet sits at (240, 487), inside the arrival test.
		x_step = (UFO.collX - sx)/12;
		y_step = (UFO.collY - sy)/12;
		degree = (float) Math.toDegrees(Math.PI/2 - MyMath.angle(sx, sy, UFO.collX, UFO.collY));
	}

	private UFO ufo;
	
	private int[] posi = new int[]{
		-84, 643,
		78, 802, 
		321, 829,
		501, 722,
		566, 620,
	};
	private int posiIndex;
	
	@Override
	public void init() {
		setCount_time(0);
		setVisible(true);
		setRefPixelPosition(sx, sy);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {

		if(isVisible()){
			
			GameParam.matrix.setRotate(degree, getRefPixelX(), getRefPixelY());
			canvas.setMatrix(GameParam.matrix);
			
			canvas.drawBitmap(BitmapList.bullet_stone_1, getX(), getY(), paint);
			canvas.setMatrix(null);
		}

	}

	@Override
	public void logic() {
		if(isVisible()){
			
			timeGrowth();
			/*到达碰撞点后消失*/
			if(getRefPixelY() < UFO.collY+15 && getRefPixelX() > UFO.collX-15 && getRefPixelX() < UFO.collX+15){
				setVisible(false);
			}
			else{
				// Takes the first hidden dot for the trail; when all 40 are in use, no dot is
				// added.
				for(int i=0, len=ufo.dots.length; i<len; i++){
					if(ufo.dots[i].isVisible() == false){
						ufo.dots[i].init();
						ufo.dots[i].setRefPixelPosition(getRefPixelX(), getRefPixelY());
						break;
					}
				}
				
				move(x_step, y_step);
			}
		}
		
		
	}
	
}
