/*
 * Electric-current skill: a spark slides along the wire at 20 px per frame, bouncing between x 46
 * and 434. It tilts to the wire's slope and shocks every colliding bird it may hit. It lasts 100
 * frames, angers the rabbit for 60, and replays its sound every 2.6 s until the last 30 frames. If
 * 7 birds die during one run, achievement 16 is unlocked.
 */
package wifis.sprite.skill;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.sprite.bird.Bird;
import wifis.sprite.effect.Effect;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMath;
import wifis.util.MyMusic;
import wifis.util.PublicData;

public class Electricity extends Effect {

	/**
	 * Three 93×41 spark frames stacked vertically in skill_dianliu_2, cycled each frame.
	 */
	private Rect[] cutRect;
	private int index;
	private int time = 100;
	private byte dir;
	/**
	 * Damage passed to dianJi for each bird that is hit.
	 */
	private int ap = 600;
	
	private float ex;
	private long musicStart;
	/**
	 * Counts each dianJi call that returned true during this run.
	 */
	private int deadNum;
	
	public Electricity(SRun run, int kind) {
		super(run, kind);
		defineReferencePixel(46, 21);
		cutRect = new Rect[3];
		for(int i=0; i<3; i++)
			cutRect[i] = new Rect(0,41*i,93,41*(i+1));
		this.setPositionRectF(new RectF(0, 0, 93, 41));
	}

	public void init() {
		super.init();
		index = 0;
		this.setDegree(7);
		ex = 46f;
		dir = 1;
		setRefPixelPosition(ex, 442);
		defineCollisionRectangle(26, 0, 70, 31);
		musicStart = System.currentTimeMillis();
		MyMusic.startEffect(27);
		run.rabbit.toAngry(60);
		deadNum = 0;
	}

	@Override
    public void draw(Canvas canvas, Paint paint) {
		if (this.isVisible()) {
			canvas.drawBitmap(BitmapList.skill_dianliu_1, 4, 427, paint);
			GameParam.matrix.setRotate(this.getDegree(), getRefPixelX(), getRefPixelY());
			canvas.setMatrix(GameParam.matrix);
			canvas.drawBitmap(BitmapList.skill_dianliu_2, cutRect[index], getPositionRectF(), paint);
			canvas.setMatrix(null);
			drawc(canvas, paint);
		}
	}

	public void logic() {
		if (this.isVisible()) {
			if(System.currentTimeMillis() - musicStart > 2600
					&& this.getCount_time() <= time - 30){
				musicStart = System.currentTimeMillis();
				MyMusic.startEffect(27);
			}
			timeGrowth();
			if (this.getCount_time() >= time) {
				this.setVisible(false);
			}
			index++;
			if(index > 2) index = 0;
			
			// Example: at ex 426 moving right, the next step gives 446, which is clamped to 434
			// and reversed.
			ex += dir*20;
			if(dir == 1){
				if(ex > 434){
					ex = 434;
					dir = -1;
				}
			}else if(dir == -1){
				if(ex < 46){
					ex = 46;
					dir = 1;
				}
			}
			setRefPixelPosition(ex, Bird.getWireHeight(ex));
			// The slope is sampled 20 px to each side on the wire, and the negated angle in
			// degrees becomes the draw rotation.
			float lx = ex+20;
			float nx = ex-20;
			float s = MyMath.angle(lx, Bird.getWireHeight(lx), nx, Bird.getWireHeight(nx));
			float d = -(float) Math.toDegrees(s);
			this.setDegree(d);
			int birdLen = run.birds.length;
			// A bird is shocked only if it can be shot, can be electrocuted, is not in the egg
			// state and collides with the spark.
			for(int i=0; i<birdLen; i++)
				if (run.birds[i].underFire()
						&& run.birds[i].canDianJi()
						&& run.birds[i].getState() != PublicData.STATE_BIRD_FH_EGG
						&& this.collidesWith(run.birds[i]))
					if(run.birds[i].dianJi(ap))
						deadNum++;
			
			int callBirdLen = 0;
			// callBirds may be null, which is treated as no summoned birds.
			if(run.callBirds != null){
				callBirdLen = run.callBirds.size();
			}
			if(callBirdLen > 0){
				for(int i=0; i<callBirdLen; i++)
					if (run.callBirds.get(i).underFire()
							&& run.callBirds.get(i).canDianJi()
							&& run.callBirds.get(i).getState() != PublicData.STATE_BIRD_FH_EGG
							&& this.collidesWith(run.callBirds.get(i)))
						if(run.callBirds.get(i).dianJi(ap))
							deadNum++;
			}
			
			//电死7只鸟的成就
			if(deadNum >= 7 && GameParam.SUCCESS[16] <= 0){
				run.reachSuccess(16);
				GameParam.write();
			}
			
		}
	}
}
