/*
 * Popup with two buttons, boy and girl, that reports the choice to OnCameraAlbumSelectListener as
 * 0 or 1 and then closes itself. The PopupWindow is built in the constructor. show anchors it
 * below a view, and close dismisses it only if it is showing.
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

/**
 * 从相机或从相册选择来源对话框
 */

public class OneCameraOrAlbumSelectDialog implements View.OnClickListener {
    private PopupWindow popupWindow;
    private OnCameraAlbumSelectListener listener;

    public OneCameraOrAlbumSelectDialog(Context context) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.one_camera_album_select_dialog_layout, null);
            // The popup spans the full width and is 128 dp tall, converted to pixels by
            // UIUtils.dip2px.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(128));
            contentView.findViewById(R.id.boy).setOnClickListener(this);
            contentView.findViewById(R.id.girl).setOnClickListener(this);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside the popup or the back key dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_window_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // boy reports 0 and girl reports 1; the popup closes even when no listener is set.
            case R.id.boy:
                if (listener != null) {
                    listener.onSelectSex(0);
                }
                close();
                break;
            case R.id.girl:
                if (listener != null) {
                    listener.onSelectSex(1);
                }
                close();
                break;

            default:
                break;
        }
    }

    public void setListener(OnCameraAlbumSelectListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NewApi")
    public void show(View v) {
        // Zero offsets place the popup directly under the anchor view's bottom-left corner.
        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * The isShowing check makes close harmless to call when the popup is already hidden.
     */
    public void close() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnCameraAlbumSelectListener{
        void onSelectSex(int source);
    }
}
