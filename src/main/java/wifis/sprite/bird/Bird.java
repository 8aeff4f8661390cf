/*
 * Runs one bird on a sagging wire as a per-tick state machine, driven by logic() and rendered by
 * draw(). A bird flies in from above the screen, lands on the wire and hops to fixed dropping
 * spots. It drops dung and breaks wind there, and after its stand cycle it usually flees off
 * screen. Flags set through the setters add kind-specific behaviour: splitting, flashing, troops
 * that weaken together, haloes, spitting out birds, nest tossing, fire and the egg-and-rebirth
 * cycle. The bird shares the SRun screen's pools (birds, callBirds, nests, dungs, farts, effects)
 * and reuses whichever pooled instance is currently invisible. Call setBitmap, setLeg and
 * initDefineCollisionRectangle before any init variant or draw, because partInit and the drawing
 * read their rectangles, bitmaps and offsets.
 */
package wifis.sprite.bird;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import wifis.screen.SRun;
import wifis.sprite.MySprite;
import wifis.sprite.effect.Soot;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMath;
import wifis.util.MyMusic;
import wifis.util.PublicData;

/**
 * 鸟类。
 */
public abstract class Bird extends MySprite {
    /*鸟类的状态*/
    private static final int BIRD_STATE_FLY = 1;//飞行状态
    /**
     * Each state is a distinct int compared against getState(). The three egg-and-rebirth codes
     * declared at the end of the class must stay different from these.
     */
    private static final int BIRD_STATE_LANDING = 7;//降落状态
    private static final int BIRD_STATE_JUMP = 6;//跳跃
    private static final int BIRD_STATE_OUT = 8;//飞出状态
    private static final int BIRD_STATE_VANISH = 10;//消失状态
    private static final int BIRD_STATE_WEAK = 11;//虚弱状态
    private static final int BIRD_STATE_FLASH = 12;//闪现状态
    private static final int BIRD_STATE_SPLIT = 13;//分裂状态
    private static final int BIRD_STATE_WRAPUP = 25;//蕴势状态
    private static final int BIRD_STATE_STAND = 5;//站立状态

    private static final int BIRD_STATE_APPEAR = 9;//出现状态

    private static final int BIRD_STATE_SWOON = 22;//昏厥状态

    private static final int BIRD_STATE_FLY_SHIT = 23;//一边飞行便便

    private static final int BIRD_STATE_APPEAR_SELF = 24;//自身出现状态
    
    private static final int BIRD_STATE_ABOUT = 30;//结束动画时的状态
    
    /**
     * Base speed per tick. getStep scales a unit direction by it, so setStep only affects paths
     * computed afterwards.
     */
    private float step = 2;//基本步长
    /**
     * Both steps are replaced by getStep. y_step is also reused as a falling velocity in swoon()
     * and in the egg branch of fenghuang(), which reset it to 0 before accelerating.
     */
    private float x_step, y_step = 1;//x方向的路径对应的步长

    private int state_out;//逃跑阶段：0收腿，1伸腿，2飞走
    private int indexFly;//飞翔时的帧的序列

    /**
     * Stored with 25 subtracted in setLeg, so it is relative to the sprite origin and not to the
     * image.
     */
    private float leg_y_stand;//鸟站立的时候腿部的位置y分量
    
    /**
     * Moves between leg_y_fly (tucked) and leg_y_stand (stretched). Wherever it changes while
     * standing, the body is moved by the opposite amount so the feet stay on the wire.
     */
    private float y_leg;//腿的位移相对于鸟的位置

    private int count_stand;//鸟停在电线上站立的时间计时器

    /**
     * shitLogic adds 1 or 2 to it. stand() treats any value other than 0 or 1 as the signal to
     * flee.
     */
    private int state_stand;//站立状态 0代表第一次便便，1代表第二次便便，2代表逃跑
    /**
     * Set at the end of a dropping: standing on the left spot sends the next dropping right,
     * anywhere else sends it left.
     */
    private byte shitSecond;//第二次便便的方向 1为右 -1为左

    private float y_target, x_target;//鸟要跳到的电线上的目标位置

    //跳跃的阶段
    private int jump_state;

    // 开始要跳上电线的x与y的分量
    private float jump_xStep, jump_yStep;

    // 下落的时候竖直方向的加速度（每游戏每周期的加速度，不是物理加速
    // 度)
    private float jump_y_acc;

    /**
     * Keeps the launch speed. The arc ends once the vertical step has risen to its negation, so
     * the ascent and descent are symmetric.
     */
    private float y_step_temp;//保存jump_yStep

    // 鸟的图像资源
    private Bitmap bitmapBody, bitmapWing, bitmapWing_left, bitmapLeg_left, bitmapLeg_right;
    /**
     * Filled in setBitmap by slicing each bitmap into equal-width horizontal frames.
     */
    private Rect[] rectBody, rectWing;//身体和翅膀的帧矩形
    private int wingLength;//翅膀的帧数。

    private int count_jump;//进行跳跃的时候的计数器
    private int count_blink;//眨眼的计数器
    private int count_scare;//惊吓的计数器
    private int count_shit;//便便计数器
    private int count_SecKill;//秒杀计时器

    /**
     * -1 means no group. The troop loops only match members whose group is 0 or more.
     */
    private int group = -1;//鸟所在的组

    private int indexBody; //鸟的身体帧的下标

    public SRun run;

    /**
     * Both are looked up by kind - 1 in the constructor. split() overwrites maxHp on the children
     * before they are initialised.
     */
    private int maxHp, numPlume;// 最大血量和羽毛得分

    private int hp;//血
    private float x_hp, y_hp;//血槽的绘制坐标
    private int len_hp;//血槽的长度

    private int indexWing;//翅膀的帧的下标
    /**
     * 0,1,2,1 makes the wing swing back and forth. wing() steps indexFly through the array and
     * copies the frame into indexWing.
     */
    protected int[] framesWingFly = {0, 1, 2, 1};//飞行时翅膀图片的帧的数组
    protected int[] framesWingLanding = {0, 1};//降落时翅膀图片的帧数组
    protected int[] framesWingJump = {1, 2};

    /**
     * Replaced in setLeg by the leg bitmap's height. Foot position is always getY() + y_leg +
     * leg_height.
     */
    private float leg_height = 12;//腿的长度
    private int count_dianliu;//电流的计时器
    private int count_pichuaizi;//禁止便便的计时器

    private boolean isSplit;//是否为会分裂的鸟
    private float sx, ex, ey;//鸟飞行的起点x分量与终点
    private boolean isDoubleShit;//是否一次排出两份便便

    private int splitIndex;//分裂的动画计时器
    /**
     * Each split multiplies the scale by this. scareLogic only splits at scale 0.8 or more, so a
     * full-size bird gives 0.8 children that can split once more into 0.64 birds, which cannot.
     */
    private float splitSc = 0.8f;//分裂后鸟的缩放率
    private float splitX;//分裂的位置
    private float splitY;
    private float splitLeftX;//左半部的位置
    private float splitLeftY;
    private float splitRightX;//右半部的位置
    private float splitRightY;
    private float splitFreNum;//分裂动画的帧数
    private boolean isTroop;//群体，当一只鸟死亡时，整个组都进入虚弱

    private boolean isLessen;//是否缩小
    private float scale_lessen = 1;//缩小率
    
    private int groupDieNum;
    private int groupInNum;//一组鸟内编号 0 1 2
    private int kindColleffect;//死亡特效的种类
    private int lastWeakIndexWing;//虚弱结束后恢复的下标
    private int lastWeakIndexBody;
    private int state_shit;

    private int groupMaxNum = 3;//一组鸟的个数 ，默认为3
    private boolean isKongQue;//是否为孔雀
    /**
     * Saved copy of the normal collision box, restored by partInit and after rebirth because the
     * egg phase installs a smaller box.
     */
    private float collLeft;
    private float collTop;
    private float collRight;
    private float collBottom;

    private int count_groupWeak;//削弱计时器
    private int lastState;
    private boolean isTossNest;//是否会抛出鸟窝
    private boolean isPhantasm;//是否为虚灵
    private byte state_phantasm;//虚灵鸟的状态
    private boolean isAlong;//持续便便不逃跑

    private int ap_dianJi;
    private int count_toss;//抛鸟窝计时器
    private  boolean isHalo, isLaoYing;//是否为光环鸟、老鹰
    private int indexLightLaoYing;
    private int count_laoying_zhaohuan;
    private int halo_area;//光环范围
    
    private float x_halo, y_halo; //光环图像横纵坐标分量

    private boolean isSpitBird;//会吐鸟的鸟
    private Bird spitBird;//要吐的鸟
    private boolean isSpitBirdStop;//是否停止移动
    private int count_spitBird;//吐鸟计时器
    
    private int lastStateWrapUp;
    private int count_wrapUp;//蕴势鸟计时器
    private float xScWrapUp = 1, yScWrapUp = 1; //缩放率

    /**
     * Multiplies the flight and flee steps while count_halo is positive. A halo bird itself is
     * never boosted.
     */
    private float speedUp = 2.5f;//光环加速倍数
    private float speedDown;//减速倍数

    private int lightLength = 8;
    
    private boolean isFlash;//是否为闪鸟
    private int flashIndex_1, flashIndex_2;//闪现图片帧数据
    private float flashPosi_2_x, flashPosi_2_y;//闪现的位置
    private int count_flash;//闪现计时器
    private int flashX, flashY;//闪现图像露出的在鸟身体的位置
    private int flashFreNum;//闪现帧数

    private boolean isSquab;//是否为雏鸟
    private int count_appearSelf;//自身出现计时器
    private int count_fire;//点火计时器
    private int time_fire = 100;//点火持续总时间
    private int indexFire;//图片帧索引
    private int freNumFire = 6;//火焰帧数
    private int apFire = 100;//每次火焰攻击的伤害
    private int fhFireIndex;
    private int fhEggIndex;
    private int fhDieIndex;
    private int fhRebirthIndex;
    private int fhFireNum;
    private int fhEggNum;
    private int fhDieNum;
    private int fhRebirthNum;
    private int indexSwoon;
    private int numSwoon = 3;
    private int count_swoon;//昏厥计时器

    private float scale_largenAppear; //放大出现、

    private boolean isFenghuang;//是否为飞龙
  
    private int count_fenghuang;//飞龙计时器

    /**
     * The two dropping spots on the wire. firstToShit overwrites both with 240 for the
     * peacock-type bird, so that bird drops in the middle.
     */
    private float shit_position_left = 122;//左侧电线的位置
    private float shit_position_right = 356;//右侧电线的位置
    private float xTempPop, yTempPop;//暂时的速度方向
    /**
     * One slot per small particle: a lifetime counter and an image index. popPosition holds an x,y
     * offset pair per slot at 2i and 2i+1.
     */
    private int[] count_pop, popIndex;//小粒子的计时器
    private int popMaxNum = 4;
    private float[] popPosition;//小粒子的偏移量
    private int shitKind;//鸟便便的类型
    private boolean isFlyShit;//飞行便便的鸟
    private int count_flyShit;//飞行便便计时器

    private int count_speedDown;//减速计时器
    private int count_oil;
    private int count_vanish;//搞死时候的消失计时器

    private float drgeePhantasm;//虚灵的旋转角度
    private float rxPhan, ryPhan;
    
    private int count_halo;//被光环加速的时间

    private boolean isAirHit;//是否被上喷

    /**
     * Vertical shake applied during a dropping. Its 18 entries sum to +6, so over the shake y_leg
     * drops by 6 while the body moves down by the same 6.
     */
    private float[] chatter = {1, -1, 1, -1, 1, -1, 1, 1, 1, -1, 1, -1, 1, 1, 1, -1, 1, 1};//便便的上下幅度
    private int chatterIndex;//颤抖下标

    private int freNumKQ = 5;//孔雀尾巴帧数
    private int indexKQ;// 图片索引
    private int speedSumTime;//减速持续的总时间，达到一定值时显示话语

    /**
     * One reused rectangle. Every getPopCollRect call overwrites and returns this same instance.
     */
    private RectF popCollRect;//掉落粒子碰撞方框
    
    /** 构造函数 */
    public Bird(SRun run, int kind) {
        super();
        this.run = run;
        setKind(kind);
        // The death-effect kind is derived from the bird kind by a fixed offset. produceDieEffect
        // looks for a pooled blast with exactly this kind.
        this.setKindColleffect(kind + 29);
        // Kind must be 1 or more, because both tables are indexed with kind - 1.
        numPlume = GameParam.PLUMENMU[getKind() - 1];
        maxHp = GameParam.BIRD_HP[getKind() - 1];
        count_pop = new int[popMaxNum];
        popIndex = new int[popMaxNum];
        popPosition = new float[2 * popMaxNum];
        popCollRect = new RectF();
    }

    //求出速度分量和角度的分量
    private void getStep(float sX, float sY, float eX, float eY) {
        // Normalises the start-to-end vector and scales it by step. For example, (0,0) to (3,4)
        // gives s = 5, and with step 2 the steps are 1.2 and 1.6. The two points must differ,
        // otherwise s is 0 and the division yields NaN steps.
        float xl = eX - sX, yl = eY - sY;
        float s = (float) Math.sqrt(Math.pow(xl, 2) + Math.pow(yl, 2));
        x_step = xl / s * step;
        y_step = yl / s * step;
        //下面计算虚灵的图像的旋转角度
        if (this.isPhantasm) {
            // Only phantasm birds use this angle, which rotates their marker along the flight
            // direction. The rotation pivot (rxPhan, ryPhan) switches with the sign of the angle.
            this.drgeePhantasm = (float) Math.toDegrees(Math.PI / 2 - MyMath.angle(eX, eY, sX, sY));
            if (this.drgeePhantasm > 0) {
                this.rxPhan = 3;
                this.ryPhan = 6;
            } else {
                this.rxPhan = 37;
                this.ryPhan = 6;
            }
        }
    }

    //鸟类的初始化
    public void init() {
        // partInit runs first to restore hp, counters and the collision box. The path then starts
        // 30 px above the top edge at sx and aims at ex on the landing height.
        partInit();
        this.setState(BIRD_STATE_FLY);
        sx = GameParam.random(-20, 500);
        ex = GameParam.random(100, 370);
        if (this.getKind() == PublicData.KIND_BIRD_KQ) {
            ex = GameParam.random(160, 320);
        }
        ey = GameParam.LANDING_HEIGHT;
        // Troop members get fixed lanes by their index in the group, so the three birds of a group
        // arrive side by side.
        if (this.isTroop) {//群体战斗鸟的一组内的顺序
            if (this.groupInNum == 0) {
                sx = 240;
                ex = GameParam.random(10) + 235;
            } else if (this.groupInNum == 1) {
                sx = 340;
                ex = 300;
            } else if (this.groupInNum == 2) {
                sx = 140;
                ex = 180;
            }
        }
        // Fly-shit birds start between the two dropping spots and head for the far screen edge.
        // For example, sx = 300 gives ex = 0, so the bird crosses the left spot on its way.
        if (this.isFlyShit) {
            sx = GameParam.random((int) shit_position_left + 30, (int) shit_position_right - 30);
            if (sx > 240) {
                ex = 0;
            } else {
                ex = 480;
            }
        }

        // The path is computed from the same (sx, -30) start that the sprite is placed at.
        getStep(sx, -30, ex, ey);
        this.setRefPixelPosition(sx, -30);

        if (this.isTossNest) {//抛鸟窝的鸟
            // The bird tosses a nest once, 100 logic ticks after init (see toss()).
            this.count_toss = 100;
        }
        
        this.count_halo = 0;//光环计时器
        if (this.isSpitBird) {//吐鸟
            this.count_spitBird = 0;
            this.isSpitBirdStop = false;
            this.spitBird = null;
        }

        if (this.isTroop) {
            this.count_groupWeak = 0;
            this.groupDieNum = 0;
        }
        if (this.isPhantasm) {
            this.state_phantasm = 1;
        }
       
        if (this.isFenghuang) {
            this.fhFireIndex = 0;
        }

        if (this.isFlyShit) {
            this.count_flyShit = 0;
        }

        if (this.isKongQue) {
            this.indexKQ = -1;
        }


    }

    /** 分裂之后的初始化 */
    public void splitInit(float splitX, float splitY, float scale_lessen) {
        partInit();
        this.setState(BIRD_STATE_FLY);
        // Split halves fall straight down from where they spawned. Only halves spawned more than
        // 50 px above the landing height get a new random x target.
        float ex = splitX;
        if (splitY < GameParam.LANDING_HEIGHT - 50) {
            ex = GameParam.random(100, 370);
        }
        this.getStep(splitX, splitY, ex, GameParam.LANDING_HEIGHT);
        this.setRefPixelPosition(splitX, splitY);
        // Children are drawn scaled by the parent's scale times splitSc. The draw matrix pivots at
        // the feet.
        this.setLessen(true, scale_lessen);
    }

    //自身出现初始化
    public void appearSelfInit() {
        partInit();
        this.setState(BIRD_STATE_APPEAR_SELF);
        count_appearSelf = 0;
    }

    /**
     * 雏鸟的初始化
     * 
     * @param nestX
     * @param nestY
     */
    public void squabInit(float nestX, float nestY) {
        partInit();
        this.setRefPixelPosition(nestX, nestY);
        this.setState(BIRD_STATE_JUMP);
        // Keeps the hop target away from the screen edges. A nest beyond x = 400 hops left, one
        // before x = 80 hops right, and anything else hops up to 40 px either way.
        if (nestX > 400) {
            this.x_target = nestX - 40 + GameParam.random(30);
        } else if (nestX < 80) {
            this.x_target = nestX + 10 + GameParam.random(30);
        } else {
            this.x_target = nestX - 40 + GameParam.random(80);
        }
        this.y_target = getWireHeight(this.x_target);
        // The divisor 17 matches the arc. With a launch step of -8 and an acceleration of 1, the
        // jump makes 17 moves (vertical steps -8..8), so 17 * jump_xStep covers the whole
        // horizontal distance and the vertical moves sum to 0.
        this.jump_xStep = -(this.getLegX() - this.x_target) / 17;
        this.jump_yStep = -8;
        this.y_step_temp = this.jump_yStep;
        this.jump_y_acc = 1;
        this.jump_state = 0;
    }

    public void aboutInit() {
        partInit();
        this.setState(BIRD_STATE_ABOUT);
        // Starts at half size. about() grows the bird back toward 1 before letting it drift down.
        isLessen = true;
        scale_lessen = 0.5f;
    }
   

    //各种计数器的初始化
    private void partInit() {
        setHp(maxHp);// 出生时血全满
        // Uses the box saved by initDefineCollisionRectangle, which also undoes the smaller egg
        // box.
        defineCollisionRectangle(collLeft, collTop, collRight, collBottom);
        count_vanish = 0;//被搞死的消失计时器
        this.setVisible(true);
        indexWing = 0;
        indexBody = 0;
        indexFly = 0;
        // Needs setLeg to have run, since leg_y_fly is only set there.
        y_leg = leg_y_fly;
        // A random start staggers blinking between birds.
        count_blink = GameParam.random(10, 100);
        indexSwoon = 0;

        count_wrapUp = 0;
        
        count_speedDown = 0;
        count_oil = 0;
        count_fire = 0;
        speedSumTime = 0;

        count_dianliu = 0;

        count_pichuaizi = 0;

        //重置小粒子的状态
        count_SecKill = 0;
        // Clears all particle slots and any pending particle, so a reused bird starts clean.
        for (int i = 0; i < popMaxNum; i++) {
            count_pop[i] = 0;
            popIndex[i] = 0;
            popPosition[i * 2] = 0;
            popPosition[i * 2 + 1] = 0;
        }
        count_TempPop = 0;
     
    }

    /**
     * 负责绘制图像.
     */
    public void draw(Canvas canvas, Paint paint) {
        if (isVisible()) {
            // Scales about the foot point so a shrunken bird still stands on the wire. The matrix
            // is cleared again after the particles are drawn.
            if(isLessen){
                GameParam.matrix.setScale(scale_lessen,scale_lessen, getRefPixelX(), getY()+y_leg+leg_height);
                canvas.setMatrix(GameParam.matrix);
            }
            int stateTemp = getState();
            if (stateTemp == BIRD_STATE_FLASH) {
                drawFlash(canvas, paint);
            } else if (stateTemp == BIRD_STATE_SPLIT) {
                drawSplit(canvas, paint);
            } else if (stateTemp == BIRD_STATE_FHDIE) {
                canvas.drawBitmap(BitmapList.bird_fh_die[fhDieIndex], getX() - 18, getY() - 94, paint);
            } else if (stateTemp == BIRD_STATE_FHEGG) {
                canvas.drawBitmap(BitmapList.bird_fh_egg[fhEggIndex], getX() + 13, getY() + 18, paint);
            } else if (stateTemp == BIRD_STATE_FHREBIRTH) {
                canvas.drawBitmap(BitmapList.bird_fh_rebirth[fhRebirthIndex], getX() - 27, getY() - 164,
                        paint);
            } else if (count_dianliu > 0 && count_dianliu % 4 < 2) {
            	GameParam.matrix.setScale(xScWrapUp*1.1f,yScWrapUp*1.1f, getRefPixelX(), getRefPixelY());
                canvas.setMatrix(GameParam.matrix);
                canvas.drawBitmap(BitmapList.bird_dian, getRefPixelX() - 80, getRefPixelY() - 75, paint);
                canvas.setMatrix(null);
            } else {
                if(stateTemp == BIRD_STATE_APPEAR_SELF){
                	// Self-appearing birds grow from scale_largenAppear toward 1 around the
                	// reference pixel. The matrix is reset after the fire overlay.
                	GameParam.matrix.setScale(scale_largenAppear ,scale_largenAppear, getRefPixelX(), getRefPixelY());
                    canvas.setMatrix(GameParam.matrix);
                }
                
                if (isFenghuang) {
                    canvas.drawBitmap(BitmapList.bird_fh_fire[fhFireIndex], getX() + 3, getY() - 27, paint);
                }
                
                if (this.isKongQue) {
                    drawKongQue(canvas, paint);
                }

                if (this.isPhantasm) {
                    if (state_phantasm > 0) {//显示虚灵旋转图示
                        if (stateTemp == BIRD_STATE_FLY) {
                            GameParam.matrix.setRotate(drgeePhantasm, getX() + rxPhan, getY() + ryPhan);
                            canvas.setMatrix(GameParam.matrix);
                            canvas.drawBitmap(BitmapList.bird_yy_phantasm, getX() + 3, getY() - 50, paint);
                            canvas.setMatrix(null);
                        }
                    }
                }

                // This kind draws only the right-hand wing strip.
                if (isLaoYing) {
                    canvas.drawBitmap(bitmapWing, rectWing[indexWing], getPositionRectF_2(), paint);
                } else if (this.isTroop && stateTemp == BIRD_STATE_WEAK) {
                    canvas.drawBitmap(BitmapList.bird_dy_wing_2[indexWing + 4], getX() - 16, getY() + 14, paint);
                    canvas.drawBitmap(BitmapList.bird_dy_wing_2[indexWing], getX() + 50, getY() + 14, paint);
                } else {
                    canvas.drawBitmap(bitmapWing, rectWing[indexWing], getPositionRectF_2(), paint);
                    // The left wing plays the mirrored frame wingLength - 1 - indexWing, so both
                    // wings flap in step.
                    canvas.drawBitmap(bitmapWing_left, rectWing[wingLength - 1 - indexWing],
                            getPositionRectF_3(), paint);
                }
                drawLg(canvas, paint);
                canvas.drawBitmap(bitmapBody, rectBody[indexBody], getPositionRectF(), paint);
                // Frame 2 is the scare frame, which hides the tapeworm overlay.
                if (indexBody != 2) {//身体不是惊吓帧时才绘制绦虫
                    if (getKind() == PublicData.KIND_BIRD_DY) {//绘制绦虫
                        drawTenia(canvas, paint);
                    }
                }

                drawHalo(canvas, paint);//绘制光环
                // The end animation shows only the bird itself: no hp bar, no spit overlay and no
                // swoon stars.
                if (stateTemp != BIRD_STATE_ABOUT) {
                    if (isSpitBird) {
                        if (spitBird != null) {//绘制吐出的鸟
                            spitBird.drawAppear(canvas, paint);
                            canvas.drawBitmap(BitmapList.bird_th_mouth, getX() + 9, getY() + 28, paint);
                        }
                    }
                    if (stateTemp == BIRD_STATE_SWOON) {
                        canvas.drawBitmap(BitmapList.bird_swoon[indexSwoon], getX() + x_swoon, getY() + y_swoon,
                                paint);
                    }
                    drawHp(canvas, paint);
                }
                drawFire(canvas, paint);
                if(stateTemp == BIRD_STATE_APPEAR_SELF){
                    canvas.setMatrix(null);
                }
            }
            drawRefPixel(canvas, paint);
            drawPop(canvas, paint);
            // Undoes the shrink matrix before drawc, so that last call draws unscaled.
            if(isLessen){
                canvas.setMatrix(null);
            }
            drawc(canvas, paint);
        }
    }

    //自定出现的效果
    private void drawAppear(Canvas canvas, Paint paint) {
        int stateTemp = getState();
        if (stateTemp == BIRD_STATE_APPEAR) {
            GameParam.matrix.setScale(scale_largenAppear, scale_largenAppear, getRefPixelX(), getRefPixelY());
            canvas.setMatrix(GameParam.matrix);
            canvas.drawBitmap(bitmapWing, rectWing[indexWing], getPositionRectF_2(), paint);
            canvas.drawBitmap(bitmapWing_left, rectWing[wingLength - 1 - indexWing], getPositionRectF_3(),paint);
            drawLg(canvas, paint);
            canvas.drawBitmap(bitmapBody, rectBody[indexBody], getPositionRectF(), paint);
            canvas.setMatrix(null);
        }
    }

    //绘制分裂的图像
    private void drawSplit(Canvas canvas, Paint paint) {
        canvas.drawBitmap(BitmapList.bird_wy_split[splitIndex], this.getX() + splitX, this.getY() + splitY, paint);
    }

    //绘制血槽
    private void drawHp(Canvas canvas, Paint paint) {
        float rx = getRefPixelX() - 16;
        float ry = getY() - 8;
        canvas.drawBitmap(BitmapList.bird_hp[0], rx - 4, ry, paint);
        // Maps hp onto a 39-pixel bar. For example, hp 50 of 100 gives 19.5: the left caps draw,
        // then 14 middle pixels, and no right caps.
        float s = hp * 39f / maxHp;
        // A living bird with a tiny remainder still shows at least one pixel.
        if (s > 0 && s < 1) {
            s = 1;
        }
        if (s >= 1) {
            canvas.drawBitmap(BitmapList.bird_hp[1], rx - 3, ry, paint);
        }
        if (s >= 2) {
            canvas.drawBitmap(BitmapList.bird_hp[2], rx - 2, ry, paint);
        }
        if (s >= 3) {
            canvas.drawBitmap(BitmapList.bird_hp[3], rx - 1, ry, paint);
        }
        if (s >= 4) {
            // Fills the middle with 1-pixel slices. The three left caps account for the -5, and
            // the right caps appear only near full.
            int len = (int) s - 5;
            for (int i = 0; i < len; i++) {
                canvas.drawBitmap(BitmapList.bird_hp[4], rx + i, ry, paint);
            }
        }
        // The right caps fill one pixel each at 37, 38 and 39, which completes the rounded end.
        if (s >= 37) {
            canvas.drawBitmap(BitmapList.bird_hp[3], rx + 32 + 1, ry, paint);
        }
        if (s >= 38) {
            canvas.drawBitmap(BitmapList.bird_hp[2], rx + 32 + 2, ry, paint);
        }
        if (s >= 39) {
            canvas.drawBitmap(BitmapList.bird_hp[1], rx + 32 + 3, ry, paint);
        }
    }

    //绘制光环
    private void drawHalo(Canvas canvas, Paint paint) {
        if (isHalo) {
            // Halo birds pulse. Alpha falls from 255 by 25 per tick down to 5, then restarts every
            // 11 ticks.
            paint.setAlpha(255 - (getCount_time() % 11) * 25);
            canvas.drawBitmap(BitmapList.bird_halo_1, getX() + x_halo, getY() + y_halo, paint);
            paint.setAlpha(255);
        } else {
            // Birds boosted by a halo flash the secondary halo for 5 ticks out of every 10.
            if (this.count_halo > 0 && getCount_time() % 10 < 5) {
                canvas.drawBitmap(BitmapList.bird_halo_2, getX() + x_halo, getY() + y_halo, paint);
            }
        }
    }

    //绘制鸟的腿
    protected void drawLg(Canvas canvas, Paint paint) {
        if (isFlyShit) {//飞行便便的鸟在飞行便便状态下绘制旋转的腿
            if (!isFlyShit || getState() == BIRD_STATE_FLY_SHIT) {
                float d = 20;
                // In fly-shit state the legs are drawn straight until count 24, then spread 20
                // degrees each way about a fixed pivot.
                if (count_flyShit <= 24) {
                    d = 0;
                }
                GameParam.matrix.setRotate(d, getX() + 38, getY() + 55);
                canvas.setMatrix(GameParam.matrix);
                canvas.drawBitmap(bitmapLeg_left, getX() + x_leg_left, getY() + y_leg, paint);
                canvas.setMatrix(null);
                GameParam.matrix.setRotate(-d, getX() + 38, getY() + 55);
                canvas.setMatrix(GameParam.matrix);
                canvas.drawBitmap(bitmapLeg_right, getX() + x_leg_right, getY() + y_leg, paint);
                System.out.println();
                canvas.setMatrix(null);
            } else {//默认绘制状态
                canvas.drawBitmap(bitmapLeg_left, getX() + x_leg_left, getY() + y_leg, paint);
                canvas.drawBitmap(bitmapLeg_right, getX() + x_leg_right, getY() + y_leg, paint);
            }
        } else {
            canvas.drawBitmap(bitmapLeg_left, getX() + x_leg_left, getY() + y_leg, paint);
            canvas.drawBitmap(bitmapLeg_right, getX() + x_leg_right, getY() + y_leg, paint);
        }
    }

    //绘制绦虫类型鸟的腿上的绦虫
    protected void drawTenia(Canvas canvas, Paint paint) {
        // Picks one of three tapeworm images by position in the group, in reverse order of
        // groupInNum.
        if (this.groupInNum == 2) {
            canvas.drawBitmap(BitmapList.bird_dy_tenia[0], getX() + 4, getY() + 9, paint);
        } else if (this.groupInNum == 1) {
            canvas.drawBitmap(BitmapList.bird_dy_tenia[1], getX() + 4, getY() + 9, paint);
        } else if (this.groupInNum == 0) {
            canvas.drawBitmap(BitmapList.bird_dy_tenia[2], getX() + 4, getY() + 9, paint);
        }
    }

    //绘制闪现
    private void drawFlash(Canvas canvas, Paint paint) {
        // An index of -1 means that half of the flash animation is not shown.
        if (flashIndex_1 >= 0) {
            canvas.drawBitmap(BitmapList.bird_fn_flash[flashIndex_1], getX() + flashX, getY() + flashY, paint);
        }
        if (flashIndex_2 >= 0) {
            canvas.drawBitmap(BitmapList.bird_fn_flash[flashIndex_2], flashPosi_2_x + flashX, flashPosi_2_y
                    + flashY, paint);
        }
    }

    //绘制火焰图片	
    protected void drawFire(Canvas canvas, Paint paint) {
        if (count_fire > 0) {
            canvas.drawBitmap(BitmapList.effect_fire[indexFire], this.getRefPixelX() - 12, this.getRefPixelY()
                    - 17, paint);
        }
    }

    //绘制孔雀类鸟的尾巴
    private void drawKongQue(Canvas canvas, Paint paint) {
        // Tail frames 0 to 4 are drawable; -1 hides the tail.
        if (indexKQ >= 0 && indexKQ < 5) {
            canvas.drawBitmap(BitmapList.bird_kq_tail[indexKQ], getX() - 35, getY() - 24, paint);
        }
    }

    private void drawPop(Canvas canvas, Paint paint) {
        int stateTemp = getState();
        // Particles are skipped in the states that replace the whole bird with a single image.
        if (stateTemp != BIRD_STATE_FLASH && stateTemp != BIRD_STATE_SPLIT && stateTemp != BIRD_STATE_FHDIE
                && stateTemp != BIRD_STATE_FHEGG && stateTemp != BIRD_STATE_FHREBIRTH) {
            for (int i = 0; i < popMaxNum; i++) {
                if (count_pop[i] > 0) {
                    int ii = i << 1;
                    canvas.drawBitmap(BitmapList.pop[popIndex[i]], getRefPixelX() + popPosition[ii],
                            getRefPixelY() + popPosition[ii + 1], paint);
                }
            }
        }
    }

    /**
     * Stand-alone render that advances its own wing, blink and fire frames instead of relying on
     * logic(). It forces the full tail and the first tapeworm image.
     */
    public void drawBird(Canvas canvas, Paint paint) {
        wing();
        this.blinkLogic();
        if (this.isFenghuang) {
            fhFireIndex++;
            if (fhFireIndex >= fhFireNum) {
                fhFireIndex = 0;
            }
            canvas.drawBitmap(BitmapList.bird_fh_fire[fhFireIndex], getX() + 3, getY() - 27, paint);
        }

        if (this.isKongQue) {
            // Frame 4 is the fully opened tail, the top value shitLogic reaches.
            this.indexKQ = 4;
            this.drawKongQue(canvas, paint);
        }

        if (isLaoYing) {
            if (indexWing < 3) {
                canvas.drawBitmap(bitmapWing, rectWing[indexWing], getPositionRectF_2(), paint);
            }
        } else {
            canvas.drawBitmap(bitmapWing, rectWing[indexWing], getPositionRectF_2(), paint);
            canvas.drawBitmap(bitmapWing_left, rectWing[wingLength - 1 - indexWing], getPositionRectF_3(),
                    paint);
        }
        if (!isLaoYing) {
            drawLg(canvas, paint);
        }
        canvas.drawBitmap(bitmapBody, rectBody[indexBody], getPositionRectF(), paint);
        if (indexBody != 2) {
            if (this.getKind() == PublicData.KIND_BIRD_DY) {//绘制绦虫
                // Overwrites the group index so drawTenia picks image 0.
                groupInNum = 2;
                drawTenia(canvas, paint);
            }
        }
    }

    //逻辑且刷新鸟上面的小粒子
    private void pop() {
        //出现
        if (count_TempPop > 0) {
            // A hit queued by pop(x, y) waits one logic tick before a particle spawns.
            count_TempPop--;
            if (count_TempPop == 0) {
                for (int i = 0; i < popMaxNum; i++) {
                    // Only the first free slot is used. With all four busy the pending hit is
                    // dropped without spawning anything or costing hp.
                    if (count_pop[i] <= 0) {
                        count_pop[i] = 10;
                        popIndex[i] = GameParam.random(2);//代表具体的那个小粒子
                        int ii = i << 1;
                        popPosition[ii] = xTempPop;
                        popPosition[ii + 1] = yTempPop;
                        // Every spawned particle costs POP_AP hp through loseHp, so it also scares
                        // the bird and can kill it.
                        loseHp(GameParam.POP_AP);
                        // Starts the first idle soot effect at the particle's position and narrows
                        // its spread to 8.
                        for (int j = 0; j < run.effect.size(); j++) {
                            if (run.effect.get(j).isVisible() != true
                                    && run.effect.get(j).getKind() == PublicData.KIND_EFFECT_SOOT) {
                                run.effect.get(j).setRefPixelPosition(getRefPixelX() + xTempPop,
                                        getRefPixelY() + yTempPop);
                                run.effect.get(j).init();
                                ((Soot)run.effect.get(j)).setPartLength(8);//限制两边小粒子的出现范围
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        //消失
        for (int i = 0; i < popMaxNum; i++) {
            // Each particle lives 10 logic ticks.
            if (count_pop[i] > 0) {
                count_pop[i]--;
            }
        }
    }

    private int count_TempPop;

    /**
     * Queues a particle at the hit point. Only one can be pending at a time, so extra hits before
     * the next tick are ignored.
     */
    public void pop(float x, float y) {
        if (count_TempPop <= 0) {
            xTempPop = x - getRefPixelX();
            yTempPop = y - getRefPixelY();
            float s = (float) Math.sqrt(xTempPop * xTempPop + yTempPop * yTempPop);
            // Offsets farther than 10 px are pulled onto a radius of 10. For example, a hit at
            // (30,40) from the centre has s = 50 and becomes (6,8).
            if (s >= 10) {
                xTempPop = 10 * xTempPop / s;
                yTempPop = 10 * yTempPop / s;
            }
            // The 1 is consumed on the next pop() tick, which spawns the particle.
            count_TempPop = 1;
        }
    }

    //实际燃烧
    protected void fire() {
        if (count_fire > 0) {
            count_fire--;
            // Burning starts at 100 and deals damage at 75, 50, 25 and 0, so 4 hits of apFire (400
            // hp) over one burn.
            if (count_fire % 25 == 0) {
                loseHp(apFire);
            }
            indexFire++;
            if (indexFire >= freNumFire) {
                indexFire = 0;
            }
            // A burning bird spreads fire every tick it burns.
            this.ignite();

        }
    }

    public boolean isFire() {
        return count_fire > 0;
    }

    //点火
    public void onFire() {
        count_fire = time_fire;
        indexFire = 0;
        // Records ignition times on the screen. Four ignitions within 100 ticks show the word once
        // and clear the list.
        run.HSLY.add(run.getCount_time());
        if (run.HSLY.size() >= 4) {//如果存放了火烧连营的时间
            // Sliding window over the four oldest times. For example, 10, 40, 80 and 105 span 95
            // and trigger; a span over 100 drops the oldest time and waits for the next ignition.
            if (run.HSLY.get(3) - run.HSLY.get(0) <= 100) {
                run.showWord(PublicData.KIND_SCORE_HSLY);
                run.HSLY.clear();//显示话语，清空时间表
            } else {
                run.HSLY.remove(0);//移除最早的不满足让话语开启的时间
            }
        }

    }

    //火烧周围50范围内的鸟，火烧连营话语触发器
    private void ignite() {
        int birdLen = run.birds.length;
        int callBirdLen = 0;
        if (run.callBirds != null) {
            callBirdLen = run.callBirds.size();
        }
        int nestLen = 0;
        if (run.nests != null) {
            nestLen = run.nests.length;
        }
        float fx = this.getRefPixelX(), fy = this.getRefPixelY();
        // n counts this bird as 1, so n == 4 later means exactly three new ignitions in one call.
        int n = 1, i;
        for (i = 0; i < birdLen; i++) {
            // Squared distance below 2500 means within 50 px. Only oiled, attackable targets that
            // are not already burning catch fire.
            if (run.birds[i].underFire() && run.birds[i].isOil() && !run.birds[i].isFire() && Math.pow(run.birds[i].getRefPixelX() - fx, 2) + Math.pow(run.birds[i].getRefPixelY()-fy, 2)<2500 ) {
                run.birds[i].onFire();
                n++;
            }
        }
        if (callBirdLen > 0) {
            for (i = 0; i < callBirdLen; i++) {
                if (run.callBirds.get(i).underFire() && run.callBirds.get(i).isOil() && !run.callBirds.get(i).isFire() && Math.pow(run.callBirds.get(i).getRefPixelX() - fx, 2) + Math.pow(run.callBirds.get(i).getRefPixelY()-fy, 2)<2500) {
                    run.callBirds.get(i).onFire();
                    n++;
                }
            }
        }
        if (nestLen > 0) {
            for (i = 0; i < nestLen; i++) {
                if (run.nests[i].underFire() && run.nests[i].isOil() && !run.nests[i].isFire() && Math.pow(run.nests[i].getRefPixelX() - fx, 2) + Math.pow(run.nests[i].getRefPixelY()-fy, 2)<2500) {
                  
                    run.nests[i].onFire();
                    n++;
                }
            }
        }
        // Reaching exactly four also shows the word, independently of the time window in onFire.
        if (n == 4) {
            run.showWord(PublicData.KIND_SCORE_HSLY);
        }
    }
    
    

    //是否正在消失
    protected boolean isVision() {
        return count_vanish > 0;
    }

    //计时结束后抛出鸟窝
    private void toss() {
        if (isTossNest) {
            // Counts down once after init. At zero the first idle nest is thrown from the bird's
            // centre with the bird's current velocity.
            if (count_toss > 0) {
                count_toss--;
                if (count_toss == 0) {
                    int i, len = run.nests.length;
                    for (i = 0; i < len; i++) {
                        if (run.nests[i].isVisible() != true) {
                            run.nests[i].toss(this.getRefPixelX(), this.getRefPixelY(), x_step, y_step);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 电鸟技能；
     * 
     * @param loseHp 电击造成的伤害
     * @return 返回是否一次电死一只鸟
     */
    public boolean dianJi(int loseHp) {
        // Starts a 15-tick shock and subtracts hp directly, without the scare, words or sounds of
        // loseHp. Death is settled by dian() when the shock ends.
        count_dianliu = 15;
        hp -= loseHp;
        // Reports an immediate kill only for ordinary birds. Troop and rebirth birds handle death
        // through their own rules.
        if (hp <= 0 && !isTroop && !isFenghuang) {
            return true;
        }
        return false;
    }

    /** 是否可以电鸟 */
    public boolean canDianJi() {
        // True only when the feet are within 3 px of the wire, no shock is running and hp is left.
        if (this.getY() >= getWireHeight() - (y_leg + leg_height) - 3 && this.getY() <= getWireHeight() - (y_leg + leg_height) + 3) {
            if (this.count_dianliu <= 0 && hp > 0) {
                return true;
            }
        }
        return false;
    }

    //电鸟
    private boolean dian() {
        // While a shock runs it returns true, and logic() then skips all movement and timers, so
        // the bird freezes in place.
        if (count_dianliu > 0) {
            count_dianliu--;
            if (count_dianliu == 0) {
                if (hp <= 0) {
                    hp = 0;
                    if (isTroop) {//是群体战斗鸟类
                        int num = 0;
                        for (int i = 0, len = run.birds.length; i < len; i++) {
                            if (run.birds[i].isTroop && run.birds[i].getGroup() == this.group
                                    && this.group >= 0 && run.birds[i].isVisible()) {
                                num++;
                            }
                        }
                        // Same troop rule as in loseHp: the first downed members only weaken, and
                        // the group vanishes once the downed count reaches the visible members.
                        if (groupDieNum < num) {
                            startWeak();
                        }
                        for (int i = 0, len = run.birds.length; i < len; i++) {
                            if (run.birds[i].isTroop && run.birds[i].getGroup() == this.group
                                    && this.group >= 0) {
                                run.birds[i].setGroupDieNum(run.birds[i].getGroupDieNum() + 1);
                                if (run.birds[i].getGroupDieNum() >= num) {
                                    run.birds[i].emptyHp();
                                }
                            }
                        }
                    } else {//非群体鸟正常逻辑
                    	if(!this.isFenghuang){
                        // Frame 3 is the legs-out dropping frame. Killing a bird in that pose
                        // shows a bonus word.
                        if (indexBody == 3) {//且腿展开
                            run.showWord(PublicData.KIND_SCORE_BSG);
                        }
                        emptyHp();
                    	}else{
                    		// A rebirth bird killed as an egg disappears; killed in any other
                    		// state, it starts the death animation instead of vanishing.
                    		if(getState() == BIRD_STATE_FHEGG){
                    			setVisible(false);
                    		}else{
                    			setState(BIRD_STATE_FHDIE);
                                 count_fenghuang = 0;
                                
                                 fhDieIndex = 0;
                    		}
                    	}
                    }
                }
            }
            // Returns true for the whole shock, including the tick that resolves death.
            return true;
        }
        return false;
    }

    /** 逻辑 */
    public void logic() {
        // Each tick: time, shock, burning, particles and vanishing run first, then state behaviour
        // (unless time is stopped), then the shared timers. Several states return early and skip
        // the shared timers entirely.
        if (this.isVisible()) {
            timeGrowth();
            int stateTemp = getState();
            if (stateTemp == BIRD_STATE_ABOUT) {
                about();
            }else{
	            // A shocked bird neither burns nor moves nor updates particles until the shock
	            // ends.
	            if (!(dian() == true)) {
	                fire();
	                pop();//粒子机制
	                if (stateTemp == BIRD_STATE_VANISH) {//消失
	                    vanishLogic();
	                }
	                // Fire and particles above still advance while time is stopped.
	                if (!run.TIME_STOP) {
	                    switch (stateTemp) {
	                        case BIRD_STATE_FLY:
	                            fly();
	                            spitBird();
	    
	                            break;
	                        case BIRD_STATE_STAND:
	                            stand();
	                            break;
	                        case BIRD_STATE_JUMP:
	                            jumpLogic();
	                            break;
	                        case BIRD_STATE_LANDING:
	                            landing();
	                            break;
	                        case BIRD_STATE_OUT:
	                            outLogic();
	                            break;
	                        case BIRD_STATE_WEAK:
	                            weak();
	                            // Weak, split, swoon, self-appear and gather states return here,
	                            // so blinking, scaring, halo and the 2-tick effect counters pause
	                            // in those states.
	                            return;
	                        case BIRD_STATE_FLASH:
	                            flash();
	                            break;
	                        case BIRD_STATE_SPLIT:
	                            split();
	                            return;
	                        case BIRD_STATE_SWOON:
	                            swoon();
	                            if (isFenghuang) {
	                                fenghuang(stateTemp);
	                            }
	                            return;
	                        case BIRD_STATE_APPEAR_SELF:
	                            appearSelf();
	                            return;
	                        case BIRD_STATE_WRAPUP:
	                            wrapUp();
	                            return;
	                    }
	                    // While a fly-shit sequence is in progress the shared timers below are
	                    // skipped.
	                    if (isFlyShit) {
	                        if (flyShit()) {
	                            return;
	                        }
	                    }
	                    if (isFenghuang) {
	                        fenghuang(stateTemp);
	                    }
	                    toss();
	                    blinkLogic();//眨眼
	                    scareLogic();//惊吓逻辑
	                    halo();
	                    // Counts up from the first hit. loseHp shows the quick-kill word when
	                    // death comes within 25 ticks of it.
	                    if (count_SecKill > 0) {
	                        count_SecKill++;
	                    }
	                    if (count_pichuaizi > 0) {
	                        count_pichuaizi--;
	                    }
	    
	                    // Slowdown, oil, halo boost and the no-drop effect are set to 2 by their
	                    // callers, so each lasts only while it is refreshed every tick.
	                    if (this.count_speedDown > 0) {
	                        speedSumTime++;
	                        // The word appears once, after 150 consecutive slowed ticks. Any
	                        // unslowed tick resets the count.
	                        if (speedSumTime == 150) {
	                            this.run.showWord(PublicData.KIND_SCORE_MML);
	                        }
	                        count_speedDown--;
	                    } else {
	                        this.speedSumTime = 0;
	                    }
	                    if (count_oil > 0) {
	                        count_oil--;
	                    }
	                }
	            }
            }
        }
    }
        //结束动画
       private void about(){
            this.blinkLogic();
            this.wing();
            // Grows 0.1 per tick while rising 1 px (about five ticks from 0.5), then keeps sinking
            // 3 px per tick.
            if(this.scale_lessen<1){
            	this.scale_lessen+=0.1f;
            	this.move(0,-1);
            }else{
            	this.move(0,3);
            }
       }
       
    /** 飞行便便时被攻击，直接进入恢复飞行的阶段 */
    private void reFlyXianHe() {
        if (isFlyShit) {
            if (getState() == BIRD_STATE_FLY_SHIT) {
                // Setting 41 makes the next flyShit tick exceed 40, so a hit cuts the sequence
                // short and the legs start retracting at once.
                count_flyShit = 41;
            }
        }
    }

    //飞行便便的逻辑
    private boolean flyShit() {
        count_flyShit++;
        if (this.getState() == BIRD_STATE_FLY) {//为飞行状态，那么才有可能便便
        	// After a sequence, at least 10 ticks must pass before the next one can start.
        	if(count_flyShit >= 10){
	            // The trigger needs the centre to fall within 2 px of a dropping spot on some
	            // tick.
	            if (this.getRefPixelX() >= shit_position_left - 2 && this.getRefPixelX() <= shit_position_left + 2) {//左侧便便位置范围内
	                this.setState(BIRD_STATE_FLY_SHIT);
	                this.indexBody = 3;
	                count_flyShit = 0;
	
	            } else if (this.getRefPixelX() >= shit_position_right - 2
	                    && this.getRefPixelX() <= shit_position_right + 2) {//右侧便便位置范围内
	                this.setState(BIRD_STATE_FLY_SHIT);
	                this.indexBody = 3;
	                count_flyShit = 0;
	            }
        	}
        } else { 
            if ( this.getState()==BIRD_STATE_FLY_SHIT) {
            	if(this.indexBody !=2){
	                if (count_flyShit > 30) {
	                    this.indexBody = 0;
	                } else {
	                    this.indexBody = 3;
	                }
            	}

                // From tick 25 to 29 the legs extend 4 px per tick, clamped to the standing
                // length.
                if (count_flyShit > 24 && count_flyShit <30) {
                    //伸腿
                    y_leg+=4;
                    if (y_leg>=leg_y_stand) {
                        y_leg=leg_y_stand;
                    }
                }
                this.wing();
                // Drops dung and breaks wind at tick 30, midway through the sequence.
                if (count_flyShit == 30) {
                        this.shit();
                    this.breakWind();
                }
                // After tick 40 the legs retract 2 px per tick. Fully tucked, the bird resumes
                // flying toward the far side at a random height.
                if (count_flyShit > 40) {
                     y_leg-=2;
                    if (y_leg<=leg_y_fly) {
                        y_leg = leg_y_fly;
                        this.setState(BIRD_STATE_FLY);
                        this.indexBody = 0;
                        count_flyShit = 0;
                        if (this.getRefPixelX() > 240) {
                            ex = GameParam.random(20, (int) shit_position_left);
                        } else {
                            ex = GameParam.random((int) shit_position_right, 460);
                        }
                        ey = GameParam.random(30, 300);
                        getStepAgain();
                    }
                }
                // Returning true skips toss, blink, scare and the halo timers for the whole
                // sequence.
                return true;
            }
        }
        return false;
    }

    //分裂逻辑
    private void split() {
        // When the split animation ends, up to two idle pooled birds of the same kind become the
        // halves. With fewer free birds, fewer halves appear.
        splitIndex++;
        if (splitIndex >= splitFreNum) {
            int n = 1;
            float sc = scale_lessen * splitSc;
            for (int i = 0, len = run.callBirds.size(); i < len; i++) {
                if (run.callBirds.get(i).isVisible() != true && run.callBirds.get(i).getKind() == this.getKind()) {
                    // Each half gets half the remaining hp, never less than 2. For example, hp 3
                    // is raised to 4 and gives 2 each, while hp 10 gives 5 each.
                    int mhp = hp;
                    if (mhp < 4) {
                        mhp = 4;
                    }
                    if (n == 1) {
                        run.callBirds.get(i).maxHp = mhp / 2;
                        run.callBirds.get(i).splitInit(this.getRefPixelX() + splitLeftX * sc,
                                this.getRefPixelY() + splitLeftY * sc, sc);
                        n--;
                    } else if (n == 0) {
                        run.callBirds.get(i).maxHp = mhp / 2;
                        run.callBirds.get(i).splitInit(this.getRefPixelX() + splitRightX * sc,
                                this.getRefPixelY() + splitRightY * sc, sc);
                        break;
                    }
                }
            }
            // The parent disappears without vanishLogic, so it adds no score and no kill count.
            this.setVisible(false);
        }
    }

    //闪鸟闪烁
    private void flash() {
        count_flash++;
        // The departure animation runs forward. At its second-to-last frame the arrival animation
        // starts from the end and counts down.
        if (flashIndex_1 >= 0) {
            flashIndex_1++;
            if (flashIndex_1 == flashFreNum - 2) {
                flashIndex_2 = flashFreNum - 1;
            } else if (flashIndex_1 > flashFreNum - 1) {
                flashIndex_1 = -1;
            }
        }
        if (flashIndex_2 >= 0) {
            flashIndex_2--;
            if (flashIndex_2 < 0) {
                flashIndex_2 = -1;
                // When the arrival animation finishes the bird jumps to the target spot. A flying
                // bird also gets a fresh path toward the wire.
                setPosition(flashPosi_2_x, flashPosi_2_y);
                if (lastState == BIRD_STATE_FLY) {
                    getStep(getRefPixelX(), getRefPixelY(), GameParam.random(100, 370),
                            GameParam.LANDING_HEIGHT);
                }
                setState(lastState);
            }
        }
    }

    //开始虚弱
    private void startWeak() {
        // Saves the state and frames so weak() can restore them after 80 ticks. Frame 4 is the
        // weak body.
        lastWeakState = getState();
        setState(BIRD_STATE_WEAK);
        count_groupWeak = 80;
        lastWeakIndexWing = indexWing;
        lastWeakIndexBody = indexBody;

        indexBody = 4;
        // Weakening also puts out any fire.
        if (count_fire > 0) {
            count_fire = 0;
        }
    }

    private int lastWeakState;

    public int getGroupDieNum() {
        return groupDieNum;
    }

    public void setGroupDieNum(int groupDieNum) {
        this.groupDieNum = groupDieNum;
    }

    //弱化逻辑
    private void weak() {
        if (count_groupWeak > 0) {
            // Birds weakened in the air keep flapping.
            if (lastWeakState == BIRD_STATE_FLY || lastWeakState == BIRD_STATE_LANDING) {
                wing();
            }
            count_groupWeak--;
            if (count_groupWeak == 0) {
                // Recovery restores full hp and removes this bird from every visible member's
                // downed count, including its own.
                this.setHp(maxHp);
                this.setState(lastWeakState);
                indexWing = lastWeakIndexWing;
                indexBody = lastWeakIndexBody;
                // Each visible group member's downed count drops by one.
                for (int i = 0, len = run.birds.length; i < len; i++) {
                    if (run.birds[i].isTroop && run.birds[i].getGroup() == this.getGroup()
                            && run.birds[i].isVisible()) {
                        run.birds[i].setGroupDieNum(run.birds[i].getGroupDieNum() - 1);
                    }
                }
            }
        }
    }

    //吐鸟逻辑
    private void spitBird() {
        if (isSpitBird) {
            count_spitBird++;
            // Every 100 flying ticks the bird stops and takes an idle pooled bird, preferring a
            // kind from random(1, 3).
            if (count_spitBird == 100) {
                indexBody = 4;
                isSpitBirdStop = true;
                // The chosen bird is placed at this bird's centre in the appear state and is drawn
                // through this bird until it is released.
                int kind = GameParam.random(1, 3);
                for (int i = 0, len = run.callBirds.size(); i < len; i++) {
                    if (run.callBirds.get(i).isVisible() != true && run.callBirds.get(i).getKind() == kind
                            && run.callBirds.get(i).getState() != BIRD_STATE_APPEAR) {
                        spitBird = run.callBirds.get(i);
                        spitBird.appearStart(this.getRefPixelX(), this.getRefPixelY());
                        return;
                    }
                }
                // If no idle bird of that kind exists, any idle bird not already appearing is
                // used.
                for (int i = 0, len = run.callBirds.size(); i < len; i++) {
                    if (run.callBirds.get(i).isVisible() != true
                            && run.callBirds.get(i).getState() != BIRD_STATE_APPEAR) {
                        spitBird = run.callBirds.get(i);
                        spitBird.appearStart(this.getRefPixelX(), this.getRefPixelY());
                        return;
                    }
                }
            } else if (count_spitBird > 100 && count_spitBird < 105) {
                if (spitBird != null) {
                    spitBird.appearMove(0, -5);
                }
            } else if (count_spitBird == 105) {//吐出鸟
                if (spitBird != null) {
                    spitBird.appearSelfInit();
                }
                spitBird = null;
            } else if (count_spitBird == 110) {
                indexBody = 0;
                count_spitBird = 0;
                isSpitBirdStop = false;
            }
        }
    }

    private void appearMove(float ax, float ay) {
        move(ax, ay);
        wing();
    }

    private void appearSelf() {
        appearMove(0, -5);

        // After 3 ticks the bird grows 0.07 per tick. From appearStart's 0.7 that reaches 0.98,
        // and at count 8 the scale is forced to 1 and the bird flies off.
        if (count_appearSelf > 3 && scale_largenAppear < 1) {
            scale_largenAppear += 0.07f;
            if (scale_largenAppear >= 1) {
                scale_largenAppear = 1;
            }
        }
        // Leaves for a random x on the landing height.
        if (count_appearSelf >= 8) {
            getStep(getRefPixelX(), getRefPixelY(), GameParam.random(100, 370),
                    GameParam.LANDING_HEIGHT);
            scale_largenAppear = 1;
            setState(BIRD_STATE_FLY);
        }
        count_appearSelf++;
    }

    private void appearStart(float ax, float ay) {
        this.setRefPixelPosition(ax, ay);
        setState(BIRD_STATE_APPEAR);
        // Starts smaller, and tucks the legs for flight.
        scale_largenAppear = 0.7f;
        y_leg = leg_y_fly;
    }

    //光环加速范围内的鸟
    private void halo() {
        if (isHalo) {
            float dx, dy;
            for (int i = 0, len = run.birds.length; i < len; i++) {
                dx = run.birds[i].getRefPixelX() - getRefPixelX();
                dy = run.birds[i].getRefPixelY() - getRefPixelY();
                // halo_area holds the squared radius, so no square root is needed. Visible
                // non-halo birds inside it get a 2-tick speed boost, including called birds.
                if (dx * dx + dy * dy <= halo_area) {
                    if (run.birds[i].isVisible()) {
                        if (run.birds[i].isHalo() != true) {
                            run.birds[i].speedUp();
                        }
                    }
                }
            }
            for (int i = 0, len = run.callBirds.size(); i < len; i++) {
                dx = run.callBirds.get(i).getRefPixelX() - getRefPixelX();
                dy = run.callBirds.get(i).getRefPixelY() - getRefPixelY();
                if (dx * dx + dy * dy <= halo_area) {
                    if (run.callBirds.get(i).isVisible()) {
                        if (run.callBirds.get(i).isHalo() != true) {
                            run.callBirds.get(i).speedUp();
                        }
                    }
                }
            }
        } else {
            // Only non-halo birds decay their boost here.
            if (count_halo > 0) {
                count_halo--;
            }
        }
    }

    private float x_step_out, y_step_out;

    //鸟的逃逸
    private void out() {
        // Picks an escape velocity. Below 70 it is a steep climb sideways; otherwise a steeper
        // climb. Values divided by 10 give fractional steps.
        if (GameParam.random(99) < 70) {
            x_step_out = -(float) GameParam.random(5, 10) / 10;
            y_step_out = -(float) GameParam.random(5, 20) / 10;
        } else {
            x_step_out = (float) GameParam.random(1, 10) / 10;
            y_step_out = -(float) GameParam.random(10, 20) / 10;
        }

        // On the right half the sign flips. So the first branch heads for the nearer side edge and
        // the second heads toward the centre.
        if (getRefPixelX() > 240) {
            x_step_out = -x_step_out;
        }

        state_out = 0;
        setState(BIRD_STATE_OUT);
    }

    //鸟飞出逻辑
    private void outLogic() {
        // Phase 0 crouches (legs in 1 px per tick), phase 1 springs (legs out 4 px per tick), and
        // phase 2 flies away. The body moves opposite to the legs so the feet stay on the wire.
        if (state_out == 0) {
            float temp_leg = y_leg;
            y_leg -= 1;
            if (y_leg <= leg_y_fly) {
                y_leg = leg_y_fly;
                state_out = 1;
            }
            this.move(0, temp_leg - y_leg);
        } else if (state_out == 1) {
            float temp_leg = y_leg;
            y_leg += 4;
            if (y_leg >= leg_y_stand) {
                y_leg = leg_y_stand;
                state_out = 2;
            }
            this.move(0, temp_leg - y_leg);
        } else {
            if (y_leg > leg_y_fly) {
                y_leg -= 1;
                if (y_leg <= leg_y_fly) {
                    y_leg = leg_y_fly;
                }
            }
            // 让翅膀不断拍动
            indexFly++;
            if (indexFly >= framesWingFly.length) {
                indexFly = 0;
            }
            indexWing = framesWingFly[indexFly];
            float x_temp = x_step_out, y_temp = y_step_out;
            // The same halo and slowdown multipliers as fly() apply while escaping.
            if (isHalo == false && count_halo > 0) {
                x_temp *= speedUp;
                y_temp *= speedUp;
            }
            if (count_speedDown > 0) {
                x_temp *= speedDown;
                y_temp *= speedDown;
            }

            this.move(x_temp, y_temp);
            // Once off screen the bird counts as fled and is hidden, and it takes no more logic
            // ticks.
            if (isShow() != true) {// 判断是否已经飞出屏幕，飞出就移除
                GameParam.FLEE_BIRD++;
                this.setVisible(false);
            }
        }
    }

    private void fenghuang(int state) {
        // A rebirth bird sets nearby oiled targets on fire every tick, in all of its states.
        ignite();
        if (state == BIRD_STATE_FHEGG) {
            fhEggIndex++;
            if (fhEggIndex >= fhEggNum) {
                fhEggIndex = 0;
            }
            // The egg waits 100 ticks before hatching into the rebirth animation.
            if (count_fenghuang >= 100) {
                setState(BIRD_STATE_FHREBIRTH);
                count_fenghuang = 0;
                fhRebirthIndex = 0;
            } else {
                // The egg falls with speed growing 2 per tick and is clamped on the wire once it
                // reaches it.
                y_step+=2;
                this.move(0,y_step);
                if (this.getRefPixelY() >=this.getWireHeight()) {
                    setRefPixelPosition(this.getRefPixelX(), this.getWireHeight());
                }
                count_fenghuang++;
            }
        } else if (state == BIRD_STATE_FHDIE) {
            fhDieIndex++;
            if (fhDieIndex >= fhDieNum) {
                // The egg gets its own hp and a smaller reference pixel and collision box.
                hp = GameParam.HP_FENGHUANG_EGG;
                fhEggIndex = 0;
                setState(BIRD_STATE_FHEGG);
                this.count_fenghuang = 0;
                this.defineReferencePixel(30, 48);
                this.defineCollisionRectangle(3, 3, 25, 34);
                y_step = 0;
            }
        } else if (state == BIRD_STATE_FHREBIRTH) {
            fhRebirthIndex++;
            if (fhRebirthIndex >= fhRebirthNum) {
                // After rebirth the bird gets full hp, moves back up, restores its normal box and
                // flies a new path.
                setHp(maxHp);
                setState(BIRD_STATE_FLY);
                this.move(-5, -165);
                this.defineReferencePixel(40, 34);
                this.defineCollisionRectangle(collLeft, collTop, collRight, collBottom);
                this.getStep(getRefPixelX(), getRefPixelY(), GameParam.random(100, 370), GameParam.LANDING_HEIGHT);
            }
        } else {
            // In the other states only the body's fire animation advances, and draw() reads that
            // frame.
            fhFireIndex++;
            if (fhFireIndex >= fhFireNum) {
                fhFireIndex = 0;
            }
        }
    }

    private void wing() {
        // 让翅膀不断拍动
        indexFly++;
        // Loops indexFly over the flight frames so the wing frame cycles.
        if (indexFly >= framesWingFly.length) {
            indexFly = 0;
        }
        indexWing = framesWingFly[indexFly];
    }

    /** 飞行的逻辑 */
    protected void fly() {
        wing();
        float x_temp = x_step, y_temp = y_step;
        if (isHalo == false && count_halo > 0) {
            x_temp *= speedUp;
            y_temp *= speedUp;
        }
        if (count_speedDown > 0) {
            x_temp *= speedDown;
            y_temp *= speedDown;
        }
        // A bird that is spitting another one flaps in place.
        if (isSpitBirdStop != true) {
            this.move(x_temp, y_temp);
        }
        // Lands when the feet come within 4 px above the wire at the sprite's x. The bird is
        // snapped there and begins landing.
        if (getY() + leg_y_stand + leg_height + 4 >= getWireHeight(getX())) {// 在电线上方4的位置，就落在电线上了
            setPosition(this.getX(), getWireHeight(getX()) - leg_y_stand - leg_height - 4);
            setState(BIRD_STATE_LANDING);
            // The phantasm marker is drawn only while state_phantasm is positive, so it disappears
            // after the first landing.
            if (isPhantasm && state_phantasm > 0) {// 虚灵鸟落到电线上后不再显示旋转图示
                state_phantasm--;
            }
            indexWing = framesWingLanding[0];
        }
    }

    /** 降落 */
    protected void landing() {
        // 翅膀降落动画
        indexFly++;
        if (indexFly >= framesWingLanding.length) {
            indexFly = 0;
        }
        indexWing = framesWingLanding[indexFly];
        // 有速降落
        move(x_step * 0.5f, y_step * 0.5f);

        // The bird drifts on at half speed while the legs extend 2 px per tick.
        if (y_leg < leg_y_stand) {
            y_leg += 2;
            if (y_leg > leg_y_stand) {
                y_leg = leg_y_stand;
            }
        }
        // When the feet reach the wire the bird snaps onto it and starts a fresh stand cycle.
        if (getY() + y_leg + leg_height >= getWireHeight()) {
            setPosition(this.getX(), getWireHeight() - y_leg - leg_height);
            setState(BIRD_STATE_STAND);
            indexWing = 3;
            count_stand = 0;
            state_stand = 0;
        }
    }

    /** 排泄 */
    protected void shit() {
        // Does nothing while the no-drop effect is active.
        if (count_pichuaizi <= 0) {
            // A double dropping takes the first two idle dungs and throws them up and out to
            // either side.
            if (isDoubleShit) {// 一次投放两份便便
                byte s = 0;
                for (int i = 0, len = run.dungs.length; i < len; i++) {
                    if (run.dungs[i].isVisible() != true) {
                        run.dungs[i].setKind(shitKind);
                        run.dungs[i].init();
                        run.dungs[i].setRefPixelPosition(this.getRefPixelX(), this.getRefPixelY());
                        if (s == 0) {
                            run.dungs[i].setStep(3, -5);
                        } else if (s == 1) {
                            run.dungs[i].setStep(-3, -5);
                        }
                        s++;
                        if (s == 2) {
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0, len = run.dungs.length; i < len; i++) {
                    if (run.dungs[i].isVisible() != true) {
                        run.dungs[i].setKind(shitKind);
                        run.dungs[i].init();
                        // A single dropping is snapped exactly onto whichever spot the bird is
                        // within 3 px of, and falls from rest.
                        if (this.getRefPixelX() >= shit_position_left - 3
                                && this.getRefPixelX() <= shit_position_left + 3) {// 左侧粪便
                            run.dungs[i].setRefPixelPosition(shit_position_left, this.getRefPixelY());
                        } else if (this.getRefPixelX() >= shit_position_right - 3
                                && this.getRefPixelX() <= shit_position_right + 3) {// 右侧的粪便
                            run.dungs[i].setRefPixelPosition(shit_position_right, this.getRefPixelY());
                        }
                        // A splitting bird of this kind drops 15 px lower.
                        if (isSplit && this.getKind() == PublicData.KIND_BIRD_WY) {//木鼠的位置特殊一点
                            run.dungs[i].move(0, 15);
                        }
                        run.dungs[i].setStep(0, 0);
                        break;
                    }
                }
            }
        }
    }

    protected void breakWind() {
        for (int i = 0, len = run.farts.length; i < len; i++) {
            if (!run.farts[i].isVisible()) {
                run.farts[i].setRefPixelPosition(this.getRefPixelX(),
                        this.getRefPixelY());
                run.farts[i].init();
                break;
            }
        }
        // The sound plays even when no idle fart effect was found.
        MyMusic.startEffect(15);
    }

    /** 站立 */
    protected void stand() {
        count_stand++;
        // Does nothing for the first 20 standing ticks. After that the bird acts every tick until
        // a dropping or jump resets count_stand.
        if (count_stand >= 20) {
            if (!isSquab) {
                if (state_stand == 0) {// 第一次站立
                    if (this.getRefPixelX() >= shit_position_left - 2
                            && this.getRefPixelX() <= shit_position_left + 2) {// 在左侧便便位置上，直接便便
                        shitLogic();
                    } else if (this.getRefPixelX() >= shit_position_right - 2
                            && this.getRefPixelX() <= shit_position_right + 2) {
                        shitLogic();
                    } else {
                        firstToShit();// 进行第一次的便便
                    }
                } else if (this.state_stand == 1) {// 第二次站立
                    // The second dropping needs the spot on the side chosen in shitSecond.
                    // Otherwise the bird jumps toward it.
                    if ((shitSecond == -1 && this.getRefPixelX() >= shit_position_left - 2 && this
                            .getRefPixelX() <= shit_position_left + 2)
                            || (shitSecond == 1 && this.getRefPixelX() >= shit_position_right - 2 && this
                                    .getRefPixelX() <= shit_position_right + 2)) {
                        // 已站在第二次便便的位置上，接着便便
                        shitLogic();
                    } else {
                        secondToShit();// 进行第二次便便
                    }
                } else {// 逃跑
                    // Any stand count other than 0 or 1 ends the stay.
                    out();// 开始逃跑状态
                }
            } else {
                // Young birds never drop dung. They hop about on the wire instead.
                squabToJump();
            }
        }
    }

    // 雏鸟在电线上随机跳动
    private void squabToJump() {
        count_stand = 0;
        setState(BIRD_STATE_JUMP);
        float xt = getRefPixelX();
        // Same edge-avoiding hop target as squabInit, measured from the current position.
        if (xt > 400) {
            x_target = xt - 40 + GameParam.random(30);
        } else if (xt < 80) {
            x_target = xt + 10 + GameParam.random(30);
        } else {
            x_target = xt - 40 + GameParam.random(80);
        }
        y_target = getWireHeight(x_target);
        jump_xStep = -(getLegX() - x_target) / 17;
        jump_yStep = -8;
        y_step_temp = jump_yStep;
        jump_y_acc = 1;
        jump_state = 0;
    }

    // 鸟便便的逻辑
    private void shitLogic() {
        // The tail opens one frame on even counts from 36 to 48 and closes from 102 onward, and
        // the bird switches to double droppings.
        if (isKongQue) {
            if (count_shit >= 36 && count_shit < 50) {
                if (count_shit % 2 == 0) {
                    isDoubleShit = true;
                    if (indexKQ < 4) {
                        indexKQ++;
                    }
                }
            }
            if (count_shit >= 102) {
                if (count_shit % 2 == 0) {
                    if (indexKQ >= 0) {
                        indexKQ--;
                    }
                }
            }
        }
        count_shit++;
        // This kind skips the 29-tick wait and starts the dropping at once.
        if (getKind() == PublicData.KIND_BIRD_MTY) {
            if (count_shit == 1) {
                count_shit = 30;
            }
        }
        // Count 30 switches to the dropping frame and starts the shake; count 50 releases the
        // dung.
        if (count_shit == 30) {
            indexBody = 3;
            state_shit = 0;
            chatterIndex = 0;
        }
        if (count_shit == 50) {
            shit();
            this.breakWind();// 让鸟在行便便的时候放屁
        }
        // After count 30 the legs shake, tuck, overshoot 2 px past standing and settle. Each
        // change is mirrored by a body move so the feet stay put.
        if (count_shit > 30) {
            float temp_leg = y_leg;
            if (state_shit == 0) {
                // Steps through the chatter table, which takes 18 ticks.
                y_leg -= chatter[chatterIndex];
                chatterIndex++;
                if (chatterIndex >= chatter.length) {
                    state_shit = 1;
                }
            } else if (state_shit == 1) {
                y_leg -= 1;
                if (y_leg <= leg_y_fly) {
                    y_leg = leg_y_fly;
                    state_shit = 2;
                }
            } else if (state_shit == 2) {
                y_leg += 3;
                if (y_leg >= leg_y_stand + 2) {
                    y_leg = leg_y_stand + 2;
                    state_shit = 3;
                }
            } else if (state_shit == 3) {
                y_leg -= 2;
                if (y_leg <= leg_y_stand) {
                    y_leg = leg_y_stand;
                    blink();
                    if (!isKongQue) {
                        indexBody = 0;
                        count_shit = 0;
                        state_shit = 0;
                        count_stand = 0;
                        // From the first stand state, ss decides whether a second dropping follows
                        // (1 becomes 1) or the bird flees right away (2). Troop birds always flee
                        // after one.
                        int ss = 0;
                        if (state_stand == 0) {
                            ss = GameParam.random(1);
                            if (this.isTroop) {
                                ss = 1;
                            }
                        }
                        // Persistent birds hold the stand state at 1, so they keep alternating
                        // between spots and never flee.
                        if (isAlong) {
                            if (state_stand == 0) {
                                ss = 0;
                            }
                            if (state_stand == 1) {
                                state_stand = 0;
                            }
                        }
                        state_stand += ss + 1;
                        // The next dropping goes to the spot on the other side.
                        if (this.getRefPixelX() >= shit_position_left - 2
                                && this.getRefPixelX() <= shit_position_left + 2) {
                            shitSecond = 1;
                        } else {
                            shitSecond = -1;
                        }
                    } else {
                        // The peacock-type bird keeps posing instead of ending the dropping.
                        state_shit = 4;// 孔雀继续展示尾巴
                    }
                }
            } else if (state_shit == 4) {
                if (isKongQue) {
                    // At count 116 the pose ends, the tail closes, and the stand state returns to
                    // 0, so this bird repeats its display indefinitely.
                    if (count_shit >= 116) {
                        count_stand = 0;
                        indexBody = 0;
                        count_shit = 0;
                        state_shit = 0;
                        state_stand = 0;
                        indexKQ = -1;
                    }
                }
            }
            // Moves the body by the change in leg length so the feet stay on the wire.
            this.move(0, temp_leg - y_leg);
        }
    }

    /** 是否处于便便状态 */
    protected boolean isShit() {
        // True from count 31 on, which covers the shake through the final settle.
        return count_shit > 30;
    }

    protected void blink() {
        count_blink = 6;
    }

    protected void blinkLogic() {
        if (count_blink > 0) {
            count_blink--;
            // Blink frames are skipped while scared, dropping or stunned, so those poses are not
            // overwritten.
            if (!this.isScare() && !isShit() && getState() != BIRD_STATE_SWOON) {
                if (count_blink == 4) {
                    indexBody = 1;
                } else if (count_blink == 1) {
                    indexBody = 0;
                }
            }
            if (count_blink == 0) {
                // After each blink the next one is scheduled a random 6 to 100 ticks later.
                count_blink = GameParam.random(6, 100);
            }
        }
    }

    /** 第一次便便的逻辑 */
    private void firstToShit() {
        if (isKongQue) {
            // Both spots move to the centre, so this bird always jumps to x = 240.
            shit_position_left = 240;
            shit_position_right = 240;
        }
        float frx = getLegX();// 鸟腿与电线接触的那个点的x分量
        // Birds on the left half go to the left spot and those on the right half to the right
        // spot, so the jump covers the shorter way.
        if (frx <= 240) {
            float xt = frx - shit_position_left;
            if (xt > 0) {
                x_target = shit_position_left;
                y_target = getWireHeight(x_target);
                // The jump takes 17 moves. For example, a foot at x = 200 gives xt = 78 and a step
                // of about -4.59 per move toward x = 122.
                jump_xStep = -xt / 17;
                jump_yStep = -8;
                y_step_temp = jump_yStep;
                jump_y_acc = 1;
                jump_state = 0;
                setState(BIRD_STATE_JUMP);
            } else {
                x_target = shit_position_left;
                y_target = getWireHeight(x_target);
                jump_xStep = -xt / 17;
                jump_yStep = -8;
                y_step_temp = jump_yStep;
                jump_y_acc = 1;
                jump_state = 0;
                setState(BIRD_STATE_JUMP);
            }
        } else {
            float xt = shit_position_right - frx;
            if (xt > 0) {
                x_target = shit_position_right;
                y_target = getWireHeight(x_target);
                jump_xStep = xt / 17;
                jump_yStep = -8;
                y_step_temp = jump_yStep;
                jump_y_acc = 1;
                jump_state = 0;
                setState(BIRD_STATE_JUMP);
            } else {
                x_target = shit_position_right;
                y_target = getWireHeight(x_target);
                jump_xStep = xt / 17;
                jump_yStep = -8;
                y_step_temp = jump_yStep;
                jump_y_acc = 1;
                jump_state = 0;
                setState(BIRD_STATE_JUMP);
            }
        }
    }

    /** 第二次便便的逻辑 */
    private void secondToShit() {
        float flx = getLegX();
        if (shitSecond == -1) {// 第二次在左侧便便
            float xt = flx - shit_position_left;
            // Close enough, or this kind, means the bird jumps straight to the spot; otherwise it
            // hops part of the way and stand() repeats the check.
            if (xt < 30||this.getKind()==PublicData.KIND_BIRD_MTY) {// 离左侧便便位置较近时直接跳过去
                x_target = shit_position_left;
                y_target = getWireHeight(x_target);
                int t = GameParam.random(6, 10);
                if(this.getKind()==PublicData.KIND_BIRD_MTY){
                	t = 10;
                }
                // A launch speed of -t gives 2t + 1 moves until the speed reaches +t. For example,
                // t = 10 gives 21 moves, each covering xt / 21.
                jump_xStep = -xt / (t * 2 + 1);
                jump_yStep = -t;
                y_step_temp = jump_yStep;
                jump_y_acc = 1;
                jump_state = 0;
            } else { // 否则先向左跳一小段
                // Hops a random 20 to 60 px toward the left spot.
                x_target = flx - GameParam.random(20, 60);
                y_target = getWireHeight(x_target);
                int t = GameParam.random(6, 10);
                jump_xStep = -(flx - x_target) / (t * 2 + 1);
                jump_yStep = -t;
                y_step_temp = jump_yStep;
                jump_y_acc = 1;
                jump_state = 0;
            }
        } else {
            float xt = shit_position_right - flx;
            if (xt < 40||this.getKind()==PublicData.KIND_BIRD_MTY) {
                x_target = shit_position_right;
                y_target = getWireHeight(x_target);
                int t = GameParam.random(6, 10);
                if(this.getKind()==PublicData.KIND_BIRD_MTY){
                	t = 10;
                }
                jump_xStep = xt / (t * 2 + 1);
                jump_yStep = -t;
                y_step_temp = jump_yStep;
                jump_y_acc = 1;
                jump_state = 0;
            } else {
                x_target = flx + GameParam.random(20, 60);
                y_target = getWireHeight(x_target);
                int t = GameParam.random(6, 10);
                jump_xStep = (x_target - flx) / (t * 2 + 1);
                jump_yStep = -t;
                y_step_temp = jump_yStep;
                jump_y_acc = 1;
                jump_state = 0;
            }
        }
        setState(BIRD_STATE_JUMP);
    }

    /** 鸟跳跃 */
    public void jumpLogic() {
        // 让翅膀不断拍动
        indexFly++;
        if (indexFly >= framesWingJump.length) {
            indexFly = 0;
        }
        indexWing = framesWingJump[indexFly];
        count_jump++;
        // Stages: 0 crouch, 1 snap up to the target height, 2 flight, 3 snap down, 4 crouch on
        // landing, 5 stand up, 6 done.
        switch (jump_state) {
            case 0: {
                float temp_leg = y_leg;
                y_leg -= 1;
                if (y_leg <= leg_y_fly) {
                    y_leg = leg_y_fly;
                    // A foot below the target height (larger y) is lifted to it first, so the arc
                    // ends at the right height.
                    if (this.getLegY() > y_target) {
                        jump_state = 1;
                    } else {
                        jump_state = 2;
                    }
                }
                this.move(0, temp_leg - y_leg);
            }
                break;
            case 1:
                // Snaps the feet to the target height before the arc starts.
                y_leg = leg_y_stand;
                this.setLegPosition(this.getLegX(), y_target);
                jump_state = 2;
                break;
            case 2:
                y_leg = leg_y_stand;
                this.move(jump_xStep, jump_yStep);
                // The arc ends when the vertical step equals the negated launch speed. Feet still
                // above the target are snapped down on the next tick; otherwise they are snapped
                // now.
                if (jump_yStep == -y_step_temp) {
                    if (this.getLegY() < y_target) {
                        jump_state = 3;
                    } else {
                        this.setLegPosition(this.getLegX(), y_target);
                        jump_state = 4;
                    }
                } else {
                    // The speed rises by 1 per tick, so whole-number launch speeds hit the exact
                    // end value.
                    jump_yStep += jump_y_acc;
                }

                break;
            case 3:
                this.setLegPosition(this.getLegX(), y_target);
                jump_state = 4;
                break;
            case 4: {
                float temp_leg = y_leg;
                // Absorbs the landing with legs in 4 px per tick and then out again.
                y_leg -= 4;
                if (y_leg <= leg_y_fly) {
                    y_leg = leg_y_fly;
                    jump_state = 5;
                }
                this.move(0, temp_leg - y_leg);
            }
                break;
            case 5: {
                float temp_leg = y_leg;
                y_leg += 4;
                if (y_leg >= leg_y_stand) {
                    y_leg = leg_y_stand;
                    jump_state = 6;
                }
                this.move(0, temp_leg - y_leg);
            }
                break;
            case 6:
                indexWing = 3;
                // This kind rests with a different wing frame after a jump.
                if (this.getKind() == PublicData.KIND_BIRD_CN) {//该种鸟跳跃后的翅膀帧不同
                    indexWing = 0;
                }
                count_stand = 0;
                setState(BIRD_STATE_STAND);
                break;
        }
    }

    protected void vanishLogic() {
        if (count_vanish > 0) {
            count_vanish--;
            // emptyHp sets 2, so the bird is counted and hidden two ticks after death.
            if (count_vanish == 0) {
                // 完成成就。
                GameParam.KILLBIRD_NOW++;
                // The achievement is granted and saved once, when the lifetime total passes
                // 100000.
                if (GameParam.KILLBIRD_SUM + GameParam.KILLBIRD_NOW > 100000) {
                    if (GameParam.SUCCESS[19] <= 0) {
                        run.reachSuccess(19);
                        GameParam.write();
                    }
                }
                setVisible(false);
            }
        }
    }

    // 死亡的爆炸效果显现
    protected void produceDieEffect() {
        // Starts the first idle blast effect whose kind matches this bird's death-effect kind,
        // slightly up and left of the centre.
        for (int i = 0, len = run.effect_bird_blast.size(); i < len; i++) {
            if (run.effect_bird_blast.get(i).isVisible() != true
                    && run.effect_bird_blast.get(i).getKind() == this.kindColleffect) {
                run.effect_bird_blast.get(i).setRefPixelPosition(this.getRefPixelX() - 20,
                        this.getRefPixelY() - 20);
                run.effect_bird_blast.get(i).init();
                break;
            }
        }
    }

    /** 获取电缆的高度位置 */
    protected float getWireHeight() {
        return getWireHeight(this.getRefPixelX());
    }

    public static float getWireHeight(float fx) {
        float tx = fx, ty;
        // The wire is mirror-symmetric about x = 240, so the right half reuses the left formula.
        if (tx > 240) {
            tx = 240 - (tx - 240);
        }
        // Two linear pieces meeting at x = 133 (y = 452). For example, x = 240 gives 455 (the
        // lowest point), and x = 0 or 480 gives about 436.6.
        if (tx <= 133) {
            ty = 452 - 0.116071428571429f * (133 - tx);
        } else {
            ty = 455 - 0.027522935779817f * (240 - tx);
        }
        return ty;
    }

    //开始闪现
    private void startFlash() {
        lastState = getState();
        setState(BIRD_STATE_FLASH);
        // A flying bird reappears at a random x anywhere on the 480-wide screen, within 50 px
        // above or below its current height.
        if (lastState == BIRD_STATE_FLY) {
            int ra = GameParam.random(1);
            int l = GameParam.random(100);
            flashPosi_2_x = getX() - 100 - l + (l * 2 + 200) * ra;
            if (flashPosi_2_x < 0 || flashPosi_2_x > 480) {
                ra = 1 - ra;
                flashPosi_2_x = getX() - 100 - l + (l * 2 + 200) * ra;
            }
            // This random x is the one used for the target.
            flashPosi_2_x = GameParam.random(480);
            flashPosi_2_y = getY() - 50 + GameParam.random(100);
            // Targets below 400 are pulled into the 300 to 400 band, which stays above the wire.
            if (flashPosi_2_y > 400) {
                flashPosi_2_y = GameParam.random(300, 400);
            }
        } else {
            // A bird on the wire reappears standing on the wire between x = 100 and 370.
            flashPosi_2_x = GameParam.random(100, 370);
            flashPosi_2_y = getWireHeight(flashPosi_2_x) - y_leg - leg_height;
        }
        flashIndex_1 = 0;
        flashIndex_2 = -1;
    }

    // 开始分裂
    private void startSplit() {
        setState(BIRD_STATE_SPLIT);
        splitIndex = 0;
    }

    /** 开始惊吓 */
    protected void scare() {
        // Scaring sets a 10-tick scare pose. Young and stunned birds are not affected.
        if (!isSquab) {
        if(getState() !=BIRD_STATE_SWOON){//昏厥时不受惊吓
            count_scare = 10;
            indexBody = 2;
        	}
        }

    }

    //惊吓逻辑
    protected void scareLogic() {
        if (count_scare > 0) {
            count_scare--;
            // An upward spray cancels this hit's flash or split reaction. airHit must be called
            // after loseHp, which clears the flag.
            if (!isAirHit) {//未被上喷时
                if (isFlash && count_scare == 7) {// 开始闪现。闪鸟
                    if (getState() == BIRD_STATE_STAND) {
                        // A flashing bird stays put while it is in the middle of a dropping.
                        if (count_shit > 0 && count_stand >= 20) {
                            return;
                        }
                    }
                    startFlash();
                    count_scare = 0;
                    indexBody = 0;
                    return;
                } else if (isSplit && count_scare == 6) {// 开始分裂
                    // Splitting happens 4 ticks after the hit, and only for birds still at scale
                    // 0.8 or above.
                    if (scale_lessen >= 0.8f) {
                        startSplit();
                        count_scare = 0;
                        indexBody = 0;
                        return;
                    }
                }
            }
            if (count_scare == 0) {
                indexBody = 0;
            }
        }
    }

    //昏厥逻辑
    private void swoon() {
        // Stun lasts AP_SWOON * 25 ticks and the star frames cycle throughout.
        int time = GameParam.AP_SWOON * 25;
        indexSwoon++;
        if (indexSwoon >= numSwoon) {
            indexSwoon = 0;
        }
        // A bird stunned in the air falls with speed growing 2 per tick until its feet reach the
        // wire.
        if (getY() + y_leg + leg_height < getWireHeight()) {
            y_step += 2;
            move(0, y_step);
            if (getY() + y_leg + leg_height >= getWireHeight()) {
                setPosition(this.getX(), getWireHeight() - y_leg - leg_height);
            }
        }
        if (count_swoon == time) {
            indexBody = 0;
        }
        // Once the stun ends the legs straighten 3 px per tick, and the bird restarts its stand
        // cycle from the first dropping.
        if (count_swoon >= time) {
            float temp_leg = y_leg;
            y_leg += 3;
            if (y_leg >= leg_y_stand) {
                y_leg = leg_y_stand;
                count_stand = 0;
                state_stand = 0;
                setState(BIRD_STATE_STAND);
            }
            this.move(0, temp_leg - y_leg);
        }
        count_swoon++;
    }

    // 撞晕鸟
    public void hitSwoon() {
        // Stuns only living birds, and never an egg. Dropping, scare and spit progress are reset.
        if (hp > 0) {
            if (isFenghuang) {
                if (getState() == BIRD_STATE_FHEGG) {
                    return;
                }
            }
            setState(BIRD_STATE_SWOON);
            count_stand = 0;
            count_shit = 0;
            count_swoon = 0;
            indexBody = 1;
            indexWing = 3;
            if (isSquab) {
                indexWing = 0;
            }
            y_leg = leg_y_fly;
            // Zeroing both steps makes the bird fall from rest.
            y_step = 0;
            x_step = 0;
            count_scare = 0;
            if (isSpitBird) {
                if (spitBird != null) {
                    spitBird = null;
                }
            }

        }
    }

    /** 使用阻挡类便便排斥 */
    public void repel(final float rx, final float ry) {
        if (hp > 0) {
            float frx = rx, fry = ry;
            // Near the landing height the push cannot move the bird down, and it can lift the bird
            // at most 6 px. For example, -10 becomes -6, +3 becomes 0, and -4 is kept.
            if (getY() + fry + leg_y_stand + leg_height + 6 >= GameParam.LANDING_HEIGHT) {
                if (fry < -6)
                    fry = -6;
                else if (fry >= 0)
                    fry = 0;
            }
            if (getState() == BIRD_STATE_SWOON) {
                y_step = 0;
            } else {
                // Any state other than stun or egg is knocked back into flight, with legs tucked.
                if (!isFenghuang || getState() != BIRD_STATE_FHEGG) {
                    this.setState(BIRD_STATE_FLY);
                    y_leg = leg_y_fly;
                }
            }

            if (isSpitBird) {
                if (spitBird != null) {
                    spitBird = null;
                }
            }

            move(frx, fry);
            // Re-aims at the original landing x from the pushed position.
            getStep(this.getRefPixelX(), this.getRefPixelY(), ex, GameParam.LANDING_HEIGHT);
            // 在阻挡便便的作用下将位置重新设定；
            count_stand = 0;
            count_shit = 0;
        }
    }

    // 鸟速度降低
    public void speedDown(float speedDown) {
        // Lasts 2 ticks, so the caller must keep calling it to sustain the slowdown.
        this.count_speedDown = 2;
        this.speedDown = speedDown;
    }

    // 短时间内禁止便便
    public void piChuaiZi() {
        // Blocks droppings for 2 ticks at a time.
        this.count_pichuaizi = 2;
    }

    //蕴势逻辑
    private void wrapUp() {
        // The bird is held while toWrapUp keeps refreshing the counter. The first tick without a
        // refresh releases it.
        if (count_wrapUp > 0) {
            count_wrapUp--;
            if (count_wrapUp <= 0) {
                count_wrapUp = 0;
                if (lastStateWrapUp == BIRD_STATE_SWOON) {
                    y_step = 0;
                }else{
                	if(isFenghuang){
                		if(lastStateWrapUp==BIRD_STATE_FHEGG){
                			return;
                		}
                	}
                    // On release the bird flies again toward its stored target.
                    setState(BIRD_STATE_FLY);
                    y_leg = leg_y_fly;
                    getStepAgain();
                }
            }
        }
    }

    public void getStepAgain() {
        getStep(getRefPixelX(), getRefPixelY(), ex, ey);
    }

    /** 进入蕴势状态 */
    public void toWrapUp() {
        // Only the first call records the previous state, so repeated calls keep the state held
        // before gathering.
        count_wrapUp = 3;
        if (getState() != BIRD_STATE_WRAPUP) {
            lastStateWrapUp = getState();
            setState(BIRD_STATE_WRAPUP);
        }
    }

    /** 是否处于惊吓状态 */
    protected boolean isScare() {
        return count_scare > 0;
    }

    /** 加快鸟飞行速度 */
    protected void speedUp() {
        // A 2-tick boost that halo() refreshes while the bird stays in range.
        count_halo = 2;
    }

    /** 是否为光环鸟 */
    public boolean isHalo() {
        return isHalo;
    }

    /** 是否受攻击 */
    @Override
    public boolean underFire() {
        // Hidden, appearing, vanishing, weak, flashing and self-appearing birds cannot be hit, nor
        // a rebirth bird during death or rebirth.
        if (this.isVisible() != true) {
            return false;
        }
        if (getState() == BIRD_STATE_APPEAR) {
            return false;
        }
        if (getState() == BIRD_STATE_VANISH) {
            return false;
        }
        if (getState() == BIRD_STATE_WEAK) {
            return false;
        }
        if (getState() == BIRD_STATE_FLASH) {
            return false;
        }
        if (getState() == BIRD_STATE_APPEAR_SELF) {
            return false;
        }
        if (this.isFenghuang) {
            if (getState() == BIRD_STATE_FHDIE || getState() == BIRD_STATE_FHREBIRTH) {
                return false;
            }
        }
        return true;
    }

    /** 是否上喷 */
    public void airHit() {
        // Checked by scareLogic to skip flash and split.
        this.isAirHit = true;
    }

    //血降至0，死亡逻辑
    public void emptyHp() {
        // A kill within 50 ticks of being stunned shows a bonus word.
        if (getState() == BIRD_STATE_SWOON) {
            if (count_swoon < 50) {
                run.showWord(PublicData.KIND_SCORE_ZSHM);
            }
        }
        // The effect's second argument grows with height on screen. For example, y = 350 gives
        // 0.8.
        float h = this.getRefPixelY() / 700f;
        h += 0.3f;
        MyMusic.startEffect(7, h);
        produceDieEffect();
        setState(BIRD_STATE_VANISH);
        // Two ticks later vanishLogic counts the kill and hides the bird. Score is added now.
        count_vanish = 2;
        GameParam.SCORE_NOW += this.numPlume;
    }

    /** 被攻击掉血，返回是否死亡 */
    @Override
    public boolean loseHp(int losehp) {
        boolean dead = false;
        if (hp > 0) {
            // A lethal hit while in the legs-out frame 3 shows a bonus word, for ordinary birds
            // only.
            if (hp <= losehp) {
           if (!this.isTroop&&!this.isFenghuang&&this.indexBody==3) {
                    run.showWord(PublicData.KIND_SCORE_BSG);
                }
            }
            scare();
            reFlyXianHe();
            // The first damaging hit starts the quick-kill timer.
            if (losehp > 0 && count_SecKill <= 0) {
                count_SecKill = 1;
            }
            isAirHit = false;
        }
        // Hp is subtracted even when it is already 0. The death handling below then runs again.
        hp -= losehp;
        if (hp <= 0) {
            hp = 0;
            // For example, a visible group of 3 with no one downed: the first bird to hit 0
            // weakens and every member's count becomes 1. When a third member hits 0 before
            // recoveries lower the counts, they reach 3 and the whole group vanishes.
            if (isTroop) {
                int num = 0;
                for (int i = 0, len = run.birds.length; i < len; i++) {
                    if (run.birds[i].isTroop && run.birds[i].getGroup() == this.group
                            && this.group >= 0 && run.birds[i].isVisible()) {
                        num++;
                    }
                }
                if (groupDieNum < num) {//组内还有鸟存活时先进入虚弱
                    startWeak();
                }
                for (int i = 0, len = run.birds.length; i < len; i++) {
                    if (run.birds[i].isTroop && run.birds[i].getGroup() == this.group
                            && this.group >= 0) {
                        run.birds[i].setGroupDieNum(run.birds[i].getGroupDieNum() + 1);
                        if (run.birds[i].getGroupDieNum() >= num) {
                            run.birds[i].emptyHp();
                        }
                    }
                }
            } else {
            	if(!this.isFenghuang){
	                // Kills within 25 ticks of the first hit show the quick-kill word.
	                if (this.count_SecKill <= 25) {
	                    run.showWord(PublicData.KIND_SCORE_MS);
	                }
	                emptyHp();
	                dead = true;
            	}else{
            		if(getState() == BIRD_STATE_FHEGG){
            			setVisible(false);
            		}else{
            			setState(BIRD_STATE_FHDIE);
                         count_fenghuang = 0;
                         fhDieIndex = 0;
            		}
            	}
            }
        } else {
        	// An egg that survives a hit plays no hurt sound.
        	if(this.isFenghuang&&getState()==BIRD_STATE_FHEGG){
        		dead = false;//蛋状态不播放受伤音效
        	}else{
		            // Picks a random hurt sound. A draw of 7 is swapped for effect 8.
		            int r = GameParam.random(3, 7);
		            if (r == 7) {
		                r = 8;
		            }
		            MyMusic.startEffect(r, 0.8f);
        	}
        }
        // True only for ordinary birds that die here. Troop and rebirth deaths return false.
        return dead;
    }

    /**鸟上的小粒子碰撞方框*/
    public RectF getPopCollRect() {
        // The collision box grown by 15 px on each side, written into the shared rectangle.
        popCollRect.set(getCollrect().left-15,  getCollrect().top-15,getCollrect().right+15, getCollrect().bottom+15);
        return popCollRect;
    }

    public void setGroupInNum(int groupInNum) {
        this.groupInNum = groupInNum;
    }

    public int getGroupInNum() {
        return groupInNum;
    }

    public int getHp() {
        return hp;
    }

    public int getIndexWing() {
        return indexWing;
    }

    public void setIndexWing(int indexWing) {
        this.indexWing = indexWing;
    }

    public int getIndexBody() {
        return indexBody;
    }

    public void setIndexBody(int indexBody) {
        this.indexBody = indexBody;
    }

    public float getY_leg() {
        return y_leg;
    }

    public void setY_leg(float y_leg) {
        this.y_leg = y_leg;
    }

    public float getLegY() {
        // The feet's y: sprite top plus leg offset plus leg length.
        return getY() + y_leg + leg_height;
    }

    public float getLegX() {
        return getRefPixelX();
    }

    public int getGroupMaxNum() {
        return groupMaxNum;
    }

    public void setGroupMaxNum(int groupMaxNum) {
        this.groupMaxNum = groupMaxNum;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public boolean isTroop() {
        return isTroop;
    }

    public boolean isSpitBird() {
        return isSpitBird;
    }

    public boolean isTossNest() {
        return isTossNest;
    }

    public void setLessen(boolean isLessen, float scale_lessen) {
        this.isLessen = isLessen;
        this.scale_lessen = scale_lessen;
    }

    public boolean isSplit() {
        return isSplit;
    }

    public float getXScWrapUp() {
        return xScWrapUp;
    }

    public float getYScWrapUp() {
        return yScWrapUp;
    }

    public boolean isFenghuang() {
        return isFenghuang;
    }

    public void Oil() {
        count_oil = 2;
    }

    public boolean isOil() {
        return count_oil > 0;
    }

    public void setLegPosition(float lx, float ly) {
        // Inverse of getLegX and getLegY. The sprite is positioned so the feet land on (lx, ly).
        setPosition(lx - getDRefX(), ly - (y_leg + leg_height));
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setHpPois(float x, float y, int len_hp) {
        this.x_hp = x;
        this.y_hp = y;
        this.len_hp = len_hp;
    }

    public void setSwoonPosi(float sx, float sy) {
        x_swoon = sx;
        y_swoon = sy;
    }

    private float x_swoon, y_swoon;

    public void setStep(float step) {
        this.step = step;
    }

    public void setKindColleffect(int kindColleffect) {
        this.kindColleffect = kindColleffect;
    }

    public void setShitKind(int shitKind) {
        this.shitKind = shitKind;
    }

    /**
     * Applies the box now and keeps a copy for partInit and for restoring after rebirth.
     */
    public void initDefineCollisionRectangle(float left, float top, float right, float bottom) {
        defineCollisionRectangle(left, top, right, bottom);
        this.collLeft = left;
        this.collTop = top;
        this.collRight = right;
        this.collBottom = bottom;
    }

    public void setBitmap(Bitmap bitmapBody, int bodyLength, Bitmap bitmapWing, Bitmap bitmapWing_left,
            int wingLength, float wingLeftX, float wingLeftY, float wingRightX, float wingRightY) {
        this.bitmapBody = bitmapBody;
        this.bitmapWing = bitmapWing;
        this.bitmapWing_left = bitmapWing_left;
        this.wingLength = wingLength;
        // Frames are equal-width slices of a horizontal strip. For example, a 200 px body with 4
        // frames gives 50 px frames.
        int i, bodyWidth = bitmapBody.getWidth() / bodyLength;
        int bodyHeight = bitmapBody.getHeight();
        rectBody = new Rect[bodyLength];
        for (i = 0; i < bodyLength; i++) {
            rectBody[i] = new Rect(bodyWidth * i, 0, (i + 1) * bodyWidth, bodyHeight);
        }
        this.setPositionRectF(new RectF(rectBody[0]));
        int wingWidth = bitmapWing.getWidth() / wingLength;
        int WingHeight = bitmapWing.getHeight();
        this.rectWing = new Rect[wingLength];
        for (i = 0; i < wingLength; i++) {
            this.rectWing[i] = new Rect(wingWidth * i, 0, (i + 1) * wingWidth, WingHeight);
        }
        RectF wingPut;
        wingPut = new RectF(rectWing[0]);
        // Wing placements are given in image coordinates and shifted by the same 25 px used in
        // setLeg.
        wingPut.offsetTo(wingLeftX - 25, wingLeftY - 25);
        this.setPositionRectF_2(wingPut);
        wingPut.offsetTo(wingRightX - 25, wingRightY - 25);
        this.setPositionRectF_3(wingPut);
    }

    public void setTossNest(boolean isTossNest) {
        this.isTossNest = isTossNest;
    }

    public void setHalo(boolean isHalo, int halo_area) {
        this.isHalo = isHalo;
        // Stores the squared radius for halo(). For example, 60 becomes 3600.
        this.halo_area = halo_area * halo_area;
    }

    public void setHaloPosition(float x_halo, float y_halo) {
        this.x_halo = x_halo;
        this.y_halo = y_halo;
    }

    public void setSpitBird(boolean isSpitBird) {
        this.isSpitBird = isSpitBird;
    }

    public void setTroop(boolean isTroop) {
        this.isTroop = isTroop;
    }

    public void setAlong(boolean isAlong) {
        this.isAlong = isAlong;
    }

    public void setFlash(boolean isFlash, int flashFreNum, int flashX, int flashY) {
        this.isFlash = isFlash;
        this.flashFreNum = flashFreNum;
        this.flashX = flashX;
        this.flashY = flashY;
    }

    public void setSquab(boolean isSquab) {
        this.isSquab = isSquab;
    }

    public void setSplit(boolean isSplit, float splitFreNum, float splitX, float splitY,
            float splitLeftX, float splitLeftY, float splitRightX, float splitRightY) {
        this.isSplit = isSplit;
        this.splitFreNum = splitFreNum;
        this.splitX = splitX;
        this.splitY = splitY;
        this.splitLeftX = splitLeftX;
        this.splitLeftY = splitLeftY;
        this.splitRightX = splitRightX;
        this.splitRightY = splitRightY;
    }

    private int legKind; // 腿的不同样式 0 普通 1 仙鹤腿

    public void setLeg(int legKind, float leg_y_stand, float leg_y_fly, float x_leg_left,
            float x_leg_right) {
        this.legKind = legKind;
        // legKind must be 0 or 1 on the first call, because leg_height is read from the chosen
        // bitmap.
        if (legKind == 0) {
            bitmapLeg_left = BitmapList.bird_leg_left;
            bitmapLeg_right = BitmapList.bird_leg_right;
        } else if (legKind == 1) {
            bitmapLeg_left = BitmapList.bird_xh_leg_left;
            bitmapLeg_right = BitmapList.bird_xh_leg_right;
        }
        leg_height = bitmapLeg_left.getHeight();
        // The 25 px shift keeps leg offsets in the same frame as the wing offsets from setBitmap.
        this.leg_y_stand = leg_y_stand - 25;
        this.leg_y_fly = leg_y_fly - 25;
        this.x_leg_left = x_leg_left - 25;
        this.x_leg_right = x_leg_right - 25;
    }

    public void setPhantasm(boolean isPhantasm) {
        this.isPhantasm = isPhantasm;
    }

    public void setFenghuang(boolean isFenghuang, int fhFireNum, int fhEggNum, int fhDieNum,
            int fhRebirthNum) {
        this.isFenghuang = isFenghuang;
        this.fhFireNum = fhFireNum;
        this.fhEggNum = fhEggNum;
        this.fhDieNum = fhDieNum;
        this.fhRebirthNum = fhRebirthNum;
    }

    public void setFlyShit(boolean isFlyShit) {
        this.isFlyShit = isFlyShit;
    }

    /** 设置鸟缩放率 */
    public void setScWrapUp(float xScWrapUp, float yScWrapUp) {
        this.xScWrapUp = xScWrapUp;
        this.yScWrapUp = yScWrapUp;
    }

    public void setKongQue(boolean isKongQue) {
        this.isKongQue = isKongQue;
    }

    public void setLaoYing(boolean isLaoYing) {
        this.isLaoYing = isLaoYing;
    }

    private float leg_y_fly;
    private float x_leg_left, x_leg_right;

    /**
     * Egg-and-rebirth states. Their values must not collide with the state codes at the top.
     */
    private static final int BIRD_STATE_FHDIE = 15;
    private static final int BIRD_STATE_FHEGG = 14;
    private static final int BIRD_STATE_FHREBIRTH = 16;
}
