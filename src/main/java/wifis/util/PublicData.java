/*
 * Gathers the int screen size and the byte codes for overall game, menu and run states and for the
 * kinds and states of balloons, rabbits, bullets, birds, effects and buttons, all as static final
 * constants with no instance state. Values are distinct within each group, but numbers repeat
 * between groups, so a value means something only within its own group: 30 is GAME_LOAD,
 * KIND_SHOP_DANJIA, KIND_EFFECT_BLAST_MQ and STATE_BIRD_ABOUT at once.
 */
package wifis.util;

public class PublicData {
	/**
	 * The layout size that every TouchList rectangle is measured in.
	 */
	public static final int SCREEN_WIDTH = 480, SCREEN_HEIGHT = 800;
	/********************************* 游戏总体状态 *********************************/
	public static final byte GAME_LOGO = 10, GAME_LEVEL = 11, GAME_SHIFT = 12,GAME_SHOP = 13,
							 GAME_MENU = 20, GAME_OVER = 26, GAME_WIN  = 24,GAME_ONMENU = 33,GAME_END = 22;
	/**
	 * Every GAME_ value from 10 to 40 across these lines is distinct, so any one can select a
	 * branch of the overall state.
	 */
	public static final byte GAME_LOAD = 30, GAME_RUN = 40;
	
	/********************************* 标题状态 ********************************/
	public static final byte MENU_STATE_MENU = 1, MENU_STATE_UP = 4, MENU_STATE_DOWN = 5, MENU_STATE_OUT = 6;
	/********************************* 运行状态 *********************************/
	public static final byte RUN_STATE_CHOOSE = 1, RUN_STATE_DOWN = 4, RUN_STATE_HELP=2,RUN_STATE_WAR = 5, RUN_STATE_MOVE = 6,
							 RUN_STATE_MOVE_NEXT = 7, RUN_STATE_MOVE_SUN = 8, RUN_STATE_OUT = 9;
	
	/********************************** 三星商店状态 *******************************/
	public static final byte KIND_SHOP_DANJIA = 30,KIND_SHOP_MAOMAOCHONG = 31,KIND_SHOP_SAN=32;
	
	/********************************** UFO状态 *********************************/
	public static final byte UFO_STATE_FLY = 1, UFO_STATE_WAIT = 2, UFO_STATE_ABOUT = 3;
	
	/******************************** 标题商品种类代替 *************************************/
	public static final byte SORT_BULLET = 0, SORT_SKILL = 1, SORT_GOODS = 2, SORT_SAVE = 3, SORT_UNLOCK = 4;
	
	/******************************** pause状态 *******************************************/
	public static final byte STATE_PAUSE_INIT = 0, STATE_PAUSE_RESTART = 1, STATE_PAUSE_OUT = 2;

	/**
	 * The thirty score kinds run without gaps from KIND_SCORE_ZYKG 0 to KIND_SCORE_MS 29, so a
	 * score kind k satisfies 0 <= k < 30 and the next free number is 30.
	 */
	public static final byte KIND_SCORE_ZYKG = 0, KIND_SCORE_YJMZ = 1,KIND_SCORE_CSRH=2,KIND_SCORE_KX=3,KIND_SCORE_KMH=4,KIND_SCORE_BZZX=5,KIND_SCORE_WMQX=6,KIND_SCORE_XYLS=7,
							KIND_SCORE_YZSN=8, KIND_SCORE_BBTT = 9, KIND_SCORE_YCSX = 10,KIND_SCORE_CTHL=11,KIND_SCORE_TNSH=12,KIND_SCORE_XLHL=13,KIND_SCORE_YJWX=14,
							KIND_SCORE_DBZ=15,KIND_SCORE_HZWL=16,KIND_SCORE_NDDS=17,KIND_SCORE_CBNX=18,KIND_SCORE_MML=19,KIND_SCORE_ZSHM=20,KIND_SCORE_HTSS=21,
							KIND_SCORE_STL=22,KIND_SCORE_HSLY=23,KIND_SCORE_JQZD=24,KIND_SCORE_QTFB=25,KIND_SCORE_HXDL=26,KIND_SCORE_BSG=27,KIND_SCORE_LWBL=28,KIND_SCORE_MS=29;
	
	
	/**
	 * STATE_SCORE_WORD and STATE_SCORE_NUM are a two-valued switch, 0 and 1, separate from the
	 * score kinds above.
	 */
	public static final byte STATE_SCORE_WORD = 0, STATE_SCORE_NUM = 1;
	/******************************** 气球状态 *******************************************/
	public static final byte BALLOON_STATE_REST = 0, BALLOON_STATE_SWAY = 1, BALLOON_STATE_TOUCH = 2, BALLOON_STATE_REBOUND = 3;
	
	/********************************* 气球种类 ********************************************/
	public final static byte KIND_BALLOON_GREEDN = 0, KIND_BALLOON_BLUE = 1,
			KIND_BALLOON_YELLOW = 2, KIND_BALLOON_RED = 3;
												 
	/******************************** 萝 卜 种类 **********************************/
	public final static byte KIND_RADISH_Y = 0, KIND_RADISH_G = 1 , KIND_RADISH_R = 2;
	/******************************** *兔子  **********************************/
	public final static byte KIND_DUNG_Y = 0, KIND_DUNG_G = 1;
	/******************************** *兔子状态  **********************************/
	public static final byte STATE_RABBIT_COMMON = 0, STATE_RABBIT_DEDA = 1 , STATE_RABBIT_VOMIT = 2;
	/**
	 * With the line above, rabbit states fill 0 to 4 without gaps; STATE_RABBIT_COMMON 0 is the
	 * value a new byte field already holds.
	 */
	public static final byte STATE_RABBIT_ANGRY = 3, STATE_RABBIT_HUNGER = 4;
	
	/******************************** *云彩  **********************************/
	public static final byte KIND_CLOUD_1 = 1, KIND_CLOUD_2 = 2;
	
	/******************************** *子弹  **********************************/
	public static final byte KIND_BULLET_SHI = 0, KIND_BULLET_ZHUANTOU = 1;
	/**
	 * Bullet kinds continue from 0 and 1 above through this line and the next five, covering 0 to
	 * 24 without gaps, twenty-five kinds in all; the next free number is 25.
	 */
	public static final byte KIND_BULLET_TUTUQIU =2, KIND_BULLET_WANGQIU=3, KIND_BULLET_FEIBIAO=4;
	public static final byte KIND_BULLET_CHUI=5, KIND_BULLET_QIPAO=6, KIND_BULLET_PUTAO=7, KIND_BULLET_XIGUA=8;
	public static final byte KIND_BULLET_PUTAO_PELLET = 9,KIND_BULLET_CHENGZI=10, KIND_BULLET_CHENGZIKUAI=11,KIND_BULLET_ZHUANTOUKUAI=12;
	public static final byte KIND_BULLET_ZHUQINGTING=13,KIND_BULLET_XIANGJIAO=14, KIND_BULLET_YILAGUAN=15,KIND_BULLET_DANGAO=16;
	public static final byte KIND_BULLET_PICHUAIZI=17,KIND_BULLET_PINGGUO=18,KIND_BULLET_XIANGJIAOYA=19,KIND_BULLET_DINGSHIZHADAN=20;
	public static final byte KIND_BULLET_YOUTONG = 21, KIND_BULLET_YOUDI=22, KIND_BULLET_HUOBA=23,KIND_BULLET_SHUAZI = 24;
	
	/******************************** *子弹的状态  **********************************/
	public static final byte STATE_BULLET_CD = 1, STATE_BULLET_CHOOSE = 2, STATE_BULLET_TACH = 3;
	/**
	 * Bullet states 1 to 16 are contiguous across this and the next three lines, starting at
	 * STATE_BULLET_CD 1, while STATE_BULLET_OTHER sits apart at 20, leaving 17 to 19 unused; none
	 * of them is 0.
	 */
	public static final byte STATE_BULLET_WAIT = 4, STATE_BULLET_SHIVER=5, STATE_BULLET_FLY=6, STATE_BULLET_HIT=7;
	public static final byte STATE_BULLET_BEGIN_VANISH = 8, STATE_BULLET_BRICK_BROKEN=9, STATE_BULLET_CRACK=10;
	public static final byte STATE_BULLET_XIGUA_BLAST=11, STATE_BULLET_PUTAO_CON=12, STATE_BULLET_PUTAO_BURST=13;
	public static final byte STATE_BULLET_PUTAO_BLAST=14, STATE_BULLET_WRAP=15, STATE_BULLET_GLUE=16;
	public static final byte STATE_BULLET_OTHER = 20;
	
	/******************************** *子弹的分离部分 *************************************/
	public static final byte PART_BULLET_BROKEN_LEFT = 1, PART_BULLET_BROKEN_RIGHT = 2;
	
	/******************************** 帽子的种类 *************************************/
	public static final byte KIND_CUP_NULL = 0, KIND_CUP_COPPER = 1, KIND_CUP_SILVER = 2,KIND_CUP_GOLD=3;
	
	/******************************** 选择子弹的时候的种类 *************************************/
	public static final byte KIND_SKILL_MOGU = 0, KIND_SKILL_DIANLIU = 1, KIND_SKILL_TUTUQIU = 2;
	/**
	 * Skill kinds run 0 to 6 across these lines; KIND_SKILL_TUTUQIU and KIND_BULLET_TUTUQIU share
	 * the value 2 yet belong to different groups.
	 */
	public static final byte KIND_SKILL_SHENXIANCAO = 3, KIND_SKILL_SHIJIANJIQI = 4, KIND_SKILL_FENSHENDOU = 5;
	public static final byte KIND_SKILL_SHEJI=6;
	
	/**
	 * SPE_ codes take 0, 1 and 2.
	 */
	public static final byte SPE_WUJIN = 0;
	public static final byte SPE_WANGQIU = 1, SPE_SHEJI = 2;
	
	/******************************** *鸟种类 ******************************/
	public static final byte KIND_BIRD_MQ = 1,KIND_BIRD_XQ = 2,KIND_BIRD_GZ=3,KIND_BIRD_YZ=4,KIND_BIRD_WY=5,KIND_BIRD_FN=6;
	/**
	 * Bird kinds start at 1, not 0, and run without gaps to KIND_BIRD_CN 17, so a byte left at its
	 * default 0 matches no bird kind.
	 */
	public static final byte KIND_BIRD_YY = 7,KIND_BIRD_YW=8,KIND_BIRD_MTY=9,KIND_BIRD_DY=10,KIND_BIRD_KQ=11,KIND_BIRD_TJ=12;
	public static final byte KIND_BIRD_FH = 13,KIND_BIRD_XH=14,KIND_BIRD_LY=15,KIND_BIRD_TH=16,KIND_BIRD_CN=17;
	
	/**
	 * Bird states are declared out of order over six lines, yet together they cover every number
	 * from 1 to 25 exactly once, plus STATE_BIRD_ABOUT at 30; for instance STATE_BIRD_SMOTHER
	 * supplies 4 and STATE_BIRD_WRAP 25.
	 */
	public static final byte STATE_BIRD_FLY = 1, STATE_BIRD_SCARE = 2, STATE_BIRD_BLINK = 3, STATE_BIRD_STAND = 5;
	public static final byte STATE_BIRD_SPLIT=13,STATE_BIRD_FLASH=12, STATE_BIRD_VANISH=10, STATE_BIRD_APPEAR=9, STATE_BIRD_OUT=8;
	public static final byte STATE_BIRD_LANDING=7, STATE_BIRD_JUMP = 6,STATE_BIRD_WEAK = 11,STATE_BIRD_TH_GAPE = 18,STATE_BIRD_FH_EGG=14;
	public static final byte STATE_BIRD_DY_FEEBLE=20,STATE_BIRD_KQ_PRIDE=19,STATE_BIRD_SELF_APPEAR=24,STATE_BIRD_WRAP=25;
	public static final byte STATE_BIRD_ABOUT = 30, STATE_BIRD_FLY_SHIT=23,STATE_BIRD_SWOON=22,STATE_BIRD_WY_BREAKDOWN=21,STATE_BIRD_SMOTHER=4;
	public static final byte STATE_BIRD_FH_=17,STATE_BIRD_FH_REBIRTH = 16,STATE_BIRD_FH_DIE=15;
	
	/**
	 * Plain effect kinds take 0 to 7 over this line and the next.
	 */
	public static final byte KIND_EFFECT_DOT = 0, KIND_EFFECT_SOOT = 1,KIND_EFFECT_STAR=2,KIND_EFFECT_WATER=3,KIND_EFFECT_SOOT_LITTLE=4,KIND_EFFECT_BIRD_FART=5;
	public static final byte KIND_EFFECT_YOUTONG = 6,KIND_EFFECT_DINGSHI = 7;
	/**
	 * Each blast effect equals the bird kind with the same suffix plus 29, in the same order:
	 * KIND_BIRD_MQ 1 gives 30, KIND_BIRD_TJ 12 gives 41 and KIND_BIRD_CN 17 gives 46.
	 */
	public static final byte KIND_EFFECT_BLAST_MQ = 30,KIND_EFFECT_BLAST_XQ=31,KIND_EFFECT_BLAST_GZ=32,KIND_EFFECT_BLAST_YZ=33;
	public static final byte KIND_EFFECT_BLAST_WY=34,KIND_EFFECT_BLAST_FN=35,KIND_EFFECT_BLAST_YY=36,KIND_EFFECT_BLAST_YW=37;
	public static final byte KIND_EFFECT_BLAST_MTY=38,KIND_EFFECT_BLAST_DY=39,KIND_EFFECT_BLAST_KQ=40,KIND_EFFECT_BLAST_TJ=41;
	public static final byte KIND_EFFECT_BLAST_FH=42,KIND_EFFECT_BLAST_XH=43,KIND_EFFECT_BLAST_LY=44,KIND_EFFECT_BLAST_TH=45,KIND_EFFECT_BLAST_CN=46;
	/*********************** button 图片种类 ************************************/
	public static final byte KIND_HUANGGUAN=52,KIND_JINYUMAO=51,KIND_XIAOBIZI=50;

	/**
	 * The sign gives the side: STATE_ZYKG_LEFT -1 and STATE_ZYKG_RIGHT 1 are negatives of each
	 * other around STATE_ZYKG_MIDDLE 0, which the signed Java byte can hold.
	 */
	public static final byte STATE_ZYKG_LEFT = -1, STATE_ZYKG_MIDDLE = 0, STATE_ZYKG_RIGHT = 1; 
}
