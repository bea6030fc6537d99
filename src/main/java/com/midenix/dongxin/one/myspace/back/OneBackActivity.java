/*
 * Runs the sign-in reward screen. It shows progress toward a target day count, a button that
 * either signs in or claims cash, and, for low VIP levels, a ticker that scrolls without end.
 * onStart asks the presenter for the status, and the presenter calls back setSignin, which sets
 * signinState, the button, the progress bar and the ticker. A click picks receiveScore or
 * setSignin by signinState, and both success callbacks fetch the status again, so the screen
 * redraws after each action. The ticker timer is created at most once and is cancelled in
 * onDestroy.
 */
package com.midenix.dongxin.one.myspace.back;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.payment.OnePaymentActivity;
import com.midenix.dongxin.one.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的 - 回馈界面
 */
public class OneBackActivity extends MvpBaseActivity<OneBackPresenter> implements View.OnClickListener, OneBackView {


    private ProgressBar progressBar;
    private TextView progressText, drawText;
    private Button goButton, signinButton;
    private RecyclerView topList;
    private RelativeLayout topLayout;
    //自动滚动
    private Timer scrollTimer;
    /**
     * Only ever grows. The adapter wraps it back into the real item list with a modulo, so the
     * ticker never runs out of rows.
     */
    private int scrollPosition;
    /**
     * Latest status from the server. It stays null until the first setSignin, and
     * receiveScoreSuccess reads the claimable amount from it.
     */
    private OneBackResponse response;
    //签到按钮状态
    private int signinState;//1，领取, 2，签到

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_back_activity);
        progressBar = (ProgressBar) findViewById(R.id.back_progress);
        progressText = (TextView) findViewById(R.id.back_progress_text);
        goButton = (Button) findViewById(R.id.back_top_go);
        goButton.setOnClickListener(this);
        topList = (RecyclerView) findViewById(R.id.back_top_lun);
        topLayout = (RelativeLayout) findViewById(R.id.back_top_layout);
        signinButton = (Button) findViewById(R.id.back_signin);
        signinButton.setOnClickListener(this);
        drawText = (TextView) findViewById(R.id.back_draw_show);

        topLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                //截断触摸事件
                return true;
            }
        });
    }

    public void onBack(View v) {
        finish();
    }

    public void onRule(View v) {
        startActivity(new Intent(this, OneBackRuleActvity.class));
    }

    /**
     * The status is fetched on every onStart, so coming back from the payment or rule screen
     * redraws the sign-in state.
     */
    @Override protected void onStart() {
        super.onStart();

        mBasePresenter.getSignin();
    }

    /**
     * 顶部自动滚动
     */
    private void startAutoScroll() {
        // setSignin runs after every status refresh. Without this guard, each refresh would build
        // a new adapter and start another timer.
        if (scrollTimer != null) {
            return;
        }

        // Nicks and contents use different separators and are paired by index. Extra entries in
        // the longer array are dropped, so 5 nicks and 3 contents give 3 items.
        String[] nicks = UIUtils.getString(R.string.one_back_nick).split(",");
        String[] contents = UIUtils.getString(R.string.one_back_top_content).split(";");
        int size = Math.min(nicks.length, contents.length);
        List<OneBackTopBean> lists = new ArrayList<OneBackTopBean>();
        for (int i = 0; i < size; i++) {
            OneBackTopBean bean = new OneBackTopBean();
            bean.nick = nicks[i];
            bean.content = contents[i];
            lists.add(bean);
        }

        MyAdapter adapter = new MyAdapter(this, lists);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        topList.setLayoutManager(manager);
        topList.setAdapter(adapter);
        // Swallows all touches so the user cannot drag the list. Only the timer moves it.
        topList.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The first step comes after one second, then one step every second. The TimerTask runs on
        // the Timer's own thread, so the list is touched only inside the Runnable handed to
        // UIUtils.post.
        scrollTimer = new Timer();
        scrollTimer.scheduleAtFixedRate(new TimerTask() {
            @Override public void run() {
                UIUtils.post(new Runnable() {
                    @Override public void run() {
                        //给一个极大的position，当成一直可以向上滚动
                        scrollPosition++;
                        Utils.smoothMoveToPosition(topList, scrollPosition);
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_signin:
                // signinState is 0 until the first status arrives, so clicks before then do
                // nothing.
                if (signinState == 1) {
                    mBasePresenter.receiveScore();
                } else if (signinState == 2) {
                    mBasePresenter.setSignin();
                }
                break;
            case R.id.back_top_go:
                startActivity(new Intent(this, OnePaymentActivity.class));
                break;
        }
    }

    /**
     * Picks one of three button modes from the status. For example, signinCount 7 with myDays 7
     * gives claim mode (state 1). myDays 3 with isSignin true gives a disabled "signed" button
     * (state 2). myDays 3 with isSignin false gives an enabled sign-in button (state 2).
     */
    @Override public void setSignin(OneBackResponse response) {
        this.response = response;

        // Reset on every call because only the claim branch replaces this text. A refresh after
        // claiming would otherwise keep the old cash message.
        drawText.setText(R.string.one_back_activity_draw);
        if (response.signinCount == response.myDays) {
            //领取现金
            updateSigninButton(true);
            signinButton.setText("领取现金");
            drawText.setText("恭喜您，已有" + response.money + "元现金可领取" + "\n请您在" + response.signinCount
                    + "日内完成领取");
            signinState = 1;
        } else if (response.isSignin) {
            //已签到
            updateSigninButton(false);
            signinState = 2;
        } else {
            //签到
            updateSigninButton(true);
            signinState = 2;
        }

        // Only VIP levels 0 to 2 see the ticker. Higher levels hide it, but a timer that is
        // already running keeps going.
        if (response.vipLevel < 3) {
            topLayout.setVisibility(View.VISIBLE);

            startAutoScroll();
        } else {
            topLayout.setVisibility(View.GONE);
        }

        float myDays = response.myDays;
        int signinCount = response.signinCount;
        // The bar's max is the target day count, so myDays 3 and signinCount 7 show the bar at 3
        // of 7 and the text "3/7".
        progressBar.setMax(signinCount);
        progressBar.setProgress((int) myDays);
        progressText.setText((int) myDays + "/" + signinCount);
    }

    /**
     * Disables the button right away, then fetches the status again so the progress and the mode
     * match the server.
     */
    @Override public void setSigninSuccess() {
        updateSigninButton(false);
        UIUtils.showToast("签到成功");

        mBasePresenter.getSignin();
    }

    @Override public void receiveScoreSuccess() {
        mBasePresenter.getSignin();

        // The amount comes from the stored response, not from the claim call itself. No dialog is
        // shown when nothing was claimable.
        if (response != null && response.money > 0) {
            OneBackDialog dialog = new OneBackDialog();
            Bundle args = new Bundle();
            args.putInt("money", response.money);
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "");
        }
    }

    private void updateSigninButton(boolean enable) {
        if (enable) {
            signinButton.setEnabled(true);
            signinButton.setText("签到");
        } else {
            signinButton.setEnabled(false);
            signinButton.setText("已签到");
        }
    }

    /**
     * Stops the timer so it no longer posts scroll steps after the activity is gone.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    @Override protected OneBackPresenter createPresenter() {
        return new OneBackPresenter();
    }

    /**
     * Reports Integer.MAX_VALUE items and maps each position onto the real list with a modulo.
     * Together with the ever-growing scrollPosition, this makes the ticker look endless.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        private List<OneBackTopBean> beans;
        private Context context;

        public MyAdapter(Context context, List<OneBackTopBean> beans) {
            this.context = context;
            this.beans = beans;
        }

        @Override public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(
                    LayoutInflater.from(context).inflate(R.layout.one_back_top_item, parent, false));
        }

        @Override public void onBindViewHolder(MyHolder holder, int position) {
            // With 3 beans, position 4 shows beans[1] and position 6 shows beans[0].
            OneBackTopBean bean = beans.get(position % beans.size());

            holder.nick.setText("[" + bean.nick + "]");
            holder.content.setText(bean.content);
        }

        @Override public int getItemCount() {
            return Integer.MAX_VALUE;
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            public TextView nick;
            public TextView content;

            public MyHolder(View itemView) {
                super(itemView);

                nick = (TextView) itemView.findViewById(R.id.back_top_item_nick);
                content = (TextView) itemView.findViewById(R.id.back_top_item_content);
            }
        }
    }
}
