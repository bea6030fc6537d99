/*
 * Checks the skills screen of user 10003. The first test sends an emotion certificate made of a
 * voice recorded in a dialog, one picture, an introduction and the accepted protocol, which then
 * shows as under review. The second shows that the game skill first prompts for the turntable
 * settings. skills() opens the screen and waits for all three states. The voice is recorded with
 * synthetic touches and a hand-written sample file, and the picture is handed back by filling
 * Constants.mSelectedImage before the result is delivered.
 */
package com.midenix.dongxin.one.myspace.identity;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.function.soundrecorder.Recorder;
import com.midenix.dongxin.one.game.OneRiskSettingActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.util.Constants;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.BackendStub;

/** Skills of user 10003 (none sent yet), from the my-space tab's skill item. */
@RunWith(RobolectricTestRunner.class)
public class OneSkillActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * The three state labels are polled together because they may fill at different times.
     */
    private static OneSkillActivity skills() throws Exception {
        final OneSkillActivity skills = IdentitySteps.open(OneSkillActivity.class);
        until("the states", () -> text(skills, R.id.skill_short_video_state).length() > 0
                && text(skills, R.id.skill_emotion_state).length() > 0 && text(skills, R.id.skill_game_state).length() > 0);
        return skills;
    }

    /**
     * Dispatches one motion event at (0, 0) without idling the looper.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void anEmotionCertificateWithItsVoiceGoesToReview() throws Exception {
        IdentitySteps.logIn("13800000003", "333333");
        OneSkillActivity skills = skills();
        assertEquals("去认证", text(skills, R.id.skill_game_state));
        click(skills, R.id.skill_emotion);
        Intent form = nextStarted("the emotion form");
        // The IDENTITY_TYPE extra is compared as it stands.
        assertEquals(-2, form.getIntExtra(OneEmotionActivity.IDENTITY_TYPE, 0));
        OneEmotionActivity emotion = SignInSteps.open(form);

        // the voice: held for over 3 s in the recorder dialog, then saved
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The recorder dialog is a framework fragment under the empty tag, and its view is taken
        // right after the click.
        click(emotion, R.id.emotion_voice_record);
        View recorder = emotion.getFragmentManager().findFragmentByTag("").getView();
        touch(recorder.findViewById(R.id.wish_voice_operation), MotionEvent.ACTION_DOWN);
        // 3300 ms keeps the press past the three seconds that a recording needs.
        Thread.sleep(3300);
        // what the microphone wrote (Robolectric's MediaRecorder writes nothing)
        Files.write(Recorder.getInstance().sampleFile().toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // The sample file exists before the release, so the save that follows uploads it.
        touch(recorder.findViewById(R.id.wish_voice_operation), MotionEvent.ACTION_UP);
        recorder.findViewById(R.id.wish_voice_save).performClick();
        // The voice layout becomes visible only once the upload reply arrives, so it is polled.
        until("the voice uploaded", () -> emotion.findViewById(R.id.emotion_voice_layout).getVisibility() == View.VISIBLE);
        assertEquals("重录", text(emotion, R.id.emotion_record));

        // one picture, as the picker hands it back
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // A tiny 8×8 PNG is enough to stand as the picked picture.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The picture list starts with one row, and tapping it starts the picker.
        row(rows(emotion.getWindow().getDecorView(), R.id.emotion_pic_recycler, 1), 0).performClick();
        Intent picker = nextStarted("the picker");
        // The path goes into Constants.mSelectedImage before the result is delivered, because the
        // path is read from there and not from the result intent.
        Constants.mSelectedImage.add(picture.getPath());
        shadowOf(emotion).receiveResult(picker, Activity.RESULT_OK, null);
        // The list now has two rows, one more than before the picture.
        rows(emotion.getWindow().getDecorView(), R.id.emotion_pic_recycler, 2);

        ((EditText) emotion.findViewById(R.id.emoticon_introduce)).setText("喜欢听人倾诉，也会讲故事");
        // The protocol box is ticked before commit.
        click(emotion, R.id.emotion_protocol);
        // Toasts are cleared so that the latest one is the reply to the commit.
        ShadowToast.reset();
        click(emotion, R.id.emotion_commit);
        until("the certificate sent", () -> emotion.isFinishing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Reopening the skills screen reads the new state from the backend stub.
        OneSkillActivity again = skills();
        assertEquals("审核中", text(again, R.id.skill_emotion_state));
    }

    @Test
    public void theGameSkillAsksForTheTurntableSettingsFirst() throws Exception {
        IdentitySteps.logIn("13800000003", "333333");
        OneSkillActivity skills = skills();
        assertEquals("去认证", text(skills, R.id.skill_game_state));
        click(skills, R.id.skill_game);
        // The prompt is a framework fragment under the empty tag, and it is polled because it may
        // appear after the click returns.
        until("the prompt", () -> skills.getFragmentManager().findFragmentByTag("") != null);
        View prompt = skills.getFragmentManager().findFragmentByTag("").getView();
        assertEquals("转盘认证", ((TextView) prompt.findViewById(R.id.identity_title)).getText().toString());
        // Confirming the prompt starts OneRiskSettingActivity as the next activity.
        prompt.findViewById(R.id.identity_sure).performClick();
        assertEquals(OneRiskSettingActivity.class.getName(),
                nextStarted("the turntable settings").getComponent().getClassName());
    }
}
