/*
 * Base class for a reusable projectile sprite that runs a per-frame state machine: it rises in the
 * magazine (CD), waits to be chosen, is fetched up (TACH), waits, flies, and then ends by hitting,
 * vanishing, cracking, blasting, wrapping, gluing or splitting. The set* methods switch optional
 * behaviours on once. init() resets the per-shot counters and must run before each reuse, and
 * shoot() or shootDirect() turn a slope and a speed into x/y steps and enter the fly state. Each
 * frame, logic() moves the bullet, tests it against run.birds, run.callBirds and run.nests, and
 * raises score words and achievements. This object owns its crack and fission child bullets and
 * drives them from its own logic() and draw(); subclasses supply only the four state-specific draw
 * hooks.
 */
package wifis.sprite.bullet;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;

import wifis.screen.SRun;
import wifis.sprite.MySprite;
import wifis.sprite.bird.Bird;
import wifis.util.GameParam;
import wifis.util.MyMath;
import wifis.util.MyMusic;
import wifis.util.PublicData;

public abstract class AllBullet extends MySprite {
	/**
	 * Owning game screen, read on every frame for targets, effect and dot pools, the combo
	 * counter, score words and child-bullet creation.
	 */
	public SRun run;
	/**
	 * Per-frame displacement in pixels, derived from step and slope by slopeToStep(); y grows
	 * downward on screen, so a positive y_step means falling, and gravity adds 1.5 to it each
	 * frame in move().
	 */
	private float x_step, y_step;
	/**
	 * Flight angle in radians, with y flipped for the screen: 0 moves right and π/2 moves straight
	 * up; change() folds it back into [0, 2π) after a reflection.
	 */
	private float slope;
	/**
	 * Rising speed in the magazine, set by init() as -850 / (25 · BULLET_CD[kind]); a CD of 2, for
	 * example, gives -17 pixels per frame.
	 */
	private float y_step_maga;
	/**
	 * Becomes 1 in reachPeak() once the y position is above 80, and becomes 2 in scoreHit() when a
	 * later falling hit lands on a target lower than y 350.
	 */
	private byte reachPeak; // 0未到顶，1到过顶，2到顶后下落击中
	private boolean isStraightUp;// 垂直击中的成就是否已触发,每次init后重置
	private boolean isDescended;// 下落击中的成就是否已触发,每次init后重置
	/**
	 * Taken from shoot(). The value 0 shows KIND_SCORE_KMH on a hit, -1 is passed for crack and
	 * fission children, and positive values drive the ZYKGLAST alternation check in scoreHit().
	 */
	private int firingOrder;
	/**
	 * A parent with crack or fission children reads 1 from each child, adds it to its own numHit
	 * and then sets the child to 2, so each child is counted once.
	 */
	private byte hitBird;// 0未击中，1已击中，2已计数
	/**
	 * Current attack power; init() copies initAp back into it, and move() raises it during flight
	 * when isAddAP is set.
	 */
	private int ap;
	private int initAp = 1;// 初始攻击力默认为1
	/**
	 * Effect kind searched for in run.effect by produceCollEffect(); kind 6 also copies this
	 * bullet's degree onto the effect.
	 */
	private int kindColleffect;
	private int numHit;// 击中的个数的计数器
	/**
	 * Bits 1, 2, 4 and 8 are OR-ed in by successXlfd(); all four together make 15.
	 */
	private byte success_xlfd;// 成就标记位，为15时达成
	/**
	 * Base collision box saved by initDefineCollisionRectangle(); init() restores it, and
	 * accretion grows the live box around it.
	 */
	private float collLeft, collTop, collRight, collBottom;
	/**
	 * Default reference pixel, restored by init() after secondPixel() or a blast may have changed
	 * it.
	 */
	private int initRefX, initRefY;
	/**
	 * Alternate reference pixel used by secondPixel() only when both values are 0 or more, so the
	 * default -1 keeps the normal anchor.
	 */
	private int secondRefX = -1, secondRefY = -1;
	private float step = 15;// 初始速度为15像素每帧
	private boolean isOpenShootSound = true;

	/**
	 * Sound effect ids for hitting a target and hitting the ground; a value of 0 or below silences
	 * that sound, and change() also plays soundKindWithBird on every reflection.
	 */
	private int soundKindWithBird = 12;
	private int soundKindWithGround = 12;

	private boolean isRotate; // 图片伴随斜率旋转
	private boolean isCanRotate = true;
	private float degree;// 图片旋转角度
	/**
	 * Frames during which no target test is made; waitHit() sets it to 3 and each fly frame counts
	 * it down.
	 */
	private int count_waitHit;// 等待击中
	private boolean isFire;// 是否带火属性
	private boolean isLittleGas; // 是否尾部为稀疏烟气

	private boolean isMoveRoll;// 是否飞行中旋转
	private int angleMoveRoll;// 旋转角度

	private boolean isLittleDot; // 尾部烟点是否缩小
	private boolean isSelf;
	/**
	 * For a self bullet, the frames left before it comes back; while this is positive, logic()
	 * skips everything except selfShow().
	 */
	private int count_fetch;

	/**
	 * Frames left in the vanish state; it is always set to 1, so the bullet hides on the next
	 * logic() frame.
	 */
	private int count_vanish;
	private boolean isPun; // 穿透子弹
	private int punMax;// 穿透能力
	private int punNum;// 穿透次数
	/**
	 * Frame stamp of the last overlap for each target id, with run.canHitNum() slots. A target
	 * whose stamp equals the previous frame is skipped, and every overlapping frame refreshes the
	 * stamp, so one continuous pass through a target deals damage once.
	 */
	private int[] puncture;// 穿透历史

	private boolean isRebound; // 反弹子弹
	private int reboundNum; // 反弹次数
	private int reboundMax;// 反弹能力
	private int count_rebound;
	/**
	 * Like puncture, but stamped with count_rebound, which advances every sub-step, so a target
	 * still overlapped from the previous sub-step is not hit again.
	 */
	private int[] reboundHit;// 反弹击中历史

	private boolean isTouchCrack; // 触摸后炸裂
	private int count_touchCrack;

	private int count_blast; // 爆炸计数
	private boolean isBlast; // 爆炸
	private int apBlast; // 爆炸攻击力
	private int kindBlast; // 爆炸种类
	/**
	 * Ids already hit by the current blast or hover. Birds use their index, call birds use -(index
	 * + 1), and nests use the bird count plus their index; only init() clears the list.
	 */
	private ArrayList<Integer> blastBird; // 已被爆炸影响的目标编号

	private  int count_down_crack;// 自动炸裂倒计时
	private boolean isCrack;// 炸裂
	private boolean isCrackRandom;// 炸裂方向是否添加随机因子
	private int crackNum; // 炸裂的碎片数量
	private int count_crack;// 炸裂的计数器
	private float crackStartScale; // 炸裂开始时碎片位置的缩放值
	private float crackEndScale; // 炸裂结束时碎片位置的缩放值
	private float crackSpeed; // 炸裂碎片初始速度
	private AllBullet[] crackBullet;// 炸裂碎片子弹
	private int timeCrack; // 子弹多少帧后自动炸裂
	private int kindBulletCrack; // 炸裂碎片子弹种类
	/**
	 * Two floats per fragment, an x and y offset from the reference pixel, which are scaled by
	 * crackStartScale and then by crackEndScale.
	 */
	private float[] crackPosi;// 炸裂碎片位置
	private int trailAimId;// 追踪的目标编号
	private MySprite trailAim; // 追踪目标
	private int trailArea = 250;// 追踪的范围
	private float trailAngleMax = 0.20943952f;// 追踪调整角度的初始值
	/**
	 * Reset to trailAngleMax on every init(); each tracking frame it shrinks to three quarters of
	 * its value, but never below π/90.
	 */
	private float trailAngle; // 追踪子弹调整角度
	/**
	 * A target can only be chosen if its bearing differs from slope by less than this many
	 * radians.
	 */
	private float trailSector = 0.62831855f;// 追踪子弹的范围扇形
	private boolean isTrail; // 绝对追踪子弹
	/**
	 * Children not yet released; init() resets it to 3, and both fissionConvolu() and puncture
	 * hits count it down.
	 */
	private byte numFissionConvolu = 3; // 分裂缠绕子弹个数
	private boolean isFissionConvolu;// 分裂缠绕子弹
	private int count_FissionConvolu; // 分裂旋转的计数器
	private float stepFissionConvolu; // 分裂后的发射速度
	private int kindBulletFissionConvolu;// 分裂缠绕子弹种类
	private AllBullet[] fissionConvoluBullet;// 分裂缠绕子弹
	private boolean isGravity = true; // 是否受重力影响
	private byte indexMax;// 旋转最大值
	private boolean isMoveRotate;
	private byte indexMoveRotate;// 子弹动态旋转参数
	private float incrementAccretion, maxAccretion;// 逐渐增大
	/**
	 * Draw scale while flying; init() resets it to initFlySc, and draw() applies it only when it
	 * is not exactly 1.
	 */
	private float flySc, initFlySc = 1.0f; // 飞行和初始飞行的比例
	private boolean isAddAP; // 在飞行时加攻击力
	private float addAP;
	private int count_hovering; // 悬停计时
	/**
	 * 0 while flying, 1 while held still for timeHovering frames, 2 during the step-wise rotation,
	 * and 3 when falling again, a state in which collWithSprite() deals no hover damage.
	 */
	private byte state_hovering; // 悬停状态
	private int timeHovering; // 悬停停留时间
	private int apHovering; // 悬停攻击力
	private  boolean isShiver;
	private int count_fall;// 悬停后下落计数
	private boolean isHovering;
	/**
	 * swayIndex cycles from 0 to maxSwayIndex - 1 while glue kind 3 has more than 50 frames left;
	 * subclasses read it through getSwayIndex().
	 */
	private int maxSwayIndex, swayIndex; // 最大摇摆序号，当前摇摆序号
	private byte indexStopRotate, indexStopMax;
	private boolean isStopRotate;
	private boolean isWrapUp; // 缠绕
	private Bird aimBird;
	/**
	 * Subtracted from the target's reference pixel on each glue frame; glue kind 3 sets y_glue to
	 * minus half the target's collision height, which puts the bullet that much lower on screen.
	 */
	private float x_glue, y_glue; // 附着位置偏移
	/**
	 * Total turn added by the convolution curve; once it passes +π or -π, drgeeIncre becomes 0 and
	 * the path stops bending.
	 */
	private float sumDrgeeConvolution;
	private int timeWrapUp;// 缠绕时间
	private float xScWrapUp, yScWrapUp;// 缠绕的缩放
	private float xScAdd, yScAdd;// 缩放增量
	private float x_add, y_add; // 移动增量
	private float numAdd; // 缠绕过渡剩余帧数
	private boolean isRepel; // 是否击退
	private boolean isHitSwoon; // 是否能直接引起眩晕
	/**
	 * Magazine slot that sets the starting x in init(): slots 0 to 2 use 445 - 64·slot, and slots
	 * from 3 up use 35 + 64·(slot - 3). For example, slot 1 gives 381 and slot 4 gives 99.
	 */
	private int magazine; // 所处弹仓位
	private boolean isFission;
	private boolean isAccretion; // 飞行时逐渐变大
	private int count_WrapUp;
	/**
	 * init() sets it to true. A glue kind 3 hit made while falling clears it, which stops the
	 * piChuaiZi calls and makes draw() flip the sprite vertically.
	 */
	private boolean isShit;
	private boolean isGlue;// 是否能附着对象子弹
	private byte kindGlue;// 附着对象子弹类型
	private int timeGlue; // 附着对象时间
	private int count_glue; // 附着倒计时
	private boolean isSway; // 是否能有摇摆

	/**
	 * Attack power and both draw scales come from GameParam tables indexed by kind, so kind must
	 * be a valid index into BULLET_AP and BULLET_SCALING.
	 */
	public AllBullet(SRun run, int kind) {
		this.run = run;
		setKind(kind);
		setAp(GameParam.BULLET_AP[kind]);
		setSc(GameParam.BULLET_SCALING[kind], GameParam.BULLET_SCALING[kind]);
	}

	/**
	 * Draw scale used only in the CD and CHOOSE states.
	 */
	private float scx = 0.8f, scy = 0.8f;

	protected void setSc(float scx, float scy) {
		this.scx = scx;
		this.scy = scy;
	}

	public void setSelf(boolean isSelf) {
		this.isSelf = isSelf;
	}

	public void setLittleDot(boolean isLittleDot) {
		this.isLittleDot = isLittleDot;
	}

	/**
	 * Allocates reboundHit with run.canHitNum() slots, indexed by the same target ids that
	 * collWithBirdRebound() passes in, so run must already know its target count.
	 */
	public void setRebound(boolean isRebound, int reboundMax) {
		this.isRebound = isRebound;
		this.reboundMax = reboundMax;
		reboundHit = new int[run.canHitNum()];
	}

	public void setKindColleffect(int kindColleffect) {
		this.kindColleffect = kindColleffect;
	}

	public void setAp(int ap) {
		initAp = ap;
		this.ap = initAp;
	}

	public void setSound(int withBird, int withGround) {
		soundKindWithBird = withBird;
		soundKindWithGround = withGround;
	}

	public void setRotate(boolean isRotate) {
		this.isRotate = isRotate;
	}

	public void setMoveRotate(boolean isMoveRotate, int indexMax) {
		this.isMoveRotate = isMoveRotate;
		this.indexMax = (byte) indexMax;
	}

	public void setMoveRoll(boolean isMoveRoll, int angleMoveRoll) {
		this.isMoveRoll = isMoveRoll;
		this.angleMoveRoll = angleMoveRoll;
	}

	/**
	 * Allocates one stamp slot per hittable target through run.canHitNum(); the stamps are filled
	 * with -1 on each init().
	 */
	public void setPuncture(boolean isPun, int punMax) {
		this.isPun = isPun;
		this.punMax = punMax;
		puncture = new int[run.canHitNum()];
	}

	public void setTrail(boolean isTrail, int trailArea, float trailSector,
			float trailAngleMax) {
		this.isTrail = isTrail;
		this.trailArea = trailArea;
		this.trailSector = trailSector;
		this.trailAngleMax = trailAngleMax;
	}

	public void setOpenShootSound(boolean isOpenShootSound) {
		this.isOpenShootSound = isOpenShootSound;
	}

	/**
	 * Also creates the blastBird list, which setHovering() creates as well; init() clears it
	 * whenever either feature has created it.
	 */
	public void setBlast(boolean isBlast, int apBlast, int kindBlast) {
		this.isBlast = isBlast;
		this.apBlast = apBlast;
		this.kindBlast = kindBlast;
		blastBird = new ArrayList<Integer>(20);
	}

	public void setSecondRef(int secondRefX, int secondRefY) {
		this.secondRefX = secondRefX;
		this.secondRefY = secondRefY;
	}

	public void setGlue(boolean isGlue, int timeGlue, int kindGlue) {
		this.isGlue = isGlue;
		this.timeGlue = timeGlue;
		this.kindGlue = (byte) kindGlue;
	}

	/**
	 * Builds crackNum children of kindBulletCrack through run.produceBulletForKind(). startCrack()
	 * and crack() read crackPosi[2i] and crackPosi[2i + 1] for each child, and a length other than
	 * 2·crackNum is only logged, not rejected.
	 */
	public void setCrack(boolean isCrack, int crackNum, int timeCrack,
			int kindBulletCrack, float[] crackPosi, float crackStartScale,
			float crackEndScale, float crackSpeed, boolean isCrackRandom,
			boolean isTouchCrack, boolean isCollCrack, boolean isCut,
			Rect[] crackAllCut) {
		this.isCrack = isCrack;
		this.crackNum = crackNum;
		this.timeCrack = timeCrack;
		this.kindBulletCrack = kindBulletCrack;

		this.crackPosi = crackPosi;
		if (crackPosi.length != crackNum * 2) {
			Log.e("game-AllBullet-setCrack", "posi-lenght is not enough");
		}

		crackBullet = new AllBullet[crackNum];
		for (int i = 0; i < crackNum; i++) {
			crackBullet[i] = run.produceBulletForKind(kindBulletCrack);
		}

		this.crackStartScale = crackStartScale;
		this.crackEndScale = crackEndScale;
		this.crackSpeed = crackSpeed;
		this.isCollCrack = isCollCrack;
		this.isTouchCrack = isTouchCrack;
		this.isCrackRandom = isCrackRandom;
		// With isCut, each child takes its own source rectangle from crackAllCut, which needs
		// crackNum entries. The rectangle is moved to the origin, so Rect(40, 0, 80, 30), for
		// example, becomes a 40×30 child with its reference pixel at (20, 15) and collision box
		// (0, 0, 40, 30).
		if (isCut) {
			this.isCut = isCut;
			this.crackAllCut = crackAllCut;

			RectF rf = new RectF();
			for (int i = 0; i < crackNum; i++) {
				rf.set(crackAllCut[i]);

				rf.offsetTo(0, 0);
				crackBullet[i].setPositionRectF(rf);
				crackBullet[i].setCrackCut(crackAllCut[i]);
				crackBullet[i].initDefineReferencePixel((int) rf.width() / 2,
						(int) rf.height() / 2);
				crackBullet[i].initDefineCollisionRectangle(rf.left, rf.top,
						rf.right, rf.bottom);
			}
		}
	}

	private boolean isCollCrack;

	public void setShiver(boolean isShiver) {
		this.isShiver = isShiver;
	}

	public void setGravity(boolean isGravity) {
		this.isGravity = isGravity;
	}

	public void setHovering(boolean isHovering, int timeHovering, int apHovering) {
		this.isHovering = isHovering;
		this.timeHovering = timeHovering;
		this.apHovering = apHovering;

		blastBird = new ArrayList<Integer>(20);
	}

	public void setAddAP(boolean isAddAP, float addAP) {
		this.isAddAP = isAddAP;
		this.addAP = addAP;
	}

	/**
	 * Turning this on also turns on puncture with punMax 3 and creates numFissionConvolu children,
	 * 3 at the default, of the given kind.
	 */
	public void setFissionConvolu(boolean isFissionConvolu,
			int kindBulletFissionConvolu) {
		this.isFissionConvolu = isFissionConvolu;
		if (isFissionConvolu) {

			setPuncture(true, 3);
			this.kindBulletFissionConvolu = kindBulletFissionConvolu;

			fissionConvoluBullet = new AllBullet[numFissionConvolu];
			for (int i = 0; i < numFissionConvolu; i++) {
				fissionConvoluBullet[i] = run
						.produceBulletForKind(kindBulletFissionConvolu);
			}
		}
	}

	public void setConvolution(boolean isConvolution) {
		this.isConvolution = isConvolution;
	}

	private boolean isConvolution; // 飞行中自动转向
	private float drgeeIncre, initDrgeeIncre;// 每帧转向的弧度

	public void setFission(boolean isFission2) {
		this.isFission = isFission2;
	}

	public void setRepel(boolean isRepel) {
		this.isRepel = isRepel;
	}

	public void setAccretion(boolean isAccretion, float incrementAccretion,
			float maxAccretion) {
		this.isAccretion = isAccretion;
		this.incrementAccretion = incrementAccretion;
		this.maxAccretion = maxAccretion;
	}

	/**
	 * Sets both the value that init() restores and the live value, so the scale applies at once
	 * and after every reset.
	 */
	public void setFlySc(float flySc) {
		this.initFlySc = flySc;
		this.flySc = flySc;
	}

	public void setHitSwoon(boolean isHitSwoon) {
		this.isHitSwoon = isHitSwoon;
	}

	public void setWrapUp(boolean isWrapUp, int timeWrapUp) {
		this.isWrapUp = isWrapUp;
		this.timeWrapUp = timeWrapUp;
	}

	public void setCanRotate(boolean isCanRotate) {
		this.isCanRotate = isCanRotate;
	}

	/**
	 * freMax is the cycle length of indexStopRotate, which stopRotate() advances only in the WAIT
	 * and TACH states.
	 */
	public void setStopRotate(boolean isStopRotate, int freMax) {
		this.isStopRotate = isStopRotate;
		indexStopMax = (byte) freMax;
	}

	public void setFire(boolean isFire) {
		this.isFire = isFire;
	}

	public void setLittleGas(boolean isLittleGas) {
		this.isLittleGas = isLittleGas;
	}

	public void setSway(boolean isSway, int maxIndex) {
		this.isSway = isSway;
		this.maxSwayIndex = maxIndex;
	}

	/**
	 * Must run before each reuse of the bullet. It clears hit and achievement flags, restores ap,
	 * scale, collision box and reference pixel, and rearms every enabled feature. A bullet that is
	 * not self is placed in its magazine slot at y 840 in the CD state, but isShiver or isFission
	 * then overrides the state to SHIVER, which logic() leaves idle.
	 */
	@Override
	public void init() {
		success_xlfd = 0;
		reachPeak = 0;
		isStraightUp = false;
		isDescended = false;
		numHit = 0;
		hitBird = 0;
		ap = initAp;
		flySc = initFlySc;
		defineCollisionRectangle(collLeft, collTop, collRight, collBottom);
		defineReferencePixel(initRefX, initRefY);
		setVisible(true);
		setCount_time(0);

		sumDrgeeConvolution = 0;
		if (!isSelf) {
			y_step_maga = -850f / (25f * GameParam.BULLET_CD[getKind()]);
			// Slot 0 starts at x 445 and each further slot up to 2 moves 64 px left; from slot 3
			// the row restarts at x 35 and moves right.
			int mx = 445 - magazine * 64;
			if (magazine > 2) {
				mx = 32 + 3 + (magazine - 3) * 64;
			}

			setRefPixelPosition(mx, 840);
			setState(PublicData.STATE_BULLET_CD);// 准备上升状态
		}

		// 初始角度永远是0
		degree = 0;
		count_vanish = 0;

		if (isMoveRotate) {
			indexMoveRotate = 0;
		}

		// Clears the per-target stamps and the puncture count so the new shot can pass through
		// targets again.
		if (isPun) {
			int i = 0, len = puncture.length;
			for (; i < len; i++) {
				puncture[i] = -1;
			}
			punNum = 0;
		}

		trailAngle = trailAngleMax;
		trailAimId = -1;

		// count_rebound restarts at 0 and the first sub-step raises it to 1, so a -1 stamp can
		// never equal count_rebound - 1.
		if (isRebound) {
			int i = 0, len = reboundHit.length;
			for (; i < len; i++) {
				reboundHit[i] = -1;
			}
			count_rebound = 0;
			reboundNum = reboundMax;
		}

		if (isBlast) {
			count_blast = 0;
		}

		if (blastBird != null) {
			blastBird.clear();
		}

		// Crack children are reset and held by waitHit() for 3 frames so that they make no target
		// test straight after they appear.
		if (isCrack) {
			if (isTouchCrack) {
				count_touchCrack = 0;
				canTouch = false;
			}

			if (crackBullet != null) {
				for (int i = 0; i < crackNum; i++) {
					crackBullet[i].init();
					crackBullet[i].waitHit();
				}
			}
		}

		if (isShiver || isFission) {
			setState(PublicData.STATE_BULLET_SHIVER);
		}

		if (isHovering) {
			count_hovering = 0;
			state_hovering = 0;
			count_fall = 0;
		}

		// Restores the three unreleased children and restarts the fission timeline that
		// fissionConvolu() steps through.
		if (isFissionConvolu) {
			numFissionConvolu = 3;
			count_FissionConvolu = 0;

			if (fissionConvoluBullet != null) {
				int i = 0, len = fissionConvoluBullet.length;
				for (; i < len; i++) {
					fissionConvoluBullet[i].init();
					fissionConvoluBullet[i].waitHit();
				}
			}
		}

		if (isWrapUp) {
			aimBird = null;
			count_WrapUp = 0;
		}
		count_waitHit = 0;
		isShit = true;
	}

	/**
	 * Saves the anchor so that init() can restore it after secondPixel() has swapped in the
	 * alternate one.
	 */
	public void initDefineReferencePixel(int refX, int refY) {
		initRefX = refX;
		initRefY = refY;
		defineReferencePixel(initRefX, initRefY);
	}

	/**
	 * A self bullet stays hidden from logic() for BULLET_CD_FETCH frames, after which selfShow()
	 * re-inits and fetches it; any other bullet is fetched at once.
	 */
	public void fetchOut() {
		if (isSelf) {
			count_fetch = GameParam.BULLET_CD_FETCH;
			setState(PublicData.STATE_BULLET_CD);
		} else {
			fetch();
		}
	}

	/**
	 * Places the bullet at (240, 690) in TACH; logic() then lifts it 20 px per frame until it
	 * reaches BULLET_HEIGHT, where it switches to WAIT.
	 */
	private void fetch() {
		setState(PublicData.STATE_BULLET_TACH);
		setRefPixelPosition(240, 690);
		count_fetch = 0;

		if (isAccretion) {
			secondPixel();
		}
	}

	/**
	 * Skips the magazine and fetch stages: the bullet is reset, put at the launch height and shot
	 * in the same call.
	 */
	public void shootDirect(float initSlope, float initStep, int firingOrder) {
		init();
		setRefPixelPosition(240, GameParam.BULLET_HEIGHT);
		setState(PublicData.STATE_BULLET_WAIT);
		if (isAccretion) {
			secondPixel();
		}
		shoot(initSlope, initStep, firingOrder);
	}

	/**
	 * Rebound and fission-convolu bullets always fly at 30 and wrap-up bullets at 10, whatever
	 * initStep is; other bullets use initStep.
	 */
	public void shoot(float initSlope, float initStep, int firingOrder) {
		if (isRebound) {
			step = 30;
		} else if (isWrapUp) {
			step = 10;
		} else {
			step = initStep;
		}
		slope = initSlope;
		if (isFissionConvolu) {
			step = 30;
		}

		// A convolution bullet aimed past π/2, that is toward the left, also spins by 50 degrees
		// per frame.
		if (isConvolution) {
			if (initSlope > Math.PI / 2) {
				setMoveRoll(true, 50);
			}
		}

		this.firingOrder = firingOrder;

		// Sprite rotation for draw(): slope π/2, straight up, gives 0 degrees, and slope 0, to the
		// right, gives 90 degrees.
		degree = (float) Math.toDegrees(Math.PI / 2 - initSlope);
		setState(PublicData.STATE_BULLET_FLY);
		setCount_time(0);
		// For example, step 15 at slope π/2 gives x_step 0 and y_step -15.
		slopeToStep();

		if (isFissionConvolu) {
			fissionConvoluInitStep = y_step;
		}

		// One step is taken at once, before the first logic() frame.
		int d = 1;
		move(x_step * d, y_step * d);
		if (isOpenShootSound) {
			MyMusic.startEffect(9);
		}
		// The crack timer starts at launch; with touch cracking, the static TOUCHCRACK flag is
		// raised and touchCrack() accepts one touch.
		if (isCrack) {
			count_down_crack = timeCrack;
			if (isTouchCrack) {
				canTouch = true;
				SRun.TOUCHCRACK = true;
			}
		}

		// The tracking target is taken from run.xx at every shot, so a bullet without isTrail can
		// still track whenever run.xx is set.
		if (run.xx != null) {
			trailAim = run.xx;
		} else {
			trailAim = null;
		}
	}

	/**
	 * Stores both the live and the initial per-frame turn; move() sets the live value to 0 once
	 * the curve has turned past ±π.
	 */
	public void setDrgeeIncre(float drgeeIncre) {
		this.initDrgeeIncre = drgeeIncre;
		this.drgeeIncre = drgeeIncre;
	}

	private float fissionConvoluInitStep;// 分裂子弹初始y速度

	/**
	 * Also clears count_fetch, so selfShow() does not bring a self bullet back.
	 */
	public void chuck() {
		count_fetch = 0;
		setVisible(false);
	}

	/**
	 * Runs one frame. A hidden bullet, or a self bullet still counting down count_fetch, only gets
	 * selfShow(). In flight, a non-rebound bullet tests targets and the ground at its current
	 * position before move(), so a hit ends the frame without moving. The crack countdown,
	 * fission, tracking, roll and rotation steps follow the movement.
	 */
	@Override
	public void logic() {
		if ((!isSelf || count_fetch <= 0) && isVisible()) {
			// Once isShow() is false, the bullet is hidden and counted as a miss, so nothing else
			// runs this frame.
			if (outScreen()) {
				return;
			}

			if (noDouble()) {
				return;
			}

			timeGrowth();

			switch (getState()) {
			// For example, starting at y 840 with y_step_maga -17, the bullet reaches 755 after 5
			// frames; it is then clamped there and enters CHOOSE.
			case PublicData.STATE_BULLET_CD:// 上升状态
				move(0, y_step_maga);
				if (getRefPixelY() <= 755) {
					setRefPixelPosition(getRefPixelX(), 755);
					setState(PublicData.STATE_BULLET_CHOOSE);
					run.cue.kindInit(1);
				}
				break;
			case PublicData.STATE_BULLET_TACH:
				move(0, -20);
				if (getRefPixelY() <= GameParam.BULLET_HEIGHT) {
					setRefPixelPosition(getRefPixelX(), GameParam.BULLET_HEIGHT);
					setState(PublicData.STATE_BULLET_WAIT);
					if (isSelf) {
						run.cue.kindInit(6);
					}
				}
				break;
			case PublicData.STATE_BULLET_FLY:// 正常飞行状态
				// Counts down the blocking window set by waitHit(); collWithBird() and
				// collWithBirdRebound() test nothing while it is positive.
				if (count_waitHit > 0) {
					count_waitHit--;
				}

				reachPeak();
				// A rebound bullet moves and tests collisions inside rebound(), one sub-step at a
				// time, instead of calling move().
				if (isRebound) { // 反弹是每一步都有碰撞判定的
					if (rebound()) {
						return;
					}
				} else {
					if (collWithBird()) {
						return;
					}

					if (collWithGround()) {
						return;
					}

					// Glue kind 3 bullets also test the dung sprites every flight frame.
					if (isGlue) {
						if (kindGlue == 3) {
							collWithDung();
						}
					}

					move();
				}

				crackDown();
				if (fissionConvolu()) {
					return;
				}

				trail();
				moveRoll();
				// In hover states 2 and 3, move() advances the rotation frames itself, so
				// moveRotate() is skipped here to avoid a double step.
				if (isHovering) {
					if (state_hovering >= 2) {
						break;
					}
				}
				moveRotate();
				break;
			// SHIVER bullets are not moved or tested here.
			case PublicData.STATE_BULLET_SHIVER:
				break;
			case PublicData.STATE_BULLET_HIT:// 爆炸状态
				if (isBlast) {
					if (blast()) {
						return;
					}
				}
				break;
			// count_vanish is 1 on entry, so the bullet hides on the first frame spent in this
			// state.
			case PublicData.STATE_BULLET_BEGIN_VANISH:// 定时后隐藏状态
				if (count_vanish > 0) {
					count_vanish--;
					if (count_vanish == 0) {
						hide();
						return;
					}
				}
				break;
			case PublicData.STATE_BULLET_CRACK:// 正在播放炸裂碎片的状态
				if (isCrack) {
					if (crack()) {
						return;
					}
				}
				break;
			case PublicData.STATE_BULLET_WRAP:// 缠绕状态
				wrapUp();
				break;
			case PublicData.STATE_BULLET_GLUE:// 附着状态
				glue();
				break;
			case PublicData.STATE_BULLET_OTHER:// 分裂缠绕状态
				if (fissionConvolu()) {
					return;
				}
				break;
			default:
				break;
			}
			// The stop-rotation animation only advances while the bullet waits or is being
			// fetched.
			if (getState() == PublicData.STATE_BULLET_WAIT || getState() == PublicData.STATE_BULLET_TACH) {
				stopRotate();
			}

		}

		// Runs even for hidden bullets, which is what lets a self bullet count down count_fetch
		// and reappear.
		selfShow();
	}

	/**
	 * Runs while count_glue is positive. Each frame it applies the effect for its glue kind to
	 * aimBird and moves the bullet to the target's reference pixel minus the glue offset. When the
	 * count runs out, kind 2 starts a blast through touchBlast() and every other kind hides.
	 */
	private void glue() {
		if (count_glue > 0) {
			count_glue--;

			if (aimBird != null) {
				if (kindGlue == 1) {
					aimBird.speedDown(0.3f);
				} else if (kindGlue == 4) {
					aimBird.Oil();
				} else if (kindGlue == 5) {
					run.xx(aimBird);
					// Kind 5 ends early when the target's hp is 0 or less while at least 25 frames
					// remain, unless the bullet is SHUAZI; zeroing count_glue finishes the glue
					// later in this same call.
					if (count_glue >= 25
							&& aimBird.getHp() <= 0
							&& getKind() != PublicData.KIND_BULLET_SHUAZI) {
						run.showWord(PublicData.KIND_SCORE_JQZD);
						count_glue = 0;
					}
				} else if (kindGlue == 3) { // 摇摆
					if (isShit) {
						aimBird.piChuaiZi();
					}
					// With maxSwayIndex 4, for example, swayIndex runs 0, 1, 2, 3, 0 and so on
					// while more than 50 frames remain, and stays at 0 for the last 50.
					if (count_glue > 50) {
						swayIndex++;
						if (swayIndex >= maxSwayIndex) {
							swayIndex = 0;
						}
					} else {
						swayIndex = 0;
					}
				}

				setRefPixelPosition(aimBird.getRefPixelX() - x_glue,
						aimBird.getRefPixelY() - y_glue);
				// When the target is no longer underFire or is an FH egg, kind 2 lets go and keeps
				// its countdown so it can drop, while every other kind ends the glue now.
				if (!aimBird.underFire()
						|| (aimBird.getKind() == PublicData.KIND_BIRD_FH && aimBird
								.getState() == PublicData.STATE_BIRD_FH_EGG)) {
					if (kindGlue != 2) {
						count_glue = 0;
					} else {
						aimBird = null;
					}
				}
			}
			// 目标消失后落地
			if (kindGlue == 2) {
				if (aimBird == null
						|| (aimBird != null && !aimBird.underFire())) {
					if (collWithGround()) {
						return;
					}
					move(0, 10);
				}
			}
			// count_glue is clamped to 0 here, since the early-exit branches above can leave it at
			// exactly 0.
			if (count_glue <= 0) {
				count_glue = 0;
				aimBird = null;
				if (kindGlue == 2) {
					touchBlast();
				} else {
					setVisible(false);
				}
			}
		}

	}

	/**
	 * Runs for count_WrapUp frames in two phases. For the first numAdd frames (5), the bullet
	 * slides onto the target and grows from scale 0.4. After that, bullet and bird move together
	 * by x_step and y_step. With timeWrapUp 100, damage lands when the count reaches 80, 60, 40,
	 * 20 and 0.
	 */
	private void wrapUp() {
		if (count_WrapUp > 0) {
			count_WrapUp--;
			if (numAdd > 0) {
				numAdd--;
				xScWrapUp += xScAdd;
				yScWrapUp += yScAdd;
				move(x_add, y_add);

				// On the last slide frame the bullet snaps to the target's exact reference pixel,
				// so rounding in x_add and y_add leaves no gap.
				if (numAdd == 0) {
					xScAdd = aimBird.getXScWrapUp();
					yScAdd = aimBird.getYScWrapUp();

					setRefPixelPosition(aimBird.getRefPixelX(),
							aimBird.getRefPixelY());
				}

			} else {
				move(x_step, y_step);

				if (aimBird != null) {
					aimBird.toWrapUp();
					aimBird.move(x_step, y_step);
					aimBird.airHit();
					// 每20帧造成一次伤害
					if (count_WrapUp % 20 == 0) {
						boolean b = false;
						// Whether the hit is lethal is checked before loseHp(), so the bird can be
						// let go straight after the damage that kills it.
						if (aimBird.getHp() <= ap) {
							b = true;
						}
						aimBird.loseHp(ap);
						aimBird.airHit();
						if (b) {
							aimBird = null;
						}
					}
				}

				// Once isShow() is false, the wrap ends with the YCSX word.
				if (!isShow()) {
					setVisible(false);
					aimBird = null;
					run.showWord(PublicData.KIND_SCORE_YCSX);
				}

			}
			// If the target is hidden or vanishing, the bullet disappears with it.
			if (aimBird != null) {
				if (!aimBird.isVisible() || aimBird.getState() == PublicData.STATE_BIRD_VANISH) {
					setVisible(false);
					aimBird = null;
				}
			}
			if (count_WrapUp == 0) {
				aimBird = null;
				setVisible(false);
			}
		}

	}

	/**
	 * Returns true only when all children are hidden and none is left to release; the parent then
	 * vanishes one frame later. Until then, each call runs every child's logic() and collects
	 * child hits. On its own counter, frame 3 stops the parent and keeps its speed, frames 9 to 26
	 * raise the spin to 150, and frame 29 releases the remaining children from the parent's
	 * position.
	 */
	private boolean fissionConvolu() {
		if (isFissionConvolu) {
			int i = 0, len = fissionConvoluBullet.length, num = 0;
			for (; i < len; i++) {
				fissionConvoluBullet[i].logic();
				if (fissionConvoluBullet[i].hitBird == 1) {
					numHit++;
					fissionConvoluBullet[i].hitBird = 2;
				}
				if (!fissionConvoluBullet[i].isVisible()) {
					num++;
				}
			}

			// numHit is raised past 3 right after the word, so the word cannot be shown again by
			// later calls.
			if (numHit == 3) {
				run.showWord(PublicData.KIND_SCORE_HXDL);
				numHit++;
			}

			if (num == fissionConvoluBullet.length && numFissionConvolu == 0) {
				count_vanish = 1;
				setState(PublicData.STATE_BULLET_BEGIN_VANISH);
				return true;
			}

			count_FissionConvolu++;
			// stepToSlope() turns the current steps into a signed speed; x 3 and y 4, for example,
			// give step -5, because a positive y_step means the bullet is falling.
			if (count_FissionConvolu == 3) {
				stepToSlope();
				stepFissionConvolu = step;
				x_step = 0;
				y_step = 0;

				setMoveRoll(true, 30);
			}

			if (count_FissionConvolu == 9) {
				angleMoveRoll = 60;
			}
			if (count_FissionConvolu == 14) {
				angleMoveRoll = 90;
			}

			if (count_FissionConvolu == 18) {
				angleMoveRoll = 120;
			}
			if (count_FissionConvolu == 26) {
				angleMoveRoll = 150;
			}

			// Releases from the highest index down. The third child flies along slope. The second
			// is turned one way by a fixed offset and turns back by π/30 per frame, and the first
			// is turned the other way and turns back by the opposite amount. The turn rate only
			// matters if the child has convolution on.
			if (count_FissionConvolu == 29) {
				produceCollEffect();
				i = 0;
				len = fissionConvoluBullet.length;
				for (; i < len; i++) {
					if (numFissionConvolu > 0) {
						fissionConvoluBullet[numFissionConvolu - 1].init();

						float d = 0, s = slope;

						if (numFissionConvolu == 1) {
							d = (float) (Math.PI / 30);
							s -= 0.87266463f;
						} else if (numFissionConvolu == 2) {
							d = (float) (-Math.PI / 30);
							s += 0.87266463f;
						}

						fissionConvoluBullet[numFissionConvolu - 1].shoot(s,
								stepFissionConvolu, -1);
						fissionConvoluBullet[numFissionConvolu - 1]
								.setRefPixelPosition(getRefPixelX(),
										getRefPixelY());

						fissionConvoluBullet[numFissionConvolu - 1]
								.setDrgeeIncre(d);

						numFissionConvolu--;
						if (numFissionConvolu == 0) {
							setState(PublicData.STATE_BULLET_OTHER);
							break;
						}
					}
				}
			}
		}
		return false;
	}

	// 炸裂
	private void crackDown() {
		// touchCrack() sets count_touchCrack to 1, so the crack starts on the next flight frame,
		// and the return skips the timer countdown for that frame.
		if (isCrack) {
			if (isTouchCrack) {
				if (count_touchCrack > 0) {
					count_touchCrack--;
					if (count_touchCrack == 0) {
						startCrack();
						return;
					}
				}
			}

			// count_down_crack is set to timeCrack in shoot(); a timeCrack of 0 leaves it at 0, so
			// no timed crack happens.
			if (count_down_crack > 0) {
				count_down_crack--;
				if (count_down_crack == 0) {
					startCrack();
				}
			}
		}
	}

	/**
	 * Clears canTouch as well, so a bullet that has vanished no longer reacts to touch.
	 */
	private void hide() {
		if (canTouch) {
			canTouch = false;
		}
		setVisible(false);
	}

	private boolean canTouch; // 是否可触摸引起炸裂

	/**
	 * Only the first touch while canTouch is true counts; later touches change nothing until the
	 * next shoot().
	 */
	public void touchCrack() {
		if (isCrack && isTouchCrack) {
			if (canTouch) {
				// 只响应一次触摸
				count_touchCrack = 1;
				canTouch = false;
			}
		}
	}

	/**
	 * Puts each child at its crackPosi offset times crackStartScale around the parent. For
	 * example, offset (10, -4) with scale 0.5 around (200, 300) gives (205, 298). crack() then
	 * runs the children from the next frame.
	 */
	private void startCrack() {
		setState(PublicData.STATE_BULLET_CRACK);
		count_crack = 0;

		float rpx = getRefPixelX();
		float rpy = getRefPixelY();
		for (int i = 0; i < crackBullet.length; i++) {
			crackBullet[i].init();
			crackBullet[i].setRefPixelPosition(crackPosi[i * 2]
					* crackStartScale + rpx, crackPosi[i * 2 + 1]
					* crackStartScale + rpy);
		}

		secondPixel();
	}

	/**
	 * Frames 1 and 2 push the fragments out from the start scale to the midpoint and then to the
	 * end scale. Frame 3 shoots each fragment away from the parent. From frame 4 on, the children
	 * are driven and their hits counted, and the parent hides once all of them are hidden.
	 */
	private boolean crack() {
		count_crack++;

		if (count_crack <= 2) {
			// 缩放处理
			float rpx = getRefPixelX();
			float rpy = getRefPixelY();
			// The midpoint between the two scales; start 0.5 and end 1.5, for example, give 1.0 on
			// frame 1.
			float t = crackStartScale + (crackEndScale - crackStartScale) / 2;
			if (count_crack == 2) {
				t = crackEndScale;
			}
			for (int i = 0; i < crackBullet.length; i++) {
				crackBullet[i].setRefPixelPosition(crackPosi[i * 2] * t + rpx,
						crackPosi[i * 2 + 1] * t + rpy);
			}
		}
		if (count_crack == 3) {
			float rpx = getRefPixelX();
			float rpy = getRefPixelY();

			for (int i = 0; i < crackBullet.length; i++) {
				float turn = 0;
				if (isCrackRandom) {
					// An optional random offset of GameParam.random(50) - 25 degrees, in radians,
					// is added to each fragment's outward angle.
					turn = (float) Math.toRadians(GameParam.random(50) - 25);
				}

				// Each fragment flies along the angle from the parent's reference pixel to its own
				// position, so the crackPosi layout sets the spread.
				float outward = MyMath.angle(rpx, rpy, crackBullet[i].getRefPixelX(),
						crackBullet[i].getRefPixelY());
				float angle = MyMath.angleAdjust(outward + turn);// 角度的调整

				crackBullet[i].shoot(angle, crackSpeed + GameParam.random(0, 3), -1);
			}
		}

		if (count_crack > 3) {
			int i = 0, len = crackBullet.length, num = 0;
			for (; i < len; i++) {
				crackBullet[i].logic();
				if (crackBullet[i].hitBird == 1) {
					numHit++;
					crackBullet[i].hitBird = 2;
				}
				if (!crackBullet[i].isVisible()) {
					num++;
				}
			}

			// Each kind shows its word at one exact hit count, and the extra increment keeps that
			// word from showing again.
			if (numHit >= 3) {
				if (getKind() == PublicData.KIND_BULLET_PUTAO) {
					if (numHit == 6) {
						run.showWord(PublicData.KIND_SCORE_TNSH);
						numHit++;
					}
				} else if (getKind() == PublicData.KIND_BULLET_CHENGZI) {
					if (numHit == 4) {
						run.showWord(PublicData.KIND_SCORE_HZWL);
						numHit++;
					}
				} else if (getKind() == PublicData.KIND_BULLET_ZHUANTOU) {
					if (numHit == 3) {
						run.showWord(PublicData.KIND_SCORE_YZSN);
						numHit++;
					}
				}
			}

			if (num == crackBullet.length) {
				hide();
				return true;
			}
		}
		return false;
	}

	/**
	 * touchBlast() starts count_blast at 6, so the blast runs seven frames, counting down to 0,
	 * and hides on the last one. Frame 6 starts the blast effect for the kind. Every frame, any
	 * target in the growing box loses apBlast, but only once while its id is in blastBird.
	 */
	private boolean blast() {
		if (count_blast >= 0) {
			if (count_blast == 6) {
				if (kindBlast == 0) {
					int len = run.effect.size();
					for (int i = 0; i < len; i++) {
						if (!run.effect.get(i).isVisible()
								&& run.effect.get(i).getKind() == PublicData.KIND_EFFECT_WATER) {
							run.effect.get(i).setRefPixelPosition(
									getRefPixelX(), getRefPixelY());
							run.effect.get(i).init();
							run.effect.get(i).setDegree(degree);
							break;
						}
					}
				} else if (kindBlast == 1) {
					int len = run.effect.size();
					for (int i = 0; i < len; i++) {
						if (!run.effect.get(i).isVisible()
								&& run.effect.get(i).getKind() == PublicData.KIND_EFFECT_DINGSHI) {
							run.effect.get(i).setRefPixelPosition(
									getRefPixelX(), getRefPixelY());
							run.effect.get(i).init();
							break;
						}
					}
					MyMusic.startEffect(26);
				}
			}
			// s shrinks as the count falls, so the box grows. Kind 0 goes from (60, 60, 120, 120)
			// at count 6 to (0, 0, 180, 180) at count 0, and kind 1 from (-10, 10, 50, 70) to
			// (-70, -50, 110, 130).
			int s = count_blast * 10;
			if (kindBlast == 0) {
				defineCollisionRectangle(0 + s, 0 + s, 180 - s, 180 - s);
			} else if (kindBlast == 1) {
				defineCollisionRectangle(s - 70, s - 50, 110 - s, 130 - s);
			}

			int i = 0, len = run.birds.length, callLen = 0, nestLen = 0;
			for (; i < len; i++) {
				if (collidesWith(run.birds[i])) {
					if (!isAffect(i)) {
						blastBird.add(i);
						boolean b = run.birds[i].loseHp(apBlast);
						// Kills made by a kind 1 blast while TIME_STOP is set add to SJKZZ; the
						// sixth such kill grants achievement 17, which is stored by
						// GameParam.write().
						if (b && kindBlast == 1 && run.TIME_STOP) {
							GameParam.SJKZZ++;
							if (GameParam.SJKZZ > 5 && GameParam.SUCCESS[17] <= 0) {
								run.reachSuccess(17);
								GameParam.write();
							}
						}

						baozha();
					}
				}
			}

			if (run.callBirds != null) {
				callLen = run.callBirds.size();
			}
			if (callLen > 0) {
				for (i = 0; i < callLen; i++) {
					if (collidesWith(run.callBirds.get(i))) {
						if (!isAffect(-(i + 1))) {
							blastBird.add(-(i + 1));
							boolean b = run.callBirds.get(i).loseHp(apBlast);
							if (b && kindBlast == 1 && run.TIME_STOP) {
								GameParam.SJKZZ++;
								if (GameParam.SJKZZ > 5
										&& GameParam.SUCCESS[17] <= 0) {
									run.reachSuccess(17);
									GameParam.write();
								}
							}

							baozha();
						}
					}
				}
			}

			if (run.nests != null) {
				nestLen = run.nests.length;
			}
			if (nestLen > 0) {
				for (i = 0; i < nestLen; i++) {
					if (collidesWith(run.nests[i])) {
						if (!isAffect(len + i)) {
							blastBird.add(len + i);
							run.nests[i].loseHp(apBlast);

							baozha();
						}
					}
				}
			}

			if (count_blast == 0) {
				hide();
				return true;
			}

			count_blast--;
		}
		return false;
	}

	/**
	 * Linear search of blastBird; n is an int, so each stored Integer is unboxed and compared by
	 * value.
	 */
	private boolean isAffect(int n) {
		int len = blastBird.size(), i = 0;
		for (; i < len; i++) {
			if (blastBird.get(i) == n) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Splits one frame's motion into step sub-steps of x_step/step and y_step/step each (30 at a
	 * time for rebound bullets) and tests targets, ground and poles after each one. Rebound
	 * bullets never call move(), so no gravity or accretion applies to them, and their path
	 * changes by reflection or by tracking in trail(). Returns true only when a target hit has
	 * used up the last rebound.
	 */
	private boolean rebound() {
		float f = step;
		for (int i = 0; i < f; i++) {
			count_rebound++;
			move(x_step / f, y_step / f);

			if (collWithBirdRebound()) {
				return true;
			}

			// A slope above π means the bullet is moving down; negating it and folding turns, for
			// example, 4.0 into 2π - 4.0 ≈ 2.28, which moves up and to the left.
			if (getRefPixelY() >= GameParam.GROUND_HEIGHT && slope > Math.PI) {
				slope = -slope;
				change();
			}

			// While rising, a pole hit mirrors the direction sideways. While falling, the deeper
			// overlap decides: a vertical overlap at least as large as the horizontal one is
			// treated as a side hit (π - slope), otherwise as a top hit (-slope).
			if (RectF.intersects(getCollrect(), GameParam.POLE_RIGHT)) {
				if (slope <= Math.PI) {
					slope = (float) (Math.PI - slope);
				} else {
					float w = getCollrect().right - GameParam.POLE_RIGHT.left;
					float h = getCollrect().bottom - GameParam.POLE_RIGHT.top;
					if (h >= w) {
						slope = (float) (Math.PI - slope);
					} else {
						slope = -slope;
					}
				}
				change();
			}

			if (RectF.intersects(getCollrect(), GameParam.POLE_LEFT)) {
				if (slope <= Math.PI) {
					slope = (float) (Math.PI - slope);
				} else {
					float w = GameParam.POLE_LEFT.right - getCollrect().left;
					float h = getCollrect().bottom - GameParam.POLE_LEFT.top;
					if (h >= w) {
						slope = (float) (Math.PI - slope);
					} else {
						slope = -slope;
					}
				}
				change();
			}
		}

		tailGas();
		return false;
	}

	/**
	 * 角度变换后，计算degree和x,y步长
	 */
	private void change() {
		// Folds the angle once into [0, 2π), which covers every result of the reflections above
		// (-slope and π - slope).
		if (slope >= 2 * Math.PI) {
			slope = (float) (slope - 2 * Math.PI);
		} else if (slope < 0) {
			slope = (float) (slope + 2 * Math.PI);
		}
		setDegree((float) Math.toDegrees(Math.PI / 2 - slope));
		slopeToStep();

		MyMusic.startEffect(soundKindWithBird);
	}

	/**
	 * Points the sprite along its real motion, including gravity, instead of along slope.
	 */
	private void rotate() {
		degree = (float) Math.toDegrees(Math.PI / 2
				- MyMath.angle(0, 0, x_step, y_step));
	}

	/**
	 * The minus sign flips y for the screen, so slopes between 0 and π give a negative y_step,
	 * which moves up.
	 */
	private void slopeToStep() {
		x_step = (float) (step * Math.cos(slope));
		y_step = (float) (-step * Math.sin(slope));
	}

	/**
	 * Speed from the step vector, made negative when y_step is positive, that is when the bullet
	 * is falling.
	 */
	private void stepToSlope() {
		step = (float) Math.sqrt(x_step * x_step + y_step
				* y_step);
		if (y_step > 0) { // 向下时步长是负数
			step = -step;
		}
	}

	/**
	 * Moves by the current steps first and then updates them for the next frame: gravity, growth
	 * of attack power and size, the hover phases, the convolution turn, tail smoke and rotation.
	 */
	private void move() {
		move(x_step, y_step);

		if (isGravity) { // 重力考虑
			// Gravity is left off for fission, convolution and tracking bullets, so their speed
			// stays as set.
			if (!isFissionConvolu && !isConvolution && !isCanTrail()) {
				y_step += 1.5f;
			}
			float fy = Math.abs(y_step);

			// Attack power grows only after the bullet has risen above ROPE_HEIGHT, or at any time
			// while it falls. ap is an int, so the sum is truncated: ap 10, addAP 0.1 and |y_step|
			// 12 give 11.
			if (isAddAP) {
				if ((y_step < 0 && getRefPixelY() <= GameParam.ROPE_HEIGHT)
						|| y_step >= 0) {
					ap += addAP * fy;
				}
			}

			if (isAccretion) {
				if ((y_step < 0 && getRefPixelY() <= GameParam.ROPE_HEIGHT)
						|| y_step >= 0) {
					if (flySc < maxAccretion) {
						flySc += incrementAccretion * fy;
						// 碰撞矩形随比例向四周扩大
						float dc = (flySc - initFlySc) / initFlySc / 2;
						float dw = collRight - collLeft;
						float dh = collBottom - collTop;
						float dx = dw * dc;
						float dy = dh * dc;
						defineCollisionRectangle(collLeft - dx, collTop - dy,
								collRight + dx, collBottom + dy);
						if (flySc > maxAccretion) {
							flySc = maxAccretion;
						}
					}
				}

			}
			if (isHovering) {
				// Hovering starts at the top of the arc, the first frame in which y_step is no
				// longer negative.
				if (state_hovering == 0) { // 开始下落时悬停
					if (y_step >= 0 && !isCanTrail()) {
						x_step = 0;
						y_step = 0;
						state_hovering = 1;
						count_hovering = timeHovering;

						// Upright pose for the hover: slope π/2 and degree 0.
						slope = 1.5707964f;
						degree = 0;

					}
				} else if (state_hovering == 1) { // 悬停状态
					if (count_hovering > 0) {
						count_hovering--;
						y_step = 0;
						if (count_hovering == 0) {
							state_hovering = 2;
							count_fall = 0;
						}
					}
				} else if (state_hovering == 2) {
					// During state 2 the bullet holds still while the rotation frame advances on
					// the listed frames, which come closer together early on. From frame 21, once
					// indexMoveRotate reaches 2, it falls again with a random tilt, and a tilt
					// between -7 and 7 is replaced with 14.
					count_fall++;

					y_step = 0;

					if (count_fall == 2 || count_fall == 4 || count_fall == 6
							|| count_fall == 8 || count_fall == 11
							|| count_fall == 14 || count_fall == 17
							|| count_fall == 21 || count_fall == 24
							|| count_fall == 27 || count_fall == 30) {
						moveRotate();
					}

					if (count_fall >= 21 && indexMoveRotate == 2) {
						state_hovering = 3;
						degree = GameParam.random(50) - 25;
						if (degree > -7 && degree < 7) {
							degree = 14;
						}
					}
				}
			}
		}

		// With drgeeIncre π/30, for example, the slope stops bending after about 30 frames, when
		// the total passes π.
		if (isConvolution) {
			slope += drgeeIncre;
			sumDrgeeConvolution += drgeeIncre;

			if (sumDrgeeConvolution > Math.PI
					|| sumDrgeeConvolution < -Math.PI) {
				drgeeIncre = 0;
			}
			slopeToStep();
		}

		// No smoke is emitted while the bullet hovers or rotates in place (hover states 1 and 2).
		if (!isHovering
				|| (isHovering && state_hovering != 1 && state_hovering != 2)) {
			tailGas();
		}

		if (isRotate) {
			rotate();
		}
	}

	/**
	 * Reuses the first hidden dot from run.dots and emits nothing when all of them are visible;
	 * isLittleGas emits only on frames with an even count.
	 */
	private void tailGas() {
		if (isLittleGas && getCount_time() % 2 != 0) {
			return;
		}
		int i = 0;
		for (; i < run.dots.length; i++) {
			if (!run.dots[i].isVisible()) {
				run.dots[i].init();
				run.dots[i].setRefPixelPosition(getRefPixelX(), getRefPixelY());

				if (isLittleDot) {
					run.dots[i].setScale((float) 0.5);
				}
				break;
			}
		}
	}

	/**
	 * 无目标时在追踪范围和扇形内寻找目标，有目标时向目标转向
	 */
	private void trail() {
		// A search frame only picks a target and returns, so turning starts on the next frame.
		// Once trailAimId is set, no new search is made for this shot.
		if (!isCanTrail()) {
			return;
		}

		// 悬停状态就不追踪了
		if (isHovering && state_hovering > 0) {
			return;
		}

		degree += trailAngle;
		int bLen = run.birds.length, cLen = 0, nLen = 0;
		if (run.callBirds != null) {
			cLen = run.callBirds.size();
		}
		if (run.nests != null) {
			nLen = run.nests.length;
		}

		// 如果无既定目标则搜索目标
		if (trailAimId < 0 && trailAim == null) {
			int i;
			// Distances are compared as squares to avoid sqrt; trailArea 250, for example, means
			// 62500.
			float length = trailArea * trailArea;
			float minLength = length;

			for (i = 0; i < bLen; i++) {
				minLength = trailSprite(run.birds[i], i, length, minLength);
			}

			if (cLen > 0) {
				for (i = 0; i < cLen; i++) {
					// Search ids are laid out as birds 0 to bLen - 1, then call birds, then nests,
					// which is how trailAimId is mapped back to a sprite below.
					minLength = trailSprite(run.callBirds.get(i), i + bLen, length,
							minLength);
				}
			}
			if (nLen > 0) {
				for (i = 0; i < nLen; i++) {
					minLength = trailSprite(run.nests[i], i + bLen + cLen, length,
							minLength);
				}
			}

			if (trailAimId >= 0) {
				if (trailAimId < bLen) {
					trailAim = run.birds[trailAimId];
				} else if (trailAimId < bLen + cLen) {
					trailAim = run.callBirds.get(trailAimId - bLen);
				} else {
					trailAim = run.nests[trailAimId - bLen - cLen];
				}
			}
			return;
		}
		// 直接追踪
		if (trailAim != null && trailAim.underFire()) {
			float f = MyMath.angle(getRefPixelX(), getRefPixelY(),
					trailAim.getRefPixelX(), trailAim.getRefPixelY());
			// Turns toward the target by at most trailAngle; a gap of 0.05 with trailAngle 0.1,
			// for example, turns by exactly 0.05.
			float d = MyMath.angleD(f, slope);
			if (d > 0) {
				slope += trailAngle > d ? d : trailAngle;
			} else {
				slope -= trailAngle > -d ? -d : trailAngle;
			}
			degree = (float) Math.toDegrees(Math.PI / 2 - slope);

			slopeToStep();

			// Speed rises by 1 per tracking frame until it passes 40, except for hovering bullets.
			if (!isHovering && step <= 40) {
				step += 1;
			}

			trailAngle = trailAngle * 3 / 4;
			if (trailAngle < Math.PI / 90) {
				trailAngle = (float) (Math.PI / 90);
			}
			return;
		}
	}

	/**
	 * 目标在追踪范围与扇形内时记录其编号
	 * 
	 * @param ms
	 * @param id
	 */
	private float trailSprite(MySprite ms, int id, float length, float minLength) {
		// Returns the smaller of minLength and this target's squared distance when the target is
		// underFire, inside the range and inside the sector; the chosen id is written to
		// trailAimId as a side effect.
		if (ms.underFire()) {
			float l = (float) (Math.pow(ms.getRefPixelX() - getRefPixelX(), 2) + Math
					.pow(ms.getRefPixelY() - getRefPixelY(), 2));
			if (l <= length) {
				float ma = MyMath.angle(getRefPixelX(), getRefPixelY(),
						ms.getRefPixelX(), ms.getRefPixelY());
				float mt = Math.abs(MyMath.angleD(ma, slope));
				if (mt < trailSector) {
					if (l < minLength) {
						trailAimId = id;
						stepToSlope();
						minLength = l;
					}
				}
			}
		}
		return minLength;
	}

	/**
	 * True for a bullet with isTrail, or when a tracking target is set, unless the bullet is a
	 * shiver bullet or glue kind 5.
	 */
	private boolean isCanTrail() {
		if (isTrail) // 能自动追踪
			return true;
		if (trailAim != null) {
			if (isShiver) {
				return false;
			}
			if (isGlue && kindGlue == 5) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	private void moveRoll() {
		if (isMoveRoll) {
			degree += angleMoveRoll;
		}
	}

	/**
	 * Cycles indexMoveRotate from 0 to indexMax - 1, which subclasses read through
	 * getIndexMoveRotate().
	 */
	private void moveRotate() {
		if (isMoveRotate) {
			indexMoveRotate++;
			if (indexMoveRotate >= indexMax) {
				indexMoveRotate = 0;
			}
		}
	}

	private void stopRotate() {
		if (isStopRotate) {
			indexStopRotate++;
			if (indexStopRotate >= indexStopMax) {
				indexStopRotate = 0;
			}
		}
	}

	// --------------------碰撞方法模块

	private void touchBlast() {
		// count_blast 6 gives blast() its seven frames, and numHit is reset so that baozha()
		// counts only this blast's targets.
		setState(PublicData.STATE_BULLET_HIT);
		count_blast = 6;
		secondPixel();

		numHit = 0; // 重置击中计数器
	}

	/**
	 * Swaps in the alternate anchor but puts the new anchor at the old on-screen point, so the
	 * bullet does not jump.
	 */
	private void secondPixel() {
		if (secondRefX >= 0 && secondRefY >= 0) {
			float xt = getRefPixelX();
			float yt = getRefPixelY();
			defineReferencePixel(secondRefX, secondRefY);
			setRefPixelPosition(xt, yt);
		}
	}

	public boolean isCanTouch() {
		return canTouch;
	}

	/**
	 * The word appears only when numHit reaches exactly 5, and only for XIGUA with kind 0 blasts
	 * or DINGSHIZHADAN with kind 1 blasts.
	 */
	private void baozha() {
		numHit++;

		if (numHit == 5) {
			if (kindBlast == 0 && getKind() == PublicData.KIND_BULLET_XIGUA) {
				run.showWord(PublicData.KIND_SCORE_XLHL);
			} else if (kindBlast == 1 && getKind() == PublicData.KIND_BULLET_DINGSHIZHADAN) {
				run.showWord(PublicData.KIND_SCORE_DBZ);
			}
		}
	}

	private boolean isCut;
	private Rect crackCut; // 碎片的图片矩形
	private Rect[] crackAllCut; // 所有碎片的图片矩形

	/**
	 * Checks the achievement and word conditions for one hit. Straight-up hits are a narrow band
	 * of slope around π/2, with the flag so the word shows at most once per shot. Hits on a rising
	 * bullet count from the top of the screen, and hits on a falling bullet count once per shot.
	 */
	private void scoreHit(MySprite ms) {
		if (isFire && getKind() == PublicData.KIND_BULLET_HUOBA
				&& ((Bird) ms).isFire() == true) {
			run.showWord(PublicData.KIND_SCORE_STL);
		}
		if (isAddAP && ap > 500) {
			run.showWord(PublicData.KIND_SCORE_NDDS);
		}
		if (slope >= 1.5533430342749532 && slope <= 1.5882496193148399
				&& !isStraightUp) {
			isStraightUp = true;
			run.showWord(PublicData.KIND_SCORE_BZZX);
		}

		if (firingOrder == 0) {
			run.showWord(PublicData.KIND_SCORE_KMH);
		}

		// ZYKGLAST stores (order + 1) · side and is compared with order · other side. A left hit
		// from order 1 stores 2·LEFT, so a right hit from order 2 matches and shows the word. Hits
		// with x between 200 and 280 reset it to MIDDLE.
		if (!isShiver && firingOrder > 0) {
			boolean alternated = false;
			if (ms.getRefPixelX() < 200) {
				if (GameParam.ZYKGLAST == firingOrder * PublicData.STATE_ZYKG_RIGHT) {
					alternated = true;
				}
				GameParam.ZYKGLAST = (firingOrder + 1) * PublicData.STATE_ZYKG_LEFT;
				run.zykg();
			} else if (ms.getRefPixelX() > 280) {
				if (GameParam.ZYKGLAST == firingOrder * PublicData.STATE_ZYKG_LEFT) {
					alternated = true;
				}
				GameParam.ZYKGLAST = (firingOrder + 1) * PublicData.STATE_ZYKG_RIGHT;
				run.zykg();
			} else {
				GameParam.ZYKGLAST = PublicData.STATE_ZYKG_MIDDLE;
			}

			if (alternated) {
				run.showWord(PublicData.KIND_SCORE_ZYKG);
			}
		}

		if (y_step <= 0) {// 上升态
			if (firingOrder > 0 && ms.getRefPixelY() < 100) {
				run.showWord(PublicData.KIND_SCORE_YJMZ);
				successXlfd(2);
			}
		} else { // 下坠状态
			if (!isShiver && !isDescended) {
				isDescended = true;
				run.showWord(PublicData.KIND_SCORE_KX);
				successXlfd(8);
			}

			if (reachPeak == 1 && ms.getRefPixelY() > 350) {
				reachPeak = 2;
				run.showWord(PublicData.KIND_SCORE_CSRH);
			}
		}
	}

	/**
	 * Each dung the bullet overlaps is hidden and shows the HTSS word.
	 */
	private void collWithDung() {
		int i = 0, len = run.dungs.length;
		for (; i < len; i++) {
			if (run.dungs[i].isVisible()) {
				if (collidesWith(run.dungs[i])) {
					run.showWord(PublicData.KIND_SCORE_HTSS);
					run.dungs[i].setVisible(false);
				}
			}
		}
	}

	/**
	 * @param ms
	 * @param msKind
	 * @param punctureIndex
	 * @return byte:0|未处理，1|子弹结束当前碰撞，2|悬停击中，3|击退击中
	 */
	private byte collWithSprite(MySprite ms, int msKind, int punctureIndex) {
		byte b = 0;
		if (ms.underFire()) {
			if (collidesWith(ms)) {
				// Hover bullets deal apHovering only on every fourth frame while overlapping, so a
				// long contact does damage in steps. A state 3 bullet returns 0 without damage.
				if (isHovering) {
					if (state_hovering < 3) {
						if (getCount_time() % 4 == 0) {
							if (hitBird == 0) {
								hitBird = 1;
								GameParam.NSY = 0;
							}
							ms.loseHp(apHovering);
							if (soundKindWithBird > 0) {
								MyMusic.startEffect(soundKindWithBird);
							}
							// A tracking bullet that hits while hovering stops where it is, and
							// keeps any hover time already running.
							if (isCanTrail()) {
								x_step = 0;
								y_step = 0;
								state_hovering = 1;
								if (count_hovering == 0) {
									count_hovering = timeHovering;
								}
							}

							// Counts each distinct target id touched during the hover into numHit
							// through blastBird; more than 7 shows QTFB.
							int i = 0, len = run.birds.length, callLen = 0, nLen = 0;
							for (; i < len; i++) {
								if (collidesWith(run.birds[i])) {
									if (!isAffect(i)) {
										blastBird.add(i);
										numHit++;
									}
								}
							}
							if (run.callBirds != null) {
								callLen = run.callBirds.size();
							}
							if (callLen > 0) {
								for (i = 0; i < callLen; i++) {
									if (collidesWith(run.callBirds.get(i))) {
										if (!isAffect(-(i + 1))) {
											blastBird.add(-(i + 1));
											numHit++;
										}
									}
								}
							}

							if (run.nests != null) {
								nLen = run.nests.length;
							}

							if (nLen > 0) {
								for (i = 0; i < nLen; i++) {
									if (collidesWith(run.nests[i])) {
										if (!isAffect(len + i)) {
											blastBird.add(len + i);
											numHit++;
										}
									}
								}
							}
							if (numHit > 7) {
								run.showWord(PublicData.KIND_SCORE_QTFB);
							}

							return 2;
						}
					}
				} else {
					// 穿透时上一帧已击中的目标不再判定
					if (!isPun || (isPun && puncture[punctureIndex] != getCount_time() - 1)) {
						// Oil glue (kind 4) and fire bullets vanish on contact with a Fenghuang
						// bird without dealing damage.
						if (isGlue && kindGlue == 4) {
							if (((Bird) ms).isFenghuang()) {
								setVisible(false);
								return 1;
							}
						}

						if (hitBird == 0) {
							if (!isShiver) {
								GameParam.NSY = 0;
							}
							hitBird = 1;
						}

						run.combo.batter();
						scoreHit(ms);
						if (isFire) {
							if (((Bird) ms).isFenghuang()) {
								setVisible(false);
								return 1;
							}
							((Bird) ms).onFire();
						}
						ms.loseHp(ap);
						if (soundKindWithBird > 0) {
							MyMusic.startEffect(soundKindWithBird);
						}

						// Wrapping never starts on a nest (msKind 2) or on a target that is
						// already dead or an FH egg. The slide spreads the distance over 5 frames;
						// an offset of (50, -20), for example, gives steps of (10, -4).
						if (msKind != 2 && isWrapUp) {
							aimBird = (Bird) ms;
							if (aimBird.getHp() > 0
									&& !(aimBird.isFenghuang() && aimBird
											.getState() == PublicData.STATE_BIRD_FH_EGG)) {
								xScWrapUp = 0.4f;
								yScWrapUp = 0.4f;
								numAdd = 5;
								secondPixel();

								xScAdd = (aimBird.getXScWrapUp() - xScWrapUp)
										/ numAdd;
								yScAdd = (aimBird.getYScWrapUp() - yScWrapUp)
										/ numAdd;
								x_add = aimBird.getRefPixelX()
										- getRefPixelX();
								x_add /= numAdd;
								y_add = aimBird.getRefPixelY()
										- getRefPixelY();
								y_add /= numAdd;
								count_WrapUp = timeWrapUp;
								aimBird.toWrapUp();
								setState(PublicData.STATE_BULLET_WRAP);

								return 1;
							} else {
								aimBird = null;
							}
						}

						produceCollEffect();

						// A glue hit takes over the bullet: it sticks to the target for timeGlue
						// frames, and glue() takes it from here.
						if (isGlue) {
							aimBird = (Bird) ms;
							count_glue = timeGlue;
							setState(PublicData.STATE_BULLET_GLUE);

							if (kindGlue == 3) {
								swayIndex = 0;
								y_glue = -aimBird.getCollrect().height() / 2;

								if (y_step > 0) {
									isShit = false;
								}
							}
							secondPixel();
							setRefPixelPosition(aimBird.getRefPixelX()
									- x_glue, aimBird.getRefPixelY() - y_glue);

							return 1;
						} else {
							// The value 3 from a CHUI repel reaches the caller only when the
							// bullet survives the hit as a puncture pass; every other ending
							// returns 1 first.
							if (msKind != 2) { // 鸟巢不能眩晕和击退
								if (isHitSwoon) {
									((Bird) ms).hitSwoon();
								}

								if (isRepel) {
									((Bird) ms).repel(x_step * 2, y_step * 2);
									if (getKind() == PublicData.KIND_BULLET_CHUI) {
										b = 3;
									}
								}
							}

							// Crack and blast bullets end their flight at the first target they
							// hit, before any puncture.
							if (isCrack && isCollCrack) {
								startCrack();
								return 1;
							}
							if (isBlast) {
								touchBlast();
								return 1;
							}
						}

						// 穿透和命中
						if (!isPun || (isPun && punNum >= punMax)) {
							count_vanish = 1;
							setState(PublicData.STATE_BULLET_BEGIN_VANISH);
							if (isFissionConvolu) {
								setState(PublicData.STATE_BULLET_OTHER);
							}
							return 1;
						} else if (isPun && punNum < punMax) {
							punNum++;
							if (punNum == 5 && getKind() == PublicData.KIND_BULLET_FEIBIAO) {
								run.showWord(PublicData.KIND_SCORE_CTHL);
								successXlfd(1);
							}
							puncture[punctureIndex] = getCount_time();
							if (isFissionConvolu) {
								numFissionConvolu--;

								if (numFissionConvolu == 0) {
									setState(PublicData.STATE_BULLET_OTHER);
									return 1;
								}
							}
						}
					}

					// Refreshed on every overlapping frame, so a target still under the bullet
					// keeps being skipped until the bullet has left it.
					if (isPun) {
						puncture[punctureIndex] = getCount_time();
					}
				}
			}
		}
		return b;
	}

	/**
	 * Tests birds, then call birds, then nests. A 1 or 3 from collWithSprite() ends the frame at
	 * once. Hover hits (2) keep scanning and add one effect per target, with a single combo count
	 * at the end. The puncture index passed for call birds and nests follows the birds.
	 */
	private boolean collWithBird() {
		if (count_waitHit <= 0) {
			byte numHoveringCollEffect = 1;
			int i = 0, len = run.birds.length, callLen = 0, nLen = 0;
			byte k;
			boolean last = false;

			if (run.callBirds != null) {
				callLen = run.callBirds.size();
			}
			if (run.nests != null) {
				nLen = run.nests.length;
			}

			for (; i < len; i++) {
				k = collWithSprite(run.birds[i], 0, i);
				if (k == 2) {
					numHoveringCollEffect--;
					produceCollEffect();
					last = true;
				} else if (k == 1) {
					return true;
				} else if (k == 3) {
					// A second CHUI repel hit on the same target id in a row shows the CBNX word;
					// otherwise the id is stored for next time.
					if (SRun.CBNX == i) {
						run.showWord(PublicData.KIND_SCORE_CBNX);
					} else {
						SRun.CBNX = i;
					}
					return true;
				}
			}

			if (callLen > 0) {
				for (i = 0; i < callLen; i++) {
					k = collWithSprite(run.callBirds.get(i), 1, i + len);
					if (k == 2) {
						numHoveringCollEffect--;
						produceCollEffect();
						last = true;
					} else if (k == 1) {
						return true;
					} else if (k == 3) {
						if (SRun.CBNX == -(i + 1)) {
							run.showWord(PublicData.KIND_SCORE_CBNX);
						} else {
							SRun.CBNX = -(i + 1);
						}
						return true;
					}
				}
			}

			if (nLen > 0) {
				for (i = 0; i < nLen; i++) {
					k = collWithSprite(run.nests[i], 2, i + len + callLen);
					if (k == 2) {
						numHoveringCollEffect--;
						produceCollEffect();
						last = true;
					} else if (k == 1) {
						return true;
					} else if (k == 3) {
						if (SRun.CBNX == len + i) {
							run.showWord(PublicData.KIND_SCORE_CBNX);
						} else {
							SRun.CBNX = len + i;
						}
						return true;
					}
				}
			}
			if (last) { // 悬停击中只计一次连击
				run.combo.batter();
			}
		}
		return false;

	}

	/**
	 * Returns 0 for no hit, 1 when the bullet reflects off the target, and 2 when the hit uses up
	 * the last rebound. The reflection is chosen from the quarter of the circle that slope lies in
	 * and from the overlap sizes. For example, slope 0.5 with overlap width 3 and height 8 becomes
	 * π - 0.5 ≈ 2.64.
	 */
	private byte collWithSpriteRebound(MySprite ms, int msKind,
			int reboundHitKind) {
		if (ms.underFire()) {
			if (collidesWith(ms)) {
				if (reboundHit[reboundHitKind] != count_rebound - 1) {// 上一步已击中的目标不再判定
					reboundHit[reboundHitKind] = count_rebound;

					scoreHit(ms);

					if (hitBird == 0) {
						hitBird = 1;
						if (!isShiver) {
							GameParam.NSY = 0;
						}
					}
					ms.loseHp(ap);

					run.combo.batter();
					if (msKind != 2) { // 鸟巢不能眩晕和击退
						if (isHitSwoon) {
							((Bird) ms).hitSwoon();
						}

						if (isRepel) {
							((Bird) ms).repel(2 * x_step, 2 * y_step);
						}
					}

					// Each target hit uses one rebound while any remain; the hit after the last
					// one makes the bullet vanish.
					if (reboundNum > 0) {
						reboundNum--;

						// 按碰撞重叠的宽高决定水平或垂直反弹
						if (slope == 0) {
							slope = (float) Math.PI;
						} else if (slope > 0 && slope < Math.PI / 2) {
							float w = getCollrect().right - ms.getCollrect().left;
							float h = ms.getCollrect().bottom - getCollrect().top;
							if (h >= w) {
								slope = (float) (Math.PI - slope);
							} else {
								slope = -slope;
							}
						} else if (slope == Math.PI / 2) {
							slope = (float) (Math.PI * 3 / 2);
						} else if (slope > Math.PI / 2 && slope < Math.PI) {
							float w = ms.getCollrect().right - getCollrect().left;
							float h = ms.getCollrect().bottom - getCollrect().top;
							if (h >= w) {
								slope = (float) (Math.PI - slope);
							} else {
								slope = -slope;
							}
						} else if (slope == Math.PI) {
							slope = (float) 0;
						} else if (slope > Math.PI && slope < Math.PI * 3 / 2) {

							float w = ms.getCollrect().right - getCollrect().left;
							float h = getCollrect().bottom - ms.getCollrect().top;
							if (h >= w) {
								slope = (float) (Math.PI - slope);
							} else {
								slope = -slope;
							}
						} else if (slope == Math.PI * 3 / 2) {
							slope = (float) (Math.PI / 2);
						} else if (slope > Math.PI * 3 / 2
								&& slope < 2 * Math.PI) {
							float w = getCollrect().right - ms.getCollrect().left;
							float h = ms.getCollrect().bottom - getCollrect().top;
							if (h >= w) {
								slope = (float) (Math.PI - slope);
							} else {
								slope = -slope;
							}
						}
						change();
						return 1;
					} else {
						if (getKind() == PublicData.KIND_BULLET_WANGQIU) {
							run.showWord(PublicData.KIND_SCORE_BBTT);
						}
						count_vanish = 1;
						setState(PublicData.STATE_BULLET_BEGIN_VANISH);

						return 2;
					}
				}

				// Reached while the same target is still overlapped from the previous sub-step; it
				// keeps the stamp current so that target is skipped until the bullet has left it.
				reboundHit[reboundHitKind] = count_rebound;
			}
		}
		return 0;
	}

	/**
	 * A reflection (1) returns false so rebound() goes on with the new slope, and only a spent
	 * bullet (2) returns true to end the frame.
	 */
	private boolean collWithBirdRebound() {
		if (count_waitHit <= 0) {
			int i = 0, len = run.birds.length, callLen = 0, nLen = 0;
			byte k = -1;

			if (run.callBirds != null) {
				callLen = run.callBirds.size();
			}
			if (run.nests != null) {
				nLen = run.nests.length;
			}

			for (; i < len; i++) {
				k = collWithSpriteRebound(run.birds[i], 0, i);
				if (k == 1) {
					return false;
				} else if (k == 2) {
					return true;
				}
			}

			if (callLen > 0) {
				for (i = 0; i < callLen; i++) {
					k = collWithSpriteRebound(run.callBirds.get(i), 0, i + len);
					if (k == 1) {
						return false;
					} else if (k == 2) {
						return true;
					}
				}
			}

			if (nLen > 0) {
				for (i = 0; i < nLen; i++) {
					k = collWithSpriteRebound(run.nests[i], 2, i + len + callLen);
					if (k == 1) {
						return false;
					} else if (k == 2) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Starts the first hidden effect of kindColleffect a little above the bullet, and a star
	 * effect too when the bullet can stun.
	 */
	private void produceCollEffect() {
		int j = 0;
		for (; j < run.effect.size(); j++) {
			if (!run.effect.get(j).isVisible()) {
				if (run.effect.get(j).getKind() == kindColleffect) {
					run.effect.get(j).setRefPixelPosition(getRefPixelX(),
							getRefPixelY() - 5);
					run.effect.get(j).init();

					if (kindColleffect == 6) {
						run.effect.get(j).setDegree(degree);
					}
					break;
				}
			}
		}

		if (isHitSwoon) {// 眩晕的特效
			for (j = 0; j < run.effect.size(); j++) {
				if (!run.effect.get(j).isVisible()
						&& run.effect.get(j).getKind() == PublicData.KIND_EFFECT_STAR) {
					run.effect.get(j).setRefPixelPosition(getRefPixelX(),
							getRefPixelY());
					run.effect.get(j).init();
					break;
				}
			}
		}
	}

	/**
	 * Below GROUND_HEIGHT, or touching either pole, the flight ends: collLastGround() sets the
	 * vanish state first, and a crack or blast then replaces that state. A glue bullet just hides.
	 */
	protected boolean collWithGround() {
		if (getRefPixelY() > GameParam.GROUND_HEIGHT) {
			if (!isShiver) {
				GameParam.NSY = 0;
				run.combo.zero();
			}
			GameParam.ZYKGLAST = PublicData.STATE_ZYKG_MIDDLE;
			produceCollEffect();
			collLastGround();

			if (isGlue) {
				setVisible(false);
				return true;
			}

			if (isCrack) {
				if (isCollCrack) {
					startCrack();
				}
			}

			if (isBlast) {
				touchBlast();
			}
			return true;
		}

		boolean br = false, bl = false;
		// 与左右柱子的碰撞
		if (RectF.intersects(getCollrect(), GameParam.POLE_RIGHT)) {
			br = true;
		}
		if (RectF.intersects(getCollrect(), GameParam.POLE_LEFT)) {
			bl = true;
		}
		if (br || bl) {
			if (!isShiver) {
				GameParam.NSY = 0;
				run.combo.zero();

				GameParam.ZYKGLAST = PublicData.STATE_ZYKG_MIDDLE;

				// 下落时从柱子顶部落下的判定
				if (getKind() != PublicData.KIND_BULLET_WANGQIU && y_step > 0) {
					float nx = getRefPixelX();
					float ny = getRefPixelY();
					float ratio = x_step / y_step;
					if (bl) {
						float cx = nx
								- (ny - GameParam.POLE_LEFT.top)
								* ratio;
						if (cx <= GameParam.POLE_LEFT.right
								&& cx >= GameParam.POLE_LEFT.left) {
							run.showWord(PublicData.KIND_SCORE_WMQX);
							successXlfd(4);
						}
					} else if (br) {
						float cx = nx
								- (ny - GameParam.POLE_RIGHT.top)
								* ratio;
						if (cx >= GameParam.POLE_RIGHT.left
								&& cx <= GameParam.POLE_RIGHT.right) {
							run.showWord(PublicData.KIND_SCORE_WMQX);
							successXlfd(4);
						}
					}
				}
			}

			collLastGround();
			produceCollEffect();

			if (isGlue) {
				setVisible(false);
				return true;
			}

			if (isCrack) {
				if (isCollCrack) {
					startCrack();
				}
			}
			if (isBlast) {
				touchBlast();
			}
			return true;
		}
		return false;
	}

	/**
	 * Plays the ground sound unless it is 0 or below, and schedules the bullet to hide on the next
	 * frame.
	 */
	private void collLastGround() {
		if (soundKindWithGround > 0) {
			MyMusic.startEffect(soundKindWithGround);
		}
		count_vanish = 1;
		setState(PublicData.STATE_BULLET_BEGIN_VANISH);
	}

	protected void reachPeak() {
		if (reachPeak == 0 && getRefPixelY() < 80) {
			reachPeak = 1;
		}
	}

	/**
	 * Every bullet that is no longer shown adds 1 to NSY, and any hit or miss that is not a shiver
	 * resets it to 0; reaching 30 grants achievement 13 once.
	 */
	private boolean outScreen() {
		if (!isShow()) {
			run.combo.zero();
			setVisible(false);
			GameParam.NSY++;
			if (GameParam.NSY >= 30 && GameParam.SUCCESS[13] <= 0) {
				run.reachSuccess(13);
				GameParam.write();
			}
			return true;
		}
		return false;
	}

	/**
	 * A self bullet being fetched hides itself if the rabbit's ready bullet is of another kind.
	 */
	private boolean noDouble() {
		if (isSelf) {
			if (getState() == PublicData.STATE_BULLET_TACH) {
				if (run.rabbit.bullet_ready != null) {
					if (run.rabbit.bullet_ready.getKind() != getKind()) {
						setVisible(false);
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * When the count reaches 0, the bullet is re-inited and fetched up again.
	 */
	private void selfShow() {
		if (isSelf && count_fetch > 0) {
			count_fetch--;
			if (count_fetch == 0) {
				init();
				fetch();
			}
		}
	}

	/**
	 * Keeps a new child bullet from testing targets during its first 3 flight frames.
	 */
	public void waitHit() {
		count_waitHit = 3;
	}

	/**
	 * Sets the live box and also keeps it as the base that init() restores and accretion grows
	 * from.
	 */
	public void initDefineCollisionRectangle(float left, float top,
			float right, float bottom) {
		defineCollisionRectangle(left, top, right, bottom);
		this.collLeft = left;
		this.collTop = top;
		this.collRight = right;
		this.collBottom = bottom;
	}

	public void setDegree(float degree) {
		this.degree = degree;
	}

	public byte getNumFissionConvolu() {
		return numFissionConvolu;
	}

	public boolean isRepel() {
		return isRepel;
	}

	public void setCrackCut(Rect crackCut) {
		this.crackCut = crackCut;
	}

	public Rect getCrackCut() {
		return crackCut;
	}

	public byte getIndexMoveRotate() {
		return indexMoveRotate;
	}

	public byte getIndexStopRotate() {
		return indexStopRotate;
	}

	/**
	 * Applies only to FEIBIAO: bit 1 is the fifth puncture, 2 a high hit while rising, 4 a landing
	 * on a pole top and 8 a hit while falling. All four in one shot make 15 and grant achievement
	 * 15 while it is not yet held.
	 */
	private void successXlfd(int i) {
		if (getKind() == PublicData.KIND_BULLET_FEIBIAO) {
			success_xlfd |= i;
			if (GameParam.SUCCESS[15] <= 0) {
				if (success_xlfd == 15) {
					run.reachSuccess(15);
					GameParam.write();
				}
			}
		}
	}

	public void setMagazine(int magazine) {
		this.magazine = magazine;
	}

	public int getSwayIndex() {
		return swayIndex;
	}

	/**
	 * Sets a matrix for the state, calls the matching hook, and then resets the matrix to null.
	 * Crack, fission and wrap children are drawn through this object, so they need no drawing of
	 * their own.
	 */
	@Override
	public void draw(Canvas canvas, Paint mPaint) {
		if (isVisible()) {
			if (getState() == PublicData.STATE_BULLET_CD || getState() == PublicData.STATE_BULLET_CHOOSE) {
				GameParam.matrix.setScale(scx, scy, getRefPixelX(), getRefPixelY());
				canvas.setMatrix(GameParam.matrix);
				drawBulletChoose(canvas, mPaint);
				canvas.setMatrix(null);
			} else if (getState() == PublicData.STATE_BULLET_WAIT || getState() == PublicData.STATE_BULLET_TACH) {
				// Rotation by degree comes first and flySc is applied after it, both around the
				// reference pixel.
				GameParam.matrix.setRotate(degree, getRefPixelX(), getRefPixelY());

				if (flySc != 1) {
					GameParam.matrix.postScale(flySc, flySc, getRefPixelX(),
							getRefPixelY());
				}

				canvas.setMatrix(GameParam.matrix);
				drawBulletWait(canvas, mPaint);
				canvas.setMatrix(null);
			} else if (getState() == PublicData.STATE_BULLET_FLY) {// 飞行状态
				// With isCanRotate off, no matrix is set, so drawBulletFly() draws with the
				// canvas's current matrix.
				if (isCanRotate) {
					GameParam.matrix.setRotate(degree, getRefPixelX(), getRefPixelY());

					if (flySc != 1) {
						GameParam.matrix.postScale(flySc, flySc, getRefPixelX(),
								getRefPixelY());
					}

					canvas.setMatrix(GameParam.matrix);
				}

				drawBulletFly(canvas, mPaint);

				canvas.setMatrix(null);

				if (isFissionConvolu) {
					int i = 0, len = fissionConvoluBullet.length;
					for (; i < len; i++) {
						fissionConvoluBullet[i].draw(canvas, mPaint);
					}
				}

			} else {
				if (getState() == PublicData.STATE_BULLET_CRACK && isCrack) {// 正在播放炸裂碎片的状态
					int i = 0, len = crackBullet.length;
					for (; i < len; i++) {
						crackBullet[i].draw(canvas, mPaint);
					}
				}

				if (isFissionConvolu) {
					int i = 0, len = fissionConvoluBullet.length;
					for (; i < len; i++) {
						fissionConvoluBullet[i].draw(canvas, mPaint);
					}
				}

				if (isWrapUp) {
					if (getState() == PublicData.STATE_BULLET_WRAP) { // 缠绕状态
						GameParam.matrix.setRotate(degree, getRefPixelX(), getRefPixelY());
						GameParam.matrix.postScale(xScWrapUp, yScWrapUp, getRefPixelX(),
								getRefPixelY());
						canvas.setMatrix(GameParam.matrix);
						drawOther(canvas, mPaint);
						canvas.setMatrix(null);
					}
				} else {
					boolean pi = false;
					if (isGlue) {
						if (kindGlue == 3) {
							// 上下翻转绘制
							if (!isShit) {
								pi = true;
							}
						}
					}

					// Upside-down drawing for glue kind 3 after a hit made while falling, by
					// scaling y by -1 around the reference pixel.
					if (pi) {
						GameParam.matrix.setScale(1, -1, getRefPixelX(), getRefPixelY());
						canvas.setMatrix(GameParam.matrix);
					}
					drawOther(canvas, mPaint);
					if (pi) {
						canvas.setMatrix(null);
					}
				}

				if (isGlue) {
					if (kindGlue == 2) {
						if (count_glue > 0) {
							mPaint.setTextSize(16);
							mPaint.setColor(Color.RED);
							float sw = mPaint.getStrokeWidth();
							mPaint.setStrokeWidth(2);
							// 显示引爆倒计时秒数
							canvas.drawText("" + ((count_glue / 25) + 1), getX()
									+ 22, getY() + 43, mPaint);
							mPaint.setStrokeWidth(sw);
						}
					}
				}
			}

			drawc(canvas, mPaint);
			drawRefPixel(canvas, mPaint);
		}
	}

	/**
	 * Drawn in the CD and CHOOSE states, scaled by scx and scy around the reference pixel.
	 */
	protected abstract void drawBulletChoose(Canvas canvas, Paint mPaint);

	/**
	 * Drawn in FLY, rotated and scaled only when isCanRotate is set.
	 */
	protected abstract void drawBulletFly(Canvas canvas, Paint mPaint);

	/**
	 * Drawn in WAIT and TACH, rotated by degree and scaled by flySc.
	 */
	protected abstract void drawBulletWait(Canvas canvas, Paint mPaint);

	/**
	 * Drawn in every other state: rotated and wrap-scaled in WRAP, flipped for glue kind 3, and
	 * otherwise with no matrix set.
	 */
	protected abstract void drawOther(Canvas canvas, Paint mPaint);
}
