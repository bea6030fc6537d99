/*
 * Serializes events, rejects JSON that looks garbled or does not parse, and buffers the accepted
 * lines in a static list. A batch is handed to a SaveInfo runnable on the given Handler when an
 * immediate send is requested or the buffer holds more than nine lines.
 */
package com.yy.analytics.controller;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dalmerel.common.utils.LogUtil;
import com.yy.analytics.common.CommonUtil;
import com.yy.analytics.common.JsonUtil;
import com.yy.analytics.common.UmsConstants;
import com.yy.analytics.objects.PostObjEvent;
import com.yy.analytics.tools.SaveInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class PostEventController {

	/**
	 * This buffer is shared across calls; it is changed only inside the synchronized save and
	 * flushLines, including through sendIfReady, which only they call.
	 */
	static ArrayList<String> lines = new ArrayList<String>();

	/**
	 * Returns true only when the event was appended to the buffer; empty, garbled or unparsable
	 * JSON, or any exception, gives false.
	 */
	public static synchronized boolean save(Handler handler, Context context, PostObjEvent event, boolean sendImmediately) {
		boolean canSave = false;
		try {
			String json = JsonUtil.getEventJSONobj(event);
			if (UmsConstants.UMS_DEBUG) {
				Log.d(UmsConstants.LOG_TAG," line==json === "+ json);
			}
			if (!TextUtils.isEmpty(json)) {
				// 含有 unicode 转义或替换字符的数据视为乱码
				String str = "\\u0";
				if (json.contains(str) || json.contains("\uFFFD")) {
					if (UmsConstants.UMS_DEBUG) {
						Log.d(UmsConstants.LOG_TAG," ==json 数据有乱码不能保存===");
					}
				} else {
					boolean isJsonObj = false;
					try {
						JSONObject jsobj = new JSONObject(json);
						isJsonObj = true;
					} catch (Exception e) {
						if (UmsConstants.UMS_DEBUG) {
							LogUtil.e(UmsConstants.LOG_TAG,"isJsonObject ==json不是正常的格式===");
						}
					}
					if (isJsonObj) {
						lines.add(json);
						if (UmsConstants.UMS_DEBUG) {
							Log.d(UmsConstants.LOG_TAG,"lines.size() ================ "+ lines.size());
						}
						sendIfReady(handler, context, sendImmediately);
						canSave = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (UmsConstants.UMS_DEBUG) {
				Log.d(UmsConstants.LOG_TAG,"isJsonObject ==json不是正常的格式===JsonSyntaxException is " + e.toString());
			}

		}

		return canSave;
	}

	private static void sendIfReady(Handler handler, Context context, boolean sendImmediately) {
		// The tenth buffered line triggers a send; with a null handler nothing is sent and lines
		// keep growing.
		if ((sendImmediately || lines.size() > 9) && handler != null) {
			// The clone gives SaveInfo its own copy, because the shared list is cleared right
			// after posting.
			SaveInfo s = new SaveInfo(context,
					CommonUtil.getFilePath(context),
					(ArrayList<String>) lines.clone());
			handler.post(s);
			lines.clear();
		}
	}

	public static synchronized void flushLines(Handler handler, Context context) {
		sendIfReady(handler, context, true);
	}
}
