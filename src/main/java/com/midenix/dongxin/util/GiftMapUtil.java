/*
 * Keeps tables from gift ids to drawable resources and opens a PlayGifDialog for an id, which
 * closes itself two seconds later. The static block fills giftMap with three ids and puts nothing
 * in giftMapSlowly. Lookups return -1 for any id with no entry. Both play methods store the new
 * dialog in a shared field, but each timer holds its own local reference, so a later call never
 * changes which dialog an earlier timer closes.
 */
package com.midenix.dongxin.util;

import android.content.Context;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.view.widget.PlayGifDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据礼物ID来匹配播放礼物的动画
 * 
 */
public class GiftMapUtil {
	// 礼物为ID，大图
	public static Map<Integer, Integer> giftMap = new HashMap<Integer, Integer>();
	public static Map<Integer, Integer> giftMapSlowly = new HashMap<Integer, Integer>();

	static {
		giftMap.put(69, R.drawable.present_anmi_new_flower);
		giftMap.put(70, R.drawable.present_anmi_diamod);
		giftMap.put(999, R.drawable.vip_anmi_hg);
	}

	public static int getGiftById(int id) {
		Integer gift = giftMap.get(id);
		return gift != null ? gift : -1;
	}

	public static int getGiftByIdSlowly(int id) {
		Integer gift = giftMapSlowly.get(id);
		return gift != null ? gift : -1;
	}

	private static PlayGifDialog currentDialog;
	/**
	 * Any exception from building or showing the dialog is printed and swallowed, so the caller
	 * gets no sign that nothing was shown.
	 */
	public static void playGiftById(int id, Context context) {
		try {
			currentDialog = new PlayGifDialog(context, id);
			final PlayGifDialog dialog = currentDialog;
			currentDialog.show();
			UIUtils.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Checks the dialog created by this call, not the shared field.
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}, 2*1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as the two-argument version, except that critical is also passed to the dialog
	 * constructor.
	 */
	public static void playGiftById(int id, Context context, String critical) {
		try {
			currentDialog = new PlayGifDialog(context, id, critical);
			final PlayGifDialog dialog = currentDialog;
			currentDialog.show();
			UIUtils.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}, 2*1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
