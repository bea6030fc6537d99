/*
 * View contract for the auth screen: it receives the question lists, the saved status, and whether
 * a save succeeded.
 */
package com.midenix.dongxin.one.myspace.auth;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneAuthView extends IBaseView {

    void setAuthQaList(OneAuthQaResponse response);

    void setAuthStatus(OneAuthInfo authStatus, OneAuthAnsStatus authQa);

    void saveFailure();

    void saveSuccess();
}
