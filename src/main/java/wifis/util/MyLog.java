package wifis.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Every message uses the tag LOG_GY. The error methods print nothing.
 */
public class MyLog {
	private static final String LOG_TAG = "LOG_GY";
	
	
	private static String log_path = "sdcard/wifis/log";
	/**
	 * 获得log文件名（含路径）
	 */
	private static String getName(){
		// Each log file name carries the text from MyTool.getTimeToString(), under log_path.
		return log_path+File.separator+"gameLog"+ MyTool.getTimeToString()+".log";
	}
	
	/**
	 * 系统输出
	 * @param msg
	 */
	public static void system(String msg){
		System.out.println(msg);
	}
	
	/**
	 * 打印成debug信息
	 * @param msg
	 */
	public static void debug(String msg){
		Log.d(LOG_TAG, msg);
	}
	/**
	 * 打印成debug信息
	 * @param msg
	 * @param ex
	 */
	public static void debug(String msg, Throwable ex){
		Log.d(LOG_TAG, msg, ex);
	}
	
	/**
	 * 打印成info信息
	 * @param msg
	 */
	public static void info(String msg){
		Log.i(LOG_TAG, msg);
	}
	/**
	 * 打印成info信息
	 * @param msg
	 * @param ex
	 */
	public static void info(String msg, Throwable ex){
		Log.i(LOG_TAG, msg, ex);
	}
	
	
	/**
	 * 打印成warn信息
	 * @param msg
	 */
	public static void warn(String msg){
		Log.w(LOG_TAG, msg);
	}
	
	/**
	 * 打印成warn信息
	 * @param i 传入的是报错时指定数值
	 */
	public static void warn(int i){
		Log.w(LOG_TAG, Integer.toString(i));
	}
	
	
	/**
	 * 打印成warn信息
	 * @param msg
	 * @param ex
	 */
	public static void warn(String msg, Throwable ex){
		Log.w(LOG_TAG, msg, ex);
	}
	
	
	/**
	 * 打印成error信息（当前不输出）
	 * @param msg
	 */
	public static void error(String msg){
	}

	/**
	 * 打印成error信息（当前不输出）
	 * @param i 传入的是报错时指定数值
	 */
	public static void error(int i){
	}
	
	/**
	 * 打印成error信息（当前不输出）
	 * @param msg
	 * @param ex
	 */
	public static void error(String msg, Throwable ex){
	}
	
	/**
	 * 打印消息
	 * @param priority
	 * @param msg
	 */
	public static void printLog(int priority, String msg){
		Log.println(priority, LOG_TAG, msg);
	}
	
	//***************内部方法***********************
	/**
	 * 写一行到输出流，并可同时写入log文件
	 * @param os
	 * @param logWriter
	 * @param str
	 * @throws IOException
	 */
	
	private static void writeLine(OutputStream os, PrintWriter logWriter, String str) throws IOException{
		// The "\n" is added for the stream only, because println ends its own line. getBytes uses
		// the platform default charset.
		String st = str+"\n";
		os.write(st.getBytes());
		if(logWriter != null) {
			logWriter.println(str);
		}
	}
	/**
	 * 输出log至文件
	 */
	public static void savelogtofile() {
		try {
			createLogDir();
			// The filter *:W keeps warn level and above from every tag. -v time adds a timestamp
			// to each line.
			String command = "logcat -f "+getName()+" -v time *:W";			//捕获大于等于 warn 级别的内容
			Process process = Runtime.getRuntime().exec(command);
			// The command is also written to the process's standard input.
			writeLine(process.getOutputStream(), null, command);
		} catch (Exception e) {
			// Any failure here, including the directory step, becomes an unchecked exception that
			// does not carry the cause.
			throw new RuntimeException("Write log file error!");
		}
	}
	private static void createLogDir(){
		MyData.createDir(log_path);
	}
}
