/*
 * Shows a dialog where the user scores the other side of a video chat and picks one to three
 * labels, then sends both through OneEvaluatePresenter, which answers through the OneEvaluateView
 * callbacks. onCreate builds the presenter. onViewCreated binds the views, reads the bean and type
 * from the arguments and adds one CheckBox per label. The score listener and the label listeners
 * both update the score and selectedLabelIds fields, which the confirm click checks before saving.
 * Closing from this class goes through the overridden dismiss, which animates the bottom panel out
 * before the real dismissal.
 */
package com.midenix.dongxin.one.conversation;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.one.detail.OneDetialScoreView;
import com.midenix.dongxin.one.detail.OneWrapLayout;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频聊天评价对话框
 */
public class OneEvaluateDialog extends DialogFragment implements View.OnClickListener,OneEvaluateView {

    private View topView;
    private TextView reportView;
    private ImageView portraitView;
    private TextView nicknameView;
    private TextView timeView;
    private TextView countView;
    private OneDetialScoreView scoreView;
    private OneWrapLayout labelLayout;
    private TextView scoreText;
    private RelativeLayout bottomLayout;
    private Button sureButton;
    /**
     * Stays false until the exit animation ends. dismiss uses it to choose between starting that
     * animation and really closing.
     */
    private boolean animationFinished;
    /**
     * Last value from the score view. It stays 0 until the user scores, and the confirm click
     * rejects anything at or below 0.
     */
    private float score;
    /**
     * IDs of checked labels in the order they were checked. The CheckBox listener keeps it to at
     * most three entries.
     */
    private List<Integer> selectedLabelIds;
    private OneEvaluateBean evaluateBean;
    private OneEvaluatePresenter presenter;
    private TextView promptView;
    /**
     * Read from the type argument with 0 as default and passed unchanged to saveComment.
     */
    private int evaluateType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light);
        presenter = new OneEvaluatePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.one_evaluate_dialog_fragment, container, false);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A ColorDrawable of 0 is fully transparent, so the theme's window background no longer
        // shows behind the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        topView = view.findViewById(R.id.evaluate_top);
        topView.setOnClickListener(this);
        reportView = (TextView) view.findViewById(R.id.evaluate_report);
        reportView.setOnClickListener(this);
        portraitView = (ImageView)view.findViewById(R.id.evaluate_portrait);
        nicknameView = (TextView)view.findViewById(R.id.evaluate_nickname);
        timeView = (TextView)view.findViewById(R.id.evaluate_time);
        countView = (TextView)view.findViewById(R.id.evaluate_count);
        scoreView = (OneDetialScoreView)view.findViewById(R.id.evaluate_score);
        labelLayout = (OneWrapLayout)view.findViewById(R.id.conversation_assess);
        scoreText = (TextView)view.findViewById(R.id.conversation_score);
        sureButton = (Button)view.findViewById(R.id.evaluate_sure);
        promptView = (TextView)view.findViewById(R.id.consume_prompt);
        if (ToolsUtil.isMan()) {
            promptView.setText("动心币消费");
        }else {
            promptView.setText("获得积分");
        }
        bottomLayout = (RelativeLayout) view.findViewById(R.id.evaluate_bottom);
        sureButton.setOnClickListener(this);

        // Created before any listener is attached, because both the score listener and the label
        // listeners read its size.
        selectedLabelIds = new ArrayList<>();
        scoreView.setScoreChangeListener(new OneDetialScoreView.OnScoreChangeListener() {
            @Override
            public void onScoreChange(float scoreResult) {
                // For example, a score of 4.5 is shown as 4.5 followed by the unit character, via
                // float-to-string concatenation.
                scoreText.setText(scoreResult + "分");
                score = scoreResult;
                // The button gets the white-text open look only when a score above 0 and at least
                // one label are both set. The label listener repeats this check, so either order
                // of input updates the button.
                if (selectedLabelIds.size() > 0 && score > 0) {
                    sureButton.setClickable(true);
                    sureButton.setTextColor(Color.WHITE);
                    sureButton.setBackgroundResource(R.drawable.one_keeper_button_open);
                }else {
                    sureButton.setClickable(true);
                    sureButton.setTextColor(Color.parseColor("#cdcdcd"));
                    sureButton.setBackgroundResource(R.drawable.one_prise_button_normal);
                }

            }
        });

        Bundle arguments = getArguments();
        // Callers must supply an arguments Bundle holding the bean under evaluate and, optionally,
        // an int under type. If the bean is absent, the header and labels stay unfilled.
        evaluateBean = arguments.getParcelable("evaluate");
        evaluateType = arguments.getInt("type",0);
        if (evaluateBean != null) {
            ImageLoader.loadCircle(portraitView, evaluateBean.userIcon);
            nicknameView.setText(evaluateBean.nickName);
            timeView.setText(evaluateBean.time);
            // Appending an empty string turns the int into text. setText with a bare int would
            // look it up as a string resource ID.
            countView.setText(evaluateBean.count + "");
            addLabelViews(evaluateBean.lableLists);
        }

        Animation enterAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.one_evaluate_open_enter);
        // Only the bottom panel animates in, and dismiss plays the matching exit animation on the
        // same panel.
        bottomLayout.startAnimation(enterAnim);
    }

    /**
     * Adds one CheckBox per label, keeping labelId as the tag so a check can be mapped back to its
     * ID. With a null or empty list the whole layout is hidden instead.
     */
    private void addLabelViews(List<OneLabel> labels) {
        if (!CollectionUtils.hasData(labels)) {
            labelLayout.setVisibility(View.GONE);
        }else {
            for (int i = 0; i < labels.size(); i++) {
                CheckBox check = new CheckBox(getActivity());
                check.setText(labels.get(i).labelName);
                check.setButtonDrawable(UIUtils.getDrawable(R.drawable.one_conversation_check_bg));
                // labelId is an int, so the tag is an autoboxed Integer, which the cast in the
                // listener relies on.
                check.setTag(labels.get(i).labelId);
                check.setTextColor(UIUtils.getColorStateList(R.drawable.one_conversation_check_text));
                check.setBackgroundResource(R.drawable.one_conversation_check_bg);
                check.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                check.setPadding(UIUtils.dip2px(10), UIUtils.dip2px(6), UIUtils.dip2px(10), UIUtils.dip2px(6));
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, UIUtils.dip2px(8), UIUtils.dip2px(10));

                check.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Integer tag = (Integer) buttonView.getTag();
                        if (isChecked) {
                            // Trace: with three IDs held, checking a fourth box shows a toast and
                            // unchecks it. That re-enters this listener with isChecked false,
                            // remove finds no such ID, and the list stays at three.
                            if (selectedLabelIds.size() == 3) {
                                UIUtils.showToast("最多只能选3个哦");
                                buttonView.setChecked(false);
                            }else {
                                selectedLabelIds.add(tag);
                            }
                        }else {
                            // tag is an Integer, so this is remove(Object): it deletes the
                            // matching ID, not the element at that index.
                            selectedLabelIds.remove(tag);
                        }

                        if (selectedLabelIds.size() > 0 && score > 0) {
                            sureButton.setClickable(true);
                            sureButton.setTextColor(Color.WHITE);
                            sureButton.setBackgroundResource(R.drawable.one_keeper_button_open);
                        }else {
                            sureButton.setClickable(true);
                            sureButton.setTextColor(Color.parseColor("#cdcdcd"));
                            sureButton.setBackgroundResource(R.drawable.one_prise_button_normal);
                        }
                    }
                });
                // The params leave an 8dp gap to the right of and 10dp below each box inside the
                // wrapping layout.
                labelLayout.addView(check, params);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.evaluate_top:

                dismiss();
                break;

            case R.id.evaluate_report:
                // Opens the report popup centred on the dialog window. The chosen reason id is
                // sent with the other party's user ID and nickname.
                DialogUtils.getPopubReport(new DialogUtils.OnReportListener() {
                    @Override
                    public void onReport(int id) {
                        presenter.report(id, evaluateBean.userId, evaluateBean.nickName);
                    }
                }).showAtLocation(getDialog().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;

            case R.id.evaluate_sure:
                // The score is checked before the labels, so with neither set only the score toast
                // appears. The request goes out only when both checks pass.
                if (score <= 0) {
                    UIUtils.showToast("您还没有给对方打分哦");
                }else if (selectedLabelIds.size() <= 0) {
                    UIUtils.showToast("您可以给对方最多3个评语哦");
                }else {
                    // The presenter answers later through onSaveSuccess or onSaveFailure.
                    presenter.saveComment(score, selectedLabelIds, evaluateBean.userId, evaluateBean.fromId,evaluateType);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onReportSuccess() {
        UIUtils.showToastSafe("举报成功");
    }

    @Override
    public void dismiss() {
        // The first call only starts the exit animation. When it ends, the flag is set and dismiss
        // runs again, this time reaching super.dismiss.
        if (animationFinished == false) {
            Animation exitAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.one_evaluate_close_exit);
            bottomLayout.startAnimation(exitAnim);
            exitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animationFinished = true;
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }else {
            super.dismiss();
        }
    }

    @Override
    public void onReportFail(CommonResponse response) {
        // Shows the server's error message when there is one, otherwise a fixed failure text,
        // including when response is null.
        if (response != null && !StringUtils.isEmpty(response.getErrorMsg())) {
            UIUtils.showToastSafe(response.getErrorMsg());
        }else {
            UIUtils.showToastSafe("举报失败");
        }
    }

    @Override
    public void onSaveSuccess() {
        // This only starts the exit animation, so the toast and recommendation below run while the
        // panel is still closing.
        dismiss();
        UIUtils.showToast("评价成功");
        // showRecommend is a shared static flag, cleared before showing, so the recommendation
        // appears once until something sets it again.
        if (OneVideoChatUtils.showRecommend) {
            OneVideoChatUtils.showRecommend = false;
            OneVideoChatUtils.showRecommendDialog(evaluateBean.userId);
        }
    }

    @Override
    public void onSaveFailure() {
        UIUtils.showToast("评价失败");
    }
}
