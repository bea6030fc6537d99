/*
 * Wraps a PopupWindow with two choices and reports the tapped one to a registered listener as 0 or
 * 1, then dismisses itself. Callers build it with a Context, may call setListener, then call show
 * with an anchor view. Calling close is allowed at any time, because it dismisses only when the
 * popup is showing.
 */
package com.midenix.dongxin.one.signinlogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class OneSexSelectDialog implements View.OnClickListener {
    private PopupWindow popupWindow;
    private OnSexSelectListener sexSelectListener;

    public OneSexSelectDialog(Context context) {
        // The field is always null inside the constructor, so this block always runs and builds a
        // full-width popup 128dp high from the inflated layout.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.one_sex_select_dialog_layout,null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(128));
            contentView.findViewById(R.id.boy).setOnClickListener(this);
            contentView.findViewById(R.id.girl).setOnClickListener(this);
        }

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_window_style);
        /**必须给popview设置一个background资源 否则弹出框外侧无法关闭*/
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.boy:
                // The boy view reports 0 and the girl view reports 1. With no listener set, the
                // choice is dropped, but the popup still closes.
                if (sexSelectListener != null) sexSelectListener.onSelectSex(0);
                close();
                break;
            case R.id.girl:
                if (sexSelectListener != null) sexSelectListener.onSelectSex(1);
                close();
                break;
        }
    }

    public void setListener(OnSexSelectListener listener) {
        this.sexSelectListener = listener;
    }

    @SuppressLint("NewApi")
    public void show(View view) {
        // The negative y offset of 150dp moves the popup up from the anchor's bottom edge, so it
        // does not appear below the anchor.
        popupWindow.showAsDropDown(view,0, UIUtils.dip2px(-150));
    }

    public void close() {
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    public interface OnSexSelectListener {
        void onSelectSex(int sex);
    }
}
