/*
 * Runs the shop screen: draw renders the background, coin count, two stamp buttons, nineteen
 * balloons, the bear, a talk bubble and, when open, a depot panel; logic advances a frame counter
 * that drives blinking, the greeting and pending timers. onTouchEvent handles buying the goods
 * hung on a balloon, dragging balloons, and the depot's tabs and buttons. The flags isOpenDepot,
 * isArrive and closeingDepot are shared by all three and decide which touches count and whether
 * the panel is sliding. The depot list must be rebuilt by creatShopGoods before it is drawn, which
 * openDepot does. Leaving is two-step: tomenu arms count_tomenu, and logic makes the switch when
 * it reaches zero.
 */
package wifis.screen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;

import wifis.sprite.menu.Balloon;
import wifis.sprite.menu.ShopGoods;
import wifis.toto.TotoSurfaceView;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.ImageTools;
import wifis.util.MyLog;
import wifis.util.MyMusic;
import wifis.util.MyNum;
import wifis.util.PublicData;
import wifis.util.TouchList;

public class Shop implements Screen{
	private TotoSurfaceView tsv;		
	//气球数据///////////////
	private Balloon[] balloons;		
	/**
	 * Price shown in the buy prompt and charged on confirm; already cut to 70% when saveNose is
	 * above zero.
	 */
	private int showPrice;
	private boolean isShowTalk;
	private int count_show_talk;
	/**
	 * -1 means no exit pending; tomenu sets 2 and logic switches screens when it counts down to 0.
	 */
	private int count_tomenu;
	private int showIndex;					//显示气球的索引  如果在移动的话显示移动的 否则显示晃动的
	private int touchIndex;					//被touch的气球的索引	
	/**
	 * Index into bear_talk: 0 is the affordable buy prompt, 1 the unaffordable one; other values
	 * are drawn centred while count_show_talk is above zero.
	 */
	private int talkIndex;
	/**
	 * Set to 1 on release, so the next logic tick brings it to 0 and opens the depot outside the
	 * touch handler.
	 */
	private int count_openDepot;			//打开仓库倒数数
	private int count;
	/**
	 * 0 idle, 1 balloon pressed, 2 balloon being dragged; the jump from 1 to 2 plays the drag
	 * sound only once per press.
	 */
	private byte moveAirState = 0;
	/**
	 * Offset from the finger to the balloon's reference point, kept so a dragged balloon does not
	 * jump under the finger.
	 */
	private float ptotx;
	private float ptoty;
	private boolean beye;
	private boolean seye;
	private int balloonKind;				//被点气球的种类
	/**
	 * Set to 2 while the matching stamp button is pressed and back to 0 on release, giving a
	 * pressed-down look.
	 */
	private float y_left_fh;
	private float y_left_ck;
	private float y_depot_fh;
	private int goodsKind;
	/**
	 * sort and sortKind are outputs of goodsToSort, read straight after it in the buy branch.
	 */
	private byte sort;						//物品分类
	private byte sortKind;					//物品分类的种类
	//仓库数据///////////////
	private ArrayList<ShopGoods> depots;
	private boolean isOpenDepot;
	private boolean isArrive;				//浮现到了位置
	/**
	 * depots holds bullets first, then skills, then goods, so each tab reads its slice from these
	 * three counts.
	 */
	private int num_bullet;
	private int num_skill;
	private int num_goods;
	
	private RectF buy = new RectF(50,738,170,800);//购买 交互
	private RectF out = new RectF(317,738,450,800);//拒绝 交互
	public RectF SHOP_FH = new RectF(379,583,460,622);
	public RectF SHOP_CK = new RectF(5,568,112,616);
	private RectF fanhui = new RectF(93,577,235,626);
	private RectF zidan = new RectF(324,113,385,211);
	private RectF jineng = new RectF(324,212,385,309);
	private RectF qita = new RectF(324,309,385,409);
	/**
	 * The panel starts off screen at -400 and slides to 0; the depot goods are moved by the same
	 * deltas.
	 */
	private float x_depot = -400;					//仓库的横坐标
	private float y_depot = 98;				//仓库的纵坐标  固定98
	/**
	 * -1 means no depot item is picked; otherwise an index into BitmapList.shops.
	 */
	private int kindDepot;
	private boolean closeingDepot;
	/**
	 * Selected depot tab: 0 bullets, 1 skills, 2 goods.
	 */
	private byte chooseScreen;


	
	/**
	 * Loads shop and depot bitmaps, builds the balloons, marks no balloon as shown or touched
	 * (-1), then resets the timers through init.
	 */
	public Shop(TotoSurfaceView tsv){
		this.tsv=tsv;
		BitmapList.getShop();
		BitmapList.getDepot();
		ImageTools.close();
	 	getBalloon();
	 	showIndex = -1;
	 	touchIndex = -1;
		init();
	}
	/**
	 * 	创建仓库物品
	 */
	public void creatShopGoods(){
		// Rebuilt on each opening so the lists match the current GameParam stock; index restarts
		// at zero for each section.
		depots = new ArrayList<ShopGoods>(5);
		int index = 0;
		//子弹
		for(int i=0, len=GameParam.BULLET_HAVE.length;i<len;i++){
			if(GameParam.BULLET_HAVE[i]>0){
				depots.add(new ShopGoods(PublicData.SORT_BULLET, 
						 GameParam.BULLET_HAVE[i], index));
				index++;
			}
		}
		num_bullet = index;
		index=0;
		//技能
		for(int i=0, len=GameParam.SKILL_HAVE[0];i<len;i++){             //*******技能循环*******
			depots.add(new ShopGoods(PublicData.SORT_SKILL, 
					 GameParam.SKILL_HAVE[i+1], index));
			index++;
		}
		num_skill = index;
		index=0;
		//商品
		if(GameParam.HUANGGUAN>0){
			depots.add(new ShopGoods(PublicData.SORT_GOODS, 
					PublicData.KIND_HUANGGUAN, index));
			index++;
		}
		if(GameParam.JINYUMAO>0){
			depots.add(new ShopGoods(PublicData.SORT_GOODS, 
					PublicData.KIND_JINYUMAO, index));
			index++;
		}
		if(GameParam.MAOMAOCHONG>0){
			depots.add(new ShopGoods(PublicData.SORT_GOODS, 
					PublicData.KIND_SHOP_MAOMAOCHONG, index));
			index++;
		}
		if(GameParam.SAN>0){
			depots.add(new ShopGoods(PublicData.SORT_GOODS, 
					PublicData.KIND_SHOP_SAN, index));
			index++;
		}
		if(GameParam.MAGAZINE>0){
			depots.add(new ShopGoods(PublicData.SORT_GOODS, 
					PublicData.KIND_SHOP_DANJIA, index));
			index++;
		}
		// One radish kind adds the G entry; two or more add the R entry too.
		if(GameParam.RADISH_KIND_NUM>=1){
			depots.add(new ShopGoods(PublicData.SORT_GOODS, 
					PublicData.KIND_RADISH_G, index));
			index++;
		}
		if(GameParam.RADISH_KIND_NUM>=2){
			depots.add(new ShopGoods(PublicData.SORT_GOODS, 
					PublicData.KIND_RADISH_R, index));
			index++;
		}

		//设置总数
		num_goods = index;
		MyLog.error("num_bullet:"+num_bullet);
		MyLog.error("num_skill:"+num_skill);
		MyLog.error("num_goods:"+num_goods);
	}
	@Override
	public void init() {
		// Chooses the greeting bubble by saveNose; it is shown once count reaches 20 in logic.
		if(GameParam.saveNose==0){
			talkIndex = 2;
		}else{
			talkIndex = 4;
		}
		count = 0;
		isShowTalk = false;
		count_show_talk = 0;
		count_tomenu = -1;
		count_openDepot = 0;
		y_depot_fh = 0;
		closeingDepot = false;
		kindDepot = -1;
	}
	
	private void getBalloon(){
		// Nineteen balloons, each set up with fixed values; their indices are the showIndex and
		// touchIndex values used elsewhere.
		balloons = new Balloon[19];
		for(int i=0, len=balloons.length;i<len;i++){//气球的数量
		balloons[i] = new Balloon();
	}
        balloons[0].setBalloon(27, 1, 180, 196);
        balloons[1].setBalloon(28, 1, 282, 221);
        balloons[2].setBalloon(10, 2, 383, 287);
        balloons[3].setBalloon(7, 2, 102, 356);
        balloons[4].setBalloon(24, 1, 157, 302);
        balloons[5].setBalloon(4, 0, 127, 254);
        balloons[6].setBalloon(26, 0, 180, 442);
        balloons[7].setBalloon(27, 3, 228, 441);
        balloons[8].setBalloon(6, 1, 132, 448);
        balloons[9].setBalloon(11, 0, 319, 310);
        balloons[10].setBalloon(3, 2, 236, 283);
        balloons[11].setBalloon(21, 3, 350, 388);
        balloons[12].setBalloon(5, 1, 297, 387);
        balloons[13].setBalloon(23, 3, 186, 359);
        balloons[14].setBalloon(8, 0, 243, 399);
        balloons[15].setBalloon(24, 3, 302, 489);
        balloons[16].setBalloon(2, 2, 295, 468);
        balloons[17].setBalloon(1, 3, 181, 503);
        balloons[18].setBalloon(0, 0, 236, 526);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Draws with no horizontal offset; the three-argument form adds mx to every x coordinate.
		draw(canvas,paint,0);
	}
	
	public void draw(Canvas canvas, Paint paint,float mx){
		//背景
		canvas.drawBitmap(BitmapList.menu_left, mx, 0, paint);
		
		//金钱
		MyNum.drawNumCoin(GameParam.COIN, canvas, paint, 36+mx, 617);
		
		//盖章 浮现
		canvas.drawBitmap(BitmapList.menu_button_left_ck, 19+mx,578+y_left_ck,paint);
		canvas.drawBitmap(BitmapList.menu_button_left_fh, 401+mx,593+y_left_fh,paint);
		
		//气球
		int temp = showIndex;
		// Every balloon except showIndex is drawn first, then showIndex last so the pressed or
		// dragged one appears on top.
		for(int i=0, len=balloons.length;i<len;i++){
			if(temp!=i){
			balloons[i].draw(canvas, paint,mx, 0);}
			
		}
		
		if(temp>=0){
			balloons[temp].draw(canvas, paint,mx, 0);
		}
		
		//小熊
		if(GameParam.saveNose<=0){
			canvas.drawBitmap(BitmapList.menu_left_bear, 150+mx, 543, paint);
			if(beye){
				canvas.drawBitmap(BitmapList.menu_left_bear_e, 150+mx+24, 566, paint);
			}
		}else{
			canvas.drawBitmap(BitmapList.menu_left_bear_b, 150+mx, 543, paint);
			if(beye){
				canvas.drawBitmap(BitmapList.menu_left_bear_e, 150+mx+24, 566, paint);
			}
			if(seye){
				canvas.drawBitmap(BitmapList.menu_left_bear_se, 150+mx+62, 604, paint);
			}
		}
		float tx;
		float ty;
		// Cases 0 and 1 draw the goods image and price; the price sits at x 255 for the affordable
		// prompt and 295 for the other.
		if(isShowTalk){
			switch (talkIndex) {
			case 0:
			case 1:
				canvas.drawBitmap(BitmapList.bear_talk[talkIndex], 70+mx, 633, paint);
				canvas.drawBitmap(BitmapList.shops[goodsKind], 86+mx, 643, paint);
				 tx = 0;
				 ty = 0;
				if(talkIndex==0){
					tx=255;
					ty=748;
				}else if(talkIndex==1){
					tx=295;
					ty=748;
				}
				MyNum.drawNumCoin(showPrice, canvas, paint, mx+tx, ty);
				break;
			default:
				if(count_show_talk>0){
					int ta = talkIndex;
				// Centres the bubble horizontally on a width of 480 and vertically on y 715.
				tx = 480/2-BitmapList.bear_talk[ta].getWidth()/2;
				ty = 715-BitmapList.bear_talk[ta].getHeight()/2;
				canvas.drawBitmap(BitmapList.bear_talk[ta],mx+tx,ty, paint);
				}
				break;
			}
		}
		
		if(isOpenDepot){
			//仓库
			drawDepot(canvas, paint,mx);
		}
	}
	
	//仓库
	private void drawDepot(Canvas canvas, Paint paint,float mx){
		float tx = x_depot+mx;
			// In each case the selected tab is drawn after the panel bag[0], so it overlaps the
			// panel while the other two sit behind it; tab y offsets 16, 113 and 210 match the
			// zidan, jineng and qita touch areas with y_depot at 98.
			int screen = chooseScreen;
			if(screen==0){
			canvas.drawBitmap(BitmapList.bag[3], tx+332,y_depot+210, paint);
			canvas.drawBitmap(BitmapList.bag[1], tx+332,y_depot+113, paint);
			canvas.drawBitmap(BitmapList.bag[0], tx,y_depot, paint);
			canvas.drawBitmap(BitmapList.bag[2], tx+332,y_depot+16, paint);
			}else if(screen==1){
			canvas.drawBitmap(BitmapList.bag[3], tx+332,y_depot+210, paint);
			canvas.drawBitmap(BitmapList.bag[2], tx+332,y_depot+16, paint);
			canvas.drawBitmap(BitmapList.bag[0], tx,y_depot, paint);
			canvas.drawBitmap(BitmapList.bag[1], tx+332,y_depot+113, paint);
			}else if(screen==2){
			canvas.drawBitmap(BitmapList.bag[2], tx+332,y_depot+16, paint);
			canvas.drawBitmap(BitmapList.bag[1], tx+332,y_depot+113, paint);
			canvas.drawBitmap(BitmapList.bag[0], tx,y_depot, paint);
			canvas.drawBitmap(BitmapList.bag[3], tx+332,y_depot+210, paint);
			}
		//退货按钮
		canvas.drawBitmap(BitmapList.bag[7], 107+tx, y_depot+482, paint);
		//确定按钮  浮现
		canvas.drawBitmap(BitmapList.bag[8], 138+tx, y_depot+y_depot_fh+493, paint);
		//退货物品图片
		if(kindDepot>=0){
		// Shows the depot item last touched.
		canvas.drawBitmap(BitmapList.shops[kindDepot], 11+tx, y_depot+374, paint);
		}
		//物品
		//bullet
		if(screen==0){
		// Only the slice for the selected tab is drawn, using the section counts as offsets into
		// depots.
		for(int i=0;i<num_bullet;i++){
				depots.get(i).draw(canvas, paint, mx);
		}}else if(screen==1){
		//skill
		for(int i=0;i<num_skill;i++){
				depots.get(num_bullet+i).draw(canvas, paint, mx);
		}
		}//goods
		else{
			for(int i=0;i<num_goods;i++){
				depots.get(num_bullet+i+num_skill).draw(canvas, paint, mx);
		}
		}
	}

	@Override
	public void logic() {
		// When the exit countdown ends, the farewell bubble is set, the shift screen is told to go
		// from shop to menu, and the method returns so nothing else runs this tick.
		if(count_tomenu>0){	
			count_tomenu--;
			if(count_tomenu==0){
				bye();
				tsv.setScreenState(PublicData.GAME_SHIFT);
				tsv.shift.setStateInit(PublicData.GAME_SHOP, PublicData.GAME_MENU);
				MyMusic.startEffect(10);
				tsv.reLoad();
				return;
			}	
		}
		for(int i=0, len=balloons.length;i<len;i++){
			balloons[i].logic();
		}
		count++;
		// With period 20 the big eye shows for ticks 5 to 8 of each cycle; the small eye uses
		// period 14, ticks 3 to 5.
		if(count%20==5){
			beye = true;
		}else if(count%20==9){
			beye = false;
		}
		if(count%14==3){
			seye = true;
		}else if(count%14==6){
			seye = false;
		}
		if(count_openDepot>0){
			count_openDepot--;
			if(count_openDepot==0){
				openDepot();
			}
		}
		
		if(isOpenDepot){
			float mx;
			//浮现到位
			if(!isArrive && !closeingDepot){
			float temp = x_depot;
			x_depot+=40;
			if(x_depot>=0){
				x_depot=0;
				isArrive = true;
			}
			mx = x_depot-temp;
			for(int i=0;i<depots.size();i++){
				depots.get(i).move(mx, 0);
			}
			}
			//退回
			if(closeingDepot){
				float temp=x_depot;
				x_depot-=40;
				if(x_depot<=-400){
					x_depot=-400;
					isArrive=false;
					closeingDepot = false;
					isOpenDepot = false;
				}
				mx = x_depot-temp;
				for(int i=0;i<depots.size();i++){
					depots.get(i).move(mx, 0);
				}
			}
		}else{
		// The greeting shows for 145 ticks at tick 20 only, and only if the depot is not open
		// then.
		if(count==20){
			isShowTalk = true;
			count_show_talk = 145;
		}}
		if(count_show_talk>0){
			count_show_talk--;
		}
	}
	
	/**
	 * 	打开仓库
	 */
	private void openDepot(){
		// openDepot hides any talk bubble and starts the panel at -400 with isArrive false so
		// logic slides it in.
		creatShopGoods();
		isOpenDepot = true;
		isArrive = false;
		x_depot = -400;
		isShowTalk = false;
	}
	
	public void bye(){
		// The farewell bubble is index 6, shown for 100 ticks.
		talkIndex = 6;
		isShowTalk = true;
		count_show_talk = 100;
	}
	
	private void tomenu(){
		// The guard stops repeated back presses from restarting the countdown; two logic ticks
		// pass after showLoading before the switch.
		if(count_tomenu<0){
			count_tomenu = 2;
			tsv.showLoading();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key starts the return to the menu.
		tomenu();
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			// Only the stamp's pressed look is set here; the action happens on release.
			if(TouchList.contain(SHOP_FH, event.getX(), event.getY())){y_left_fh = 2;}
			if(!isOpenDepot){
			if(TouchList.contain(SHOP_CK, event.getX(), event.getY())){y_left_ck = 2;}
			//TOUCH 对话框
			if(isShowTalk){
				//确认
				if(talkIndex==0 && TouchList.contain(buy, event.getX(), event.getY())){
					isShowTalk = true;
					if(GameParam.saveNose<=0){
							talkIndex = 3;
						}else{
							talkIndex = 5;
						}
					count_show_talk = 100;
					GameParam.COIN -= showPrice;				
	
					// Total coins spent; reaching 100000 unlocks achievement 10 if not yet
					// reached.
					GameParam.GOLD_USE+=showPrice;				//成就 功劳指数 投资
					if(GameParam.GOLD_USE>=100000 && GameParam.SUCCESS[10]<=0){
						TotoSurfaceView.reachSuccessSave(10);
					}	
					//哪一类-响应函数
					goodsToSort(goodsKind);
					if(sort == PublicData.SORT_BULLET){
						GameParam.addBullet(sortKind);//子弹
					}else if(sort==PublicData.SORT_SKILL){
						GameParam.addSkill(sortKind);//技能
					}else if(sort == PublicData.SORT_GOODS){
						//商品
						if(sortKind==PublicData.KIND_SHOP_DANJIA){
							// Buying a magazine only takes effect below 6 magazines and with a
							// clip left, and consumes that clip.
							if(GameParam.MAGAZINE<6 &&
									GameParam.CLIPNUM>0){
								GameParam.CLIPNUM--;
								GameParam.MAGAZINE++;
							}
						}else if(sortKind==PublicData.KIND_SHOP_MAOMAOCHONG){
							GameParam.MAOMAOCHONG = 3;
						}else if(sortKind==PublicData.KIND_SHOP_SAN){
							GameParam.SAN = 3;
						}
					}
					MyMusic.startEffect(18);//购买音效
					//删除气球
					for(int i=0, len=balloons.length;i<len;i++){
						if(balloons[i].isHaveGoods() && balloons[i].getKind()==balloonKind){
							balloons[i].nextBuy();
							balloons[i].setHaveGoods(false);
							break;
						}
					}
					// Saves the new coin count and stock.
					GameParam.write();
				}
				//退出
				if(TouchList.contain(out, event.getX(), event.getY())){
					isShowTalk = false;
				}
			}
			//气球
			for(int i=0, len=balloons.length;i<len;i++){
				if(balloons[i].onTouchEvent(event)){
					if(balloons[i].isHaveGoods()){
						balloonKind = balloons[i].getKind();
						goodsKind = balloonToGoodKind(balloonKind);
						showPrice = balloons[i].getPrice();
						if(GameParam.saveNose>0){
							showPrice = (int)(showPrice*0.7f);	//价格
						}
						if(GameParam.COIN>=showPrice){
							talkIndex = 0;
						}else{
							talkIndex = 1;
						}
						isShowTalk = true;
					}
					showIndex = i;
					touchIndex = i;
					ptotx = balloons[i].getRefPixelX()-event.getX();
					ptoty = balloons[i].getRefPixelY()-event.getY();
					moveAirState = 1;
					break;
				}
			}
			}else{
				//仓库 物品 and  退出 and  选择物品种类
				//确认 each goods
				if(isArrive){
					if(chooseScreen==0){
					for(int i=0;i<num_bullet;i++){
						if(depots.get(i).onTouchEvent(event)){
							kindDepot=depots.get(i).getGoodsKind();break;
						}
					}}else if(chooseScreen==1){
					for(int i=0;i<num_skill;i++){
						if(depots.get(num_bullet+i).onTouchEvent(event)){
							kindDepot=depots.get(num_bullet+i).getGoodsKind();break;
						}
					}
					}else if(chooseScreen==2){
					for(int i=0;i<num_goods;i++){
						if(depots.get(num_bullet+i+num_skill).onTouchEvent(event)){
							kindDepot=depots.get(num_bullet+i+num_skill).getGoodsKind();break;
						}
					}
					}
					if(TouchList.contain(fanhui, event.getX(), event.getY())){
					y_depot_fh = 2;
					}
					if(TouchList.contain(zidan, event.getX(), event.getY())){
					chooseScreen=0;
					}
					if(TouchList.contain(jineng, event.getX(), event.getY())){
					chooseScreen=1;
					}
					if(TouchList.contain(qita, event.getX(), event.getY())){
					chooseScreen=2;
					}
				}
			}
		}
		
		//move
		if(event.getAction()==MotionEvent.ACTION_MOVE){
			if(!isOpenDepot){
			// A drag needs a pressed balloon, the finger at or above GROUND_HEIGHT, the balloon no
			// lower than 6 above it, and the finger outside the area y ≥ 540, x ≥ 400.
			if(touchIndex>=0 && event.getY()<=GameParam.GROUND_HEIGHT
					&& balloons[touchIndex].getRefPixelY()+6<=GameParam.GROUND_HEIGHT
					&& (event.getY()<540 ||(event.getY()>=540 && event.getX()<400))){
				if(moveAirState==1){		//第一次拖动气球，播放音效
					moveAirState = 2;
					MyMusic.startEffect(14);
				}
			balloons[touchIndex].setPositionBalloon(event.getX()+ptotx, event.getY()+ptoty);
			}
			}
		}
		
		if(event.getAction()==MotionEvent.ACTION_UP){
			// Release clears every pressed look and lets a balloon still in the touch state
			// rebound.
			y_left_fh = 0;
			y_left_ck = 0;
			y_depot_fh = 0;
			if(touchIndex>=0 && balloons[touchIndex].getState()==PublicData.BALLOON_STATE_TOUCH){
				balloons[touchIndex].startRebound();
			}
			
			moveAirState = 0;
			touchIndex=-1;
			if(TouchList.contain(this.SHOP_FH, event.getX(), event.getY())){
				tomenu();
			}else if(TouchList.contain(this.SHOP_CK, event.getX(), event.getY())){
				// Opening is deferred to logic through count_openDepot.
				if(!isOpenDepot)
				count_openDepot = 1;//点击 延时打开仓库
			}
			if(isOpenDepot && isArrive){
			// Closing starts here; clearing isArrive blocks depot touches until the panel is back.
			if(TouchList.contain(fanhui, event.getX(), event.getY())){
				closeingDepot=true;//退回
				isArrive = false;
			}
			TouchList.contain(zidan, event.getX(), event.getY());
			TouchList.contain(jineng, event.getX(), event.getY());
			TouchList.contain(qita, event.getX(), event.getY());
			}
		}
		return false;
	}

	//气球对应的商品种类
	private byte balloonToGoodKind(int kind){
		// Maps balloon kinds 0 to 8 to goods kinds and any other kind to 0; for example kind 2
		// gives 6, which goodsToSort treats as a magazine.
		switch (kind) {
		case 0:
			return 24;
		case 1:
			return 23;
		case 2:
			return 6;
		case 3:
			return 3;
		case 4:
			return 12;
		case 5:
			return 10;
		case 6:
			return 16;
		case 7:
			return 26;
		case 8:
			return 29;
		}
		return 0;
	}
	
	//分类属性  0:子弹  1：技能  2：商品
	private void goodsToSort(int goodsKind){
		// Goods kinds with no case leave sort and sortKind as they were.
		switch (goodsKind) {
		case 1:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_XIGUA;
			break;
		case 2:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_WANGQIU;
			break;
		case 3:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_FEIBIAO;
			break;
		case 6:
			sort = PublicData.SORT_GOODS;
			sortKind = PublicData.KIND_SHOP_DANJIA;
			break;
		case 7:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_CHENGZI;
			break;
		case 9:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_ZHUQINGTING;
			break;
		case 10:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_XIANGJIAO;
			break;
		case 12:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_CHUI;
			break;
		case 14:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_QIPAO;
			break;
		case 15:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_SHUAZI;
			break;
		case 16:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_DINGSHIZHADAN;
			break;
		case 18:
			sort = PublicData.SORT_BULLET;
			sortKind = PublicData.KIND_BULLET_YOUTONG;
			break;
		case 23://san
			sort = PublicData.SORT_GOODS;
			sortKind = PublicData.KIND_SHOP_SAN;
			break;
		case 24://ma mao chong
			sort = PublicData.SORT_GOODS;
			sortKind = PublicData.KIND_SHOP_MAOMAOCHONG;
			break;
		case 26:
			sort = PublicData.SORT_SKILL;
			sortKind = PublicData.KIND_SKILL_DIANLIU;
			break;
		case 28:
			sort = PublicData.SORT_SKILL;
			sortKind = PublicData.KIND_SKILL_SHENXIANCAO;
			break;
		case 29:
			sort = PublicData.SORT_SKILL;
			sortKind = PublicData.KIND_SKILL_SHIJIANJIQI;
			break;
		case 30:
			sort = PublicData.SORT_SKILL;
			sortKind = PublicData.KIND_SKILL_FENSHENDOU;
			break;
		case 31:
			sort = PublicData.SORT_SKILL;
			sortKind = PublicData.KIND_SKILL_SHEJI;
			break;

		default:
			break;
		}
	}

	@Override
	public void close() {
		// Frees the shop and depot bitmaps loaded in the constructor.
		BitmapList.cleanShop();
		BitmapList.cleanDepot();
	}

}
