/*
 * Walks the log files returned by CommonUtil.getFileList. Each line of a file is parsed as a JSON
 * event, and the events are combined with the client data from JsonUtil into one payload. The
 * payload is checked for braces, escape or replacement characters and JSON validity, then posted
 * to the URL stored under "ums_upload_url". After a non-null response, the code sets the
 * activation flag if the payload contains "activation", queues transformAndUpload on the long pool
 * and deletes the file. SaveInfo calls run() directly, so this can execute on the caller's thread.
 */
package com.yy.analytics.tools;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.net.APIClient;
import com.yy.analytics.common.CommonUtil;
import com.yy.analytics.common.JsonUtil;
import com.yy.analytics.common.UmsConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads every queued log file in turn. A file is deleted once it is unusable or once the
 * old-format upload returns a response, which is also when its new-format upload is sent.
 */
public class GetInfoFromFile extends Thread {
	public Context context;
	/**
	 * Passed unchanged to JsonUtil.getTotalJSONobj for every file in the run.
	 */
	private boolean isLeave;



    public GetInfoFromFile(Context context, boolean isLeave) {
		super();
		this.context = context;
		this.isLeave = isLeave;
	}

	@Override
	public void run() {
		File[] files;
        files = CommonUtil.getFileList(context);
		if (files != null) {
			for (File file : files) {
				String path = file.getPath();
				List<Map<String, Object>> lines = readLines(path);
				// readLines returns null only when the file no longer exists.
				if(lines == null){
					deleteFile(path);
					continue;
				}
				Map<?, ?> ClientDataJSONObj = JsonUtil.getClientDataJSONObj(context);
				// Without client data no payload can be built, so the file is discarded rather
				// than kept for a later run.
				if (ClientDataJSONObj == null || ClientDataJSONObj.isEmpty()) {
					deleteFile(path);
					continue;
				}
				final String total = JsonUtil.getTotalJSONobj(context, ClientDataJSONObj, lines, isLeave);

				if (UmsConstants.UMS_DEBUG) {
					LogUtil.d("UmsAgent", " json data wait upload .>>>>>>>>> " + total);
				}
				// 屏蔽没有{}的json串
				if (StringUtils.isEmpty(total) || !total.contains("{") || !total.contains("}")) {
					deleteFile(path);
					continue;
				} else if (total.contains("\\u0") || total.contains("\uFFFD")) { // 乱码数据过滤掉
					if (UmsConstants.UMS_DEBUG) {
						LogUtil.d("UmsAgent", "isJsonObject ==json 数据有乱码不给上传===");
					}
					deleteFile(path);
					continue;
				} else { // 验证是否是正常的json串
					try {
						// The parse only validates the payload; the resulting object is thrown
						// away.
						new JSONObject(total);
					} catch (Exception e) { // 格式不正确的json
						if (UmsConstants.UMS_DEBUG) {
							LogUtil.d("UmsAgent", "isJsonObject ==json不是正常的格式===");
						}
						deleteFile(path);
						continue;
					}
				}

				String upload_UMS_URL = CommonUtil.getPrefString(context, "ums_upload_url");
				// A null result counts as a failed upload in the check below.
				String jsonData = APIClient.postJsonImme(upload_UMS_URL,total, true,String.class);
				if (UmsConstants.UMS_DEBUG) {
					LogUtil.d("UmsAgent", "上传日志url: " + upload_UMS_URL);
					LogUtil.d("UmsAgent", "上传日志body: " + total);
					LogUtil.d("UmsAgent", "日志接口上传返回：" + jsonData);
				}
				// Only a non-null response sends the new format and deletes the file. On failure the
				// file stays and both formats are sent on a later run.
				if (jsonData != null) {
					// The flag is written once, on the first accepted payload whose text contains
					// "activation"; later successes see "yes" and skip the write.
					if(context!=null && !TextUtils.isEmpty(total) && total.contains("activation")){
						if(!CommonUtil.getPrefString(context,"ums_activation").equals("yes")){
							CommonUtil.setPrefString(context,"ums_activation","yes");
							if(UmsConstants.UMS_DEBUG){
								LogUtil.d("UmsAgent","设置激活成功");
							}

						}
					}
					// 日志新格式上传
					ThreadManager.getLongPool().execute(new Runnable() {
						@Override
						public void run() {
							transformAndUpload(total);
						}
					});
					deleteFile(path);
				}
			}
		}
	}

	/**
	 * 日志新格式转换并上传
	 *
	 * @param oldJSONString 上传的json串
	 * @return true 未上传（无事件或转换出错） false 已上传
	 */
	final boolean transformAndUpload(String oldJSONString) {
        try {
            JSONObject oldObject = new JSONObject(oldJSONString);
            JSONObject clientDataObj = oldObject.getJSONObject("clientData");
            JSONArray eventsArr = oldObject.getJSONArray("events");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("logVersion", oldObject.getString("logVersion"));
            // appid is always written as the fixed number 36, whatever the client data holds.
            jsonObject.put("appid", 36);
            jsonObject.put("channelid", clientDataObj.getString("fid"));
            // deviceid is taken from the clientData key "imsi".
            jsonObject.put("deviceid", clientDataObj.getString("imsi"));
            jsonObject.put("platform", clientDataObj.getString("platform"));
            jsonObject.put("ua", clientDataObj.getString("ua"));
            jsonObject.put("build", CommonUtil.getPrefString(context, "KEY_BUILD_TIME"));
            jsonObject.put("resolution", clientDataObj.getString("resolution"));
            // getJSONArray throws when "events" is missing, which lands in the catch below and
            // returns true. An empty array also returns true, and nothing is posted.
            if (eventsArr != null && eventsArr.length() > 0) {
                int len = eventsArr.length();
				JSONArray eventArr = new JSONArray();
                for (int i = 0; i < len; i++) {
                    JSONObject jsonEvent = eventsArr.getJSONObject(i);
					JSONObject eventObj = new JSONObject();
                    String actionKey = jsonEvent.getString("target");
                    // Renames only this one key. For example, target "activation" becomes
                    // actionKey "activate", while any other target is copied as is.
                    if ("activation".equals(actionKey)) {
                        actionKey = "activate";
                    }
					eventObj.put("actionKey", actionKey);
					eventObj.put("time", jsonEvent.getString("time"));
					eventObj.put("userid", clientDataObj.getString("userid"));
                    // Concatenating with "" turns a non-string value such as the number 1 into
                    // "1", and a missing key into "null".
                    eventObj.put("sex", clientDataObj.get("sex") + "");
					eventObj.put("network", clientDataObj.getString("net"));
					eventObj.put("appversion", clientDataObj.getString("version"));
					try {
						// getJSONObject throws when "params" is missing or is not an object. That
						// error is caught per event, so the event is still added without extra
						// keys.
						JSONObject paramsObj = jsonEvent.getJSONObject("params");
						if (paramsObj != null && paramsObj.length() > 0) {
							Iterator<String> iterator = paramsObj.keys();
							while (iterator.hasNext()) {
								String key = iterator.next();
								// Every param key except userid and userId is copied onto the
								// event. A param named "time" or "network" would therefore
								// overwrite the value set above, while the client-data userid is
								// kept.
								if (!key.equals("userid") && !key.equals("userId")) {
									eventObj.put(key, paramsObj.get(key));
								}
							}
						}
					} catch (JSONException e) {
						LogUtil.e("UmsAgent", "transformNewLog: 无 params ");
					}
					eventArr.put(eventObj);
				}
				jsonObject.put("events", eventArr);
				String KEY = CommonUtil.getPrefString(context, "KEY_UPLOAD_URL_NEW");
				// The response is ignored; reaching this call makes the method return false.
				APIClient.postJsonImme(KEY,jsonObject.toString(), true,String.class);
            } else { // 没有事件 不上传
                LogUtil.e("UmsAgent", "doPost: 上传日志时 无事件 取消上传");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (UmsConstants.UMS_DEBUG) {
                LogUtil.e("UmsAgent", "日志数据转换成json对象出错 ===Exception is " + e.toString());
            }
            return true;
        }
		return false;
	}

	/**
	 * Parses each UTF-8 line with fastjson into a map. An empty file gives an empty list. If
	 * reading or parsing fails, the file is deleted and the lines parsed so far are still
	 * returned.
	 */
	private static List<Map<String, Object>> readLines(String path) {

		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		List<Map<String, Object>> result = new ArrayList<>();
		try {
			InputStreamReader read = new InputStreamReader(new FileInputStream(file), "utf-8");
			BufferedReader reader = new BufferedReader(read);
			String line;
			while ((line = reader.readLine()) != null) {
				// 每行是一个事件的 json
				result.add(JSON.parseObject(line));
			}

			reader.close();
			read.close();
		} catch (Exception e) {
			if (UmsConstants.UMS_DEBUG) {
				LogUtil.d("UmsAgent", e.getMessage());
			}
			deleteFile(path);
		}
		return result;
	}

	/**
	 * Errors while deleting are swallowed; only debug logging reports them.
	 */
	private static void deleteFile(String path) {
		try {
			new File(path).delete();
			if (UmsConstants.UMS_DEBUG) {
				LogUtil.v("UmsAgent", "删除成功!!!");
			}

		} catch (Exception e) {
			if (UmsConstants.UMS_DEBUG) {
				LogUtil.d("UmsAgent", path + " fail to delete!!!");
			}
		}
	}
}
