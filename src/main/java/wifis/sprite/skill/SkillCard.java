/*
 * One card in a skill-selection grid of 5 cards per row. A touch-down inside the card reports its
 * goods kind to run. A touch-up puts its skill into the first empty (negative) slot of
 * run.skill_kind, then dims and locks the card until reChoose. If no slot is free, run.setClew(1)
 * is called instead.
 */
package wifis.sprite.skill;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import wifis.screen.SRun;
import wifis.sprite.MySprite;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMusic;
import wifis.util.TouchList;

/**技能卡片
 * */
public class SkillCard extends MySprite {

	private int index;
	private SRun run;
	private boolean isChoose;
	private Paint paintCard;
	
	private RectF pointPosi;
	
	/**
	 * @param i
	 * 	第几个
	 * @param kind
	 * 	type of the Skill
	 */
	public SkillCard(SRun run, int i, int kind){
		this.run = run;
		index = i;
		// Touch area 60×79. For example, i=7 sits in column 2, row 1, giving (138, 209, 198, 288).
		pointPosi = new RectF(i%5*64+10, i/5*84+125, i%5*64+10+60, i/5*84+125+79);
		setKind(kind);
		defineReferencePixel(BitmapList.skill_cards[getKind()].getWidth()/2, BitmapList.skill_cards[getKind()].getHeight()/2);
		float rpx = i%5*64+10+30;
		float rpy = i/5*84+125+35;
		setRefPixelPosition(rpx, rpy);
		paintCard = new Paint();
		paintCard.setAlpha(255);
		init();
	}
	
	@Override
	public void init() {
		isChoose = false;
	}
	
	@Override
    public void draw(Canvas canvas, Paint paint) {
		// The card is drawn at 85% scale about its centre.
		GameParam.matrix.setScale(0.85f, 0.85f, getRefPixelX(), getRefPixelY());
		canvas.setMatrix(GameParam.matrix);
		canvas.drawBitmap(BitmapList.skill_cards[getKind()], getX(), getY(), paintCard);
		canvas.setMatrix(null);
	}
	
	/**
	 * 重新可选择
	 */
	public void reChoose(){
		paintCard.setAlpha(255);
		isChoose = false;
	}
	
	public void logic() {
	}
	
    public boolean onTouchEvent(MotionEvent event) {
		if(!isChoose){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				if(TouchList.contain(pointPosi, event.getX(), event.getY())){
					run.setChoose(index, getGoodsKind());
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP){
				if(TouchList.contain(pointPosi, event.getX(), event.getY())){
					//挑选技能
					for(int i=0; i<run.skill_kind.length; i++){
						if(run.skill_kind[i] < 0){
							//能放下
							isChoose = true;
							paintCard.setAlpha(80);
							run.skill_kind[i] = getKind();
							MyMusic.startEffect(17);
							return false;
						}
					}
					run.setClew(1);//放不下
				}
			}
		}
		
		return false;
	}

	/**
	 * 对应的道具种类
	 */
	public int getGoodsKind() {
		return getGoodsKind(getKind());
	}
	public static int getGoodsKind(int kind) {
		// Goods kinds are offset by 25 from skill kinds, so skill 3 maps to 28.
		return kind+25;
	}
	
	
}
