/*
 * Converts analytics data to JSON, using fastjson for maps and event objects and org.json for
 * statistics. getClientDataJSONObj gathers device facts and stored user fields into a map, and
 * getTotalJSONobj wraps that map, the event list and the session times into the upload body.
 * getEventJSONobj serializes single events for PostEventController, and parseWebEvent turns JSON
 * text back into a WebEvent.
 */
package com.yy.analytics.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.yy.analytics.UmsAgent;
import com.yy.analytics.objects.PostObjEvent;
import com.yy.analytics.objects.PostObjStatistic;
import com.yy.analytics.objects.WebEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将 java 对象转成 json 数据，用来上传数据。
 */
public class JsonUtil {

	/**
	 * 组装上传的总json数据
	 */
	public static String getTotalJSONobj(Context context,Map clientData,List events,boolean isBackground){
		Map map = new HashMap();   
		//总的json格式
		map.put("app", CommonUtil.getPrefString(context, CommonUtil.KEY_APP_NAME, "umsName"));
		map.put("logVersion", UmsConstants.UMS_VERSION);
		map.put("clientData", clientData);
		// With a null list the "events" key is left out entirely.
		if(events != null){
			map.put("events", events);
		} 
		if(UmsConstants.UMS_DEBUG){
			Log.d(UmsConstants.LOG_TAG, "isBackground ========getTotalJSONobj()============== "+isBackground);
		}
		Map times = new HashMap();

			// In the background, end_time is fixed on the first call: if UmsAgent has none, server
			// time is stamped and also persisted as KEY_PRE_TIME, and later calls reuse it. In the
			// foreground end_time is sent as "".
			if(isBackground){
				if(TextUtils.isEmpty(UmsAgent.getEnd_time())){
					UmsAgent.setEnd_time(String.valueOf(TimeSyncUtil.currentServerTime()));
					CommonUtil.setPrefString(context, CommonUtil.KEY_PRE_TIME, UmsAgent.getEnd_time());
				}
				times.put("end_time",UmsAgent.getEnd_time());
			}else{
				times.put("end_time",""); 
			}
			// pre_time is read after any update above, so on that first background call it equals
			// end_time.
			times.put("pre_time", CommonUtil.getPrefString(context, CommonUtil.KEY_PRE_TIME));
			times.put("mid_time",UmsAgent.getMid_time());  
			map.put("times",times);  
		
		String json = JSON.toJSONString(map); 
		return json;
		
	}

	/**
	 * 事件数据转成json，用 JSON.toJSONString() 方法转化
	 */
	public static String getEventJSONobj(PostObjEvent event ) {

		String json = JSON.toJSONString(event);
		return json;
		
	}

	/**
	 * 统计数据转成json 数据
	 */
	public static JSONObject getStatisticsJSONobj(PostObjStatistic statistic ) {
		// time is always written, target only when non-null and info only when non-empty; on a
		// JSONException the partly filled object is still returned.
		JSONObject jsonstatistic = new JSONObject();
		try {
			jsonstatistic.put("time", statistic.getTime());
			if(statistic.getTarget() != null){
				jsonstatistic.put("target", statistic.getTarget());
			}
			
			if(!TextUtils.isEmpty(statistic.getInfo())){
				jsonstatistic.put("info", statistic.getInfo());
			}    
           
		} catch (JSONException e){
			if(UmsConstants.UMS_DEBUG){
				Log.d(UmsConstants.LOG_TAG, "json error in emitCustomLogReport");
			}
			e.printStackTrace();
		}
		return jsonstatistic;
		
	}

	/**
	 *	获取 client 数据
	 */
	public static Map getClientDataJSONObj(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		// Resolution is width x height of the default display, for example "1080x1920".
		wm.getDefaultDisplay().getMetrics(dm); 

		Map map = new HashMap();   
		map.put("ua", Build.BRAND + "_" + Build.DEVICE);
		map.put("platform", "android");
		map.put("os_ver", CommonUtil.getOsVersion(context));
		map.put("userid", CommonUtil.getPrefString(context,CommonUtil.KEY_USER_ID));   
		// Gender is sent as an int that defaults to 0, and the registration flag as the string
		// "true" or "false".
		map.put("sex",CommonUtil.getPrefInt(context,CommonUtil.KEY_GENDER));  
		map.put("isRegist",String.valueOf(CommonUtil.getPrefBoolean(context,CommonUtil.KEY_IS_REGIST)));   		  

		map.put("resolution", dm.widthPixels + "x" + dm.heightPixels);
		map.put("net",CommonUtil.getNetworkType(context));
		map.put("version",CommonUtil.getPrefString(context,CommonUtil.KEY_APP_VERSION));
		map.put("fid",CommonUtil.getPrefString(context,CommonUtil.KEY_CHANNEL));
		
		// The device id comes from SystemUtils with UIUtils's context, not the context passed in.
		String mUmsIMEI = SystemUtils.getDeviceId(UIUtils.getContext());

		map.put("imei",mUmsIMEI);
		map.put("imsi",mUmsIMEI); //imsi 也使用设备ID
		map.put("regTime",CommonUtil.getPrefString(context, CommonUtil.KEY_REG_TIME));
		//额外的自定义参数map
		Map<String, String> clientDataMap = UmsAgent.getAddClientData();
		// Custom entries are added last, so a custom key that matches a built-in one such as "net"
		// replaces its value.
		if(clientDataMap != null && clientDataMap.size()>0){
			map.putAll(clientDataMap);
		}
		return map;
		
	}

	public static WebEvent parseWebEvent(String data) {
		return JSON.parseObject(data, WebEvent.class);
	}
}
