/*
 * Keeps a stored offset between the server and local clocks and adds it to local times to estimate
 * server time.
 */
package com.dalmerel.common.utils;

public class TimeSyncUtil {
	public final static String KEY_DIFF_TIME="KEY_DIFF_TIME";
	public static void syncServerTime(long time)
	{
		long localTime=System.currentTimeMillis();
		LogUtil.i("TimeSyncUtil", "syncServerTime serverTime:"+time+" local: "+localTime);
		if(time>0)
		{
			// The offset is server minus local: a server time of 1,000,500 against a local
			// 1,000,000 stores 500, which is added back later; a non-positive time keeps the old
			// offset.
			PreferenceUtil.saveLong(KEY_DIFF_TIME, time-localTime);
		}
	}
	
	public static long corretcServerTime(long localTime)
	{
		long diffTime=PreferenceUtil.getLong(KEY_DIFF_TIME);
		LogUtil.i("TimeSyncUtil", "corretcServerTime local :"+localTime+" diffTime :"+diffTime);
		return localTime+diffTime;
	}
	public static long currentServerTime()
	{
		long diffTime=PreferenceUtil.getLong(KEY_DIFF_TIME);
		long localTime=System.currentTimeMillis();
		LogUtil.i("TimeSyncUtil", "currentServerTime local :"+localTime+" diffTime :"+diffTime);
		return localTime+diffTime;
	}
}
