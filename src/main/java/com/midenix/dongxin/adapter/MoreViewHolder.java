/*
 * Footer row that shows the load-more spinner or the retry view and fetches the next page. Binding
 * in HAS_MORE calls loadMore, which runs adapter.loadMore on the long-running thread pool and
 * posts the returned State back to the UI thread. The volatile loading flag keeps a single fetch
 * in flight, and tapping the error view retries through the same path. On success the whole
 * adapter is notified; on ERROR only this row is bound again.
 */
package com.midenix.dongxin.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class MoreViewHolder extends BaseViewHolder<MoreViewHolder.State> implements View.OnClickListener {


    /**
     * Set on the calling thread and cleared inside the runnable posted to the UI thread; volatile,
     * so each check reads the latest value.
     */
    private volatile boolean loading;
    private RelativeLayout loadingView;
    private RelativeLayout errorView;
    BaseRecyclerViewAdapter adapter;
    State state;

    public MoreViewHolder(final BaseRecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        loadingView = (RelativeLayout)itemView.findViewById(R.id.rl_more_loading);
        errorView = (RelativeLayout)itemView.findViewById(R.id.rl_more_error);
        errorView.setOnClickListener(this);
    }

    @Override
    public void bindData2View(State data, int position) {
        LogUtil.i(TAG, "bindData2View " + " 更多加载 状态:" + data + " position : " + position);

        loadingView.setVisibility(data == State.HAS_MORE ? View.VISIBLE : View.GONE);
        errorView.setVisibility(data == State.ERROR ? View.VISIBLE : View.GONE);
        // This overrides the choice made above, so the loading view ends up visible in every state
        // and only the error view depends on data.
        loadingView.setVisibility(View.VISIBLE);
        switch (data){
            case HAS_MORE:
                loadMore();
                break;
            case NO_MORE:
                // Hides the whole row, not just the child views. Only the ERROR case makes the
                // row visible again.
                itemView.setVisibility(View.GONE);
                break;
            case ERROR:
                itemView.setVisibility(View.VISIBLE);
                break;
        }



    }


    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public enum State {
        HAS_MORE, NO_MORE, ERROR;
    }



    @Override
    public void onClick(View v) {
        loadMore();

    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // A call made while a fetch is pending returns at once. The flag is cleared only after the
        // result is applied on the UI thread, so repeated binds during a fetch start no extra
        // request.
        if (!loading) {
            loading = true;
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Runs off the UI thread, and its result decides the footer's next state.
                    final State result = adapter.loadMore();
                    LogUtil.i(TAG, "计算 下次 loadMore =" + result);
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            setState(result);
                            // After an error the list is not redrawn; only this row is rebound
                            // so it shows the retry view.
                            if(result != State.ERROR) {
                                adapter.notifyDataSetChanged();
                            } else {
                                // getAdapterPosition supplies the row's current position for the
                                // rebind.
                                bindData2View(result, getAdapterPosition());
                            }
                            loading = false;
                        }
                    });
                }
            });
        }
    }

}
