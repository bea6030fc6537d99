/*
 * Returns at once for an empty message; otherwise it only looks up the foreground activity.
 */
package com.midenix.dongxin.util;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.one.OneBaseActivity;

public class ReportUtils {

	public static void showForbiddenDialog(String message) {
		if (StringUtils.isEmpty(message)) {
			return;
		}
		OneBaseActivity.getForegroundActivity();
	}
}
