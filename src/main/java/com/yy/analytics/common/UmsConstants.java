/*
 * Holds process-wide static settings for the SDK with no synchronization. CommonUtil.getPrefString
 * returns umsAppName and umsUploadUrl in place of stored preferences whenever they are non-empty,
 * so setting them to "" falls back to the stored values.
 */
package com.yy.analytics.common;

public class UmsConstants {
	
    public static final String LOG_TAG = "UmsAgent";
    //上传地址
    private static String umsUploadUrl = "";
	//新的上传地址
	private static String umsUploadUrlNew = "";
	//应用名
    private static String  umsAppName = "";
    public static final String KEY_API_ACTIVATION = "KEY_API_ACTIVATION_yy";
    //后台运行标志
    private static int runBackgroundFlag = 0;
    public static int getRunBackgoundFlag() {
		return runBackgroundFlag;
	}
    public static void setRunBackgoundFlag(int runBackgroundFlag) {
		UmsConstants.runBackgroundFlag = runBackgroundFlag;
	}


    public static String getUmsUploadUrl(){
    	return umsUploadUrl;
    }
    
    /**
     * setting umsUploadUrl.
     */
    public static void setUmsUploadUrl(String umsUploadUrl){
    	UmsConstants.umsUploadUrl = umsUploadUrl;
    }
    /**
     * setting umsUploadUrlNew.
     */
    public static void setUmsUploadUrlNew(String umsUploadUrlNew){
    	UmsConstants.umsUploadUrlNew = umsUploadUrlNew;
    }
    
    public static String getUmsAppName(){
    	return umsAppName;
    }
    /**
     * setting umsAppName.
     */
    public static void setUmsAppName(String umsAppName){
    	UmsConstants.umsAppName = umsAppName;
    }
    
    /**
     * log开关
     */
    public static boolean UMS_DEBUG = false; 
  
    /**
     * Sent as "logVersion" in every upload body built by JsonUtil.getTotalJSONobj.
     */
    public static final String UMS_VERSION = "2.5"; 
  
}
