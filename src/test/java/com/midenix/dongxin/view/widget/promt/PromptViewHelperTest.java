/*
 * Attaches a PromptViewHelper with a ChatPromptViewManager at Location.TOP_RIGHT to a FrameLayout
 * bubble and checks the popup it shows. The first test long-clicks the bubble directly, takes the
 * latest PopupWindow and clicks its first entry. That entry must report 0 to the item listener and
 * close the popup. The second test binds one TextRow first to a link message and then to plain
 * text. It sends a real down event and lets the long-press timeout pass on the looper. The popup
 * must still open, and a tap on the text must not be handled.
 */
package com.midenix.dongxin.view.widget.promt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmerel.ui.RecordingApplication;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.view.holder.ChatItemHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A chat text bubble's copy prompt: a long press opens it, the copy entry reports position 0. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class PromptViewHelperTest {

    @Test
    public void longPressOpensThePromptAndCopyReportsItsPosition() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout bubble = new FrameLayout(screen);
        screen.setContentView(bubble, new ViewGroup.LayoutParams(200, 80));
        final List<Integer> clicked = new ArrayList<>();
        PromptViewHelper helper = new PromptViewHelper(screen);
        helper.setPromptViewManager(new ChatPromptViewManager(screen, Location.TOP_RIGHT));
        helper.addPrompt(bubble);
        // clicked::add keeps every position the helper reports.
        helper.setOnItemClickListener(clicked::add);

        // performLongClick returns true only if a long-click listener handled it, which shows
        // addPrompt registered one on the bubble.
        assertTrue(bubble.performLongClick());
        // The popup is read from the application shadow, which keeps the latest popup window
        // shown.
        PopupWindow prompt = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        // The first child of the popup's content is the copy entry, whose label is checked next.
        View copy = ((ViewGroup) prompt.getContentView()).getChildAt(0);
        assertEquals("复制", ((TextView) copy).getText().toString());

        copy.performClick();
        assertEquals("[0]", clicked.toString());
        // Clicking the entry must also dismiss the popup.
        assertFalse(prompt.isShowing());
    }

    /** A chat text row as the text holders bind it. */
    private static class TextRow extends ChatItemHolder {
        TextView text;

        /**
         * The row's root is a single TextView, and refreshView passes the message content through
         * setContentText.
         */
        @Override
        protected View initView() {
            text = new TextView(RuntimeEnvironment.getApplication());
            return text;
        }

        @Override
        public void refreshView() {
            setContentText(text, getData().getContent());
        }
    }

    /** A plain text row reused after a link row opens no link on a tap and its copy prompt on a long press. */
    @Test
    public void aPlainRowAfterALinkRowStillOpensThePromptOnItsText() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TextRow row = new TextRow();
        FrameLayout bubble = new FrameLayout(screen);
        bubble.addView(row.getRootView());
        screen.setContentView(bubble, new ViewGroup.LayoutParams(200, 80));
        PromptViewHelper helper = new PromptViewHelper(screen);
        helper.setPromptViewManager(new ChatPromptViewManager(screen, Location.TOP_RIGHT));
        helper.addPrompt(bubble);
        MessageBean link = new MessageBean();
        link.setContent("http://test.service-d.example/a");
        // The same holder and TextView are bound to a link first and to plain text next; this
        // reuse is the case under test.
        row.setData(link);
        MessageBean plain = new MessageBean();
        plain.setContent("你好");
        row.setData(plain);
        // Lets any work queued on the main looper by the two bindings finish before touching the
        // row.
        shadowOf(Looper.getMainLooper()).idle();

        // a long press on the text
        long down = SystemClock.uptimeMillis();
        // The down event at (5, 5) lands on the text view inside the bubble, with no up event
        // after it.
        bubble.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Waiting the tap timeout plus the long-press timeout lets the platform's long-press check
        // fire on the held press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
        PopupWindow prompt = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(prompt != null && prompt.isShowing());
        // performClick returns false when no click listener ran, so the earlier link binding left
        // none on the text.
        assertFalse(row.text.performClick());
    }
}
