/*
 * Shows a loading dialog with no title, no dimming behind it and a transparent window background.
 * It holds an animated image and an optional hint text. Text given to the constructor is kept in a
 * field and applied when the view is built. setContent changes the visible hint only after that
 * point. show() and dismiss() each try the normal fragment call first and then fall back to a
 * transaction or dismissal that allows state loss.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.StringUtil;

/**
 * 加载中的进度Dialog
 */
@SuppressLint("ValidFragment")
public class ProgressDialogFragment extends DialogFragment {

    /**
     * Hint text from the constructor, read once in onCreateView; setContent never writes it.
     */
    private String content;
    private TextView hintView;

    public static ProgressDialogFragment newInstance(){
        return  new ProgressDialogFragment();
    }

    /**
     * Fragment recreation by the system uses the no-argument constructor, so a recreated dialog
     * has a null content.
     */
    public ProgressDialogFragment(String content){
        this.content = content;
    }

    public ProgressDialogFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only drops the title area.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /*
     * 在onStart()中去掉背景变暗
     */
    @Override
    public void onStart() {
        super.onStart();
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Done in onStart because the dialog window exists by then; a dim of 0 leaves the screen
        // behind the dialog unchanged.
        mParams.dimAmount = 0.0f;
        mWindow.setAttributes(mParams);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        hintView = (TextView) view.findViewById(R.id.dialog_loading_hint);
        ImageView imageView = (ImageView)view.findViewById(R.id.msg_list_item_content_icon);
        imageView.setBackgroundResource(R.drawable.loading);
        // The cast requires R.drawable.loading to be an animation drawable, otherwise a
        // ClassCastException is thrown here; start() begins the frame loop.
        AnimationDrawable loadingAnimation = (AnimationDrawable)imageView.getBackground();
        loadingAnimation.start();
        // hintView exists only from this point, so the constructor text is applied now.
        setContent(content);
        getDialog().getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public void show(FragmentManager fragmentManager){
        try {
            show(fragmentManager, "ProgressDialogFragment");
        }  catch (IllegalStateException ise){
            // Fallback: any fragment already holding the same tag is removed, then this one is
            // added, in one commit that tolerates saved state.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "ProgressDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 安全关闭，以免崩溃
     */
    @Override
    public void dismiss() {
        // Dismissing after the activity saved its state makes a plain dismiss throw, so the
        // state-loss variant is tried first and plain dismiss only if that fails.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    public void setContent(String content){
        // Null or empty text is ignored, and calls made before onCreateView do nothing because
        // hintView is still null.
        if(hintView!=null&&!StringUtil.isEmpty(content)){
            hintView.setText(content);
            hintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isVisible() is true only while the fragment is added and its view is shown.
     */
    public boolean Showing(){
        return super.isVisible();
    }

    public void cancel(){
         dismiss();
    }

}
