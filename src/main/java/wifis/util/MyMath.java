/*
 * Provides static geometry and byte-packing helpers. getX and getY take degrees, while angle,
 * angleD and angleAdjust work in radians kept within 0 to 2π by the shared PI2. The int and long
 * converters use little-endian order, lowest byte first, so each byte2 method reads back what its
 * 2byte counterpart wrote.
 */
package wifis.util;

import android.util.Log;

/**
 * 数学函数工具类
 */
public class MyMath {
	private static float PI2 = 2*(float)Math.PI;
	
	
	//********角度相关********
	/**
	 * 根据中心点(cx,cy)、半径r和角度angle(度)，得到圆周上点的坐标
	 * @param cx
	 * @param cy
	 * @param r
	 * @param angle
	 * @return
	 */	
	public static float getX(float cx,float cy,float r,float angle){
		// Example: cx=10, r=5, angle=60 gives 5*0.5+10 = 12.5.
		return (float)(r*Math.cos(Math.toRadians(angle)))+cx;
	}
	public static float getY(float cx,float cy,float r,float angle){
		return (float)(r*Math.sin(Math.toRadians(angle)))+cy;
	}
	
/**********************
 * 得到 点s对于点e 所显示的角度
 * @param xe
 * @param ye
 * @param xs
 * @param ys
 * @return
 */
	public static float angle(float xe,float ye,float xs,float ys){
		// The result matches atan2(-y_, x_) wrapped into 0 to 2π, with y growing downward as on
		// screen.
		float x_= xs-xe;
		float y_= ys-ye;
		float angle = 0;
		if(x_==0){//角色在怪物的正上下时
			if(y_>0){//角色在怪物的正下时	
				angle = 3*(float)Math.PI/2;// 角色需要面向怪物
			} else if(y_<0){//角色在怪物的正上时
				angle = (float)Math.PI/2;// 角色需要面向怪物
			} else {//角色在怪物的正中心时，两者重合
				Log.e("MyMath","angle>>>coincide");
			}
		} else {//角色在怪物的不上下时
			float x_t = Math.abs(x_);
			float y_t = Math.abs(y_);
			// atan of the absolute ratio gives a base angle from 0 to π/2 that the branches below
			// move into the right quadrant.
			angle = (float)Math.atan(y_t/x_t);
				if(y_>0){//角色在怪物的下面时	
					if(x_>0){//角色在怪物的右下时	
						// Example: e=(0,0), s=(1,1) gives π/4, negated to -π/4, then wrapped below
						// to 7π/4.
						angle = -angle;// 角色需要面向怪物
					} else if(x_<0){//角色在怪物的左下时
						angle = (float)(angle+Math.PI);// 角色需要面向怪物
					}
				} else if(x_<0){//角色在怪物的左上或正左时
					angle = (float)(Math.PI-angle);// 角色需要面向怪物
				}	
		}
		
		// One wrap suffices because the branches above only produce values from -π/2 to 3π/2.
		if(angle<0){
			angle+=PI2;
		}else if(angle>PI2){
			angle-=PI2;
		}

		return angle;
	}
	
	/**
	 * 比较两个角度的差值
	 * 
	 * @param a1
	 * @param a2
	 */
	public static float angleD(float a1, float a2) {
		// Both inputs go into 0 to 2π first, so the raw difference lies within ±2π and the checks
		// fold it into -π to π.
		float an1 = angleAdjust(a1);
		float an2 = angleAdjust(a2);
		float ang = an1 - an2;
		if (ang > Math.PI) {
			ang = ang - PI2;
		}
		else if (ang < -Math.PI) {
			// Example: a1=0.1, a2=6.2 gives -6.1, below -π, so the result is 2π-6.1, about 0.18.
			ang = PI2 + ang;
		}
		return ang;
	}
	
	/**
	 * 检查角度值是否合法，转换至（0-2Math.PI）
	 * @param a
	 * @return
	 */
	public static float angleAdjust(float a){
		float ang = a;
		// Shifts by whole turns: -7 needs two additions of 2π and ends near 5.57; larger inputs
		// take one pass per turn.
		while(ang<0){
			ang+=PI2;
		}
		while(ang>=PI2){
			ang-=PI2;
		}
		return ang;
	}
	
	
	
	//*********类型转换相关*********
	/**
	 * int转byte[]
	 * @param res
	 * @return
	 */
	public static byte[] int2byte(int res) { 
        // Example: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
        byte[] targets = new byte[4]; 
        targets[0] = (byte) (res & 0xff);// 最低位 
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位 
        targets[2] = (byte) ((res >> 16) & 0xff);// 次高位 
        targets[3] = (byte) (res >>> 24);// 最高位,无符号右移。 
        return targets; 
    }
	/**
	 * int转byte[]
	 * @param res
	 * @param target
	 * @param startIndex
	 */
	public static void int2byte(int res, byte[] target, int startIndex) { 
        // target needs four slots from startIndex, otherwise the array access throws.
        target[startIndex] = (byte) (res & 0xff);// 最低位 
        target[startIndex+1] = (byte) ((res >> 8) & 0xff);// 次低位 
        target[startIndex+2] = (byte) ((res >> 16) & 0xff);// 次高位 
        target[startIndex+3] = (byte) (res >>> 24);// 最高位,无符号右移。 
    }
	
	/**
	 * long转byte[]
	 * @param res
	 * @return
	 */
	public static byte[] long2byte(long res) { 
        byte[] targets = new byte[8]; 
        targets[0] = (byte) (res & 0xff);// 最低位 
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位 
        targets[2] = (byte) ((res >> 16) & 0xff);
        targets[3] = (byte) ((res >> 24) & 0xff);
        targets[4] = (byte) ((res >> 32) & 0xff);
        targets[5] = (byte) ((res >> 40) & 0xff);
        targets[6] = (byte) ((res >> 48) & 0xff);
        targets[7] = (byte) ((res >>> 56) & 0xff);// 最高位,无符号右移。 
        return targets; 
    } 
	/**
	 * long转byte[]
	 * @param res
	 * @param target
	 * @param startIndex
	 */
	public static void long2byte(long res, byte[] target, int startIndex) { 
        target[startIndex] = (byte) (res & 0xff);// 最低位 
        target[startIndex+1] = (byte) ((res >> 8) & 0xff);// 次低位 
        target[startIndex+2] = (byte) ((res >> 16) & 0xff);
        target[startIndex+3] = (byte) ((res >> 24) & 0xff);
        target[startIndex+4] = (byte) ((res >> 32) & 0xff);
        target[startIndex+5] = (byte) ((res >> 40) & 0xff);
        target[startIndex+6] = (byte) ((res >> 48) & 0xff);
        target[startIndex+7] = (byte) ((res >>> 56) & 0xff);// 最高位,无符号右移。 
    } 
	
	/**
	 * byte[]转int
	 * @param res
	 * @return
	 */
	public static int byte2int(byte[] res) { 
        // 一个byte数据左移24位变成0xaa000000，再右移8位变成0x00aa0000
        int targets = (res[0] & 0xff) | ((res[1] << 8) & 0xff00) 
                | ((res[2] << 24) >>> 8) | (res[3] << 24); 
        // res[1] is masked to 0xff00 to drop sign-extended bits; res[3] needs no mask because
        // shifting it left 24 pushes those bits out.
        return targets; 
    } 
	
	public static int byte2int(byte[] res, int startIndex) { 
	    // 一个byte数据左移24位变成0xaa000000，再右移8位变成0x00aa0000 
	    int targets = -1;
	    // With fewer than four bytes left it logs and returns -1, the same value four 0xFF bytes
	    // decode to.
	    if(startIndex+4<=res.length) {
		    targets = (res[startIndex] & 0xff) | ((res[startIndex+1] << 8) & 0xff00) 
		            | ((res[startIndex+2] << 24) >>> 8) | (res[startIndex+3] << 24); 
	    }else {
	        Log.e("MyMath", "byte2int--startIndex is error");
		}
	    return targets; 
	} 
	
	/**
	 * byte[]转 long
	 * @param res
	 * @return
	 */
	public static long byte2long(byte[] res) { 
        // Bytes are widened to long before shifting; an int shift of 32 or more would wrap its
        // distance.
        long targets = ((long)(res[0] & 0xff))| ((long)(res[1] & 0xff) << 8) | ((long)(res[2] & 0xff) << 16) | ((long)(res[3] & 0xff) << 24)
        		| ((long)(res[4] & 0xff) << 32) | ((long)(res[5] & 0xff) << 40) | ((long)(res[6] & 0xff) << 48) | ((long)(res[7] & 0xff) << 56); 
        return targets; 
    }
	public static long byte2long(byte[] res, int startIndex) { 
	    long targets = -1;
	    // Needs eight bytes from startIndex; otherwise logs and returns -1, as byte2int does.
	    if(startIndex+8<=res.length) {
		    targets = ((long)(res[startIndex] & 0xff))| ((long)(res[startIndex+1] & 0xff) << 8) | ((long)(res[startIndex+2] & 0xff) << 16) | ((long)(res[startIndex+3] & 0xff) << 24)
		    		| ((long)(res[startIndex+4] & 0xff) << 32) | ((long)(res[startIndex+5] & 0xff) << 40) | ((long)(res[startIndex+6] & 0xff) << 48) | ((long)(res[startIndex+7] & 0xff) << 56); 
	    }else {
	        Log.e("MyMath", "byte2long--startIndex is error");
		}
	    return targets; 
	} 

}
