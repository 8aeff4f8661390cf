package wifis.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads images stored as length-prefixed records inside one asset or raw file. All state is static
 * and every reader shares one stream, so calls must not overlap.
 */
public class ImageTools {
	public static final boolean IS_ENCRYPT = true;
	
	private static AssetManager assetManager;
	
	/**
	 * Holds the name of the file that stream is open on (the id as text after
	 * readImage(Context,int,int) opened it). getImage(String,int) and
	 * readImage(Context,String,int) both use it to decide whether to reopen.
	 */
	public static String fileName;			// 当前文件名
	private static InputStream stream=null;			// 读指定文件的输入流
	
	/** 是否自动关闭资源、默认false */
	public static boolean isAutoClose=false;	
	/** The id that stream is open on; -1 after a name opened it. */
	public static int fileId=-2;
	
	/**
	 * 缓存Assets文件管理器
	 */
	public static void getAm(Context context){
		assetManager = context.getAssets();
	}
	/**
	 * 读取指定文件的指定图片
	 * @param fn 已读取并保存的文件名
	 * @param fileName 读取的文件名
	 * @param pos 图片在该文件中的起始位置
	 * @return Bitmap 图片
	 */
	public static Bitmap getImage(String fn,String fileName,int pos){		
		return getImage(fileName,pos);
	}   
	
	/**
	 * 取得一大张完整图片
	 * @param fileName 完整图片的文件名（带文件夹路径）
	 * @return Bitmap 图片
	 */
	public static Bitmap getImage(String fileName){
		// Opens its own stream for each call and leaves the shared one alone. Returns null if the
		// open or the decode fails.
		Bitmap bm=null;
    	try{
		    	InputStream is = assetManager.open(fileName);
				bm = BitmapFactory.decodeStream(is);
				is.close();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return bm;
    }
	
	/**
	 * 读取指定文件的指定图片
	 * @param fileName 文件名
	 * @param pos 图片在该文件中的起始位置
	 * @return Bitmap 图片
	 */
	public static Bitmap getImage(String fileName,int pos){		
		try{
			// The first call adopts the name. A different name closes the old stream, so the open
			// below reads the new file.
			if(ImageTools.fileName==null){
				ImageTools.fileName=fileName;
			}
			if(!ImageTools.fileName.equals(fileName)){
				/** 使用新的文件了，要重新读文件头*/
				ImageTools.close();
				ImageTools.fileName=fileName;
			}

			if(stream==null){
				/** 首次调用或者新的文件，要重新打开Stream*/
				stream = assetManager.open(fileName);
				fileId=-1;
			}
			
			// With the mark set here and the reset below, the stream returns to the start of the
			// file. That keeps pos measured from the file start on every call. Without mark
			// support the stream is closed and reopened instead, which gives the same result.
			if(stream.markSupported()){
				stream.mark(stream.available());
			}

			stream.skip(pos);       
			// Each record is a 4-byte big-endian length, then that many image bytes. For example,
			// 00 00 01 2C means 300 bytes. A length with the top bit set is negative, so new
			// byte[length] throws and the catch returns null.
			int length=(stream.read()&0xff)<<24;
			length|=(stream.read()&0xff)<<16;
			length|=(stream.read()&0xff)<<8;
			length|=stream.read()&0xff;
			byte[] sb=new byte[length];
			new DataInputStream(stream).readFully(sb);	

			if(stream.markSupported()){
				/** 用完了，返回到mark的位置*/
				stream.reset();
			}
			else{
				/** 不支持mark*/
				isAutoClose=true;
			}
			if(isAutoClose){
				/** 用完了，关闭Stream*/
				ImageTools.close();
			}
			
			return BitmapFactory.decodeByteArray(sb, 0, sb.length);		    
		}
		catch(Exception e){
			// Closing on any failure makes the next call reopen at the file start.
			ImageTools.close();
			e.printStackTrace();
			return null;
		}
	}   
	
	/**
	 * 读取指定文件的指定图片
	 * @param context Context
	 * @param id R.raw.XXX
	 * @param pos 图片在该文件中的起始位置
	 * @return Bitmap 图片
	 */
	public static Bitmap readImage(Context context,int id,int pos){
		// -2 means no id seen yet, and the first call adopts its id.
		if(fileId==-2){
			fileId=id;
		}
		if(fileId!=id){
			/** 使用新的文件了，要重新读文件头*/
			fileId=id;
			ImageTools.close();
		}
		
		byte[] sb=null;
		try {
			if(stream==null){
				/** 首次调用或者新的文件，要重新打开Stream*/
				stream = context.getResources().openRawResource(id);			
				ImageTools.fileName=String.valueOf(id);
			}
			
			if(stream.markSupported()){
				stream.mark(stream.available());
			}
			
			stream.skip(pos);       
			int length=(stream.read()&0xff)<<24;
			length|=(stream.read()&0xff)<<16;
			length|=(stream.read()&0xff)<<8;
			length|=stream.read()&0xff;
			sb=new byte[length];
			new DataInputStream(stream).readFully(sb);	

			if(stream.markSupported()){
				/** 用完了，返回到mark的位置*/
				stream.reset();
			}
			else{
				/** 不支持mark*/
				isAutoClose=true;
			}
			if(isAutoClose){
				/** 用完了，关闭Stream*/
				ImageTools.close();
			}
			
		} 
		catch (Exception e) {
				
				ImageTools.close();
				e.printStackTrace();	
				return null;
		}	
		
		return BitmapFactory.decodeByteArray(sb, 0, sb.length);
	}
	//安卓io
	public static Bitmap readImage(Context context,String fileName,int pos){
		try{
			if(ImageTools.fileName==null){
				ImageTools.fileName=fileName;
			}
			if(!ImageTools.fileName.equals(fileName)){
				/** 使用新的文件了，要重新读文件头*/
				ImageTools.close();
				ImageTools.fileName=fileName;
			}

			if(stream==null){
				/** 首次调用或者新的文件，要重新打开Stream*/
				AssetManager assetManager = context.getAssets();
				stream = assetManager.open(ImageTools.fileName);
				fileId=-1;
			}
			
			if(stream.markSupported()){
				stream.mark(stream.available());
			}

			stream.skip(pos);       
			int length=(stream.read()&0xff)<<24;
			length|=(stream.read()&0xff)<<16;
			length|=(stream.read()&0xff)<<8;
			length|=stream.read()&0xff;
			byte[] sb=new byte[length];
			new DataInputStream(stream).readFully(sb);	

			if(stream.markSupported()){
				/** 用完了，返回到mark的位置*/
				stream.reset();
			}
			else{
				/** 不支持mark*/
				isAutoClose=true;
			}
			if(isAutoClose){
				/** 用完了，关闭Stream*/
				ImageTools.close();
			}
			
			return BitmapFactory.decodeByteArray(sb, 0, sb.length);		    
		}
		catch(Exception e){
			ImageTools.close();
			e.printStackTrace();
			return null;
		}
	}  
	
	public static void close(){
		try{
			if(stream!=null){
				stream.close();
				System.gc();
			}
		}
		catch(IOException e){
			e.printStackTrace();
		}
		// Cleared even when close throws, so the next read always reopens.
		stream=null;
	}
	 /**
     * 从Drawable获取BitMap
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable){
    	// Throws ClassCastException unless drawable is a BitmapDrawable. Returns that drawable's
    	// own bitmap, not a copy.
    	BitmapDrawable bd=(BitmapDrawable)drawable;
        Bitmap bitmap= bd.getBitmap();
        return bitmap;
    }
    /**
     * 获取水平翻转后的图片
     * @param temp
     * @return
     */
    public static Bitmap getImageForMirror(Bitmap temp){
		/**
		 * Matrix 是一个非常重要变换类，它包括了一个3x3矩阵用于表示2D的平移，平面坐标的旋转,倾斜和缩放
		 * 这样大大简化了对画布的变换，使用一个有序的矩阵操作，使图像和图匹按指定方向投影到输出画布上。实现坐标系统的变换。
		 * 为了加快变换的效率Matrix 还允许对像素数组（bitmap) 中的颜色进行同样的转换。这样就允许对一个图像进行缩放,裁剪或者旋转的操作。
		 */
		
	       int w=temp.getWidth(); 
	       int h=temp.getHeight(); 
		// A scale of (-1,1) about the centre mirrors the image left to right. This replaces any
		// earlier setting of the shared GameParam.matrix.
		GameParam.matrix.setScale(-1, 1, w>>1, h>>1);
		Bitmap fp = Bitmap.createBitmap(temp, 0, 0, w, h, GameParam.matrix, false);//实现图片翻转
		return fp;
    }
    public static void cleanBitmap(Bitmap bm){
    	// Skips null and already recycled bitmaps, so repeat calls do nothing.
    	if(bm!=null && !bm.isRecycled()){
    		bm.recycle();
    	}
    }   
    public static void cleanBitmap(Bitmap bm[]){
    	if(bm!=null){
    		int len = bm.length;
    		for(int i=0;i<len;i++){
    			cleanBitmap(bm[i]);
    		}
    		bm=null;
    	}
    }
}
