/*
 * Walks user 10001 through interaction questions. It starts from a fresh database and a login,
 * with the question list hosted in a plain FragmentActivity. It opens one question, chooses its
 * first answer, and checks the list of people who gave the same answer and the backend's counts
 * afterwards. The question Intent is kept and opened a second time to check that the kept answer
 * is shown with its progress bars. answers waits on the question screen's answer container until
 * it holds the expected number of children.
 */
package com.midenix.dongxin.one.interaction;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PASSWORD;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PHONE;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.one.chat.ChatSteps;
import com.midenix.dongxin.one.interaction.v2.OneInteractionQuestionV2Activity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * Interaction questions as user 10001 (stubs/server/data/interactions.json): the list, one
 * question answered, the people who gave the same answer, and the answer kept for the next visit.
 * No screen of the app hosts the list yet, so a plain screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class OneInteractionFragmentTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** The answers of the question screen, once they are shown. */
    private static ViewGroup answers(OneInteractionQuestionV2Activity screen, int count) throws Exception {
        // The container is looked up inside the qaview rather than across the whole screen, so no
        // other view with the same id is picked up.
        final ViewGroup answers = (ViewGroup) screen.findViewById(R.id.qaview).findViewById(R.id.container);
        until(count + " answers", () -> answers.getChildCount() == count);
        return answers;
    }

    @Test
    public void anAnswerShowsWhoAnsweredTheSame() throws Exception {
        // Starting from a fresh local database keeps data from earlier tests from carrying over
        // into this one.
        TestSteps.freshDatabase();
        SignInSteps.logIn();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OneInteractionFragment()).commitNow();
        // rows waits for three rows; row 1 is the question checked here.
        RecyclerView list = rows(host.findViewById(android.R.id.content), R.id.recycler_view, 3);
        assertEquals("周末你更喜欢怎么过？", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
        assertEquals("最近3人参与", ((TextView) row(list, 1).findViewById(R.id.num)).getText().toString());
        row(list, 1).performClick();

        // Clicking the row only starts an Intent, so the test opens the screen itself. It keeps
        // the Intent for the second visit.
        Intent question = nextStarted("the question");
        OneInteractionQuestionV2Activity screen = SignInSteps.open(question);
        ViewGroup answers = answers(screen, 3);
        View homebody = answers.getChildAt(0);
        assertEquals("宅在家里", ((TextView) homebody.findViewById(R.id.answer)).getText().toString());
        // Before the answer is chosen, one person has given it.
        assertEquals("1人", ((TextView) homebody.findViewById(R.id.num_of_people)).getText().toString());
        homebody.findViewById(R.id.ans_layout).performClick();

        assertEquals("宅在家里", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        RecyclerView people = rows(screen.findViewById(android.R.id.content), R.id.recycler_view, 1);
        assertEquals(1, people.getAdapter().getItemCount());
        row(people, 0).performClick();
        // The row's click starts that person's page, which is identified by the userData extra.
        assertEquals("10004", nextStarted("her page").getStringExtra("userData"));
        JSONObject homebodies = ChatSteps.post("/v1/getAllInteraction.dx", ChatSteps.token(PHONE, PASSWORD))
                .getJSONArray("interaction").getJSONObject(0).getJSONArray("answerList").getJSONObject(0);
        // After the answer, the backend counts 2 for it, one more than the screen showed, and
        // marks it checked with 1.
        assertEquals(2, homebodies.getIntValue("answerCount"));
        assertEquals(1, homebodies.getIntValue("checked"));

        // the next visit shows the kept answer chosen
        screen = SignInSteps.open(question);
        answers = answers(screen, 3);
        // On the second visit the progress views show: the kept first answer fills 10 and the
        // second fills 0.
        assertEquals(View.VISIBLE, answers.getChildAt(0).findViewById(R.id.progress_container).getVisibility());
        assertEquals(10, ((android.widget.ProgressBar) answers.getChildAt(0).findViewById(R.id.progress)).getProgress());
        assertEquals(0, ((android.widget.ProgressBar) answers.getChildAt(1).findViewById(R.id.progress)).getProgress());
    }
}
