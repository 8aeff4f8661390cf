/*
 * Animates a horizontal slide from one screen to another and then swaps the active screen on the
 * TotoSurfaceView. setStateInit records the two states, picks the slide direction and creates the
 * target screen if it is null. For a switch between run and level, it also pauses music. draw
 * paints the old screen at screen_x and the new one 480 px behind it in the slide direction. logic
 * moves screen_x 24 px per call; on the call after it reaches ±480, it sets the surface view's
 * state and closes and nulls the old screen.
 */
package wifis.screen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import wifis.toto.TotoSurfaceView;
import wifis.util.GameParam;
import wifis.util.MyMusic;
import wifis.util.PublicData;

public class SShift   implements Screen{
	private float screen_x;
	//-1,画面向右移,1画面向左移
	private int dir;
	private int lastState;
	private int nextState;
	private TotoSurfaceView tsv;

	public SShift(TotoSurfaceView tsv) {
		this.tsv = tsv;
	}

	public void close() {
		
	}
	
	//状态: 40游戏中, 11选关, 20菜单, 13商店
	public void setStateInit(int lastState,int nextState){
		// Only the six listed pairs set dir and create screens. Any other pair leaves dir as it
		// was from the previous transition.
		this.lastState = lastState;
		this.nextState = nextState;
		if(lastState==PublicData.GAME_RUN&&nextState==PublicData.GAME_LEVEL){
			dir = -1;
			if(tsv.level==null){
				tsv.level = new SLevel(tsv);
			}
			MyMusic.pause();
		}else if(lastState==PublicData.GAME_LEVEL&&nextState==PublicData.GAME_RUN){
			dir = 1;
			if(tsv.run==null){
				tsv.run = new SRun(tsv);
			}
			MyMusic.pause();
		}else if(lastState==PublicData.GAME_MENU&&nextState==PublicData.GAME_LEVEL){
			dir = 1;
			if(tsv.level==null){
				tsv.level = new SLevel(tsv);
			}
		}else if(lastState==PublicData.GAME_LEVEL&&nextState==PublicData.GAME_MENU){
			dir = -1;
			if(tsv.menu==null){
				tsv.menu = new SMenu(tsv);
			}
		}else if(lastState==PublicData.GAME_SHOP&&nextState==PublicData.GAME_MENU){
			dir = 1;
			if(tsv.menu==null){
				tsv.menu = new SMenu(tsv);
			}
		}else if(lastState==PublicData.GAME_MENU&&nextState==PublicData.GAME_SHOP){
			dir = -1;
			if(tsv.shop==null){
				tsv.shop = new Shop(tsv);
			}
		}
		init();
	}
	
	@Override
	public void init() {
		screen_x =0;
	}

	/**
	 * Old and new screens are both drawn every frame, so the two screens that are sliding must be
	 * non-null until logic ends the transition.
	 */
	@Override
	public void draw(Canvas canvas, Paint paint) {
		if(lastState==PublicData.GAME_RUN){
			tsv.run.draw(canvas, paint,screen_x);
		}else if(lastState==PublicData.GAME_LEVEL){
			tsv.level.draw(canvas, paint,screen_x,0);
		}else if(lastState==PublicData.GAME_MENU){
			tsv.menu.draw(canvas, paint,screen_x,0);
		}else if(lastState==PublicData.GAME_SHOP){
			tsv.shop.draw(canvas, paint,screen_x);
		}
		if(nextState==PublicData.GAME_RUN){
			tsv.run.draw(canvas, paint,screen_x+dir*480);
		}else if(nextState==PublicData.GAME_LEVEL){
			tsv.level.draw(canvas, paint,screen_x+dir*480,0);
		}else if(nextState==PublicData.GAME_MENU){
			tsv.menu.draw(canvas, paint,screen_x+dir*480,0);
		}else if(nextState==PublicData.GAME_SHOP){
			tsv.shop.draw(canvas, paint,screen_x+dir*480);
		}
	}

	@Override
	public void logic() {
		// During a slide out of the menu, the menu's own logic keeps running so that its animation
		// does not freeze while it slides away.
		if(lastState==PublicData.GAME_MENU&&(nextState==PublicData.GAME_LEVEL||nextState==PublicData.GAME_SHOP)&&tsv.menu!=null){
			tsv.menu.logic();
		}
		if(dir==-1){
			// The clamp check runs before the step. With 24-px steps it takes 20 calls to reach
			// 480, and the switch happens on the 21st.
			if(screen_x>=480){
				screen_x=480;
				if(nextState==PublicData.GAME_LEVEL){
					tsv.setScreenState(PublicData.GAME_LEVEL);
					// Leaving the run screen drops it entirely and starts the menu music fresh,
					// since music was paused in setStateInit.
					tsv.run.close();
					tsv.run=null;
					System.gc();
					MyMusic.creatMenuMusic();
					MyMusic.start();
				}else if(nextState==PublicData.GAME_MENU){
					tsv.setScreenState(PublicData.GAME_MENU);
					tsv.level.close();
					tsv.level = null;
					System.gc();
				}else if(nextState==PublicData.GAME_SHOP){
					tsv.setScreenState(PublicData.GAME_SHOP);
					tsv.menu.close();
					tsv.menu=null;
					System.gc();
				}
			}else {
				screen_x+=24;
			}
		}else if(dir==1){
			if(screen_x<=-480){
				screen_x=-480;
				if(nextState==PublicData.GAME_RUN){
					tsv.setScreenState(PublicData.GAME_RUN);
					tsv.level.close();
					tsv.level = null;
					// The run screen gets a loading screen only when GameParam.getLevel() returns
					// 0.
					if(GameParam.getLevel()==0){
						tsv.showLoading();
					}
				}else if(nextState==PublicData.GAME_LEVEL){
					tsv.setScreenState(PublicData.GAME_LEVEL);
					tsv.menu.close();
					tsv.menu = null;
					System.gc();
				}else if(nextState==PublicData.GAME_MENU){
					tsv.setScreenState(PublicData.GAME_MENU);
					tsv.shop.close();
					tsv.shop=null;
					System.gc();
				}
			}else {
				screen_x-=24;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return false;
	}

}
