/*
 * Holds the game's tuning tables and the player's progress as static fields that the whole program
 * shares, and moves that progress to and from one fixed-length byte record. read() pulls the
 * record from MyData. If the record is missing or not exactly DATA_LENGTH bytes, read() calls
 * resetWrite(), which restores the starting values and then calls write(), so a fresh record is
 * stored at once. write() and read() walk the same fields in the same order with a running offset,
 * so the two must always change together, or every later field shifts. Small helpers count cups,
 * achievements and high scores, add owned bullets and skills, and draw random numbers.
 */
package wifis.util;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

public class GameParam {
	public static boolean ISZOON = true;
	public static final int BULLET_HEIGHT = 600;
	public static final float RADISH_ADDHP_R = 74.0f;// 增长血量
	public static final float RADISH_ADDHP_Y = 44.4f;// 增长血量
	public static final float RADISH_ADDHP_G = 59.2f;// 增长血量
	public static final float RADISH_ADDHP_SHIT = -29.6f;// 增长血量
	public static final float MUSHROOM_ADDHP = 7.4f;// 增长血量
	public static final int POP_AP = 100;
	public static final int POP_TIME = 5;
	public static final int TIME_STOP = 5;
	public static int BIRD_KIND_NUM = 17;
	/**
	 * These per-kind tables are read elsewhere and write() never stores them, so editing their
	 * numbers changes play without touching the layout of saved records.
	 */
	public static int[] BULLET_CD = { 0, 30, 1, 40, 50, 60, 40, 35, 70, 32, 35, 1, 1, 70, 45, 25, 30, 20, 30, 1, 70,
			70, 1, 30, 40, 1, 2, 2, 1, 1, 1 };
	public static int[] BULLET_AP = { 100, 250, 1, 300, 300, 400, 100, 150, 0, 150, 700, 200, 150, 77, 300, 225, 50,
			50, 200, 300, 0, 500, 1, 1, 50, 1, 2, 2, 1, 1, 1 };
	public static int[] SKILL_CD = { 125, 3750, 150, 8000, 3000, 100, 100 };// 持续时间、CD
	public static int BULLET_CD_FETCH = 3;// 每回合拾取的CD时间
	public static int TOTAL_GOLD = 50;// 金萝卜
	/**
	 * TOTAL_GATE, TOTAL_REAWARD, TOTAL_GOODS, TOTAL_BULLET and TOTAL_SKILL set array sizes and
	 * also how many bytes write() and read() move for each block, so changing one moves the offset
	 * of every field stored after that block.
	 */
	public static int TOTAL_GATE = 50;// 关卡
	public static int TOTAL_REAWARD = 23;// 成就
	public static int TOTAL_BULLET = 30;// 子弹
	public static int TOTAL_SKILL = 20;// 技能
	public static int TOTAL_GOODS = 40;// 商品
	/**
	 * The layout that write() fills ends at offset 631 and leaves the remaining bytes zero. read()
	 * accepts a record only when its length equals this value exactly, so changing it makes every
	 * older record fail that check and be reset to starting values.
	 */
	public static int DATA_LENGTH = 700;// 数据长度
	public static byte MAGAZINE = 0;// 弹夹
	public static byte CLIPNUM = 2;// 弹夹数
	public static byte EVOLVE = 0;// 是否可以进化
	public static byte SPE_WJ = 0;// 是否可以装备金猫耳帽
	public static byte SPE_WQ = 0;// 是否可以装备武器
	public static byte SPE_SJ = 0;// 是否可以装备酋长帽
	public static int COIN = 0;// 金币
	public static int GRADE = 0;// 等级
	public static byte RADISH_KIND_NUM = 0;// 种类数
	/**
	 * CUP holds one cup byte per gate. getAcross() counts the entries above zero, and getGold()
	 * counts the entries equal to PublicData.KIND_CUP_GOLD.
	 */
	public static byte[] CUP = new byte[TOTAL_GATE];// 关卡奖杯
	public static byte[] SUCCESS = new byte[TOTAL_REAWARD];// 成就
	/**
	 * GOODS starts with its first nine entries set to 1. resetWrite() rebuilds the same pattern as
	 * a new array rather than clearing this one, while read() copies into whatever array GOODS
	 * holds at that moment.
	 */
	public static byte[] GOODS = new byte[] {//
	1, 1, 1, 1, 1, 1, 1, 1, 1,// 初始商品
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
	};
	/**
	 * addBullet() keeps each positive kind at most once and places a new kind in the first slot
	 * holding zero or less.
	 */
	public static byte[] BULLET_HAVE = new byte[TOTAL_BULLET];// 拥有的子弹种类，0表示空位
	public static int[] HIGHSCORE = new int[TOTAL_GATE];// 关卡最高分
	/**
	 * SKILL_HAVE[0] is a count n and indices 1 to n hold the kinds. addSkill() relies on this when
	 * it checks for duplicates and appends, and write() stores all TOTAL_SKILL bytes, count
	 * included.
	 */
	public static byte[] SKILL_HAVE = new byte[TOTAL_SKILL];// [0]为技能数量，其后为技能种类
	public static long[] SUCCESS_TIME = new long[TOTAL_REAWARD];// 成就完成时间
	public static long TOTAL_TIME_GAME = 0;// 游戏总体时间
	public static byte MAOMAOCHONG = 0;// 猫猫虫是否已经使用
	public static byte SAN = 0;// 三是否可以使用
	public static byte saveNose = 0;// 萝卜可拯救N次
	// 新增成就是否完成
	public static byte HUANGGUAN = 0;// 皇冠
	public static byte JINYUMAO = 0;// 金鱼帽
	public static byte SUCCESS_WDHJL = 0;// 无敌好礼零
	public static int FLEE_BIRD = 0;// 逃跑的鸟数量
	public static byte SUCCESS_YGDBNS = 0;// 一骨顶两奶
	public static byte SUCCESS_TZDH47 = 0;// 天字当号四十七
	public static byte SUCCESS_SGT = 0;// 三个铜
	public static byte SUCCESS_WY = 0;// 完月
	public static int SUCCESS_BFZB = 0;// 逼疯植保
	public static boolean BFZB;
	public static byte LAST_COMMON_LEVEL;
	public static byte[] RUN_CUE = new byte[7];
	public static int ENDLESS_LEVEL;
	public static int ENDLESS_HIGH_SCORE;// 无尽最高分
	public static long ENDLESS_HIGH_TIME;// 无尽最高时间
	/**
	 * openmusic and opensound are the saved switches, and resetWrite() sets both back to 1, not 0.
	 * ISOPENMUSIC and ISOPENNSOUND are not part of the record.
	 */
	public static byte openmusic = 1;
	public static byte opensound = 1;
	public static boolean ISOPENMUSIC;
	public static boolean ISOPENNSOUND;
	public static boolean POLLUTE = false;// 污染
	public static boolean CAROM_47 = false;// 测试反弹
	public static byte CAROM_100;
	public static int CAROM_MOST = 0;// 反弹最多次数
	public static int EATRADISH_SUM = 0;
	public static int[] SCORE = new int[] {//
	5, 5, 20, 10, 50, 5, 5, 20, 30, 30,// 第10关分数
			20, 20, 30, 40, 50, 40, 30, 40, 20, 30,// 第20关分数
			30, 50, 30, 50, 30, 40, 30, 30, 50, 5
	};
	public static int ENDLESS_HIGH_KILL;// 无尽最高小怪数据
	public static int ENDLESS_HIGH_EAT;// 无尽最高吃萝卜
	public static int SJKZZ;// 十点开始准的
	public static int NSY;
	public static int OMIT_RADISH;
	public static int ZYKGLAST;
	public static byte EAT;
	public static int KILLBIRD_SUM;// 累计杀死鸟的数量
	public static int[] VALUE = new int[] {//
	500, 500, 500, 4000, 4000, 3000, 4500, 6000, 7500, // 成就奖励金币
			3, 4, 6, 8, 5, 5, 2, 3, 4, 6, 8, 5// 无尽模式奖励
	};
	/**
	 * GOLD_USE is saved. SCORE_NOW, GOLD_NOW, KILLBIRD_NOW, EATRADISH_NOW and CUP_NOW are never
	 * written by write(), so read() does not restore them.
	 */
	public static int GOLD_USE = 0;
	public static int SCORE_NOW = 0;
	public static int GOLD_NOW = 0;
	public static int KILLBIRD_NOW = 0;
	public static int EATRADISH_NOW = 0;
	public static byte CUP_NOW = 0;
	public static float[] BULLET_SCALING = new float[] {//
	1, 743 / 1000f, 1, 41 / 50f, 0.699f, 0.725f, 0.683f, 0.883f,
			0.714f, 1, 77 / 100f,
			1, 1, 3 / 4f, 341 / 500f, 193 / 250f, 0.847f, 0.924f,
			371 / 500f, 1, 207 / 250f,
			162 / 200f, 1, 379 / 500f, 88 / 100f,
			// 大王椒的
			1, 1, 1, 1, 1 };
	public static int[] PLUMENMU = new int[] {//
	200, 300, 450, 250, 400, 500, 300, 500, 500,//
			300, 1200, 4000, 500, 2000, //
			8000, 1000, 1, 1000, 1000, 500
	};
	public static int[] BIRD_HP = new int[] {//
	200, 300, 450, 250, 400, 500, 300, 500, 500,//
			300, 1200, 4000, 500, 2000, //
			8000, 1000, 1, 1000, 1000, 500
	};
	public static int HP_FENGHUANG_EGG = 700;
	public static int AP_SWOON = 5;
	public static int GROUND_HEIGHT = 640;
	public static int LANDING_HEIGHT = 435;
	public static int ROPE_HEIGHT = 440;
	public static int RABBIT_HP = 148;
	public static byte BULLET_BASIC_KIND = 0;
	public static int[] SCORE_RADISH = new int[] {
	// 普通的分
			100, 100, 100 };
	/**
	 * Nothing in this class assigns the screen size or scale fields.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static float scaleW;
	public static float scaleH;
	// ---------常量---------
	public static final RectF POLE_RIGHT = new RectF(409, 385, 462, 647);
	public static final RectF POLE_LEFT = new RectF(18, 390, 68, 647);
	public static int[][] cloudIndex = {//
	{ 0,//
	1 },//
			{ 2 },//
			{ 3, 4 },//
			{ 4, 5 },//
			{ 6, 7 },//
			{ 8, 9 }//
	};//
	// ---------工具---------
	private static Random random = new Random();
	/**
	 * Shared Matrix and Paint instances: because they are static, state one caller sets on them
	 * stays in place for the next caller.
	 */
	public static Matrix matrix = new Matrix();
	public static Paint paint = new Paint();

	/**
	 * 获取记录总分数
	 */
	public static int getTotalScore() {
		// Adds the first TOTAL_GATE high scores, so with every gate unplayed the total is 0.
		int score = 0;
		if (HIGHSCORE != null) {
			for (int i = 0; i < TOTAL_GATE; i++) {
				score += HIGHSCORE[i];
			}
		}
		return score;
	}

	/**
	 * 获取通关数量
	 */
	public static int getAcross() {
		int score = 0;
		if (CUP != null) {
			for (int i = 0; i < TOTAL_GATE; i++) {
				if (CUP[i] > 0) {
					score++;
				}
			}
		}
		return score;
	}

	/**
	 * 获取金杯数量
	 */
	public static int getGold() {
		int score = 0;
		if (CUP != null) {
			for (int i = 0; i < TOTAL_GATE; i++) {
				if (CUP[i] == PublicData.KIND_CUP_GOLD) {
					score++;
				}
			}
		}
		return score;
	}

	/**
	 * 获取成就总数
	 */
	public static int getSuccess() {
		int score = 0;
		if (SUCCESS != null) {
			for (int i = 0; i < TOTAL_REAWARD; i++) {
				if (SUCCESS[i] > 0) {
					score++;
				}
			}
		}
		return score;
	}

	/**
	 * 取当前总体时间
	 */
	public static long totalTimeNow() {
		return TOTAL_TIME_GAME;
	}

	/**
	 * 增加子弹
	 * 
	 * @param kind
	 */
	public static void addBullet(byte kind) {
		// Scans every slot before writing, so a duplicate anywhere returns early. For example,
		// with {3, 0, 5, 0, ...}, addBullet(5) changes nothing and addBullet(7) stores 7 at index
		// 1, the first empty slot.
		int emptyIndex = -1;
		for (int i = 0; i < BULLET_HAVE.length; i++) {
			// The kind > 0 test keeps zero or negative kinds from matching as duplicates, so such
			// a kind is still written into the first empty slot.
			if (BULLET_HAVE[i] == kind && kind > 0) {
				return;
			} else if (BULLET_HAVE[i] <= 0 && emptyIndex == -1) {
				emptyIndex = i;
			}
		}
		BULLET_HAVE[emptyIndex] = kind;
	}

	/**
	 * 增加技能
	 * 
	 * @param kind
	 */
	public static void addSkill(byte kind) {
		// Only entries 1 to SKILL_HAVE[0] are checked. For example, {2, 4, 6, 0, ...} with
		// addSkill(9) becomes {3, 4, 6, 9, ...}, and addSkill(4) returns unchanged.
		for (int i = 0; i < SKILL_HAVE[0]; i++) {
			if (SKILL_HAVE[i + 1] == kind) {
				return;
			}
		}
		// The count is raised first, so the new kind lands at the index equal to the new count.
		SKILL_HAVE[0]++;
		SKILL_HAVE[SKILL_HAVE[0]] = kind;

	}

	/**
	 * 获取等级数
	 */
	public static int getLevel() {
		// Below grade 30 the level is derived: GRADE 17 gives 17 / 5 = 3 through integer division.
		// From 30 upward the stored ENDLESS_LEVEL is returned instead.
		return (GRADE < 30) ? GRADE / 5 : ENDLESS_LEVEL;
	}

	public static void write() {
		// A freshly allocated buffer starts all zero, so any bytes past the last field stay zero
		// in the stored record.
		byte[] writer = new byte[DATA_LENGTH];
		int flag = 0;
		// ---------------------------------------------------------------
		writer[flag] = MAGAZINE;
		flag++;
		writer[flag] = CLIPNUM;
		flag++;
		writer[flag] = EVOLVE;
		flag++;
		writer[flag] = SPE_WJ;
		flag++;
		writer[flag] = SPE_WQ;
		flag++;
		writer[flag] = SPE_SJ;
		flag++;
		writer[flag] = saveNose;
		flag++;
		// MyMath.int2byte fills four bytes starting at flag, hence the step of 4. COIN sits at
		// offset 7, after the seven one-byte flags, and the header ends with RADISH_KIND_NUM at
		// offset 23.
		MyMath.int2byte(COIN, writer, flag);
		flag += 4;
		MyMath.int2byte(CAROM_MOST, writer, flag);
		flag += 4;
		MyMath.int2byte(EATRADISH_SUM, writer, flag);
		flag += 4;
		MyMath.int2byte(KILLBIRD_SUM, writer, flag);
		flag += 4;
		writer[flag] = RADISH_KIND_NUM;
		flag++;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_GATE; i++) {
			writer[flag + i] = CUP[i];
		}
		flag += TOTAL_GATE;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_REAWARD; i++) {
			writer[flag + i] = SUCCESS[i];
		}
		flag += TOTAL_REAWARD;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_GOODS; i++) {
			writer[flag + i] = GOODS[i];
		}
		flag += TOTAL_GOODS;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_BULLET; i++) {
			writer[flag + i] = BULLET_HAVE[i];
		}
		flag += TOTAL_BULLET;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_SKILL; i++) {
			writer[flag + i] = SKILL_HAVE[i];
		}
		flag += TOTAL_SKILL;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_GATE; i++) {
			// Each high score takes four bytes at flag + i * 4. This block starts at offset 187,
			// so gate 3's score begins at 187 + 12 = 199.
			MyMath.int2byte(HIGHSCORE[i], writer, flag + i * 4);

		}
		flag += TOTAL_GATE * 4;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_REAWARD; i++) {
			// Each achievement time takes eight bytes. This block starts at offset 387 and runs 23
			// * 8 = 184 bytes, up to 571.
			MyMath.long2byte(SUCCESS_TIME[i], writer, flag + i * 8);

		}
		flag += TOTAL_REAWARD * 8;
		// ---------------------------------------------------------------
		MyMath.long2byte(TOTAL_TIME_GAME, writer, flag);
		flag += 8;
		// ---------------------------------------------------------------
		writer[flag] = MAOMAOCHONG;
		flag++;
		writer[flag] = SAN;
		flag++;
		// ---------------------------------------------------------------
		writer[flag] = HUANGGUAN;
		flag++;
		writer[flag] = JINYUMAO;
		flag++;
		writer[flag] = SUCCESS_WDHJL;
		flag++;
		// ---------------------------------------------------------------
		MyMath.int2byte(FLEE_BIRD, writer, flag);
		flag += 4;
		writer[flag] = SUCCESS_YGDBNS;
		flag++;
		writer[flag] = SUCCESS_TZDH47;
		flag++;
		writer[flag] = SUCCESS_SGT;
		flag++;
		writer[flag] = SUCCESS_WY;
		flag++;
		// ---------------------------------------------------------------
		MyMath.int2byte(SUCCESS_BFZB, writer, flag);
		flag += 4;
		// ---------------------------------------------------------------
		MyMath.int2byte(GOLD_USE, writer, flag);
		flag += 4;
		// ---------------------------------------------------------------
		writer[flag] = LAST_COMMON_LEVEL;
		flag++;
		// ---------------------------------------------------------------
		int len = RUN_CUE.length;
		for (int i = 0; i < len; i++) {
			writer[flag + i] = RUN_CUE[i];

		}
		flag += len;
		// ---------------------------------------------------------------
		writer[flag] = openmusic;
		flag++;
		writer[flag] = opensound;
		flag++;
		// ---------------------------------------------------------------
		MyMath.int2byte(ENDLESS_HIGH_SCORE, writer, flag);
		flag += 4;
		// ---------------------------------------------------------------
		MyMath.long2byte(ENDLESS_HIGH_TIME, writer, flag);
		flag += 8;
		// ---------------------------------------------------------------
		MyMath.int2byte(ENDLESS_HIGH_KILL, writer, flag);
		flag += 4;
		// ---------------------------------------------------------------
		MyMath.int2byte(ENDLESS_HIGH_EAT, writer, flag);
		flag += 4;
		// ---------------------------------------------------------------
		writer[flag] = CAROM_100;
		flag += 1;
		// ---------------------------------------------------------------
		MyData.writerStore(writer);
	}

	/**
	 * 数据重填
	 */
	public static void resetWrite() {
		int flag = 0;
		// ---------------------------------------------------------------
		MAGAZINE = 0;
		CLIPNUM = 2;
		EVOLVE = 0;
		SPE_WJ = 0;
		SPE_WQ = 0;
		SPE_SJ = 0;
		saveNose = 0;
		COIN = 0;
		CAROM_MOST = 0;
		EATRADISH_SUM = 0;
		KILLBIRD_SUM = 0;
		RADISH_KIND_NUM = 0;
		// flag steps through the same offsets write() uses, block by block, while the fields are
		// cleared.
		flag += 14 + 10;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_GATE; i++) {
			CUP[i] = 0;
		}
		flag += TOTAL_GATE;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_REAWARD; i++) {
			SUCCESS[i] = 0;
		}
		flag += TOTAL_REAWARD;
		// ---------------------------------------------------------------
		GOODS = new byte[] {//
		1, 1, 1, 1, 1, 1, 1, 1, 1,// 初始商品
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
		};
		flag += TOTAL_GOODS;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_BULLET; i++) {
			BULLET_HAVE[i] = 0;
		}
		flag += TOTAL_BULLET;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_SKILL; i++) {
			SKILL_HAVE[i] = 0;
		}
		flag += TOTAL_SKILL;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_GATE; i++) {
			HIGHSCORE[i] = 0;

		}
		flag += TOTAL_GATE * 4;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_REAWARD; i++) {
			SUCCESS_TIME[i] = 0;

		}
		flag += TOTAL_REAWARD * 8;
		// ---------------------------------------------------------------
		TOTAL_TIME_GAME = 0;
		flag += 8;
		// ---------------------------------------------------------------
		MAOMAOCHONG = 0;
		flag += 1;
		SAN = 0;
		flag += 1;
		// ---------------------------------------------------------------
		HUANGGUAN = 0;
		flag += 1;
		JINYUMAO = 0;
		flag += 1;
		SUCCESS_WDHJL = 0;
		flag += 1;
		// ---------------------------------------------------------------
		FLEE_BIRD = 0;
		flag += 4;
		SUCCESS_YGDBNS = 0;
		flag += 1;
		SUCCESS_TZDH47 = 0;
		flag += 1;
		SUCCESS_SGT = 0;
		flag += 1;
		SUCCESS_WY = 0;
		flag += 1;
		// ---------------------------------------------------------------
		SUCCESS_BFZB = 0;
		flag += 4;
		// ---------------------------------------------------------------
		GOLD_USE = 0;
		flag += 4;
		// ---------------------------------------------------------------
		LAST_COMMON_LEVEL = 0;
		flag++;
		// ---------------------------------------------------------------
		int len = RUN_CUE.length;
		for (int i = 0; i < len; i++) {
			RUN_CUE[i] = 0;

		}
		flag += len;
		// ---------------------------------------------------------------
		openmusic = 1;
		flag++;
		opensound = 1;
		flag++;
		// ---------------------------------------------------------------
		ENDLESS_HIGH_SCORE = 0;
		flag += 4;
		// ---------------------------------------------------------------
		ENDLESS_HIGH_TIME = 0;
		flag += 8;
		// ---------------------------------------------------------------
		ENDLESS_HIGH_KILL = 0;
		flag += 4;
		// ---------------------------------------------------------------
		ENDLESS_HIGH_EAT = 0;
		flag += 4;
		// ---------------------------------------------------------------
		CAROM_100 = 0;
		flag += 1;
		// ---------------------------------------------------------------
		write();
	}

	public static void read() {
		byte[] reader = MyData.readRecord();
		// A record of any other length cannot be matched to this layout, so the stored state is
		// reset and rewritten. The fields then keep their starting values, and nothing is parsed.
		if (reader == null || reader.length != DATA_LENGTH) {
			resetWrite();
			return;
		}
		int flag = 0;
		// ---------------------------------------------------------------
		MAGAZINE = reader[flag];
		flag++;
		CLIPNUM = reader[flag];
		flag++;
		EVOLVE = reader[flag];
		flag++;
		SPE_WJ = reader[flag];
		flag++;
		SPE_WQ = reader[flag];
		flag++;
		SPE_SJ = reader[flag];
		flag++;
		saveNose = reader[flag];
		flag++;
		COIN = MyMath.byte2int(reader, flag);
		flag += 4;
		CAROM_MOST = MyMath.byte2int(reader, flag);
		flag += 4;
		EATRADISH_SUM = MyMath.byte2int(reader, flag);
		flag += 4;
		KILLBIRD_SUM = MyMath.byte2int(reader, flag);
		flag += 4;
		RADISH_KIND_NUM = reader[flag];
		flag++;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_GATE; i++) {
			// Cup bytes are copied straight back, so getAcross() and getGold() count the loaded
			// values right after read().
			CUP[i] = reader[flag + i];
		}
		flag += TOTAL_GATE;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_REAWARD; i++) {
			SUCCESS[i] = reader[flag + i];
		}
		flag += TOTAL_REAWARD;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_GOODS; i++) {
			// GOODS is filled in place from offset 97, which overwrites the nine default 1 entries
			// with whatever was saved.
			GOODS[i] = reader[flag + i];
		}
		flag += TOTAL_GOODS;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_BULLET; i++) {
			BULLET_HAVE[i] = reader[flag + i];
		}
		flag += TOTAL_BULLET;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_SKILL; i++) {
			// SKILL_HAVE is copied whole, count byte included, so addSkill() continues from the
			// saved count.
			SKILL_HAVE[i] = reader[flag + i];
		}
		flag += TOTAL_SKILL;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_GATE; i++) {
			HIGHSCORE[i] = MyMath.byte2int(reader, flag + i * 4);

		}
		flag += TOTAL_GATE * 4;
		// ---------------------------------------------------------------
		for (int i = 0; i < TOTAL_REAWARD; i++) {
			SUCCESS_TIME[i] = MyMath.byte2long(reader, flag + i * 8);

		}
		flag += TOTAL_REAWARD * 8;
		// ---------------------------------------------------------------
		TOTAL_TIME_GAME = MyMath.byte2long(reader, flag);
		flag += 8;
		// ---------------------------------------------------------------
		MAOMAOCHONG = reader[flag];
		flag += 1;
		SAN = reader[flag];
		flag += 1;
		// ---------------------------------------------------------------
		HUANGGUAN = reader[flag];
		flag += 1;
		JINYUMAO = reader[flag];
		flag += 1;
		SUCCESS_WDHJL = reader[flag];
		flag += 1;
		// ---------------------------------------------------------------
		FLEE_BIRD = MyMath.byte2int(reader, flag);
		flag += 4;
		SUCCESS_YGDBNS = reader[flag];
		flag += 1;
		SUCCESS_TZDH47 = reader[flag];
		flag += 1;
		SUCCESS_SGT = reader[flag];
		flag += 1;
		SUCCESS_WY = reader[flag];
		flag += 1;
		// ---------------------------------------------------------------
		SUCCESS_BFZB = MyMath.byte2int(reader, flag);
		flag += 4;
		// ---------------------------------------------------------------
		GOLD_USE = MyMath.byte2int(reader, flag);
		flag += 4;
		// ---------------------------------------------------------------
		LAST_COMMON_LEVEL = reader[flag];
		flag++;
		// ---------------------------------------------------------------
		int len = RUN_CUE.length;
		for (int i = 0; i < len; i++) {
			RUN_CUE[i] = reader[flag + i];
		}
		flag += len;
		// ---------------------------------------------------------------
		openmusic = reader[flag];
		flag++;
		opensound = reader[flag];
		flag++;
		// ---------------------------------------------------------------
		ENDLESS_HIGH_SCORE = MyMath.byte2int(reader, flag);
		flag += 4;
		// ---------------------------------------------------------------
		ENDLESS_HIGH_TIME = MyMath.byte2long(reader, flag);
		flag += 8;
		// ---------------------------------------------------------------
		ENDLESS_HIGH_KILL = MyMath.byte2int(reader, flag);
		flag += 4;
		// ---------------------------------------------------------------
		ENDLESS_HIGH_EAT = MyMath.byte2int(reader, flag);
		flag += 4;
		// ---------------------------------------------------------------
		CAROM_100 = reader[flag];
		// Reading stops at offset 631, and the trailing bytes up to DATA_LENGTH are not examined.
		flag++;
		// ---------------------------------------------------------------

	}

	/**
	 * 产生从0到max的随机数
	 */
	public static int random(int max) {
		int result = 0;
		// The remainder of any int by max + 1 lies between -max and max, and the negation below
		// folds it into 0 to max. For example, with max 5, a draw of -13 gives -13 % 6 = -1, which
		// becomes 1.
		result = random.nextInt() % (max + 1);
		if (result < 0) {
			result *= -1;
		}
		return result;
	}

	/**
	 * 产生从min到max的随机数
	 */
	public static int random(int min, int max) {
		int result = 0;
		// Shifts a draw from 0 to max - min up by min, so both ends are included. For example,
		// random(3, 7) calls random(4), which returns 0 to 4, and the result is 3 to 7.
		result = min + random(max - min);
		return result;
	}
}
