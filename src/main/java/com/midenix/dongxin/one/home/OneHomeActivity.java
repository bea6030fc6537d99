/*
 * Builds the bottom bar from tabTable and keeps one fragment per tab in home_content, tagged "tab"
 * plus its number. setSelect is the only switching path: it hides the others, adds or shows the
 * chosen one, recolors the bar and records currentTab. Finding fragments by tag lets fragments
 * restored after recreation be reused. Results of the activity's own requests are handed to every
 * tab fragment.
 */
package com.midenix.dongxin.one.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneMessageFragment;
import com.midenix.dongxin.one.city.OneCityFragment;
import com.midenix.dongxin.one.myspace.OneMySpaceFragment;
import com.midenix.dongxin.one.myspace.noti.OneMySpaceNotiManager;
import com.midenix.dongxin.one.online.OneFemaleFramgment;
import com.midenix.dongxin.one.play.OneAllPlayFragment;
import com.midenix.dongxin.one.recommend.OneMainFragment;
import com.midenix.dongxin.one.wish.OneWishFragment;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.ToolsUtil;

/**
 * 首页：底部标签栏切换各标签页。标签号 0 推荐，1 同城，2 心愿，3 在线（服务者）或陪玩，4 消息，5 我的；
 * Intent 的 KEY_TAB 指定打开时的标签，没有或不在标签栏中时打开推荐。
 */
public class OneHomeActivity extends OneBaseActivity implements View.OnClickListener {
    private static final int TAB_MAIN = 0;
    private static final int TAB_WISH = 2;

    private Tab[] tabs;
    private LinearLayout tabBar;
    private int currentTab = -1;

    /**
     * 标签表：第 n 行是标签 n 的碎片和标题。碎片为 null 的标签不进标签栏（它的碎片还不能编译），
     * 写上类名即加入。
     */
    private static Tab[] tabTable() {
        // Read on each call, so the fourth row's fragment is fixed when onCreate builds the table.
        boolean server = ToolsUtil.isServer();
        return new Tab[]{
                new Tab(OneMainFragment.class, R.string.home_tab_main),
                new Tab(OneCityFragment.class, R.string.home_tab_city),
                new Tab(OneWishFragment.class, R.string.home_tab_wish),
                server ? new Tab(OneFemaleFramgment.class, R.string.home_tab_online)
                        : new Tab(OneAllPlayFragment.class, R.string.home_tab_play),
                new Tab(OneMessageFragment.class, R.string.home_tab_message),
                new Tab(OneMySpaceFragment.class, R.string.home_tab_my_space),
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_activity_home);
        MyApplication.getInstance().setInMainStack(true);
        // Paired with unRegistObserver in onDestroy.
        OneMySpaceNotiManager.getDefault().registObserver();
        tabBar = (LinearLayout) findViewById(R.id.home_tab_bar);
        tabs = tabTable();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].fragment != null) {
                TextView tabView = new TextView(this);
                tabView.setText(tabs[i].title);
                tabView.setGravity(Gravity.CENTER);
                // The tag is the tab number, not the bar position, so clicks and coloring stay
                // right if a row is left out.
                tabView.setTag(i);
                tabView.setOnClickListener(this);
                // Zero width with weight 1 splits the bar equally among the shown tabs.
                tabBar.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        // A rejected number leaves currentTab at -1, so KEY_TAB 9, for example, falls back to tab
        // 0.
        setSelect(getIntent().getIntExtra("KEY_TAB", TAB_MAIN));
        if (currentTab < 0) {
            setSelect(TAB_MAIN);
        }
    }

    @Override
    public void onClick(View v) {
        setSelect((Integer) v.getTag());
    }

    /**
     * 切换到标签 tab：隐藏其他标签的碎片，显示（首次时创建）它的碎片。不在标签栏中的标签号不做处理。
     */
    public void setSelect(int tab) {
        // With six rows the valid numbers are 0 to 5; any other number returns before a
        // transaction is begun.
        if (tab < 0 || tab >= tabs.length || tabs[tab].fragment == null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (fragment != null && i != tab) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = manager.findFragmentByTag("tab" + tab);
        if (fragment == null) {
            // Created from the class name only on first selection; later selections find it by
            // tag.
            transaction.add(R.id.home_content, Fragment.instantiate(this, tabs[tab].fragment.getName()), "tab" + tab);
        } else {
            transaction.show(fragment);
        }
        // Allows switching after the state is saved, at the cost of this change being missing from
        // that saved state.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tabView = (TextView) tabBar.getChildAt(i);
            // C14 marks the selected tab, C4 the rest.
            tabView.setTextColor(getResources().getColor((Integer) tabView.getTag() == tab ? R.color.C14 : R.color.C4));
        }
        currentTab = tab;
        showHeadView(tab);
    }

    /**
     * 打开心愿标签并选中其中第 index 页（见 OneWishFragment.setIndex）。
     */
    public void setWishIndex(int index) {
        setSelect(TAB_WISH);
        // The commit is asynchronous; flushing it makes a newly added wish fragment findable
        // before setIndex.
        getSupportFragmentManager().executePendingTransactions();
        Fragment wish = getSupportFragmentManager().findFragmentByTag("tab" + TAB_WISH);
        if (wish != null) {
            ((OneWishFragment) wish).setIndex(index);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 标签里的 View 以本页发起的请求（如相册 4386）的结果转给各标签的碎片；碎片自己发起的由 super 转交。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes with any of the upper 16 bits set came from a fragment's own request, and super
        // has already routed them; only plain codes go to every tab fragment.
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        OneMySpaceNotiManager.getDefault().unRegistObserver();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Without super, back never closes the page directly; leaving goes through the exit
        // dialog.
        DialogUtils.showHomeExitDialog(getSupportFragmentManager(), this);
    }

    /**
     * A table row: the fragment class to create and the title string resource.
     */
    private static final class Tab {
        final Class<? extends Fragment> fragment;
        final int title;

        Tab(Class<? extends Fragment> fragment, int title) {
            this.fragment = fragment;
            this.title = title;
        }
    }
}
