/*
 * Shows a red packet that can no longer be claimed, with the sender's avatar and nickname. The
 * hint text depends on the status passed to the constructor. Cancel closes the dialog. The other
 * button opens the red-packet history dialog through DialogUtils, using the id and the message's
 * avatar and nickname, and then closes. Showing and dismissing follow the same fallback pattern as
 * the other dialogs here.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.util.DialogUtils;

@SuppressLint("ValidFragment")
public class RedbagStateDialogFragment extends DialogFragment implements View.OnClickListener{

    private String redbagId;
    private MessageBean message;
    /**
     * 0 selects the hongbao_fail text and any other value selects hongbao_over; the no-argument
     * constructor leaves it 0.
     */
    private int status;

    public static RedbagStateDialogFragment newInstance() {
        return new RedbagStateDialogFragment();
    }

    public RedbagStateDialogFragment(String redbagId, MessageBean message, int status) {
        this.redbagId = redbagId;
        this.message = message;
        this.status = status;
    }

    public RedbagStateDialogFragment(){}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    private TextView hintView;
    private TextView rushButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_redbag_state, container, false);
        hintView = (TextView) view.findViewById(R.id.hint);
        rushButton = (TextView) view.findViewById(R.id.btn_rush);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        rushButton.setOnClickListener(this);
        // Set before the message check, so the hint text is chosen even when the dialog then
        // closes for a missing message.
        if(status==0){
            hintView.setText(R.string.hongbao_fail);
        }else {
            hintView.setText(R.string.hongbao_over);
        }
        ImageView userIcon = (ImageView) view.findViewById(R.id.user_icon);
        TextView nickNameText = (TextView) view.findViewById(R.id.username);
        // message is null when made via newInstance() or recreated by the system; the dialog
        // then closes, as its record button needs the message too.
        if (message == null) {
            dismiss();
            return view;
        }
        ImageLoader.loadCircle(userIcon,message.getAvatar());
        nickNameText.setText(message.getNickName());
        // Removes the default dialog background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public void show(FragmentManager fragmentManager){
        try {
            // On IllegalStateException the code removes any fragment tagged
            // "RedbagStateDialogFragment" and adds this one with a state-loss commit.
            show(fragmentManager, "RedbagStateDialogFragment");
        }  catch (IllegalStateException ise){
            ise.printStackTrace();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("RedbagStateDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "RedbagStateDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 安全关闭，以免崩溃
     */
    @Override
    public void dismiss() {
        try {
            // State-loss dismissal first, plain dismiss only if that throws.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    /**
     * Overrides the status hint chosen in onCreateView; does nothing before the view exists.
     */
    public void setContent(String content){
        if(hintView!=null){
            hintView.setText(content);
        }
    }

    private MyDialogListener listener;

    /**
     * A null argument is ignored and leaves any earlier listener in place.
     */
    public void setonMyDialogBtnListener(MyDialogListener listener){
        if(listener!=null){
            this.listener = listener ;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.btn_rush:
                //抢记录
                DialogUtils.showRedbagHistoreyDialog(redbagId, message.getAvatar(), message.getNickName(), getActivity());
                // The history dialog is opened with getActivity() rather than this fragment, and
                // this dialog then closes itself.
                dismiss();
                break;
        }
    }
}
