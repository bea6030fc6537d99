/*
 * Shows the profile screen for one user, or for a series of users passed in the intent and stepped
 * through with a next button. onCreate reads the message inbox on a background thread to build the
 * list of users already in the inbox, wires the views and scroll effects, then calls loadUser,
 * which requests profile, photos and relationship status; the OneDetailView methods below receive
 * those results. userView, relationShip, userId and sayHiUsers are shared between these result
 * methods and the click handlers, and several handlers do nothing until the matching result has
 * arrived. EventBus registration in onCreate is paired with unregistration in onDestroy, which
 * also clears Constants.sayHiUsers.
 */
package com.midenix.dongxin.one.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.TimeStamper;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.one.conversation.OneConversationUtil;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.view.custome.MyDialogListener;
import com.midenix.dongxin.view.custome.TabIndictor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OneDetailActivity extends MvpBaseActivity<OneDetailPresenter> implements
        View.OnClickListener, OneDetailView {

    private OneDetailTopView topView;

    private ViewPager viewPager;

    private OneDetailScrollView scrollView;

    RelativeLayout navLayout;

    ImageView navBackButton;

    ImageView moreButton;

    ImageView conversationButton;

    private LinearLayout bottomLayout;
    /**
     * tabs
     */
    TabIndictor tabIndictor;

    TextView sayHiText;

    TabIndictor tabIndictorCopy;

    /**
     * Profile of the user on screen, assigned only at the end of setUserView; handlers that need
     * it return early while it is null.
     */
    UserView userView;

    /**
     * Id of the user on screen, used for blocking, relationship refreshes and secret photos; it
     * follows currentIndex when stepping through userList.
     */
    private String userId;

    private LinearLayout viewPagerLayout;

    /**
     * Latest relationship status for the user on screen, null until the first status result
     * arrives.
     */
    private RelationShipStatusResponse relationShip;

    /**
     * Users to step through with the next button; when it has entries it takes precedence over the
     * single userData id.
     */
    private ArrayList<OneDetailBean> userList;

    /**
     * Index in userList of the user on screen; only the next button advances it and nothing resets
     * it.
     */
    private int currentIndex;

    private ImageView nextButton;

    /**
     * Chooses video or voice for the conversation button; only identityVideo sets it, so it stays
     * false until such an event arrives.
     */
    private boolean videoChat;

    OneDetailFragmentAdapter pagerAdapter;

    /**
     * Inbox contact ids other than the signed-in user, filled once by the inbox load in onCreate;
     * null until that load finishes.
     */
    List<String> sayHiUsers;

    private int onlineStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_detail_activity);

        // The inbox is read on an io thread and handled on the main thread, so it may finish
        // before or after setUserView; both paths call bindSayHi, and whichever runs second has
        // the other's data.
        Observable.just("").map(new Func1<String, List<MessageInboxBean>>() {
            @Override
            public List<MessageInboxBean> call(String s) {
                TimeStamper.star("DA");
                return ContactsDao.getMsgInbox();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }).subscribe(new Action1<List<MessageInboxBean>>() {
            @Override
            public void call(List<MessageInboxBean> messageInbox) {
                if (sayHiUsers == null) {
                    sayHiUsers = new ArrayList<String>();
                }

                String userId = MyApplication.getInstance().getUserView()
                        .getUserId();

                // Example: an inbox with ids A, B and the signed-in id S gives [A, B]; if the
                // signed-in id is empty, every entry is skipped and the list stays empty.
                for (int i = 0; i < messageInbox.size(); i++) {
                    MessageInboxBean bean = messageInbox.get(i);
                    if (StringUtils.isEmpty(userId)) {
                        continue;
                    }
                    if (!userId.equals(bean.getUserId())) {
                        sayHiUsers.add(bean.getUserId());
                    }
                }
                // Published through Constants so OneDetailAlbumActivity can pass the same list to
                // bindSayHi.
                Constants.sayHiUsers = sayHiUsers;
                // While the profile has not arrived, userView is null and setUserView binds the
                // text itself once it does.
                if (userView != null) {
                    OneDetailUtils.bindSayHi(OneDetailActivity.this, sayHiText,
                            userView.getUserId(), userView.getUserIcon(),
                            userView.getNickName(), sayHiUsers,
                            userView.getSex());
                }
            }
        });

        topView = (OneDetailTopView) findViewById(R.id.detail_top_view);
        tabIndictor = (TabIndictor) findViewById(R.id.detail_tab_indictor);
        // Tabs, say-hi text and bottom bar start hidden and are shown by setUserView once a
        // profile is available.
        tabIndictor.setVisibility(View.INVISIBLE);
        viewPager = (ViewPager) findViewById(R.id.detail_view_pager);
        scrollView = (OneDetailScrollView) findViewById(R.id.detail_scroll);
        navBackButton = (ImageView) findViewById(R.id.detail_nav_quit);
        moreButton = (ImageView) findViewById(R.id.detail_nav_more);
        bottomLayout = (LinearLayout) findViewById(R.id.detail_bottom_layout);
        bottomLayout.setVisibility(View.INVISIBLE);

        moreButton.setOnClickListener(this);

        sayHiText = (TextView) findViewById(R.id.one_info_say_layout);
        // The tag starts at 0 here and is set back to 0 each time the next button switches user.
        sayHiText.setTag(0);
        sayHiText.setVisibility(View.INVISIBLE);

        navLayout = (RelativeLayout) findViewById(R.id.detail_nav_layout);
        navBackButton.setOnClickListener(this);

        viewPagerLayout = (LinearLayout) findViewById(R.id.detail_view_pager_layout);

        tabIndictorCopy = (TabIndictor) findViewById(R.id.detail_tab_indictor_copy);

        nextButton = (ImageView) findViewById(R.id.one_detail_next);
        nextButton.setOnClickListener(this);

        scrollView.setTarget(tabIndictorCopy);
        scrollView.setListener(new OneDetailScrollView.OnScrollListener() {

            private int scrollRange;
            private int stickyOffset;

            {
                // Over the first 200dp of scroll the nav bar fades from transparent to white; the
                // tab copy appears once the real tab row comes within 48dp of the top.
                scrollRange = UIUtils.dip2px(200);
                stickyOffset = UIUtils.dip2px(48);
            }

            @Override
            public void onScrollChanged(int y) {
                if (y > 0) {
                    // Once y reaches scrollRange this block is skipped, so the bar keeps whatever
                    // colour and icons it was last given.
                    if (y < scrollRange) {
                        // Multiplying before dividing keeps integer precision. Example:
                        // scrollRange 600 px and y 450 give 255*450/600 = 191, which is above 170,
                        // so the icons turn black and the bar is drawn solid white.
                        int alpha = 255 * y / scrollRange;
                        navLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                        // Past 170 of 255 the bar is set solid white, replacing the partly
                        // transparent colour just applied.
                        if (alpha > 170) {
                            navBackButton.setImageResource(R.drawable.one_detail_nav_back_black);
                            moreButton.setImageResource(R.drawable.one_detail_nav_more_black);
                            navLayout.setBackgroundColor(Color.WHITE);
                        } else {
                            navBackButton.setImageResource(R.drawable.one_detail_nav_back_white);
                            moreButton.setImageResource(R.drawable.one_detail_nav_more_white);
                        }
                    }

                    // Shows the copy of the tabs once the scroll position reaches 48dp above the
                    // real tab row's top, and hides it again when scrolling back.
                    if (y >= tabIndictor.getTop() - stickyOffset) {
                        tabIndictorCopy.setVisibility(View.VISIBLE);
                    } else {
                        tabIndictorCopy.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // At y <= 0 only the background is reset; the icons keep their last colours.
                    navLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                }
            }
        });

        conversationButton = (ImageView) findViewById(R.id.detail_conversation);
        conversationButton.setOnClickListener(this);

        Intent intent = getIntent();
        // userData carries a single user id; it is overwritten when the userIds list has entries.
        userId = intent.getStringExtra("userData");

        // userIds carries OneDetailBean entries whose id field is used as the user id.
        userList = intent.getExtras().getParcelableArrayList("userIds");
        onlineStatus = intent.getIntExtra("isOnline", 0);
        if (CollectionUtils.hasData(userList)) {
            currentIndex = 0;
            userId = userList.get(currentIndex).id;
            loadUser(userList.get(currentIndex).id);
            // With one entry there is no next user, so the button is hidden from the start.
            if (userList.size() == 1) {
                nextButton.setVisibility(View.GONE);
            }
        } else {
            // With neither a list nor an id nothing is requested, and the screen stays in its
            // hidden initial state.
            if (!StringUtils.isEmpty(userId)) {
                nextButton.setVisibility(View.GONE);
                loadUser(userId);
            }
        }

        // Registered after the views are found, so identityVideo, which touches
        // conversationButton, only runs once the button exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Sends three independent requests for the same id; the id must parse as a long for the photo
     * request.
     */
    private void loadUser(String userId) {
        mBasePresenter.getUserInfo(UIUtils.getScreenWidth(), UIUtils.dip2px(415), UIUtils.getScreenWidth(), UIUtils.getScreenHeight(), userId, false,
                15, null);
        mBasePresenter.getPhotos(Long.valueOf(userId));
        mBasePresenter.getRelationShipStatus(userId);
    }

    @Subscribe
    public void identityVideo(OneVideoIdentity videoIdentity) {
        conversationButton.setVisibility(View.VISIBLE);
        if (videoIdentity.type == 1) {
            videoChat = false;
            conversationButton.setImageResource(R.drawable.one_detail_button_voice);
        } else if (videoIdentity.type == 2) {
            videoChat = true;
            conversationButton.setImageResource(R.drawable.one_detail_video);
        }
    }

    @Override
    protected OneDetailPresenter createPresenter() {
        return new OneDetailPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_nav_quit:
                onBackPressed();
                break;
            case R.id.detail_conversation:
                if (userView == null) {
                    return;
                }
                // Calls are only allowed between users of opposite sex; for the same sex a notice
                // is shown and nothing opens.
                if (MyApplication.getInstance().getUserView().getSex() == userView.getSex()) {
                    // 同性不让打
                    DialogUtils.showSingleButtonFragment("很抱歉\n此功能暂且只对异性开放", "再等等", getFragmentManager());
                    return;
                }

                if (videoChat) {
                    OneVideoChatUtils.openVideoChat(this, userView.getUserId(), userView.getUserIcon(), userView.getNickName());
                } else {// 语音
                    Constants.payFrom = 2;
                    Constants.payId = userView.getUserId();
                    OneConversationUtil.openConversation(this, userView.getUserIcon(), userView.getUserId(), userView.getNickName());
                }
                break;
            case R.id.one_detail_next:
                // Stops voice playback for the current user before another user is loaded.
                topView.stopVoice();
                sayHiText.setTag(0);
                // The button is only visible when userList has more than one entry, so userList is
                // set here. Example with 3 users: the first tap loads index 1, the second loads
                // index 2 and hides the button because 2 == size - 1.
                currentIndex++;
                if (currentIndex < userList.size()) {
                    loadUser(userList.get(currentIndex).id);
                    userId = userList.get(currentIndex).id;
                }
                if (currentIndex == userList.size() - 1) {
                    nextButton.setVisibility(View.GONE);
                }
                break;
            case R.id.detail_nav_more:
                DialogUtils.MoreListener moreListener = new DialogUtils
                        .MoreListener() {
                    @Override
                    public void pullBlack() {
                        // An already blocked user is unblocked at once, without a confirmation;
                        // blocking asks first.
                        if (relationShip != null && relationShip.getIsBlackList() == 1) {
                            mBasePresenter.pullBlack2(userId, 0);
                        } else {
                            DialogUtils.showPTDialogFragment("确定要屏蔽当前用户吗？", new MyDialogListener() {
                                @Override
                                public void onConfirm(DialogFragment fragment) {
                                    fragment.dismiss();
                                    // Without a relationship status yet, confirming only closes
                                    // the dialog.
                                    if (relationShip != null) {
                                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                                        // Re-checked because relationShip may have been refreshed
                                        // while the dialog was open: status 1 sends 0 to unblock,
                                        // anything else sends 1 to block.
                                        if (relationShip.getIsBlackList() == 1) {
                                            mBasePresenter.pullBlack2(userId, 0);
                                        } else {
                                            mBasePresenter.pullBlack2(userId, 1);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void cancelAttend() {

                    }

                    @Override
                    public void clickReport() {
                        DialogUtils.getPopubReport(new DialogUtils.OnReportListener() {
                            @Override
                            public void onReport(int reason) {
                                // userView is set only by setUserView, so reporting is skipped
                                // until the user info arrives.
                                if (userView == null) {
                                    return;
                                }
                                DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                                mBasePresenter.report(reason, userView.getUserId(), userView.getNickName());
                            }
                        }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                    }
                };
                // relationShip may still be null here if the status request has not returned.
                DialogUtils.showDetailReportDialog(moreButton, moreListener, relationShip);
                break;
        }
    }

    /**
     * Builds a new info and interaction fragment pair for each profile, both sharing one arguments
     * bundle. The first call creates the adapter and sets up both tab rows; later calls, after the
     * next button, swap the new fragments into the existing adapter, refresh both tab rows and
     * scroll back to the top. The userView field is assigned only at the end, after the say-hi
     * binding.
     */
    @Override
    public void setUserView(UserView userView) {
        if (userView != null) {
            topView.setUserView(userView);
            List<Fragment> fragments = new ArrayList<Fragment>();
            OneInfoFragment infoFragment = new OneInfoFragment();
            OneDetailInteractFragment interactFragment = new OneDetailInteractFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable("userView", userView);
            infoFragment.setArguments(bundle);
            interactFragment.setArguments(bundle);

            fragments.add(infoFragment);
            fragments.add(interactFragment);

            // The cast requires the pager container's parent to be a RelativeLayout in the layout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPagerLayout.getLayoutParams();
            layoutParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
            viewPagerLayout.setLayoutParams(layoutParams);

            if (pagerAdapter == null) {
                pagerAdapter = new OneDetailFragmentAdapter(
                        getSupportFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);
                tabIndictor.setupWithViewPager(viewPager, fragments, viewPagerLayout);
                tabIndictorCopy.setupWithViewPager(viewPager, fragments, viewPagerLayout);

                tabIndictor.setVisibility(View.VISIBLE);
            } else {
                pagerAdapter.setFragments(fragments);
                pagerAdapter.notifyDataSetChanged();
                tabIndictor.notifies(viewPager, fragments, viewPagerLayout);
                tabIndictorCopy.notifies(viewPager, fragments, viewPagerLayout);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }

            // Shows the tab row after 500 ms on both paths, including the later-call path, which
            // does not set it visible directly.
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabIndictor.setVisibility(View.VISIBLE);
                }
            }, 500);

            sayHiText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);

            // If the inbox has not loaded yet, the inbox subscriber in onCreate does this binding
            // when it finishes, because userView is set just below.
            if (sayHiUsers != null) {
                OneDetailUtils.bindSayHi(OneDetailActivity.this, sayHiText,
                        userView.getUserId(), userView.getUserIcon(),
                        userView.getNickName(), sayHiUsers, userView.getSex());
            }

            this.userView = userView;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 is handled, and the result code is not checked: the say-hi state is
        // bound again and secret photos are requested for the current userId.
        if (requestCode == 17 && userView != null) {
            OneDetailUtils.bindSayHi(OneDetailActivity.this, sayHiText, userView.getUserId(), userView.getUserIcon(), userView.getNickName(), sayHiUsers,
                    userView.getSex());
            mBasePresenter.getSecretPhotos(Long.valueOf(userId));
        }
    }

    @Override
    public void setPhotos(OneGetUserPhotosResponse responses) {
        topView.setPhotos(responses);
    }

    @Override
    public void setSecretPhotos(OneGetUserPhotosResponse responses) {
        topView.setSecretPhotos(responses);
    }

    @Override
    public void setRelationShip(RelationShipStatusResponse relationShip) {
        // Stored for the block and report handlers; every block or report outcome requests the
        // status again, so this field is refreshed each time.
        this.relationShip = relationShip;
        topView.setAttentionCount(relationShip);
    }

    @Override
    public void onPullblackFail() {
        // relationShip still holds the status from before the request here, because the refresh
        // below has not returned yet, so the message names the change that was attempted.
        if (relationShip.getIsBlackList() == 1) {
            UIUtils.showToastSafe("取消屏蔽失败");
        } else {
            UIUtils.showToastSafe("屏蔽失败");
        }
        mBasePresenter.getRelationShipStatus(userId);
    }

    @Override
    public void onPullblackSuccess() {
        // Same as the failure case: the status from before the request decides whether the message
        // says block or unblock.
        if (relationShip.getIsBlackList() == 1) {
            UIUtils.showToastSafe("取消屏蔽成功");
        } else {
            UIUtils.showToastSafe("屏蔽成功");
        }
        mBasePresenter.getRelationShipStatus(userId);
    }

    @Override
    public void onReportSuccess() {
        // Closes the progress dialog opened by the report handler before the toast is shown.
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("举报成功");

        mBasePresenter.getRelationShipStatus(userId);
    }

    @Override
    public void onReportFail(CommonResponse response) {
        DialogUtils.closeProgressFragment();
        mBasePresenter.getRelationShipStatus(userId);
        // Uses the server's error message when there is one, otherwise a fixed failure text.
        if (response != null && !StringUtils.isEmpty(response.getErrorMsg())) {
            UIUtils.showToastSafe(response.getErrorMsg());
        } else {
            UIUtils.showToastSafe("举报失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops voice playback and clears the shared say-hi list, so the album screen no longer
        // sees this screen's ids.
        topView.stopVoice();

        Constants.sayHiUsers = null;
        EventBus.getDefault().unregister(this);
    }
}
