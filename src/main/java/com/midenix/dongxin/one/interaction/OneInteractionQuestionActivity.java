/*
 * Shows one interaction question: it reads the OneInteraction from the intent, loads its image and
 * asks the presenter to look up a stored answer. The presenter replies through queryBack, which
 * hands the result to the QaView's setData. A chosen answer comes back through onSelect and goes
 * to the presenter to be saved.
 */
package com.midenix.dongxin.one.interaction;

import android.os.Bundle;
import android.widget.ImageView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;

import java.util.ArrayList;

public class OneInteractionQuestionActivity extends MvpBaseActivity<OneInteractionQuestionPresenter> implements OneInteractionQaView.OneInteractionQaListener, OneInteractionQuestionView {


    private OneInteractionQaView qaView;
    private OneInteraction interaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_interaction_question_activity);

        // The "interaction" extra must be present, because its imgUrl and id are used at once.
        interaction = (OneInteraction) getIntent().getParcelableExtra("interaction");

        ImageView image = (ImageView) findViewById(R.id.image);
        ImageLoader.load(image, interaction.imgUrl, R.drawable.one_space_photo_default_bg, R.drawable.one_space_photo_default_bg);
        qaView = (OneInteractionQaView) findViewById(R.id.qaview);
        qaView.setListener(this);

        // The answer rows appear only after this lookup calls queryBack.
        mBasePresenter.queryTheInteractionFromDb(interaction);
    }

    @Override
    protected OneInteractionQuestionPresenter createPresenter() {
        return new OneInteractionQuestionPresenter();
    }


    @Override
    public void onSelect(int qid, int aid, String name, int pos) {
        // The fourth value, which the QaView fills with the row's ansId, is passed on unchanged as
        // the presenter's third argument.
        mBasePresenter.saveSelectAns(qid, aid, pos);
    }

    @Override
    public void onShowPeople(int qid, int aid, String name, int pos) {
    }

    @Override
    public void queryBack(boolean hasSelection) {
        qaView.setData(interaction, hasSelection);
    }

    @Override
    public void getTheSameAnsUserSuccess(ArrayList<TheSameAnsUser> theSameAnsUsers) {
    }

    @Override
    public void getTheSameAnsUserFail() {
    }


}
