/*
 * Lets the user pick a birthday on three wheel pickers and saves it to the server. onCreate
 * formats the KEY_BIRTHDAY millis extra as year, month and day strings and builds the label arrays
 * in that order, because buildDays reads the month and year indices the earlier builders set. Each
 * picker change updates its index and the age label, and a month change rebuilds the day list.
 * Save or back compares the picked date with originalBirthday and either finishes or sends an
 * UpdateUserInfoRequest through updateBirthday, which on success writes age and birthday into the
 * app's user view.
 */
package com.midenix.dongxin.view.activityimpl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.data.UserInterestProvider;
import com.midenix.dongxin.model.request.UpdateUserInfoRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.myspace.OneSpaceTwoBtnDialog;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.view.custome.PickerView2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Selection lives in the three index fields; every compared or saved date string is joined from
 * the labels as year-month-day, matching the yyyy-MM-dd pattern.
 */
@SuppressLint("WrongConstant")
public class BirthdaySelectActivity extends OneBaseActivity implements OneSpaceTwoBtnDialog.OneSpaceTwoBtnListener{

	private PickerView2 yearPicker;
	private PickerView2 monthPicker;
	private PickerView2 dayPicker;
	String[] years,months, days;
	int yearIndex, monthIndex, dayIndex;
	/**
	 * Built from the indices first shown, so if the incoming year is outside the list, the year
	 * part is whatever yearIndex already held.
	 */
	String originalBirthday;
	TextView ageText;
	/**
	 * Captured once at creation and used as today for the year range, the default day and the age.
	 */
	private Calendar calendar = Calendar.getInstance();
	private Intent intent;
	/**
	 * Created lazily by getUpdateRequest and cleared only after a successful save, so a failed
	 * save leaves it for the next attempt.
	 */
	UpdateUserInfoRequest updateRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_birthday_select);
		intent = getIntent();
		// A missing extra gives 0, the epoch instant, formatted in the default time zone.
		long originalBirth = intent.getLongExtra("KEY_BIRTHDAY", 0);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(originalBirth);
		String originalTime = sdf.format(date);
		String[] times = originalTime.split("-");
		years = buildYears(times[0]);
		months = buildMonths(times[1]);
		days = buildDays(times[2]);
		TextView doneBtn = (TextView) findViewById(R.id.save_info);
		ageText = (TextView) findViewById(R.id.tv_age);
		yearPicker = (PickerView2) findViewById(R.id.user_picker_year);
		monthPicker = (PickerView2) findViewById(R.id.user_picker_month);
		dayPicker = (PickerView2) findViewById(R.id.user_picker_day);
		doneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After a month change dayIndex can point past a shorter day list, so it is
				// clamped before indexing.
				if(dayIndex >= days.length) {
					dayIndex = days.length - 1;
				}
				if(!originalBirthday.equals(years[yearIndex] +"-"+ months[monthIndex] +"-"+ days[dayIndex])) {
					updateRequest = getUpdateRequest();
					updateRequest.setBirthday(years[yearIndex] +"-"+ months[monthIndex] +"-"+ days[dayIndex]);
					updateBirthday(DialogUtils
							.showProgressFragment(null, getSupportFragmentManager()));
				} else {
					finish();
				}
			}
		});
		yearPicker.setMaxValue(years.length - 1);
		yearPicker.setMinValue(0);
		yearPicker.setDisplayedValues(years);
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setEditTextInput(false);
		yearPicker.setValue(yearIndex);
		yearPicker.setTextStyle(20,R.color.color_181818);
		yearPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		yearPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker , int oldVal, int Val) {
                yearIndex = Val;
                ageText.setText(getAgeText(yearIndex, monthIndex, dayIndex));
            }
        });
		monthPicker.setMaxValue(months.length - 1);
		monthPicker.setMinValue(0);
		monthPicker.setDisplayedValues(months);
		monthPicker.setFocusable(true);
		monthPicker.setFocusableInTouchMode(false);
		monthPicker.setEditTextInput(false);
		monthPicker.setValue(monthIndex);
		monthPicker.setTextStyle(20,R.color.color_181818);
		monthPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		monthPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int Val) {
                monthIndex = Val;
                // With null, buildDays moves dayIndex to today's day when the list is long enough,
                // then the clamp applies: index 30 moving to a 30-day month on the 30th or 31st
                // becomes 29.
                days = buildDays(null);
                if(dayIndex >= days.length) {
                    dayIndex = days.length - 1;
                }
                ageText.setText(getAgeText(yearIndex, monthIndex, dayIndex));
                initDayPicker();
            }
        });

		initDayPicker();

		originalBirthday = years[yearIndex] +"-"+ months[monthIndex] +"-"+ days[dayIndex];
		ageText.setText(getAgeText(yearIndex, monthIndex, dayIndex));
	}

	/**
	 * Must run after days is rebuilt; the listener is set again on each call.
	 */
	void initDayPicker() {
		dayPicker.setMaxValue(days.length - 1);
		dayPicker.setMinValue(0);
		dayPicker.setDisplayedValues(days);
		dayPicker.setFocusable(true);
		dayPicker.setFocusableInTouchMode(true);
		dayPicker.setEditTextInput(false);
		dayPicker.setValue(dayIndex);
		dayPicker.setTextStyle(20,R.color.color_181818);
		dayPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		dayPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int Val) {
                dayIndex = Val;
                ageText.setText(getAgeText(yearIndex, monthIndex, dayIndex));
            }
        });
	}
	/**
	 * Does nothing without a pending request; the fragment may be null and is dismissed on both
	 * outcomes.
	 */
	private void updateBirthday(final DialogFragment fragment) {
		if(updateRequest != null) {
			UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
				@Override
				public boolean onSuccess(String url, Object obj) {
					updateRequest = null;
					if(fragment != null){
						fragment.dismiss();
					}
					UIUtils.showToast("修改成功");
					// Stripping the trailing 岁 leaves the bare number, so 23岁 is stored as 23.
					String age = ageText.getText().toString();
					if(age.endsWith("岁")) {
						age = age.substring(0, age.length() - 1);
					}
					MyApplication.getInstance().getUserView().setAge(age);
					MyApplication.getInstance().getUserView().setBirthday(toTimeMillis(years[yearIndex], months[monthIndex],
							days[dayIndex]));
					finish();
					return super.onSuccess(url, obj);
				}

				@Override
				public boolean onFailure(String url, HttpException e) {
					if(fragment != null){
						fragment.dismiss();
					}
					UIUtils.showToast("修改失败");
					return super.onFailure(url, e);
				}
			});
		}
	}

	/**
	 * Parses the joined labels in the default time zone, giving local midnight of that day in
	 * epoch milliseconds.
	 */
	private static long toTimeMillis(String year, String month, String day){
		String time = null;
		time = year + "-" + month + "-" + day;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = df.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time != null ? date.getTime() : 0;
	}

	final UpdateUserInfoRequest getUpdateRequest(){
		if(updateRequest == null) {
			updateRequest = new UpdateUserInfoRequest();
		}
		return updateRequest;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = true;
		// Back is always consumed: it closes when nothing changed, otherwise it shows the save
		// prompt, whose answers this class handles in the listener methods below.
		if(keyCode == event.KEYCODE_BACK) {
			if(originalBirthday.equals(years[yearIndex] +"-"+ months[monthIndex]+ "-"+ days[dayIndex])) {
				this.finish();
			} else {
				OneSpaceTwoBtnDialog mDialog = OneSpaceTwoBtnDialog.getInstance("未保存，是否先要保存后再返回？", "", "");
				mDialog.show(getSupportFragmentManager(), "twobtn");
			}
		} else {
			isHandle = super.onKeyDown(keyCode, event);
		}
		return isHandle;
	}

	/**
	 * Holds 42 ascending years; the counter drops to 59 before the first entry and to 18 at the
	 * last, so for current year Y the list runs Y-59 to Y-18, and no match leaves yearIndex
	 * unchanged.
	 */
	private String[] buildYears(String time){
		String[] years = new String[42];
		int year = 60;
		for(int i = 0; i < years.length; i++){
			year--;
			years[i] = String.valueOf(calendar.get(calendar.YEAR) - year );
			if(time != null && years[i].equals(time)){
				yearIndex = i;
			}
		}
		return years;
	}

	private String[] buildMonths(String time){
		String[] months = new String[12];
		int month = 1;
		if(time != null && time.length() == 1){
			time = "0" + time;
		}
		for(int i = 0; i < months.length; i++){
			if(i < 9){
				months[i] = "0" + month;
			} else {
				months[i] = String.valueOf(month);
			}
			month++;
			if(time != null && months[i].equals(time)){
				monthIndex = i;
			}
		}
		return months;
	}

	final String[] buildDays(String time){
		String[] days;
		// Index 1 is February, fixed at 28 entries; other months take their length from
		// getActualMaximum.
		if(monthIndex == 1){
			days = new String[28];
		} else {
			Calendar cal = Calendar.getInstance();
			// Day 1 is set before the month so lenient rolling cannot happen; on the 31st,
			// choosing a 30-day month would otherwise spill into the next month and report that
			// month's length.
			cal.set(Calendar.DAY_OF_MONTH, 1);
//			根据年月求出月份的最大天数 
			cal.set(cal.YEAR, cal.get(cal.YEAR) + yearIndex);
			cal.set(Calendar.MONTH, monthIndex);// 1 表示2月
			days = new String[cal.getActualMaximum(Calendar.DAY_OF_MONTH)];
		}
		int day = 1;
		if(time != null && time.length() == 1){
			time = "0" + time;
		}
		for(int i = 0; i < days.length; i++){
			if(i < 9){
				days[i] = "0" + day;
			} else {
				days[i] = String.valueOf(day);
			}
			day++;
			// Without a given time (a month change) the day defaults to today's when the array is
			// long enough; a given time keeps its own day.
			if(time == null && i == calendar.get(Calendar.DAY_OF_MONTH)){
				// On the 15th the match comes at i = 15 and selects index 14, whose label is 15.
				dayIndex =  i - 1;
			}
			if(time != null && days[i].equals(time)){
				dayIndex = i;
			}
		}
		return days;
	}

	/**
	 * Gives the year difference, less one when this year's birthday is still ahead.
	 */
	final String getAgeText(int yearIndex, int monthIndex, int dayIndex) {
		int yearVal = calendar.get(calendar.YEAR);
		int monthVal = calendar.get(calendar.MONTH) + 1;
		int dayVal = calendar.get(Calendar.DAY_OF_MONTH);
		int currentDayIndex = dayIndex;
		if(dayIndex >= days.length){
			currentDayIndex = days.length - 1;
		}
		int age = yearVal - Integer.parseInt(years[yearIndex]);
		// The parameters are reused to hold the month and day numbers parsed from the labels, not
		// indices.
		monthIndex = Integer.parseInt(months[monthIndex]);
		dayIndex = Integer.parseInt(days[currentDayIndex]);
		// With today at month 6 day 10 and a pick of month 6 day 11, the birthday is not yet
		// reached, so a year difference of 24 gives 23岁.
		if(monthVal > monthIndex || (monthVal == monthIndex && dayVal >= dayIndex)){

		}else{
			age -= 1;
		}
		return age + "岁";
	}

	/**
	 * Saves without comparing dates, because in this class only onKeyDown shows the prompt, and
	 * only when the date differs.
	 */
	@Override
	public void onDialogPositiveClick(DialogFragment dialog) {
		updateRequest = getUpdateRequest();
		updateRequest.setBirthday(years[yearIndex] + "-" + months[monthIndex] + "-"
				+ days[dayIndex]);
		updateBirthday(DialogUtils.showProgressFragment(null, getSupportFragmentManager()));
	}

	@Override
	public void onDialogNegativeClick(DialogFragment dialog) {
		this.finish();
	}
}
