/*
 * Shows a full-screen popup for greeting another user with a gift. initView builds the layout and
 * the PopupWindow once; each showPopWin call reloads the balance, shows the window and asks
 * GiftListProvider for gifts, and the callback splits them into pages of grid views with page
 * dots. Tapping a gift opens a SendoneGiftDialog, a VIP prompt, a toast or the recharge flow in
 * showGoToPay, depending on the gift's type and count, VIP state and balance. EventBus events
 * reach the holder while it is registered, and the dismiss listener unregisters it. sayHiNew is a
 * separate path that sends a plain greeting through SayHiPresenter after checking a daily counter
 * kept in shared preferences.
 */
package com.midenix.dongxin.view.holder;

import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.adapter.gift.GiftGridAdapter;
import com.midenix.dongxin.adapter.gift.GiftViewPagerAdapter;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.data.GiftListProvider;
import com.midenix.dongxin.databinding.ItemSayHiBinding;
import com.midenix.dongxin.event.AlipaySignEvent;
import com.midenix.dongxin.event.BeibiRefreshEvent;
import com.midenix.dongxin.model.bean.Gift;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.presenter.SayHiPresenter;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.TimeUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.custome.CommonDialogListener;
import com.midenix.dongxin.view.custome.FreePayBeibiLackDialog;
import com.midenix.dongxin.view.custome.RegisterSucessDialog;
import com.midenix.dongxin.view.widget.CustomeGridView;
import com.midenix.dongxin.view.widget.GiftDescDialog;
import com.midenix.dongxin.view.widget.SendoneGiftDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SayHiHolder extends BaseHolder<UserView> {

    ItemSayHiBinding binding;
    private PopupWindow popWindow;
    /**
     * Current balance: read from the login data on each showPopWin, updated by BeibiRefreshEvent
     * while the popup is visible, and compared with a gift's price before sending.
     */
    public int beibi;
    String userId;
    boolean isMale;
    SendoneGiftDialog sendGiftDialog;
    private List<Gift> gifts;
    private OneBaseActivity activity;
    private SayHiPresenter presenter;
    private int selectedIndex;
    private int source;
    /**
     * Gifts per ViewPager page; with 11 gifts, pageCount = ceil(11 / 8) = 2.
     */
    private int pageSize = 8;
    private int pageCount;
    private List<View> pageViews;
    private ImageView[] dotViews;
    private Gift selectedGift;
    private boolean hasChosenGift;
    private String pid;
    private boolean isChat;//聊天场景
    private boolean hasSentClover;
    /**
     * Guid of the gift to preselect on the next gift-list load; 0 means none, and then the first
     * gift is preselected.
     */
    long heartGiftId;

    public SayHiHolder(OneBaseActivity activity, boolean isChat) {
        this.activity = activity;
        this.isChat = isChat;
    }

    private boolean hasExtraInfo;
    private String extraInfo;

    public SayHiHolder(OneBaseActivity activity, boolean isChat, boolean hasExtraInfo, String extraInfo) {
        this.activity = activity;
        this.isChat = isChat;
        this.hasExtraInfo = hasExtraInfo;
        this.extraInfo = extraInfo;
    }

    @Override
    protected View initView() {
        binding = (ItemSayHiBinding) inflate(R.layout.item_say_hi);
        // isMale is decided when the view is inflated, from the logged-in user's sex code, where 1
        // counts as male.
        if (MyApplication.getInstance().getUserView().getSex() == 1) {
            isMale = true;
        }
        // Male users see the return-policy text. Female users get a reminder image whose drawable
        // depends on VIP status, and only non-VIP female users see the VIP row.
        if (isMale) {
            binding.retuDesc.setVisibility(View.VISIBLE);
            binding.retuImgBoy.setVisibility(View.GONE);
            binding.vipLayout.setVisibility(View.GONE);
        } else {
            binding.retuDesc.setVisibility(View.GONE);
            binding.retuImgBoy.setVisibility(View.VISIBLE);
            if (!ToolsUtil.isVip()) {
                binding.retuImgBoy.setImageResource(R.drawable.gift_remind_word_bg1);
                binding.vipLayout.setVisibility(View.VISIBLE);
            } else {
                binding.retuImgBoy.setImageResource(R.drawable.gift_remind_word_bg2);
                binding.vipLayout.setVisibility(View.GONE);
            }
        }
        binding.vipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Registering here covers the first showing; showPopWin registers again after the dismiss
        // listener unregisters on a close.
        EventBus.getDefault().register(this);
        binding.retuDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterSucessDialog dialog = RegisterSucessDialog.getInstance();
                dialog.setContent("对方超过1小时未签收，礼物自动退回并返还为诚意金。");
                dialog.show(activity.getSupportFragmentManager(), "");
            }
        });
        // A tap on the root view that no child consumes closes the popup.
        binding.sayHiMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAll();
            }
        });
        // The empty listener makes sendLayout clickable, so taps on it are consumed there rather
        // than handed to a clickable parent.
        binding.sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.retuDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new GiftDescDialog(activity).show();
            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPayH5();
            }
        });

        // Full-screen and focusable (last argument true), so the popup takes focus and key input
        // from the window behind it.
        popWindow = new PopupWindow(binding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Runs on every dismissal, whether from closeAll, the VIP prompt or elsewhere. Clearing
        // the dots lets the next gift-list callback add a fresh set without duplicates.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(SayHiHolder.this);
                binding.dotLayout.removeAllViews();
            }
        });
        return binding.getRoot();
    }


    /**
     * Call before showPopWin to preselect that gift on the next load; pass 0 to fall back to the
     * first gift.
     */
    public void setHeartGift(long giftId) {
        heartGiftId = giftId;
    }

    /**
     * @param source 标记打招呼来源
     */
    public void showPopWin(final SayHiInterface sayHiInterface, final String userId, final int source) {
        try {
            // Without login base info there is no balance to show, so the popup is not opened at
            // all.
            if (LogInPresenter.getUserDatas() == null
                    || LogInPresenter.getUserDatas().getBaseInfo() == null) {
                return;
            }
            this.source = source;
            // A new presenter is made for each showing so it carries the current source and sex.
            presenter = new SayHiPresenter(this, activity, isMale, source);
            selectedIndex = 0;
            beibi = LogInPresenter.getUserDatas().getBaseInfo().getBeibi();
            binding.money.setText(beibi + "");
            setSayHiInterface(sayHiInterface);
            this.userId = userId;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // The window appears before the gift list is in hand; the pages are built when
            // onCallback runs.
            popWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            hasSentClover = SharePreferenceUtil.getBoolean("hasSendedClover", false);
            GiftListProvider.getInstance().getGiftListNew(new GiftListProvider.CallBack() {

                @Override
                public void setPid(String pid) {
                    SayHiHolder.this.pid = pid;

                }

                @Override
                @Nullable
                public int type() {
                    // Gift list type requested: male users get 2 in the chat scene and 4 outside
                    // it, and female users get 1 in both.
                    int type;
                    if (isChat) {
                        if (isMale) {
                            type = 2;
                        } else {
                            type = 1;
                        }
                    } else {
                        if (isMale) {
                            type = 4;
                        } else {
                            type = 1;
                        }
                    }
                    return type;
                }

                @Override
                @Nullable
                public String tag() {

                    return TAG;
                }

                @Override
                public void onCallback(List<Gift> giftlist) {
                    // A null or empty list leaves gifts and selectedGift as they were and builds
                    // no pages.
                    if (CollectionUtils.hasData(giftlist)) {
                        gifts = giftlist;
                        cleanGiftChose();
                        //现将所有的礼物置为非选中
                        if (heartGiftId != 0) {
                            for (Gift gift : gifts) {
                                if (heartGiftId == gift.getGuid()) {
                                    gift.setChosed(true);
                                    selectedGift = gift;
                                } else {
                                    gift.setChosed(false);
                                }
                            }
                        } else if (isChat) {
                            gifts.get(0).setChosed(true);
                            selectedGift = gifts.get(0);
                        } else {
                            gifts.get(0).setChosed(true);
                            selectedGift = gifts.get(0);
                        }

                        //设置分页加载gridview
                        pageCount = (int) Math.ceil(gifts.size() * 1.0 / pageSize);
                        // pageCount rounds up: 16 gifts give 2 full pages, while 17 give 3 pages,
                        // the last holding one gift.
                        pageViews = new ArrayList<View>();
                        for (int i = 0; i < pageCount; i++) {
                            // Inflated against the pager, unattached, for the layout params read below.
                            final CustomeGridView view = (CustomeGridView) LayoutInflater.from(activity).inflate(R.layout.item_gift_gridview, binding.viewpager, false);
                            // A single page of exactly three gifts is laid out in three columns.
                            if (pageCount == 1 && (gifts.size() == 3)) {
                                view.setNumColumns(3);
                            }
                            // Each page's adapter gets the shared gift list, its page index i and
                            // pageSize, plus the tap handler below, which reads and writes holder
                            // state.
                            GiftGridAdapter adapter = new GiftGridAdapter(activity, gifts, i, pageSize, new GiftGridAdapter.RootClickListener() {
                                @Override
                                public void onRootClick(final Gift gift) {
                                    // A type 1 gift with a count of 0 does nothing. With a count
                                    // of exactly 1 the send dialog opens at once, skipping
                                    // selection and the balance check. Other type 1 counts fall
                                    // through to the general path.
                                    if (gift.type == 1 && gift.getCount() == 0) {
                                        return;
                                    } else if (gift.type == 1 && gift.getCount() == 1) {
                                        sendGiftDialog = new SendoneGiftDialog(activity, gift, SayHiHolder.this, userId, source);
                                        sendGiftDialog.show();
                                    } else {
                                        // Type 5 gifts need VIP. Non-VIP users get a membership
                                        // prompt whose confirm also closes the popup, and VIP
                                        // users with a count of 0 get a toast.
                                        if (gift.type == 5) {
                                            if (!ToolsUtil.isVip()) {
                                                DialogUtils.showImageTwoButtonDialog("成为会员后，即可免费赠送哦~", R.drawable.pop_pic_pre, "开通会员", new CommonDialogListener() {
                                                    @Override
                                                    public void onConfirm(DialogFragment dialogFragment) {
                                                        dialogFragment.dismiss();
                                                        if (popWindow.isShowing()) {
                                                            popWindow.dismiss();
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel(DialogFragment dialogFragment) {
                                                        dialogFragment.dismiss();
                                                    }
                                                }, activity.getSupportFragmentManager());
                                                return;
                                            } else {
                                                if (gift.getCount() == 0) {
                                                    Toast.makeText(activity, "免费礼物已用完，明天再来吧", Toast.LENGTH_LONG).show();
                                                    return;
                                                }
                                            }
                                        }
                                        // Selection is exclusive: every flag is cleared before the
                                        // tapped gift is marked, and this page's adapter is then
                                        // redrawn.
                                        cleanGiftChose();
                                        gift.setChosed(true);
                                        selectedGift = gift;
                                        ((GiftGridAdapter) (view.getAdapter())).notifyDataSetChanged();
                                        // When the balance is below the price, only a VIP sending
                                        // a type 5 gift goes on to the send dialog; everyone else
                                        // goes to showGoToPay. Example: with beibi 20 and price
                                        // 50, a VIP's type 5 gift still opens the dialog, while
                                        // any other type calls showGoToPay.
                                        if (beibi < selectedGift.getPrice()) {
                                            if (ToolsUtil.isVip() && selectedGift.getType() == 5) {
                                                // The constructor with extra info is used only when
                                                // the holder was built with hasExtraInfo.
                                                if (hasExtraInfo) {
                                                    sendGiftDialog = new SendoneGiftDialog(activity, selectedGift, SayHiHolder.this, userId, source, hasExtraInfo, extraInfo);
                                                } else {
                                                    sendGiftDialog = new SendoneGiftDialog(activity, selectedGift, SayHiHolder.this, userId, source);
                                                }
                                                sendGiftDialog.show();
                                            } else {
                                                showGoToPay();
                                            }
                                        } else {
                                            if (hasExtraInfo) {
                                                sendGiftDialog = new SendoneGiftDialog(activity, selectedGift, SayHiHolder.this, userId, source, hasExtraInfo, extraInfo);
                                            } else {
                                                sendGiftDialog = new SendoneGiftDialog(activity, selectedGift, SayHiHolder.this, userId, source);
                                            }
                                            sendGiftDialog.show();
                                        }
                                    }
                                }
                            });

                            view.setAdapter(adapter);
                            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                                    view.getItemAtPosition(position);
                                }
                            });
                            pageViews.add(view);
                            binding.viewpager.setAdapter(new GiftViewPagerAdapter(pageViews));
                            if (i == 0) {
                                // The first page's layout height becomes the pager's minimum
                                // height, so the pager is at least one gift page tall.
                                int height = view.getLayoutParams().height;
                                binding.viewpager.setMinimumHeight(height);
                            }
                        }
                        //设置圆点
                        if (pageCount > 1) {
                            binding.dotLayout.setVisibility(View.VISIBLE);
                            dotViews = new ImageView[pageCount];

                            for (int i = 0; i < pageCount; i++) {
                                dotViews[i] = new ImageView(activity);
                                if (i == 0) {
                                    dotViews[i].setImageResource(R.drawable.gift_circle_select);
                                } else {
                                    dotViews[i].setImageResource(R.drawable.gift_circle_unselect);
                                }
                                // setPadding takes pixels, so this is 8 px, not 8 dp.
                                dotViews[i].setPadding(8, 8, 8, 8);
                                binding.dotLayout.addView(dotViews[i]);
                            }
                            //设置VIewPager的监听器
                            binding.viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                @Override
                                public void onPageSelected(int page) {

                                    //设置圆点背景
                                    for (int i = 0; i < pageCount; i++) {
                                        if (i == page) {
                                            dotViews[i].setImageResource(R.drawable.gift_circle_select);
                                        } else {
                                            dotViews[i].setImageResource(R.drawable.gift_circle_unselect);
                                        }
                                    }
                                }
                            });
                        } else {
                            binding.dotLayout.setVisibility(View.GONE);
                        }
                    }
                }

            });
        } catch (Exception e) {

        }
    }

    @Override
    public void refreshView() {
        // Only makes the root content visible; gift data is loaded in showPopWin.
        binding.sayHiMain.setVisibility(View.VISIBLE);
    }


    public void closeAll() {
        // The dismiss triggers the popup's listener, which unregisters from EventBus and clears
        // the dots.
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    public void startPayH5() {
    }

    public void hideSimpleSayHi() {
    }

    public void setIsChat(boolean isChat) {
        this.isChat = isChat;
    }

    public interface SayHiInterface {
        //用于通知打招呼成功/失败
        void onSayHiEndSuccess();

        void onSayHiEndFailure();
    }

    /**
     * Replaced on each showPopWin and sayHiNew call.
     */
    public SayHiInterface sayHiInterface;

    public void setSayHiInterface(SayHiInterface sayHiInterface) {
        this.sayHiInterface = sayHiInterface;
    }

    /**
     * Picks one of three recharge prompts. The two FreePayBeibiLackDialog branches differ only in
     * which ToolsUtil show flag they need and in the key given to TimeUtil.anotherDay, built from
     * the logged-in user's id plus a suffix for that branch. The isZeroShowAlipaySign branch is
     * tried first; otherwise a plain recharge dialog opens and its confirm calls startPayH5.
     */
    public void showGoToPay() {
        if (ToolsUtil.isZeroShowAlipaySign() && ToolsUtil.isAlipaySign() && TimeUtil.anotherDay(MyApplication.getInstance().getUserView().getUserId() + "FLAG_ALIPAY_FOR_BEIBI_ZERO")) {
            FreePayBeibiLackDialog dialog = FreePayBeibiLackDialog.newInstance();
            dialog.setBtnCancleText("其他充值");
            dialog.setBtnConfirmText("立即支付");
            // userId is the greeted user's id given to showPopWin, not the logged-in user's.
            dialog.setUserId(userId);
            dialog.show(activity.getSupportFragmentManager());
        } else if (ToolsUtil.isShowAlipaySign() && ToolsUtil.isAlipaySign() && TimeUtil.anotherDay(MyApplication.getInstance().getUserView().getUserId() + "FLAG_ALIPAY_FOR_BEIBI")) {
            FreePayBeibiLackDialog dialog = FreePayBeibiLackDialog.newInstance();
            dialog.setBtnCancleText("其他充值");
            dialog.setBtnConfirmText("立即支付");
            dialog.setUserId(userId);
            dialog.show(activity.getSupportFragmentManager());
        } else {
            DialogUtils.showImageTwoButtonDialog("诚意金不足,请充值", R.drawable.pop_pic_bg1, new CommonDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialogFragment) {
                    startPayH5();
                    dialogFragment.dismiss();
                }

                @Override
                public void onCancel(DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                }
            }, activity.getSupportFragmentManager());
        }
    }

    @Subscribe
    public void onEventMainThread(BeibiRefreshEvent event) {
        // Balance events that arrive while the popup is hidden are dropped; the next showPopWin
        // reloads the balance from the login data.
        if (popWindow != null && popWindow.isShowing()) {
            this.beibi = event.getCurrentBeibi();
            binding.money.setText(beibi + "");
        }
    }

    @Subscribe
    public void onEventAlipaySign(AlipaySignEvent event) {
        // The popup is closed first, which also unregisters this holder. The event's gift then
        // goes straight to a send dialog, with the gift's type passed as the source argument.
        closeAll();
        if (event.getGift() != null) {
            sendGiftDialog = new SendoneGiftDialog(activity, event.getGift(), SayHiHolder.this, userId, event.getGift().type);
            sendGiftDialog.show();
        }
    }

    /**
     * Needs gifts to be loaded: if no gift-list callback has set gifts yet, the loop throws
     * NullPointerException.
     */
    public void cleanGiftChose() {
        for (Gift gift : gifts) {
            gift.setChosed(false);
        }
        hasChosenGift = false;
    }

    /**************************
     * 新的打招呼逻辑
     ************************/
    public boolean sayHiNew(String userId, int source, SayHiInterface sayHiInterface) {
        boolean canAction = false;
        // The presenter is built with source 0, and the real source is passed with the sayHi call.
        presenter = new SayHiPresenter(this, activity, isMale, 0);
        setSayHiInterface(sayHiInterface);
        // Today's date as yyyy-MM-dd in the default time zone, compared with the stored sayHiDate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String day = sdf.format(date);
        // The daily limit applies only when the stored date is today and the user's sex code is
        // not 1; in any other case the greeting is sent without checking the counter.
        if (day.equals(SharePreferenceUtil.getString("sayHiDate", ""))
                && (MyApplication.getInstance().getUserView().getSex() != 1)) {

            String sayHiTime = SharePreferenceUtil.getString("sayHiTime", "");
            // Non-VIP (vipLevel 0): an empty counter or a value up to 8 passes, so a stored "9"
            // blocks. This method only reads the counter and never writes it.
            if (MyApplication.getInstance().getUserView().getVipLevel() == 0) { //判断是否为vip   10次免费招呼
                if (sayHiTime.equals("") || Integer.parseInt(sayHiTime) < 9) {
                    canAction = true;
                    // Long.parseLong throws NumberFormatException for a non-numeric userId, and
                    // Integer.parseInt above does the same for a non-numeric counter.
                    presenter.sayHi(Long.parseLong(userId), source);

                } else {
                    UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");

                }
            } else {//vip   20次免费招呼
                // VIP: passes while the counter is below 19; a stored "19" blocks.
                if (sayHiTime.equals("") || Integer.parseInt(sayHiTime) < 19) {
                    canAction = true;
                    presenter.sayHi(Long.parseLong(userId), source);
                } else {
                    UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");
                }
            }
        } else { //没有记录是当天的日期
            canAction = true;
            presenter.sayHi(Long.parseLong(userId), source);
        }

        // true means a greeting request was made, false that the daily limit stopped it.
        return canAction;
    }
}
