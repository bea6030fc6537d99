package com.midenix.dongxin.one.myspace.editinfo;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.myspace.signature.OneSpaceEditSignatureActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/**
 * Editing the profile of user 10001 (阿杰, a man): the rows of the edit screen, and a new nickname
 * saved through the nickname editor it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceEditInfoActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewNicknameIsSavedAndShownInItsRow() throws Exception {
        SignInSteps.logIn();
        OneSpaceEditInfoActivity edit = SignInSteps.open(
                new Intent(RuntimeEnvironment.getApplication(), OneSpaceEditInfoActivity.class));
        RecyclerView list = rows(edit.getWindow().getDecorView(), R.id.recycler_info, 11);
        assertEquals("基本资料", text(row(list, 0), R.id.title));
        assertEquals("昵称", text(row(list, 1), R.id.title));
        assertEquals("阿杰", text(row(list, 1), R.id.value));
        assertEquals("男", text(row(list, 2), R.id.value));
        // sex can't be changed: its row has no edit arrow
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.arrow).getVisibility());

        row(list, 1).performClick();
        Intent nickEditor = nextStarted("the nickname editor");
        assertEquals(8199, nickEditor.getIntExtra("KEY_FLAG", 0));
        final OneSpaceEditSignatureActivity editor = SignInSteps.open(nickEditor);
        ((EditText) editor.findViewById(R.id.edittext)).setText("阿杰同学");
        click(editor, R.id.save);
        until("the save", editor::isFinishing);

        shadowOf(edit).receiveResult(nickEditor, Activity.RESULT_OK, null);
        list = rows(edit.getWindow().getDecorView(), R.id.recycler_info, 11);
        assertEquals("阿杰同学", text(row(list, 1), R.id.value));
    }
}
