/*
 * Builds a user's profile detail screen with a top view, a two-page pager and a navigation bar
 * that fades in as the content scrolls. onViewCreated wires the views and the scroll listener.
 * initUserView then stores the user id and fires three presenter requests, whose results return
 * through setUserView, setPhotos and setRelationShip. setUserView fills the pager, keeps the user
 * for reporting and posts an OneDetailEvent. The cached relationship status chooses between
 * blocking and unblocking in the more menu, and every block or report result asks the presenter to
 * reload that status.
 */
package com.midenix.dongxin.one.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.view.custome.MyDialogListener;
import com.midenix.dongxin.view.custome.TabIndictor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OneDetailFragment extends MvpBaseFragment<OneDetailPresenter> implements OneDetailView, View.OnClickListener {

    private OneDetailTopView topView;
    private ViewPager viewPager;
    private OneDetailScrollView scrollView;
    ImageView quitButton;
    ImageView moreButton;
    RelativeLayout navLayout;
    TabIndictor tabIndicator;
    TabIndictor tabIndicatorCopy;
    private LinearLayout viewPagerLayout;

    /**
     * userView and relationShip are filled by setUserView and setRelationShip; both stay null
     * until the matching presenter result arrives.
     */
    private UserView userView;
    private RelationShipStatusResponse relationShip;
    /**
     * Id of the shown user, set by initUserView and reused by the block, report-refresh and status
     * calls.
     */
    private String userId;

    @Override
    protected OneDetailPresenter createPresenter() {
        return new OneDetailPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topView = (OneDetailTopView) view.findViewById(R.id.detail_top_view);
        tabIndicator = (TabIndictor) view.findViewById(R.id.detail_tab_indictor);
        // The inline indicator starts hidden and is shown by setUserView once the pager has pages.
        tabIndicator.setVisibility(View.INVISIBLE);
        viewPager = (ViewPager) view.findViewById(R.id.detail_view_pager);
        scrollView = (OneDetailScrollView) view.findViewById(R.id.detail_scroll);
        quitButton = (ImageView) view.findViewById(R.id.detail_nav_quit);
        moreButton = (ImageView) view.findViewById(R.id.detail_nav_more);
        moreButton.setOnClickListener(this);
        navLayout = (RelativeLayout) view.findViewById(R.id.detail_nav_layout);
        quitButton.setOnClickListener(this);
        viewPagerLayout = (LinearLayout) view.findViewById(R.id.detail_view_pager_layout);
        tabIndicatorCopy = (TabIndictor) view.findViewById(R.id.detail_tab_indictor_copy);
        scrollView.setTarget(tabIndicatorCopy);
        // Both sizes are converted once when the listener is created: the fade runs over the first
        // 200dp of scroll, and the nav bar is 48dp tall.
        scrollView.setListener(new OneDetailScrollView.OnScrollListener() {
            int scrollThreshold = UIUtils.dip2px(200); //临界高度
            int navHeight = UIUtils.dip2px(48);

            @Override
            public void onScrollChanged(int currentScroll) {
                if (currentScroll > 0) {
                    // At or beyond the threshold the colour and icons are left as set by the last
                    // smaller offset.
                    if (currentScroll < scrollThreshold) {
                        // Alpha grows linearly from 0 to 255 across the threshold. For example, a
                        // scroll of half the threshold gives 127. Above 170, about two thirds of
                        // the way, the icons turn black and the bar becomes opaque white.
                        int alpha = 255 * currentScroll / scrollThreshold;
                        navLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                        if (alpha > 170) {
                            quitButton.setImageResource(R.drawable.one_detail_nav_back_black);
                            moreButton.setImageResource(R.drawable.one_detail_nav_more_black);
                            navLayout.setBackgroundColor(Color.WHITE);
                        } else {
                            quitButton.setImageResource(R.drawable.one_detail_nav_back_white);
                            moreButton.setImageResource(R.drawable.one_detail_nav_more_white);
                        }
                    }

                    // The copy indicator appears once the real indicator's top has scrolled up to
                    // the bottom of the nav bar, so a tab row stays visible under the bar.
                    if (currentScroll >= tabIndicator.getTop() - navHeight) {
                        tabIndicatorCopy.setVisibility(View.VISIBLE);
                    } else {
                        tabIndicatorCopy.setVisibility(View.GONE);
                    }
                } else {
                    // At zero or negative scroll the bar is fully transparent, but the icons keep
                    // their current images.
                    navLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                }
            }
        });

        // Arguments must hold a numeric userId string; initUserView parses it with Long.valueOf,
        // which throws on anything else.
        String id = getArguments().getString("userId");
        initUserView(id);
    }

    /**
     * Public, so it can switch users: it replaces userId and reissues all three requests, and
     * their results arrive through the view callbacks.
     */
    public void initUserView(String id) {
        userId = id;
        mPresenter.getUserInfo(UIUtils.getScreenWidth(), UIUtils.dip2px(415), UIUtils.getScreenWidth(), UIUtils.getScreenHeight(), id, false, 15, null);
        mPresenter.getPhotos(Long.valueOf(id));
        mPresenter.getRelationShipStatus(id);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_nav_quit:
                finish();
                break;
            case R.id.detail_nav_more:
                DialogUtils.showDetailReportDialog(moreButton, new DialogUtils.MoreListener() {
                    @Override
                    public void pullBlack() {
                        // relationShip is null until setRelationShip has been called; a null status
                        // falls through to the confirm path below, which checks for null.
                        if (relationShip != null && relationShip.getIsBlackList() == 1) {
                            // An already blocked user is unblocked at once with mode 0, with no
                            // confirm dialog and no progress dialog.
                            mPresenter.pullBlack2(userId, 0);
                        } else {
                            DialogUtils.showPTDialogFragment("确定要屏蔽当前用户吗？", new MyDialogListener() {
                                @Override
                                public void onConfirm(final DialogFragment fragment) {
                                    fragment.dismiss();
                                    if (relationShip != null) {
                                        // The progress dialog and request happen only when a
                                        // status is known; with no status, confirming just
                                        // dismisses the dialog.
                                        DialogUtils.showProgressFragment(null, getActivity().getSupportFragmentManager());
                                        if (relationShip.getIsBlackList() == 1) {
                                            mPresenter.pullBlack2(userId, 0);
                                        } else {
                                            mPresenter.pullBlack2(userId, 1);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            }, getActivity().getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void cancelAttend() {

                    }

                    @Override
                    public void clickReport() {
                        DialogUtils.getPopubReport(new DialogUtils.OnReportListener() {
                            @Override
                            public void onReport(int mode) {
                                // userView is set only by setUserView, so reporting is skipped
                                // until the user info arrives.
                                if (userView == null) {
                                    return;
                                }
                                DialogUtils.showProgressFragment(null, getActivity().getSupportFragmentManager());
                                mPresenter.report(mode, userView.getUserId(), userView.getNickName());                            }
                        }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                    }
                }, relationShip);
                break;
        }
    }

    @Override
    public void setUserView(UserView view) {
        topView.setUserView(view);
        // Both child fragments share one arguments Bundle holding the user; the info page is added
        // first and the interaction page second, matching the adapter's title order.
        List<Fragment> fragments = new ArrayList<>();
        final OneInfoFragment infoFragment = new OneInfoFragment();
        final OneDetailInteractFragment interactFragment = new OneDetailInteractFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userView", view);
        infoFragment.setArguments(bundle);
        interactFragment.setArguments(bundle);
        fragments.add(infoFragment);
        fragments.add(interactFragment);
        OneDetailFragmentAdapter adapter = new OneDetailFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Both indicators are bound to the same pager and layout, so they stay in step.
        tabIndicator.setupWithViewPager(viewPager, fragments, viewPagerLayout);
        tabIndicatorCopy.setupWithViewPager(viewPager, fragments, viewPagerLayout);

        tabIndicator.setVisibility(View.VISIBLE);
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabIndicator.setVisibility(View.VISIBLE);
            }
        }, 500);

        // Saved for the report action, then sent to other subscribers through the default
        // EventBus.
        this.userView = view;
        OneDetailEvent detailEvent = new OneDetailEvent();
        detailEvent.userView = view;
        EventBus.getDefault().post(detailEvent);
    }

    @Override
    public void setPhotos(OneGetUserPhotosResponse photosResponse) {
        topView.setPhotos(photosResponse);
    }

    @Override
    public void setSecretPhotos(OneGetUserPhotosResponse response) {

    }

    @Override
    public void setRelationShip(RelationShipStatusResponse relationShip) {
        this.relationShip = relationShip;
    }

    @Override
    public void onPullblackFail() {
        // relationShip still holds the status from before the request, so 1 means an unblock was
        // tried; the refresh below then replaces it.
        if (relationShip.getIsBlackList() == 1) {
            UIUtils.showToastSafe("取消屏蔽失败");
        } else {
            UIUtils.showToastSafe("屏蔽失败");
        }
        mPresenter.getRelationShipStatus(userId);
    }

    @Override
    public void onPullblackSuccess() {
        if (relationShip.getIsBlackList() == 1) {
            UIUtils.showToastSafe("取消屏蔽成功");
        } else {
            UIUtils.showToastSafe("屏蔽成功");
        }
        mPresenter.getRelationShipStatus(userId);
    }

    @Override
    public void onReportSuccess() {
        // Closes the progress dialog opened in onReport before showing the toast; the status is
        // then refreshed as it is after a block.
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("举报成功");
        mPresenter.getRelationShipStatus(userId);
    }

    @Override
    public void onReportFail(CommonResponse response) {
        DialogUtils.closeProgressFragment();
        mPresenter.getRelationShipStatus(userId);
        // A server error message is preferred; a null response or an empty message falls back to a
        // generic failure text.
        if (response != null && !StringUtils.isEmpty(response.getErrorMsg())) {
            UIUtils.showToastSafe(response.getErrorMsg());
        } else {
            UIUtils.showToastSafe("举报失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the top view's voice playback and clears the static Constants.sayHiUsers when this
        // screen is destroyed.
        topView.stopVoice();
        Constants.sayHiUsers = null;

    }
}
