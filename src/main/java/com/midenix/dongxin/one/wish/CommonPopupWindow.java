/*
 * Wraps a full-width PopupWindow around a layout chosen by the caller that holds two tappable text
 * views, text_1 and text_2. Tapping either one passes its position (1 or 2) and its current text
 * to the listener, if one is set, and then closes the popup. Call setContent to fill the two
 * labels and show to display the popup below an anchor view.
 */
package com.midenix.dongxin.one.wish;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class CommonPopupWindow implements View.OnClickListener {

    private Context context;
    private TextView text1,text2;
    private View contentView;
    private final PopupWindow popupWindow;

    public CommonPopupWindow(Context context, int resId) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(resId, null, false);
        // If the layout lacks either id, findViewById returns null and setting the listener
        // throws. The exception is printed, the popup is still built, and text1 or text2 stays
        // null.
        try{
            text1 = (TextView) contentView.findViewById(R.id.text_1);
            text1.setOnClickListener(this);
            text2 = (TextView) contentView.findViewById(R.id.text_2);
            text2.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The final true makes the popup focusable. Together with the transparent background and
        // outside touch, this lets a tap outside the popup or the back key dismiss it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    private CommonPopupListener popupListener;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text_1:
                if(popupListener != null){
                    popupListener.onItemClick(1,text1.getText().toString());
                }
                // The popup closes even when no listener is set.
                popupWindow.dismiss();
                break;
            case R.id.text_2:
                if(popupListener != null){
                    popupListener.onItemClick(2,text2.getText().toString());
                }
                popupWindow.dismiss();
                break;
        }
    }



    public void setCommonPopListener(CommonPopupListener popupListener) {
        this.popupListener = popupListener;

    }

    /**
     * Needs at least two strings: content[0] labels the first item and content[1] the second.
     * Extra strings are ignored, and fewer than two throws ArrayIndexOutOfBoundsException.
     */
    public void setContent(String... content){
        text1.setText(content[0]);
        text2.setText(content[1]);
    }


    /**
     * x and y are pixel offsets from the anchor's bottom-left corner. Any exception is printed,
     * and the popup is then not shown.
     */
    public void show(View parent, int x, int y) {
        try {
            popupWindow.showAsDropDown(parent, x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CommonPopupListener{
        void onItemClick(int position, String content);
    }



}
