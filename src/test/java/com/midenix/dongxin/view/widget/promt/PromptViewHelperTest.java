package com.midenix.dongxin.view.widget.promt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmerel.ui.RecordingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        helper.setOnItemClickListener(clicked::add);

        assertTrue(bubble.performLongClick());
        PopupWindow prompt = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        View copy = ((ViewGroup) prompt.getContentView()).getChildAt(0);
        assertEquals("复制", ((TextView) copy).getText().toString());

        copy.performClick();
        assertEquals("[0]", clicked.toString());
        assertFalse(prompt.isShowing());
    }
}
