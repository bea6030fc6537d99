package com.midenix.dongxin.one.interaction;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

/**
 * A compound row for one answer: an icon, the answer text, and a progress area with a people count
 * and a look label. The owner supplies the answer text, the count, the listener and an Integer
 * tag. A tap on the answer area reports a selection unless isSelect is set. A tap on the progress
 * area reports the answer text, the tag and the count. showSelectLayout reveals the progress area
 * once answering is done.
 */
public class OneInteractionAnswerView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private ImageView iconView;
    private TextView answerView;
    private RelativeLayout progressContainer;
    private ProgressBar progressBar;
    private TextView numOfPeopleView;
    private TextView lookView;

    /**
     * The count last given to setNumOfPeople, passed back in both listener callbacks.
     */
    private int peopleNum;

    private OneInteractionListener listener;


    public OneInteractionAnswerView(Context context) {
        super(context);
        init(context);
    }

    public OneInteractionAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OneInteractionAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this setup, which inflates the row into this view and wires
     * both click targets.
     */
    private void init(final Context context) {
        this.context = context;
        View view = inflate(context, R.layout.one_interaction_answer_item, this);
        // The answer container only needs its click listener, so it is not kept in a field.
        LinearLayout ansContainer = (LinearLayout) findViewById(R.id.ans_layout);
        iconView = (ImageView) view.findViewById(R.id.icon);
        answerView = (TextView) view.findViewById(R.id.answer);
        progressContainer = (RelativeLayout) findViewById(R.id.progress_container);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        numOfPeopleView = (TextView) findViewById(R.id.num_of_people);
        lookView = (TextView) findViewById(R.id.look);

        progressContainer.setOnClickListener(this);
        ansContainer.setOnClickListener(this);

    }

    /**
     * Public, and nothing in this class sets it; the owner must set it to stop repeat selections
     * from reaching the listener.
     */
    public boolean isSelect = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ans_layout:
                if (!isSelect) {
                    if (listener != null) {
                        listener.ansSelect(this, peopleNum);
                    }
                }
                break;
            case R.id.progress_container:
                if (listener != null) {
                    // The tag must be set to an Integer before the progress area can be tapped;
                    // the (Integer) cast throws otherwise.
                    listener.onAnsClick(getAns(), (Integer) getTag(), peopleNum);
                }
                break;
        }
    }

    public void setOneInteractionListener(OneInteractionListener listener) {
        this.listener = listener;
    }

    public void setIcon(boolean isSelect) {
        if (isSelect) {
            iconView.setBackgroundResource(R.drawable.inter_banner1_check);
        } else {
            iconView.setBackgroundResource(R.drawable.inter_banner1_uncheck);
        }
    }

    public void setProgressVisiable(boolean isSelect) {
        if (isSelect) {
            progressContainer.setVisibility(VISIBLE);
        } else {
            progressContainer.setVisibility(GONE);
        }
    }

    /**
     * Width is in pixels; the parameters are cast to this class's nested LayoutParams, which
     * resolves to RelativeLayout.LayoutParams.
     */
    public void setProgressLayoutWidth(int width) {
        Log.i("width", "width === " + width);
        if (progressContainer != null) {
            LayoutParams layoutParams = (LayoutParams) progressContainer.getLayoutParams();
            layoutParams.width = width;
            progressContainer.setLayoutParams(layoutParams);
        }

    }

    /**
     * The progress area is always shown. Only the selected row gets a full bar, through max 10 and
     * progress 10, plus lighter count and look text; other rows keep their existing bar value and
     * colors.
     */
    public void showSelectLayout(boolean isSelect) {
        setIcon(isSelect);
        setProgressVisiable(true);
        if (isSelect) {
            progressBar.setMax(10);
            progressBar.setProgress(10);
            numOfPeopleView.setTextColor(Color.parseColor("#c7dbff"));
            lookView.setTextColor(Color.parseColor("#c7dbff"));
        }
    }


    public void setAnswer(String ans) {
        answerView.setText(ans);
    }

    /**
     * The count is kept for the callbacks and shown with the "人" suffix, so 12 displays as "12人".
     */
    public void setNumOfPeople(int peopleNum) {
        this.peopleNum = peopleNum;
        numOfPeopleView.setText(peopleNum + "人");
    }

    public String getAns() {
        return answerView.getText().toString();
    }


    public interface OneInteractionListener {
        void ansSelect(OneInteractionAnswerView view, int peopleNum);

        void onAnsClick(String ans, int interactionId, int peopleNum);
    }
}
