/*
 * Checks that inflating the received-text chat row through DataBindingUtil gives an
 * ItemMsgTextRecvBinding whose view fields are the very objects found by id under its root. It
 * also checks that no binding work is pending right after inflation, and that binding the root a
 * second time hands back the same binding object.
 */
package com.midenix.dongxin.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.midenix.dongxin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A chat item inflated the way BaseHolder does it gets a binding whose fields are its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemMsgTextRecvBindingTest {

    @Test
    public void inflatingTheLayoutBindsEachFieldToItsView() {
        // A null parent with attachToParent false inflates the row without attaching it anywhere,
        // as a list row is before its list adds it.
        ItemMsgTextRecvBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_msg_text_recv, null, false);
        View root = binding.getRoot();
        // assertSame compares identity, so each field must be the exact view in the inflated tree,
        // not an equal copy.
        assertSame(root.findViewById(R.id.chat_list_item_time), binding.chatListItemTime);
        assertSame(root.findViewById(R.id.chat_list_item_image_layout), binding.chatListItemImageLayout);
        assertSame(root.findViewById(R.id.chat_list_item_image), binding.chatListItemImage);
        assertSame(root.findViewById(R.id.chat_list_item_content_layout), binding.chatListItemContentLayout);
        assertSame(root.findViewById(R.id.chat_list_item_title), binding.chatListItemTitle);
        // The row must have no binding work waiting straight after inflation, so nothing has to
        // call executePendingBindings before the views are used.
        assertFalse(binding.hasPendingBindings());
        // DataBindingUtil.bind returns the binding already attached to a bound root, so code that
        // binds an inflated root gets this same object back.
        assertSame(binding, DataBindingUtil.bind(root));
    }
}
