/*
 * Lets the user pick a height or weight on a wheel picker and sends the chosen number to the
 * server as a user-info update. onCreate reads the field name and the stored value from the
 * launching Intent. It then builds the numeric choices with getValues, which also sets
 * selectedIndex as a side effect, and sets up the picker. The picker listener keeps selectedIndex,
 * currentValue and the label in step. Both the save button and the back key build an
 * UpdateUserInfoRequest from currentValue; on success they return the name and number with result
 * code 4420 and finish.
 */
package com.midenix.dongxin.one.myspace.editinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.data.UserInterestProvider;
import com.midenix.dongxin.model.request.UpdateUserInfoRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.util.view.OneTitleView;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.view.custome.MyDialogListener;
import com.midenix.dongxin.view.custome.PickerView2;

public class OneHeightOrWeightSelectActivity extends OneBaseActivity {

    private PickerView2 picker;
    private OneTitleView titleView;

    /**
     * Decimal strings of consecutive whole numbers, one per picker row, produced by getValues.
     */
    String[] values;

    /**
     * Number parsed from currentValue at save time; this, not a picker position, is what goes back
     * to the caller.
     */
    int selectedValue;

    /**
     * Position in values of the current choice; on entry it briefly holds the raw stored value
     * from the Intent until getValues turns it into a position.
     */
    int selectedIndex;
    String currentValue;
    /**
     * Value shown when the screen opened; compared with currentValue to tell whether anything
     * changed.
     */
    String initialValue;
    TextView contentText;
    String selectName;
    Intent intent;
    UpdateUserInfoRequest updateRequest;
    /**
     * True when no stored value came in and a preset was preselected, so the save button sends the
     * preset even if the picker was never moved.
     */
    boolean usingDefault = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_activity_height_weight_select);

        intent = getIntent();
        selectName = intent.getStringExtra("KEY_SELECT_NAME");
        // Holds the stored height or weight itself, not a position; the default 0 means none is
        // stored.
        selectedIndex = intent.getIntExtra("KEY_SELECT_VALUE", 0);

        // Sex 0 gets the higher ranges (160–190 cm, 60–90 kg); any other value gets 150–175 cm and
        // 40–70 kg.
        int sex = MyApplication.getInstance().getUser_2().getSex();

        if ("KEY_SELECT_HEIGHT".equals(selectName)) {
            if (selectedIndex > 0) {
                if (sex == 0) {
                    // The stored value is passed as the one to select: 172 in 160–190 becomes
                    // selectedIndex 12, while a value outside the range resets it to 0.
                    values = getValues(160, 190, selectedIndex);
                } else {
                    values = getValues(150, 175, selectedIndex);

                }

            } else {
                if (sex == 0) {
                    // No stored height, so a preset is preselected: 175 sits at position 15 of
                    // 160–190, and 160 at position 10 of 150–175.
                    values = getValues(160, 190, 175);
                } else {
                    values = getValues(150, 175, 160);
                }
                usingDefault = true;
            }
        } else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
            if (selectedIndex > 0) {
                if (sex == 0) {
                    values = getValues(60, 90, selectedIndex);
                } else {
                    values = getValues(40, 70, selectedIndex);
                }


            } else {
                if (sex == 0) {
                    // Weight presets: 70 lands at position 10 of 60–90, and 45 at position 5 of
                    // 40–70.
                    values = getValues(60, 90, 70);
                } else {
                    values = getValues(40, 70, 45);
                }
                usingDefault = true;
            }
        }

        // selectedIndex is now a position set by getValues, so this reads the starting choice.
        initialValue = values[selectedIndex];
        currentValue = initialValue;

        contentText = (TextView) findViewById(R.id.edit_info_content);
        picker = (PickerView2) findViewById(R.id.edit_info_select1);
        titleView = (OneTitleView) findViewById(R.id.edit_info_nav_layout);

        if ("KEY_SELECT_HEIGHT".equals(selectName)) {
            ((TextView) findViewById(R.id.edit_info_title)).setText("身高");
            titleView.setTitle("身高");
            contentText.setText(initialValue + "cm");
        } else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
            ((TextView) findViewById(R.id.edit_info_title)).setText("体重");
            titleView.setTitle("体重");
            contentText.setText(initialValue + "kg");
        }

        ((TextView) findViewById(R.id.edit_info_nav_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends when the user picked something new, or when a preset stands in for a
                // missing value; otherwise the button only closes the screen.
                if (usingDefault || !initialValue.equals(currentValue)) {


                    if (!StringUtils.isEmpty(currentValue)) {
                        // After a failed call the request is kept and reused, so a retry
                        // overwrites its fields instead of starting fresh.
                        if (updateRequest == null) {
                            updateRequest = new UpdateUserInfoRequest();
                        }
                        int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
                        // 0 is the default when the caller passed no source page, and then none is
                        // set on the request.
                        if (fromPage != 0) {
                            updateRequest.setFromPage(fromPage);
                        }


                        if ("KEY_SELECT_HEIGHT".equals(selectName)) {
                            // currentValue only ever comes from values, so it is a plain integer
                            // string such as "172".
                            selectedValue = Integer.parseInt(currentValue);
                            updateRequest.setHeight(selectedValue);
                        } else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
                            selectedValue = Integer.parseInt(currentValue);
                            updateRequest.setWeight(selectedValue);
                        }


                        final DialogFragment progress = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        if (updateRequest != null) {
                            UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
                                @Override
                                public boolean onSuccess(String result, Object response) {
                                    // Clearing the request makes the next save build a new one.
                                    updateRequest = null;
                                    if (progress != null) {
                                        progress.dismiss();
                                    }
                                    UIUtils.showToast("修改成功");

                                    Intent data = new Intent();
                                    data.putExtra("KEY_SELECT_NAME", selectName);
                                    // The caller gets back the same name key it passed in, with
                                    // the saved number rather than a picker position.
                                    data.putExtra("KEY_SELECT_VALUE", selectedValue);

                                    setResult(4420, data);
                                    finish();
                                    return super.onSuccess(result, response);
                                }

                                @Override
                                public boolean onFailure(String result, HttpException e) {
                                    if (progress != null) {
                                        progress.dismiss();
                                    }
                                    // On failure the screen stays open with the picker unchanged,
                                    // so the user can save again.
                                    UIUtils.showToast("修改失败");
                                    return super.onFailure(result, e);
                                }
                            });
                        }

                    }
                } else {
                    finish();
                }
            }
        });


        // Rows are addressed by position from 0 to length - 1 and labelled with the strings in
        // values, starting at the position getValues chose.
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
                // newVal is a position, so the shown text is looked up in values.
                selectedIndex = newVal;
                if (values != null) {
                    currentValue = values[selectedIndex];


                    if ("KEY_SELECT_HEIGHT".equals(selectName)) {
                        contentText.setText(currentValue + "cm");
                    } else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
                        contentText.setText(currentValue + "kg");
                    }

                }
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Unlike the save button, the back key ignores usingDefault: an untouched preset
            // closes the screen without saving.
            if (initialValue.equals(currentValue)) {
                finish();
            } else {
                // Asks whether to save; onConfirm repeats the save button's flow, and onCancel
                // closes without saving.
                DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        dialog.dismiss();


                        if (updateRequest == null) {
                            updateRequest = new UpdateUserInfoRequest();
                        }
                        int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
                        if (fromPage != 0) {
                            updateRequest.setFromPage(fromPage);
                        }


                        if ("KEY_SELECT_HEIGHT".equals(selectName)) {
                            selectedValue = Integer.parseInt(currentValue);
                            updateRequest.setHeight(selectedValue);
                        } else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
                            selectedValue = Integer.parseInt(currentValue);
                            updateRequest.setWeight(selectedValue);
                        }

                        final DialogFragment progress = DialogUtils.showProgressFragment(null, getSupportFragmentManager());

                        if (updateRequest != null) {
                            UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
                                @Override
                                public boolean onSuccess(String result, Object response) {
                                    updateRequest = null;
                                    if (progress != null) {
                                        progress.dismiss();
                                    }
                                    UIUtils.showToast("修改成功");

                                    Intent data = new Intent();
                                    data.putExtra("KEY_SELECT_NAME", selectName);
                                    data.putExtra("KEY_SELECT_VALUE", selectedValue);

                                    setResult(4420, data);
                                    finish();
                                    return super.onSuccess(result, response);
                                }

                                @Override
                                public boolean onFailure(String result, HttpException e) {
                                    if (progress != null) {
                                        progress.dismiss();
                                    }
                                    UIUtils.showToast("修改失败");
                                    return super.onFailure(result, e);
                                }
                            });
                        }

                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }, getSupportFragmentManager());
            }

            // Returning true consumes the back key, so the dialog callbacks decide when the screen
            // closes.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // Builds the values from min to max and selects the index of the given value
    public String[] getValues(int min, int max, int index) {
        // Both ends are included, so 160 to 190 gives 31 entries.
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            int value = min + i;
            values[i] = String.valueOf(value);
            // A match records the position of the value to preselect by writing the selectedIndex
            // field directly.
            if (index == value) {
                selectedIndex = i;
            }
        }

        // When the caller passed selectedIndex itself and nothing matched, the field still equals
        // the argument and is reset to position 0 (e.g. 200 for 160–190); a real match can't
        // trigger this, since positions stay below 31 while values start at 40.
        if (selectedIndex == index) {
            selectedIndex = 0;
        }

        return values;
    }

}
