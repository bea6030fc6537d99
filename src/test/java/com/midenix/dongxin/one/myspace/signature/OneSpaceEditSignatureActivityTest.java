/*
 * Edits the user's text signature, starting from the my-space tab. Tapping the entry gives an
 * Intent that carries the current signature in its "sign" extra, and the editor shows that text in
 * its field. A blank entry is refused and keeps the editor open. A new entry is saved, which
 * closes the editor, and the test then waits for the still-open tab to show the new text.
 */
package com.midenix.dongxin.one.myspace.signature;

import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.mySpace;
import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.tap;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/** User 10001's text signature, edited from the my-space tab: an empty one refused, a new one saved. */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceEditSignatureActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void anEmptySignatureIsRefusedAndANewOneShowsInMySpace() throws Exception {
        final View tab = mySpace();
        // The Intent carries the current signature, so the editor can show it without asking the
        // server.
        Intent intent = tap(tab, R.id.signature);
        assertEquals("喜欢旅行和电影", intent.getStringExtra("sign"));
        final OneSpaceEditSignatureActivity editor = SignInSteps.open(intent);
        EditText input = (EditText) editor.findViewById(R.id.edittext);
        assertEquals("喜欢旅行和电影", input.getText().toString());

        // Only spaces are refused just like empty text, so the check looks past whitespace.
        input.setText("   ");
        click(editor, R.id.save);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // After a refusal the editor stays open with the text still in place.
        assertFalse(editor.isFinishing());

        input.setText("周末去爬山");
        click(editor, R.id.save);
        // The editor closes only once the save has been answered, so it is polled until it
        // finishes.
        until("the save", editor::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The tab view was kept from before the editor opened, and it reloads on its own to show
        // the saved text.
        until("my space reloaded", () -> "周末去爬山".equals(text(tab.findViewById(R.id.signature), R.id.content)));
    }
}
