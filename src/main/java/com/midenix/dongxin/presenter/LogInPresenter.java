/*
 * Drives phone/password and third-party login: it reads credentials from an ILogInView, sends them
 * through the login model or NetworkDataApi with itself as the network callback, and routes
 * replies through onSuccess into handleLoginResponse. An error code of 0 is copied into the
 * application's user objects, preferences and token stores, and a use status of 0 or 1 then
 * reaches handleRegStep, which can open the home screen. A static UserDatas cache is shared by
 * every caller and filled from loadUserDatas's callback. That cache backs the beibi and follow-id
 * helpers.
 */
package com.midenix.dongxin.presenter;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.TimeStamper;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.data.UserProvider;
import com.midenix.dongxin.event.BeibiRefreshEvent;
import com.midenix.dongxin.model.ILogInModel;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.model.bean.UserDatas;
import com.midenix.dongxin.model.impl.LoginModeImpl;
import com.midenix.dongxin.model.response.LoginResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.push.RongIMProxy;
import com.midenix.dongxin.one.signinlogin.OneSimpleLoginActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.PreferenceUtil;
import com.midenix.dongxin.util.ReportUtils;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.view.ILogInView;
import com.midenix.dongxin.view.activityimpl.LogInActivity;
import com.yy.analytics.UmsAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录显示层的业务实现类，即登录的主控制类
 */

public class LogInPresenter extends Presenter {

  private static final String logTag = LogInPresenter.class.getSimpleName();
  private ILogInView view;
  private ILogInModel model;
  private WelecomPrestener welecomPresenter;
  /**
   * Shared by all instances and static helpers; null until setUserDatas runs or a loadUserDatas
   * response arrives, and replaced whole on each such response.
   */
  private static UserDatas userDatas;

  public static void setUserDatas(UserDatas ud) {
    userDatas = ud;
  }

  public static UserDatas getUserDatas() {
    if (userDatas == null) {
      // load
      loadUserDatas();
    }
    return userDatas;
  }

  /**
   * 获取贝币
   *
   * @return 贝币个数
   */
  public static int getBeibi() {
    // Yields 0 when the cache or its base info is missing, so callers cannot tell "none loaded"
    // from a zero balance.
    UserDatas userDatas = getUserDatas();
    int count = 0;
    if (userDatas != null) {
      if (userDatas != null && userDatas.getBaseInfo() != null) {
        count = userDatas.getBaseInfo().getBeibi();
      }
    }
    return count;
  }

  /**
   * 设置贝币
   */
  public static void setBeibi(int sum) {
    UserDatas userDatas = getUserDatas();
    if (userDatas != null) {
      if (userDatas != null && userDatas.getBaseInfo() != null) {
        // sum is a delta, not a new total: a balance of 10 with setBeibi(-3) becomes 7, and 7 is
        // posted in BeibiRefreshEvent so listeners can redraw.
        userDatas.getBaseInfo().setBeibi(userDatas.getBaseInfo().getBeibi() + sum);
        EventBus.getDefault().post(new BeibiRefreshEvent(getBeibi()));
      }
    }
  }

  /**
   * 判断是否关注某人
   */
  public static boolean isAttened(String id) {
    UserDatas userDatas = getUserDatas();
    // Goes through getUserDatas, so an empty cache also starts a load; the answer is still false
    // until the data arrives.
    return userDatas != null && userDatas.getFollowingIds() != null && userDatas.getFollowingIds().contains(id);
  }

  /**
   * 判断是否关注某人
   */
  public static boolean isFollowedWithWho(String id) {
    // Reads the field directly, so unlike isAttened it never starts a load and returns false while
    // the cache is null.
    return userDatas != null && userDatas.getFollowingIds() != null && userDatas.getFollowingIds().contains(id);
  }

  public static void addFollowId(String id) {
    // Does nothing when the cache is null. An empty or missing list is replaced with a new one,
    // and ids are appended with no duplicate check.
    if (userDatas != null) {
      if (CollectionUtils.isEmpty(userDatas.getFollowingIds())) {
        userDatas.setFollowingIds(new ArrayList<String>());
      }
      userDatas.getFollowingIds().add(id);
    }
  }

  /**
   * Only this constructor creates welecomPresenter, which handleRegStep calls on a successful
   * login.
   */
  public LogInPresenter(ILogInView view) {
    this.view = view;
    model = new LoginModeImpl();
    welecomPresenter = new WelecomPrestener(null);
  }

  /**
   * Sets up only the model; view and welecomPresenter stay null, so the login flow needs the
   * view-taking constructor.
   */
  public LogInPresenter() {
    model = new LoginModeImpl();
  }

  // 登录
  public void login() {
    if (model == null || view == null) {
      view.showToast("账号或密码错误");
      view.startLogin();
      return;
    }

    String phone = view.getPhone();
    String pwd = view.getPwd();
    LogUtil.i(logTag, phone);
    String third_id = view.getThirdPartyId();
    // A blank phone or password sends no request; the user is sent back to the login screen with a
    // toast.
    if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(pwd)) {
      view.showToast("账号或密码错误");
      view.startLogin();
      return;
    }

    // The three branches differ only in where the coordinates come from; views other than the two
    // activities send 0, 0. The phone and password are stored on getUser_2 before the request so
    // they are in place when the reply is handled.
    if (view instanceof LogInActivity) {
      MyApplication.getInstance().getUser_2().setMobileNo(phone);
      MyApplication.getInstance().getUser_2().setPassword(pwd);
      model.login(((LogInActivity) view).getLongitude(), ((LogInActivity) view).getLatitude(), phone, pwd, third_id,
          this);

    } else if (view instanceof OneSimpleLoginActivity) {

      MyApplication.getInstance().getUser_2().setMobileNo(phone);
      MyApplication.getInstance().getUser_2().setPassword(pwd);

      model.login(((OneSimpleLoginActivity) view).getLongitude(), ((OneSimpleLoginActivity) view).getLatitude(),
          phone, pwd, third_id, this);

    } else {

      MyApplication.getInstance().getUser_2().setMobileNo(phone);
      MyApplication.getInstance().getUser_2().setPassword(pwd);

      model.login(0, 0, phone, pwd, third_id, this);

    }

  }

  /**
   * Assumes the view is a OneBaseActivity, since its fragment manager hosts the progress dialog;
   * the reply comes back to onSuccess on the thirdPartyLogin path.
   */
  public void thirdPartyLogin(String openId) {
    //showDialogFrament
    DialogUtils.showProgressFragment(null, ((OneBaseActivity) view).getSupportFragmentManager());
    NetworkDataApi.getInstance().thirdPartyLogin(openId, this);
  }

  @Override
  public boolean onStart(String url) {
    // Only LogInActivity gets a progress dialog here; for other views it is handled elsewhere.
    if (view instanceof LogInActivity) {
      DialogUtils.showProgressFragment(null, ((OneBaseActivity) view).getSupportFragmentManager());
    }
    // 登录请求计时
    if (url == "/user/loginV3.dx") {
      // Starts the "login" timer that onSuccess reads with TimeStamper.elapse.
      TimeStamper.star("login");
    }
    com.dalmerel.common.utils.LogUtil.i(logTag, "onStart: ");

    return true;
  }

  @Override
  public boolean onSuccess(String url, BaseResponse object) {
    // The third-party reply skips the base class's error handling. Codes -99 and -992 hand control
    // to view.thirdPartyLogin, and every other code goes through handleLoginResponse.
    if (url == "/user/thirdPartyLogin.dx") {
      DialogUtils.closeProgressFragment();
      LogUtil.e("third", "-----object>>>>" + object);
      if (object instanceof LoginResponse) {
        LoginResponse mResponse = (LoginResponse) object;
        if (mResponse.getErrorCode() == -99 || mResponse.getErrorCode() == -992) {
          view.thirdPartyLogin();
        } else {
          handleLoginResponse(mResponse);
        }
      }
      DialogUtils.closeProgressFragment();
    } else if (!super.onSuccess(url, object) && url == "/user/loginV3.dx") {
      com.dalmerel.common.utils.LogUtil.i(logTag, "onSuccess login elapse: " + TimeStamper.elapse("login"));
      if (object instanceof LoginResponse) {
        LoginResponse loginResponse = (LoginResponse) object;
        handleLoginResponse(loginResponse);
      }
    }
    return true;
  }

  /**
   * Any HTTP failure closes the dialog, lets the base class show its toast, and still starts the
   * IM service and opens home.
   */
  @Override
  public boolean onFailure(String url, HttpException e) {
    DialogUtils.closeProgressFragment();
    super.onFailure(url, e);
    IMConnect.startIMService();
    view.startHome();
    return true;
  }

  /**
   * 错误处理，包含成功可失败
   */
  private void handleLoginResponse(LoginResponse loginResponse) {

    //socketUrl 登录设置
    MyApplication.getInstance().setSocketServerUrl(loginResponse.getSocketServer());
    SharePreferenceUtil.saveLightSupplyAccessShow(MyApplication.getInstance().getUserView().getUserId(),1);

    // Codes -992 and -2 show the server message and return to login. Code -4 shows fixed text and
    // restarts login only outside LogInActivity. Code -178 opens the forbidden dialog without
    // closing the progress dialog. Any code not listed shows the server message.
    if (loginResponse.getErrorCode() == -992) {
      view.showToast(loginResponse.getErrorMsg());
      view.startLogin();
      DialogUtils.closeProgressFragment();
    } else if (loginResponse.getErrorCode() == -2) {
      // 错误提示
      view.showToast(loginResponse.getErrorMsg());
      view.startLogin();
      DialogUtils.closeProgressFragment();
    } else if (loginResponse.getErrorCode() == -4) {
      view.showToast("账号或密码错误，请重新填写");
      if (!(view instanceof LogInActivity)) {
        view.startLogin();
      }
      DialogUtils.closeProgressFragment();
    } else if (loginResponse.getErrorCode() == -178) {
      ReportUtils.showForbiddenDialog(loginResponse.getErrorMsg());
    } else if (loginResponse.getErrorCode() == 0) {
      // Syncs to server time first so that later time checks, such as VIP expiry, compare against
      // the server clock.
      TimeSyncUtil.syncServerTime(loginResponse.getCurrentTime());
      APIClient.setUser(loginResponse.getUserId());
      // user
      UserPreference.saveCurrentToken(loginResponse.getToken());
      UserPreference.saveUserId(loginResponse.getUserId());

      // Keyed by UserPreference.getUserId, so it depends on saveUserId having run on the line
      // above.
      UserPreference.saveUserVip(UserPreference.getUserId(), loginResponse.getUserInfo().getVipLevel());

      MyApplication.getInstance().getUser_2().setUseStatus(loginResponse.getUseStatus());
      MyApplication.getInstance().getUser_2().setRegStep(loginResponse.getRegStep());
      MyApplication.getInstance().getUser_2().setToken(loginResponse.getToken());
      MyApplication.getInstance().getUser_2().setUserId(loginResponse.getUserId());
      MyApplication.getInstance().getUser_2().setSex(loginResponse.getUserInfo().getSex());
      MyApplication.getInstance().getUser_2().setLoginTime(loginResponse.getLoginTime());
      MyApplication.getInstance().getUser_2().setRegTime(loginResponse.getRegTime());
      MyApplication.getInstance().getUser_2().setIsPayUser(loginResponse.getUserInfo().getIsPayUser());
      MyApplication.getInstance().getUser_2().setVipLevel(loginResponse.getUserInfo().getVipLevel());
      MyApplication.getInstance().getUser_2().setNickname(loginResponse.getUserInfo().getNickName());
      MyApplication.getInstance().getUser_2().setSex(loginResponse.getUserInfo().getSex());
      MyApplication.getInstance().getUser_2().setPurposeId(loginResponse.getUserInfo().getPurposeId());
      SharePreferenceUtil.saveIdnoStatus(loginResponse.getUserInfo().getIdcardStatus());
      SharePreferenceUtil.savePayStatus(loginResponse.getUserInfo().getIsPayUser());
      SharePreferenceUtil.saveWeChatCertiStatus(loginResponse.getUserInfo().getWeixinStatus());
      MyApplication.getInstance().getUserView().setUserId(loginResponse.getUserId());
      MyApplication.getInstance().getUserView().setUserStatus(loginResponse.getUseStatus());
      MyApplication.getInstance().getUserView().setSex(loginResponse.getUserInfo().getSex());
      MyApplication.getInstance().getUserView().setLoginTime(loginResponse.getLoginTime());
      MyApplication.getInstance().getUserView().setIsPayUser(loginResponse.getUserInfo().getIsPayUser());
      MyApplication.getInstance().getUserView().setVipLevel(loginResponse.getUserInfo().getVipLevel());
      MyApplication.getInstance().getUserView().setLevel(loginResponse.getUserInfo().getLevel());
      MyApplication.getInstance().getUserView().setUserIcon(loginResponse.getUserInfo().getUserIcon());
      MyApplication.getInstance().getUserView().setIdcardStatus(loginResponse.getUserInfo().getIdcardStatus());
      MyApplication.getInstance().getUserView().setIsPayUser(loginResponse.getUserInfo().getIsPayUser());
      MyApplication.getInstance().getUserView().setWeixinStatus(loginResponse.getUserInfo().getWeixinStatus());
      MyApplication.getInstance().getUserView().setNickName(loginResponse.getUserInfo().getNickName());
      MyApplication.getInstance().getUserView().setSex(loginResponse.getUserInfo().getSex());
      MyApplication.getInstance().getUserView().setPurposeId(loginResponse.getUserInfo().getPurposeId());
      LogUtil.e("-----mUserView---setphonemun:", loginResponse.getUserInfo().getMobileNo());
      MyApplication.getInstance().getUserView().setMobileNo(loginResponse.getUserInfo().getMobileNo());

      // When the server returns a password, the stored login name is replaced by the user id and
      // the password by the one received.
      if (!StringUtil.isEmpty(loginResponse.getPassword())) {
        MyApplication.getInstance().getUser_2().setMobileNo(loginResponse.getUserId());
        MyApplication.getInstance().getUser_2().setPassword(loginResponse.getPassword());
      }
      Constants.isWxOpen = loginResponse.open;

      User u = MyApplication.getInstance().getUser_2();
      LogUtil.i(logTag, "user-phone" + u.getMobileNo() +
          "loginResponse.getUserId()" + loginResponse.getUserId());
      // Persists the token and fields just copied into getUser_2 through the content resolver.
      OnePeanutContract.UserEntry.updateUserToken(MyApplication.getInstance().getContentResolver(), u);
      PreferenceUtil.getInstance().setUserToken(loginResponse.getToken());

      UmsAgent.bindUserInfo(MyApplication.getInstance(), false, String.valueOf(System.currentTimeMillis()),
          loginResponse.getUserInfo().getSex(), loginResponse.getUserId(), 0);


      // Use status -1 or -2 returns to login, 0 and 1 go to handleRegStep, and any other value
      // toasts getMsg. The steps after the switch run in every one of these cases.
      switch (loginResponse.getUseStatus()) {
        case -1:
          // 封号
          view.showToast("封账号中");
          view.startLogin();
          DialogUtils.closeProgressFragment();
          break;
        case -2:
          // 封设备
          view.showToast("封设备中");
          view.startLogin();
          DialogUtils.closeProgressFragment();
          break;
        case 0:
          handleRegStep(loginResponse.getRegStep());
          break;
        case 1:
          handleRegStep(loginResponse.getRegStep());
          break;
        default:
          // 登录错误
          UIUtils.showToast(loginResponse.getMsg());
          break;
      }

      //  融云
      RongIMProxy.connect(loginResponse.getRongToken());
      // Per-user flag stored under the key "<userId>logined".
      com.dalmerel.common.utils.PreferenceUtil.saveBoolean(loginResponse.getUserId() + "logined", true);

      SharePreferenceUtil.saveLoginCountByDay(loginResponse.getUserId());     // 记录一天

      // A first-login time is recorded only when isFirst equals 1, using the server time from the
      // reply.
      if (loginResponse.getIsFirst() == 1) {
        MyApplication.getInstance().setFirstLoginTime(loginResponse.getCurrentTime());
      }

      // 用户的内容
      loadUserDatas();

      SharePreferenceUtil.saveBoolean(loginResponse.getUserId() + "IS_SHARE_EDITOR", true);

      // 注册时间取整到天，再加一秒
      long registDayTime = loginResponse.getUserInfo().getCreateTime()
          - loginResponse.getUserInfo().getCreateTime() % 86400000L + 1000L;
      // registDayTime subtracts createTime modulo 86400000 ms and adds 1000. For example, 90000000
      // − 3600000 + 1000 = 86401000, which is stored as a string under KEY_REGIST_TIME plus the
      // user id. The day boundary is the epoch's, because the modulo is taken on raw epoch
      // milliseconds.
      SharePreferenceUtil.saveString("KEY_REGIST_TIME" + loginResponse.getUserId(), "" + registDayTime);
    } else {
      // 错误提示
      view.showToast(loginResponse.getErrorMsg());
    }
  }

  /**
   * Every callback returns false. Only a UserDatas reply changes state, and a failure leaves the
   * existing cache untouched.
   */
  public static void loadUserDatas() {
    // 加载userDatas
    NetworkDataApi.userData(new NetWorkCallBack() {

      @Override
      public boolean onStart(String url) {
        return false;
      }

      @Override
      public boolean onSuccess(String url, Object object) {
        if (object instanceof UserDatas) {
          // Replaces the whole cache, so ids added through addFollowId are dropped unless the
          // server reply includes them.
          LogInPresenter.userDatas = (UserDatas) object;
          // sync beibi
          EventBus.getDefault().post(new BeibiRefreshEvent(userDatas.getBaseInfo().getBeibi()));
          //   小喇叭、小话
          MyApplication.getInstance().bigTimes = userDatas.getBigTimes();
          // Copies the counters into the application object, where other screens read them.
          MyApplication.getInstance().truthTimes = userDatas.getTruthTimes();
        }
        return false;
      }

      @Override
      public boolean onFailure(String url, HttpException e) {
        return false;
      }

      @Override
      public boolean onLoading(String url, long total, long current,
                               boolean isUploading) {
        return false;
      }
    });
  }

  /**
   * Runs only for a non-empty regStep other than "validate". Otherwise nothing happens here and
   * the progress dialog stays open.
   */
  private void handleRegStep(String regStep) {
    // regeStep验证
    if (!StringUtil.isEmpty(regStep) && !regStep.equals("validate")) {
      DialogUtils.closeProgressFragment();
      SharePreferenceUtil.saveBoolean("isRegistOrLoginToHome", true);
      // Navigation to home comes before the background work below, which then starts the IM
      // service, loads the user provider and fetches the user term.
      view.moveToNext(OneHomeActivity.class);
      IMConnect.startIMService();
      UserProvider.getInstance().load();
      welecomPresenter.getUserTerm();
      SharePreferenceUtil.saveBoolean("login_user",true);
    }

  }

  /**
   * Sends the base class's error toasts through the view instead of UIUtils.
   */
  @Override
  final void showToast(String msg) {
    view.showToast(msg);
  }


}
