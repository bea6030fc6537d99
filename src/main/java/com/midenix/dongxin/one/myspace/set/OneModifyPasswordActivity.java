/*
 * Screen where a user changes the account password and is then sent back to login. The commit
 * button starts disabled and is enabled once the new-password field gets text. A click sends both
 * fields to the server. On a zero error code, it blanks the password in the newest local user
 * record, sets the isFirst preference, calls the application's exit and opens the login screen.
 * Any other error code, or a network failure, only shows a toast.
 */
package com.midenix.dongxin.one.myspace.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.model.request.UpdatePasswordRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.view.activityimpl.LogInActivity;

public class OneModifyPasswordActivity extends OneBaseActivity {

    /**
     * Read only when the commit button is clicked, together with the new-password field.
     */
    private EditText oldPasswordInput;
    EditText newPasswordInput;
    Button commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_modify_password_activity);
        oldPasswordInput = (EditText) findViewById(R.id.password_old_input);
        newPasswordInput = (EditText) findViewById(R.id.password_new_input);
        commitButton = (Button) findViewById(R.id.password_commit);
        // Disabled until the new-password field receives its first character; the old-password
        // field plays no part in this.
        commitButton.setEnabled(false);
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This listener only ever enables the button, so after any character is typed the
                // button stays enabled even if the field is emptied again.
                if (charSequence.length() > 0) {
                    commitButton.setEnabled(true);
                }
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // 修改用户密码
                UpdatePasswordRequest pwRequest = new UpdatePasswordRequest();
                // Both values are read at click time and sent as typed; a blank field is sent as
                // an empty string.
                pwRequest.setOldPassword(oldPasswordInput.getText().toString());
                pwRequest.setNewPassword(newPasswordInput.getText().toString());
                NetworkDataApi.getInstance().updatePassword(pwRequest, CommonResponse.class,
                        new DefaultCallBack() {
                            @Override
                            public final boolean onSuccess(String url, Object obj) {
                                BaseResponse response = (BaseResponse) obj;
                                // Zero means the server accepted the change; for any other code
                                // the server's own error message is shown as is.
                                if (response.getErrorCode() == 0) {
                                    // 更新本地数据库的用户密码
                                    User user = OnePeanutContract.getNewestUser(getContentResolver());
                                    user.setPassword("");
                                    OnePeanutContract.UserEntry.updatePassword(getContentResolver(), user);
                                    UIUtils.showToast("密码修改成功");
                                    // The isFirst flag is stored and the application's exit is
                                    // called before the login activity is started from this
                                    // activity's context.
                                    SharePreferenceUtil.saveBoolean("isFirst", true);
                                    MyApplication.getInstance().exit();
                                    Intent intent = new Intent(OneModifyPasswordActivity.this, LogInActivity.class);
                                    startActivity(intent);

                                } else {
                                    UIUtils.showToast(response.getErrorMsg());
                                }
                                // On both the accepted and the error-code paths, the return value
                                // comes from DefaultCallBack's own onSuccess.
                                return super.onSuccess(url, obj);
                            }

                            @Override
                            public final boolean onFailure(String url, HttpException e) {
                                // Transport failures get a fixed message; server error text is
                                // shown only when a response actually arrived.
                                UIUtils.showToast("密码修改失败");
                                return super.onFailure(url, e);
                            }
                        });
            }
        });
    }


}
