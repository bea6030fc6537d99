/*
 * Stores the analytics SDK's settings in a private SharedPreferences file named per package, and
 * reads device facts for the upload payload: permissions, network type, OS version, IMEI, manifest
 * meta-data and server time. It also builds the external-storage paths where session files are
 * cached. String reads for the app name and upload URL prefer the non-empty in-memory values in
 * UmsConstants over stored ones. Every setter commits synchronously, so a value is on disk before
 * the call returns.
 */
package com.yy.analytics.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dalmerel.common.utils.TimeSyncUtil;
import com.yy.analytics.UmsAgent;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {

	/**
	 * Keys into the file opened by getSettingsPreferences; JsonUtil reads the user id, gender,
	 * registration flag, app version, channel and registration time under these keys into the
	 * client data.
	 */
	public final static String KEY_IS_REGIST = "ums_is_regist"; 
	public final static String KEY_GENDER = "ums_gender"; 
	public final static String KEY_APP_VERSION = "ums_app_version";
	public final static String KEY_CHANNEL = "ums_channel";
	public final static String KEY_USER_ID = "ums_user_id";
	public final static String KEY_APP_NAME = "ums_app_name";
	public final static String KEY_UPLOAD_URL = "ums_upload_url";
	public final static String KEY_BUILD_TIME = "KEY_BUILD_TIME"; 
	/**
	 * Holds the end_time that JsonUtil.getTotalJSONobj stamps on its first background upload; it
	 * is sent back as pre_time.
	 */
	public final static String KEY_PRE_TIME ="ums_pre_time";
	public final static String KEY_IS_PAY ="ums_is_pay";
	public final static String KEY_REG_TIME = "ums_reg_time";
	/**
	 * 激活增加判断 
	 */
	public final static String KEY_ACTIVATION = "ums_activation";
	/**
	 * 新的上传地址
	 */
	public final static String KEY_UPLOAD_URL_NEW = "KEY_UPLOAD_URL_NEW";
	/**
	 * The file name embeds the package name, for example
	 * "ums_agent_online_setting_com.example.app", and every getter and setter below reopens the
	 * file through this method.
	 */
	private static SharedPreferences getSettingsPreferences(Context context) {
		return context.getSharedPreferences(String.format("ums_agent_online_setting_%s", context.getPackageName()), Context.MODE_PRIVATE);
	}
	
	/**
	 * A null context gives false rather than throwing, and the check is made against this app's
	 * own package.
	 */
	public static boolean checkPermissions(Context context, String permission) {
		boolean validate = false;

		if (context != null) {
			PackageManager pm = context.getPackageManager();
			if (pm.checkPermission(permission,
					context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				validate = true;
			}
		}

		return validate;
	}
	
	/**
	 * commit() writes synchronously and blocks the calling thread until the write finishes.
	 */
	public static void setPrefString(Context context, String key, String value) {
		getSettingsPreferences(context).edit().putString(key, value).commit();
	}

	public static String getPrefString(Context context, String key) {
		return getPrefString(context, key, "");
	}

	/**
	 * The app name and upload URL held in UmsConstants win when they are non-empty; setting them
	 * to "" makes reads fall back to stored values, and the one-argument overload defaults to "".
	 */
	public static String getPrefString(Context context, String key, String defaultVal) {
		if(KEY_APP_NAME.equals(key) && !TextUtils.isEmpty(UmsConstants.getUmsAppName())){
			return UmsConstants.getUmsAppName();
		}
		if(KEY_UPLOAD_URL.equals(key) && !TextUtils.isEmpty(UmsConstants.getUmsUploadUrl())){
			return UmsConstants.getUmsUploadUrl();
		}
		return getSettingsPreferences(context).getString(key, defaultVal);
	}

	public static void setPrefInt(Context context, String key, int value) {
		getSettingsPreferences(context).edit().putInt(key, value).commit();
	}

	/**
	 * A missing key yields 0, and in the boolean getter false.
	 */
	public static int getPrefInt(Context context, String key) {
		return getPrefInt(context, key, 0);
	}

	public static int getPrefInt(Context context, String key, int defaultVal) {
		return getSettingsPreferences(context).getInt(key, defaultVal);
	}

	public static void setPrefBoolean(Context context, String key, boolean value) {
		getSettingsPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static boolean getPrefBoolean(Context context, String key) {
		return getPrefBoolean(context, key, false);
	}

	public static boolean getPrefBoolean(Context context, String key, boolean defaultVal) {
		return getSettingsPreferences(context).getBoolean(key, defaultVal);
	}
	/**
	 * 返回网络类型
	 */
	public static String getNetworkType(Context context) {
		// Stays "" when no active network is connected, or when the connection is neither Wi-Fi
		// nor mobile.
		String networkType = "";
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				networkType = "WIFI";
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				String subTypeStr = info.getSubtypeName();
				int netType = info.getSubtype();
				switch (netType) {
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_CDMA:// ~ 14-64 kbps CDMA 2G
				case TelephonyManager.NETWORK_TYPE_EDGE:// ~ 50-100 kbps GPRS2G
				case TelephonyManager.NETWORK_TYPE_GPRS:// ~ 100 kbps GPRS2G
				case TelephonyManager.NETWORK_TYPE_IDEN:// ~ 25 kbps 2G
					networkType = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:// ~ 400-1000 kbps EVDO 3G
				case TelephonyManager.NETWORK_TYPE_EVDO_A:// ~ 600-1400 kbps EVDO3G
				case TelephonyManager.NETWORK_TYPE_EVDO_B:// ~ 5 Mbps EVDO 3G
				case TelephonyManager.NETWORK_TYPE_EHRPD:// ~ 1-2 Mbps 3G
				case TelephonyManager.NETWORK_TYPE_HSDPA:// ~ 2-14 Mbps   3G
				case TelephonyManager.NETWORK_TYPE_HSPA:// ~ 700-1700 kbps 3G
				case TelephonyManager.NETWORK_TYPE_HSPAP:// ~ 10-20 Mbps  3G
				case TelephonyManager.NETWORK_TYPE_HSUPA:// ~ 1-23 Mbps  3G
				case TelephonyManager.NETWORK_TYPE_UMTS:// ~ 400-7000 kbps3G
					networkType = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:// ~ 10+ Mbps 4G
					networkType = "4G";
					break;
				// Unlisted subtypes are classified by their name: the three named 3G standards map
				// to "3G", and any other subtype name is returned unchanged as the type string.
				default:
					if (subTypeStr.equalsIgnoreCase("TD-SCDMA")
							|| subTypeStr.equalsIgnoreCase("WCDMA")
							|| subTypeStr.equalsIgnoreCase("CDMA2000")) {
						networkType = "3G";
					} else {
						networkType = subTypeStr;
					}
					break;
				}
			}
		}
		return networkType;
	}
	

	/**
	 * A new SimpleDateFormat is built on each call because the class is not thread-safe.
	 * Locale.ENGLISH keeps the digits ASCII, and the device's default time zone is applied to
	 * TimeSyncUtil's server milliseconds.
	 */
	public static String getTime() {
		// 服务器时间，格式 yyyy-MM-dd HH:mm:ss
		long currentMillis = TimeSyncUtil.currentServerTime();
		Date currentDate = new Date(currentMillis);

		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

		return sdf.format(currentDate);
	}

	/**
	 * 获得操作系统版本
	 */
	public static String getOsVersion(Context context) {

		// Returns null, not "", when READ_PHONE_STATE is not granted; JsonUtil sends this value as
		// os_ver.
		String osVersion = null;
		boolean isPermiss = checkPhoneState(context);
		if (isPermiss) {
			osVersion = android.os.Build.VERSION.RELEASE;

			if (UmsConstants.UMS_DEBUG) {
				Log.d("android_osVersion", "OsVerson" + osVersion);
			}

		} else {
			if (UmsConstants.UMS_DEBUG) {
				Log.e("android_osVersion", "OsVerson get failed");
			}

		}
		return osVersion;
	}

	/**
	 * 获得设备ID（IMEI），取不到时返回空字符串
	 */

	public static String getDeviceID(Context context) {
		// Every failure path returns "": a null context, a missing permission, or a null or empty
		// id from TelephonyManager.
		if (context == null) {
			return "";
		}

		String deviceId = "";
		if (!checkPermissions(context,
				"android.permission.READ_PHONE_STATE")) {

			if (UmsConstants.UMS_DEBUG){
				Log.e("lost permissioin", "lost----->android.permission.READ_PHONE_STATE");
			}
			return "";
		}

		// 获取设备的imei码
		boolean isPermiss = checkPhoneState(context);

		if (isPermiss) {
			TelephonyManager tm = (TelephonyManager)
			context.getSystemService(Context.TELEPHONY_SERVICE);

			deviceId = tm.getDeviceId();
		}

		if (null != deviceId && deviceId.length() > 0) {
			if (UmsConstants.UMS_DEBUG) {
				Log.d("commonUtil", "deviceId:" + deviceId);
			}
			return deviceId;
		} else {
			if (UmsConstants.UMS_DEBUG) {
				Log.e("commonUtil","deviceId is null");
			}
			return "";
		}

	}
	/**
	 * Unlike checkPermissions, this method does not guard against a null context.
	 */
	public static boolean checkPhoneState(Context context) {
		boolean validate = false;
		PackageManager pm = context.getPackageManager();
		if (pm.checkPermission(android.Manifest.permission.READ_PHONE_STATE,
				context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
			validate = true;
		}

		return validate;
	}

	/**
	 * Returns "" when the package lookup fails, when the manifest has no meta-data, or when the
	 * key is absent; non-string values go through toString, so an integer 5 becomes "5".
	 */
	public static String getMeta(Context context, String metaName) {

		String metaValue = "";

		try {
			// Without GET_META_DATA the returned ApplicationInfo carries no metaData bundle.
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
			// A manifest that declares no meta-data at all, or a missing key, gives "".
			Object value = appInfo.metaData != null ? appInfo.metaData.get(metaName) : null;
			if (value != null) {
				metaValue = value.toString();
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return metaValue;
	}

	/**
	 * <p>
	 * 获得当前session要存储的文件路径<br/>
	 * 文件名称为 session ID
	 */
	public static String getFilePath(Context context) {
		// Builds <external storage>/mobclick_agent_cached_<package>/<current session id>;
		// PostEventController hands this path to SaveInfo, and the directory is not created here.
		return Environment.getExternalStorageDirectory().getAbsolutePath()
		+ "/mobclick_agent_cached_" + context.getPackageName() + File.separator + UmsAgent.getCurrentSession();
	}

	/**
	 * <p>
	 * 获得 mobclick_agent_cached_*(包名) 目录下的文件列表<br/>
	 * 只返回文件，不包含目录<br/>
	 */
	
	public static File[] getFileList(Context context) {
		// Points at the same directory getFilePath uses, so the listing covers the session files
		// written there.
		String proga = Environment.getExternalStorageDirectory().getAbsolutePath()
        + "/mobclick_agent_cached_" + context.getPackageName() + File.separator ;
		
		File f = new File(proga);
		 // File.listFiles returns null when the directory does not exist or cannot be read, so
		 // callers can get null rather than an empty array.
		 File[] files = f.listFiles(new FilenameFilter(){

				@Override
				public boolean accept(File dir, String filename) {
					// Only regular files pass the filter, so subdirectories are left out.
					File file = new File(dir,filename);
					if(file.isFile()){
						return true;
					}
					return false;
				}
		         
		     });
		return files;
	}

}
