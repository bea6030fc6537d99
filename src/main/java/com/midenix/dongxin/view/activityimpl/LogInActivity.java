/*
 * Shows a login form with phone and password fields, filled in beforehand from the KEY_PHONE_NUM
 * intent extra or else from the newest stored user. The actual login goes to a LogInPresenter,
 * which can read the input back through the ILogInView getters. Text watchers on both fields
 * recolour the underline views, toggle the clear and show-password controls, and keep the login
 * button enabled only while both fields hold text. When the KEY_FLAG extra is 8465, a list of all
 * stored users is shown and tapping one fills both fields. The navigation callbacks moveToNext and
 * startHome both clear the IS_EXIT preference and open OneHomeActivity.
 */
package com.midenix.dongxin.view.activityimpl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.config.data.SettingManager;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.event.FinishRegistActivityEvent;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.util.KeyBoardUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.ILogInView;
import com.midenix.dongxin.view.widget.NavigationBar;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LogInActivity extends OneBaseActivity implements ILogInView, View.OnClickListener {
    private Button loginButton = null;
    private ListView userList;
    EditText phoneInput, pwdInput;
    ImageView phoneClearButton;
    CheckBox showPwdCheck;
    private LogInPresenter presenter = null;
    /**
     * Read from the KEY_FLAG extra; only the value 8465 is checked, and it switches on the
     * stored-user list.
     */
    private int flag;
    /**
     * Backs UserListAdapter and is assigned only in the 8465 branch of initView, so it stays null
     * otherwise and getCount then reports 0 rows.
     */
    List<User> users;
    /**
     * Underlines recoloured by the text watchers. They are looked up later in initView than the
     * watchers are registered, but before the first setText call that makes a watcher fire.
     */
    View phoneLine, pwdLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_in_activity);
        // Defaults to 0 when the extra is absent, which skips the user-list branch in initView.
        flag = getIntent().getIntExtra("KEY_FLAG", 0);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard for both fields as the activity goes away.
        KeyBoardUtil.closeKeybord(phoneInput, this);
        KeyBoardUtil.closeKeybord(pwdInput, this);
    }


    /**
     * Wires every widget, fills the fields and sets the first button state. It is called once from
     * onCreate after setContentView, because every findViewById here depends on that layout.
     */
    private void initView() {
        phoneInput = (EditText) findViewById(R.id.log_in_et_phone);
        pwdInput = (EditText) findViewById(R.id.log_in_et_pwd);
        phoneClearButton = (ImageView) findViewById(R.id.log_in_btn_phone_clear);
        showPwdCheck = (CheckBox) findViewById(R.id.log_in_btn_pwd_show);
        loginButton = (Button) findViewById(R.id.log_in);
        // Stays off until updateLoginButton sees text in both fields.
        loginButton.setEnabled(false);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text in the field sets the underline to colour C14 and shows the clear button.
                // Empty text restores the fixed hex colour and hides the button with INVISIBLE,
                // which keeps its space in the layout.
                if (!StringUtil.isEmpty(s.toString())) {
                    phoneLine.setBackgroundColor(UIUtils.getColor(R.color.C14));
                    phoneClearButton.setVisibility(View.VISIBLE);
                } else {
                    phoneLine.setBackgroundColor(Color.parseColor("#c4c7ce"));
                    phoneClearButton.setVisibility(View.INVISIBLE);
                }
                // Runs on every edit, including the setText calls made in code, so fields filled
                // in beforehand also enable the button.
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Follows the same pattern as the phone watcher, but toggles the show-password
                // checkbox instead of the clear button.
                if (!StringUtil.isEmpty(s.toString())) {
                    pwdLine.setBackgroundColor(UIUtils.getColor(R.color.C14));
                    showPwdCheck.setVisibility(View.VISIBLE);
                } else {
                    pwdLine.setBackgroundColor(Color.parseColor("#c4c7ce"));
                    showPwdCheck.setVisibility(View.INVISIBLE);
                }
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneClearButton.setOnClickListener(this);
        showPwdCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and puts the cursor after the last
                // character; unchecked goes back to masked text input.
                if (isChecked) {
                    pwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwdInput.setSelection(pwdInput.getText().toString().length());
                } else {
                    pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        loginButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.log_in_btn_find)).setText(Html.fromHtml("<u>手机快速登录</u>"));
        findViewById(R.id.log_in_btn_find).setOnClickListener(this);
        // The register link goes through onClick, which only closes this screen.
        findViewById(R.id.tv_register).setOnClickListener(this);

        ((NavigationBar) findViewById(R.id.navigation))
                .setLeftBtnOnClickListener(this);
        phoneLine = findViewById(R.id.line_num);
        pwdLine = findViewById(R.id.line_password);
        // For flag 8465, the quick-login link is removed and every stored user is listed; tapping
        // a row copies that user's id and saved password into the two fields.
        if (flag == 8465) {
            findViewById(R.id.log_in_btn_find).setVisibility(View.GONE);
            userList = (ListView) findViewById(R.id.lv_users);
            userList.setVisibility(View.VISIBLE);
            users = OnePeanutContract.UserEntry.getUserAll();
            userList.setAdapter(new UserListAdapter());
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes users directly because the adapter shows users in list
                    // order.
                    User user = users.get(position);
                    phoneInput.setText(user.getUserId());
                    pwdInput.setText(user.getPassword());
                }
            });
        }
        // A second back control that only closes the screen, like the navigation bar's left
        // button.
        findViewById(R.id.login_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Kept for the log_in click, which hands the login to presenter.login().
        this.presenter = new LogInPresenter(this);
        String phone = getIntent().getStringExtra("KEY_PHONE_NUM");
        // An explicit phone number comes first. Otherwise the newest stored user, if there is one,
        // becomes the application's current user and fills in its mobile number, or its user id
        // when no mobile number is stored, plus its saved password.
        if (!StringUtil.isEmpty(phone)) {
            phoneInput.setText(phone);
        } else {
            User user = OnePeanutContract.getNewestUser(getContentResolver());
            if (user != null) {
                MyApplication.getInstance().setUser(user);
                if (StringUtil.isEmpty(user.getMobileNo())) {
                    phoneInput.setText(user.getUserId());
                } else {
                    phoneInput.setText(user.getMobileNo());
                }
                pwdInput.setText(user.getPassword());
            }
        }
        // Sets the button state once more after filling the fields, which also covers the case
        // where nothing was filled and no watcher fired.
        updateLoginButton();
        // Loads all stored users on a background pool thread only to write them to the log.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                List<User> userAll = OnePeanutContract.UserEntry.getUserAll();
                LogUtil.i(TAG, "userAll :: " + userAll);
            }
        });
    }

    /**
     * Enables login only when both the phone text and the password text are non-empty; for
     * example, a phone number with an empty password leaves the button disabled.
     */
    final void updateLoginButton() {
        if (StringUtil.isEmpty(phoneInput.getText().toString()) || StringUtil.isEmpty(pwdInput.getText().toString())) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the navigation-bar left button, the clear button, the register link and the
        // login button; any other id falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.log_in_btn_phone_clear:
                // Clearing fires the phone watcher, which hides the clear button and disables
                // login.
                phoneInput.setText(null);
                break;
            case R.id.tv_register:
                finish();
                break;
            case R.id.log_in:
                presenter.login();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.midenix.dongxin.util.LogUtil.e(TAG, "OOKEY-onActivityResult");
        // Only logs each extra of a returned result; no state changes here.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    com.midenix.dongxin.util.LogUtil.e(TAG, "OOKEY--" + key + "  value>>>" + bundle.get(key));
                }
            }
        }
    }

    @Override
    public String getPhone() {
        // The phone number is trimmed, while the password in getPwd is returned as typed, so
        // spaces in it are kept.
        return phoneInput.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return pwdInput.getText().toString();
    }

    @Override
    public String getThirdPartyId() {
        return null;
    }

    @Override
    public void showToast(String msg) {
        ToolsUtil.showToast(this, msg);
    }

    /**
     * The activity argument is not read; after 500 ms it clears IS_EXIT and posts
     * FinishRegistActivityEvent so subscribers can react, then opens OneHomeActivity and finishes
     * this screen.
     */
    @Override
    public void moveToNext(Class<? extends Activity> activity) {
        Utils.setSendAllMsgShow();
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharePreferenceUtil.saveBoolean("IS_EXIT", false);
                EventBus.getDefault().post(new FinishRegistActivityEvent());
                Intent intent = new Intent(LogInActivity.this, OneHomeActivity.class);
                startActivity(intent);
                LogInActivity.this.finish();
            }
        }, 500);
    }


    @Override
    public double getLatitude() {
        // Copies the base activity's latitude into the application object before returning the
        // same value.
        MyApplication.getInstance().setLatitude(super.getLatitude());
        return super.getLatitude();
    }

    @Override
    public double getLongitude() {
        // Same as getLatitude, but for longitude.
        MyApplication.getInstance().setLongitude(super.getLongitude());
        return super.getLongitude();
    }

    @Override
    public void startLogin() {

    }

    @Override
    public void startHome() {
        SharePreferenceUtil.saveBoolean("IS_EXIT", false);
        Intent intent = new Intent(this, OneHomeActivity.class);
        // NEW_TASK together with CLEAR_TASK starts home in a fresh task and removes the existing
        // back stack; pay settings are loaded after this screen finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        SettingManager.getInstance().loadPaySetting();
    }

    @Override
    public void thirdPartyLogin() {

    }

    /**
     * Row view cache stored as the row's tag, so recycled rows skip findViewById.
     */
    final class UserViewHolder {
        TextView userNameView;
        TextView userSexView;
    }

    /**
     * getItem and getView index users without a null check; the adapter is attached only after
     * users has been loaded.
     */
    final class UserListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return users == null ? 0 : users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            User user = users.get(position);
            UserViewHolder holder = null;
            if (convertView == null) {
                // Inflates a row only when no recycled view is offered; the holder is attached as
                // the tag and read back at the else branch for recycled rows.
                convertView = UIUtils.inflate(R.layout.item_login_user, parent);
                holder = new UserViewHolder();
                convertView.setTag(holder);
                holder.userNameView = (TextView) convertView.findViewById(R.id.tv_user_name);
                holder.userSexView = (TextView) convertView.findViewById(R.id.tv_user_sex);

            } else {
                holder = (UserViewHolder) convertView.getTag();
            }

            // Shows the nickname with its label when there is one, else the user id with the
            // account label.
            String nickname = StringUtil.isEmpty(user.getNickname()) ? ("账号:" + user.getUserId()) : ("昵称:" + user.getNickname());
            holder.userNameView.setText(nickname);
            // A sex code of 0 gets the first label; any other value gets the second.
            String sex = user.getSex() == 0 ? "男" : "女";
            holder.userSexView.setText(sex);
            return convertView;
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish explicitly, then runs the default back handling.
        finish();
        super.onBackPressed();
    }
}
