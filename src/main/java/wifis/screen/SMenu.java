/*
 * The game's main menu screen runs as a frame-driven state machine. Touch and key handlers only
 * set countdowns, `nextState` or flags. Each `logic` call advances those countdowns, plays the
 * intro (falling title words with soot puffs, then a button fade-in) and scrolls the vertical
 * offset `y` toward 800 or -800 to slide between the menu, the sky panel and the hole panel.
 * `state` changes only when a slide finishes. `draw` reads the same fields to paint whichever
 * panels the current and next states require, plus the exit dialog on top.
 */
package wifis.screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import wifis.screen.web.PublicAward;
import wifis.screen.web.ReName;
import wifis.sprite.effect.Soot;
import wifis.sprite.menu.UFO;
import wifis.toto.TotoSurfaceView;
import wifis.util.BitmapList;
import wifis.util.ImageTools;
import wifis.util.MyMusic;
import wifis.util.PublicData;
import wifis.util.TouchList;

/**
 * 菜单主屏幕状态
 *
 * 只处理菜单
 * 状态值：1 菜单，4 天空，5 地洞，6 退出对话框；nextState 为 0 表示没有待切换的状态
 */
public class SMenu implements Screen{

	/**
	 * Exit dialog OK and cancel hit boxes are given relative to the dialog origin and shifted by
	 * (x_o, y_o) in the constructor, so OK ends up at (114,390)-(232,451).
	 */
	private RectF OUT_OK=new RectF(13,109,131,170);
	private RectF OUT_QUIT=new RectF(132,109,265,170);
	
	/**
	 * These are the hit boxes for the four main buttons in screen coordinates. They are tested
	 * only while the menu is idle at offset 0,0; up maps to indexPoint 3, down to 0, left to 2 and
	 * right to 1.
	 */
	private RectF MENU_TO_LEFT=new RectF(68,454,237,610);
	private RectF MENU_TO_RIGHT=new RectF(240,295,412,450);
	private RectF MENU_TO_UP=new RectF(66,294,238,449);
	private RectF MENU_TO_DOWN=new RectF(242,454,412,609);
	private float[] buttonPositon=new float[]{196f,-52,196,814,-466,748,-99,748,494,748,861,748};
	private byte[] buttons=new byte[10]; 
	private int pushDown;//按键是否处于按下状态
	/**
	 * Holds (x, y) pairs read at indexPoint*2 for highlight bitmap menu_points[indexPoint+5]; for
	 * example indexPoint 1 draws image 6 at (241,293).
	 */
	private int[] pointPosi=new int[]{194,451,241,293,67,406,67,293};//按钮高亮图的位置
	/**
	 * Sliding 800 pixels at 40 per logic tick takes 20 ticks.
	 */
	private int x_step=24;//屏幕横向移动的步长
	private int y_step=40;//屏幕竖向移动的步长
	
	public int state;//当前状态
	public int nextState;//下一状态
	private float x1;//标题文字的坐标
	private float y1;//标题文字的坐标
	private float x2;//标题文字的坐标
	private float y2;//标题文字的坐标
	private float x3;//标题文字的坐标
	private float y3;//标题文字的坐标
	/**
	 * Set to 2 on press and 0 on release, nudging the sky screen buttons down two pixels while
	 * held.
	 */
	private float y_up_bz;//按钮按下时的偏移量
	private float y_up_fh;//按钮按下时的偏移量
	private float y_down_fh;
	private float y_down_phb;
	private int x;
	private int y;
	/**
	 * Each word is 0 while hidden, 1 while falling and 2 once landed; state_point uses 0 hidden, 1
	 * fading and 2 shown, and touches are ignored below 2.
	 */
	private byte state_w1;//标题文字下落状态
	private byte state_w2;//标题文字下落状态
	private byte state_w3;//标题文字下落状态
	private byte state_point;//按钮淡入状态
	public int wordState;
	private int count_word;
	private int count;//计数器，主状态机在这里进行逻辑控制
	private int count_help;
	/**
	 * These countdowns are -1 when idle; a tap sets them to 2 so the loading indicator gets drawn
	 * before the work happens, and logic acts when they reach 0.
	 */
	private int count_toUp;//计数器，用于控制状态机从菜单状态到喷气背包状态的转换时间
	private int count_toSuccess;//计数器，用于控制状态机从菜单状态到地洞界面的转换时间
	private int count_toLevel;//计数器，用于控制状态机从菜单状态到关卡选择状态的转换时间
	private int count_toShop;//计数器，用于控制状态机从菜单状态到商店界面的转换时间
	private int count_out;
	private boolean bOK;
	private boolean bQuit;
	private UFO ufo;
	private int clean;//按钮透明度
	private int clearButton;
	private int indexPoint;//指向哪个按钮
	private Success success;
	private TotoSurfaceView tsv;
	private Paint paintButton;
	private Paint[] paint_help;
	private Soot[] soots;
	/**
	 * Loads the menu, UFO and soot bitmaps, then closes ImageTools.
	 */
	public void getMap(){
		BitmapList.getMenu();
		BitmapList.getUfo();
		BitmapList.getSoot();
		ImageTools.close();
	}
	private float x_o;
	private float y_o;
	/**
	 * The constructor shifts the dialog hit boxes once, so it must not be repeated on the same
	 * rectangles.
	 */
	public SMenu(TotoSurfaceView tsv){
		this.tsv=tsv;
		getMap();
		paint_help=new Paint[4];
		for(int i=0,len=paint_help.length;i<len;i++){
			paint_help[i]=new Paint();
		}
		
		soots=new Soot[15];
		for(int i=0,len=soots.length;i<len;i++){
			soots[i]=new Soot(null,1);
		}
		
		paintButton=new Paint();
		x_o=101;
		y_o=281;
		OUT_OK.offset(x_o,y_o);
		OUT_QUIT.offset(x_o, y_o);
		init();//初始化菜单状态机的各个变量
	}
	/**
	 * Restarts the intro: with count at 0, the fifth logic tick starts the word timeline, the
	 * words sit above the screen and the buttons start at alpha 0.
	 */
	public void firstInit(){
		count=0;//计数器，主状态机在这里进行逻辑控制
		state_point=0;
		state_w1=0;
		state_w2=0;
		state_w3=0;
		y1=-175;
		y2=-170;
		y3=-170;
		clean=0;
		paintButton.setAlpha(clean);
	}
	/**
	 * 初始化菜单状态机的各个变量
	 */
	@Override
	public void init(){
		count=6;
		state_point=2;
		state_w1=2;
		state_w2=2;
		state_w3=2;
		state=PublicData.MENU_STATE_MENU;//当前状态
		x=0;
		y=0;//屏幕的偏移量
		wordState=0;
		count_word=-1;
		x1=45;//标题文字的最终位置
		y1=125;//标题文字的最终位置
		x2=175;//标题文字的最终位置
		y2=130;//标题文字的最终位置
		x3=295;//标题文字的最终位置
		y3=130;//标题文字的最终位置
		count_help=0;
		count_out=0;
		bOK=true;
		bQuit=true;
		count_toShop=-1;
		indexPoint=-1;
		clean=255;
		paintButton.setAlpha(clean);
		count_toSuccess=-1;//计数器，用于控制状态机从菜单状态到地洞界面的转换时间
		count_toUp=-1;//计数器，用于控制状态机从菜单状态到喷气背包状态的转换时间
		count_toLevel=-1;//计数器，用于控制状态机从菜单状态到关卡选择状态的转换时间
	}
	@Override
	public void draw(Canvas canvas,Paint paint){
		paint.setTextSize(16);
		paint.setColor(Color.BLACK);

		int st=state;
		int nst=nextState;
		
		if(st==PublicData.MENU_STATE_DOWN||nst==PublicData.MENU_STATE_DOWN){
			drawHole(canvas, paint);//画地洞
		}//画地洞
		
		if(st==PublicData.MENU_STATE_MENU||nst==PublicData.MENU_STATE_MENU||state==PublicData.MENU_STATE_OUT){
			drawMenu(canvas, paint);//画菜单，包括，所有按钮，背景，等
		}//画菜单
		
		if(st==PublicData.MENU_STATE_UP||nst==PublicData.MENU_STATE_UP){
			drawSky(canvas, paint);//画天空屏幕，用于喷气背包选择
		}//画天空
		if(state==PublicData.MENU_STATE_OUT){
			canvas.drawBitmap(BitmapList.menu_out[0], x_o, y_o+28, paint);
			// bOK and bQuit are false while a finger is down on them, which hides that button
			// image as press feedback.
			if(bOK){
				canvas.drawBitmap(BitmapList.menu_out[1], x_o+44, y_o+132, paint);
			}
			if(bQuit){
				canvas.drawBitmap(BitmapList.menu_out[2], x_o+196, y_o+132, paint);
			}
		}
		
	}
	/**
	 * Draws the menu panel at the given offset; words appear as soon as they start falling (state
	 * above 0), and the buttons use paintButton so they follow the fade alpha.
	 */
	public void draw(Canvas canvas,Paint paint,float x,float y){
		canvas.drawBitmap(BitmapList.menu_back, x, y, paint);
		if(state_w1>0){
			canvas.drawBitmap(BitmapList.menu_points[0], x1+x, y1+y, paint);
		}
		if(state_w2>0){
			canvas.drawBitmap(BitmapList.menu_points[1], x2+x, y2+y, paint);
		}
		if(state_w3>0){
			canvas.drawBitmap(BitmapList.menu_points[2], x3+x, y3+y, paint);
		}
		if(state_point>0){
			canvas.drawBitmap(BitmapList.menu_points[3], 68+x,241+y, paintButton);
			canvas.drawBitmap(BitmapList.menu_points[4], 67+x,293+y, paintButton);
			if(indexPoint>=0){
				canvas.drawBitmap(BitmapList.menu_points[indexPoint+5], pointPosi[indexPoint*2]+x,pointPosi[indexPoint*2+1]+y, paintButton);
			}
		}
		
		for(int i=0,len=soots.length;i<len;i++){
			soots[i].draw(canvas, paint,x,y);	
		}//画烟尘
		ReName.getInstance().draw(canvas, paint, x, y);
	}
	private void drawMenu(Canvas canvas,Paint paint){
		draw(canvas, paint,x,y);
		ReName.getInstance().draw(canvas, paint, x, y);
	}
	/**
	 * 画天空屏幕
	 */
	private void drawSky(Canvas canvas,Paint paint){
		// The sky sits 800 pixels above the menu, so it fills the screen when y reaches 800.
		canvas.drawBitmap(BitmapList.menu_up, x, y-800, paint);//天空画面背景
		if(ufo!=null){
			ufo.draw(canvas, paint);//角色
		}
		canvas.drawBitmap(BitmapList.menu_button_up_bz, x+16, 561+y_up_bz+y-800, paint);//按钮
		canvas.drawBitmap(BitmapList.menu_button_up_fh,	 x+396, 750+y_up_fh+y-800, paint);//按钮
		// count_help counts down from 160, staggering the four help images by 30 ticks: image 1
		// shows at 91–159, 2 at 61–129, 3 at 31–99 and 4 at 1–69.
		if(count_help<160&&count_help>90){
			canvas.drawBitmap(BitmapList.menu_up_help1, x+8, y+410-800, paint_help[0]);//帮助文本
		}
		if(count_help<130&&count_help>60){
			canvas.drawBitmap(BitmapList.menu_up_help2, x+45, y+423-800, paint_help[1]);//帮助文本
		}
		if(count_help<100&&count_help>30){
			canvas.drawBitmap(BitmapList.menu_up_help3, x+78, y+451-800, paint_help[2]);//帮助文本
		}
		if(count_help<70&&count_help>0){
			canvas.drawBitmap(BitmapList.menu_up_help4, x+96, y+488-800, paint_help[3]);//帮助文本
		}
		if(!ufo.isAbout()&&nextState!=0){
			
		}
	}
	/**
	 * 画地洞
	 */
	private void drawHole(Canvas canvas,Paint paint){
		// The hole is drawn 800 pixels below the menu and fills the screen at y = -800.
		success.draw(canvas,paint,x, y+800);
	}
	/**
	 * 主状态机在这里进行逻辑控制
	 */
	@Override
	public void logic(){
		ReName.getInstance().logic();
		int nexts=nextState;
		int nows=state;
		
		count++;
		// A countdown set to 2 reaches 0 on the second tick and then hands off to the shift screen
		// with a menu-to-level transition before reloading.
		if(count_toLevel>0){
			count_toLevel--;
			if(count_toLevel==0){
				tsv.setScreenState(PublicData.GAME_SHIFT);
				tsv.shift.setStateInit(PublicData.GAME_MENU, PublicData.GAME_LEVEL);
				tsv.reLoad();
				return;
			}
		}
		if(count_toShop>0){
			count_toShop--;
			if(count_toShop==0){
				tsv.setScreenState(PublicData.GAME_SHIFT);
				tsv.shift.setStateInit(PublicData.GAME_MENU, PublicData.GAME_SHOP);
				tsv.reLoad();
				return;
			}
		}
		// out() sets 1, so the dialog state is entered on the very next tick.
		if(count_out>0){
			count_out--;
			if(count_out==0){
				state=PublicData.MENU_STATE_OUT;
				return;
			}
		}
		// When this fires, Success is created if needed and only nextState is set; the switch at
		// the end performs the slide.
		if(count_toSuccess>0){
			count_toSuccess--;
			if(count_toSuccess==0){
				count_toSuccess=-1;
				if(success==null){
					success=Success.getInstance(this);
				}
				nextState=PublicData.MENU_STATE_DOWN;
				tsv.reLoad();
			}
		}
		if(count_toUp>0){
			count_toUp--;
			if(count_toUp==0){
				count_toUp=-1;
				nextState=PublicData.MENU_STATE_UP;
				ufo=new UFO(this);
				tsv.reLoad();
			}
		}
		// The fifth tick starts the word timeline: word counts 5, 9 and 13 drop the three words,
		// 15 starts music and 17 begins the button fade.
		if(count==5){
			count_word=0;
		}
		if(count_word>=0){
			
			count_word++;
			if(count_word==5){
				state_w1=1;
			}else if(count_word==9){
				state_w2=1;
			}else if(count_word==13){
				state_w3=1;
			}else if(count_word==15){
				MyMusic.start();
			}
			else if(count_word==17){
				state_point=1;
			}
		}
		if(state_point==1){
			// Alpha rises by 20 per tick, so from 0 it passes 255 on the 13th tick and is clamped
			// there.
			clean+=20;
			if(clean>255){
				clean=255;
				state_point=2;
			}
			paintButton.setAlpha(clean);
		}
		for(int i=0,len=soots.length;i<len;i++){
			soots[i].logic();
		}//烟尘逻辑
		int h=130;
		int h_soot=h+110;//烟尘所在高度
		if(state_w1==1){
			// Falling 60 per tick from -175, the first word reaches its rest height of 125 after 5
			// ticks; soots 0–4 (length/3 = 5) then puff under it.
			y1+=60;
			if(y1>=h-5){
				y1=h-5;
				state_w1=2;
				soots[0].setRefPixelPosition(40, h_soot);
				soots[1].setRefPixelPosition(60, h_soot);
				soots[2].setRefPixelPosition(95, h_soot);
				soots[3].setRefPixelPosition(135, h_soot);
				soots[4].setRefPixelPosition(180, h_soot);				
				for(int i=0,len=soots.length/3;i<len;i++){
					soots[i].init();
				}
				MyMusic.startEffect(11);
			}
		}
		if(state_w2==1){
			y2+=60;
			if(y2>=h){
				y2=h;
				state_w2=2;
				
				// The middle soots 5–9 are placed at x = 200 + (i-5)*22, giving 200, 222, 244, 266
				// and 288.
				for(int i=soots.length/3,len=soots.length*2/3;i<len;i++){
					soots[i].setRefPixelPosition(200+(i-5)*22, h_soot);
					soots[i].init();
				}
				MyMusic.startEffect(11);
			}
		}
		if(state_w3==1){
			y3+=60;
			if(y3>=h){
				y3=h;
				state_w3=2;
				soots[10].setRefPixelPosition(310, h_soot);
				soots[11].setRefPixelPosition(335, h_soot);
				soots[12].setRefPixelPosition(380, h_soot);
				soots[13].setRefPixelPosition(400, h_soot);
				soots[14].setRefPixelPosition(420, h_soot);
				// Starts the last third, soots 10–14.
				for(int i=soots.length*2/3,len=soots.length;i<len;i++){
					soots[i].init();
				}
				MyMusic.startEffect(11);
			}
		}
		if(nows==PublicData.MENU_STATE_UP){
			ufo.logic();
			// Each help image fades out over its final 9 ticks; for the first, count_help 99 gives
			// alpha 230 and 91 gives 30.
			if(count_help>0){
				count_help--;
				if(count_help<100&&count_help>90){
					int acc=(count_help-90)*25+5;
					paint_help[0].setAlpha(acc);
				}
				if(count_help<70&&count_help>60){
					int acc=(count_help-60)*25+5;
					paint_help[1].setAlpha(acc);
				}
				if(count_help<40&&count_help>30){
					int acc=(count_help-30)*25+5;
					paint_help[2].setAlpha(acc);
				}
				if(count_help<10&&count_help>0){
					int acc=(count_help)*25+5;
					paint_help[3].setAlpha(acc);
				}
				
			}
		}
		if(nows==PublicData.MENU_STATE_DOWN){
			success.logic();
		}
		// Slides move y by y_step toward the target: 0 for the menu (down from the sky, up from
		// the hole), 800 for the sky and -800 for the hole. Only when the target is reached is
		// state set and nextState cleared, and returning from a panel releases its UFO or Success
		// resources.
		switch(nexts){
		case PublicData.MENU_STATE_MENU:
			switch(nows){
			case PublicData.MENU_STATE_UP:
				y-=y_step;
				if(y<=0){
					y=0;
					state=nexts;nextState=0;
					ufo.close();
					ufo=null;
				}
				break;
			case PublicData.MENU_STATE_DOWN:
				y+=y_step;
				if(y>=0){
					y=0;
					success.close();
					BitmapList.cleanSuccess();
					success=null;
					state=nexts;nextState=0;
				}
				break;
			}
			break;
		case PublicData.MENU_STATE_UP:
			y+=y_step;
			if(y>=800){
				y=800;
				state=nexts;nextState=0;
			}
			break;
		case PublicData.MENU_STATE_DOWN:
			y-=y_step;
			if(y<=-800){
				y=-800;
				state=nexts;nextState=0;
			}
			break;
		}
	}
	/**
	 * The negative guard stops repeated taps from restarting the countdown.
	 */
	private void toLevel(){
		if(count_toLevel<0){
			tsv.showLoading();
			count_toLevel=2;
		}
	}
	private void out(){
		count_out=1;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(nextState==0&&state==PublicData.MENU_STATE_MENU&&x==0&&y==0){
			ReName.getInstance().onKeyDown(keyCode, event);
		}
		if(PublicAward.CURRENT_USER.equals("")){
			return false;
		}
		
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
			if(nextState==0&&state==PublicData.MENU_STATE_MENU&&x==0&&y==0){
				out();
				return true;
			}else if(state==PublicData.MENU_STATE_DOWN){
				success.onKeyDown(keyCode, event);
				return true;
			}else if(state==PublicData.MENU_STATE_UP){
				toMenu();
				return true;
			}else if(state==PublicData.MENU_STATE_OUT){
				state=PublicData.MENU_STATE_MENU;
				return true;
			}
		}
		return true;
	}
	/**
	 * The sound plays only when not already heading to the menu, so repeated calls stay silent.
	 */
	public void toMenu(){
		if(nextState!=PublicData.MENU_STATE_MENU){
			nextState=PublicData.MENU_STATE_MENU;
			MyMusic.startEffect(10);
		}
	}
	public void toMenuNoSound(){
		nextState=PublicData.MENU_STATE_MENU;
	}
	/**
	 * 碰撞检测 并执行
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		if(state_point<2){
			return false;
		}
		if(nextState==0&&state==PublicData.MENU_STATE_MENU&&x==0&&y==0){
			// ReName gets first claim on touches while the menu is idle; if it consumes one, the
			// menu ignores it.
			if(ReName.getInstance().onTouchEvent(event)){
				return false;
			}
		}
		
		if(PublicAward.CURRENT_USER.equals("")){
			return false;
		}
		if(state==PublicData.MENU_STATE_DOWN){
			success.onTouchEvent(event);
		}else{
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				if(nextState==0&&state==PublicData.MENU_STATE_MENU&&x==0&&y==0){//如果进行中
					if(TouchList.contain(MENU_TO_UP,event.getX(),event.getY())){//点击 菜单上
						indexPoint=3;
					}
					if(TouchList.contain(MENU_TO_DOWN,event.getX(),event.getY())){//点击 菜单下
						indexPoint=0;
					}
					if(TouchList.contain(MENU_TO_LEFT,event.getX(),event.getY())){//点击 菜单左
						indexPoint=2;
					}
					if(TouchList.contain(MENU_TO_RIGHT,event.getX(),event.getY())){//点击 菜单右
						indexPoint=1;
					}
				}
				
				if(state==PublicData.MENU_STATE_UP){//如果在背包界面
					if(TouchList.contain(TouchList.MENU_UP_BZ,event.getX(),event.getY())&&!ufo.isAbout()){
						y_up_bz=2;
					}
					if(TouchList.contain(TouchList.MENU_UP_FH,event.getX(),event.getY())){
						y_up_fh=2;
					}
				}else if(state==PublicData.MENU_STATE_OUT){
					if(TouchList.contain(OUT_OK,event.getX(),event.getY())){
						bOK=false;
					}
					if(TouchList.contain(OUT_QUIT,event.getX(),event.getY())){
						bQuit=false;
					}
				}
			}//按下判断完成
			if(event.getAction()==MotionEvent.ACTION_UP){
					indexPoint=-1;
				bOK=true;
				bQuit=true;
				if(nextState==0&&state==PublicData.MENU_STATE_MENU&&x==0&&y==0){
					if(TouchList.contain(MENU_TO_UP,event.getX(),event.getY())){//点击 菜单上
						// A guard at -1 ignores taps while a transition is already counting down.
						if(count_toUp<0){
							count_toUp=2;
							tsv.showLoading();
							MyMusic.startEffect(10);
						}
					}
					if(TouchList.contain(MENU_TO_DOWN,event.getX(),event.getY())){//点击 菜单下
						if(count_toSuccess<0){
							count_toSuccess=2;
							tsv.showLoading();
							MyMusic.startEffect(10);
							Success.getInstance(this);
						}
					}
					if(TouchList.contain(MENU_TO_LEFT,event.getX(),event.getY())&&count_toShop<0){//点击 菜单左
						count_toShop=2;
						tsv.showLoading();
						MyMusic.startEffect(10);
					}
					if(TouchList.contain(MENU_TO_RIGHT,event.getX(),event.getY())){//点击 菜单右
						toLevel();
						MyMusic.startEffect(10);
						// Returning right away skips the sky and dialog checks for this event.
						return false;
					}
				}
				if(state==PublicData.MENU_STATE_UP){//如果在背包界面
					y_up_fh=0;
					y_up_bz=0;
					// Help replays only once the previous run has ended (count_help at or below 0)
					// and only while ufo.isAbout() is false, then resets all four alphas to
					// opaque.
					if(TouchList.contain(TouchList.MENU_UP_BZ,event.getX(),event.getY())&&!ufo.isAbout()&&count_help<=0){
						count_help=160;
						for(int i=0,len=paint_help.length;i<len;i++){
							paint_help[i].setAlpha(255);
						}
					}
					if(TouchList.contain(TouchList.MENU_UP_FH,event.getX(),event.getY())){
						nextState=PublicData.MENU_STATE_MENU;
						MyMusic.startEffect(10);
					}
				}else if(state==PublicData.MENU_STATE_OUT){//如果在退出对话框
					if(TouchList.contain(OUT_OK,event.getX(),event.getY())){
						tsv.exit();
					}else
					if(TouchList.contain(OUT_QUIT,event.getX(),event.getY())){
						state=PublicData.MENU_STATE_MENU;
					}
				}
				// Only the ACTION_UP event is passed on to the UFO.
				if(state==PublicData.MENU_STATE_UP&&ufo!=null){
					ufo.onTouchEvent(event);//传递触摸事件
				}
			}
		}
	
		return false;
	}
	
	public void backMain(){
		nextState=PublicData.MENU_STATE_MENU;
		MyMusic.startEffect(10);
	}
	public int getX(){
		return x;
	}
	public int getY(){
		return y;
	}
	
	/**
	 * Releases the menu and UFO bitmaps and ReName; close delegates here.
	 */
	public void clean(){
		BitmapList.cleanMenu();
		BitmapList.cleanUfo();
		ReName.close();
		
	}
	@Override
	public void close(){
		clean();
	}
}
