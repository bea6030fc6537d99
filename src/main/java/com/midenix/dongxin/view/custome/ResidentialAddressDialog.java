/*
 * Province and city picker popup. Provinces are loaded once from ToolsUtil.getProvinces, and each
 * province change reloads that province's cities through select, which keeps both indexes and both
 * pickers in step. The title view acts as confirm: it passes the pairs at the current indexes to
 * the listener and closes, while cancel only closes. getStringById lets a caller preselect a saved
 * pair and get its display text.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.IdNamePair;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;

/**
 * Bottom popup with province and city pickers over the area list (assets area.txt); the title view
 * confirms and reports the chosen pair to {@link UserInfoDialogListener#selectAddress}.
 */
public class ResidentialAddressDialog {

	/**
	 * May stay null; confirming then only closes the popup.
	 */
	private UserInfoDialogListener listener;

	private final Context context;
	private final ToolsUtil tools = new ToolsUtil();
	private final PopupWindow popupWindow;

	private ArrayList<IdNamePair> provinces;
	private ArrayList<IdNamePair> cities;
	/**
	 * Positions in provinces and cities, kept in step with the pickers by select and the value
	 * listeners.
	 */
	private int provinceIndex;
	private int cityIndex;

	private PickerView2 provincePicker;
	private PickerView2 cityPicker;

	public ResidentialAddressDialog(Context context) {
		this.context = context;
		View contentView = View.inflate(context, R.layout.residential_address_dialog, null);
		// Same size and behaviour as the birthday popup: full width, 229dp tall.
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, UIUtils.dip2px(229));
		// Focusable and outside-touchable with a background set, so a touch outside or the back
		// key dismisses the popup.
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.popup_window_style);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		contentView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				close();
			}
		});
		contentView.findViewById(R.id.user_info_dialog_title_tv).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// With an empty list, from missing area data, nothing is reported, because get
				// would throw.
				if (listener != null && !provinces.isEmpty() && !cities.isEmpty()) {
					listener.selectAddress(provinces.get(provinceIndex), cities.get(cityIndex));
				}
				close();
			}
		});

		// Loaded before the pickers are configured, because select below reads this list.
		provinces = tools.getProvinces(context);
		provincePicker = (PickerView2) contentView.findViewById(R.id.user_picker_province);
		cityPicker = (PickerView2) contentView.findViewById(R.id.user_picker_city);
		provincePicker.setMinValue(0);
		// The max keeps the range valid for an empty list, where names returns null and the picker
		// shows plain numbers.
		provincePicker.setMaxValue(Math.max(provinces.size() - 1, 0));
		provincePicker.setDisplayedValues(names(provinces));
		provincePicker.setEditTextInput(false);
		provincePicker.setTextStyle(20, R.color.color_181818);
		provincePicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		provincePicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				// A province change always resets the city to the first entry of the new list.
				select(newVal, 0);
			}
		});
		cityPicker.setEditTextInput(false);
		cityPicker.setTextStyle(20, R.color.color_181818);
		cityPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		cityPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				cityIndex = newVal;
			}
		});
		// Fills the first province's cities and moves both pickers to the start.
		select(0, 0);
	}

	/**
	 * Moves both pickers to the given positions, reloading the city list of the province.
	 */
	private void select(int province, int city) {
		provinceIndex = province;
		cityIndex = city;
		// province must be a valid index; its string id selects the cities to load.
		cities = provinces.isEmpty() ? new ArrayList<IdNamePair>()
				: tools.getCitys(provinces.get(province).getId(), context);
		// Displayed values must fit the range, so they are cleared before the range changes.
		cityPicker.setDisplayedValues(null);
		cityPicker.setMinValue(0);
		// Example: 12 cities give the range 0 to 11, and 0 cities give 0 to 0 with no names.
		cityPicker.setMaxValue(Math.max(cities.size() - 1, 0));
		cityPicker.setDisplayedValues(names(cities));
		// Set after the ranges, because NumberPicker clamps a value into its min and max.
		provincePicker.setValue(province);
		cityPicker.setValue(city);
	}

	private static String[] names(ArrayList<IdNamePair> pairs) {
		// Returns null, not an empty array, so the picker falls back to plain numbers.
		if (pairs.isEmpty()) {
			return null;
		}
		String[] names = new String[pairs.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = pairs.get(i).getName();
		}
		return names;
	}

	/**
	 * Selects the pair with these ids in the pickers and returns it as "province-city", the form
	 * selectAddress shows; an unknown id leaves the pickers and returns an empty string.
	 */
	public String getStringById(int provinceId, int cityId) {
		for (int i = 0; i < provinces.size(); i++) {
			// The list ids are strings, so the int is converted first; provinceId 11 matches "11"
			// but not "011".
			if (String.valueOf(provinceId).equals(provinces.get(i).getId())) {
				// Cities are loaded for each matching province, and the pickers are not touched
				// until a city also matches.
				ArrayList<IdNamePair> list = tools.getCitys(provinces.get(i).getId(), context);
				for (int j = 0; j < list.size(); j++) {
					if (String.valueOf(cityId).equals(list.get(j).getId())) {
						select(i, j);
						return provinces.get(i).getName() + "-" + list.get(j).getName();
					}
				}
			}
		}
		return "";
	}

	/**
	 * 在目标视图底部弹出省市选择
	 */
	public void show(View anchor) {
		// showAsDropDown places the popup below the anchor, and the negative offset moves it up by
		// 241dp.
		popupWindow.showAsDropDown(anchor, 0, -UIUtils.dip2px(241));
	}

	public void close() {
		// Only a shown popup is dismissed, so repeated close calls do nothing.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void setListener(UserInfoDialogListener listener) {
		this.listener = listener;
	}
}
