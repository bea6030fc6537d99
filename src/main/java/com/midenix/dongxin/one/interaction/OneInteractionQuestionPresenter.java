/*
 * Drives the question screen's data. saveSelectAns posts the chosen answer to the server and
 * records it in OneInteractionDao, and queryTheInteractionFromDb reads that DAO in a background
 * AsyncTask. The task sets isCheck on the matching answer of the same OneInteraction object the
 * activity holds, so the activity's later setData sees the mark. It then reports through queryBack
 * whether a match was found. getSameAnsPeople requests users with the same answer, and network
 * replies are routed by request URL in onSuccess and onFailure.
 */
package com.midenix.dongxin.one.interaction;

import android.os.AsyncTask;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.interaction.dao.OneInteractionDao;

import java.util.HashMap;
import java.util.Map;

public class OneInteractionQuestionPresenter extends MvpBasePresenter<OneInteractionQuestionView> {

    /**
     * The local record is written right away, without waiting for the server's reply; onSuccess
     * takes no action for the answerInteraction reply.
     */
    public void saveSelectAns(int questionId, int answerId, int numOfPeople) {
        Map<String, Object> params = new HashMap<>();
        params.put("qid",questionId);
        params.put("aid",answerId);
        params.put("amount",numOfPeople);
        NetworkDataApi.ansInteraction(params,this);

        OneInteractionDao.insert(questionId, answerId);
    }

    public void getSameAnsPeople(int page, int questionId, int answerId, int amount) {
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("qid",questionId);
        params.put("aid",answerId);
        params.put("amount",amount);
        NetworkDataApi.getTheSameAnsUser(params,this);
    }


    public void queryTheInteractionFromDb(OneInteraction interaction) {
        new CheckAnswerTask(interaction).execute(interaction.id);
    }

    /**
     * Runs the DAO lookup off the main thread and reports back on it in onPostExecute.
     */
    final class CheckAnswerTask extends AsyncTask<Integer, Integer, Boolean> {

        OneInteraction interaction;

        public CheckAnswerTask(OneInteraction interaction) {
            this.interaction = interaction;
        }

        @Override
        protected final Boolean doInBackground(Integer... params) {
            // A negative id counts as no stored answer; otherwise only the first answer with that
            // id is marked, and the loop returns on the match.
            int checkedId = OneInteractionDao.getAnsId(params[0]);
            if (checkedId >= 0) {
                for (int i = 0; i < interaction.answerList.size(); i++) {
                    if (checkedId == interaction.answerList.get(i).id) {
                        interaction.answerList.get(i).isCheck = true;
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        protected final void onPostExecute(Boolean result) {
            // getView is called only when isViewAttached, like the network callbacks in this
            // class.
            if (OneInteractionQuestionPresenter.this.isViewAttached()) {
                OneInteractionQuestionPresenter.this.getView().queryBack(result);
            }
        }
    }


    @Override
    public boolean onSuccess(String resquestUrl, BaseResponse response) {
        // Replies are handled here only when the base class has not handled them, and true is
        // returned in every case.
        if (!super.onSuccess(resquestUrl, response)) {

            if ("/v1/answerInteraction.dx".equals(resquestUrl)) {

            } else if ("/v1/getUserByInteraction.dx".equals(resquestUrl)) {
                // A reply of another type or with a null userList falls through to the failure
                // callback.
                if (response instanceof OneGetTheSameAnsUserResponse) {
                    OneGetTheSameAnsUserResponse resp = (OneGetTheSameAnsUserResponse) response;
                    if (resp.userList != null) {
                        if (isViewAttached()) {
                            getView().getTheSameAnsUserSuccess(resp.userList);
                            return true;
                        }
                    }
                }
                if (isViewAttached()) {
                    getView().getTheSameAnsUserFail();
                }
            }

        }

        return true;
    }

    @Override
    public boolean onFailure(String resquestUrl, HttpException e) {
        // Only a failure of the same-answer user request reaches the view; the base class still
        // decides the return value.
        if (!StringUtils.isEmpty(resquestUrl)) {
            if ("/v1/getUserByInteraction.dx".equals(resquestUrl)) {
                if (isViewAttached()) {
                    getView().getTheSameAnsUserFail();
                }
            }
        }

        return super.onFailure(resquestUrl, e);
    }
}
