/*
 * Runs the main play screen: it loads image groups, builds pools of birds, bullets, effects and
 * skills, and then drives them through logic() and draw() each tick while routing touch and key
 * input. The int state picks the phase: values 6, 7 and 8 scroll backgrounds or animate the sun
 * and clouds, 1 and 2 draw the bag where magazine bullets and skills are chosen, and the war phase
 * runs the game after a ready countdown. Requests such as out(), restart() and next() only arm a
 * counter, and the next logic() tick acts on it by tearing down and rebuilding the pools or
 * handing over to the shift screen. Round results live in static GameParam fields, which init()
 * resets and the end paths save with GameParam.write(). newRun() must run before init(), because
 * init() fills arrays that newRun() allocates.
 */
package wifis.screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;

import wifis.sprite.Card;
import wifis.sprite.MySprite;
import wifis.sprite.Rabbit;
import wifis.sprite.bird.Bird;
import wifis.sprite.bird.DaYan;
import wifis.sprite.bird.FengHuang;
import wifis.sprite.bird.FengNiao;
import wifis.sprite.bird.GeZi;
import wifis.sprite.bird.KongQue;
import wifis.sprite.bird.LaoYing;
import wifis.sprite.bird.MaQue;
import wifis.sprite.bird.MaoTouYing;
import wifis.sprite.bird.Squab;
import wifis.sprite.bird.TiHu;
import wifis.sprite.bird.TuJiu;
import wifis.sprite.bird.WuYa;
import wifis.sprite.bird.XiQue;
import wifis.sprite.bird.XianHe;
import wifis.sprite.bird.YanZi;
import wifis.sprite.bird.YingWu;
import wifis.sprite.bird.YuYan;
import wifis.sprite.bullet.AllBullet;
import wifis.sprite.bullet.ChengZi;
import wifis.sprite.bullet.ChengZiKuai;
import wifis.sprite.bullet.ChuiTou;
import wifis.sprite.bullet.DanGao;
import wifis.sprite.bullet.DingShiZhaDan;
import wifis.sprite.bullet.FeiBiao;
import wifis.sprite.bullet.HuoBa;
import wifis.sprite.bullet.PiChuiZi;
import wifis.sprite.bullet.PingGuo;
import wifis.sprite.bullet.PuTao;
import wifis.sprite.bullet.PuTaoLi;
import wifis.sprite.bullet.QiPao;
import wifis.sprite.bullet.ShiTou;
import wifis.sprite.bullet.ShuaZi;
import wifis.sprite.bullet.TuTuqiu;
import wifis.sprite.bullet.WangQiu;
import wifis.sprite.bullet.XiGua;
import wifis.sprite.bullet.XiangJiao;
import wifis.sprite.bullet.XiangJiaoYa;
import wifis.sprite.bullet.YiLaGuan;
import wifis.sprite.bullet.YouDi;
import wifis.sprite.bullet.YouTong;
import wifis.sprite.bullet.ZhuQingTing;
import wifis.sprite.bullet.ZhuanTou;
import wifis.sprite.bullet.ZhuanTouKuai;
import wifis.sprite.dung.Dung;
import wifis.sprite.effect.Blast;
import wifis.sprite.effect.DingShiBlast;
import wifis.sprite.effect.Dot;
import wifis.sprite.effect.Effect;
import wifis.sprite.effect.Fart;
import wifis.sprite.effect.Soot;
import wifis.sprite.effect.SootLittle;
import wifis.sprite.effect.Star;
import wifis.sprite.effect.WatermelonBlast;
import wifis.sprite.effect.YouTongBlast;
import wifis.sprite.other.Cue;
import wifis.sprite.other.MaoMaoChong;
import wifis.sprite.other.Nest;
import wifis.sprite.other.YuSan;
import wifis.sprite.radish.Radish;
import wifis.sprite.skill.Electricity;
import wifis.sprite.skill.FenShen;
import wifis.sprite.skill.MushRoom;
import wifis.sprite.skill.SheJi;
import wifis.sprite.skill.ShenXianCao;
import wifis.sprite.skill.SkillCard;
import wifis.sprite.skill.TimeStop;
import wifis.sprite.skill.TuTu;
import wifis.sprite.word.Combo;
import wifis.sprite.word.Score;
import wifis.toto.TotoSurfaceView;
import wifis.util.BitmapList;
import wifis.util.EnemyList;
import wifis.util.GameParam;
import wifis.util.ImageTools;
import wifis.util.MyMath;
import wifis.util.MyMusic;
import wifis.util.MyNum;
import wifis.util.PublicData;
import wifis.util.TouchList;

/**
 * game main screen class.<br>
 * 兔子正常逃亡跑动状态<br>
 */
public class SRun implements Screen {
	
	/** birds of the current grade*/
	public Bird[] birds;
	
	/** birds called up by other birds*/
	public ArrayList<Bird> callBirds;
	
	/** 鸟窝*/
	public Nest[] nests;
	
	/**
	 * Static value that init() sets to -10000 each round; this class only writes it there.
	 */
	public static int CBNX;
	
	/** touch anywhere to crack bullets*/
	public static boolean TOUCHCRACK = false;
	
	/** choose screen tab: 0 bullets, 1 skills*/
	private byte chooseScreen;
	
	/** choose bag finished sliding in*/
	private boolean isArrive;
	
	/** pause state*/
	private boolean isPause;
	
	/** my rabbit*/
	public Rabbit rabbit;
	
	/**  choose screen bag x position*/
	private float x_choose = -400f;
	 
	/**  choose screen bag y position*/
	private float y_choose = 98f;
	
	/** choose screen button shift height*/
	private float y_zd = 0; 
	 
	/** choose screen button shift height*/
	private float y_sm = 0;
	
	/** choose screen button shift height*/
	private float y_fh = 0;
	 
	/** count draw clew*/
	private int count_clew;
	
	/** clew index*/
	private int clewIndex;
	 
	/** count for low hp warning flash*/
	private int count_jingbao;

	/** choose button*/
	private RectF zhandou;  
	
	/** choose button*/
	private RectF zidan;  
	
	/** choose button*/
	private RectF jineng;  
		
	/** choose magazine of bullet button*/
	private RectF[] magaPosi;
 
	/** bullet for magazine */
	public int[] magazine_kind;
	
	/** pole y offset*/
	private int y_poleExcu;
	 
	/** my bullets in choose screen*/
	private ArrayList<Card> cards;
	 
	/** my skill cards in choose screen*/
	private ArrayList<SkillCard> skillCards;
 
	/** area for touch crack*/
	private RectF touchcrack; 
	
	/** count before start game */
	private int count_ready;
	
	/** frame counter */
	private int count_time;
	
	/** count appear for control bird movie */
	private int count_appear;
	
	/** count next stage*/
	private int count_next;
	
	/** count restart  for control restart button*/
	private int count_restart;
	
	/** count out  for control quit button*/
	private int count_out;
	
	/** count lose*/
	private int count_lose;
	
	/** count win*/
	private int count_win;
	
	/** end state: 0 playing, 1 award, 2 end screen*/
	public byte isEnd;
	
	/** bird kinds whose blast effects are already made*/
	private byte[] birdBlast;
	
	/** total number of bird appear*/
	private int birdAppearIndex;
	
	/** frames since the last bird appeared*/
	private int lastBirdTime;
	
	/** x coordinate for background move*/
	private int x_back;
	
	/** background direction for move*/
	private int dir;
	
	/** 移动部分sun x coordinate*/
	private float sunPosiX;
	
	/** sun y coordinate*/
	private float sunPosiY;
	
	/**
	 * Center of the arc the sun follows in the sun phase; logic() passes it to MyMath.getX/getY
	 * with radius 319 and then subtracts 62 from both results to get the draw position.
	 */
	private final int sunCenterX = 237;
	
	/**
	 * Y of the sun arc center, used the same way as sunCenterX.
	 */
	private final int sunCenterY = 464;
	
	/** sun current rotation angle*/
	private float sunAngle;
	
	/** sun maximum angle goal*/
	private int[] maxSunAngle = {234, 249, 266, 288, 307, 295};
	
	/** pause screen*/
	private SPause pause;
	
	/** clouds position*/
	private int[] cloudPosi;
	
	/**
	 * Resting cloud coordinates per level (0 to 5), two numbers per cloud, so level 1 has one
	 * cloud and the others two. initSun() starts each coordinate 40 speed steps back, and 40 ticks
	 * of cloudSpeed land it here exactly. For level 0, cloud 0 starts at x -13 - 6*40 = -253 and
	 * returns to -13.
	 */
	private int[][] cloudFinaPosi = {
			{- 13, 228, 223, 78},
			{ 70, 179},
			{ 3, 164, 333, 307},
			{ - 111, 260, 246, 131},
			{ 260, 209, 30, 67},
			{ 283, 156, 7, 272},
	};
	
	/** clouds speed*/
	private int[][] cloudSpeed = {
			{ 6, 0, - 7, - 1},
			{ 9, - 1},
			{ 8, 0, - 4, 1},
			{ 3, 1, - 6, 0},
			{ - 6, - 1, 6, 0},
			{- 5, 1, 5, - 1},
	};
	
	/** clouds visible*/
	private int[] cloudCounts;
	
	/** game state*/
	private int state;
	
	/** effects*/
	public ArrayList<Effect> effect;
	
	/** bird blast effects*/
	public ArrayList<Blast> effect_bird_blast;
	
	/** all bullets*/
	public ArrayList<AllBullet> allBullets;

	/**
	 * Bullet currently loaded in each magazine slot, taken from the allBullets pool by
	 * putBullet(). It is allocated only when GameParam.MAGAZINE is above zero, which is why draw()
	 * checks it for null.
	 */
	private AllBullet[] allBullets_magazine;
	
	/** score words*/
	public Score[] scores;
	
	/** carom combo data*/
	public Combo combo;
	
	/**
	 * Per-slot counter that the war tick lowers toward zero; it is sized by GameParam.MAGAZINE.
	 */
	private int[] count_magazine;
	
	/**
	 * Skill kind in each of the two skill slots, -1 when empty. Tapping a filled slot on the bag
	 * screen empties it again, and tapping it in war fires it.
	 */
	public int[] skill_kind;
	
	/**
	 * Whether a slot may fire. Firing sets it false, and the cooldown loop in logic() sets it back
	 * once count_skillCd reaches GameParam.SKILL_CD for that kind.
	 */
	private boolean[] isSkillOk;
	
	/**
	 * Ticks since each slot last fired. init() starts it at 10000, so for any cooldown below that
	 * the overlay ratio is above 1 and no shading is drawn.
	 */
	private int[] count_skillCd;
	
	/**
	 * Ten-tick pulse started when a cooldown ends. drawSkillCard() scales the card by 1 + (5 - |c
	 * - 5|) * 0.05, so the scale grows from 1 at c=10 to 1.25 at c=5 and falls back to 1.05 at
	 * c=1.
	 */
	private int[] count_skillSc;
	
	/**
	 * Translucent black (alpha 150) that shades the part of a skill card still on cooldown.
	 */
	private Paint paintSkill;
	
	/**
	 * Four pooled skill effects. A fired skill is found here by matching getKind() against
	 * skill_kind, except for the three kinds that keep their own fields below.
	 */
	public Effect[] skills;
	
	/**
	 * Per-row radish spawn counter. A row spawns once the counter reaches 500 (0 while
	 * RADISH_UPRUSH is set) and that row's radish is not visible. init() starts row 0 at 249 and
	 * row 1 at 499, so row 1 spawns on the first war tick and row 0 spawns 251 ticks later.
	 */
	private int[] count_radish;

	/**
	 * Pool of 50 objects, each built with this screen, then stepped and drawn every war tick.
	 */
	public Dung[] dungs;
	
	/**
	 * While true, the radish threshold drops to 0, so a row respawns as soon as its radish is
	 * gone.
	 */
	public boolean RADISH_UPRUSH;
	
	/**
	 * Time-stop skill effect kept in its own field because draw() also calls drawTime() on it.
	 */
	public TimeStop timeStop;
	
	/**
	 * Flag read by appear(): while it is set no bird spawns and count_appear does not advance.
	 * init() clears it.
	 */
	public boolean TIME_STOP;
	
	/**
	 * Skill effect that a skill-slot tap starts directly with init(); it is drawn before the
	 * rabbit.
	 */
	public ShenXianCao shenxiancao;
	
	/**
	 * Skill effect that is drawn under the pole while unripe and above it once isRipe() is true.
	 */
	public MushRoom mushroom;
	
	/** rabbit farts*/
	public Fart[] farts;
	
	/** background dot Particle*/
	public Dot[] dots; 
	
	/**
	 * Tutorial tip countdown. It is 180 only on grade 0 with EVOLVE 0, and -1 otherwise. While it
	 * is above zero, the ready countdown is held still, and the tip image changes at 120 and at
	 * 60.
	 */
	private int count_gameTips;
	
	/**
	 * Ticks left in the sun animation after initSun() sets it to 80. Cloud 0 starts moving at 75
	 * and cloud 1 at 65.
	 */
	private int count_moveSun;
	
	/**
	 * Owning surface view, used to reload, show loading, switch screens and ask finishSuccess().
	 */
	public TotoSurfaceView tsv;
  
	/**
	 * Two objects that init() prepares row by row when GameParam.SAN is above zero; each round
	 * that uses them takes one from SAN.
	 */
	private YuSan[] yusans;
	
	/**
	 * One radish per row; the array index is also the row passed to setCol().
	 */
	public Radish[] radishs; 
	
	/**
	 * List created with room for 4 and emptied by init() each round.
	 */
	public ArrayList<Integer> HSLY;
	
	/**
	 * List created with room for 10 and emptied by init() each round.
	 */
	public ArrayList<Integer> XYLS;
	
	/**
	 * Sprite stored by xx(); the war tick sets it back to null on the second tick after the call.
	 */
	public MySprite xx;
	
	private int count_xx;
	
	/**
	 * Index into BitmapList.shops drawn in the bag, -1 for none. It is set from a card returned to
	 * the bag or by setChoose(), and cleared when the tab changes.
	 */
	private int goodsKind;
	
	/** object that rect of hp remove top*/
	private Rect rectHp;
	
	/** object that x y position of hp reduce offset*/
	private Rect rectHpPosi;
	
	/** object that rect of hp remove top*/
	private Rect rectHp_clarity;
	
	/** object that x y position of hp delay offset*/
	private Rect rectHpPosi_clarity;
	
	/**
	 * Value stored by setChoose() and returned by getChooseIndex(); init() resets it to 0.
	 */
	private int chooseIndex;
	
	/**
	 * Radishes spawned this round. Spawn numbers 1, 6, 11 and so on get kind 1 when
	 * RADISH_KIND_NUM is at least 1, numbers 4, 9 and so on get kind 2 when it is at least 2, and
	 * the rest get kind 0.
	 */
	private int radishIndex;
	
	/**
	 * Whether this round beat the stored high score for the grade; it is passed to End.
	 */
	private boolean isnew;
	
	/**
	 * Pending prizes stored as flat pairs. getAward() fills it, and logic() hands one pair at a
	 * time to award and removes both entries.
	 */
	private ArrayList<Byte> awards;
	
	/**
	 * Prize popup shown while isEnd is 1; it receives touch events during that time.
	 */
	private wifis.sprite.other.Award award;
	
	/**
	 * Ticks until GameParam.ZYKGLAST returns to STATE_ZYKG_MIDDLE; zykg() sets it to 40.
	 */
	private int count_zykg;
	
	/**
	 * Object that init() starts when GameParam.MAOMAOCHONG is above zero, taking one from the
	 * count; it is stepped every war tick.
	 */
	private MaoMaoChong maomaochong;
	
	/**
	 * Hint sprite. kindInit() picks what it shows, and it is drawn above the bag and above the war
	 * screen.
	 */
	public Cue cue;
	
	/**
	 * Tap area of skill slot 0. The same rectangle empties the slot in the bag and fires the skill
	 * in war.
	 */
	private RectF skillUp;
	
	/**
	 * Tap area of skill slot 1, used the same way as skillUp.
	 */
	private RectF skillDown;
	
	/**
	 * Running count of troop birds in produceAllBird(). With getGroupMaxNum() of 4, troop index 5
	 * gets group 5/4 = 1 and in-group slot 5%4 = 1.
	 */
	private int troopNum;
	
	/**
	 * Starts in RUN_STATE_MOVE with dir 1 and x_back 0, so logic() scrolls the backgrounds
	 * leftward. Only the scroll images are loaded here; creatfullRun() loads the rest when
	 * scrolling ends.
	 */
	public SRun(TotoSurfaceView tsv){
		this.tsv = tsv;
		state = PublicData.RUN_STATE_MOVE;
		x_back = 0;
		dir = 1;
		BitmapList.getRunMove();
		ImageTools.close();
	}
	
	/**
	 * 创建完整run需要的图片信息<br>
	 */
	public void creatfullRun(){
		// Rabbit images come first, then newRun() loads the other groups and builds every pool.
		BitmapList.getRabbit();
		newRun();
	}
	
	/**
	 * Frees gameplay image groups just before the lose or win path sets isEnd to 2. Once isEnd is
	 * 2, draw() no longer renders the sprites that use them.
	 */
	private void cleanOtherBitmap() {
		BitmapList.cleanSkillCard();
		BitmapList.cleanRun();
		BitmapList.cleanEffect();
		BitmapList.cleanWord();
		BitmapList.cleanItem();
		BitmapList.cleanBullet(); 
		BitmapList.cleanBird();
		BitmapList.cleanSkill();
		System.gc();
	}
	
	/**
	 * 创建新的run<br>
	 */
	public void newRun(){
		// Loads every image group the war phase needs; as elsewhere in this class,
		// ImageTools.close() follows each batch of loads.
		BitmapList.getSkillCard();
		BitmapList.getRun();
		BitmapList.getEffect();
		BitmapList.getWord();   
		BitmapList.getItem();
		BitmapList.getBullet(); 
		BitmapList.getBird();
		BitmapList.getLevelName();
		ImageTools.close();
		
		// Fixed tap rectangles in screen pixels that onTouchEvent() tests: zhandou, zidan, jineng
		// and the two skill slots.
		zhandou = new RectF(93, 577, 235,626);  
		zidan = new RectF(324, 113, 385, 211);
		jineng = new RectF(324, 212, 385, 309);
		skillUp = new RectF(405, 465, 459, 534);
		skillDown = new RectF(402, 535, 455, 603);
		
		// Source and destination rectangles for the 40x149 HP image. The war tick moves their top
		// edges down as HP drops, so only the lower part of the image shows.
		rectHp = new Rect(0, 0, 40, 149);
		rectHpPosi = new Rect(29, 466, 69, 615);
		rectHp_clarity = new Rect(0, 0, 40, 149);
		rectHpPosi_clarity = new Rect(29, 466, 69, 615);
	    // Upper 480x440 area where one tap cracks bullets while TOUCHCRACK is set.
	    touchcrack = new RectF(0, 0, 480, 440);
	    pause = new SPause(this);
 
	    rabbit = new Rabbit(this);
		// 150 background particles; on level 5 each one is switched to black.
		dots = new Dot[150];
		for(int i=0; i<dots.length; i++){
			dots[i] = new Dot(this, PublicData.KIND_EFFECT_DOT);
			if(GameParam.getLevel() == 5) {
				dots[i].setBlack(true);
			}
		}   
		
		radishs = new Radish[2];
		for(int i=0; i<radishs.length; i++){
			radishs[i] = new Radish(this);
		}
		
		// Magazine arrays are sized by GameParam.MAGAZINE and the skill arrays are fixed at two
		// slots; init() gives all of them their starting values.
		magazine_kind = new int[GameParam.MAGAZINE];
		skill_kind = new int[2];
		count_skillCd = new int[2];
		isSkillOk = new boolean[2];
		count_skillSc = new int[2];
		paintSkill = new Paint();
		paintSkill.setARGB(150, 0, 0, 0);
		
		produceAllCard();
		
		// Allocated here because produceAllEffects() fills this array.
		farts = new Fart[30];
		
		produceAllEffects();
 
		// produceAllEffects() and produceAllBird() both read the EnemyList.ENEMYTIME row for
		// GameParam.GRADE, so the grade must be set before newRun().
		produceAllBird();
		produceAllBullets();
		produceAllSkills();
		
		count_radish = new int[2];
		count_magazine = new int[GameParam.MAGAZINE];
		// Stays null when MAGAZINE is 0; in that case init() skips the bag and goes straight to
		// war.
		if(GameParam.MAGAZINE > 0){
			allBullets_magazine = new AllBullet[GameParam.MAGAZINE];
		}
		
		dungs = new Dung[50];
		for(int i=0, len=dungs.length; i<len; i++){
			dungs[i] = new Dung(this);   
		}
 
		// Ten score words stacked 30 pixels apart from y 250; showWord() reuses the first one that
		// is not visible.
		scores = new Score[10];
		for(int i=0, len=scores.length; i<len; i++){
			scores[i] = new Score();
			scores[i].setPosition(100, 250 + 30 * i);
		}

		combo = new Combo(this); 
		magaPosi = new RectF[GameParam.MAGAZINE];
		// Slots 0 to 2 step left from x 410 (410, 346, 282). At slot 3 the extra 90 makes x_m 128,
		// and the mirror 128 - x_m places slots 3, 4 and 5 at 0, 64 and 128. drawMagazine() uses
		// the same layout.
		int x_m = 410;
		for(int i=0; i<GameParam.MAGAZINE; i++){
			if(i == 3){
				x_m -= 90;
			}
			int xt = x_m;
			if(i >= 3){
				xt = 128 - x_m;
			}
			magaPosi[i] = new RectF(xt, 710, xt + 64, 800);
			x_m -= 64;
		}
		
		HSLY = new ArrayList<Integer>(4);
		XYLS = new ArrayList<Integer>(10);
		// cleanEnd() closes this and sets it to null, so only a later newRun() gives the screen a
		// new End.
		end = new End(this);
		
		award = new wifis.sprite.other.Award();
		awards = new ArrayList<Byte>(4);
		
		// The two row objects are rebuilt per run; init() decides whether they start.
		yusans = new YuSan[2];
		for(int i=0; i<yusans.length; i++) {
			yusans[i] = new YuSan(this);
		}
		// Built every run but started only by init() when the stored count allows.
		maomaochong = new MaoMaoChong(this);
		cue = new Cue(this);
	}
	
	@Override
	public void init() {
		// Resets the static per-round values that achievements, gold and the end screen read
		// later.
		GameParam.POLLUTE = false; 
		GameParam.FLEE_BIRD = 0;
		GameParam.CAROM_47 = false;
		GameParam.EAT = 0;
		GameParam.NSY = 0;
		GameParam.BFZB = true;
		GameParam.SCORE_NOW = 0;
		GameParam.KILLBIRD_NOW = 0;
		GameParam.CUP_NOW = 0;
		GameParam.GOLD_NOW = 0;
		GameParam.EATRADISH_NOW = 0;
		GameParam.OMIT_RADISH = 0;
		// lastBirdTime stays -1 until bird len-2 of the row has spawned. wujinxunhuan stays -1
		// until grade 30 reaches the same point.
		lastBirdTime = -1;
		wujinxunhuan = -1;
		// Staggered start values that keep the two rows from spawning on the same tick.
		for(int i=0; i<count_radish.length; i++){ 
			count_radish[i] = i * 250 + 249;
		}
		count_gameTips = -1;
		// The tutorial tips run only on the very first grade before any progress.
		if(GameParam.GRADE == 0 && GameParam.EVOLVE == 0) {
			count_gameTips = 180;
		}
		count_jingbao = 0;
		
		count_zykg = 0;
		GameParam.ZYKGLAST = PublicData.STATE_ZYKG_MIDDLE;
		
		// If the player owns bullets and has magazine slots, the round opens on the bag with
		// count_ready 0. Otherwise war starts at once with count_ready 80, and the drum and music
		// cues fire at 80, 50 and 20.
		if(GameParam.BULLET_HAVE[0] != 0 && GameParam.MAGAZINE != 0){
			state = PublicData.RUN_STATE_CHOOSE;
			count_ready = 0;
		}else{
			state = PublicData.RUN_STATE_WAR;
			count_ready = 80;
		}
		count_time = 0;
		count_out = 0;
	 	count_appear = 0;
	 	birdAppearIndex = 0;
	 	
		isArrive = false;
		isPause = false;
		
		x_choose = -400f;
		count_clew = 0;
		clewIndex = 0;
		
		count_restart = 0;
		count_lose = 0;
		isEnd = 0;
		count_next = 0;
		
		// time_start and time_last measure play time across pauses, and gameTime() adds both to
		// the stored total.
		time_start = System.currentTimeMillis();
		time_last = 0;
		goodsKind = -1;
		chooseIndex = 0;
		
		TOUCHCRACK = false;
		troopNum = 0;
		count_xx = 0;
		CBNX = -10000;
		HSLY.clear();
		XYLS.clear();
		
		chooseScreen = 0;
		// -1 marks an empty slot. A cooldown of 10000 with isSkillOk true lets both slots fire as
		// soon as war starts.
		for(int i=0; i<magazine_kind.length; i++) {
			magazine_kind[i] = -1;
		}
		for(int i=0; i<skill_kind.length; i++) {
			skill_kind[i] = -1;
		}
		for(int i=0; i<count_skillCd.length; i++) {
			count_skillCd[i] = 10000;
		}
		for(int i=0; i<isSkillOk.length; i++) {
			isSkillOk[i] = true;
		}
		for(int i=0; i<count_skillSc.length; i++) {
			count_skillSc[i] = 0;
		}
		GameParam.BULLET_BASIC_KIND = 0;
		TIME_STOP = false;
		RADISH_UPRUSH = false;
		count_win = 0;
		// SAN and MAOMAOCHONG are each used up by one per round, and the change is saved once if
		// either was used.
		boolean isWrite = false;
		if(GameParam.SAN > 0) {
			for(int i=0; i<yusans.length; i++) {
				yusans[i].initCol(i);
			}
			GameParam.SAN --;
			isWrite = true;
		}
		
		if(GameParam.MAOMAOCHONG > 0) {
			maomaochong.init();
			GameParam.MAOMAOCHONG --;
			isWrite = true;
		}
		
		if(isWrite) {
			GameParam.write();
		}
		// deadForPlayer -1 means the lose screen is given no bird.
		radishIndex = 0;
		alterTime = 50;
		deadForPlayer = -1;
	}
	
	/**
	 * Cards get consecutive positions only for positive BULLET_HAVE entries, so BULLET_HAVE {3, 0,
	 * 5} gives cards at positions 0 and 1 with kinds 3 and 5. SKILL_HAVE[0] holds the skill count,
	 * and the skill kinds follow from index 1.
	 */
	private void produceAllCard() {
		cards = new ArrayList<Card>();
		int s = 0;
		for(int i=0; i<GameParam.BULLET_HAVE.length; i++) {
			if(GameParam.BULLET_HAVE[i] > 0) {
				cards.add(new Card(this, s, GameParam.BULLET_HAVE[i]));
				s ++;
			}
		}
		skillCards = new ArrayList<SkillCard>();
		for(int i=0; i<GameParam.SKILL_HAVE[0]; i++) {
			skillCards.add(new SkillCard(this, i, GameParam.SKILL_HAVE[i+1]));
		}
	}
	
	/**
	 * Reads the grade row as (delay, kind) pairs, so a row of length 2n gives n birds, with bird i
	 * taking kind row[2i+1]. Birds that split, spit or toss nests each add a pool of 30 called
	 * birds: kind 5, kinds 1, 2 and 3 in turn, or kind 17 plus 30 nests.
	 */
	private void produceAllBird() {
		int length = EnemyList.ENEMYTIME[GameParam.GRADE].length;
		boolean isSpitBird = false;
		boolean isTossNest = false;
		boolean isSplit = false;
		birds = new Bird[length >> 1];
		for (int i=0; i < length >> 1; i++){
			birds[i] = produceBirdForKind(EnemyList.ENEMYTIME[GameParam.GRADE][(i << 1) + 1]);
			// Troop birds are numbered in row order across the whole row, and the number is split
			// into a group and a slot within that group.
			if(birds[i].isTroop()) {
				birds[i].setGroup(troopNum / birds[i].getGroupMaxNum());
				birds[i].setGroupInNum(troopNum % birds[i].getGroupMaxNum());
				troopNum ++;
			}
			if(birds[i].isSpitBird()) {
				isSpitBird = true;
			}
			if(birds[i].isTossNest()) {
				isTossNest = true;
			}
			if(birds[i].isSplit()) {
				isSplit = true;
			}
		}
		callBirds = new ArrayList<Bird>();
		if(isSplit) {
			for(int i=0; i<30; i++) {
				callBirds.add(produceBirdForKind(5));
			} 
		}
		if(isSpitBird) {
			for(int i=0; i<30; i++) {
				callBirds.add(produceBirdForKind(i % 3 + 1));
			}
		}
		if(isTossNest) {
			for(int i=0, len=30; i<len; i++) {
				callBirds.add(produceBirdForKind(17));
			}
			nests = new Nest[30];
			for(int i=0, len=nests.length; i<len; i++) {
				nests[i] = new Nest(this);
			}
		}
	}
	
	/**
	 * Counts pool sizes, not live targets: every bird, called bird and nest that exists, whether
	 * visible or not.
	 */
	public int canHitNum() {
		int n = 0;
		if(birds != null) {
			n += birds.length;
		}
		if(callBirds != null) {
			n += callBirds.size();
		}
		if(nests != null) {
			n += nests.length;
		}
		return n;
	}
	
	/**
	 * Maps a PublicData bird kind to its subclass; a kind with no case returns null.
	 */
	private Bird produceBirdForKind(int kind) {
		Bird bird = null;
		switch (kind) {
		case PublicData.KIND_BIRD_MQ:
			bird = new MaQue(this, kind);
			break;
		case PublicData.KIND_BIRD_XQ:
			bird = new XiQue(this, kind);
			break;
		case PublicData.KIND_BIRD_GZ:
			bird = new GeZi(this, kind);
			break;
		case PublicData.KIND_BIRD_YZ:
			bird = new YanZi(this, kind);
			break;
		case PublicData.KIND_BIRD_WY:
			bird = new WuYa(this, kind);
			break;
		case PublicData.KIND_BIRD_FN: 
			bird = new FengNiao(this, kind);
			break;
		case PublicData.KIND_BIRD_YY:
			bird = new YuYan(this, kind);
			break;
		case PublicData.KIND_BIRD_YW:
			bird = new YingWu(this, kind);
			break;
		case PublicData.KIND_BIRD_MTY:
			bird = new MaoTouYing(this, kind);
			break;
		case PublicData.KIND_BIRD_DY:
			bird = new DaYan(this, kind);
			break;
		case PublicData.KIND_BIRD_KQ:
			bird = new KongQue(this, kind);
			break;
		case PublicData.KIND_BIRD_TJ: 
			bird = new TuJiu(this, kind);
			break;
		case PublicData.KIND_BIRD_FH:
			bird = new FengHuang(this, kind);
			break;
		case PublicData.KIND_BIRD_XH:
			bird = new XianHe(this, kind);
			break;
		case PublicData.KIND_BIRD_LY:
			bird = new LaoYing(this, kind);
			break;
		case PublicData.KIND_BIRD_TH: 
			bird = new TiHu(this, kind);
			break;
		case PublicData.KIND_BIRD_CN:
			bird = new Squab(this, kind);
			break;
		default:
			break;
		}
		return bird;
	}
	
	/**
	 * Called once per war tick. count_appear counts ticks since the last spawn and is compared
	 * with the delay at row[2*index]. For a row starting 40, 1, 25, 3, a kind-1 bird appears after
	 * 40 ticks and a kind-3 bird 25 ticks after that.
	 */
	private void appear() {
		if(TIME_STOP) {
			return ;
		}
		count_appear ++;
		if(GameParam.GRADE != 30) {
			int len = EnemyList.ENEMYTIME[GameParam.GRADE].length >> 1;
			if(birdAppearIndex < len && count_appear >= EnemyList.ENEMYTIME[GameParam.GRADE][birdAppearIndex << 1]) {
				birds[birdAppearIndex].init();
				// The last five birds of the row get setAlong(true).
				if(birdAppearIndex >= len - 5){
					birds[birdAppearIndex].setAlong(true);
				}
				count_appear = 0; 
				birdAppearIndex ++;
				// From this point lastBirdTime counts ticks, and the win path turns that count
				// into a gold multiplier.
				if(birdAppearIndex == len - 1) {
					lastBirdTime = 0;
				}
			}
		}else {
			int len = EnemyList.ENEMYTIME[GameParam.GRADE].length >> 1;
			if(birdAppearIndex < len) {
				if(count_appear >= EnemyList.ENEMYTIME[GameParam.GRADE][birdAppearIndex << 1]) {
					birds[birdAppearIndex].init();
					if(birdAppearIndex >= len - 5){
						birds[birdAppearIndex].setAlong(true);
					}
					count_appear = 0; 
					birdAppearIndex ++;
					if(birdAppearIndex == len - 1) {
						// This arms the recycling counter, which is first read once
						// birdAppearIndex reaches len.
						wujinxunhuan = 0;
					}
				}
			}else {
				// Recycling starts at bird index 85, so the grade-30 row needs more than 85
				// (delay, kind) pairs for this branch to spawn anything. For example, wujinxunhuan
				// 3 picks bird 88, which waits ENEMYTIME[30][176] frames. The counter advances
				// before the visibility test, so a bird that is still on screen gives up its turn.
				// The turn of bird len-1 sends wujinxunhuan back to 0, that is, back to bird 85.
				int tempbi = wujinxunhuan + 85;
				if(tempbi < len && count_appear >= EnemyList.ENEMYTIME[GameParam.GRADE][tempbi << 1]) {
					wujinxunhuan ++;
					if(!birds[tempbi].isVisible()) {
						birds[tempbi].init();
						birds[tempbi].setAlong(true);
						count_appear = 0;
						// Here birdAppearIndex keeps growing past len and only counts spawns.
						birdAppearIndex ++;
					}
					if(tempbi == len - 1) {
						wujinxunhuan = 0;
					}
				}
			}
		}
	}
	
	/**
	 * The pool holds 30 bullets of kind 0, 30 of kind 2, and 10 more for each positive BULLET_HAVE
	 * entry. putBullet() takes the first invisible bullet of the needed kind and logs when none is
	 * free.
	 */
	private void produceAllBullets() {
		allBullets = new ArrayList<AllBullet>(200);
		for(int i=0; i<30; i++){
			allBullets.add(produceBulletForKind(0));
		}
		for(int i=0; i<30; i++){
			allBullets.add(produceBulletForKind(2));
		}
		for(int i=0; i<GameParam.BULLET_HAVE.length; i++) {
			if(GameParam.BULLET_HAVE[i] > 0) {
				for(int j=0; j<10; j++){
					allBullets.add(produceBulletForKind(GameParam.BULLET_HAVE[i]));
				}
			}
		}
	}
	
	/** produce bullet one time*/
	public AllBullet produceBulletForKind(int kind) {
		// A kind with no case returns null.
		AllBullet bullet = null;
		switch (kind) {
		case PublicData.KIND_BULLET_SHI:
			bullet = new ShiTou(this, kind);
			break;
		case PublicData.KIND_BULLET_ZHUANTOU:
			bullet = new ZhuanTou(this, kind);
			break;
		case PublicData.KIND_BULLET_TUTUQIU:
			bullet = new TuTuqiu(this, kind);
			break;
		case PublicData.KIND_BULLET_WANGQIU:
			bullet = new WangQiu(this, kind);
			break;
		case PublicData.KIND_BULLET_FEIBIAO:
			bullet = new FeiBiao(this, kind);
			break;
		case PublicData.KIND_BULLET_CHUI:
			bullet = new ChuiTou(this, kind);
			break;
		case PublicData.KIND_BULLET_QIPAO:
			bullet = new QiPao(this, kind);
			break;
		case PublicData.KIND_BULLET_PUTAO:
			bullet = new PuTao(this, kind);
			break;
		case PublicData.KIND_BULLET_XIGUA:
			bullet = new XiGua(this, kind);
			break;
		case PublicData.KIND_BULLET_PUTAO_PELLET:
			bullet = new PuTaoLi(this, kind);
			break;
		case PublicData.KIND_BULLET_CHENGZI:
			bullet = new ChengZi(this, kind);
			break;
		case PublicData.KIND_BULLET_CHENGZIKUAI:
			bullet = new ChengZiKuai(this, kind);
			break;
		case PublicData.KIND_BULLET_ZHUANTOUKUAI:
			bullet = new ZhuanTouKuai(this, kind);
			break;
		case PublicData.KIND_BULLET_ZHUQINGTING:
			bullet = new ZhuQingTing(this, kind);
			break;
		case PublicData.KIND_BULLET_XIANGJIAO:
			bullet = new XiangJiao(this, kind);
			break;
		case PublicData.KIND_BULLET_YILAGUAN:
			bullet = new YiLaGuan(this, kind);
			break;
		case PublicData.KIND_BULLET_DANGAO:
			bullet = new DanGao(this, kind);
			break;
		case PublicData.KIND_BULLET_PICHUAIZI:
			bullet = new PiChuiZi(this, kind);
			break;
		case PublicData.KIND_BULLET_PINGGUO:
			bullet = new PingGuo(this, kind);
			break;
		case PublicData.KIND_BULLET_XIANGJIAOYA:
			bullet = new XiangJiaoYa(this, kind);
			break;
		case PublicData.KIND_BULLET_DINGSHIZHADAN:
			bullet = new DingShiZhaDan(this, kind);
			break;
		case PublicData.KIND_BULLET_YOUTONG:
			bullet = new YouTong(this, kind);
			break;
		case PublicData.KIND_BULLET_YOUDI:
			bullet = new YouDi(this, kind);
			break;
		case PublicData.KIND_BULLET_HUOBA:
			bullet = new HuoBa(this, kind);
			break;
		case PublicData.KIND_BULLET_SHUAZI:
			bullet = new ShuaZi(this, kind);
			break;
		default:
			break;
		}
		return bullet;
	}
	
	/**
	 * Fixed pools of general effects; each sprite reuses itself when its init() is called again.
	 */
	private void produceAllEffects() {
		effect = new ArrayList<Effect>(200);
		for(int j=0; j<10; j++){
			effect.add(produceEffectForKind(PublicData.KIND_EFFECT_WATER));
		}
		for(int j=0; j<20; j++){
			effect.add(produceEffectForKind(PublicData.KIND_EFFECT_SOOT));
		}
		for(int j=0; j<10; j++){
			effect.add(produceEffectForKind(PublicData.KIND_EFFECT_STAR));
		}
		for(int j=0; j<20; j++){
			effect.add(produceEffectForKind(PublicData.KIND_EFFECT_SOOT_LITTLE));
		}
		for (int j=0; j<3; j++) {
			effect.add(produceEffectForKind(PublicData.KIND_EFFECT_YOUTONG));
		}
		for (int j=0; j<2; j++) {
			effect.add(produceEffectForKind(PublicData.KIND_EFFECT_DINGSHI));
		}
		
		// birdBlast is indexed by bird kind (20 entries), so each kind in the row gets one batch
		// of 10 blasts. The blast effect kind is the bird kind + 29, and YZ birds also get 10 CN
		// blasts.
		birdBlast = new byte[20];
		effect_bird_blast = new ArrayList<Blast>(50);
		for (int i=0, length=EnemyList.ENEMYTIME[GameParam.GRADE].length; i < length >> 1; i++){
			int kb = EnemyList.ENEMYTIME[GameParam.GRADE][(i << 1) + 1];
			if(birdBlast[kb] == 0){
				birdBlast[kb] = 1;
				for(int j=0; j<10; j++){
					effect_bird_blast.add((Blast) produceEffectForKind(kb + 29));
				}
				if(kb == PublicData.KIND_BIRD_YZ) {
					for(int j=0; j<10; j++){
						effect_bird_blast.add((Blast) produceEffectForKind(PublicData.KIND_EFFECT_BLAST_CN));
					}
				}
			}
		}
		// Fills the 30-slot array that newRun() allocated just before this call.
		for(int i=0, len=farts.length; i<len; i++){
			farts[i] = (Fart) produceEffectForKind(PublicData.KIND_EFFECT_BIRD_FART);
		}
	}
	
	/**
	 * Maps an effect kind to its class. The whole range of bird blast kinds shares Blast, and a
	 * kind with no case returns null.
	 */
	private  Effect produceEffectForKind(int kind) {
		Effect effect = null;
		switch (kind) {
		case PublicData.KIND_EFFECT_DOT:
			effect = new Dot(this, kind);
			break;
		case PublicData.KIND_EFFECT_SOOT:
			effect = new Soot(this, kind);
			break;
		case PublicData.KIND_EFFECT_STAR:
			effect = new Star(this, kind);
			break;
		case PublicData.KIND_EFFECT_WATER:
			effect = new WatermelonBlast(this, kind);
			break;
		case PublicData.KIND_EFFECT_SOOT_LITTLE:
			effect = new SootLittle(this, kind);
			break;
		case PublicData.KIND_EFFECT_BIRD_FART:
			effect = new Fart(this, kind);
			break;
		case PublicData.KIND_EFFECT_YOUTONG:
			effect = new YouTongBlast(this, kind);
			break;
		case PublicData.KIND_EFFECT_DINGSHI:
			effect = new DingShiBlast(this, kind);
			break;
		case PublicData.KIND_EFFECT_BLAST_MQ:
		case PublicData.KIND_EFFECT_BLAST_XQ:
		case PublicData.KIND_EFFECT_BLAST_GZ:
		case PublicData.KIND_EFFECT_BLAST_YZ:
		case PublicData.KIND_EFFECT_BLAST_WY:
		case PublicData.KIND_EFFECT_BLAST_FN:
		case PublicData.KIND_EFFECT_BLAST_YY:
		case PublicData.KIND_EFFECT_BLAST_YW:
		case PublicData.KIND_EFFECT_BLAST_MTY:
		case PublicData.KIND_EFFECT_BLAST_DY:
		case PublicData.KIND_EFFECT_BLAST_KQ:
		case PublicData.KIND_EFFECT_BLAST_TJ:
		case PublicData.KIND_EFFECT_BLAST_FH:
		case PublicData.KIND_EFFECT_BLAST_XH:
		case PublicData.KIND_EFFECT_BLAST_LY:
		case PublicData.KIND_EFFECT_BLAST_TH:
		case PublicData.KIND_EFFECT_BLAST_CN:
			effect = new Blast(this, kind);
			break;
		default:
			break;
		}
		return effect;
	}
	
	private void produceAllSkills() {
		// The four effects in skills are found by kind when fired. Time stop, mushroom and
		// shenxiancao keep typed fields because this screen calls their own methods (drawTime,
		// isRipe).
		skills = new Effect[4];
		skills[0] = produceSkillForKind(PublicData.KIND_SKILL_DIANLIU);
		skills[1] = produceSkillForKind(PublicData.KIND_SKILL_TUTUQIU);
		skills[2] = produceSkillForKind(PublicData.KIND_SKILL_FENSHENDOU);
		skills[3] = produceSkillForKind(PublicData.KIND_SKILL_SHEJI);
		timeStop = (TimeStop)produceSkillForKind(PublicData.KIND_SKILL_SHIJIANJIQI);
		mushroom = (MushRoom)produceSkillForKind(PublicData.KIND_SKILL_MOGU);
		shenxiancao = (ShenXianCao)produceSkillForKind(PublicData.KIND_SKILL_SHENXIANCAO);
	}
	
	/**
	 * Loads images only for the kinds placed in slots, once the fight button starts war; kinds
	 * without a case here load nothing.
	 */
	private void creadSkillBitmap() {
		for(int i=0; i<skill_kind.length; i++) {
			if(skill_kind[i] >= 0) {
				switch (skill_kind[i]) {
				case PublicData.KIND_SKILL_MOGU:
					BitmapList.getMushroom();
					break;
				case PublicData.KIND_SKILL_DIANLIU:
					BitmapList.getDianLiu();
					break;
				case PublicData.KIND_SKILL_TUTUQIU:
					BitmapList.getTutuqiu();
					break; 
				case PublicData.KIND_SKILL_SHENXIANCAO:
					BitmapList.getShenXianCao();
					break;  
				case PublicData.KIND_SKILL_SHIJIANJIQI:
					BitmapList.getTimeStop();
					break;   
				default:
					break;
				}
			}
		}
		ImageTools.close();
	}
	
	/**
	 * A kind with no case returns null.
	 */
	private Effect produceSkillForKind(int kind) {
		Effect effect = null;
		switch (kind) {
		case PublicData.KIND_SKILL_MOGU:
			effect = new MushRoom(this, kind);
			break;
		case PublicData.KIND_SKILL_DIANLIU:
			effect = new Electricity(this, kind);
			break;
		case PublicData.KIND_SKILL_TUTUQIU:
			effect = new TuTu(this, kind); 
			break;
		case PublicData.KIND_SKILL_SHENXIANCAO:
			effect = new ShenXianCao(this, kind);
			break;
		case PublicData.KIND_SKILL_SHIJIANJIQI:
			effect = new TimeStop(this, kind);
			break;
		case PublicData.KIND_SKILL_FENSHENDOU:
			effect = new FenShen(this, kind);
			break;
		case PublicData.KIND_SKILL_SHEJI:
			effect = new SheJi(this, kind);
			break;     
		default:
			break;
		} 
		return effect;
	}
	
	public void setClew(int clewKind) {
		// The clew image is bag[kind + 10], shown for 50 ticks; count_clew only counts down in the
		// choose and help states.
		clewIndex = clewKind + 10;
		count_clew = 50;
	}
	
	private void drawChoose(Canvas canvas, Paint paint) {
		// The bag is drawn at x_choose, which logic() slides from -400 to 0, so every piece here
		// is offset from x_choose and y_choose.
		canvas.drawBitmap(BitmapList.runBacks[GameParam.getLevel()], 0, 0, paint);
		drawSun(canvas, paint);
 		canvas.drawBitmap(BitmapList.runFui_pole, 0, y_poleExcu + 383, paint);
 		canvas.drawBitmap(BitmapList.runFui_2, 0, 613, paint);
 		canvas.drawBitmap(BitmapList.runFui_1, 204, 636, paint);
		
		canvas.drawBitmap(BitmapList.pauseButton, 4, 3, paint);

		// The two tab bitmaps trade places, under or over the bag body, depending on chooseScreen.
		if(chooseScreen == 0){
			canvas.drawBitmap(BitmapList.bag[1], x_choose + 332, y_choose + 113, paint);
			canvas.drawBitmap(BitmapList.bag[0], x_choose, y_choose, paint);
			canvas.drawBitmap(BitmapList.bag[2], x_choose + 332, y_choose + 16, paint);
		}else if(chooseScreen == 1){
			canvas.drawBitmap(BitmapList.bag[2], x_choose + 332, y_choose + 16, paint);
			canvas.drawBitmap(BitmapList.bag[0], x_choose, y_choose, paint);
			canvas.drawBitmap(BitmapList.bag[1], x_choose + 332, y_choose + 113, paint);
		}
		canvas.drawBitmap(BitmapList.bag[9], x_choose + 4, y_choose - 17, paint);
 
		canvas.drawBitmap(BitmapList.bag[5], x_choose + 107, y_choose + 482, paint);
		
		if(goodsKind >= 0) {
			canvas.drawBitmap(BitmapList.shops[goodsKind], x_choose + 11, y_choose + 374, paint);
		}
		
		// The fight button appears only once every magazine slot and every needed skill slot is
		// filled; y_zd drops it 2 pixels while it is pressed.
		if(bulletChooseEnough() && skillChooseEnough()){
			canvas.drawBitmap(BitmapList.bag[6], x_choose + 120, y_choose + 490 + y_zd, paint);
		}
 		
		if(chooseScreen == 0){
			for(int idx=0; idx < cards.size(); idx ++){
				cards.get(idx).draw(canvas, paint);
			}
		}else if(chooseScreen == 1) {
			for(int i=0; i<skillCards.size(); i++) {
				skillCards.get(i).draw(canvas, paint); 
			}
		}
		drawMagazine(canvas, paint);
		// Each icon is centered on its slot: 442 - 64i gives centers 442, 378 and 314 for slots 0
		// to 2, and the mirrored form gives 32, 96 and 160 from slot 3 on. It is scaled about that
		// center by BULLET_SCALING through the shared GameParam.matrix, which is reset right
		// after.
		if(magazine_kind != null){
			for(int i=0; i<magazine_kind.length; i++){
				if(magazine_kind[i] >= 0){
					float cmw = Card.getMap(magazine_kind[i]).getWidth();
					float cmh = Card.getMap(magazine_kind[i]).getHeight();
					float cmx = 442 - i * 64;
					if(i >= 3){
						cmx -= 90;
						cmx = 192 - cmx;
					}
					float cmy = 755;
					float s = GameParam.BULLET_SCALING[magazine_kind[i]];
					GameParam.matrix.setScale(s, s, cmx, cmy);
					canvas.setMatrix(GameParam.matrix);
					canvas.drawBitmap(Card.getMap(magazine_kind[i]), cmx - cmw / 2, cmy - cmh / 2, paint);
					canvas.setMatrix(null);
				}
			} 
		}
		drawSkillCard(canvas, paint);
		if(count_clew > 0)  {
			canvas.drawBitmap(BitmapList.bag[clewIndex], 149, 355, paint);
		}
	}
	
	/**
	 * The slot pulse scales the card about its center. The cooldown shade covers from 39*f below
	 * the card top to its bottom, so at f = 0.5 it covers the lower 19.5 pixels and it vanishes at
	 * f = 1. No shade is drawn in states 1 and 2.
	 */
	private void drawSkillCard(Canvas canvas, Paint paint) {
		if(skill_kind[0] >= 0) {
			if(count_skillSc[0] > 0) {
				float sc = 1 + (5 - Math.abs(count_skillSc[0] - 5)) * 0.05f;
				GameParam.matrix.setScale(sc, sc, 430, 500);
				canvas.setMatrix(GameParam.matrix);
			}
			canvas.drawBitmap(BitmapList.skill_cards[skill_kind[0]], 403, 472, paint);
			if(getState() != 1 && getState() != 2) {
				float f = (float)count_skillCd[0] / GameParam.SKILL_CD[skill_kind[0]]; 
				if(f <= 1) {
					canvas.drawRect(407, 39 * f + 476, 407 + 46, 515, paintSkill);
				}
			}
			if(count_skillSc[0] > 0) {
				canvas.setMatrix(null);
			}
		}
		if(skill_kind[1] >= 0) {
			if(count_skillSc[1] > 0) {
				float sc = 1 + (5 - Math.abs(count_skillSc[1] - 5)) * 0.05f;
				GameParam.matrix.setScale(sc, sc, 428, 570);
				canvas.setMatrix(GameParam.matrix);
			}
			canvas.drawBitmap(BitmapList.skill_cards[skill_kind[1]], 401, 542, paint);
			if(getState() != 1 && getState() != 2) {
				float f = (float)count_skillCd[1] / GameParam.SKILL_CD[skill_kind[1]]; 
				if(f <= 1) {
					canvas.drawRect(405, 39 * f + 546, 405 + 46, 585, paintSkill);
				}
			}
			if(count_skillSc[1] > 0) {
				canvas.setMatrix(null);
			}
		}
	}
	
	/**
	 * Frames the slots at the same positions as magaPosi in newRun().
	 */
	private void drawMagazine(Canvas canvas, Paint paint) {
		int x_m = 410;
		for(int i=0; i<GameParam.MAGAZINE; i++){
			if(i == 3){
				x_m -= 90;
			}
			int xt = x_m;
			if(i >= 3){
				xt = 128 - x_m;
			}
			canvas.drawBitmap(BitmapList.runFui_4, xt, 710, paint);
			x_m -= 64;
		}
	}

	/**
	 * Public overload that paints the backgrounds at horizontal offset fx. With dir 1 it layers
	 * every loaded background up to the current level, then level 0 and the ground strips on top.
	 */
	public void draw(Canvas canvas, Paint paint, float fx) {
		if(dir == 1) {
			int levelCount = GameParam.getLevel() + 1;
			for(int i=0; i<levelCount; i++) {
				if(BitmapList.runBacks[i] != null && !BitmapList.runBacks[i].isRecycled()) {
					canvas.drawBitmap(BitmapList.runBacks[i], fx, 0, paint);
				}
			}
		}
		canvas.drawBitmap(BitmapList.runBacks[0], fx, 0, paint);
 		canvas.drawBitmap(BitmapList.runFui_2, fx + 0, 613, paint);
 		canvas.drawBitmap(BitmapList.runFui_1, 204 + fx, 636, paint);
	}
	
	/**
	 * Level i's background sits at x_back + 480i. Those outside -480..479 are drawn at 0 first as
	 * filler, and the rest at their offset with the ground strips. At level 2 with x_back -600,
	 * level 0 becomes filler, level 1 is at -120 and level 2 at 360.
	 */
	private void drawMove(Canvas canvas, Paint paint) {
		int levelCount = GameParam.getLevel() + 1;
		int x = 0;
		for(int i=0; i<levelCount; i++) {
			x = x_back + i * 480;
			if(x < -480 || x >= 480) {
				canvas.drawBitmap(BitmapList.runBacks[i], 0, 0, paint);
			}
		}
		for(int i=0; i<levelCount; i++) {
			x = x_back + i * 480;
			if(x >= -480 && x < 480) {
				canvas.drawBitmap(BitmapList.runBacks[i], x, 0, paint);
				canvas.drawBitmap(BitmapList.runFui_2, x, 613, paint);
				canvas.drawBitmap(BitmapList.runFui_1, x + 204, 636, paint);
			}
		}
	}
	
	/**
	 * Slides from the previous level's background to the current one as x_back goes from 0 to
	 * -480. It reads runBacks[level - 1], so the level must be at least 1.
	 */
	private void drawMoveNext(Canvas canvas, Paint paint) {
		int level = GameParam.getLevel();
		canvas.drawBitmap(BitmapList.runBacks[level - 1], x_back, 0, paint);
		canvas.drawBitmap(BitmapList.runBacks[level], x_back + 480, 0, paint);
 		canvas.drawBitmap(BitmapList.runFui_2, 0, 613, paint);
 		canvas.drawBitmap(BitmapList.runFui_1, 204, 636, paint);
	}
	
	/**
	 * The pole is drawn at y_poleExcu + 383, so it rises as logic() lowers y_poleExcu. The level
	 * name is shown only below grade 30.
	 */
	private void drawMoveSun(Canvas canvas, Paint paint) {
		int level = GameParam.getLevel();
		canvas.drawBitmap(BitmapList.runBacks[level], 0, 0, paint);
		drawSun(canvas, paint);
 		canvas.drawBitmap(BitmapList.runFui_pole, 0, y_poleExcu + 383, paint);
 		canvas.drawBitmap(BitmapList.runFui_2, 0, 613, paint);
 		canvas.drawBitmap(BitmapList.runFui_1, 204, 636, paint);
 		if(GameParam.GRADE < 30 && BitmapList.level_name != null) {
 			canvas.drawBitmap(BitmapList.level_name, 207, 356, paint);
 		}
	}
	
	/**
	 * The second cloud is drawn only when the level has two (cloudCounts length 2).
	 */
	private void drawSun(Canvas canvas, Paint paint) {
		canvas.drawBitmap(BitmapList.sun, sunPosiX, sunPosiY, paint);
		if(cloudCounts.length > 1) {
			canvas.drawBitmap(BitmapList.clouds[1], cloudPosi[2], cloudPosi[3], paint);
		}
		canvas.drawBitmap(BitmapList.clouds[0], cloudPosi[0], cloudPosi[1], paint);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// States 6, 7 and 8 draw only their scroll or sun scenes. States 1 and 2 draw the bag, and
		// everything else draws the war scene.
		int statetemp = getState();
		if(statetemp == 6) {
			drawMove(canvas, paint);
		}else if(statetemp == 7) {
			drawMoveNext(canvas, paint);
		}else if(statetemp == 8) {
			drawMoveSun(canvas, paint);
		}else {
			if(statetemp == 1 || statetemp == 2) {
				drawChoose(canvas, paint);
				//cue置于选择界面之上
				cue.draw(canvas, paint); 
			}else {
				canvas.drawBitmap(BitmapList.runBacks[GameParam.getLevel()], 0, 0, paint);
				int i = 0, len = 0;
				// Once isEnd is 2, gameplay sprites are skipped because cleanOtherBitmap() has
				// freed their images. Only the background, sun, rabbit, pole and end screen
				// remain.
				if(isEnd != 2) {
					for(i=0; i<dots.length; i++){
						dots[i].draw(canvas, paint);
					}
				}
				drawSun(canvas, paint);
				if(isEnd != 2 && shenxiancao != null) {
					shenxiancao.draw(canvas, paint);
				}
				rabbit.draw(canvas, paint);
				if(isEnd != 2) {
					for(i=0; i<2; i++) {
						if(yusans[i] != null) {
							yusans[i].draw(canvas, paint);
						}
					}
					for(i=0; i<radishs.length; i++){
						radishs[i].draw(canvas, paint);
					}
					for(i=0, len=dungs.length; i<len; i++){
						dungs[i].draw(canvas, paint);
					}
					if(mushroom != null && !mushroom.isRipe()) {
						mushroom.draw(canvas, paint);
					}
					if(timeStop != null) {
						timeStop.draw(canvas, paint);
					}
				}
				
				// Later layers cover earlier ones: the pole and ground strip sit above the rabbit
				// and pickups, and the HUD, birds, bullets and effects sit above the pole.
				canvas.drawBitmap(BitmapList.runFui_pole, 0, y_poleExcu + 383, paint);
				canvas.drawBitmap(BitmapList.runFui_2, 0, 613, paint);
				if(isEnd != 2) {
					if(maomaochong != null) {
						maomaochong.draw(canvas, paint);
					}
					if(mushroom != null && mushroom.isRipe()) {
						mushroom.draw(canvas, paint);
					}
					drawSkillCard(canvas, paint);
					if(allBullets_magazine != null){
						for(i=0; i<allBullets_magazine.length; i++){
							if(allBullets_magazine[i] != null && allBullets_magazine[i].getState() == PublicData.STATE_BULLET_CD){
								allBullets_magazine[i].draw(canvas, paint);
							}
						}
					}
					drawMagazine(canvas, paint);
					// The HP image is drawn twice. First it is drawn at alpha 100 using the
					// clarity rectangles, whose tops are higher by getHp_clarity(). Then it is
					// drawn opaque at the current HP, so the difference shows as a faded band.
					GameParam.paint.setAlpha(100);
					canvas.drawBitmap(BitmapList.runFui_3, rectHp_clarity, rectHpPosi_clarity, GameParam.paint);
					canvas.drawBitmap(BitmapList.runFui_3, rectHp, rectHpPosi, paint);
					for(i=0, len=skills.length; i<len; i++) {
						skills[i].draw(canvas, paint);
					}
					
					for (i=0, len=farts.length; i<len; i++){
						farts[i].draw(canvas, paint);
					}
					if(nests != null) {
						for (i=0, len=nests.length; i<len; i++){
							nests[i].draw(canvas, paint);
						}
					}
					
					for (i=0; i < birds.length; i++){
						birds[i].draw(canvas, paint);
					}
					if(callBirds != null) {
						for (i=0, len=callBirds.size(); i < len; i++){
							callBirds.get(i).draw(canvas, paint);
						}
					}
					
					canvas.drawBitmap(BitmapList.runFui_1, 204, 636, paint);
					
					// Bullets in the CD, TACH or WAIT states are skipped here. CD bullets held in
					// magazine slots were drawn earlier, beneath the birds.
					for(i=0; i<allBullets.size(); i++){ 
						if(allBullets.get(i).getState() != PublicData.STATE_BULLET_CD &&
								allBullets.get(i).getState() != PublicData.STATE_BULLET_TACH &&
								allBullets.get(i).getState() != PublicData.STATE_BULLET_WAIT) {
							allBullets.get(i).draw(canvas, paint);
						}
					} 
					for(i=0; i<effect_bird_blast.size(); i++){
						effect_bird_blast.get(i).draw(canvas, paint);
					} 
					for(i=0; i<effect.size(); i++){
						effect.get(i).draw(canvas, paint);
					}
					for(i=0, len=scores.length; i<len; i++){
						scores[i].draw(canvas, paint);
					} 

					if(timeStop != null) {
						timeStop.drawTime(canvas, paint);
					}
					canvas.drawBitmap(BitmapList.pauseButton, 4, 3, paint);
					combo.draw(canvas, paint);
					// Numbers are right-aligned at x 470, 12 pixels per digit. A 4-digit score
					// starts at 422 and its label at 352.
					int scoreNow = GameParam.SCORE_NOW;
					int scoreWidth = MyNum.numLength(scoreNow) * 12;
					MyNum.drawNum0(scoreNow, canvas, paint, 470 - scoreWidth, 41);
					canvas.drawBitmap(BitmapList.score, 400 - scoreWidth, 31, paint);
					
					int highScore = GameParam.HIGHSCORE[GameParam.GRADE];
					int highWidth = MyNum.numLength(highScore) * 12;
					MyNum.drawNum0(highScore, canvas, paint, 470 - highWidth, 10);
					canvas.drawBitmap(BitmapList.highscore, 390 - highWidth, 5, paint);
					// While HP is under 20%, the warning shows on counter values 1 to 4 and 11 to
					// 14. The same image is drawn four times, mirrored horizontally, both ways and
					// vertically about (240, 400).
					if(((count_jingbao > 0 && count_jingbao < 5) || (count_jingbao > 10 && count_jingbao < 15)) && rabbit != null && rabbit.getHpScale() < 0.2f) {
						canvas.drawBitmap(BitmapList.jingbao, 0, 0, paint);
						GameParam.matrix.setScale(-1, 1, 240, 400);
						canvas.setMatrix(GameParam.matrix);
						canvas.drawBitmap(BitmapList.jingbao, 0, 0, paint);
						canvas.setMatrix(null);
						
						GameParam.matrix.setScale(-1, -1, 240, 400);
						canvas.setMatrix(GameParam.matrix);
						canvas.drawBitmap(BitmapList.jingbao, 0, 0, paint);
						canvas.setMatrix(null);
						
						GameParam.matrix.setScale(1, -1, 240, 400);
						canvas.setMatrix(GameParam.matrix);
						canvas.drawBitmap(BitmapList.jingbao, 0, 0, paint);
						canvas.setMatrix(null); 
					}
					// count_ready runs from 80 down to 0. Image 0 shows at 79 to 61, image 1 at 49
					// to 31 and image 2 at 19 to 1, with gaps in between.
					if(!isGo()) {
						//drawReady
						if(count_ready > 60 && count_ready < 80) {
							canvas.drawBitmap(BitmapList.ready[0], 149, 310, paint);
						}else if(count_ready > 30 && count_ready < 50) {
							canvas.drawBitmap(BitmapList.ready[1], 166, 310, paint);
						}else if(count_ready < 20) { 
							canvas.drawBitmap(BitmapList.ready[2], 193, 306, paint);
						}
					}
					
					if(GameParam.GRADE == 0 && GameParam.EVOLVE == 0 && count_gameTips > 0) {
						if(count_gameTips >= 120) {
							canvas.drawBitmap(BitmapList.gameTips[0], 24, 337, paint);
						}else if(count_gameTips >= 60) {
							canvas.drawBitmap(BitmapList.gameTips[1], 30, 336, paint);
						}else {
							canvas.drawBitmap(BitmapList.gameTips[2], 35, 337, paint);
						}
					}
					
					cue.draw(canvas, paint); 
				}
				// The award popup or end screen is drawn above the war scene.
				if(isEnd == 1) {
					award.draw(canvas, paint); 
				}else if(isEnd == 2) {
					end.draw(canvas, paint); 
				}
				paint.setTextSize(25); paint.setColor(Color.BLACK);
			}
			
			// The pause overlay is drawn only while the round has not ended.
			if(isPause && isEnd == 0) { 
				pause.draw(canvas, paint);
			} 
		}
	}
	
	private boolean isGo() {
		// War input and spawning start only once the ready countdown has run out.
		return count_ready <= 0;
	}
 
	public void addGameData() {
		// Adds this round's kills and radishes to the totals and saves, but only if either count
		// is non-zero. TOTAL_TIME_GAME now includes the elapsed span, so time_start and time_last
		// restart to avoid counting it twice.
		if(GameParam.KILLBIRD_NOW > 0 || GameParam.EATRADISH_NOW > 0) {
			GameParam.TOTAL_TIME_GAME = gameTime();
			GameParam.KILLBIRD_SUM += GameParam.KILLBIRD_NOW;
			GameParam.EATRADISH_SUM += GameParam.EATRADISH_NOW;
			GameParam.KILLBIRD_NOW = 0;
			GameParam.EATRADISH_NOW = 0;
			time_last = 0;
			time_start = System.currentTimeMillis();
			GameParam.write(); 
		}
	}
	
	private void getAward() {
		// Pairs are read by award.initAward. Only on the frontier grade (GRADE == EVOLVE) do the
		// listed grades add pairs, and grade 29 adds two. CAROM_100 at 1 adds one pair and is
		// moved to 2 and saved, so it is given once.
		awards.clear(); 
		if(GameParam.GRADE == GameParam.EVOLVE) {
			switch (GameParam.EVOLVE) {
			case 1:
				awards.add((byte) 0);awards.add((byte)15);
				awards.add((byte) 2);awards.add((byte)30);
				break;
			case 4:
				awards.add((byte) 1);awards.add((byte) 0);
				break;
			case 6:
				awards.add((byte) 0);awards.add((byte) 1);
				break; 
			case 9:
				awards.add((byte) 2);awards.add((byte) 1);
				break;
			case 11:
				awards.add((byte) 0);awards.add((byte)16);
				break;
			case 14:
				awards.add((byte) 2);awards.add((byte)30);
				break;
			case 16:
				awards.add((byte) 0);awards.add((byte)18);
				break;
			case 19:
				awards.add((byte) 3);awards.add((byte)50);
				break;
			case 21:
				awards.add((byte) 0);awards.add((byte) 7);
				break;
			case 24:
				awards.add((byte) 2);awards.add((byte) 2);
				break; 
			case 26:
				awards.add((byte) 0);awards.add((byte)24);
				break;
			case 29:
				awards.add((byte) 2);awards.add((byte)51);
				awards.add((byte) 4);awards.add((byte) 0);
				break;
			default:
				break;
			}
		}
		if(GameParam.CAROM_100 == 1) {
			GameParam.CAROM_100 = 2; 
			GameParam.write();
			awards.add((byte) 1);awards.add((byte) 2);
		}
	}
	
	public long gameTime() {
		// Total play time in ms: the stored total, plus the span since time_start, plus the spans
		// folded into time_last at pauses.
		return GameParam.TOTAL_TIME_GAME + (System.currentTimeMillis() - time_start + time_last);
	}
	
	public long gameTimeForSec() {
		// The same sum in whole seconds, truncated.
		return (GameParam.TOTAL_TIME_GAME + (System.currentTimeMillis() - time_start + time_last)) / 1000;
	}
	
	private void initSun() {
		// The sun starts at angle 180 and the pole 300 pixels low. Only levels 0 to 5 have cloud
		// data, so for a higher level state does not move to RUN_STATE_MOVE_SUN.
		sunPosiX = - 146;
		sunPosiY = 402;
		sunAngle = 180;
		y_poleExcu = 300;
		int level = GameParam.getLevel();
		if(level < 6) {
			cloudPosi = new int[cloudFinaPosi[level].length];
			for(int i=0, len=cloudPosi.length; i<len; i++) {
				// Each coordinate starts 40 speed steps before its resting place, and 40 moving
				// ticks bring it back exactly.
				cloudPosi[i] = cloudFinaPosi[level][i] - cloudSpeed[level][i] * 40;
			}
			// -1 means a cloud has not started, a positive value counts its remaining steps, and 0
			// means it has arrived.
			cloudCounts = new int[cloudFinaPosi[level].length / 2];
			for(int i=0, len=cloudCounts.length; i<len; i++) {
				cloudCounts[i] = - 1;
			}
			state = PublicData.RUN_STATE_MOVE_SUN;
			count_moveSun = 80;
			BitmapList.cleanSun();
			BitmapList.cleanLevelName();
			BitmapList.getSun();
			BitmapList.getLevelName();
			ImageTools.close();
		}
	}
	
	private void cleanEnd() {
		// Closes End and drops it, so draw() and touch handling must not reach it again before
		// newRun().
		if(end != null) {
			end.close();
			end = null;
		}
	}
	
	/**
	 * Offset into the grade-30 recycling loop; -1 until the row has been played once.
	 */
	private int wujinxunhuan; 
	private End end;
	/**
	 * Order number from getBirdOrderForNet() for the strongest bird on screen when the rabbit
	 * died, passed to End; -1 for none.
	 */
	private int deadForPlayer;
	private int alterTime;
	/**
	 * Start of the current timed span; it is reset on resume and whenever totals are saved.
	 */
	private long time_start;
	/**
	 * Milliseconds of play folded in at pauses, added to the current span by gameTime().
	 */
	private long time_last;
	/**
	 * Visible counts from the latest end-of-row check in logic(): birds, then called birds, then
	 * nests.
	 */
	private int birdNum;
	private int callBirdNum;
	private int nestNum;
	/** cycle logic of a screen*/
	@Override
	public void logic() {
		// One tick. State 6 scrolls, 7 slides to a new level, 8 moves the sun and clouds. Then
		// come the pending hand-offs, the win and lose tallies, the bag slide and the war update.
		int statetemp = getState();
		if(statetemp == 6) {
			// The forward scroll ends when x_back reaches -480 times the level, which puts the
			// current level's background at 0; the full round then loads. The backward scroll ends
			// at 0 and hands over to the shift screen.
			if(dir == 1 && x_back <= GameParam.getLevel() * -480) {
				BitmapList.cleanOtherBack();
				System.gc();
				
				initSun();
				MyMusic.creatRunMusic();
				creatfullRun();
				tsv.reLoad(); 
			}else if(dir == -1 && x_back >= 0) {
				BitmapList.cleanOtherBackButOne();
				System.gc(); 
				tsv.setScreenState(PublicData.GAME_SHIFT);
				tsv.shift.setStateInit(PublicData.GAME_RUN, PublicData.GAME_LEVEL);  
			}else {
				// Moves 40 pixels per tick, so level 2 takes 24 ticks to reach -960. The loading
				// view is shown on the tick it lands, and the next tick does the load.
				x_back -= dir * 40;
				if(dir == 1 && x_back == GameParam.getLevel() * -480) {
					tsv.showLoading();
				}
			}
		}else {
			if(statetemp == 7) {
				// Slides 40 per tick for 12 ticks, then loads the new level. newRun() here is not
				// followed by init(), which the sun phase calls once the sun and clouds settle.
				if(x_back > -480) {
					x_back -= 40;
					return;
				}else { 
					BitmapList.cleanOtherBack();
					System.gc();
					MyMusic.creatRunMusic();
					initSun();
					newRun();
				}
			}
			if(statetemp == 8) {
				int level = GameParam.getLevel();
				// A cloud moves by its speed only while its step count is above zero.
				for(int i=0, len=cloudCounts.length; i<len; i++) {
					if(cloudCounts[i] > 0) {
						cloudCounts[i] --;
						int t = i * 2;
						cloudPosi[t] += cloudSpeed[level][t];
						cloudPosi[t + 1] += cloudSpeed[level][t + 1];
					}
				}
				if(count_moveSun > 0) {
					// The angle grows 3 per tick up to the level's target, so level 0 goes from
					// 180 to 234 in 18 ticks; the sun position follows the arc of radius 319.
					if(sunAngle < maxSunAngle[level]) {
						sunAngle += 3;	
						if(sunAngle >= maxSunAngle[level]) {
							sunAngle = maxSunAngle[level];
						}
						sunPosiX = MyMath.getX(sunCenterX, sunCenterY, 319, sunAngle) - 62;
						sunPosiY = MyMath.getY(sunCenterX, sunCenterY, 319, sunAngle) - 62;
					}
					// The pole rises 10 pixels per tick from 300 and reaches 0 after 30 ticks.
					if(y_poleExcu > 0) {
						y_poleExcu -= 10;
					}
					if(count_moveSun == 75) {
						cloudCounts[0] = 40;
					}else if(count_moveSun == 65 && cloudCounts.length > 1) {
						cloudCounts[1] = 40;
					}
					count_moveSun --;
				}
				// init() starts the round only when every cloud has finished its 40 steps and the
				// sun sits at its target angle.
				if(cloudCounts[0] == 0 && (cloudCounts.length <= 1 || (cloudCounts.length > 1 && cloudCounts[1] == 0)) && sunAngle == maxSunAngle[level]) {
					init();
				}
			}
			count_time ++;
			// Hand-offs are armed with the value 1, so they run on the next tick and return right
			// away, skipping the rest of that tick.
			if(count_out > 0) {
				count_out --;
				if(count_out == 0) {
					cleanEnd();
					addGameData();
					clean();
					System.gc();
					// Reverse scroll from the current level's offset back to 0, after which the
					// state-6 branch opens the shift screen.
					state = PublicData.RUN_STATE_MOVE;
					dir = -1;
					x_back = GameParam.getLevel() * -480;
					BitmapList.getOtherBack();
					ImageTools.close();
					MyMusic.startEffect(10);
					tsv.reLoad();
					return;
				}
			}
			if(count_restart > 0){
				count_restart --;
				if(count_restart == 0){ 
					// Replays the same grade: newRun() rebuilds the pools and init() resets the
					// round values.
					addGameData();
					cleanEnd();
					cleanObject();
					System.gc();
					MyMusic.creatRunMusic();
					newRun();
					init();
					tsv.reLoad();
					return;
				}
			}
			if(count_next > 0){
				count_next --;
				if(count_next == 0){
					// A grade that becomes a multiple of 5 (for example, going from 4 to 5)
					// crosses a level boundary and goes through the slide and sun phases. Other
					// grades restart at once.
					GameParam.GRADE ++;
					if(GameParam.EVOLVE >= 29) {
						GameParam.LAST_COMMON_LEVEL = (byte) GameParam.GRADE;
						GameParam.write();
					}
					cleanEnd();
					cleanObject();
					System.gc();
					tsv.reLoad();
					if(GameParam.GRADE % 5 != 0) {
						MyMusic.creatRunMusic();
						newRun();
						init();
					}else {
						BitmapList.getNextBack();
						ImageTools.close();
						x_back = 0;
						state = PublicData.RUN_STATE_MOVE_NEXT;
					}
					return;
				}
			}
			// Starts the end screen in the tick after the rabbit died. Grade 30 works out its own
			// gold and records, and lower grades only save the totals.
			if(count_lose > 0){ 
				count_lose --;
				if(count_lose == 0){ 
					cleanOtherBitmap();
					MyMusic.pause();
					isEnd = 2;
					if(GameParam.GRADE < 30) {
						end.lose();
						if(deadForPlayer >= 0) {
							end.setPlayer(deadForPlayer);
						}
						addGameData();
					}else if(GameParam.GRADE == 30){
						combo.maxCarom();
						isnew = GameParam.SCORE_NOW > GameParam.HIGHSCORE[GameParam.GRADE];
						if(isnew){
							GameParam.HIGHSCORE[GameParam.GRADE] = GameParam.SCORE_NOW;
						} 
						long t1 = System.currentTimeMillis() - time_start + time_last;
						long t = t1 / 1000;
						// Gold goes by run length: 10 up to 20 s, 20 up to 40 s, 40 up to 60 s.
						// Longer runs are compared with ENDLESS_HIGH_TIME. Beating it gives 1.05,
						// 1.1 or 1.2 percent of the score depending on the margin and records the
						// new best; falling short gives 0.9 down to 0.2 percent. For example, a
						// score of 5000 that beats the best by 15 s gets 5000*1.1/100 = 55.
						int gold = 10;
						if(t <= 20) {
						}else if(t <= 40) {
							gold = 20;
						}else if(t <= 60) {
							gold = 40;
						}else {
							long et = (t1 - GameParam.ENDLESS_HIGH_TIME) / 1000;
							if(et > 0) {
								if(et < 10) {
									gold = (int) (GameParam.SCORE_NOW * 1.05f / 100);
								}else if(et < 20) {
									gold = (int) (GameParam.SCORE_NOW * 1.1f / 100);
								}else {
									gold = (int) (GameParam.SCORE_NOW * 1.2f / 100);
								}
								GameParam.ENDLESS_HIGH_TIME = t1;
							}else if(et > - 10) {
								gold = (int) (GameParam.SCORE_NOW * 0.9f / 100);
							}else if(et > - 20) {
								gold = (int) (GameParam.SCORE_NOW * 0.7f / 100);
							}else if(et > - 40) {
								gold = (int) (GameParam.SCORE_NOW * 0.5f / 100);
							}else {
								gold = (int) (GameParam.SCORE_NOW * 0.2f / 100);
							}
						}
						GameParam.GOLD_NOW = gold;
						GameParam.COIN += GameParam.GOLD_NOW;
						GameParam.TOTAL_TIME_GAME = gameTime();
						GameParam.KILLBIRD_SUM += GameParam.KILLBIRD_NOW;
						GameParam.EATRADISH_SUM += GameParam.EATRADISH_NOW;
						if(GameParam.ENDLESS_HIGH_SCORE < GameParam.SCORE_NOW) {
							GameParam.ENDLESS_HIGH_SCORE = GameParam.SCORE_NOW;
						}
						if(GameParam.ENDLESS_HIGH_EAT < GameParam.EATRADISH_NOW) {
							GameParam.ENDLESS_HIGH_EAT = GameParam.EATRADISH_NOW;
						}
						if(GameParam.ENDLESS_HIGH_KILL < GameParam.KILLBIRD_NOW) {
							GameParam.ENDLESS_HIGH_KILL = GameParam.KILLBIRD_NOW;
						}
						GameParam.write();
						end.over(System.currentTimeMillis() - time_start + time_last, GameParam.SCORE_NOW, GameParam.GOLD_NOW, GameParam.KILLBIRD_NOW, GameParam.EATRADISH_NOW, isnew);
						GameParam.KILLBIRD_NOW = 0;
						GameParam.EATRADISH_NOW = 0;
						if(deadForPlayer >= 0) {
							end.setPlayer(deadForPlayer);
						}
					}
					return;
				}
			}
			if(count_win > 0){
				// Waits until no score word is still animating. Then it works out cup, gold,
				// awards and achievements once and moves count_win to 2.
				if(count_win == 1) {
					int s = 0;
					for(int i=0, len=scores.length; i<len; i++) {
						if(scores[i].isVisible()) {
							s ++;
							break;
						}
					}
					if(s <= 0) {
						count_win ++;
						combo.maxCarom();
						if(GameParam.SCORE_NOW > GameParam.HIGHSCORE[GameParam.GRADE]){
							isnew = true;
							GameParam.HIGHSCORE[GameParam.GRADE] = GameParam.SCORE_NOW;
						}else {
							isnew = false;
						}
						// OMIT_RADISH 0 earns gold, 1 or 2 earns silver and 3 or more earns
						// copper. The stored cup for the grade only ever rises.
						if(GameParam.OMIT_RADISH < 1){
							GameParam.CUP_NOW = PublicData.KIND_CUP_GOLD;
						}else if(GameParam.OMIT_RADISH < 3){
							GameParam.CUP_NOW = PublicData.KIND_CUP_SILVER;
						}else{
							GameParam.CUP_NOW = PublicData.KIND_CUP_COPPER;
						}
						if(GameParam.CUP[GameParam.GRADE] < GameParam.CUP_NOW){
							GameParam.CUP[GameParam.GRADE] = GameParam.CUP_NOW;
						}
						int gh = 0;
						if(isnew) {
							gh = (GameParam.GRADE + 1) * 10;
						}
						// ti is lastBirdTime / 25. For example, 200 ticks gives 8 and tx 1.05, and
						// more than 3525 ticks gives 0.4.
						float tx = 1;
						int ti = lastBirdTime / 25;
						if(ti <= 3) {
							tx = 1.1f;
						}else if(ti <= 8) {
							tx = 1.05f;
						}else if(ti <= 120) {
							tx = 1f;
						}else if(ti <= 130) {
							tx = 0.8f;
						}else if(ti <= 140) {
							tx = 0.6f;
						}else {
							tx = 0.4f;
						}
						// The division is done in integer math before tx. A score of 12345 with
						// CUP_NOW + 7 equal to 8 gives 98; tx 1.05 makes that 102.9, cut to 102. A
						// new high score on grade 3 adds gh = 40.
						GameParam.GOLD_NOW = (int) (GameParam.SCORE_NOW * (GameParam.CUP_NOW + 7) / 1000 * tx + gh);
						GameParam.COIN += GameParam.GOLD_NOW;
						GameParam.TOTAL_TIME_GAME = gameTime();
						GameParam.KILLBIRD_SUM += GameParam.KILLBIRD_NOW;
						GameParam.EATRADISH_SUM += GameParam.EATRADISH_NOW;
						  
						getAward();
						calculateSuccess(); 
						
						// EVOLVE advances after getAward() and calculateSuccess(), because both
						// compare against it before it moves.
						if(GameParam.GRADE == GameParam.EVOLVE){
							GameParam.EVOLVE ++;
						}
						GameParam.write();
						isEnd = 1;
						rabbit.mouth(2);
					} 
				}else if(count_win >= 2 && tsv.finishSuccess()) {
					if(!award.isVisible()) {
						if(awards.size() > 0) {
							award.initAward(awards.get(0), awards.get(1));
							MyMusic.startEffect(31);
							awards.remove(0);
							awards.remove(0);
						}else if(isEnd == 1) {
							cleanOtherBitmap();
							isEnd = 2;
							MyMusic.pause();
							end.win(System.currentTimeMillis() - time_start + time_last, GameParam.SCORE_NOW, GameParam.GOLD_NOW, GameParam.KILLBIRD_NOW, GameParam.EATRADISH_NOW, GameParam.CUP_NOW, isnew);
							GameParam.KILLBIRD_NOW = 0;
							GameParam.EATRADISH_NOW = 0;
							return;
						}
					}else {
						award.logic();
					}
				}
			}
			if(state == PublicData.RUN_STATE_CHOOSE || state == PublicData.RUN_STATE_HELP){
				// The bag slides 40 pixels per tick from -400 and arrives in 10 ticks. Each card
				// is moved by the same step so it rides with the bag.
				if(!isArrive){ 
					float temp = x_choose;
					x_choose += 40;
					if(x_choose >= 0){
						x_choose = 0;
						isArrive = true;
						cue.kindInit(2);
						if(!cue.isVisible()) {
							cue.kindInit(7);
						}
					}
					float mx = x_choose - temp;
					for(int i=0; i < cards.size(); i++){
						cards.get(i).move(mx, 0);
					}
				}
				for(int i=0; i < cards.size(); i++){
					cards.get(i).logic();
				} 
				if(count_clew > 0){
					count_clew --;
				}
			}
			// While paused, only the pause screen runs, so no war counters change.
			if(isPause) {
				pause.logic();
			}else if(state == PublicData.RUN_STATE_WAR){
				if(count_xx > 0) {
					count_xx --;
					if(count_xx == 0) {
						xx = null;
					}
				}
				// Ready countdown. The tutorial tips run first and hold count_ready until they are
				// done, with a drum on tip counts 179, 119 and 59.
				if(count_ready > 0){
					if(GameParam.EVOLVE == 0 && GameParam.GRADE == 0 && count_gameTips > 0) {
						if(count_gameTips % 60 == 59) {
							MyMusic.startDrumEffect();
						}
						count_gameTips --;
					}else {
						if(count_ready == 80) {
							MyMusic.startDrumEffect();
						}else if(count_ready == 50) {
							MyMusic.startDrumEffect();
						}else if(count_ready == 20) {
							MyMusic.start();
						}
						count_ready --; 
					}
				}else{
					if(isEnd != 2) {
						for(int i=0; i<2; i++) {
							if(yusans[i] != null) {
								yusans[i].logic();
							}
						}
						if(maomaochong != null) {
							maomaochong.logic();
						}
					}
					// Win and lose checks and spawning run only while no end is in progress.
					if(isEnd == 0 && count_win == 0 && count_lose == 0) {
						if(lastBirdTime >= 0) {
							lastBirdTime ++;
						}
						// A grade other than 30 is won once its whole row has spawned and no bird,
						// called bird or nest is visible.
						if(GameParam.GRADE != 30 && birdAppearIndex >= EnemyList.ENEMYTIME[GameParam.GRADE].length >> 1) {
							int s = 0;
							birdNum = 0; callBirdNum = 0; nestNum = 0;
							for(int i=0; i<birds.length; i++) {
								if(birds[i].isVisible()) {
									s ++;
								}
							}
							birdNum = s;
							if(callBirds != null) {
								for(int i=0, len=callBirds.size(); i<len; i++) {
									if(callBirds.get(i).isVisible()) {
										s ++;
									}
								}
							}
							callBirdNum = s - birdNum;
							if(nests != null) {
								for(int i=0, len=nests.length; i<len; i++) {
									if(nests[i].isVisible()) {
										s ++;
									}
								}
							}
							nestNum = s - birdNum - callBirdNum;
							if(s == 0) {
								count_win = 1;
								return;
							}
						}
						if(rabbit.isDead()){ 
							// Finds the visible bird with the highest HP, ignoring the LY and CN
							// kinds, to name on the lose screen. The strict comparison keeps the
							// first bird among equal HP values.
							count_lose = 1; 
							int maxHp = - 1, maxHpBirdKind = -1;
							for(int i=0; i<birds.length; i++) {
								if(birds[i].isVisible() && maxHp < birds[i].getHp() && birds[i].getKind() != PublicData.KIND_BIRD_LY && birds[i].getKind() != PublicData.KIND_BIRD_CN) {
									maxHp = birds[i].getHp();
									maxHpBirdKind = birds[i].getKind();
								}
							}
							if(callBirds != null) {
								for(int i=0, len=callBirds.size(); i<len; i++) {
									if(callBirds.get(i).isVisible() && maxHp < callBirds.get(i).getHp() && callBirds.get(i).getKind() != PublicData.KIND_BIRD_LY && callBirds.get(i).getKind() != PublicData.KIND_BIRD_CN) {
										maxHp = callBirds.get(i).getHp();
										maxHpBirdKind = callBirds.get(i).getKind();
									}
								}
							}
							if(maxHpBirdKind >= 0) {
								deadForPlayer = getBirdOrderForNet(maxHpBirdKind);
							}
							return;
						}else {
							appear();
						}
					}
					//冷却
					if(isEnd != 2) {
						// Counts cooldowns up to the kind's SKILL_CD. On arrival the slot becomes
						// ready and its ten-tick pulse starts.
						for(int i=0, len=count_skillCd.length; i<len; i++) {
							if(skill_kind[i] >= 0) {
								int s = GameParam.SKILL_CD[skill_kind[i]];
								if(count_skillCd[i] < s) {
									count_skillCd[i] ++;
									if(count_skillCd[i] >= s) {
										isSkillOk[i] = true;
										count_skillSc[i] = 10;
									}
								}
							}
						}
						for(int i=0, len=count_skillSc.length; i<len; i++) {
							if(count_skillSc[i] > 0) {
								count_skillSc[i] --;
							}
						}
					}
					rabbit.logic();
					
					if(isEnd != 2) {
						// A new flash cycle starts whenever the counter runs out: 30 ticks under
						// 5% HP, 60 under 10% and 100 under 20%. This makes the flashes at counter
						// values 1 to 4 and 11 to 14 come faster as HP drops.
						if(count_jingbao <= 0) {
							if(rabbit.getHpScale() < 0.2f) {
								if(rabbit.getHpScale() < 0.05f) {
									count_jingbao = 30;
								}else if(rabbit.getHpScale() < 0.1f) {
									count_jingbao = 60;
								}else {
									count_jingbao = 100;
								}
							}else {
								count_jingbao = 0;
							}
						}
						if(count_jingbao > 0) {
							count_jingbao --;
						}
						
						// The tops drop by the HP lost, measured from GameParam.RABBIT_HP. The
						// opaque pair sits a further getHp_clarity() lower than the faded pair.
						rectHp.top = GameParam.RABBIT_HP - rabbit.getHp() + rabbit.getHp_clarity();
						rectHpPosi.top = GameParam.RABBIT_HP + 466 - rabbit.getHp() + rabbit.getHp_clarity();
						rectHp_clarity.top = GameParam.RABBIT_HP - rabbit.getHp();
						rectHpPosi_clarity.top = GameParam.RABBIT_HP + 466 - rabbit.getHp();
						
						for(int i=0; i < count_magazine.length; i++){
							if(count_magazine[i] > 0){
								count_magazine[i] --;
							}  
						}
						
						for(int i=0; i < radishs.length; i++){
							radishs[i].logic();
						}
						
						for(int i=0, len=dungs.length; i < len; i++){
							dungs[i].logic();
						}
						
						for(int i=0; i < dots.length; i++){
							dots[i].logic();
						}
						
						for(int i=0, len=farts.length; i < len; i++){
							farts[i].logic();
						}
						
						// Birds update before skills and bullets, so a bullet's logic in this tick
						// sees bird positions that are already moved.
						for (int i=0; i < birds.length; i++){
							birds[i].logic();
						}
						
						if(callBirds != null) { 
							for (int i=0, len=callBirds.size(); i < len; i++){
								callBirds.get(i).logic();
							}
						}
						
						if(nests != null) { 
							for (int i=0, len=nests.length; i < len; i++){
								nests[i].logic();
							}
						}
						
						for(int i=0, len=skills.length; i < len; i++){
							skills[i].logic();
						}
						
						if(timeStop != null) {
							timeStop.logic();
						}
						
						if(shenxiancao != null) {
							shenxiancao.logic();
						}
						
						if(mushroom != null) {
							mushroom.logic();
						}
						
						for(int i=0; i < allBullets.size(); i++){
							allBullets.get(i).logic();
						}
						
						for(int i=0; i< effect.size(); i++){
							effect.get(i).logic();
						}
						// pollute() delays a row by lowering this same counter.
						for(int i=0; i < count_radish.length; i++){
							count_radish[i] ++;
							int s = 500;
							if(RADISH_UPRUSH) {
								s = 0;
							}
							if(count_radish[i] >= s && !radishs[i].isVisible()){ 
								count_radish[i] = 0;
								radishs[i].setCol(i);
								int kind = 0;
								if(GameParam.RADISH_KIND_NUM >= 1 && radishIndex % 5 == 1) {
									kind = 1;
								}
								if(GameParam.RADISH_KIND_NUM >= 2 && radishIndex % 5 == 4) {
									kind = 2;
								}
								radishs[i].initForKind(kind);
								radishIndex ++;    
							}
						}   
						
						if(scores != null) {
							for(int i=0, len=scores.length; i<len; i++){
								scores[i].logic();
							}
						}
						for(int i=0; i < effect_bird_blast.size(); i++){
							effect_bird_blast.get(i).logic();
						}
						combo.logic();
						
						// When the counter runs out, the shared ZYKGLAST value returns to middle.
						if(count_zykg > 0) {
							count_zykg --;
							if(count_zykg == 0) {
								GameParam.ZYKGLAST = PublicData.STATE_ZYKG_MIDDLE;
							}
						}
					} 
				}
				// Runs on every war tick, including the ready countdown and after the end.
				calculateSuccessForEveryTime();
				
				if(isEnd == 2) {
					end.logic();
				}
			}
			// The hint keeps updating in every state except the end screen.
			if(isEnd != 2) { 
				cue.logic();
			}
		}
	}
	
	private int getBirdOrderForNet(int kind) {
		// Maps a bird kind to an order number for the end screen. LY, CN and any other kind
		// without a case give -1.
		switch (kind) {
		case PublicData.KIND_BIRD_MQ:
			return 3;
		case PublicData.KIND_BIRD_XQ:
			return 4;
		case PublicData.KIND_BIRD_GZ:
			return 5;
		case PublicData.KIND_BIRD_YZ:
			return 2;
		case PublicData.KIND_BIRD_WY:
			return 8;
		case PublicData.KIND_BIRD_FN:
			return 13;
		case PublicData.KIND_BIRD_YY:
			return 14;
		case PublicData.KIND_BIRD_YW:
			return 11;
		case PublicData.KIND_BIRD_MTY:
			return 10;
		case PublicData.KIND_BIRD_DY:
			return 1;
		case PublicData.KIND_BIRD_KQ:
			return 9;
		case PublicData.KIND_BIRD_TJ:
			return 12;
		case PublicData.KIND_BIRD_FH:
			return 6;
		case PublicData.KIND_BIRD_XH:
			return 0;
		case PublicData.KIND_BIRD_TH:
			return 7;
		default:
			break;
		}
		return -1;
	}
	
	public boolean isWin() {
		return count_win > 0;
	}
	
	/**
	 * 推迟某一行萝卜的出现<br>
	 * @param dir 萝卜行
	 */
	public void pollute(int dir){
		// Lowering the counter by 75 delays that row's next radish by 75 ticks; right after a
		// spawn it drops to -75.
		count_radish[dir] -= 75;
	}
	
	public int getCount_time() {
		return count_time;
	}
	
	public boolean isEnd(){
		return isEnd != 0;
	}
	
	private void putBullets() {
		// Loads every slot that has a kind, once the fight button starts war.
		for(int i=0; i<magazine_kind.length; i++){ 
			if(magazine_kind[i] >= 0){
				putBullet(i);
			}
		}
	}
	
	/**
	 * 使用某个子弹<br>
	 * @param magazine 子弹第几发
	 */
	private void useBullet(int magazine) {
		// Only a bullet waiting in STATE_BULLET_CHOOSE can be taken. It becomes
		// rabbit.bullet_ready, any bullet already held is chucked, and the slot is reloaded from
		// the pool at once.
		if(allBullets_magazine[magazine] != null && allBullets_magazine[magazine].getState() == PublicData.STATE_BULLET_CHOOSE){
			allBullets_magazine[magazine].fetchOut();
			if(rabbit.bullet_ready != null) {
				rabbit.bullet_ready.chuck();
			}
			rabbit.bullet_ready = allBullets_magazine[magazine]; 
			putBullet(magazine);
		}
	}
	
	/**
	 * 为某一发加载子弹<br>
	 * @param magazine 第几发子弹
	 */
	private void putBullet(int magazine) {
		// Takes the first pooled bullet of the slot's kind that is not visible. If none is free,
		// the slot keeps whatever it held and a log line is written.
		for(int i=0, len=allBullets.size(); i<len; i++){
			if(allBullets.get(i).getKind() == magazine_kind[magazine] && !allBullets.get(i).isVisible()){
				allBullets_magazine[magazine] = allBullets.get(i);
				allBullets_magazine[magazine].setMagazine(magazine);
				allBullets_magazine[magazine].init();
				return;
			}
		}
		Log.v("SRun", "bullet unenough");
	}
	
	/**
	 * 暂停
	 */
	public void pauseRun(){
		// Needs the pause screen that newRun() builds.
		if(pause != null){
			time_last = System.currentTimeMillis() - time_start + time_last;
			isPause = true; 
			pause.init();
		} 
	}
	
	/**
	 * 继续
	 */
	public void keeponRun(){
		// Opens a new timed span; the pause handling above already stored the time played before
		// it.
		time_start = System.currentTimeMillis();
		isPause = false;
	}
	
	public void out(){  
		// Only one hand-off can be pending: the request is ignored while any of the three counters
		// is set.
		if(count_next <= 0 && count_restart <= 0 && count_out <= 0) {
			count_out = 1;
		}
	}
	
	public void restart(){  
		if(count_next <= 0 && count_restart <= 0 && count_out <= 0) {
			count_restart = 1;
		}
	}
	
	public void next(){ 
		if(count_next <= 0 && count_restart <= 0 && count_out <= 0) {
			count_next = 1;
		}
	}
	
	public void pause(){  
		// Lifecycle pause, skipped in state 6, after the end, or when already paused.
		if(isEnd == 0 && getState() != 6 && !isPause) {
			pauseRun();
		}
	}
	
	public void resume(){  
		// Resumes only a pause taken while the round is running.
		if((isEnd == 0 && getState() != 6) && isPause) {
			keeponRun();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back toggles pause, except in states 6, 7 and 8 or after the end. The key is always
		// reported as handled.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && getState() != 6 && getState() != 7 && getState() != 8){
			if((isEnd == 0 && getState() != 6)){
				if(!isPause){
					pauseRun();
				}else{
					keeponRun();
				}
			}
		}
		return true;
	}
	
	/** touch event message*/
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The award popup and end screen take all input while shown; otherwise touches go to the
		// crack area, the pause button, the bag or war.
		if(getState() != 6 && getState() != 7 && getState() != 8){
			if(isEnd == 1){
				if(award != null) {
					award.onTouchEvent(event);
				}
			}else if(isEnd == 2){
				if(end != null) {
					end.onTouchEvent(event);
				}
			}else if(isEnd == 0){
				if(event.getAction() == MotionEvent.ACTION_DOWN){ 
					// The crack is one-shot: one tap inside the area cracks every visible
					// crackable bullet, clears the flag and consumes the event.
					if(TOUCHCRACK && TouchList.contain(touchcrack, event.getX(), event.getY())) {
						for(int i=0, len=allBullets.size(); i<len; i++){
							if(allBullets.get(i).isVisible() && allBullets.get(i).isCanTouch()) {
								allBullets.get(i).touchCrack();
							}
						}
						TOUCHCRACK = false;
						return false;
					}
					if(TouchList.contain(TouchList.PAUSE, event.getX(), event.getY()) && !isPause){
						pauseRun(); 
						return false;
					}
					
				}
				if(isPause){ 
					pause.onTouchEvent(event);
				}else if(state == PublicData.RUN_STATE_CHOOSE){   
					if(isArrive){
						if(event.getAction() == MotionEvent.ACTION_DOWN){
							// The fight button only reacts on ACTION_UP inside its rectangle, and
							// only when every slot is filled. It then starts the ready countdown
							// at 80, loads the magazine and the skill images.
							if(TouchList.contain(zhandou, event.getX(), event.getY())){ 
								y_zd = 2f; 
							}
						} 
						if(event.getAction() == MotionEvent.ACTION_UP){  
							y_sm = 0; 
							y_zd = 0; 
							if(bulletChooseEnough() && skillChooseEnough()){
								if(TouchList.contain(zhandou, event.getX(), event.getY())){
									count_ready = 80;
									state = PublicData.RUN_STATE_WAR;
									putBullets(); 
									creadSkillBitmap();
								}
							} 
						}
						
						if(chooseScreen == 0){
							for(int i=0; i < cards.size(); i++){
								cards.get(i).onTouchEvent(event);
							}
							
							//卸弹
							for(int i=0; i < magazine_kind.length; i++){
								if(magazine_kind[i] >= 0){
									if(event.getAction() == MotionEvent.ACTION_UP){ 
										if(TouchList.contain(magaPosi[i], event.getX(), event.getY())){
											for(int j=0; j < cards.size(); j++){
												if(cards.get(j).getKind() == magazine_kind[i]){
													goodsKind = cards.get(j).getGoodsKind();
													cards.get(j).reChoose();
													cue.kindInit(7);
													break;
												}
											} 
											MyMusic.startEffect(17);
											for(int k=i; k < magazine_kind.length - 1; k++){
												magazine_kind[k] = magazine_kind[k + 1];
											}
											magazine_kind[magazine_kind.length - 1] = -1;
											break;
										}
									}
								}
							}
						}else if(chooseScreen == 1){ 
							for(int i=0; i<skillCards.size(); i++) {
								skillCards.get(i).onTouchEvent(event); 
							} 
							// Tapping a filled skill slot returns the matching card and empties
							// the slot.
							if(event.getAction() == MotionEvent.ACTION_UP){  
								int sk = - 1;
								if(skill_kind[0] >= 0) {
									if(TouchList.contain(skillUp, event.getX(), event.getY())){
										sk = 0;
									}
								}
								if(skill_kind[1] >= 0) {
									if(TouchList.contain(skillDown, event.getX(), event.getY())) {
										sk = 1;
									}
								}
								if(sk >= 0) {
									for(int j=0; j < skillCards.size(); j++) {
										if(skillCards.get(j).getKind() == skill_kind[sk]){
											goodsKind = skillCards.get(j).getGoodsKind();
											skillCards.get(j).reChoose();
											cue.kindInit(7);
											MyMusic.startEffect(17); 
											skill_kind[sk] = - 1;
											break;
										}
									} 
								}
							}
						}
						
						// Switching tabs clears the shop picture. Opening the skill tab shows hint
						// 4 if any skill is owned.
						if(TouchList.contain(zidan, event.getX(), event.getY()) && chooseScreen != 0){
							chooseScreen = 0;
							goodsKind = - 1;
						}
						
						if(TouchList.contain(jineng, event.getX(), event.getY()) && chooseScreen != 1){
							if(GameParam.SKILL_HAVE[0] > 0) {
								cue.kindInit(4);
							}
							chooseScreen = 1; 
							goodsKind = - 1; 
						}
					} 
				}else if(state == PublicData.RUN_STATE_WAR){  
					if(isGo()) {
						if(event.getAction() == MotionEvent.ACTION_UP){
							// A tap on a ready skill slot resets its cooldown, starts the skill
							// and consumes the event before the rabbit sees it.
							int sk = - 1;
							if(skill_kind[0] >= 0) {
								if(TouchList.contain(skillUp, event.getX(), event.getY())){
									sk = 0;
								}
							}
							if(skill_kind[1] >= 0) {
								if(TouchList.contain(skillDown, event.getX(), event.getY())) {
									sk = 1;
								}
							}
							if(sk >= 0) {
								if(isSkillOk[sk]) {
									count_skillCd[sk] = 0;
									isSkillOk[sk] = false;
									if(skill_kind[sk] == PublicData.KIND_SKILL_MOGU) {
										mushroom.init();
									}else if(skill_kind[sk] == PublicData.KIND_SKILL_SHENXIANCAO) {
										shenxiancao.init();
									}else if(skill_kind[sk] == PublicData.KIND_SKILL_SHIJIANJIQI) {
										timeStop.init();
									}else {
										for(int i=0, len=skills.length; i<len; i++) {
											if(skill_kind[sk] == skills[i].getKind()) {
												skills[i].init();
												break;
											}
										}
									}
									return false; 
								}
							}
						}
						// Magazine taps are tested against TouchList.MAGAZINE on ACTION_DOWN; the
						// first slot hit is used.
						rabbit.onTouchEvent(event); //奔跑中的兔子才执行兔子的touch事件
						if(event.getAction() == MotionEvent.ACTION_DOWN){ 
							for(int i=0; i<magazine_kind.length; i++) {
								if(TouchList.contain(TouchList.MAGAZINE[i], event.getX(), event.getY())) {
									useBullet(i);
									break;
								}
							} 
						}
					} 
				}
			}
		}
		return false;
	}
	
	public boolean skillChooseEnough() {
		// Needs as many filled slots as owned skills, capped at 2, so with one owned skill only
		// slot 0 is checked.
		int len = 2;
		if(GameParam.SKILL_HAVE[0] < 2) {
			len = GameParam.SKILL_HAVE[0];
		}
		for(int i=0; i<len; i++) {
			if(skill_kind[i] < 0) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 组合扔子弹子弹种类是否足够<br>
	 * 是否仓库全满为ture<br>
	 * @return bool确认参数
	 */
	public boolean bulletChooseEnough(){
		// Any slot value of 0 or below counts as unfilled. A null array counts as full.
		if(magazine_kind != null){
			for(int i=0; i < magazine_kind.length; i++){
				if(magazine_kind[i] <= 0){
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * 类word动画<br>
	 * kind类别<br>
	 */
	public void showWord(int kind){
		// Nothing is shown once the round has ended or while all ten score words are busy.
		if(!isEnd()) {
			for(int i=0, len=scores.length; i<len; i++){
				if(!scores[i].isVisible()){
					scores[i].setKind(kind);
					scores[i].init();
					break;
				}
			}
		}
	}
	
	private void calculateSuccessForEveryTime() {
		boolean isWrite = false;
		// Each five-grade block keeps a bitmask: grades 10 to 14 set bits 0 to 4, and all five
		// bits (31) unlock the achievement. Finishing grades 10, 11 and 13 gives 0b01011 = 11.
		if(GameParam.SUCCESS[3] <= 0 && GameParam.GRADE > 9 && GameParam.GRADE <= 14){
			if(GameParam.CAROM_47) {
				GameParam.SUCCESS_TZDH47 |= 1 << (GameParam.GRADE - 10);
				if(GameParam.SUCCESS_TZDH47 == 31) {
					reachSuccess(3);
					isWrite = true;
				}
			}
		}
		if(GameParam.SUCCESS[5] <= 0 && GameParam.GRADE > 19 && GameParam.GRADE <= 24){
			if(GameParam.EAT == 15) {
				GameParam.SUCCESS_WY |= 1 << (GameParam.GRADE - 20);
				if(GameParam.SUCCESS_WY == 31) {
					reachSuccess(5);
					isWrite = true;
				} 
			}
		}
		if(isWrite) {
			GameParam.write();
		}
	}
	
	private void calculateSuccess() { 
		// Called once per win, before EVOLVE advances. The same per-block bitmasks cover grades 0
		// to 4, 5 to 9 and 15 to 19.
		if(GameParam.SUCCESS[0] <= 0 && GameParam.EVOLVE == 29){ 
			reachSuccess(0);
		}
		if(GameParam.SUCCESS[1] <= 0 && GameParam.GRADE <= 4){ 
			if(!GameParam.POLLUTE) {
				GameParam.SUCCESS_WDHJL |= 1 << GameParam.GRADE;
				if(GameParam.SUCCESS_WDHJL == 31) {
					reachSuccess(1);
				}
			}
		}
		if(GameParam.SUCCESS[2] <= 0 && GameParam.GRADE > 4 && GameParam.GRADE <= 9){
			if(GameParam.FLEE_BIRD <= 0) {
				GameParam.SUCCESS_YGDBNS |= 1 << (GameParam.GRADE - 5); 
				if(GameParam.SUCCESS_YGDBNS == 31) {
					reachSuccess(2);
				}
			}
		}
		if(GameParam.SUCCESS[4] <= 0 && GameParam.GRADE > 14 && GameParam.GRADE <= 19){
			// Counts the magazine slots holding any of the listed kinds; at least five are needed.
			int s = 0;
			for(int i=0; i<magazine_kind.length; i++) {
				if(magazine_kind[i] == 18 || magazine_kind[i] == 14 || magazine_kind[i] == 8 || magazine_kind[i] == 7 || magazine_kind[i] == 10) {
					s ++;
				}
			}
			if(s >= 5) {
				GameParam.SUCCESS_SGT |= 1 << (GameParam.GRADE - 15); 
				if(GameParam.SUCCESS_SGT == 31) {
					reachSuccess(4);
				}
			}
		}
		if(GameParam.SUCCESS[14] <= 0 && rabbit.getHpScale() <= 0.05){
			reachSuccess(14);
		}
		if(GameParam.SUCCESS[11] <= 0 && GameParam.GRADE > 14 && GameParam.GRADE <= 19){
			if(GameParam.BFZB) {
				reachSuccess(11);
			}
		}
	}
	
	public void reachSuccess(int kind) {
		// Marks the achievement done and stamps it with the play time in seconds; callers save
		// afterwards.
		TotoSurfaceView.reachSuccess(kind);
		GameParam.SUCCESS[kind] = 1;
		GameParam.SUCCESS_TIME[kind] = gameTimeForSec();
	}
	
	public void xx(MySprite xx) {
		// Keeps the sprite for two war ticks.
		count_xx = 2;
		this.xx = xx;
	}
	
	private void clean() {
		// Frees every gameplay image group before the reverse scroll back out.
		BitmapList.cleanLevelName();
		BitmapList.cleanSun(); 
		BitmapList.cleanSkill();
		BitmapList.cleanSkillCard();
		BitmapList.cleanBullet();
		BitmapList.cleanBird();
		BitmapList.cleanRabbit();
		BitmapList.cleanRun();
		BitmapList.cleanEffect();
		BitmapList.cleanWord();
		BitmapList.cleanItem();
		BitmapList.cleanLose();
		BitmapList.cleanWin();
	}
	
	private void cleanObject() {
		// Drops the pool references so newRun() can rebuild them. Images are left loaded.
		MyMusic.stopMusic();
		combo = null;
		for(int i=0, len=scores.length; i<len; i++){
			scores[i] = null;
		}
		scores = null;
		for(int i=0, len=dungs.length; i < len; i++){
			dungs[i] = null;
		}
		dungs = null;
		allBullets_magazine = null;
		count_magazine = null;
		magazine_kind = null;
		count_radish = null;
		allBullets.clear();
		allBullets = null;  
		for (int i=0, len=birds.length; i < len; i++){
			birds[i] = null;
		}
		birds = null;
		effect.clear();
		effect = null;
		farts = null;  
		for(int i=0; i < radishs.length; i++){
			radishs[i] = null;
		}
		radishs = null;
		for(int i=0; i < dots.length; i++){
			dots[i] = null;
		}
		dots = null;
		rabbit = null;
	}
	
	@Override
	public void close(){
		// The same teardown as cleanObject(), plus the scroll images.
		MyMusic.stopMusic();
		BitmapList.cleanRunMove();
		combo = null;
		for(int i=0, len=scores.length; i<len; i++){
			scores[i] = null;
		}
		scores = null;
		for(int i=0, len=dungs.length; i < len; i++){
			dungs[i] = null;
		}
		dungs = null;
		allBullets_magazine = null;
		count_magazine = null;
		magazine_kind = null;
		count_radish = null;
		allBullets.clear();
		allBullets = null;  
		for (int i=0, len=birds.length; i < len; i++){
			birds[i] = null;
		}
		birds = null;
		effect.clear();
		effect = null;
		farts = null;  
		for(int i=0; i < radishs.length; i++){
			radishs[i] = null;
		}
		radishs = null;
		for(int i=0; i < dots.length; i++){
			dots[i] = null;
		}
		dots = null;
		rabbit = null;
	}

	public int getState() {
		return state;
	}

	public void zykg() {
		// Holds the shared ZYKGLAST value for 40 ticks before it returns to middle.
		count_zykg = 40;
	}
	
	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean isPause) {
		// Sets the flag without touching time_start or time_last, unlike pauseRun().
		this.isPause = isPause;
	}

	public int getChooseIndex() {
		return chooseIndex;
	}

	public void setChoose(int chooseIndex, int shopKind) {
		// Sets both values at once; goodsKind picks the shop picture drawn in the bag.
		this.chooseIndex = chooseIndex;
		this.goodsKind = shopKind;
	}
}
