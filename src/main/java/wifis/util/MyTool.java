/*
 * Reads the device's current local time into shared static fields or into a dash-joined string,
 * and clears arrays of object references.
 */
package wifis.util;

import android.text.format.Time;

import java.util.Calendar;

public class MyTool {
	/**
	 * Filled only by getTime; they stay 0 until it has been called, and each call overwrites all
	 * six.
	 */
	public static int year,month,date;
	public static int hour,minute,second;

	public static void getTime(){
		Time mTime = new Time();
		mTime.setToNow();
		year = mTime.year;
		// Time.month counts from 0, so adding 1 gives the usual 1 to 12.
		month = mTime.month+1;
		date = mTime.monthDay;
		hour = mTime.hour;
		minute = mTime.minute;
		second = mTime.second;
	}
	
	/**
	 * 对应此方法应该导入import java.util.Calendar;
	 */
	public static void getTimeForCalendar() {
		long time = System.currentTimeMillis();
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(time);
		@SuppressWarnings("unused")
		int mYear = mCalendar.get(Calendar.YEAR); // 获取当前年份
		@SuppressWarnings("unused")
		int mMonth = mCalendar.get(Calendar.MONTH) + 1;// 获取当前月份
		@SuppressWarnings("unused")
		int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		@SuppressWarnings("unused")
		int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);//获取当前的小时数
		@SuppressWarnings("unused")
		int mMunite = mCalendar.get(Calendar.MINUTE);//获取当前的分钟
	}
	
	public static String getTimeToString(){
		Time mTime = new Time();
		mTime.setToNow();
		int year = mTime.year;
		int month = mTime.month+1;
		int date = mTime.monthDay;
		int hour = mTime.hour;
		int minute = mTime.minute;
		int second = mTime.second;
		// Parts are joined without zero padding, so a minute value of 9 appears as 9, not 09.
		String mString = year+"-"+month+"-"+date+"-"+hour+"-"+minute+"-"+second;
		return mString;
	}
	
	public static void cleanObject(Object mObject) {
	}

	public static void cleanObject(Object[] mObject) {
		// A null array is ignored; otherwise each slot is set to null in place, leaving the length
		// unchanged.
		if (mObject != null) {
			int mObjectLen = mObject.length;
			for (int i = 0; i < mObjectLen; i++) {
				mObject[i] = null;
			}
		}
	}
}
