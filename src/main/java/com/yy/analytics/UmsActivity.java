/*
 * Activity base that counts started activities in a shared counter kept by UmsConstants and
 * reports page and session timing to UmsAgent. onStart adds one and onStop takes one away, so the
 * counter tracks how many of these activities sit between start and stop. When onStart raises it
 * to 1, onBackgroundTransForeground runs. When onStop lowers it to 0, the app-background time is
 * recorded, stored and a leave is sent. Separately, onResume and onPause report page enter and
 * leave whenever isTrace returns true.
 */
package com.yy.analytics;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.dalmerel.ui.LibraryActivity;
import com.yy.analytics.common.CommonUtil;
import com.yy.analytics.common.UmsConstants;

import java.util.List;

/**
 * 支持数据统计SDK的Activity
 * 
 */
public class UmsActivity extends LibraryActivity {
	/**
	 * Key under which the shared started-activity count is saved with the instance state. It is
	 * not read back, since onStart keeps the live count.
	 */
	private final String runBackgoundFlagKey = "runBackgoundFlag";
	/**
	 * Only changed through setUmsExit; UmsFragment.onResume reads it and skips its page-enter
	 * report while it is true.
	 */
	private boolean umsExit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		try {
			super.onSaveInstanceState(bundle);
			if (bundle != null) {
				bundle.putInt(runBackgoundFlagKey, UmsConstants.getRunBackgoundFlag());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The shared count is left as it is: onStart has already run and counted this activity,
		// so the saved value would be stale.
	}

	public boolean isUmsExit() {
		return umsExit;
	}

	public void setUmsExit(boolean umsExit) {
		this.umsExit = umsExit;
	}

	@Override
	protected void onResume() {
		// Reports an enter for a page named "activity_" plus this class's simple name; UmsAgent
		// decides whether that starts a new session or stays in the current one.
		if(isTrace()){
			UmsAgent.onCome(getApplication(), this);
		}
		super.onResume();
	}

	/**
	 * 默认开启页面访问统计
	 * 可以通过重写此方法，禁止对此Activity进行统计
	 * @return true：统计，false：不统计
	 */
	protected boolean isTrace(){
		return true;
	}

	@Override
	protected void onPause() {
		if(isTrace()){
			// UmsAgent sends the leave only when it finds the app no longer in front, so switching
			// between this app's own activities normally sends nothing here.
			UmsAgent.onLeave(getApplication());
		}
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		int runBackgoundFlag = UmsConstants.getRunBackgoundFlag();
		// Example: the first activity starting moves the count from 0 to 1 and triggers the
		// foreground hook below; a second activity started on top before the first stops moves it
		// to 2, with no trigger.
		UmsConstants.setRunBackgoundFlag(++runBackgoundFlag);

		// Debug-only diagnostics; the system-service lookups happen only when debug logging is on.
		if(UmsConstants.UMS_DEBUG) {
			PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
			boolean isRuningForegound = getRuningForegound(am);
			android.util.Log.d("UmsAgent", "onStart runBackgoundFlag = " + runBackgoundFlag + ", isRunningForeground = " + isRuningForegound
					+ ", isScreenOn = " + mPowerManager.isScreenOn() + ", end_time = " + UmsAgent.getEnd_time() + ", PreTime = " + CommonUtil.getPrefString(getApplicationContext(), "ums_pre_time"));
		}

		if(UmsConstants.getRunBackgoundFlag() == 1) {
			onBackgroundTransForeground();
		}
	}

	/**
	 * Returns true when the top activity of the most recent task belongs to a package other than
	 * this app's; returns false when am is null or no task is reported. Only the debug logs use
	 * it.
	 */
	private boolean getRuningForegound (ActivityManager am) {
		boolean isRunningForeground = false;
		if(am != null){
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
			if (tasks != null && !tasks.isEmpty()) {
				ComponentName topActivity = tasks.get(0).topActivity;
				if (!topActivity.getPackageName().equals(getApplicationContext().getPackageName())) {
					isRunningForeground = true;
				}
			}
		}
		return isRunningForeground;
	}

	protected void onBackgroundTransForeground() {
		// endTime stays empty until onStop first sees the count reach 0 in this process, so on the
		// first start the stored "ums_pre_time" from earlier is kept.
		if(!TextUtils.isEmpty(UmsAgent.getEnd_time())){
			CommonUtil.setPrefString(getApplicationContext(), "ums_pre_time", UmsAgent.getEnd_time());
		}
	}

	/**
	 * Runs from onStop right after the count reaches 0 and the leave has been requested; it does
	 * nothing here.
	 */
	protected void onForegroundTransBackground() {

	}

	@Override
	protected void onStop() {
		super.onStop();
		int runBackgoundFlag = UmsConstants.getRunBackgoundFlag();
		// Paired with the increment in onStart.
		UmsConstants.setRunBackgoundFlag(--runBackgoundFlag);

		if(UmsConstants.UMS_DEBUG) {
			PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
			boolean isRuningForegound = getRuningForegound(am);
			Log.d("UmsAgent", "onStop runBackgoundFlag = " + runBackgoundFlag + ", isRunningForeground = " + isRuningForegound
					+ ", isScreenOn = " + mPowerManager.isScreenOn() + ", end_time = " + UmsAgent.getEnd_time() + ", PreTime = " + CommonUtil.getPrefString(getApplicationContext(), "ums_pre_time"));
		}

		// Zero means no activity of this kind is started any more. The end time is set first so
		// the preference written next holds this same value.
		if(UmsConstants.getRunBackgoundFlag() == 0){
			UmsAgent.setEnd_time(CommonUtil.getTime());
			CommonUtil.setPrefString(getApplicationContext(), "ums_pre_time", UmsAgent.getEnd_time());
			// In UmsAgent this is a no-op when a leave was already recorded, such as by onPause.
			UmsAgent.onLeave(getApplication());
			onForegroundTransBackground();
		}
	}
}
