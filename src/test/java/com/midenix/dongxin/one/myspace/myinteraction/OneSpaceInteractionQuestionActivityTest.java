/*
 * Robolectric tests of the screen for one interaction question, opened with a hand-built question
 * whose answer ids and counts match the backend's data. The first test taps the second answer and
 * checks that its title and the two people who gave it appear. The second destroys the screen
 * while that people request is still under way, waits for the response through a client
 * interceptor, then drains the main looper so the late delivery runs against a destroyed activity.
 * The interceptor is reset in a finally block because the client is shared.
 */
package com.midenix.dongxin.one.myspace.myinteraction;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.net.APIClient;
import com.dalmerel.net.ApiInterceptor;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.detail.OneAnswer;
import com.midenix.dongxin.one.detail.OneAnswerInteraction;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.Response;

import stubserver.BackendStub;

/**
 * One of my interaction questions, opened as a row of the my-space tab opens it; the stand-in's
 * users 10002 and 10003 gave answer 12 to question 1, and 10004 answer 11.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceInteractionQuestionActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Builds one answer choice; checked is 1 for the user's own answer and 0 otherwise.
     */
    private static OneAnswer answer(int id, String name, int count, int checked) {
        OneAnswer a = new OneAnswer();
        a.id = id;
        a.name = name;
        a.answerCount = count;
        a.checked = checked;
        return a;
    }

    /**
     * Question 1 has answer 11 "宅在家" (count 1, unchecked) and answer 12 "出去玩" (count 2, checked),
     * which match the backend's three users. The question travels to the activity as the
     * "interaction" extra.
     */
    private static Intent questionOne() {
        OneAnswerInteraction question = new OneAnswerInteraction();
        question.id = 1;
        question.name = "周末你更喜欢？";
        question.answerList = new ArrayList<>();
        question.answerList.add(answer(11, "宅在家", 1, 0));
        question.answerList.add(answer(12, "出去玩", 2, 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneSpaceInteractionQuestionActivity.class);
        intent.putExtra("interaction", question);
        return intent;
    }

    @Test
    public void anAnswerShowsThePeopleWhoGaveIt() throws Exception {
        SignInSteps.logIn();
        final OneSpaceInteractionQuestionActivity screen = SignInSteps.open(questionOne());
        final ViewGroup answers = (ViewGroup) screen.findViewById(R.id.container);
        // One child view per answer, so a count of 2 means both answers are laid out.
        until("the answers", () -> answers.getChildCount() == 2);
        assertEquals("周末你更喜欢？", ((TextView) screen.findViewById(R.id.question)).getText().toString());

        // Child 1 is answer 12; tapping its progress bar loads the people who chose it.
        answers.getChildAt(1).findViewById(R.id.progress_container).performClick();
        assertEquals("出去玩", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Waits for two rows, the backend's users 10002 and 10003.
        RecyclerView people = rows(screen.getWindow().getDecorView(), R.id.recycler_view, 2);
        assertEquals(2, people.getAdapter().getItemCount());
    }

    @Test
    public void thePeopleArrivingAfterTheScreenClosedAreDropped() throws Exception {
        SignInSteps.logIn();
        // A controller is kept here so the test can drive pause, stop and destroy by hand.
        ActivityController<OneSpaceInteractionQuestionActivity> controller =
                Robolectric.buildActivity(OneSpaceInteractionQuestionActivity.class, questionOne()).setup();
        final ViewGroup answers = (ViewGroup) controller.get().findViewById(R.id.container);
        until("the answers", () -> answers.getChildCount() == 2);
        final CountDownLatch answered = new CountDownLatch(1);
        // The hook counts the latch down after the people response has been received, which
        // happens off the main thread.
        APIClient.addInterceptor("/v1/getUserByInteraction.dx", new ApiInterceptor() {
            @Override
            protected void onResponseAfter(Response response) {
                answered.countDown();
            }
        }, false);
        try {
            answers.getChildAt(1).findViewById(R.id.progress_container).performClick();
            // the user leaves before the people arrive: their answer is handed to the main
            // thread only after the screen is destroyed
            controller.pause().stop().destroy();
            // Only after this does the response's delivery wait on the main looper.
            until("the people's answer", () -> answered.getCount() == 0);
            // Runs the delivery against the destroyed screen; the test passes if nothing throws.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // the default client is shared: leave the path without a hook
            APIClient.addInterceptor("/v1/getUserByInteraction.dx", new ApiInterceptor() {
            }, false);
        }
    }
}
