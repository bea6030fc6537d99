/*
 * Login screen contract: it hands out phone, password and third-party id, and receives navigation
 * and toast requests.
 */
package com.midenix.dongxin.view;

import android.app.Activity;

public interface ILogInView {
    void moveToNext(Class<? extends Activity> activity);

    void showToast(String toastText);

    void startHome();

    void thirdPartyLogin();

    void startLogin();

    String getPhone();

    String getPwd();

    String getThirdPartyId();
}
