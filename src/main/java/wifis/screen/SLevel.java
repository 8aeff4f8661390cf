/*
 * Runs the level-select screen in one of three modes held in state: a map of six grades (0), the
 * five levels of one chosen grade (1), and a panel of endless-mode records (2). Touch-down only
 * sets press offsets that shift button bitmaps, and touch-up acts on the same hit areas by
 * changing state or choosing GameParam.GRADE. Leaving the screen goes through go() or toMenu(),
 * which arm a two-frame countdown that logic() runs down before switching the surface view to its
 * shift screen. Progress values in GameParam (EVOLVE, CUP, SPE_*) decide both what is drawn and
 * which areas respond.
 */
package wifis.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import wifis.toto.TotoSurfaceView;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.ImageTools;
import wifis.util.MyMusic;
import wifis.util.MyNum;
import wifis.util.PublicData;
import wifis.util.TouchList;

public class SLevel implements Screen{
	
	private int state; //0 map, 1 levels of a grade, 2 endless records
	
	private TotoSurfaceView tsv;
	
	/**
	 * Vertical offset added to the start button bitmap: 2 while it is pressed on the map,
	 * otherwise 0.
	 */
	private int y_ks;
	
	/**
	 * Same pressed offset as y_ks, for the back button on the map.
	 */
	private int y_fh;
	
	/**
	 * Slot 0 to 4 pressed in state 1, or -1 when none; every touch-up in state 1 resets it to -1.
	 */
	private int pressDown;
	
	/**
	 * Horizontal offset passed to draw; init sets it to 0 and nothing else in this class changes
	 * it.
	 */
	private float screen_x;
	
	public SLevel(TotoSurfaceView tsv){
		this.tsv=tsv;
		BitmapList.getLevel();
		ImageTools.close();
		state=0;
		
		paintBack=new Paint();
		paintBack.setColor(Color.rgb(99,165,49));
		paintBack.setAlpha(120);
		
		// Three 32x43 source frames side by side in the cup sheet, e.g. i=1 gives (32,0,64,43);
		// drawCupWord uses frame 3-cup, so cup 3 takes frame 0 and cup 1 takes frame 2.
		cutCupPosi=new Rect[3];
		for ( int i = 0 ; i < 3 ; i++ )
		{
			cutCupPosi[i]=new Rect(32*i,0,32*(i+1),43);
		}
		
		init();
	}
	
	private Paint paintBack;
	
	@Override
	public void init() {
		y_ks=0;
		y_fh=0;
		pressDown=-1;
	
		screen_x=0;
		
		// -1 marks a countdown as idle; go() and toMenu() only arm their countdown from a negative
		// value.
		count_menu=-1;
		count_go=-1;
		
		y_shu_fh=0;
		y_shu_tz=0;
		
		
		indexPoint=0;
		
		count=0;
		
	}
	
	private int count;
	
	private int indexPoint;
	
	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Delegates with offset (screen_x, 0) so the whole screen can be drawn shifted.
		draw(canvas,paint,screen_x,0);
	}
	
	/**
	 * x,y pairs for the level-name bitmaps, read as putPosi[2*ini] and putPosi[2*ini+1] for slot
	 * ini.
	 */
	private float[] putPosi=new float[]{
		98,321,
		172,399,
		275,362,
		276,268,
		175,231,
	};
	
	/**
	 * One 32x43 destination per slot, matching the size of the cutCupPosi frames; cups and names
	 * are placed without adding the x,y offset, unlike the lock.
	 */
	private RectF[] putCupPosi=new RectF[]{
			new RectF(112,279,144,322),
			new RectF(192,356,224,399),
			new RectF(279,323,311,366),
			new RectF(279,236,311,279),
			new RectF(211,190,243,233),
	};
	
	private Rect[] cutCupPosi;
	
	public RectF MENU_RIGHT_FH=new RectF(29,574,112,631);
	
	public RectF MENU_RIGHT_KS=new RectF(335,572,444,635);
	
	private int y_shu_fh;
	
	private int y_shu_tz;
	
	// Draws a lock for a level not yet reached, otherwise its cup and name
	private void drawCupWord(Canvas canvas,Paint paint, float x,float y,int index,int ini){

		// A level counts as reached when its index is at most EVOLVE; e.g. grade 1 slot 2 is level
		// 7 and shows a lock while EVOLVE<7.
		if(GameParam.EVOLVE<index+ini){
			canvas.drawBitmap(BitmapList.menu_right_level[11],
					x+lockPosi[ini*2],y+lockPosi[ini*2+1],paint);
		}
		else{
			// A cup value of 0 draws no cup; 1 to 3 choose the frame.
			int cup=GameParam.CUP[index+ini];
			if(cup>0){
				canvas.drawBitmap(BitmapList.level_cup,cutCupPosi[3-cup],putCupPosi[ini],paint);
			}
			
			canvas.drawBitmap(BitmapList.level_names[index+ini],
					putPosi[ini<<1],putPosi[(ini<<1)+1],paint);
		}
	}
	
	public void draw(Canvas canvas, Paint paint, float x,float y) {
		canvas.drawBitmap(BitmapList.menu_right, x, y, paint);
		
		canvas.drawBitmap(BitmapList.menu_right_level[8],
				346+x,589+y+y_ks,paint);
		
		canvas.drawBitmap(BitmapList.menu_right_level[9],
				52+x,591+y+y_fh,paint);
		
		// Overlays for grades 1 to 5 appear while those grades are still locked; the thresholds 4,
		// 9, 14, 19 and 24 match the EVOLVE checks that enable their touch areas.
		if(GameParam.EVOLVE<=4)
			canvas.drawBitmap(BitmapList.menu_right_level[3],
					84+x,309+y,paint);
		if(GameParam.EVOLVE<=9)
			canvas.drawBitmap(BitmapList.menu_right_level[4],
					58+x,203+y,paint);
		if(GameParam.EVOLVE<=14)
			canvas.drawBitmap(BitmapList.menu_right_level[5],
					167+x,157+y,paint);
		if(GameParam.EVOLVE<=19)
			canvas.drawBitmap(BitmapList.menu_right_level[6],
					309+x,81+y,paint);
		if(GameParam.EVOLVE<=24)
			canvas.drawBitmap(BitmapList.menu_right_level[7],
					195+x,19+y,paint);
		
		// Each special-mode icon is drawn only when its flag is positive, the same flag that gates
		// its touch area.
		if(GameParam.SPE_WJ>0)
			canvas.drawBitmap(BitmapList.menu_right_level[1],
					267+x,367+y,paint);
		if(GameParam.SPE_WQ>0)
			canvas.drawBitmap(BitmapList.menu_right_level[2],
					276+x,122+y,paint);
		if(GameParam.SPE_SJ>0)
			canvas.drawBitmap(BitmapList.menu_right_level[0],
					186+x,508+y,paint);
		
		if(state==0){
			canvas.drawBitmap(BitmapList.menu_right_level[13],
					126+x,718+y,paint);
			// The marker sits on grade EVOLVE/5, and EVOLVE<30 keeps that within pointPosi1's six
			// pairs; e.g. EVOLVE 12 gives pair 2, (101,213).
			if(GameParam.EVOLVE<30)
				canvas.drawBitmap(BitmapList.level_point[indexPoint],
						x+pointPosi1[(GameParam.EVOLVE/5)*2],y+pointPosi1[(GameParam.EVOLVE/5)*2+1],paint);
		}
		else if(state==1){
			// The dimming rectangle uses fixed coordinates and is not shifted by x,y.
			canvas.drawRect(0, 00, 480, 645, paintBack);
			canvas.drawBitmap(BitmapList.menu_right_level[10],
					15+x,102+y,paint);
			// First level index of the chosen grade; grade 3 covers levels 15 to 19.
			int now=grade*5;
			drawCupWord(canvas, paint, x, y, now, 0);
			drawCupWord(canvas, paint, x, y, now, 1);
			drawCupWord(canvas, paint, x, y, now, 2);
			drawCupWord(canvas, paint, x, y, now, 3);
			drawCupWord(canvas, paint, x, y, now, 4);
			canvas.drawBitmap(BitmapList.menu_right_level[14],
					115+x,720+y,paint);
			// The marker shows only on the grade that holds EVOLVE, at slot EVOLVE%5.
			if(GameParam.EVOLVE<30 && grade==GameParam.EVOLVE/5)
				canvas.drawBitmap(BitmapList.level_point[indexPoint],
						x+pointPosi2[(GameParam.EVOLVE%5)*2],y+pointPosi2[(GameParam.EVOLVE%5)*2+1],paint);
		}
		else if(state==2){
			canvas.drawRect(0, 00, 480, 645, paintBack);
			
			canvas.drawBitmap(BitmapList.menu_right_level[15],
					27+x,100+y,paint);
			
			canvas.drawBitmap(BitmapList.menu_right_level[19],
					315+x,181+y,paint);
			canvas.drawBitmap(BitmapList.menu_right_level[20],
					198+x,266+y,paint);
			// Adding y_shu_tz swaps bitmap 22 for 23 while the challenge button is pressed.
			canvas.drawBitmap(BitmapList.menu_right_level[22+y_shu_tz],
					201+x,488+y,paint);
			canvas.drawBitmap(BitmapList.menu_right_level[12],
					93+x,395+y+y_shu_fh,paint);
			
			MyNum.drawNumEndless(GameParam.ENDLESS_HIGH_SCORE, canvas, paint, 197+x, 286+y);
			// Dividing by 1000 hands drawTime whole seconds.
			drawTime(canvas,paint,GameParam.ENDLESS_HIGH_TIME/1000,(int)(197+x),324+y,BitmapList.level_num,BitmapList.level_mh);
			MyNum.drawNumEndless(GameParam.ENDLESS_HIGH_KILL, canvas, paint, 197+x, 362+y);
			MyNum.drawNumEndless(GameParam.ENDLESS_HIGH_EAT, canvas, paint, 197+x, 399+y);
		}
	}
	
	/**
	 * Draws seconds as hh:mm:ss, padding each part to two digits; number is used only to get the
	 * digit width, one tenth of its width, and the digits themselves come from MyNum. E.g. 3725
	 * gives hour 1, minute 2, second 5, drawn 01:02:05.
	 */
	public void drawTime(Canvas canvas,Paint paint,long totalTime,int xPos,float yPos,Bitmap number,Bitmap colon){
		int wid=0;
		int length=0;
		
		int times=getHour(totalTime);
		length=MyNum.numLength(times);
		wid=number.getWidth()/10;
		// Hours with two or more digits are drawn as they are, and xPos then moves by their full
		// length, so long hour counts still line up.
		if(length>1){
			MyNum.drawNumEndless(times, canvas, paint, xPos, yPos);
		}
		else{
			MyNum.drawNumEndless(0, canvas, paint, xPos, yPos);
			MyNum.drawNumEndless(times, canvas, paint, xPos+wid, yPos);
			length=2;
		}
		xPos+=length*wid;
		
		// The colon is drawn 3 px lower than the digits.
		canvas.drawBitmap(colon, xPos, 3+yPos, paint);
		xPos+=colon.getWidth();
		
		times=getMinute(totalTime);
		if(times>9){
			MyNum.drawNumEndless(times, canvas, paint, xPos, yPos);
		}
		else{
			MyNum.drawNumEndless(0, canvas, paint, xPos, yPos);
			MyNum.drawNumEndless(times, canvas, paint, xPos+wid, yPos);
		}
		// Minutes always fill two digit widths, since below 10 they are padded and the modulo
		// keeps them at 59 or less.
		xPos+=wid*2;
		
		canvas.drawBitmap(colon, xPos, 3+yPos, paint);
		xPos+=colon.getWidth();
		
		times=getSecond(totalTime);
		if(times>9){
			MyNum.drawNumEndless(times, canvas, paint, xPos, yPos);
		}
		else{
			MyNum.drawNumEndless(0, canvas, paint, xPos, yPos);
			MyNum.drawNumEndless(times, canvas, paint, xPos+wid, yPos);
		}
	}
	
	
	private int getHour(long timeCount){
		// Non-positive totals give 0; the cast applies to timeCount before the division.
		return timeCount<=0?0:(int)timeCount/3600;
	}

    
    private int getMinute(long timeCount){
    	return timeCount<=0?0:(int)(timeCount%3600)/60;
    }

    
    private int getSecond(long timeCount){
    	return timeCount<=0?0:(int)(timeCount%3600)%60;
    }

	
	private int grade;
	
	@Override
	public void logic() {
		// count rises by one each frame; indexPoint is 0 for count%10 from 0 to 4 and 1 from 5 to
		// 9, so the marker blinks every 10 frames.
		count++;
		if(count%10<5) indexPoint=0;
		else indexPoint=1;
		
		// A countdown armed at 2 fires on the second logic call after go(); state goes back to 0
		// so the screen opens on the map next time.
		if(count_go>0){
			count_go--;
			if(count_go==0){
				state=0;
				tsv.setScreenState(PublicData.GAME_SHIFT);
				tsv.shift.setStateInit(PublicData.GAME_LEVEL, PublicData.GAME_RUN);
				MyMusic.startEffect(10);
				
				// Once EVOLVE reaches 29, choosing a normal level saves it as LAST_COMMON_LEVEL,
				// which the start button uses after EVOLVE reaches 30.
				if(GameParam.EVOLVE>=29 && GameParam.GRADE<30){
					GameParam.LAST_COMMON_LEVEL=(byte)GameParam.GRADE;
					GameParam.write();
				}
				
				tsv.reLoad();
				// Returning skips the menu countdown on the frame the game transition starts.
				return;
			}
		}
		if(count_menu>0){
			count_menu--;
			if(count_menu==0){
				state=0;
				tsv.setScreenState(PublicData.GAME_SHIFT);
				tsv.shift.setStateInit(PublicData.GAME_LEVEL, PublicData.GAME_MENU);
				MyMusic.startEffect(10);
				tsv.reLoad();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leaves a grade's levels for the map; from the map or the records panel it starts
		// the move to the menu.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
			if(state==1) state=0;
			else toMenu();
		}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down events only set the visual press state; the actions happen on up, tested against
		// the same areas.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			if(state==0){
				if(TouchList.contain(MENU_RIGHT_FH, event.getX(), event.getY())) y_fh=2;
				if(TouchList.contain(MENU_RIGHT_KS, event.getX(), event.getY())) y_ks=2;
				
				if(GameParam.SPE_WJ>0)
					TouchList.contain(TouchList.MENU_RIGHT_LEVEL_WUJIN, event.getX(), event.getY());
				if(GameParam.SPE_WQ>0)
					TouchList.contain(TouchList.MENU_RIGHT_LEVEL_WANGQIU, event.getX(), event.getY());
				if(GameParam.SPE_SJ>0)
					TouchList.contain(TouchList.MENU_RIGHT_LEVEL_SHEJI, event.getX(), event.getY());
			}
			else if(state==1){
				int now=grade*5;
				if(GameParam.EVOLVE>=now && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_1, event.getX(), event.getY()))
					pressDown=0;
				// Slots 2 and 5 accept either of two hit areas, here and on touch-up.
				if(GameParam.EVOLVE>=now+1 &&  (TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_2, event.getX(), event.getY())
						|| TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_2B, event.getX(), event.getY())))
					pressDown=1;
				if(GameParam.EVOLVE>=now+2 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_3, event.getX(), event.getY()))
					pressDown=2;
				if(GameParam.EVOLVE>=now+3 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_4, event.getX(), event.getY()))
					pressDown=3;
				if(GameParam.EVOLVE>=now+4 &&  (TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_5, event.getX(), event.getY())
						|| TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_5B, event.getX(), event.getY())))
					pressDown=4;
			}
			else if(state==2){
				if(TouchList.contain(TouchList.MENU_RIGHT_LEVEL_SHU_FH, event.getX(), event.getY())) y_shu_fh=2;
				if(TouchList.contain(TouchList.MENU_RIGHT_LEVEL_SHU_TZ, event.getX(), event.getY())) y_shu_tz=1;
			}
		}
		if(event.getAction()==MotionEvent.ACTION_UP){
			if(state==0){
				y_fh=0;
				y_ks=0;
				// Grade 0 always opens; each later grade needs EVOLVE past the last level of the
				// grade before it.
				if(TouchList.contain(TouchList.MENU_RIGHT_LEVEL_1, event.getX(), event.getY())){
					state=1;
					grade=0;
					MyMusic.startEffect(17);
				}
				if(GameParam.EVOLVE>4 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_2, event.getX(), event.getY())){
					state=1;
					grade=1;
					MyMusic.startEffect(17);
				}
				if(GameParam.EVOLVE>9 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_3, event.getX(), event.getY())){
					state=1;
					grade=2;
					MyMusic.startEffect(17);
				}
				if(GameParam.EVOLVE>14 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_4, event.getX(), event.getY())){
					state=1;
					grade=3;
					MyMusic.startEffect(17);
				}
				if(GameParam.EVOLVE>19 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_5, event.getX(), event.getY())){
					state=1;
					grade=4;
					MyMusic.startEffect(17);
				}
				if(GameParam.EVOLVE>24 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_6, event.getX(), event.getY())){
					state=1;
					grade=5;
					MyMusic.startEffect(17);
				}
				
				if(TouchList.contain(MENU_RIGHT_FH, event.getX(), event.getY())){
					toMenu();
					MyMusic.startEffect(17);
				}
				// Start plays level EVOLVE directly, or once all 30 are reached, the last saved
				// normal level.
				if(TouchList.contain(MENU_RIGHT_KS, event.getX(), event.getY())){
					MyMusic.startEffect(17);
					if(GameParam.EVOLVE<30)
						GameParam.GRADE=GameParam.EVOLVE;
					else GameParam.GRADE=GameParam.LAST_COMMON_LEVEL;
					go();
				}
				
				// All three special icons open the same records panel.
				if(GameParam.SPE_WJ>0 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_WUJIN, event.getX(), event.getY())){
					state=2;
					MyMusic.startEffect(17);
				}
				if(GameParam.SPE_WQ>0 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_WANGQIU, event.getX(), event.getY())){
					state=2;
					MyMusic.startEffect(17);
				}
				if(GameParam.SPE_SJ>0 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_SHEJI, event.getX(), event.getY())){
					state=2;
					MyMusic.startEffect(17);
				}
			}
			else if(state==1){
				if(TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_FH, event.getX(), event.getY())) {
					state=0;MyMusic.startEffect(17);}
				// Cleared before the level areas are tested, so a release anywhere ends the press.
				pressDown=-1;
				
				int now=grade*5;
				if(GameParam.EVOLVE>=now && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_1, event.getX(), event.getY()))
					{GameParam.GRADE=now;go();}
				if(GameParam.EVOLVE>=now+1 &&  (TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_2, event.getX(), event.getY())
						|| TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_2B, event.getX(), event.getY())))
					{GameParam.GRADE=now+1;go();}
				if(GameParam.EVOLVE>=now+2 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_3, event.getX(), event.getY()))
					{GameParam.GRADE=now+2;go();}
				if(GameParam.EVOLVE>=now+3 && TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_4, event.getX(), event.getY()))
					{GameParam.GRADE=now+3;go();}
				if(GameParam.EVOLVE>=now+4 &&  (TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_5, event.getX(), event.getY())
						|| TouchList.contain(TouchList.MENU_RIGHT_LEVEL_EGG_5B, event.getX(), event.getY())))
					{GameParam.GRADE=now+4;go();}
			}
			else if(state==2){
				y_shu_fh=0;
				y_shu_tz=0;
				
				if(TouchList.contain(TouchList.MENU_RIGHT_LEVEL_SHU_FH, event.getX(), event.getY())){
					state=0;
					MyMusic.startEffect(17);
				}
				
				if(TouchList.contain(TouchList.MENU_RIGHT_LEVEL_SHU_TZ, event.getX(), event.getY())){
					// The random endless stage is picked only while the game countdown is not
					// running.
					if(count_go<=0){
						GameParam.ENDLESS_LEVEL=GameParam.random(5);
						GameParam.GRADE=30;//grade 30 is the endless mode
						go();
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Arms the countdown only when idle; once it has fired it stays at 0, so later calls do
	 * nothing until init sets it back to -1.
	 */
	private void go(){
		if(count_go<0){
			count_go=2;
			tsv.showLoading();
		}
	}
	
	/**
	 * Same guarded two-frame countdown as go(), for the move to the menu.
	 */
	private void toMenu(){
		if(count_menu<0){
			count_menu=2;
			tsv.showLoading();
		}
	}
	
	/**
	 * Lock positions per slot, which drawCupWord shifts by the x,y offset.
	 */
	private int[] lockPosi=new int[]{
			104	,303,
			172	,378,
			283	,346,
			284	,248,
			191	,211,
	};
	
	/**
	 * One x,y pair per grade on the map, used for the progress marker.
	 */
	private int[] pointPosi1=new int[]{
			328	,408,
			131	,317,
			101	,213,
			214	,161,
			339	,93,
			231	,21,
	};
	
	/**
	 * One x,y pair per level slot inside a grade, used for the progress marker.
	 */
	private int[] pointPosi2=new int[]{
			123	,291,
			195	,364,
			288	,332,
			297	,243,
			208	,202,
	};
	
	private int count_go;
	
	private int count_menu;
	
	@Override
	public void close(){
		// Frees the level bitmaps that the constructor loaded with BitmapList.getLevel().
		BitmapList.cleanLevel();
	}
	
}
