/*
 * Collects the nickname, birthday, area and sex for a new account, with defaults taken from a
 * Step0Reponse passed in the intent, and enables the next button only when all four are filled.
 * Pressing next sends the form through FullInfoV2Presneter.registSCV2, and the presenter answers
 * through one of three callbacks: registSCSuccess moves on to avatar upload, registSCFailure
 * allows another try, and registedSecond offers accounts already tied to this device. Those
 * accounts come from the local store or, failing that, from the presenter's getUserByDeviceId
 * call. Picking one either logs in through LogInPresenter, which reads it back via getPhone and
 * getPwd, or opens the login screen.
 */
package com.midenix.dongxin.one.signinlogin;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.bean.UserInfo;
import com.midenix.dongxin.util.AuthUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.config.data.SettingManager;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.event.FinishRegistActivityEvent;
import com.midenix.dongxin.model.IdNamePair;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.model.response.GetUserByDeviceIdResponse;
import com.midenix.dongxin.model.response.Step0Reponse;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.myspace.OneSpaceTwoBtnDialog;
import com.midenix.dongxin.one.myspace.noti.OneMySpaceNotiManager;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.registlogin.presenter.FullInfoV2Presneter;
import com.midenix.dongxin.registlogin.view.FullInfoV2View;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.KeyBoardUtil;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.TimeUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.UmsUitl;
import com.midenix.dongxin.view.ILogInView;
import com.midenix.dongxin.view.activityimpl.LogInActivity;
import com.midenix.dongxin.view.custome.ResidentialAddressDialog;
import com.midenix.dongxin.view.custome.UserInfoBirthdayDialog;
import com.midenix.dongxin.view.custome.UserInfoDialogListener;
import com.midenix.dongxin.view.custome.UserListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息页面(新)
 */
public class OneFullInfoV2Activity extends MvpBaseActivity<FullInfoV2Presneter>
    implements View.OnClickListener,
    FullInfoV2View,
    ILogInView,
    UserInfoDialogListener {

  /**
   * Built with this activity as its view and used only after an account with a stored password is
   * picked from the list.
   */
  private LogInPresenter logInPresenter;
  /**
   * true时为正在提交注册请求,不用再次请求
   */
  private boolean submitting = false;
  /**
   * 生日
   */
  private String birthday;

  private EditText nickNameInput;
  private RadioGroup sexSelector;

  /**
   * 0男，1女, -1无性别
   */
  private int sex = 0;
  private TextView birthView;
  private TextView areaView;
  private ImageView maleView;
  private ImageView femaleView;

  private ResidentialAddressDialog addressDialog;
  private UserInfoBirthdayDialog birthdayDialog;
  private View emptyView;

  /**
   * May be null when the intent carries no KEY_STEP0 extra, in which case refreshUI leaves the
   * form empty.
   */
  private Step0Reponse step0Response;
  private Button nextButton;
  /**
   * Both stay 0 until refreshUI or selectAddress sets them, and they are sent as-is to registSCV2.
   */
  private int provinceId;
  private int cityId;
  /**
   * Set when an account is picked in the list dialog; getPhone and getPwd return null until then.
   */
  private User selectedUser;
  /**
   * Taken from the intent and passed straight to registSCV2; it is null if the extra is absent.
   */
  private String phoneNum;
  /**
   * Defaults to 0 and is sent as the last argument of registSCV2; only the hidden dialog behind
   * the regist_fast view changes it.
   */
  private int registFastFlag;

  @Override
  public FullInfoV2Presneter createPresenter() {
    return new FullInfoV2Presneter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.one_full_info_v2_activity);

    logInPresenter = new LogInPresenter(this);

    step0Response = getIntent().getParcelableExtra("KEY_STEP0");
    phoneNum = getIntent().getStringExtra("KEY_PHONE_NUM");

    nickNameInput = (EditText) findViewById(R.id.et_nick_name);
    birthView = (TextView) findViewById(R.id.tv_birth);
    areaView = (TextView) findViewById(R.id.tv_area);
    maleView = (ImageView) findViewById(R.id.iv_male);
    femaleView = (ImageView) findViewById(R.id.iv_female);
    nextButton = (Button) findViewById(R.id.btn_next);

    findViewById(R.id.change_birth).setOnClickListener(this);
    findViewById(R.id.change_area).setOnClickListener(this);
    findViewById(R.id.back).setOnClickListener(this);
    findViewById(R.id.change_sex).setOnClickListener(this);
    findViewById(R.id.user_protocol).setOnClickListener(this);
    sexSelector =
        (RadioGroup) findViewById(R.id.full_info_sex_selector);
    maleView.setOnClickListener(this);
    femaleView.setOnClickListener(this);
    nextButton.setOnClickListener(this);

    emptyView = findViewById(R.id.complete_user_info_empty_view);

    // Both dialogs must exist before refreshUI runs at the end of onCreate, because refreshUI
    // turns the prefilled ids into text through addressDialog.
    addressDialog = new ResidentialAddressDialog(this);
    addressDialog.setListener(this);

    birthdayDialog = new UserInfoBirthdayDialog(this);
    birthdayDialog.setListener(this);

    // Each edit to the nickname re-checks whether the next button may be enabled.
    nickNameInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        refreshNextButton();
      }
    });

    findViewById(R.id.regist_fast).setOnClickListener(new View.OnClickListener() {

      // Holds the uptimes of the last five taps, oldest first; each tap shifts the array left and
      // stores the new time at the end.
      long[] clickTimes = new long[5];

      @Override
      public void onClick(View v) {
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();

        // The dialog opens only when the oldest of five taps is no more than 3000 ms old, for
        // example taps at 10000, 10400, 10800, 11200 and 11600 ms.
        if (clickTimes[0] >= SystemClock.uptimeMillis() - 3000) {
          OneSpaceTwoBtnDialog dialog =
              OneSpaceTwoBtnDialog.getInstance("使用手动地域测试？", "取消", "确定");
          dialog.setListener(new OneSpaceTwoBtnDialog.OneSpaceTwoBtnListener() {
            @Override public void onDialogPositiveClick(DialogFragment dialog) {
              registFastFlag = 1;
            }

            @Override public void onDialogNegativeClick(DialogFragment dialog) {
              registFastFlag = 0;
            }
          });
          dialog.show(getSupportFragmentManager(), "tag");
        }
      }
    });

    sexSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the male button counts as female.
        if (checkedId == R.id.full_info_sex_male) {
          setSex2(0);
        } else {
          setSex2(1);
        }
      }
    });

    // A long press on the title copies the device's unique id to the clipboard; returning false
    // leaves the long click unconsumed.
    findViewById(R.id.full_info_title).setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(
            AuthUtils.getUniqueId(UIUtils.getContext()));
        UIUtils.showToast("复制成功");
        return false;
      }
    });

    refreshUI(step0Response);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;

      // An empty nickname stops here even if the button is enabled, and the submitting flag drops
      // repeat taps until registSCFailure clears it.
      case R.id.btn_next:
        String nickName = nickNameInput.getText().toString();
        if (StringUtils.isEmpty(nickName)) {
          UIUtils.showToast("昵称不能为空");
          return;
        }
        if (!submitting) {
          submitting = true;
          DialogUtils.showProgressFragment(null, getSupportFragmentManager());
          mBasePresenter.registSCV2(nickName, birthday, sex, phoneNum, provinceId, cityId,registFastFlag);
          UmsUitl.onClick("info_next");
        }
        break;

      case R.id.change_birth:
        if (birthdayDialog != null) {
          birthdayDialog.show(emptyView);
        }
        KeyBoardUtil.closeKeybord(nickNameInput, this);
        nickNameInput.clearFocus();
        break;

      case R.id.change_area:
        if (addressDialog != null) {
          KeyBoardUtil.closeKeybord(nickNameInput, this);
          nickNameInput.clearFocus();
          addressDialog.show(emptyView);
        }
        break;

      case R.id.change_sex:
        KeyBoardUtil.closeKeybord(nickNameInput, this);
        nickNameInput.clearFocus();

        // A sex outside 0 and 1 leaves the label unchanged, but setSex2 still stores it and
        // re-checks the button.
        final TextView sexView = (TextView) findViewById(R.id.tv_sex);
        final OneSexSelectDialog dialog = new OneSexSelectDialog(this);
        dialog.setListener(new OneSexSelectDialog.OnSexSelectListener() {
          @Override
          public void onSelectSex(int sex) {
            if (sex == 0) {
              sexView.setText("男");
            } else if (sex == 1) {
              sexView.setText("女");
            }
            setSex2(sex);
          }
        });
        dialog.show(emptyView);
        break;

      // These two image buttons store the sex without updating the tv_sex label.
      case R.id.iv_male:
        setSex2(0);
        break;
      case R.id.iv_female:
        setSex2(1);
        break;
      case R.id.user_protocol:
        Intent intent = new Intent(this, OneRegistProtocolActivity.class);
        startActivity(intent);
        break;

      default:
        break;
    }
  }

  /**
   * 设置性别
   */
  final void setSex2(int sex) {
    // Every path that changes sex goes through here so the next button stays in step with the
    // form.
    this.sex = sex;
    refreshNextButton();
  }

  /**
   * 昵称、生日、地区、性别都已填写时才可点击下一步
   */
  final void refreshNextButton() {
    // The area counts as filled by its shown text, not by provinceId or cityId; sex starts at 0,
    // so only -1 blocks it.
    boolean ready = !StringUtils.isEmpty(nickNameInput.getText().toString())
        && !StringUtils.isEmpty(birthday)
        && !StringUtils.isEmpty(areaView.getText().toString())
        && sex != -1;
    if (ready) {
      nextButton.setEnabled(true);
      nextButton.setTextColor(UIUtils.getColor(R.color.white));
    } else {
      nextButton.setEnabled(false);
      nextButton.setTextColor(UIUtils.getColor(R.color.C6));
    }
  }

  @Override
  public void showToast(String tip) {

  }

  @Override
  public void selectPurpose(int id, String text) {
    // 这里只在编辑资料里有
  }

  @Override
  public void selectDegree(int id, String text) {
    // 这里只在编辑资料时才有
  }

  @Override
  public void selectAddress(IdNamePair province, IdNamePair city) {
    // If either part is null, nothing is stored, but the button state is still re-checked.
    if (province != null && city != null) {
      LogUtil.i(TAG, province.getId() + "==" + city.getId());

      // Integer.parseInt throws NumberFormatException if a pair's id is not numeric.
      provinceId = Integer.parseInt(province.getId());
      cityId = Integer.parseInt(city.getId());

      areaView.setText(province.getName() + "-" + city.getName());
      // The choice is also copied into the application-wide user object so later screens can read
      // it.
      MyApplication.getInstance().getUser_2().setProvinceId(Integer.parseInt(province.getId()));
      MyApplication.getInstance().getUser_2().setCityId(Integer.parseInt(city.getId()));
    }
    refreshNextButton();
  }

  @Override
  public void selectBirthday(String birthday) {
    this.birthday = birthday;
    birthView.setText(this.birthday);
    // The application-wide user object gets the same value, so the default birthday set by
    // refreshUI is recorded there too.
    MyApplication.getInstance().getUser_2().setBirthday(birthday);
    refreshNextButton();
  }

  @Override
  public void refreshUI(Step0Reponse step0) {
    // Prefills the area from the step-0 ids and a birthday 24 years before the current rough date.
    if (step0 != null) {
      if (addressDialog != null) {
        provinceId = step0.getProvinceId();
        cityId = step0.getCityId();
        String province = addressDialog.getStringById(step0.getProvinceId(), step0.getCityId());
        LogUtil.i(TAG, province);
        areaView.setText(province);
      }
      String roughDate = TimeUtil.getRoughDate();
      //默认年龄24
      String strYear = roughDate.substring(0, roughDate.indexOf("-"));
      if (!StringUtil.isEmpty(strYear)) {
        int year = Integer.parseInt(strYear) - 24;
        String tempDate = roughDate.replace(strYear, year + "");
        selectBirthday(tempDate);
      }
      // The nickname comes from the step0Response field rather than the step0 argument.
      nickNameInput.setText(step0Response.getNickName() + "");
    }
  }

  @Override
  public void registSCSuccess() {
    // The submitting flag is not reset here because the activity finishes and does not accept
    // another submit.
    DialogUtils.closeProgressFragment();

    final Intent intent = new Intent(this, OneUploadAvatarActivity.class);
    intent.putExtra("KEY_SPACE_SEX", sex);
    intent.putExtra("nickName", nickNameInput.getText().toString());
    startActivity(intent);

    finish();

    // The event is posted after this screen's own finish() call.
    EventBus.getDefault().post(new FinishRegistActivityEvent());

    OneMySpaceNotiManager.insertRegistMsg();

    SettingManager.getInstance().loadPaySetting();
  }

  @Override
  public void registSCFailure() {
    // Clearing the flag lets the next button send the form again.
    DialogUtils.closeProgressFragment();
    submitting = false;
  }

  @Override
  public void registedSecond() {
    DialogUtils.closeProgressFragment();
    // Locally stored accounts are offered first; only when there are none does the server lookup
    // run, and it answers through getUserByDeviceId.
    List<User> users = OnePeanutContract.UserEntry.getUserAll();
    if (users != null && users.size() > 0) {
      showUserListDialog(users);
    } else {
      mBasePresenter.getUserByDeviceId();
    }
  }

  @Override
  public void getUserByDeviceId(GetUserByDeviceIdResponse resp) {
    // With no response, the list dialog still opens, with null data.
    if (resp == null) {
      showUserListDialog(null);
    } else {
      final List<User> list = new ArrayList<>();
      List<UserInfo> userInfoList = resp.getList();
      for (UserInfo userInfo : userInfoList) {
        User user = new User();
        user.setSex(userInfo.getSex());
        user.setNickname(userInfo.getNickName());
        // Copies the purpose id into the purpose field.
        user.setPurposeId(userInfo.getPurposeId());
        // The server's userId, turned into a string, fills the mobile-number field used later for
        // login.
        user.setMobileNo(userInfo.getUserId() + "");
        list.add(user);
      }
      new AsyncTask() {
        @Override protected Object doInBackground(Object[] params) {
          // One account is saved as is; with two or more, only the last two in list order are
          // saved; an empty list saves nothing.
          if (list.size() == 1) {
            // 保存第一条用户到本地
            User user = list.get(0);
            OnePeanutContract.UserEntry.insertUser(OneFullInfoV2Activity.this.getContentResolver(), user);
          } else if (list.size() >= 2) {
            // 保存最近的两条用户到本地
            User user1 = list.get(list.size() - 2);
            OnePeanutContract.UserEntry.insertUser(OneFullInfoV2Activity.this.getContentResolver(), user1);
            User user2 = list.get(list.size() - 1);
            OnePeanutContract.UserEntry.insertUser(OneFullInfoV2Activity.this.getContentResolver(), user2);
          }
          return null;
        }
      }.executeOnExecutor(ThreadManager.getMsgPoll().getPool(), new Void[0]);
      // The dialog opens at once and does not wait for the background inserts to finish.
      showUserListDialog(list);
    }
  }

  private void showUserListDialog(List<User> users) {
    UserListDialog userListDialog = new UserListDialog();
    userListDialog.setData(users);
    userListDialog.setListener(new UserListDialog.GetUserClickListener() {
      @Override public void getUserClick(User user, DialogFragment dialog, boolean needSelect) {
        if (user != null) {
          DialogUtils.showProgressFragment(null, getSupportFragmentManager());
          if (dialog != null) {
            dialog.dismiss();
          }
          // The account's purposeId indexes R.array.new_purpose directly, so it must be a valid
          // index into that array.
          String[] pairs = getResources().getStringArray(R.array.new_purpose);
          int purpose = user.getPurposeId();

          MyApplication.getInstance().getUser_2().setSex(user.getSex());
          MyApplication.getInstance().getUserView().setPurpose(pairs[purpose]);
          MyApplication.getInstance().getUser_2().setNickname(user.getNickname());
          MyApplication.getInstance().getUser_2().setPurposeId(purpose);
          selectedUser = user;
          // With a stored password, the login runs here through the presenter; otherwise the login
          // screen opens with the account's mobile number filled in.
          if (!StringUtils.isEmpty(user.getPassword())) {
            logInPresenter.login();
          } else {
            Intent intent = new Intent(OneFullInfoV2Activity.this, LogInActivity.class);
            intent.putExtra("KEY_PHONE_NUM", user.getMobileNo());
            startActivity(intent);
            finish();
          }
        } else {
          if (dialog != null) {
            dialog.dismiss();
          }
          // With no account chosen, needSelect keeps the user on this screen with a prompt;
          // otherwise they are sent to the simple login screen, which is brought to the top.
          if (needSelect) {
            ToolsUtil.showLongToast("请选择账号登录");
          } else {
            Intent entryIntent = new Intent(OneFullInfoV2Activity.this, OneSimpleLoginActivity.class);
            entryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            entryIntent.putExtra("KEY_FLAG", 8467);
            startActivity(entryIntent);
            finish();
          }
        }
      }
    });
    userListDialog.show(getSupportFragmentManager(), "");
  }


  @Override
  public String getPhone() {
    if (selectedUser != null) {
      return selectedUser.getMobileNo();
    }
    return null;
  }

  @Override public String getPwd() {
    if (selectedUser != null) {
      return selectedUser.getPassword();
    }
    return null;
  }

  @Override
  public String getThirdPartyId() {
    return null;
  }

  /**
   * The next argument is ignored and the home screen always opens; IS_EXIT is stored as false
   * first.
   */
  @Override
  public void moveToNext(Class<? extends Activity> next) {
    DialogUtils.closeProgressFragment();
    EventBus.getDefault().post(new FinishRegistActivityEvent());
    SharePreferenceUtil.saveBoolean("IS_EXIT", false);

    Intent intent = new Intent(this, OneHomeActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public void startLogin() {

  }

  @Override
  public void startHome() {

  }

  @Override
  public void thirdPartyLogin() {

  }
}
