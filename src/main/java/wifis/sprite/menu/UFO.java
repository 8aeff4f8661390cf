/*
 * Runs the menu's flying saucer. It fades and scales in, animates two neon strips and handles
 * three buttons. On request it plays a show: a lower saucer drops out, opens its door and releases
 * twelve birds, and a bullet shoots each one down. logic() advances every animation by one frame
 * and draw() renders the result; both skip the bird, bullet and effect arrays while the menu moves
 * from UP to MENU. Birds, blasts, soots 0 to 11 and abouts share an index, so the death of bird i
 * starts the effects at i.
 */
package wifis.sprite.menu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import wifis.screen.SMenu;
import wifis.sprite.MySprite;
import wifis.sprite.bird.Bird;
import wifis.sprite.bird.FengNiao;
import wifis.sprite.bird.GeZi;
import wifis.sprite.bird.MaQue;
import wifis.sprite.bird.MaoTouYing;
import wifis.sprite.bird.WuYa;
import wifis.sprite.bird.XiQue;
import wifis.sprite.bird.YanZi;
import wifis.sprite.bird.YingWu;
import wifis.sprite.bird.YuYan;
import wifis.sprite.effect.Blast;
import wifis.sprite.effect.Dot;
import wifis.sprite.effect.Soot;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.ImageTools;
import wifis.util.MyMusic;
import wifis.util.MyTool;
import wifis.util.PublicData;
import wifis.util.TouchList;

public class UFO extends MySprite{

	/**
	 * menu supplies the offset added to every drawing position and the state checked to freeze the
	 * effects.
	 */
	private SMenu menu;

	/*原点坐标*/
	private float x, y;
	/*下层飞碟坐标*/
	private float cx, cy;
	/*缩放值*/
	private float scaling;

	/*NeNo*/
	private float y_neon = -480 -60;
	/**
	 * Green strip moves right, red strip moves left; both are drawn at y_neon.
	 */
	private float x_neno_g, x_neno_r;
	/*霓虹灯暂停计数*/
	private int count_neno;

	/*UFO图片和霓虹灯图片的画笔*/
	private Paint paint_ufo, paint_neno;
	/*透明度*/
	private int clean, clean_neno;

	/*飞碟动画状态*/
	private byte state;
	
	/*驶入屏幕的鸟*/
	private Bird[] birds;

	/*子弹数组*/
	private ZiDan[] ziDans;
	
	/*爆炸效果*/
	private Blast[] blasts;
	
	/*对应炸死的鸟*/
	private About[] abouts;
	
	/*红色的点*/
	public Dot[] dots;
	
	/*烟尘效果*/
	private Soot[] soots;
	
	/**
	 * Builds every pooled sprite once; each stays idle until the show starts it. Blast i takes its
	 * bird's kind plus 29, so it matches bird i.
	 */
	public UFO(SMenu menu){

		this.menu = menu;
		
		BitmapList.getAboutBirdAndOther();
		ImageTools.close();
	
		x = 48;
		y = -750;
		cx = x + 135;
		
		paint_ufo = new Paint();
		paint_neno = new Paint();
		
		birds = new Bird[12];
		birds[0] = new MaQue(null, 1);
		birds[1] = new XiQue(null, 2);
		birds[2] = new GeZi(null, 3);
		birds[3] = new YanZi(null, 4);
		birds[4] = new FengNiao(null, 6);
		birds[5] = new YingWu(null, 8);
		birds[6] = new YuYan(null, 7);
		birds[7] = new MaoTouYing(null, 9);
		birds[8] = new WuYa(null, 5);
		birds[9] = new MaQue(null, 1);
		birds[10] = new XiQue(null, 2);
		birds[11] = new GeZi(null, 3);
		
		blasts = new Blast[12];
		for(int i=0, len=blasts.length; i<len; i++)
			blasts[i] = new Blast(null, birds[i].getKind() + 29);

		// Soots 0 to 11 pair with the birds; 12 to 17 are the six puffs placed when the lower
		// saucer docks.
		soots = new Soot[18];
		for(int i=0, len=soots.length; i<len; i++)
			soots[i] = new Soot(null, PublicData.KIND_EFFECT_SOOT);
		
		abouts = new About[12];
		for(int i=0, len=abouts.length; i<len; i++)
			abouts[i] = new About(i);
		
		dots = new Dot[40];
		for(int i=0, len=dots.length; i<len; i++)
			dots[i] = new Dot(null, PublicData.KIND_EFFECT_DOT);
		
		// One bullet per launch point in ZiDan.posi; each gets this UFO so it can take trail dots
		// from dots.
		ziDans = new ZiDan[5];
		for(int i=0; i<ziDans.length; i++){
			ziDans[i] = new ZiDan(this, i);
		}
		
		init();
		
	}


	@Override
	public void init() {
		
		// Restarts the fly-in from almost zero scale and full transparency; count_about = -1 makes
		// isAbout() false.
		this.state = PublicData.UFO_STATE_FLY;
		this.scaling = 0.01f;
		this.clean = 0;
		
		// y + 175 is the docked height of the lower saucer (-575 with y = -750); the show lowers
		// it to -500 and back.
		cy = y + 175;
		
		count_about = -1;
		aboutUs = false;
		
		indexDoor = 0;
		state_about = (byte)0;
		
		x_neno_g = 50;
		x_neno_r = 395;
		clean_neno = 0;
		
	}
	
	private boolean aboutUs;
	private byte state_about;
	private int count_about;
	private int indexDoor;
	private int appearIndex;
	private int lastZidan;//子弹类型
	
	/**
	 * Restarts the show from the docked position; onTouchEvent calls it only when no show is
	 * running.
	 */
	private void about(){
		aboutUs = true;
		state = PublicData.UFO_STATE_ABOUT;
		indexDoor = 0;
		state_about = 0;
		count_about = 0;
		cy = y + 175;
		MyMusic.startEffect(36);
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {
		/*UFO缩放*/
		GameParam.matrix.setScale(scaling, scaling, x + 191 + menu.getX(), y + 137 + menu.getY());
		// Every saucer layer scales about (x+191, y+137) plus the menu offset, so the fly-in grows
		// from that point; the matrix is cleared before the effects, which draw unscaled.
		canvas.setMatrix(GameParam.matrix);
		/*下层飞碟*/
		canvas.drawBitmap(BitmapList.menu_ufo[1], cx + menu.getX(), cy + menu.getY(), paint_ufo);
		

		// indexDoor 0 and 1 pick door frames menu_ufo[2] and [3]; at 2 the door is open and
		// nothing is drawn.
		if(indexDoor >= 0 && indexDoor < 2)
			/*门*/
			canvas.drawBitmap(BitmapList.menu_ufo[indexDoor + 2], cx + 26 + menu.getX(), cy + 27 + menu.getY(), paint_ufo);
		
		/*飞碟落下时的烟尘*/
		for(int i=12, len=soots.length; i<len; i++)
			soots[i].draw(canvas, paint, 0, menu.getY() - 800);
		
		/*上层飞碟*/
		canvas.drawBitmap(BitmapList.menu_ufo[0], x + menu.getX(), y + menu.getY(), paint_ufo);
		
		// Both strips stay hidden while the count_neno pause runs.
		if(count_neno <= 0){
			canvas.drawBitmap(BitmapList.menu_ufo[7], x_neno_g + menu.getX(), y_neon + menu.getY(), paint_neno);
			canvas.drawBitmap(BitmapList.menu_ufo[8], x_neno_r + menu.getX(), y_neon + menu.getY(), paint_neno);
		}
		
		/*按钮*/
		if(GameParam.ISOPENMUSIC)
			canvas.drawBitmap(BitmapList.menu_ufo[4], x + 70 + menu.getX(), y + 165 + menu.getY(), paint_ufo);
		
		// Like the music and sound buttons, this image appears only while its flag is set, here
		// while the show runs.
		if(aboutUs)
			canvas.drawBitmap(BitmapList.menu_ufo[5], x + 146 + menu.getX(), y + 165 + menu.getY(), paint_ufo);
		
		if(GameParam.ISOPENNSOUND)
			canvas.drawBitmap(BitmapList.menu_ufo[6], x + 222 + menu.getX(), y + 165 + menu.getY(), paint_ufo);

		/*清除Matrix*/
		canvas.setMatrix(null);
		// While the menu moves from UP to MENU only the saucer is drawn; logic() skips the same
		// sprites under this condition.
		if(menu.state == PublicData.MENU_STATE_UP && menu.nextState == PublicData.MENU_STATE_MENU)
			return;
		
		/*外星人打鸟效果*/
			for(int i=0; i<ziDans.length; i++)
				ziDans[i].draw(canvas, paint);
			
			/*鸟*/
			for(int i=0, len=birds.length; i<len; i++)
				birds[i].draw(canvas, paint);
			
			/*爆炸*/
			for(int i=0, len=blasts.length; i<len; i++)
				blasts[i].draw(canvas, paint);
			
			/*烟尘*/
			for(int i=0, len=12; i<len; i++)
				soots[i].draw(canvas, paint);
		
			for(int i=0, len=abouts.length; i<len; i++)
				abouts[i].draw(canvas, paint);
			
			for(int i=0, len=dots.length; i<len; i++)
				dots[i].draw(canvas, paint);

	}
	
	@Override
	public void logic() {
		
		if(state == PublicData.UFO_STATE_FLY){
			/*UFO渐显*/
			if(clean < 255){
				// Alpha rises 40 per frame: 0, 40 ... 240, then 280 clamps to 255 on the seventh
				// frame.
				clean += 40;
				clean_neno += 40;
				if(clean > 255){
					clean = 255;
					clean_neno = 255;
				}
				paint_ufo.setAlpha(clean);
				paint_neno.setAlpha(clean_neno);
			}
			
			/*放大到原尺寸*/
			if(scaling <= 1f){
				// Scale goes 0.01, 0.11 ... 0.91, 1.01, then clamps to exactly 1f on the tenth
				// step, which lets the == test below succeed.
				scaling += 0.1f;
				if(scaling > 1f)
					scaling = 1f;
			}
			
			/*缩放和渐显都完成了*/
			if(scaling==1f  && clean==255)
				state = PublicData.UFO_STATE_WAIT;
			
		}
		
		/*NeNo*/
		if(count_neno>0)
			count_neno--;
		
		// Green moves right 6 px per frame from 50, fading in up to x 82 and out from 375. Past
		// 395 it restarts at 46 with a 25-frame pause, during which neither strip moves or is
		// drawn. Red moves left 6 px and wraps from 46 to 395.
		if(count_neno <= 0){
			/*gggg left to right　/ rrrr right to left*/
			/*透明度 clean_neno*/
			
			if(x_neno_g <= 82)
			{
				clean_neno+=25;
				if(clean_neno > 255)
					clean_neno = 255;
				paint_neno.setAlpha(clean_neno);
			}
			
			x_neno_g += 6;
			
			if(x_neno_g >= 375)
			{
				clean_neno-=25;
				paint_neno.setAlpha(clean_neno);
			}
			
			if(x_neno_g >= 395)
			{
				x_neno_g = 46;
				count_neno = 25;
				clean_neno = 0;
			}
			
			x_neno_r -= 6;
			if(x_neno_r <= 46)
				x_neno_r = 395;
		}
		
		//飞碟动画
		{
				/*飞碟出洞飞行*/
				if(state == PublicData.UFO_STATE_ABOUT){
					/*飞碟出洞*/
					if(state_about == 0){
						// Lowers the lower saucer 3 px per frame from -575 to -500, which takes 25
						// frames, then clamps it and moves on to opening the door.
						if(cy < -500){
							cy += 3;
							if(cy >= -500){
								cy = -500;
								state_about = 1;
								MyMusic.startEffect(33);
							}
						}
					}
					
					else if(state_about == 1){
						count_about++;
						// After 5 waiting frames indexDoor advances one per frame, so the door
						// opens over two frames.
						if(count_about > 5){
							indexDoor++;
							if(indexDoor >= 2){
								state_about = 2;
								count_about = 0;
								appearIndex = 0;
								// Seeds the previous-bullet index for the first pick below.
								lastZidan = GameParam.random(4);
							}
						}
					}
					
					else if(state_about == 2){
						/*放出鸟来*/
						count_about++;
							
							// Bird appearIndex is placed at the door on frame 10 of each 125-frame
							// slot, and its bullet fires on frame 52. appearIndex advances only
							// after the bullet, so 12 slots cover all birds.
							final int interval = 125;
							if(appearIndex < birds.length)
							{
								if(count_about%interval == 10){
									birds[appearIndex].aboutInit();
									birds[appearIndex].setRefPixelPosition(234, 340);
									MyMusic.startEffect(21);
								}
								
								if(count_about%interval == 52){
									
									int n;
									// The previous index decides which random range is used; posi
									// entries 0 and 1 lie left of collX and 2 to 4 lie right of
									// it.
									if(lastZidan < 2)
										n = GameParam.random(2, 4);
									else
										n = GameParam.random(1);
									lastZidan = n;
									
									ziDans[n].init();
									MyMusic.startEffect(9);
									appearIndex++;
								}
							}
					
						/*全部鸟放完后关门、飞碟回去*/
						if(count_about > interval * 12){
							if(count_about == interval * 12 + 1){
								MyMusic.startEffect(34);
							}
							else if(count_about == interval * 12 + 8){
								MyMusic.startEffect(36);
							}
							
							if(indexDoor > 0){
								indexDoor--;
							}
							else if(count_about >= interval * 12 + 8){
								if(cy > y + 175){
									cy -= 3;
									if(cy <= y + 175){
										// On docking, six dust puffs spread along the rim and the
										// show state resets, so isAbout() turns false and the
										// about button works again.
										soots[12].setRefPixelPosition(189, 313);
										soots[12].init();
										soots[13].setRefPixelPosition(201, 307);
										soots[13].init();
										soots[14].setRefPixelPosition(224, 302);
										soots[14].init();
										soots[15].setRefPixelPosition(242, 302);
										soots[15].init();
										soots[16].setRefPixelPosition(266, 307);
										soots[16].init();
										soots[17].setRefPixelPosition(285, 319);
										soots[17].init();
										MyMusic.startEffect(35);
										cy = y + 175;
										count_about = -1;
										aboutUs = false;
										state = PublicData.UFO_STATE_WAIT;
									}
								}
							}
						}
					}
				}
		}
		
		// Same menu-transition condition as in draw(); the effects freeze while it holds.
		if(menu.state != PublicData.MENU_STATE_UP || menu.nextState != PublicData.MENU_STATE_MENU){
			/*外星人打鸟效果*/
			for(int i=0, len=birds.length; i<len; i++){
				//鸟飞到碰撞点时被炸死
				if(birds[i].isVisible() && birds[i].getRefPixelY() >= 480){
					soots[i].setRefPixelPosition(240, 480);
					soots[i].init();
					blasts[i].setRefPixelPosition(220, 460);
					blasts[i].init();
					abouts[i].setRefPixelPosition(240, 480);
					abouts[i].init();
					MyMusic.startEffect(GameParam.random(6, 8));
					birds[i].setVisible(false);
				}
				birds[i].logic();
			}
			
			for(int i=0, len=blasts.length; i<len; i++)
				blasts[i].logic();
			
			for(int i=0, len=soots.length; i<len; i++)
				soots[i].logic();
			
			for(int i=0, len=abouts.length; i<len; i++)
				abouts[i].logic();
			for(int i=0, len=dots.length; i<len; i++)
				dots[i].logic();
			
			for(int i=0; i<ziDans.length; i++)
				ziDans[i].logic();
		}

	}

	
	
	
	public boolean onTouchEvent(MotionEvent motionEvent){
		float x = motionEvent.getX();
		float y = motionEvent.getY();
		
		// Touches count only when state is numerically at least 2; hit areas come from TouchList
		// in screen coordinates.
		if(state >= 2){
			if(TouchList.contain(TouchList.MENU_UFO_MUSIC, x, y)){
				GameParam.ISOPENMUSIC = !GameParam.ISOPENMUSIC;
				if(GameParam.ISOPENMUSIC){
					MyMusic.start();
					GameParam.openmusic = 1;
				}
				else{
					MyMusic.pause();
					GameParam.openmusic = 0;
				}
				// Each toggle is kept as both the flag and its 0/1 copy, and is written out at
				// once.
				GameParam.write();
			}
			else if(TouchList.contain(TouchList.MENU_UFO_ABOUT, x, y)){
				if(!aboutUs && state != PublicData.UFO_STATE_ABOUT){
					about();
					aboutUs = true;
				}
			}
			else if(TouchList.contain(TouchList.MENU_UFO_SOUND, x, y)){
				GameParam.ISOPENNSOUND = !GameParam.ISOPENNSOUND;
				if(GameParam.ISOPENNSOUND){
					GameParam.opensound = 1;
				}
				else{
					GameParam.opensound = 0;
				}
				GameParam.write();
			}
		}
		
		// Always false, so the event is never consumed here.
		return false;
	}

	
	/*有命令进入动画
	 * */
	public boolean isAbout(){
		// True from about() until the saucer docks and count_about returns to -1.
		return count_about >= 0;
	}

	
	
	public void close() {
		BitmapList.cleanAboutBirdAndOther();
		MyTool.cleanObject(birds);
		MyTool.cleanObject(blasts);
		MyTool.cleanObject(soots);
		MyTool.cleanObject(abouts);
		MyTool.cleanObject(dots);
		MyTool.cleanObject(ziDans);
		MyTool.cleanObject(paint_neno);
		MyTool.cleanObject(paint_ufo);
	}
	
	
	/**
	 * Bullets aim at and vanish at this point; logic() uses 480 directly for the bird test.
	 */
	public static final int collX = 240;
	public static final int collY = 480;
	
}
