/*
 * Keeps one shared, cached copy of the current user's follower list and serves it to callers
 * through tagged callbacks. If the list is empty or a refresh is asked for, a single network
 * request is started. Callers who arrive while it runs are only queued. A successful response is
 * written to FansContacts on a background pool, and the list is re-read from that table. Control
 * then returns to the UI thread, which hands the list to every queued callback. The server's "now"
 * value is kept in preferences and sent as the score on the next request.
 */
package com.midenix.dongxin.data;

import android.net.Uri;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.dongxin.dao.FansContacts;
import com.midenix.dongxin.model.response.FollowersResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class FansListProvider extends LibraryModel<FansListProvider.CallBack> {


    /**
     * Created eagerly, so every caller of getInstance shares the same cache, loading flag and
     * queue.
     */
    private static FansListProvider sInstance = new FansListProvider();

    public static FansListProvider getInstance() {
        return sInstance;
    }

    public FansListProvider() {
        super(null);
    }

    public final static Uri URI_STATE = Uri.parse("content://fanslist.state/update");
    private List<FollowersResponse.FollowersBean.FollowUserViewBean> fans;
    /**
     * Keyed by tag, so a second callback with the same tag replaces the first, and only the latest
     * one is called back.
     */
    private static ConcurrentMap<String, CallBack> pendingCallBacks = new ConcurrentHashMap();
    /**
     * Volatile because it is set on the caller's thread, cleared on the background pool and read
     * again on the UI thread.
     */
    volatile boolean loading;

    public static final String KEY_ATTENT_SCORE = "KEY_ATTENT_SCORE_new";

    public void loadData(boolean refresh, CallBack callback) {
        // With a cached non-empty list and no refresh, the callback runs at once on the caller's
        // thread, and no request is made.
        if (refresh || CollectionUtils.isEmpty(fans)) {
            if (callback != null) {
                if (callback.tag() == null) {
                    throw new RuntimeException("tag can't be null ;-) ");
                } else {
                    pendingCallBacks.put(callback.tag(), callback);
                }
            }

            LogUtil.i(TAG, "loadData: " + loading);

            // Later callers during an active request are only queued, and the single response
            // serves them all.
            if (!loading) {
                this.loading = true;

                long lastScore = 0;

                // Holds the "now" value saved from the previous successful response, or whatever
                // getLong returns when nothing has been saved yet.
                lastScore = SharePreferenceUtil.getLong(KEY_ATTENT_SCORE);

                NetworkDataApi.getMyFansList(System.currentTimeMillis(), lastScore, this);
            }

        } else {
            if (callback != null) {
                callback.onCallback(fans);
            }
        }

    }

    final void dispatchResults() {

        // The flag is cleared before callbacks run, so a callback that calls loadData(true) can
        // start a new request.
        this.loading = false;

        // The queue is copied and then cleared before any callback runs. A callback that registers
        // itself again during dispatch therefore waits for the next load instead of being called
        // twice.
        List<CallBack> callBacks = new ArrayList<>(pendingCallBacks.values());
        pendingCallBacks.clear();
        for (CallBack cb : callBacks) {
            cb.onCallback(fans);
        }
    }

    @Override
    public boolean onSuccess(String url, final BaseResponse response) {
        if (url.equals("/relationship/followers.dx")) {
            if (response.isSuccessful()) {
                // The database work runs off the UI thread. Only dispatchResults is posted back to
                // it.
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        FollowersResponse followersResponse = ((FollowersResponse) response);
                        if (followersResponse.getNow()>0){
                            SharePreferenceUtil.saveLong(KEY_ATTENT_SCORE, followersResponse.getNow());
                        }

                        if (CollectionUtils.hasData(followersResponse.getFollowers())) {
                            List<FollowersResponse.FollowersBean.FollowUserViewBean> follows = new ArrayList<>();
                            // Each follower entry is reduced to its user view before the bulk
                            // insert.
                            for (FollowersResponse.FollowersBean fans : followersResponse.getFollowers()) {
                                follows.add(fans.getFollowUserView());
                            }
                            FansContacts.bulkInsert(UIUtils.getContext(), follows);


                            // The whole table is re-read, so the cache holds everything stored
                            // locally, not just this response's page.
                            fans = FansContacts.findAll(UIUtils.getContext());



                        }
                        // When the response had no followers and nothing is cached yet, the list
                        // falls back to what the table already holds.
                        if (CollectionUtils.isEmpty(fans)) {
                            fans = FansContacts.findAll(UIUtils.getContext());
                        }

                        loading = false;

                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                dispatchResults();
                            }
                        });

                    }
                });



            } else {
                // An unsuccessful response still empties the queue, handing callbacks the existing
                // cache, which may be null.
                dispatchResults();
            }
        }

        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException httpException) {
        if (url.equals("/relationship/followers.dx")) {
            // On network failure the waiting callbacks still get the current cache, so none is
            // left pending.
            dispatchResults();
        }

        return super.onFailure(url, httpException);
    }

    public interface CallBack {
        void onCallback(List<FollowersResponse.FollowersBean.FollowUserViewBean> data);

        String tag();
    }
}
