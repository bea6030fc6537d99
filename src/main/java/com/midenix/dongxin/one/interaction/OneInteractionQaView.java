/*
 * Builds a question-and-answer block: the question text plus one answer row per answer, each with
 * a bar whose width scales with its vote count against the largest count. setData rebuilds the
 * rows, and fillData then adds each row to the container after a 200 ms delay. If the caller
 * reports a stored selection, every row switches to its selection layout and the row marked
 * isCheck is shown as chosen. Rows call back through ansSelect and onAnsClick, which mark the
 * picked row and forward the question id, answer tag and answer name to the
 * OneInteractionQaListener given to setListener.
 */
package com.midenix.dongxin.one.interaction;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.detail.OneAnswer;

import java.util.ArrayList;

public final class OneInteractionQaView extends LinearLayout implements OneInteractionAnswerView.OneInteractionListener {

    private TextView questionView;
    /**
     * Parent layout that the answer rows are added to, after a delay, by fillData.
     */
    LinearLayout container;
    /**
     * Rows for the current data in answer-list order; row i has view id i + 1 and its answer's id
     * as tag.
     */
    private ArrayList<OneInteractionAnswerView> answerViews;
    private Context context;
    /**
     * Largest vote count seen; it starts at 0 and is only ever raised by setData.
     */
    private int maxAnswerCount = 0;
    private int interactionId;
    private OneInteractionQaListener listener;
    public final void setListener(OneInteractionQaListener listener) {
        this.listener = listener;
    }

    /**
     * Bar widths in dp, kept within 81..145 before conversion to pixels.
     */
    private int maxBarWidth = 145;
    private int minBarWidth = 81;

    private int pixelsPerPerson; // 每一个单位的进度条长度
    /**
     * Set from the picked row's tag, which setData fills with that answer's id.
     */
    private int selectedAnswerId; //选择的Id
    private int checkedAnswerViewId;// 查询到数据库被选中的indexView

    public OneInteractionQaView(Context context) {
        super(context);
        init(context);
    }

    public OneInteractionQaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OneInteractionQaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.one_interaction_qa_view, this);
        questionView = (TextView) findViewById(R.id.question);
        container = (LinearLayout) findViewById(R.id.container);
        answerViews = new ArrayList<>();
    }

    /**
     * Posts each row separately; the rows appear roughly 200 ms after setData returns, not at
     * once.
     */
    public final void fillData() {
        for(OneInteractionAnswerView view : answerViews) {
            container.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // A later setData clears answerViews, so this check keeps rows of replaced
                    // data from being added once their delay runs out.
                    if (answerViews.contains(view)) {
                        container.addView(view);
                    }
                }
            }, 200);
        }
    }

    public final int getScreenHeight() {
        return this.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds to the nearest pixel; at density 1.5, 81 dp gives 121.5 + 0.5, which is 122 px.
     */
    public final int dip2px(int dp) {
        float density = this.getResources().getDisplayMetrics().density;
        return (int) (density * (float) dp + 0.5F);
    }

    @Override
    public final void ansSelect(OneInteractionAnswerView oneInteractionAnswerView, int ansId) {
        // The selection display changes even when no listener is set; only the forwarding below
        // needs one.
        setAnswerViews(oneInteractionAnswerView.getId());
        if (this.listener != null) {
            // The tag holds the answer id set in setData, so this cast relies on it being an
            // Integer.
            this.selectedAnswerId = (int) oneInteractionAnswerView.getTag();
            listener.onSelect(interactionId, selectedAnswerId, oneInteractionAnswerView.getAns(), ansId);
        }
    }

    @Override
    public final void onAnsClick(String ans, int answerCount, int ansId) {
        if (this.listener != null) {
            listener.onShowPeople(interactionId, answerCount, ans, ansId);
        }
    }

    /**
     * Every row enters its selection state, and only the row whose view id equals checkedId is
     * shown as chosen; a checkedId of 0 matches no row, because ids start at 1.
     */
    private void setAnswerViews(int checkedId) {
        for (OneInteractionAnswerView oneInteractionAnswerView : answerViews) {
            oneInteractionAnswerView.isSelect = true;
            oneInteractionAnswerView.showSelectLayout((checkedId == oneInteractionAnswerView.getId()));
        }
    }

    /**
     * A null interaction leaves the view untouched; any exception part way through is printed and
     * swallowed, so some rows may already be built.
     */
    public final void setData(OneInteraction interaction, boolean hasSelection) {
        if (interaction != null) {
            try {
                interactionId = interaction.id;
                questionView.setText(interaction.name);
                // Old rows are removed and the list cleared so that a repeated call does not stack
                // rows.
                for (OneInteractionAnswerView old : answerViews) {
                    container.removeView(old);
                }
                answerViews.clear();
                OneInteractionAnswerView answerView;

                // 计算最大得票数
                for (OneAnswer answer : interaction.answerList) {
                    if (answer.answerCount > maxAnswerCount) {
                        maxAnswerCount = answer.answerCount;
                    }
                }


                // If every answer has zero votes, every bar gets the minimum width. Example: a
                // maximum of 10 votes gives 145 / 10 = 14 dp per vote, used only for logging.
                pixelsPerPerson = maxAnswerCount > 0 ? maxBarWidth / maxAnswerCount : 0;

                ArrayList<OneAnswer> ans = interaction.answerList;
                int i = 0;
                for(int n = ans.size(); i < n; ++i) {
                    answerView = new OneInteractionAnswerView(context);
                    answerView.setOneInteractionListener(this);
                    // Ids start at 1, so they can never match the default checkedAnswerViewId of
                    // 0.
                    answerView.setId(i + 1);
                    answerView.setAnswer(ans.get(i).name);
                    answerView.setTag(ans.get(i).id);
                    answerView.setNumOfPeople(ans.get(i).answerCount);

                    int width = ans.get(i).answerCount;
                    Log.i("width", "perNumforWidth = "+ pixelsPerPerson + " :: num ==" + width);
                    // Multiplying before dividing keeps integer precision: 7 votes with a maximum
                    // of 10 give 7 * 145 / 10 = 101 dp.
                    width = maxAnswerCount > 0 ? width * maxBarWidth / maxAnswerCount : 0;
                    // The width is clamped to 81..145 dp. Continuing the example, 3 votes give 43
                    // dp and are raised to 81, while 10 votes give 145 dp.
                    if (width < minBarWidth){
                        width = minBarWidth;
                    } else if (width > maxBarWidth){
                        width = maxBarWidth;
                    }


                    answerView.setProgressLayoutWidth(dip2px(width));

                    // isCheck is set by the presenter's database lookup before setData runs.
                    if (ans.get(i).isCheck) {
                        this.checkedAnswerViewId = answerView.getId();
                    }

                    answerViews.add(answerView);
                }
                fillData();

                if (hasSelection) {
                    setAnswerViews(this.checkedAnswerViewId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public interface OneInteractionQaListener {
        void onSelect(int qid, int aid, String ans, int pos);

        void onShowPeople(int qid, int aid, String ans, int amount);
    }

}
