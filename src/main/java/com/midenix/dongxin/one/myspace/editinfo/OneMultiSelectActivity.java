/*
 * Edits one user-info field picked by an Intent edit type: 1 occupation, 2 education and 3
 * emotional status come from string-array resources, while 4 height and 5 weight come from
 * generated number ranges. onCreate turns the incoming id or value into a picker position, fills
 * values and shows the current choice. The picker listener keeps selectedIndex, currentValue and
 * the label in step through updateDisplay. onClick builds an UpdateUserInfoRequest and saveChanges
 * sends it, updating the application's UserView on success. finish is overridden to prompt while a
 * change is unsaved, so closes that must not prompt call super.finish directly.
 */
package com.midenix.dongxin.one.myspace.editinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.data.UserInterestProvider;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.request.UpdateUserInfoRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.myspace.OneSpaceTwoBtnDialog;
import com.midenix.dongxin.one.util.view.OneTitleView;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.view.custome.PickerView2;

public class OneMultiSelectActivity extends OneBaseActivity implements View.OnClickListener, OneSpaceTwoBtnDialog.OneSpaceTwoBtnListener {

    private PickerView2 picker;
    private OneTitleView titleView;

    String[] values;

    /**
     * Position in values of the current choice; for types 1 to 3 it is the incoming id minus one.
     */
    int selectedIndex;
    String currentValue;
    /**
     * Choice shown on opening; compared with currentValue by the save button and by finish.
     */
    private String originalValue;
    private TextView valueText;
    private TextView titleText;
    private TextView saveButton;
    private Intent intent;
    private UpdateUserInfoRequest updateRequest;
    /**
     * Set when no stored value came in, so saving sends the preselected choice even if untouched.
     */
    private boolean usingDefault = false;
    /**
     * Which field is edited, 1 to 5 as in the switch below; it also picks the unit in
     * updateDisplay.
     */
    private int editType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_activity_multi_select);

        intent = getIntent();
        valueText = (TextView) findViewById(R.id.tv_occupation);
        picker = (PickerView2) findViewById(R.id.user_picker_occupation);
        titleView = (OneTitleView) findViewById(R.id.edit_info_nav_layout);
        titleText = (TextView) findViewById(R.id.edit_info_title);
        saveButton = (TextView) findViewById(R.id.save_info);
        saveButton.setOnClickListener(this);

        // For types 1 to 3 this is a 1-based id; for types 4 and 5 it is the stored height or
        // weight itself.
        selectedIndex = intent.getIntExtra("KEY_MULTI_EDIT_ID", 1);
        editType = intent.getIntExtra("KEY_MULTI_EDIT_TYPE", 1);
        // The else pairs with the inner if: ids above 0 become 0-based positions (id 3 gives
        // position 2), while 0 marks a missing value and stays position 0.
        if (editType < 4)
            if (selectedIndex > 0)
                selectedIndex -= 1;
            else {
                usingDefault = true;
            }

        switch (editType) {
            case 1:
                values = getResources().getStringArray(R.array.occupaiton);
                titleText.setText("职业");
                titleView.setTitle("职业");
                break;
            case 2:
                values = getResources().getStringArray(R.array.education);
                titleText.setText("学历");
                titleView.setTitle("学历");
                break;
            case 3:
                values = getResources().getStringArray(R.array.emotion);
                titleText.setText("情感状况");
                titleView.setTitle("情感状况");
                break;
            case 4:
                titleText.setText("身高");
                titleView.setTitle("身高");
                // Sex 0 gets 160–190 cm, any other value 150–175 cm; a stored value outside the
                // range drops to position 0 inside getValues.
                int sex = MyApplication.getInstance().getUser_2().getSex();

                if (selectedIndex > 0) {
                    if (sex == 0) {
                        values = getValues(160, 190, selectedIndex);
                    } else {
                        values = getValues(150, 175, selectedIndex);

                    }

                } else {
                    if (sex == 0) {
                        values = getValues(160, 190, 175);
                    } else {
                        values = getValues(150, 175, 160);
                    }
                    // The untouched preset (175 or 160) is still sent on save because of this
                    // flag.
                    usingDefault = true;
                }
                break;
            case 5:
                titleText.setText("体重");
                titleView.setTitle("体重");
                // sex is the local declared in case 4, which is in scope here but unassigned on
                // this path, so it is read again.
                sex = MyApplication.getInstance().getUser_2().getSex();
                if (selectedIndex > 0) {
                    if (sex == 0) {
                        values = getValues(60, 90, selectedIndex);
                    } else {
                        values = getValues(40, 70, selectedIndex);
                    }


                } else {
                    if (sex == 0) {
                        values = getValues(60, 90, 70);
                    } else {
                        values = getValues(40, 70, 45);
                    }
                    usingDefault = true;
                }
                break;
        }

        // For the string-array types the position comes straight from the id, so id 1 reads the
        // first entry.
        originalValue = values[selectedIndex];
        currentValue = originalValue;


        updateDisplay();

        picker.setMaxValue(values.length - 1);
        picker.setMinValue(0);
        picker.setDisplayedValues(values);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        picker.setEditTextInput(false);
        picker.setValue(selectedIndex);
        picker.setTextStyle(20, R.color.color_181818);
        picker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));

        picker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                selectedIndex = newVal;
                if (values != null) {
                    currentValue = values[selectedIndex];
                    updateDisplay();
                }
            }
        });
    }

    /**
     * Appends cm for height and kg for weight; other types show the text as it is.
     */
    final void updateDisplay() {
        if (editType == 4) {
            valueText.setText(currentValue + "cm");
        } else if (editType == 5) {
            valueText.setText(currentValue + "kg");
        } else {
            valueText.setText(currentValue);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.save_info:

                // An unchanged stored value takes the finish path, which closes without prompting
                // since nothing differs.
                if (usingDefault || !originalValue.equals(currentValue)) {
                    if (updateRequest == null) {
                        updateRequest = new UpdateUserInfoRequest();
                    }
                    int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
                    if (fromPage != 0) {
                        updateRequest.setFromPage(fromPage);
                    }
                    updateRequest = updateRequest;
                    switch (editType) {
                        case 1:
                            // Adding one turns the 0-based position back into the id read in
                            // onCreate; position 2 sends id 3.
                            updateRequest.setOccupationId(selectedIndex + 1);
                            break;
                        case 2:
                            updateRequest.setEductionId(selectedIndex + 1);
                            break;
                        case 3:
                            // Emotional status is sent as the displayed text, not as an id.
                            updateRequest.setAffective(currentValue);
                            break;
                        case 4:
                            // Height and weight entries are numeric strings from getValues, so
                            // they parse as integers.
                            updateRequest.setHeight(Integer.valueOf(currentValue));
                            break;
                        case 5:
                            updateRequest.setWeight(Integer.valueOf(currentValue));
                            break;

                    }

                    saveChanges(DialogUtils.showProgressFragment(null, getSupportFragmentManager()));
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Any finish while currentValue differs from the original opens a save prompt instead of
        // closing; this activity implements that prompt's two-button listener below.
        if (originalValue.equals(currentValue)) {
            super.finish();
        } else {

            OneSpaceTwoBtnDialog.getInstance("未保存，是否先要保存后再返回？", "", "").show(getSupportFragmentManager(), "twobtn");
        }
    }

    private void saveChanges(final DialogFragment progress) {


        if (updateRequest != null) {
            UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
                @Override
                public boolean onSuccess(String result, Object response) {
                    // Clearing the request makes the next save build a new one; after a failure it
                    // is kept and reused.
                    updateRequest = null;
                    if (progress != null) {
                        progress.dismiss();
                    }
                    UIUtils.showToast("修改成功");

                    // Copies the saved choice into the application's UserView; types 1 and 2 store
                    // both the text and the 1-based id.
                    UserView view = MyApplication.getInstance().getUserView();
                    switch (editType) {
                        case 1:
                            view.setOccupation(currentValue);
                            view.setOccupationId(selectedIndex + 1);
                            break;
                        case 2:
                            view.setEducation(currentValue);
                            view.setEducationId(selectedIndex + 1);
                            break;
                        case 3:
                            view.setAffective(currentValue);
                            break;
                        case 4:
                            view.setHeight(Integer.valueOf(currentValue));
                            break;
                        case 5:
                            view.setWeight(Integer.valueOf(currentValue));
                            break;

                    }


                    // currentValue still differs from originalValue here, so the overridden finish
                    // would prompt again; calling the superclass closes the screen directly.
                    OneMultiSelectActivity.super.finish();
                    return super.onSuccess(result, response);
                }

                @Override
                public boolean onFailure(String result, HttpException e) {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    // The screen stays open after a failure so the user can save again.
                    UIUtils.showToast("修改失败");
                    return super.onFailure(result, e);
                }
            });
        }
    }

    // Builds the values from min to max and selects the index of the given value
    public String[] getValues(int min, int max, int index) {
        // Both ends are included: 40 to 70 yields 31 entries.
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            int value = min + i;
            values[i] = String.valueOf(value);
            if (index == value) {
                selectedIndex = i;
            }
        }

        // When the caller passed selectedIndex itself and nothing matched, the field still equals
        // the argument and falls back to position 0; positions stay under 31 while values start at
        // 40, so a real match never hits this.
        if (selectedIndex == index) {
            selectedIndex = 0;
        }

        return values;
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // The prompt closes and the save runs the same way as tapping the save button.
        dialog.dismiss();
        // The prompt only appears when currentValue differs, so onClick takes the sending branch.
        onClick(saveButton);
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        // Bypasses the overridden finish, which would reopen the prompt, and closes without
        // saving.
        super.finish();
    }
}
