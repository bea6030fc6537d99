/*
 * A dialog that lets the user rate another user by picking up to three labels, or report that
 * user. Its "evaluate" argument, an OneEvaluateBean, fills the portrait, the nickname and one
 * CheckBox per label. A checkbox listener keeps selectedLabels and the confirm button's enabled
 * state in step. The confirm button and the report popup forward to OneEvaluatePresenter. The
 * presenter answers through the OneEvaluateView callbacks at the bottom of the class. Closing is
 * two-phase: the first dismiss call plays an exit animation on the bottom panel, and only the call
 * made when that animation ends really closes the fragment.
 */
package com.midenix.dongxin.one.game;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.one.conversation.OneEvaluateBean;
import com.midenix.dongxin.one.conversation.OneEvaluatePresenter;
import com.midenix.dongxin.one.conversation.OneEvaluateView;
import com.midenix.dongxin.one.conversation.OneLabel;
import com.midenix.dongxin.one.detail.OneWrapLayout;
import com.midenix.dongxin.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class OneGameEvaluateDialog extends DialogFragment implements View.OnClickListener,OneEvaluateView{

    private View topView;
    private TextView reportView;
    private ImageView portraitView;
    private TextView nicknameView;
    private OneWrapLayout labelLayout;
    private Button sureButton;
    private RelativeLayout bottomLayout;
    private OneEvaluateBean evaluateBean;
    /**
     * Label ids in the order they were checked, capped at three by the checkbox listener; this
     * same list is handed to the presenter on confirm.
     */
    private List<Integer> selectedLabels;
    /**
     * Stays false until the exit animation finishes, so dismiss knows whether to animate or really
     * close.
     */
    private boolean animationDone;
    private OneEvaluatePresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the Holo Light theme to this dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light);
        // Created here, before any view exists, so every click handler and presenter callback can
        // rely on it.
        presenter = new OneEvaluatePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_game_evaluate_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets only the inflated layout's own drawables show
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        topView=view.findViewById(R.id.evaluate_top);
        topView.setOnClickListener(this);
        reportView= (TextView) view.findViewById(R.id.evaluate_report);
        reportView.setOnClickListener(this);
        portraitView= (ImageView) view.findViewById(R.id.evaluate_portrait);
        nicknameView= (TextView) view.findViewById(R.id.evaluate_nickname);
        labelLayout= (OneWrapLayout) view.findViewById(R.id.conversation_assess);
        sureButton= (Button) view.findViewById(R.id.evaluate_sure);
        bottomLayout= (RelativeLayout) view.findViewById(R.id.evaluate_bottom);
        sureButton.setOnClickListener(this);
        selectedLabels = new ArrayList<>();
        // Requires an arguments Bundle; if it holds no "evaluate" parcelable, the portrait,
        // nickname and labels are simply left unset.
        evaluateBean = (OneEvaluateBean) getArguments().getParcelable("evaluate");
        if (evaluateBean != null) {
            ImageLoader.loadCircle(portraitView, evaluateBean.userIcon);
            nicknameView.setText(evaluateBean.nickName);
            addLabels(evaluateBean.lableLists);
        }
        // The bottom panel slides in every time the view is created, mirroring the exit animation
        // in dismiss.
        Animation animation= AnimationUtils.loadAnimation(getActivity(), R.anim.one_evaluate_open_enter);
        bottomLayout.startAnimation(animation);
    }

    /**
     * Builds one styled CheckBox per label inside the wrap layout, and hides the layout when
     * CollectionUtils.hasData reports no labels.
     */
    private void addLabels(List<OneLabel> data) {
        if(!CollectionUtils.hasData(data)){
            labelLayout.setVisibility(View.GONE);
        }else{
            for (int i = 0; i < data.size(); i++) {
                final CheckBox checkBox = new CheckBox(getActivity());
                checkBox.setText(data.get(i).labelName);
                checkBox.setButtonDrawable(UIUtils.getDrawable(R.drawable.one_conversation_check_bg));
                // The label id rides on the view's tag so the shared listener can recover it with
                // an (int) cast.
                checkBox.setTag(data.get(i).labelId);
                checkBox.setTextColor(UIUtils.getColorStateList(R.drawable.one_conversation_check_text));
                checkBox.setBackgroundResource(R.drawable.one_conversation_check_bg);
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                checkBox.setPadding(UIUtils.dip2px(10), UIUtils.dip2px(6), UIUtils.dip2px(10), UIUtils.dip2px(6));
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // Right and bottom margins of 8dp and 10dp keep the wrapped chips apart
                // horizontally and between rows.
                layoutParams.setMargins(0, 0, UIUtils.dip2px(8), UIUtils.dip2px(10));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int labelId = (int) buttonView.getTag();
                        if (isChecked) {
                            // With three ids already stored, checking a fourth shows a toast and
                            // unchecks it. That uncheck re-enters this listener with isChecked
                            // false, so remove runs on an absent id and does nothing. The list
                            // therefore stays at three.
                            if (selectedLabels.size() == 3) {
                                UIUtils.showToast("最多只能选3个哦");
                                buttonView.setChecked(false);
                            } else {
                                selectedLabels.add(labelId);
                            }
                        } else {
                            // Integer.valueOf selects List.remove(Object); passing the bare int
                            // would remove by index instead.
                            selectedLabels.remove(Integer.valueOf(labelId));
                        }
                        // Confirm is enabled exactly when at least one label is selected, and this
                        // is recomputed after every change.
                        if (selectedLabels.size() == 0) {
                            sureButton.setEnabled(false);
                        } else {
                            sureButton.setEnabled(true);
                        }
                    }
                });
                labelLayout.addView(checkBox, layoutParams);
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping the area above the panel closes the dialog through the animated dismiss.
            case R.id.evaluate_top:
                dismiss();
                break;
            case R.id.evaluate_report:
                // The popup reports the chosen type, and the presenter sends it with the evaluated
                // user's id and nickname; the result comes back through onReportSuccess or
                // onReportFail.
                PopupWindow popupWindow = DialogUtils.getPopubReport(new DialogUtils.OnReportListener() {
                    @Override
                    public void onReport(int type) {
                        presenter.report(type, evaluateBean.userId, evaluateBean.nickName);
                    }
                });
                // The popup is anchored to this dialog's decor view, so it centers over the dialog
                // and not the host activity.
                popupWindow.showAtLocation(getDialog().getWindow().getDecorView(), Gravity.CENTER,0,0);
                break;
            case R.id.evaluate_sure:
                // Sends the selected label ids with the evaluated user's ids, passing the literals
                // 0f and 2 as they stand; the outcome arrives in onSaveSuccess or onSaveFailure.
                presenter.saveComment(0f, selectedLabels, evaluateBean.userId, evaluateBean.fromId, 2);
                break;
        }
    }



    @Override
    public void onReportSuccess() {
        UIUtils.showToastSafe("举报成功");
    }

    /**
     * The first call starts the exit animation and registers a listener. When the animation ends,
     * that listener sets animationDone and calls dismiss again. The second call takes the else
     * branch to super.dismiss.
     */
    @Override
    public void dismiss(){
        if(!animationDone){
            Animation animation= AnimationUtils.loadAnimation(getActivity(), R.anim.one_evaluate_close_exit);
            bottomLayout.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animationDone=true;
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }else{
            super.dismiss();
        }
    }

    @Override
    public void onReportFail(CommonResponse commonResponse) {
        // The server's own error message is preferred; a generic failure toast is shown only when
        // the response or its message is missing.
        if (commonResponse != null && !StringUtils.isEmpty(commonResponse.getErrorMsg())) {
            UIUtils.showToastSafe(commonResponse.getErrorMsg());
        } else {
            UIUtils.showToastSafe("举报失败");
        }
    }

    @Override
    public void onSaveSuccess() {
        // On success the dialog starts its animated close, and the success toast shows right away.
        dismiss();
        UIUtils.showToast("评价成功");
    }

    @Override
    public void onSaveFailure() {
        UIUtils.showToast("评价失败");
    }
}
