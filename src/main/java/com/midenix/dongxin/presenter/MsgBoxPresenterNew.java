/*
 * Backs the message-list fragment. getData reads the inbox from ContactsDao on an RxJava IO thread
 * and hands it to the fragment on the main thread. The network requests (online list, mass truth,
 * VIP marks, inbox deletion) pass this presenter as their callback, and onSuccess pushes online
 * status to the fragment or writes VIP records to the database on a background pool.
 * updateVIPState pages through stored users in groups of 20 to request those VIP marks.
 */
package com.midenix.dongxin.presenter;

import android.os.SystemClock;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.TimeStamper;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.model.IMsgBoxModel;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.bean.VipRecord;
import com.midenix.dongxin.model.impl.MsgBoxModelImpl;
import com.midenix.dongxin.model.response.GetOnlineResponse;
import com.midenix.dongxin.model.response.VipMarkResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.OneMessageFragment;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MsgBoxPresenterNew extends Presenter {

  public static final String TAG = MsgBoxPresenterNew.class.getSimpleName();
  private IMsgBoxModel msgBoxModel;
  private OneMessageFragment fragment;
  private String deletingConversation;

  public MsgBoxPresenterNew(OneMessageFragment fragment) {
    msgBoxModel = new MsgBoxModelImpl();
    this.fragment = fragment;
  }

  //开启诚心给你
  public void startMassTruth() {
    NetworkDataApi.startMassTruth(this);
  }

  //获取在线
  public void getOnLineList(List<String> idsList) {
    NetworkDataApi.getOnLineList(idsList, this);
  }

  public void getData() {
    // The empty string only triggers the chain. The query runs on Schedulers.io, and the result is
    // delivered on the main thread because the fragment updates views.
    Observable.just("")
        .map(new Func1<String, List<MessageInboxBean>>() {
          @Override
          public List<MessageInboxBean> call(String s) {
            TimeStamper.star("DA");
            List<MessageInboxBean> l = ContactsDao.getMsgInbox();
            LogUtil.i(TAG, "查询耗时: " + TimeStamper.elapse("DA"));
            LogUtil.i(TAG, "load date from db : " + l);
            return l;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            LogUtil.i(TAG, "call: doOnError " + throwable);
          }
        })
        .subscribe(new Action1<List<MessageInboxBean>>() {
          @Override
          public void call(List<MessageInboxBean> messageInboxBeen) {
            LogUtil.i(TAG, "call back: " + messageInboxBeen);
            fragment.onGetDataBack(messageInboxBeen);
          }
        });
  }

  // 清除未读数
  public void setUnReadCountZero(MessageInboxBean bean) {
    ContactsDao.updateUnreadCountZeroInbackground(bean, true);
  }

  @Override
  public boolean onStart(String url) {
    return true;
  }

  @Override
  public boolean onSuccess(String url, BaseResponse object) {
    // A switch on a String compares with equals, so each case matches the request path's text.
    switch (url) {
      case "/envGirl/onlineList.dx":
        if (object.isSuccessful()) {
          GetOnlineResponse response = (GetOnlineResponse) object;
          fragment.updateOnlineStatus(response);
        }
        break;
      case "/user/getUserVipMark.dx":
        if (object.isSuccessful()) {
          final VipMarkResponse vipMarkResponse = (VipMarkResponse) object;
          //更新数据库中用户的VIP状态
          ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
              List<VipRecord> records = vipMarkResponse.getList();
              for (VipRecord record : records) {
                // A record is written if alipaySign is positive, or if vipLevel is positive and
                // not yet expired by server time. For example, level 2 with an expiry before
                // currentServerTime and alipaySign 0 is skipped.
                if (record.getAlipaySign() > 0 || (record.getVipLevel() > 0 && record.getExpireTime() > TimeSyncUtil
                    .currentServerTime())) {
                  ContactsDao.updateVipLevelAndAlipaySign(record.getUserId() + "", record.getVipLevel(),
                      record.getAlipaySign(), record.getExpireTime(), false);
                }
              }
            }
          });
        }
        break;
      default:
        break;
    }

    return true;
  }

  @Override
  public boolean onFailure(String url, HttpException e) {
    return true;
  }

  /**
   * Left empty so that base-class error toasts stay silent for this screen.
   */
  @Override
  final void showToast(String msg) {

  }

  public void deleteConversation(String with) {
    if (msgBoxModel != null) {
      msgBoxModel.deleteMsgInbox(with, this);
      deletingConversation = with;
    }
  }

  public void updateVIPState() {
    // Does nothing when ToolsUtil.isMan() is true.
    if (!ToolsUtil.isMan()) {
      ThreadManager.getLongPool().execute(new Runnable() {
        @Override
        public void run() {
          //查询数据库中的所有用户
          for (int i = 0; ; i += 20) {
            // Reads users in windows of 20 and sends one VIP-mark request per window. The loop
            // stops on an empty window or one shorter than 20, and sleeps 5 s between full
            // windows. With 45 users returned as 20, 20 and 5, it sends three requests and sleeps
            // twice.
            List<String> ids = ContactsDao.getUsers(i, i + 20);
            if (!CollectionUtils.hasData(ids)) {
              break;
            }
            NetworkDataApi.getUserVipMark(ids, MsgBoxPresenterNew.this);
            if (ids.size() < 20) {
              break;
            }
            SystemClock.sleep(5000);
          }
        }
      });
    }
  }
}
