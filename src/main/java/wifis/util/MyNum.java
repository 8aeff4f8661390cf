package wifis.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

/**
 * 自定义的数字相关功能（绘图，数值读取等）
 */
public class MyNum {
	/**
	 * The constructor loads the digit strips and builds the cut rects. The draw methods are static
	 * and use those rects, so getInstance() must run first. Each draw moves a shared RectF, so
	 * draws must not overlap.
	 */
	private static MyNum instance;
	
	private static Rect rectCut0[];
	private static RectF rectPut0;
	private static Rect rectCut1[];
	private static RectF rectPut1;
	private static Rect rectCut2[];
	private static RectF rectPut2;
	
	private static Rect rectCutCoin[];
	private static RectF rectPutCoin;
	private static Rect rectCutSucc[];
	private static RectF rectPutSucc;
	private static Rect rectTime[];
	private static RectF rectFTime;

	private MyNum(){
		BitmapList.getNum();
		rectCut0 = new Rect[10];
		for(int i=0;i<10;i++){
			// Digit i sits in strip columns i*13 to (i+1)*13. For example, 3 gives
			// Rect(39,0,52,17).
			rectCut0[i] = new Rect(i*13,0,(i+1)*13,17);		//0-9的数字
		}
		rectPut0 = new RectF(0,0,13,17);
		
		rectCut1 = new Rect[10];
		for(int i=0;i<10;i++){
			rectCut1[i] = new Rect(i*26,0,(i+1)*26,36);		//0-9的数字
		}
		rectPut1 = new RectF(0,0,26,36);
		
		rectCut2 = new Rect[11];
		for(int i=0;i<11;i++){
			// Cell 0 holds the prefix symbol, and digit d sits in cell d+1.
			rectCut2[i] = new Rect(i*11,0,(i+1)*11,15);		//前缀符号及0-9的数字
		}
		rectPut2 = new RectF(0,0,11,15);
		
		rectCutCoin = new Rect[10];
		for(int i=0; i<10;i++){
			rectCutCoin[i] = new Rect(i*13,0,(i+1)*13, 17);		//0-9的黄色连击数字
		}
		rectPutCoin = new RectF(0,0,13,17);
		
		rectCutSucc = new Rect[10];
		for(int i=0; i<10;i++){
			rectCutSucc[i] = new Rect(i*11,0,(i+1)*11, 15);		//0-9的银色战绩数字
		}
		rectPutSucc = new RectF(0,0,11,15);
		
		rectTime = new Rect[10];
		for(int i=0; i<10;i++){
			rectTime[i] = new Rect(i*13,0,(i+1)*13, 16);		//0-9的蓝色命令数字
		}
		rectFTime = new RectF(0,0,13,16);
		
	}
	
	public synchronized static MyNum getInstance(){
		if(instance == null){
			instance = new MyNum();
		}
		return instance;
	}

	/**
	 * 绘制数字—黑色
	 * @param num 要绘制的整数
	 * @param canvas 画布对象
	 * @param paint 画笔对象
	 * @param left 绘制坐标
	 * @param top 绘制坐标
	 */
	public static void drawNum0(int num,Canvas canvas,Paint paint,float left,float top){
		int len = numLength(num);
		// Digits are drawn right to left, starting at the last digit's slot. Each step is 12, so
		// the 13-wide cells overlap by 1. For example, num=305 at left=0 draws 5 at x=24, 0 at 12
		// and 3 at 0.
		left = left+(len-1)*12;
		rectPut0.offsetTo(left,top);
		
		int digit = 0,temp = num;
		// The do-while draws a single 0 when num is 0. A negative num gives a negative index here.
		do{
			digit = temp%10;
			temp = temp/10;
			canvas.drawBitmap(BitmapList.num_0,rectCut0[digit],rectPut0,paint);
			rectPut0.offset(-12,0);
		}while(temp>0);
	}

	/**
	 * 绘制数字—白色（用于金币等），从右往左绘制
	 * @param num 要绘制的整数
	 * @param canvas 画布对象
	 * @param paint 画笔对象
	 * @param left 绘制坐标（右边界）
	 * @param top 绘制坐标
	 */
	public static void drawNum1(int num,Canvas canvas,Paint paint,float left,float top){
		// Here left is the right edge. The 26-wide cells step by 25.
		left = left-26;
		rectPut1.offsetTo(left,top);
		
		int digit = 0,temp = num;
		do{
			digit = temp%10;
			temp = temp/10;
			canvas.drawBitmap(BitmapList.num_1,rectCut1[digit],rectPut1,paint);  

			rectPut1.offset(-25,0);												
		}while(temp>0);
	}

	/**
	 * 绘制数字—蓝色（用于流星计时）
	 * @param num 要绘制的整数
	 * @param canvas 画布对象
	 * @param paint 画笔对象
	 * @param left 绘制坐标
	 * @param top 绘制坐标
	 */
	public static void drawNum2(int num,Canvas canvas,Paint paint,float left,float top){
		int len = numLength(num);
		left = left+(len-1)*12;
		rectPut2.offsetTo(left,top);
		
		int digit = 0,temp = num;
		do{
			digit = temp%10 + 1;
			temp = temp/10;
			canvas.drawBitmap(BitmapList.num_2,rectCut2[digit],rectPut2,paint);  
			rectPut2.offset(-12,0);
		}while(temp>0);
		// The prefix symbol goes one step left of the leading digit.
		canvas.drawBitmap(BitmapList.num_2,rectCut2[0],rectPut2,paint);  
		
	}
	//绘制黄色金币连击数字
	public static void drawNumCoin(int num, Canvas canvas, Paint paint, float left,float top){
		int len = numLength(num);
		// The 13-wide cells step by 10.
		left = left+(len-1)*10;
		rectPutCoin.offsetTo(left,top);
		
		int digit = 0, temp = num;
		do{
			digit = temp%10;
			temp = temp/10;
			canvas.drawBitmap(BitmapList.num_coin, rectCutCoin[digit], rectPutCoin, paint);
			rectPutCoin.offset(-10, 0);
		}while(temp>0);
	}
	
	//绘制银色战绩数字
	public static void drawNumSucc(int num, Canvas canvas, Paint paint, float left,float top){
		int len = numLength(num);
		left = left+(len-1)*11;
		rectPutSucc.offsetTo(left,top);
		
		int digit = 0, temp = num;
		do{
			digit = temp%10;
			temp = temp/10;
			canvas.drawBitmap(BitmapList.menu_down[2], rectCutSucc[digit], rectPutSucc, paint);
			rectPutSucc.offset(-11, 0);
		}while(temp>0);
	}
	
	//绘制关卡数字
	public static void drawNumEndless(int num, Canvas canvas, Paint paint, float left,float top){
		int len = numLength(num);
		left = left+(len-1)*11;
		// Reuses the 11x15 layout and the rect shared with drawNumSucc, on a different bitmap.
		rectPutSucc.offsetTo(left,top);
		
		int digit = 0, temp = num;
		do{
			digit = temp%10;
			temp = temp/10;
			canvas.drawBitmap(BitmapList.level_num, rectCutSucc[digit], rectPutSucc, paint);
			rectPutSucc.offset(-11, 0);
		}while(temp>0);
	}
	/**
	 * 获取整数的位数
	 * @param num
	 * @return
	 */
	public static int numLength(int num){
		// Returns 1 for 0, and 0 for negative numbers after logging.
		int len = 0;
		int temp = num;
		if(num>0){
			do{
				temp = temp/10;
				len++;
			}while(temp>0);
		}else if(num==0){
			len = 1;
		}else{
			Log.e("MyNum", "numLength");
		}
		return len;
	}
	
	//绘制数字
	public static void drawNumSucc1(int num, Canvas canvas, Paint paint, float left,float top){
		int len = numLength(num);
		// The 13x16 time cells step by 10.
		left = left+(len-1)*10;
		rectFTime.offsetTo(left,top);
		
		int digit = 0, temp = num;
		do{
			digit = temp%10;
			temp = temp/10;
			canvas.drawBitmap(BitmapList.menu_down[8], rectTime[digit], rectFTime, paint);
			rectFTime.offset(-10, 0);
		}while(temp>0);
	}
	
}
