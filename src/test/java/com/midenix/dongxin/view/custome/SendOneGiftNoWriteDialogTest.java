/*
 * Shows dialog fragments in a bare FragmentActivity under RecordingApplication and reads their
 * views after the main looper is idled, because show and recreate complete through pending
 * fragment transactions. The first test checks the free-gift offer's content, its custom button
 * label and that confirm reaches the listener. The other two recreate the activity, as on a
 * rotation: a TwoButtonDialog must be gone afterwards, while the sign-finished dialog from
 * DialogUtils must come back with its message.
 */
package com.midenix.dongxin.view.custome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dalmerel.ui.RecordingApplication;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The chat screen's free gift offer, set up as the screen sets it up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class SendOneGiftNoWriteDialogTest {

    @Test
    public void showsTheOfferAndReportsTheChoice() {
        // setup() takes the activity to resumed, so its fragment manager accepts the dialog.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Collects the name of each listener callback that fires; it is final so the anonymous
        // listener can append to it.
        final StringBuilder chosen = new StringBuilder();
        SendOneGiftNoWriteDialog dialog = SendOneGiftNoWriteDialog.newInstance();
        dialog.setBtnCancleText("免费也不送");
        dialog.setBtnConfirmText("免费试送");
        dialog.setListener(new CommonDialogListener() {
            public void onCancel(DialogFragment d) { chosen.append("cancel"); }
            public void onConfirm(DialogFragment d) { chosen.append("confirm"); }
        });
        dialog.show(screen.getSupportFragmentManager(), "");
        // Until the looper runs the show transaction, dialog.getView() is still null.
        shadowOf(Looper.getMainLooper()).idle();

        TextView content = (TextView) dialog.getView().findViewById(R.id.tv_dialog_content);
        assertEquals(screen.getString(R.string.send_one_gift_no_write_content), content.getText().toString());
        assertEquals("免费也不送", ((TextView) dialog.getView().findViewById(R.id.btn_cancel)).getText().toString());
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        // Exactly "confirm" also shows that onCancel did not fire on the confirm click.
        assertEquals("confirm", chosen.toString());
    }

    @Test
    public void aTwoButtonDialogClosesWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Takes a title, a message and a button text; only the message is checked, in the view's
        // tv_dialog_message.
        TwoButtonDialog dialog = new TwoButtonDialog("确认删除？", "删除后不可恢复", "删除");
        dialog.setListener(new MyDialogListener() {
            public void onConfirm(DialogFragment d) { }
            public void onCancel() { }
        });
        dialog.show(screen.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除后不可恢复", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_message)).getText().toString());

        // turned, as on a rotation
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebuild, no fragment is left under the tag "dialog", the same tag under which
        // the sign-finished dialog is found again after its recreate.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void theSignFinishedDialogKeepsItsTextWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        DialogUtils.showSignFinishDialog("签到成功，获得10金币", screen.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        // The activity is destroyed and rebuilt, so the restored dialog has to produce its message
        // again from saved state.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("签到成功，获得10金币", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_content)).getText().toString());
    }
}
