/*
 * Edits the profile of user 10001 through the edit screen's 11-row list and the editors it starts.
 * Robolectric does not pass results between activities opened one by one. So after each editor
 * saves and finishes, the test hands RESULT_OK back to the edit screen with the same intent, and
 * that makes the rows refresh. Wheel values are set through NumberPicker's private setter so that
 * listeners fire. Some values are read back only after a fresh login, and the interests are saved
 * by ending the screen's lifecycle.
 */
package com.midenix.dongxin.one.myspace.editinfo;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.myspace.signature.OneSpaceEditSignatureActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.view.activityimpl.NativePlaceSelectActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.BackendStub;

/**
 * Editing the profile of user 10001 (阿杰, a man): the rows of the edit screen, and a new nickname
 * saved through the nickname editor it opens, height and weight saved through the wheel screen,
 * and the interests ticked in its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceEditInfoActivityTest {

    /**
     * One stub serves all four tests, so values saved here, such as the nickname or height, stay
     * for later tests in this class.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void aNewNicknameIsSavedAndShownInItsRow() throws Exception {
        SignInSteps.logIn();
        OneSpaceEditInfoActivity edit = SignInSteps.open(
                new Intent(RuntimeEnvironment.getApplication(), OneSpaceEditInfoActivity.class));
        // Eleven rows are expected: row 0 is the section header, then the nickname and sex rows.
        RecyclerView list = rows(edit.getWindow().getDecorView(), R.id.recycler_info, 11);
        assertEquals("基本资料", text(row(list, 0), R.id.title));
        assertEquals("昵称", text(row(list, 1), R.id.title));
        assertEquals("阿杰", text(row(list, 1), R.id.value));
        assertEquals("男", text(row(list, 2), R.id.value));
        // sex can't be changed: its row has no edit arrow
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.arrow).getVisibility());

        row(list, 1).performClick();
        Intent nickEditor = nextStarted("the nickname editor");
        // KEY_FLAG tells the shared editor which field it edits, and its value is compared as it
        // stands.
        assertEquals(8199, nickEditor.getIntExtra("KEY_FLAG", 0));
        final OneSpaceEditSignatureActivity editor = SignInSteps.open(nickEditor);
        ((EditText) editor.findViewById(R.id.edittext)).setText("阿杰同学");
        click(editor, R.id.save);
        // Saving in the editor ends with it finishing, so polling isFinishing waits for the reply.
        until("the save", editor::isFinishing);

        // receiveResult matches the request by this exact intent, so the started intent is passed
        // back rather than a new one.
        shadowOf(edit).receiveResult(nickEditor, Activity.RESULT_OK, null);
        // The list is fetched again because the result rebinds its rows.
        list = rows(edit.getWindow().getDecorView(), R.id.recycler_info, 11);
        assertEquals("阿杰同学", text(row(list, 1), R.id.value));
    }

    /** Picks a value on the wheel of OneMultiSelectActivity as a fling would, and saves it. */
    private static void pickAndSave(Intent intent, String value) throws Exception {
        // Opens the wheel screen. When a value is given, it finds that value's index among the
        // wheel's displayed values, so the value must be one of them. A null value leaves the
        // wheel's default in place.
        final OneMultiSelectActivity picker = SignInSteps.open(intent);
        if (value != null) {
            NumberPicker wheel = (NumberPicker) picker.findViewById(R.id.user_picker_occupation);
            int index = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(value);
            // setValue would not notify listeners, but setValueInternal with true does, as a fling
            // would. For example, "172" selects the index of that label and fires the change.
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                    ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
        }
        click(picker, R.id.save_info);
        until("the save", picker::isFinishing);
    }

    @Test
    public void heightAndWeightAreChosenOnTheWheelAndSaved() throws Exception {
        SignInSteps.logIn();
        OneSpaceEditInfoActivity edit = SignInSteps.open(
                new Intent(RuntimeEnvironment.getApplication(), OneSpaceEditInfoActivity.class));
        RecyclerView list = rows(edit.getWindow().getDecorView(), R.id.recycler_info, 11);
        // Height starts at 160cm and weight is unset.
        assertEquals("160cm", text(row(list, 4), R.id.value));
        assertEquals("请选择", text(row(list, 5), R.id.value));

        row(list, 4).performClick();
        Intent height = nextStarted("the height wheel");
        // Type 4 opens the height wheel, and the current 160 is passed as its id. The weight wheel
        // below uses type 5.
        assertEquals(4, height.getIntExtra("KEY_MULTI_EDIT_TYPE", 0));
        assertEquals(160, height.getIntExtra("KEY_MULTI_EDIT_ID", 0));
        pickAndSave(height, "172");
        // The result is handed back by hand, the same way as for the nickname.
        shadowOf(edit).receiveResult(height, Activity.RESULT_OK, null);

        // no weight yet: the wheel's default (70 kg for a man) is saved as it stands
        row(rows(edit.getWindow().getDecorView(), R.id.recycler_info, 11), 5).performClick();
        // The list was fetched again just before row 5 was tapped, because the height result had
        // rebound it.
        Intent weight = nextStarted("the weight wheel");
        assertEquals(5, weight.getIntExtra("KEY_MULTI_EDIT_TYPE", 0));
        // With null, the wheel saves its own default untouched.
        pickAndSave(weight, null);
        shadowOf(edit).receiveResult(weight, Activity.RESULT_OK, null);

        list = rows(edit.getWindow().getDecorView(), R.id.recycler_info, 11);
        assertEquals("172cm", text(row(list, 4), R.id.value));
        // Both rows now show their unit suffixes: 172cm and the default 70kg.
        assertEquals("70kg", text(row(list, 5), R.id.value));
    }

    /** The row at this position, scrolled into sight. */
    private static View rowAt(RecyclerView list, int position) {
        // Rows below the fold are not children until scrolled to, so the scroll is followed by an
        // idle that lets the list lay them out before row reads them.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return row(list, position);
    }

    @Test
    public void nativePlaceAndEducationReadBackAfterANewLogin() throws Exception {
        SignInSteps.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneSpaceEditInfoActivity.class);
        OneSpaceEditInfoActivity edit = SignInSteps.open(intent);
        RecyclerView list = rows(edit.getWindow().getDecorView(), R.id.recycler_info, 11);
        // Row 7 is the native place (unset) and row 8 the education (本科).
        assertEquals("请选择", text(rowAt(list, 7), R.id.value));
        assertEquals("本科", text(rowAt(list, 8), R.id.value));

        // no native place yet: the picker's default (北京 丰台) is saved as it stands
        rowAt(list, 7).performClick();
        // No result is handed back for this picker or for the education wheel, so their values are
        // checked only after the new login below.
        final NativePlaceSelectActivity place = SignInSteps.open(nextStarted("the native place wheels"));
        click(place, R.id.save_info);
        until("the save", place::isFinishing);
        // The list is fetched again before row 8 is tapped, in case the native place save rebound
        // it.
        rowAt(rows(edit.getWindow().getDecorView(), R.id.recycler_info, 11), 8).performClick();
        pickAndSave(nextStarted("the education wheel"), "硕士");

        // Logging in again and opening a new instance from the same intent makes the rows load
        // afresh.
        SignInSteps.logIn();
        list = rows(SignInSteps.<OneSpaceEditInfoActivity>open(intent).getWindow().getDecorView(), R.id.recycler_info, 11);
        assertEquals("北京 丰台", text(rowAt(list, 7), R.id.value));
        assertEquals("硕士", text(rowAt(list, 8), R.id.value));
    }

    @Test
    public void theInterestsTickedAreSavedWhenTheScreenCloses() throws Exception {
        SignInSteps.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneSpaceEditInfoActivity.class);
        // The screen is built through ActivityController so that the test can end its lifecycle
        // step by step. setup runs it through resume.
        ActivityController<OneSpaceEditInfoActivity> edit = Robolectric.buildActivity(OneSpaceEditInfoActivity.class, intent).setup();
        // The interest grid holds five entries, and each checkbox carries its interest number as
        // its tag.
        RecyclerView grid = rows(edit.get().getWindow().getDecorView(), R.id.recycler_want_do, 5);
        // 10001 has interests 1, 3 and 5: 2 is added and 3 taken off
        row(grid, 1).findViewById(R.id.radio_btn).performClick();
        // Row 1 carries tag 2 and row 2 carries tag 3, so these taps add 2 and take off 3.
        row(grid, 2).findViewById(R.id.radio_btn).performClick();
        // Pausing, stopping and destroying the screen is what triggers the save, as no save button
        // is tapped.
        edit.pause().stop().destroy();

        final OneSpaceEditInfoActivity again = SignInSteps.open(intent);
        // The poll collects the tags of the checked boxes in child order, each followed by a
        // space, so the expected string ends with one.
        until("the saved interests", () -> {
            RecyclerView list = (RecyclerView) again.findViewById(R.id.recycler_want_do);
            StringBuilder ticked = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) {
                CheckBox box = (CheckBox) list.getChildAt(i).findViewById(R.id.radio_btn);
                if (box.isChecked()) ticked.append(box.getTag()).append(' ');
            }
            return "1 2 5 ".equals(ticked.toString());
        });
    }
}
