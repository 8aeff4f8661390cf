/*
 * Shows the pause overlay for a running SRun and turns taps on it into game actions. The panel has
 * a main view (music and sound switches, continue, restart, back) and two yes/no confirmation
 * views, one for restart and one for back, chosen by state. On touch-down the hit button's bitmap
 * is hidden and effect 17 plays, which gives a pressed look. On touch-up the flags are reset and
 * the action runs. init must be called each time the overlay opens, so that the switches match
 * GameParam and the main view shows first.
 */
package wifis.screen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMusic;
import wifis.util.PublicData;
import wifis.util.TouchList;

public class SPause  implements Screen{
	/**
	 * 0显示界面，1显示重新开始界面,2显示返回界面
	 */
	private int state;
	/**
	 * Screen position of the panel's top-left corner. Every hit rect and every bitmap position is
	 * relative to it.
	 */
	private float offsetX;
	private float offsetY;
	private SRun run;
	/**
	 * 显示重新开始按钮
	 */
	private boolean showRestart;
	/**
	 * 显示返回按钮
	 */
	private boolean showOut;
	/**
	 * 显示继续游戏按钮
	 */
	private boolean showKeepOn;
	/**
	 * 显示 对号
	 */
	private boolean showOk;
	/**
	 * 显示 错号
	 */
	private boolean showQuit;
	/**
	 * Source rects inside the 68-px-wide switch bitmap pause[4]. Index 0 takes the left half and
	 * index 1 the right half, and musicIndex and soundIndex select between them.
	 */
	private Rect[] cutPosi =
			new Rect[]{
					/*开*/	new Rect(0, 0, 34, 27), /*关*/new Rect(34, 0, 68, 27),
					};
	/**
	 * Where the two switch images are drawn. After the constructor's shift, music lands at
	 * (195,316)-(229,343).
	 */
	private RectF[] putPosi=
			new RectF[]{
					/*音乐*/	new RectF(94, 35, 128, 35+27), 
					/*音效*/    new RectF(212, 35, 246, 35+27), };
	/*音乐*/public RectF PAUSE_MUSIC =new RectF(22, 20, 138, 75);
	/*音效*/public RectF PAUSE_SOUND =new RectF(139, 20, 257, 75);
	/*继续游戏*/public RectF PAUSE_KEEPON =new RectF(22,79 , 258, 127);
	/*重新开始*/public RectF PAUSE_RESTART =new RectF(22, 128, 258, 174);
	/*返回*/    public RectF PAUSE_OUT =new RectF(22, 175, 258, 224);
	
	/*是*/    public RectF PAUSE_OK =new RectF(13, 109, 131, 170);
	/*否*/    public RectF PAUSE_QUIT =new RectF(132, 109, 265,170);
	
	/**
	 * The hit rects below are written in panel-local coordinates and are shifted here exactly once
	 * per instance. For example, PAUSE_MUSIC (22,20,138,75) becomes (123,301,239,356).
	 */
	public SPause(SRun run) {
		this.run = run;
		//加载暂停界面图片
		BitmapList.getPause();
		offsetX = 101.0F;
		offsetY = 281.0F;
		
		putPosi[0].offset(offsetX, offsetY);
		putPosi[1].offset(offsetX, offsetY);
		PAUSE_MUSIC.offset(offsetX, offsetY);
		PAUSE_SOUND.offset(offsetX, offsetY);
		PAUSE_KEEPON.offset(offsetX, offsetY);
		PAUSE_OUT.offset(offsetX, offsetY);
		PAUSE_RESTART.offset(offsetX, offsetY);
		
		PAUSE_OK.offset(offsetX, offsetY);
		PAUSE_QUIT.offset(offsetX, offsetY);
		
	}

	@Override
	public void close() {
		
	}

	/**
	 * Column into cutPosi: 0 when the setting is on, 1 when it is off. These values are resynced
	 * from GameParam in init and flipped on touch-up.
	 */
	private int musicIndex;
	private int soundIndex;
	/**
	 * Resets every pressed-look flag to visible, so a button left hidden by an earlier touch-down
	 * is not carried over.
	 */
	@Override
	public void init() {
		if(GameParam.ISOPENMUSIC){
			musicIndex = 0;
		}else {
			musicIndex = 1;
		}
		if(GameParam.ISOPENNSOUND){
			soundIndex = 0;
		}else {
			soundIndex = 1;
		}
		
		showKeepOn = true;
		showRestart = true;
		showOut = true;
		
		showOk = true;
		showQuit = true;
		state = PublicData.STATE_PAUSE_INIT;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
			// Both confirmation views share the yes/no bitmaps and their positions and differ only
			// in the panel bitmap. Their top is 50 px below the main panel, which is drawn at
			// offsetY-22.
			if(state==PublicData.STATE_PAUSE_RESTART){
				canvas.drawBitmap(BitmapList.pause[8], offsetX, offsetY+28, paint);
				if(showOk)
					canvas.drawBitmap(BitmapList.pause[7], offsetX+44, offsetY+132, paint);
				if(showQuit)
					canvas.drawBitmap(BitmapList.pause[6], offsetX+196, offsetY+132, paint);
			}else if(state==PublicData.STATE_PAUSE_OUT){
				canvas.drawBitmap(BitmapList.pause[5], offsetX, offsetY+28, paint);
				if(showOk)
					canvas.drawBitmap(BitmapList.pause[7], offsetX+44, offsetY+132, paint);
				if(showQuit)
					canvas.drawBitmap(BitmapList.pause[6], offsetX+196, offsetY+132, paint);
			}else {
				// The switch images are cut from one bitmap via cutPosi, so one image serves both
				// on and off.
				canvas.drawBitmap(BitmapList.pause[0], offsetX, offsetY-22, paint);
				
				//音乐
				canvas.drawBitmap(BitmapList.pause[4], cutPosi[musicIndex],putPosi[0], paint);
				//音效
				canvas.drawBitmap(BitmapList.pause[4], cutPosi[soundIndex],putPosi[1], paint);
				//继续游戏
				if(showKeepOn)
					canvas.drawBitmap(BitmapList.pause[1], offsetX+88, offsetY+89, paint);
				//重新开始
				if(showRestart)
					canvas.drawBitmap(BitmapList.pause[2], offsetX+87, offsetY+138, paint);
				//返回
				if(showOut)
					canvas.drawBitmap(BitmapList.pause[3], offsetX+87, offsetY+186, paint);

				// The level name is drawn only below grade 30 and only once its bitmap has been
				// loaded.
				if(GameParam.GRADE<30)
					if(BitmapList.level_name!=null)
						canvas.drawBitmap(BitmapList.level_name, offsetX+109, offsetY-14, paint);
			}
	}

	@Override
	public void logic() {
		
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down only changes the visual state. Every action waits for ACTION_UP, so the pressed
		// look is held until release.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			if(state==PublicData.STATE_PAUSE_INIT){
					// 音乐
					if(TouchList
							.contain(PAUSE_MUSIC, event.getX(), event.getY())){
					}
					// 音效
					if(TouchList
							.contain(PAUSE_SOUND, event.getX(), event.getY())){
						
					}
					// 继续游戏
					if(TouchList
							.contain(PAUSE_KEEPON, event.getX(), event.getY())){
						this.showKeepOn = false;
						MyMusic.startEffect(17);
					}
					// 重新开始
					if(TouchList
							.contain(PAUSE_RESTART, event.getX(), event.getY())){
						MyMusic.startEffect(17);
						this.showRestart = false;
					}
					// 返回
					if(TouchList
							.contain(PAUSE_OUT, event.getX(), event.getY())){
						this.showOut = false;
						MyMusic.startEffect(17);
					}
					
			}else if(state==PublicData.STATE_PAUSE_RESTART){
				if(TouchList.contain(PAUSE_OK, event.getX(), event.getY())){
					this.showOk = false;
					MyMusic.startEffect(17);
				}
				if(TouchList.contain(PAUSE_QUIT, event.getX(), event.getY())){
					this.showQuit = false;
					MyMusic.startEffect(17);
				}
			}else if(state==PublicData.STATE_PAUSE_OUT){
				if(TouchList.contain(PAUSE_OK, event.getX(), event.getY())){
					this.showOk = false;
					MyMusic.startEffect(17);
				}
				if(TouchList.contain(PAUSE_QUIT, event.getX(), event.getY())){
					this.showQuit = false;
					MyMusic.startEffect(17);
				}
			}
			
		}else if(event.getAction()==MotionEvent.ACTION_UP){
			// All flags are restored before testing hits, so whichever button was pressed
			// reappears when the finger lifts.
			if(state==PublicData.STATE_PAUSE_INIT){
				this.showKeepOn = true;
				this.showRestart = true;
				this.showOut = true;
				this.showOk = true;
				this.showQuit = true;
					// 音乐
					if(TouchList
							.contain(PAUSE_MUSIC, event.getX(), event.getY())){
						// Flips the music setting, starts or pauses playback to match, keeps
						// musicIndex and the 1/0 openmusic value in step, and then persists the
						// change with write.
						if(!(run.getState()==PublicData.RUN_STATE_CHOOSE&&state==PublicData.STATE_PAUSE_OUT)){
							GameParam.ISOPENMUSIC=!GameParam.ISOPENMUSIC;
							if(GameParam.ISOPENMUSIC){
								MyMusic.start();
								musicIndex = 0;
								GameParam.openmusic =1;
							}else{
								MyMusic.pause();
								musicIndex = 1;
								GameParam.openmusic =0;
							}	
							GameParam.write();
						}
					}
					// 音效
					if(TouchList
							.contain(PAUSE_SOUND, event.getX(), event.getY())){
						// Same as music, except that no playback is touched. Only the flag, the
						// switch image and opensound change before persisting.
						GameParam.ISOPENNSOUND=!GameParam.ISOPENNSOUND;
						if(GameParam.ISOPENNSOUND){
							soundIndex = 0;
							GameParam.opensound =1;
						}else {
							soundIndex = 1;
							GameParam.opensound =0;
						}
						GameParam.write();
					}
					// 继续游戏
					if(TouchList
							.contain(PAUSE_KEEPON, event.getX(), event.getY())){
						run.keeponRun();
					}
					// 重新开始
					if(TouchList
							.contain(PAUSE_RESTART, event.getX(), event.getY())){
						// Music stays paused while a confirmation view is shown, and choosing "no"
						// restarts it.
						MyMusic.pause();
						this.state=PublicData.STATE_PAUSE_RESTART;
					}
					// 返回
					if(TouchList
							.contain(PAUSE_OUT, event.getX(), event.getY())){
						MyMusic.pause();
						this.state=PublicData.STATE_PAUSE_OUT;
					}
					
			}else if(state==PublicData.STATE_PAUSE_RESTART){
				// "Yes" hands control to SRun. "No" returns to the main view; the else-if means
				// only one of the two can fire per release.
				if(TouchList.contain(PAUSE_OK, event.getX(), event.getY())){
					run.restart();
				}else if(TouchList.contain(PAUSE_QUIT, event.getX(), event.getY())){
					
					if(!(run.getState()==PublicData.RUN_STATE_CHOOSE&&state==PublicData.STATE_PAUSE_OUT)){
						MyMusic.start();
					}
					this.state=PublicData.STATE_PAUSE_INIT;
				}
			}else if(state==PublicData.STATE_PAUSE_OUT){
				if(TouchList.contain(PAUSE_OK, event.getX(), event.getY())){
					run.out();
				}else if(TouchList.contain(PAUSE_QUIT, event.getX(), event.getY())){
					
					if(!(run.getState()==PublicData.RUN_STATE_CHOOSE&&state==PublicData.STATE_PAUSE_OUT)){
						MyMusic.start();
					}
					this.state=PublicData.STATE_PAUSE_INIT;
				}
			}
			
		}
		// Always reports the event as not consumed.
		return false;
	}
}
