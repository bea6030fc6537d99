/*
 * Builds a bottom popup with year, month and day pickers and reports the chosen birthday as a
 * year-month-day string. The constructor fills three string arrays and records a default index for
 * each in yearIndex, monthIndex and dayIndex, and the pickers' change listeners keep those indexes
 * current. Changing the month rebuilds the day array and reconfigures the day picker. Tapping the
 * title view clamps the day index, joins the three selected strings, hands the result to
 * selectBirthday and closes the popup.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

import java.util.Calendar;

public class UserInfoBirthdayDialog {

	private UserInfoDialogListener listener;
	
	private String[] years;
	private String[] months;
	private String[] days;
	
	private int yearIndex;
	private int monthIndex;
	private int dayIndex;
	
	private Context context;

	private PopupWindow popupWindow;
	
	private Calendar calendar;
	
	private View contentView;
	private TextView titleView;
	private PickerView2 yearPicker;
	private PickerView2 monthPicker;
	private PickerView2 dayPicker;
	private int popupHeight;
	
	public UserInfoBirthdayDialog(Context context) {

		this.context = context;
		
		this.popupHeight = UIUtils.dip2px(229);
		// A new instance always has a null popupWindow here, so the layout is inflated on every
		// construction; the popup spans the full width and is 229 dp high.
		if (popupWindow == null) {
			contentView = View.inflate(context, R.layout.user_info_birthday, null);
			popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, popupHeight);
		}
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.popup_window_style);
		// A background drawable is set because older platform versions ignore setOutsideTouchable
		// without one, and outside taps would not dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		//构建数据源
		years = buildYears();
		// buildYears must run first because it creates the shared calendar that buildMonths and
		// buildDays read, and buildMonths must precede buildDays, which reads monthIndex.
		months = buildMonths();
		days = buildDays();
		
		contentView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				close();
			}
		});
		
		yearPicker = (PickerView2) contentView.findViewById(R.id.user_picker_year);
		monthPicker = (PickerView2) contentView.findViewById(R.id.user_picker_month);
		dayPicker = (PickerView2) contentView.findViewById(R.id.user_picker_day);
		titleView = (TextView) contentView.findViewById(R.id.user_info_dialog_title_tv);
		titleView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(listener!=null){
					// dayIndex can be past the end after a month change, because buildDays moves
					// it only when today's day number exists in the new month; e.g. on the 31st
					// with index 30, switching to February leaves 28 entries and the index becomes
					// 27.
					if(dayIndex>=days.length){
						dayIndex = days.length-1;
					}
					// Months and days are zero-padded, so month 3 and day 9 come out as the year
					// followed by -03-09.
					String birthday = years[yearIndex]+"-"+months[monthIndex]+"-"+days[dayIndex];
					if(birthday!=null){
						
						listener.selectBirthday(birthday);
						close();
					}
				}
			}
		});
		
		yearPicker.setMaxValue(years.length-1);
		yearPicker.setMinValue(0);
		yearPicker.setDisplayedValues(years);
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setEditTextInput(false);
		yearPicker.setTextStyle(20, R.color.color_181818);
		yearPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		// Starts on yearIndex, the entry 24 years back as set by buildYears.
		yearPicker.setValue(yearIndex);
		yearPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				yearIndex = newVal;
			}
		});
		
		monthPicker.setMaxValue(months.length-1);
		monthPicker.setMinValue(0);
		monthPicker.setDisplayedValues(months);
		monthPicker.setFocusable(true);
		monthPicker.setFocusableInTouchMode(false);
		monthPicker.setEditTextInput(false);
		// The calendar's zero-based month equals monthIndex as set by buildMonths, since entry i
		// holds month i+1.
		monthPicker.setValue(calendar.get(Calendar.MONTH));
		monthPicker.setTextStyle(20, R.color.color_4c4c4c);
		monthPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		monthPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				// Each month change rebuilds the day array and resets the day picker to today's
				// day of month.
				monthIndex = newVal;
				//重构天数数据
				days = buildDays();
				setupDayPicker();
			}
		});
		
		setupDayPicker();
	}

	private void setupDayPicker(){
		dayPicker.setMaxValue(days.length-1);
		dayPicker.setMinValue(0);
		dayPicker.setDisplayedValues(days);
		dayPicker.setFocusable(true);
		dayPicker.setFocusableInTouchMode(true);
		dayPicker.setEditTextInput(false);
		dayPicker.setTextStyle(20, R.color.color_181818);
		dayPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		// Today's day of month, converted to a zero-based index.
		dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH)-1);
		dayPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				dayIndex = newVal;
			}
		});
	}
	
	private String[] buildYears(){
		calendar = Calendar.getInstance();
		// len is the default age: the entry whose year equals the current year minus 24 becomes
		// the starting selection.
		int len = 24;
		String[] years = new String[42];
		for(int i=0;i<years.length;i++){
			// years run from 59 years ago up to 18 years ago
			int thisYear = calendar.get(Calendar.YEAR)-59+i;
			// With 42 entries starting 59 years back, the match happens at i = 35.
			if(thisYear == calendar.get(Calendar.YEAR)-len){
				yearIndex = i;
			}
			years[i] = String.valueOf(thisYear);
		}
		return years;
	}
	
	private String[] buildMonths(){
		String[] months = new String[12];
		int index = 1;
		for(int i=0;i<months.length;i++){
			int thisMonth = index++;
			// Indexes 0 to 8 hold months 1 to 9 and get a leading zero, giving "01" to "09", then
			// "10" to "12".
			if(i<9){
				months[i] = "0"+thisMonth;
			}else{
				months[i] = String.valueOf(thisMonth);
			}
			if(i==calendar.get(Calendar.MONTH)){
				monthIndex = i;
			}
		}
		return months;
	}
	
	private String[] buildDays(){
		int dayOfMonth;
		// Index 1 is February, which gets a fixed 28 entries.
		if(monthIndex == 1){
			dayOfMonth = 28;
		}else{
			Calendar tmp = Calendar.getInstance();
			// Setting day 1 before the month keeps a lenient Calendar from rolling over, e.g. from
			// the 31st into the following month when the target month has 30 days.
			tmp.set(Calendar.DAY_OF_MONTH, 1);
			tmp.set(Calendar.YEAR, tmp.get(Calendar.YEAR)+yearIndex);
			tmp.set(Calendar.MONTH, monthIndex);
			dayOfMonth = tmp.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		String[] days = new String[dayOfMonth];
		int index = 1;
		for(int i=0;i<days.length;i++){
			int day = index++;
			if(i<9){
				days[i] = "0"+day;
			}else{
				days[i] = String.valueOf(day);
			}
			// dayIndex moves to today's day only when that day exists in the month; otherwise it
			// keeps its earlier value.
			if(i==calendar.get(Calendar.DAY_OF_MONTH)-1){
				dayIndex = i;
			}
		}
		return days;
	}
	
	/**
	 * 在目标视图底部弹出支持滚动的选项列表，点击选项可以触发callback
	 */
	@SuppressLint("NewApi")
	public void show(View anchor){
		
		// Shifts the popup 241 dp up from the anchor's bottom edge, 12 dp more than its 229 dp
		// height.
		popupWindow.showAsDropDown(anchor, 0, -UIUtils.dip2px(241));
	}
	
	/**
	 * 在目标视图底部弹出支持滚动的选项列表，点击选项可以触发callback
	 */
	public void showAtLocation(View anchor){
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * To show the popup window at the given location
	 * @param anchor
	 * @param gravity Gravity.TOP, Gravity.BOTTOM, Gravity.CENTER
	 * @param xOffsetInPixels
	 * @param yOffsetInPixels
	 */
	public void showAtLocation(View anchor, int gravity, int xOffsetInPixels, int yOffsetInPixels){
		// The anchor only supplies the window token; placement comes from gravity and the offsets
		// relative to that window.
		popupWindow.showAtLocation(anchor, gravity, xOffsetInPixels, yOffsetInPixels);
	}
	
	/**
     * To close popup window
     */
    public void close() {
        // Calling close while the popup is hidden does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
	
    /**
     * Unlike the dialog fragments, a null listener is accepted here, and with it a title tap does
     * nothing.
     */
    public void setListener(UserInfoDialogListener listener){
    	this.listener = listener;
    }
}
