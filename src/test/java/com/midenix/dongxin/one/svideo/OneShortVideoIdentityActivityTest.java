/*
 * Walks the short video identity screen for account 10001 through its picker, player and review
 * steps against BackendStub. picked() prepares every test: it resets the database, logs in and
 * writes a small file. It then registers that file's duration, size and first frame with
 * Robolectric's metadata retriever, feeds the picker's result back, and waits for the delete
 * control. The review tests either check the finishing screen and the server's stored text, or
 * hold the server's answer through an ApiInterceptor to watch the progress dialog open and close.
 * The player test follows the started player intent into its VideoView.
 */
package com.midenix.dongxin.one.svideo;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.PASSWORD;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PHONE;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.dalmerel.net.APIClient;
import com.dalmerel.net.ApiInterceptor;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.one.chat.ChatSteps;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.one.svideo.player.OneShortVideoPlayerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.BackendStub;

/**
 * The short video identity as user 10001 opens it from his skills: a video picked from the device
 * is uploaded with its first frame, can be played, and is sent for review with a few words.
 */
@RunWith(RobolectricTestRunner.class)
public class OneShortVideoIdentityActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Absolute path of the picked file. picked() sets it, and the player test compares it with the
     * player intent's extra and the VideoView's URI.
     */
    private static String videoPath;

    /** Opens the screen, picks a video of the device in the picker and waits for its upload. */
    private static OneShortVideoIdentityActivity picked() throws Exception {
        TestSteps.freshDatabase();
        SignInSteps.logIn();
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "guitar.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Writes a few bytes so the file exists with a nonzero length, which the Media entry
            // carries. Its duration, size and frame come from the metadata registered below.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        videoPath = video.getAbsolutePath();
        // The shadow retriever keys metadata by path, so it is registered under the same absolute
        // path the picker result hands back.
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        // Robolectric's getFrameAtTime() gives the frame at time 1
        ShadowMediaMetadataRetriever.addFrame(videoPath, 1, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));

        final OneShortVideoIdentityActivity screen = SignInSteps.open(
                new Intent(RuntimeEnvironment.getApplication(), OneShortVideoIdentityActivity.class));
        click(screen, R.id.short_video_image);
        Intent picker = nextStarted("the picker");
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        // Pins the exact select_mode extra the screen puts on the picker intent.
        assertEquals(102, picker.getIntExtra("select_mode", 0));

        ArrayList<Media> chosen = new ArrayList<>();
        chosen.add(new Media(videoPath, video.length()));
        // Delivers the picker's answer to the screen's onActivityResult, with
        // PickerActivity.RESULT_CODE and the single chosen file under select_result, as the picker
        // would on finishing.
        shadowOf(screen).receiveResult(picker, PickerActivity.RESULT_CODE,
                new Intent().putParcelableArrayListExtra("select_result", chosen));
        // The delete control becoming visible is taken as the sign the upload is done. until()
        // keeps the looper running so the upload's outcome can reach the view.
        until("the upload", () -> screen.findViewById(R.id.short_video_delete).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void aPickedVideoIsSentForReview() throws Exception {
        final OneShortVideoIdentityActivity screen = picked();
        // Next is still disabled with the video in place, so the click below only passes because
        // the typed text has enabled it.
        assertFalse(screen.findViewById(R.id.btn_next).isEnabled());
        ((EditText) screen.findViewById(R.id.short_video_edittext)).setText("我会弹吉他");
        click(screen, R.id.btn_next);

        // Finishing is the sign the review was accepted. The certificate record of type 301 is
        // then read back with 10001's token to check the typed text reached the server.
        until("the review", screen::isFinishing);
        assertEquals("认证已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("我会弹吉他", ChatSteps.post("/user/getCertificate.dx", ChatSteps.token(PHONE, PASSWORD),
                "type", "301").getJSONObject("data").getString("text"));
    }

    /** A refused review closes the progress dialog, so the screen can be used again. */
    @Test
    public void aRefusedReviewClosesTheProgress() throws Exception {
        final OneShortVideoIdentityActivity screen = picked();
        ((EditText) screen.findViewById(R.id.short_video_edittext)).setText("我会弹吉他");
        // the video is taken away again: Next stays on, and the stand-in refuses a review without one
        click(screen, R.id.short_video_delete);
        // the answer is held until the progress dialog shows, as it does on a device
        final CountDownLatch answer = new CountDownLatch(1);
        // The latch holds the answer on this one path until the test has seen the progress dialog.
        // The 20 s bound on await means a test that fails before countDown() does not keep the
        // request waiting longer than that.
        APIClient.addInterceptor("/user/videoCertificate.dx", new ApiInterceptor() {
            @Override
            protected String onResponseFilter(String path, String content) {
                try {
                    answer.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the interrupt is not lost, then passes the
                    // content on unchanged.
                    Thread.currentThread().interrupt();
                }
                return content;
            }
        }, false);
        try {
            click(screen, R.id.btn_next);
            // The dialog is looked up afresh on every poll, because it is added by a fragment
            // transaction that only takes effect when the looper runs.
            until("the progress", () -> progress(screen) != null && progress(screen).isVisible());
            answer.countDown();
            until("the refusal", () -> ShadowToast.showedToast("认证提交失败"));
        } finally {
            // A second countDown() does nothing once the latch is at zero. It releases a held
            // answer if the try body failed before reaching its own countDown().
            answer.countDown();
            // the default client is shared: leave the path without a hold
            APIClient.addInterceptor("/user/videoCertificate.dx", new ApiInterceptor() {
            }, false);
        }
        // One more looper run lets the dismissal's fragment transaction complete, so the tag
        // lookup that follows sees the dialog removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertNull(progress(screen));
    }

    private static Fragment progress(OneShortVideoIdentityActivity screen) {
        // Null means the dialog is not in the fragment manager, either because it never was or
        // because it has been removed.
        return screen.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
    }

    @Test
    public void aPickedVideoPlays() throws Exception {
        OneShortVideoIdentityActivity screen = picked();
        // With a video picked, the same image control now starts the player instead of the picker.
        click(screen, R.id.short_video_image);
        Intent player = nextStarted("the player");
        assertEquals(videoPath, player.getStringExtra(OneShortVideoPlayerActivity.SHORT_VIDEO_PATH));

        OneShortVideoPlayerActivity playing = SignInSteps.open(player);
        ShadowVideoView video = shadowOf((android.widget.VideoView) playing.findViewById(R.id.videoview));
        assertEquals(videoPath, video.getVideoURIString());
        // START is the state Robolectric's VideoView shadow records once start() has been called,
        // so the player begins playing as it opens.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        click(playing, R.id.short_video_close);
        assertTrue(playing.isFinishing());
    }
}
