/*
 * Shows one interaction question with a row per answer, each an OneInteractionAnswerView whose bar
 * width is scaled by its answer count against the largest count seen. setData rebuilds the rows,
 * gives each a 1-based view id and keeps the answer id in its tag, then fillData attaches the rows
 * to the container after a delay. Row callbacks come back through the OneInteractionListener
 * methods. A tap on a row's count is passed to the OneInteractionQaListener as onShowPeople with
 * the interaction id, so setListener must be called first for that to reach anyone.
 */
package com.midenix.dongxin.one.myspace.myinteraction;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.detail.OneAnswer;
import com.midenix.dongxin.one.detail.OneAnswerInteraction;
import com.midenix.dongxin.one.interaction.OneInteractionAnswerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OneSpaceInteractionQaView extends LinearLayout
        implements OneInteractionAnswerView.OneInteractionListener {
    private Context context;
    private int interactionId;
    private int selectedAnswerId;

    /**
     * Holds the largest answer count seen by any setData call on this view and is never lowered.
     * Starting at 1 keeps the width divisions from dividing by zero when every count is 0.
     */
    private int maxAnswerCount = 1;

    /**
     * Bar widths in dp; dip2px turns them into pixels.
     */
    private int maxBarWidth = 145;
    private int minBarWidth = 81;
    private TextView questionView;
    LinearLayout container;

    private ArrayList<OneInteractionAnswerView> answerViews;
    /**
     * Holds the 1-based view id of the answer marked checked, not the answer's own id, because
     * setAnswerViews matches against view ids.
     */
    private int checkedAnswerId;
    private OneInteractionQaListener listener;

    public interface OneInteractionQaListener {
        void onSelect(int interactionId, int answerId, int status);
        void onShowPeople(int interactionId, int answerId,String answerName, int numOfAns);
    }

    public final void setListener(OneInteractionQaListener listener) {
        this.listener = listener;
    }

    public OneSpaceInteractionQaView(Context context) {
        super(context);
        this.init(context);
    }

    public OneSpaceInteractionQaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public OneSpaceInteractionQaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.one_interaction_qa_view, this);
        this.questionView = (TextView) findViewById(R.id.question);
        this.container = (LinearLayout) findViewById(R.id.container);
        this.answerViews = new ArrayList<>();
    }

    private int widthPerPerson;
    /**
     * Each row is added 200 ms later rather than at once. The contains check skips rows that a
     * later setData has already cleared from answerViews, so stale rows are not attached.
     */
    public final void fillData() {
        for (OneInteractionAnswerView view : this.answerViews) {
                this.container.postDelayed(new Runnable() {
                    public final void run() {
                        if (answerViews.contains(view)) {
                            container.addView(view);
                        }
                    }
                }, 200L);
        }

    }

    public final int getScreenHeight() {
        return this.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds to the nearest pixel, e.g. 81 dp at density 2.0 gives 162.5, truncated to 162.
     */
    public final int dip2px(int dpValue) {
        float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

   @Override
   public final void ansSelect(OneInteractionAnswerView view, int position) {
       this.setAnswerViews(view.getId());
       if (listener != null) {
           this.selectedAnswerId = (int) view.getTag();
       }
    }

    @Override
    public final void onAnsClick(String           title, int answerId, int numOfPeople) {
        if (listener != null) {
            this.listener.onShowPeople(this.interactionId, answerId,title, numOfPeople);
        }
    }

    /**
     * Sets isSelect on every row and shows the select layout only on the row whose view id equals
     * answerId. An id that matches no row shows none of them as selected.
     */
    private void setAnswerViews(int answerId) {
        Iterator iterator = this.answerViews.iterator();

        while (iterator.hasNext()) {
            OneInteractionAnswerView v = (OneInteractionAnswerView) iterator.next();
            v.isSelect = true;
            v.showSelectLayout(answerId == v.getId());
        }
    }

    /**
     * A null data leaves the view unchanged. Any exception inside, such as a null answerList, is
     * printed and swallowed, which can leave the rows half built.
     */
    public final void setData(OneAnswerInteraction data, boolean showCollectAnim) {
        if (data != null) {
            try {
                this.interactionId = data.id;
                this.questionView.setText(data.name);
                // The old rows are removed from the container before the list is cleared; clearing
                // first would leave them on screen.
                for (OneInteractionAnswerView old : this.answerViews) {
                    this.container.removeView(old);
                }
                this.answerViews.clear();
                List<OneAnswer> answers = data.answerList;

                    for (OneAnswer answer : data.answerList) {
                        if (answer.answerCount > this.maxAnswerCount) {
                            this.maxAnswerCount = answer.answerCount;
                        }
                    }
                    // Integer division: with a 145 dp maximum and 60 answers each person gets 2
                    // dp; the value is used only for logging.
                    this.widthPerPerson = this.maxBarWidth / this.maxAnswerCount;

                for (int i = 0 ; i< answers.size() ; i++) {
                    OneInteractionAnswerView view = new OneInteractionAnswerView(context);
                    view.setOneInteractionListener(this);
                    // Ids start at 1, so the first answer gets id 1. setAnswerViews and
                    // checkedAnswerId rely on these ids.
                    view.setId(i+1);
                    view.setAnswer(answers.get(i).name);
                    view.setTag(answers.get(i).id);

                    view.setNumOfPeople(answers.get(i).answerCount);
                    int answerCount = answers.get(i).answerCount;
                    Log.i("width", "perNumforWidth = "+ widthPerPerson+ " :: num =="+answerCount);
                    // Clamped to 81..145 dp, e.g. 3 of 60 answers give 7 dp and are raised to
                    // 81.
                    int width = answerCount * this.maxBarWidth / this.maxAnswerCount;
                    if (width < minBarWidth) {
                        width = this.minBarWidth;
                    } else if (width > maxBarWidth) {
                        width = maxBarWidth;
                    }
                    view.setProgressLayoutWidth(dip2px(width));
                    // If more than one answer is checked, the last one wins.
                    if (answers.get(i).checked == 1) {
                        this.checkedAnswerId = view.getId();
                    }

                    // The list is cleared at the start of setData, so a second call replaces the
                    // earlier views.
                    answerViews.add(view);
                }

                this.fillData();
                // With showCollectAnim the checked answer is highlighted straight away. The
                // highlight is applied to the row objects before fillData's delayed adds put them
                // on screen.
                if (showCollectAnim) {
                    this.setAnswerViews(this.checkedAnswerId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
