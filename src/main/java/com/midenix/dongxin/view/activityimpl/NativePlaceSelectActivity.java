/*
 * Lets the user pick a native province and city from two wheel pickers and saves the choice to the
 * server. The first selection comes from the KEY_PROVINCE_ID and KEY_CITY_ID extras; these hold
 * ids, which are matched against the lists from ToolsUtil to find their list positions. A zero id
 * falls back to a fixed id and marks the page as changed, so Save submits. Turning the province
 * wheel reloads that province's cities, resets the city to the first entry and rebuilds the city
 * wheel. Save, or confirming the unsaved-changes dialog shown on Back, submits an
 * UpdateUserInfoRequest under a progress dialog. On success it writes the new place into the
 * application's UserView.
 */
package com.midenix.dongxin.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.data.UserInterestProvider;
import com.midenix.dongxin.model.IdNamePair;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.request.UpdateUserInfoRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.myspace.OneSpaceTwoBtnDialog;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.custome.PickerView2;

import java.util.ArrayList;

public class NativePlaceSelectActivity extends OneBaseActivity implements OneSpaceTwoBtnDialog.OneSpaceTwoBtnListener {
    /**
     * Lists and name arrays in the same order, so picker index i names list entry i.
     */
    ArrayList<IdNamePair> provinces;
    ArrayList<IdNamePair> cities;
    IdNamePair selectedProvince, selectedCity;
    private String[] provinceNames;
    String[] cityNames;
    /**
     * In onCreate these briefly hold ids from the intent; after that they are positions in
     * provinces and cities.
     */
    int provinceIndex, cityIndex;
    ToolsUtil tools;
    /**
     * Both hold "province city" strings joined by one space; Back and Save compare them to detect
     * an edit.
     */
    String originalPlace;
    String currentPlace;
    /**
     * Set when an intent id was zero, so Save submits even if the shown place never changed.
     */
    boolean changed = false;
    private PickerView2 provincePicker;
    private PickerView2 cityPicker;
    private Intent intent;
    TextView nativePlaceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_place_select);
        intent = getIntent();

        // A missing extra defaults to id 1; an explicit 0 also becomes 1 but marks the page as
        // changed.
        provinceIndex = intent.getIntExtra("KEY_PROVINCE_ID", 1);
        if (provinceIndex == 0) {
            provinceIndex = 1;
            changed = true;
        }
        tools = new ToolsUtil();
        provinces = tools.getProvinces(this);
        if (provinces != null) {
            provinceNames = new String[provinces.size()];
            for (int i = 0; i < provinceNames.length; i++) {
                provinceNames[i] = provinces.get(i).getName();
            }
            cityIndex = 0;
        }

        // Turns the province id into its list position by comparing string ids; for example, id 3
        // found at index 2 sets provinceIndex to 2.
        int i = 0;
        for (IdNamePair pair : provinces) {
            if (("" + provinceIndex).equals(pair.getId())) {
                selectedProvince = pair;
                provinceIndex = i;
                break;
            }
            i++;
        }
        // With no id match, the first province is selected.
        if (selectedProvince == null) {
            selectedProvince = provinces.get(0);
        }
        cities = tools.getCitys(selectedProvince.getId(), this);
        // getCityNames also sets cityIndex to zero, which is why the city id is read from the
        // intent only after this call.
        cityNames = getCityNames();
        // A missing city id defaults to 1; zero is replaced by 5 and marks the page as changed.
        cityIndex = intent.getIntExtra("KEY_CITY_ID", 1);
        if (cityIndex == 0) {
            cityIndex = 5;
            changed = true;
        }
        // Same id-to-position lookup as for provinces, falling back to the first city.
        i = 0;
        for (IdNamePair pair : cities) {
            if (("" + cityIndex).equals(pair.getId())) {
                selectedCity = pair;
                cityIndex = i;
                break;
            }
            i++;
        }
        if (selectedCity == null) {
            selectedCity = cities.get(0);
        }
        originalPlace = selectedProvince.getName() + " " + selectedCity.getName();
        currentPlace = originalPlace;
        nativePlaceView = (TextView) findViewById(R.id.tv_native_place);
        nativePlaceView.setText(originalPlace);
        provincePicker = (PickerView2) findViewById(R.id.user_picker_province);
        cityPicker = (PickerView2) findViewById(R.id.user_picker_city);
        ((TextView) findViewById(R.id.save_info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits when the intent forced a change or the shown place differs from the
                // starting one; otherwise Save just closes the screen.
                if (changed || !originalPlace.equals(currentPlace)) {
                    updateRequest = buildUpdateRequest();
                    // List ids are strings and are parsed to int here; a non-numeric id would
                    // throw NumberFormatException.
                    updateRequest.setHomeTownPID(Integer.parseInt(selectedProvince.getId()));
                    updateRequest.setHomeTownCID(Integer.parseInt(selectedCity.getId()));
                    submitNativePlace(DialogUtils.showProgressFragment(null, getSupportFragmentManager()));
                } else {
                    finish();
                }
            }
        });
        // The province wheel spans indexes 0 to length-1 and starts at the matched position.
        provincePicker.setMaxValue(provinceNames.length - 1);
        provincePicker.setMinValue(0);
        provincePicker.setDisplayedValues(provinceNames);
        provincePicker.setFocusable(true);
        provincePicker.setFocusableInTouchMode(true);
        provincePicker.setEditTextInput(false);
        provincePicker.setValue(provinceIndex);
        provincePicker.setTextStyle(20, R.color.color_181818);
        provincePicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        provincePicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                // When cities is non-null, the new province's cities are loaded and getCityNames
                // resets cityIndex to 0, so the first city becomes selected. The label then
                // updates and the city wheel is rebuilt for the new list.
                provinceIndex = newVal;
                if (NativePlaceSelectActivity.this.cities != null) {
                    selectedProvince = NativePlaceSelectActivity.this.provinces.get(provinceIndex);
                    NativePlaceSelectActivity.this.cities = tools.getCitys(selectedProvince.getId(), NativePlaceSelectActivity.this);
                    NativePlaceSelectActivity.this.cityNames = getCityNames();
                    NativePlaceSelectActivity.this.selectedCity = NativePlaceSelectActivity.this.cities.get(cityIndex);
                    currentPlace = selectedProvince.getName() + " " + selectedCity.getName();
                    nativePlaceView.setText(currentPlace);
                    reSetUserCity();
                }
            }
        });
        // Builds the city wheel for the first province.
        reSetUserCity();
    }

    /**
     * Resets the city wheel's range, labels and position from cityNames and cityIndex, and
     * replaces its change listener. It must run after cityNames is refreshed, or the wheel would
     * show the previous province's cities.
     */
    protected void reSetUserCity() {

        cityPicker.setMaxValue(cityNames.length - 1);
        cityPicker.setMinValue(0);
        cityPicker.setDisplayedValues(cityNames);
        cityPicker.setFocusable(true);
        cityPicker.setFocusableInTouchMode(true);
        cityPicker.setEditTextInput(false);
        cityPicker.setValue(cityIndex);
        cityPicker.setTextStyle(20, R.color.color_181818);
        cityPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        cityPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                // Only the city changes here; the province stays as selected.
                cityIndex = newVal;
                selectedCity = NativePlaceSelectActivity.this.cities.get(cityIndex);
                currentPlace = selectedProvince.getName() + " " + selectedCity.getName();
                nativePlaceView.setText(currentPlace);
            }
        });
    }

    /**
     * Sends updateRequest if one is waiting, and dismisses the given progress dialog in both
     * callbacks. On success it clears the request, copies the new ids and names into the cached
     * UserView and closes the screen. On failure it shows a toast and leaves the screen open.
     */
    private void submitNativePlace(final DialogFragment fragment) {
        if (updateRequest != null)
            UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {

                @Override
                public boolean onSuccess(String requestUrl, Object response) {
                    updateRequest = null;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    UIUtils.showToast("修改成功");
                    UserView userView = MyApplication.getInstance().getUserView();
                    userView.getNativePlace().setProvinceName(selectedProvince.getName());
                    userView.getNativePlace().setProvinceId(Integer.valueOf(selectedProvince.getId()));
                    userView.getNativePlace().setCityName(selectedCity.getName());
                    userView.getNativePlace().setCityId(Integer.valueOf(selectedCity.getId()));
                    finish();
                    return super.onSuccess(requestUrl, response);
                }

                @Override
                public boolean onFailure(String requestUrl, HttpException e) {
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    UIUtils.showToast("修改失败");
                    return super.onFailure(requestUrl, e);
                }
            });
    }

    /**
     * Request shared by buildUpdateRequest, the Save and dialog handlers and the submit callbacks;
     * it is reused until a successful submit sets it to null.
     */
    UpdateUserInfoRequest updateRequest;

    /**
     * Returns the waiting request, or a new one, and copies KEY_FROM_PAGE into it only when that
     * extra is non-zero.
     */
    final UpdateUserInfoRequest buildUpdateRequest() {
        if (updateRequest == null) {
            updateRequest = new UpdateUserInfoRequest();
        }
        int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
        if (fromPage != 0) {
            updateRequest.setFromPage(fromPage);
        }
        return updateRequest;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes at once when the shown place matches the original; otherwise it opens a
        // two-button dialog whose answers arrive in the two listener methods below. The key is
        // consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (originalPlace.equals(currentPlace)) {
                finish();
            } else {
                OneSpaceTwoBtnDialog.getInstance("未保存，是否先要保存后再返回？", "", "").show
                        (getSupportFragmentManager(), "twobtn");
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Maps cities to names in order and also resets cityIndex to 0; returns null when cities is
     * null.
     */
    final String[] getCityNames() {
        String[] cityNames = null;
        if (cities != null) {
            cityNames = new String[cities.size()];
            for (int i = 0; i < cityNames.length; i++) {
                cityNames[i] = cities.get(i).getName();
            }
            cityIndex = 0;
        }
        return cityNames;
    }

    /**
     * Confirming submits the place now shown, like Save but without checking for a change.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment fragment) {
        updateRequest = buildUpdateRequest();
        updateRequest.setHomeTownPID(Integer.parseInt(selectedProvince.getId()));
        updateRequest.setHomeTownCID(Integer.parseInt(selectedCity.getId()));
        submitNativePlace(DialogUtils.showProgressFragment(null, getSupportFragmentManager()));
    }

    @Override
    public void onDialogNegativeClick(DialogFragment fragment) {
        // Declining leaves without saving.
        finish();
    }
}
