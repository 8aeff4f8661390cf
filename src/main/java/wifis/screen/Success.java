/*
 * Shows the end-of-game statistics screen and an achievement train that the player drags sideways.
 * It is a single instance built by getInstance. init adds up saved totals from GameParam, builds
 * the wheel, steam and box-wheel sprites, and restores the train's x position from the "awardData"
 * store. Each frame, logic moves the train using its fling speed and advances the animations, then
 * draw re-reads the statistics and paints the rows, the engine and 23 cars relative to trainX.
 * onTouchEvent turns drags into movement and taps into button actions. While the ranking board is
 * open, all drawing on top, logic and input go to OrderBoard.
 */
package wifis.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Properties;

import wifis.screen.web.DataSave;
import wifis.sprite.menu.Birds;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.MyMusic;
import wifis.util.MyNum;
import wifis.util.PublicData;

public class Success implements Screen {

    /**
     * Store key used both when init restores the train position and when saveData writes it.
     */
    private final String storeName = "awardData";
    private OrderBoard board;

    private static Success instance;
    /**
     * These starting values are only defaults. draw overwrites them from GameParam on every frame.
     */
    private int passGateCount = 35; //通过关卡数
    public static int scoreSum = 300; //总分数
    private int winGoldCount = 20; //金币总数
    private int awardCount = 6; //总获得奖品数
    public static long totalTime = 7318; //游戏时间统计
    public static int deathEnemy = 260; //死亡敌数量
    public static int radishCount = 89; //吃萝卜数量
    public static int hitCount = 96; //碰撞次数

    private int xPos = 214;
    /**
     * Leftmost train position. It is used when no data is saved and as the lower clamp in logic
     * and onTouchEvent.
     */
    private static final int initX = - 50;
    private int buttonDown;
    /**
     * One slot per car, matching the 23 cars drawn in draw. A slot records whether that car's
     * introduction picture is showing and when it started.
     */
    private boolean isShowIntroduce[] = new boolean[23];
    private long startIntroTime[] = new long[23];

    private SpriteS trainWheel;

    private SpriteS steam;

    private SpriteS boxWheel;

    private SMenu menu;
    private long timeCount;
    private int trainX;
    private float oldX;
    private float oldY;
    private int speedX;
    private float eventX;
    private float eventY;
    private int drag;
    private long startTrain;
    private boolean isMove;
    public RectF MENU_DOWN_FH;
    public RectF MENU_DOWN_PHB;
    public boolean isBoard;

    private boolean isStartBoard;
    private long startDrapTime;
    private boolean isSteam;
    private int steamCount = 1;
    private float xMove;
    private int getGoldCupSum;
    private int getSuccessSum;

    /**
     * Touch areas handed to CollWith.isCollWith in onTouchEvent for the back button and the
     * ranking-board button.
     */
    private int[] backButton = new int[]{46, 20, 63, 42};
    private int[] rollButton = new int[]{403, 263, 71, 111};
    /**
     * BitmapList.getSuccess is called before init, which reads BitmapList.train to build the
     * sprites. The board is created after init.
     */
    private Success(SMenu menu) {
        this.menu = menu;
        BitmapList.getSuccess();

        init();
        board = OrderBoard.getInstance(this);
        Birds.getInstance();
    }

    /**
     * The menu argument is used only when the instance is first created; later calls return the
     * same object. close clears the instance so the next call builds a new one.
     */
    public synchronized static Success getInstance(SMenu menu) {
        if(instance == null) {
            instance = new Success(menu);
        }
        return instance;
    }
    /**
     * Only positive HIGHSCORE entries are added up, and gold cups and unlocked achievements are
     * counted. The train wheel is a vertical strip of 6 frames, the steam a horizontal strip of 8,
     * and the box wheel rotates 60 degrees per step. A saved awardId takes priority over a saved
     * posx. For example, awardId 2 gives trainX = 120 + 2*222 = 564. If the store has data but
     * neither key, trainX keeps its current value. A value that is not a number makes
     * Integer.parseInt throw.
     */
    @Override
    public void init() {
        MENU_DOWN_FH = new RectF(37, 13, 127, 63); //返回按钮
        MENU_DOWN_PHB = new RectF(361, 92, 478, 173); //排行榜按钮

        scoreSum = 0;
        for(int i = 0; i < GameParam.HIGHSCORE.length; i++) {
            if(GameParam.HIGHSCORE[i] > 0) {
                scoreSum += GameParam.HIGHSCORE[i];
            }
        }
        getGoldCupSum = 0;
        for(int i = 0; i < GameParam.CUP.length; i++) {
            if(GameParam.CUP[i] == PublicData.KIND_CUP_GOLD) {
                getGoldCupSum++;
            }
        }
        getSuccessSum = 0;
        for(int i = 0; i < GameParam.SUCCESS.length; i++) {
            if(GameParam.SUCCESS[i] > 0) {
                getSuccessSum++;
            }
        }

        trainWheel = new SpriteS(BitmapList.train[1], BitmapList.train[1].getWidth(),
                BitmapList.train[1].getHeight() / 6, SpriteS.VERTICAL);
        steam = new SpriteS(BitmapList.train[3], BitmapList.train[3].getWidth() / 8,
                BitmapList.train[3].getHeight(), SpriteS.HORIZONTAL);
        boxWheel = new SpriteS(BitmapList.train[4], BitmapList.train[4].getWidth(),
                BitmapList.train[4].getHeight(), SpriteS.AUTOGYRATION);
        boxWheel.setRateSpeed(60);

        DataSave saver = DataSave.getInstance(storeName);
        Properties properties = saver.read();
        if(properties == null || properties.isEmpty()) {
            trainX = initX;
        } else {
            String xPos = properties.getProperty("posx");
            String awardId = properties.getProperty("awardId");
            if(awardId != null) {

                trainX = 120 + Integer.parseInt(awardId) * 222;
            } else if(xPos != null) {
                trainX = Integer.parseInt(xPos);
            }

        }

        MyMusic.createTrainMusic();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

    }

    /**
     *
     * @param canvas
     * @param paint
     * @param mx 坐标变换参数
     * @param ty
     */
    public void draw(Canvas canvas, Paint paint, float mx, float ty) {
        // mx and ty shift the whole screen, and every y coordinate is offset by ty. The board
        // opens automatically the first time ty reaches 0, and isStartBoard stops it reopening
        // until close resets it. totalTime is converted from milliseconds to seconds.
        if(ty == 0 && !isStartBoard) {
            isStartBoard = true;
            openBoard();
        }
        totalTime = GameParam.totalTimeNow() / 1000;
        deathEnemy = GameParam.KILLBIRD_SUM; //总杀敌
        radishCount = GameParam.EATRADISH_SUM; //总萝卜
        hitCount = GameParam.CAROM_MOST; //最多碰撞
        scoreSum = GameParam.getTotalScore();
        winGoldCount = GameParam.getGold();
        passGateCount = GameParam.getAcross();
        awardCount = GameParam.getSuccess();

        canvas.drawBitmap(BitmapList.menu_down[0], mx, ty, paint); //背景

        //总分数
        MyNum.drawNumSucc(scoreSum, canvas, paint, xPos, 251 + ty);

        //总时间
        drawTime(canvas, paint, totalTime, xPos, 282 + ty, BitmapList.menu_down[2], BitmapList.menu_down[3]);

        //死亡敌数量
        MyNum.drawNumSucc(deathEnemy, canvas, paint, xPos, 313 + ty);

        //萝卜数量
        MyNum.drawNumSucc(radishCount, canvas, paint, xPos, 345 + ty);

        //碰撞次数
        MyNum.drawNumSucc(hitCount, canvas, paint, xPos, 376 + ty);

        //通过关卡数
        MyNum.drawNumSucc(passGateCount, canvas, paint, xPos, 407 + ty);
        // Digit width is one tenth of the digit strip. The separator goes right after the digits,
        // then the total. For example, if a digit were 14 px wide, 35 has two digits and the
        // separator starts at 214 + 28 = 242.
        int wid = BitmapList.menu_down[2].getWidth() / 10;
        int x = xPos + MyNum.numLength(passGateCount) * wid;
        canvas.drawBitmap(BitmapList.menu_down[4], x, 407 + ty, paint);
        x += BitmapList.menu_down[4].getWidth();
        MyNum.drawNumSucc(GameParam.TOTAL_GATE, canvas, paint, x, 407 + ty);

        //金币总数
        MyNum.drawNumSucc(winGoldCount, canvas, paint, xPos, 439 + ty);
        x = xPos + MyNum.numLength(winGoldCount) * wid;
        canvas.drawBitmap(BitmapList.menu_down[4], x, 439 + ty, paint);
        x += BitmapList.menu_down[4].getWidth();
        MyNum.drawNumSucc(GameParam.TOTAL_GOLD, canvas, paint, x, 439 + ty);

        //奖品总数
        MyNum.drawNumSucc(awardCount, canvas, paint, xPos, 470 + ty);
        x = xPos + MyNum.numLength(awardCount) * wid;
        canvas.drawBitmap(BitmapList.menu_down[4], x, 470 + ty, paint);
        x += BitmapList.menu_down[4].getWidth();
        MyNum.drawNumSucc(GameParam.TOTAL_REAWARD, canvas, paint, x, 470 + ty);


        //绘制列车
        canvas.drawBitmap(BitmapList.train[0], trainX, 522 + ty, paint);
        trainWheel.setXY(trainX + 68, 522 + 175 + ty);
        trainWheel.paint(canvas, paint);

        // Stopping here rather than in logic lets the last steam frame show once. nextFrame then
        // wraps the frame back to 0, so the next puff starts from the first frame.
        if(isSteam) { //火车头烟动画
            steam.setXY(trainX + 136, 522 - 120 + ty);
            steam.paint(canvas, paint);
            if(steamCount <= 0 && steam.getFrame() == steam.getFrameCount() - 1) {
                isSteam = false;
                steam.nextFrame();
            }
        }

        // Car i sits at trainX - (i+1)*221, so car 0 is directly behind the engine. With trainX
        // 564, car 2 starts at 564 - 663 = -99. A car whose achievement is locked shows the lock
        // and the grey introduction picture.
        for(int i = 0; i < 23; i++) {  //绘制车厢
            canvas.drawBitmap(BitmapList.train[2], trainX - (i + 1) * 221, 522 + ty + 93, paint);
            if(GameParam.SUCCESS[i] == 0) {
                canvas.drawBitmap(BitmapList.train[5], trainX - (i + 1) * 221 + 87, 522 + ty + 93 - 24, paint);
                canvas.drawBitmap(BitmapList.award_1[i], trainX - (i + 1) * 221 + 45 - 1, 522 + ty + 93 + 52 + 1, paint); //成就介绍灰色
            } else {
                canvas.drawBitmap(BitmapList.award[i], trainX - (i + 1) * 221 + 44 - 1, 522 + ty + 93 - 140, paint); //成就奖品

                // A tap inside an unlocked car opens its introduction only when the train is not
                // moving. Moving eventX and eventY to -100 makes sure that one tap opens one car
                // and does not fire again on later frames.
                if(!isShowIntroduce[i] && !isMove && CollWith.isCollWith(trainX - (i + 1) * 221, 522 + ty + 93, 224, 170, eventX, eventY)) {
                    isShowIntroduce[i] = true;
                    startIntroTime[i] = System.currentTimeMillis();
                    eventX = eventY = -100;
                }

                if(isShowIntroduce[i]) {
                    canvas.drawBitmap(BitmapList.award_1[i], trainX - (i + 1) * 221 + 45 - 1, 522 + ty + 93 + 52 + 1, paint);

                    // The introduction stays up for 5000 ms. After that the car shows the time the
                    // achievement was earned.
                    if(System.currentTimeMillis() - startIntroTime[i] > 5000) {
                        isShowIntroduce[i] = false;
                    }
                } else {
                    drawTime1(canvas, paint, GameParam.SUCCESS_TIME[i], trainX - (i + 1) * 221 + 77, 522 + ty + 93 + 77, BitmapList.menu_down[8], BitmapList.menu_down[9]);
                }
            }

            // One rotating sprite is drawn twice per car, so every box wheel shares the same
            // angle.
            boxWheel.setXY(trainX - (i + 1) * 221 + 38, 522 + ty + 93 + 99);
            boxWheel.paint(canvas, paint);

            boxWheel.setXY(trainX - (i + 1) * 221 + 135, 522 + ty + 93 + 99);
            boxWheel.paint(canvas, paint);
        }

        // The pressed ranking button is drawn 1 px right and 2 px down. It returns to normal on
        // the next tick where timeCount is a multiple of 15.
        if(buttonDown == 2) {
            canvas.drawBitmap(BitmapList.menu_down[7], 424, 273 + ty + 2, paint);
            if(timeCount % 15 == 0) {
                buttonDown = 0;
            }
        } else {
            canvas.drawBitmap(BitmapList.menu_down[7], 423, 273 + ty, paint);
        }



        if(isBoard && board != null) {
            board.draw(canvas, paint, mx, ty);
        }

        // The title is drawn after the board, so it stays on top of it.
        canvas.drawBitmap(BitmapList.menu_down[1], mx, ty, paint); //游戏通关标题

        if(buttonDown == 1) {
            canvas.drawBitmap(BitmapList.menu_down[6], 57, 30 + ty + 1, paint);
            // The pressed back look is cleared only once ty is above 750.
            if(30 + ty > 780) {
                buttonDown = 0;
            }
        } else {
            canvas.drawBitmap(BitmapList.menu_down[6], 56, 30 + ty, paint);
        }

    }

    /**
     * A fling speed falls by 2 each tick. For speedX 40 the train moves 38, 36, down to 2, and
     * then 0, about 380 px in total. Box-wheel degrees per tick are speedX/24 radians, the angle a
     * wheel of radius 24 px turns over that distance. For example, speedX 24 gives about 57.3
     * degrees. The train wheel steps every second tick.
     */
    @Override
    public void logic() {
        timeCount++;
        isMove = false;
        if(speedX != 0) {
            if(speedX > 0) {
                speedX -= 2;
                if(timeCount % 2 == 0) {
                    trainWheel.prevFrame();
                }
                boxWheel.setRateSpeed(Math.toDegrees((double)speedX / 24));
                boxWheel.prevFrame();

            } else if(speedX < 0) {
                if(timeCount % 2 == 0) {
                    trainWheel.nextFrame();
                }
                boxWheel.setRateSpeed(-Math.toDegrees((double)speedX / 24));
                boxWheel.nextFrame();
                speedX += 2;

            }

            trainX += speedX;
            isMove = true;
        }

        // trainX is clamped to the range -50 to 5304. Hitting either end also stops any fling.
        if(trainX < initX) {
            trainX = initX;
            isMove = false;
            speedX = 0;
        } else if(trainX > 5304) {
            trainX = 5304;
            isMove = false;
            speedX = 0;
        }
        if(speedX == 0) {
            MyMusic.stopTmp();
        } else {
            // The rolling sound is restarted every 18 ticks while the train moves, and stopped as
            // soon as speedX is 0.
            if(timeCount % 18 == 0) {
                MyMusic.startTmp();
            }
        }


        // steamCount limits puffs. Each time the steam reaches its last frame one is used up, and
        // ACTION_DOWN sets it back to 1, so each touch gives one full puff.
        if(isMove && steamCount > 0) {
            isSteam = true;
        }
        if(isSteam && timeCount % 2 == 0) {
            steam.nextFrame();
            if(steam.getFrame() == steam.getFrameCount() - 1) {
                steamCount--;
            }
        }

        if(isBoard && board != null) {
            board.logic();
        }
    }

    /**
     * If the board is open, the back key is handed to it. Otherwise the screen returns to the menu
     * and saves the train position. Any other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(isBoard && board != null) {
                return board.onKeyDown(keyCode, event);
            } else {
                menu.toMenu();
                saveData();
            }
        }
        return false;
    }

    /**
     * While the board is open, every event is passed to it and reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = false;
        if(isBoard) {
            if(board != null) {
                board.onTouchEvent(event);
            }
            flag = true;
        } else {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                // startTrain goes back to 0 only after more than 50 ticks, which limits how often
                // the start effect can play again.
                if(timeCount - startTrain > 50) {
                    startTrain = 0;
                }
                if(drag == 0) {

                } else {
                    // A drag released within 10 ticks of the touch-down becomes a fling at 40 px
                    // per tick in the drag direction. A slower release just stops the rolling
                    // sound.
                    if(timeCount - startDrapTime < 10) {
                        speedX = drag * 40;
                    } else {
                        MyMusic.stopTmp();
                    }
                }
                drag = 0;
            }
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                startDrapTime = timeCount;
                // Each new touch allows one more steam puff and records the tap point that draw
                // checks against the cars.
                steamCount = 1;
                eventX = event.getX();
                eventY = event.getY();
                oldX = event.getX();
                oldY = event.getY();

                if(CollWith.isCollWith(backButton, eventX, eventY)) {
                    menu.toMenu();
                    buttonDown = 1;
                    saveData();
                } else if(CollWith.isCollWith(rollButton, eventX, eventY)) {
                    buttonDown = 2;
                    openBoard();
                }
            }
            if(event.getAction() == MotionEvent.ACTION_MOVE) {
                // Only drags in the lower part of the screen, below y 400, that are more
                // horizontal than vertical move the train.
                if(event.getY() > 400) {
                    xMove = event.getX() - oldX;
                }
                if(event.getY() < 400 || Math.abs(event.getY() - oldY) > Math.abs(xMove)) {

                } else {
                    // oldX is updated only after a move larger than 3 px, so smaller moves add up
                    // until they pass that threshold.
                    if(xMove > 3 || xMove < -3) {
                        // The start sound plays only while the train is near its starting end,
                        // between -50 and 480, and no start is already in progress.
                        if(trainX > initX && trainX < 480 && startTrain == 0) {
                            MyMusic.startEffect(23);
                            startTrain = timeCount;
                        }
                        trainX = (int)(trainX + xMove);
                        oldX = event.getX();
                        if(trainX > 5304) {
                            trainX = 5304;
                        } else if(trainX < initX) {
                            trainX = initX;
                        } else {
                            // drag keeps the last direction so ACTION_UP can turn it into a fling.
                            // The box wheel turns by xMove/24 radians, the same rule logic uses.
                            // The sound is forced during the first 16 ticks of a drag and every 18
                            // ticks after that.
                            if(xMove > 1) {
                                drag = 1;
                                if(timeCount % 2 == 0) {
                                    trainWheel.nextFrame();
                                }
                                boxWheel.setRateSpeed(Math.toDegrees((double)xMove / 24));
                                boxWheel.nextFrame();
                                if(timeCount % 18 == 0 || timeCount - startDrapTime < 16) {
                                    MyMusic.startTmp();
                                }
                            } else if(xMove < -1) {
                                drag = -1;
                                if(timeCount % 2 == 0) {
                                    trainWheel.prevFrame();
                                }
                                boxWheel.setRateSpeed(-Math.toDegrees((double)xMove / 24));
                                boxWheel.prevFrame();
                                if(timeCount % 18 == 0 || timeCount - startDrapTime < 16) {
                                    MyMusic.startTmp();
                                }
                            }
                        }
                    }
                }

            }

            // the touch may have just opened the board
            if(isBoard) {
                if(board != null) {
                    board.onTouchEvent(event);
                }
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Opening the board sends touch, key and drawing to OrderBoard until the board state is closed
     * elsewhere.
     */
    private void openBoard() {
        board.isUpload = true;
        isBoard = true;
        OrderBoard.isalive = true;
    }

    /**
     * Clearing the instance makes the next getInstance build a new screen, so init runs again.
     */
    @Override
    public void close() {
        if(instance != null) {
            instance = null;
        }
        isStartBoard = false;
        OrderBoard.close();
    }

    /**
     * Only posx is written here.
     */
    private void saveData() {
        Properties properties = new Properties();
        properties.put("posx", "" + trainX);
        DataSave saver = DataSave.getInstance(storeName);
        saver.save(properties);
    }

    /**
     * All three helpers return 0 for non-positive input. For the default 7318 s they give 2 hours,
     * (7318 % 3600) / 60 = 1 minute and 118 % 60 = 58 seconds. The cast to int happens before the
     * division.
     */
    private int getHour(long timeCount) {
        if(timeCount <= 0) {
            return 0;
        }
        return (int)timeCount / 3600;
    }

    private int getMinute(long timeCount) {
        if(timeCount <= 0) {
            return 0;
        }
        return (int)(timeCount % 3600) / 60;
    }

    private int getSecond(long timeCount) {
        if(timeCount <= 0) {
            return 0;
        }
        return (int)(timeCount % 3600) % 60;
    }

    /**
     * 绘制时间
     * @param canvas
     * @param paint
     * @param totalTime
     * @param posX
     * @param ty
     * @param number
     * @param colon
     */
    public void drawTime(Canvas canvas, Paint paint, long totalTime, int posX, float ty, Bitmap number, Bitmap colon) {
        // The digit bitmap is used only to measure digit width, since MyNum draws the digits. Each
        // field is padded to two digits with a leading 0, so 7318 s appears as 02:01:58. Colons
        // are drawn 3 px lower to line up with the digits.
        int h = getHour(totalTime);
        int temp = MyNum.numLength(h);

        int wid = number.getWidth() / 10;
        int x = posX;
        if(temp > 1) {
            MyNum.drawNumSucc(h, canvas, paint, x, ty);
        } else {
            MyNum.drawNumSucc(0, canvas, paint, x, ty);
            MyNum.drawNumSucc(h, canvas, paint, x + wid, ty);
            temp = 2;
        }

        x += wid * temp;
        canvas.drawBitmap(colon, x, 2 + 1 + ty, paint);
        x += colon.getWidth();
        int m = getMinute(totalTime);
        if(m > 9) {
            MyNum.drawNumSucc(m, canvas, paint, x, ty);
        } else {
            MyNum.drawNumSucc(0, canvas, paint, x, ty);
            MyNum.drawNumSucc(m, canvas, paint, x + wid, ty);
        }

        x += 2 * wid;
        canvas.drawBitmap(colon, x, 2 + 1 + ty, paint);
        x += colon.getWidth();

        int s = getSecond(totalTime);
        if(s > 9) {
            MyNum.drawNumSucc(s, canvas, paint, x, ty);
        } else {
            MyNum.drawNumSucc(0, canvas, paint, x, ty);
            MyNum.drawNumSucc(s, canvas, paint, x + wid, ty);
        }
    }

    /**
     * 绘制时间
     * @param canvas
     * @param paint
     * @param totalTime
     * @param posX
     * @param ty
     * @param number
     * @param colon
     */
    public void drawTime1(Canvas canvas, Paint paint, long totalTime, int posX, float ty, Bitmap number, Bitmap colon) {
        // Same layout as drawTime but for the small digits of drawNumSucc1. Each digit cell is 3
        // px narrower, with 1 px added before each colon and 2 px taken after it.
        int h = getHour(totalTime);
        int temp = MyNum.numLength(h);

        int wid = number.getWidth() / 10 - 3;
        int x = posX;
        if(temp > 1) {
            MyNum.drawNumSucc1(h, canvas, paint, x, ty);
        } else {
            MyNum.drawNumSucc1(0, canvas, paint, x, ty);
            MyNum.drawNumSucc1(h, canvas, paint, x + wid, ty);
            temp = 2;
        }

        x += wid * temp + 1;
        canvas.drawBitmap(colon, x, 2 + 1 + ty, paint);
        x += colon.getWidth() - 2;
        int m = getMinute(totalTime);
        if(m > 9) {
            MyNum.drawNumSucc1(m, canvas, paint, x, ty);
        } else {
            MyNum.drawNumSucc1(0, canvas, paint, x, ty);
            MyNum.drawNumSucc1(m, canvas, paint, x + wid, ty);
        }

        x += 2 * wid + 1;
        canvas.drawBitmap(colon, x, 2 + 1 + ty, paint);
        x += colon.getWidth() - 2;

        int s = getSecond(totalTime);
        if(s > 9) {
            MyNum.drawNumSucc1(s, canvas, paint, x, ty);
        } else {
            MyNum.drawNumSucc1(0, canvas, paint, x, ty);
            MyNum.drawNumSucc1(s, canvas, paint, x + wid, ty);
        }
    }

    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Every message falls to the default branch, so nothing is done with it.
            switch (msg.what) {
                default:
                    break;
            }
        }

    }
}
