/*
 * Loads a user's topic feed page by page and keeps every loaded item in one growing list for
 * observers. start(true) requests page 1 and replaces the items, and start(false) appends the next
 * page. The page counter moves forward only when the server reports another page. Results pass
 * through onDataBack, which either notifies observers that data changed or reports the error to
 * them.
 */
package com.midenix.dongxin.data;

import android.util.Log;

import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.model.bean.TopicContentFeed;
import com.midenix.dongxin.model.impl.AsyncObserver;
import com.midenix.dongxin.model.response.TopicContentFeedResponse;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.List;

public class ListLoader {
    /**
     * The page the next start call will request. It starts at 1 and rises by one after each
     * response with hasNext equal to 1.
     */
    protected int mPage = 1;
    protected List<TopicContentFeed>  mItems;
    /**
     * True from the start of a request until its response or failure arrives.
     */
    protected boolean mLoading = false;
    protected String mUid;
    protected Throwable mError;
    protected boolean mMoreAvailable = false;
    /**
     * Notified in list order on each result. The size is read before the loop, so observers added
     * during a notification are skipped that round.
     */
    protected final List<AsyncObserver> mListeners;

    public static final String TAG = "ListLoader";

    public ListLoader(String uid) {
        mUid = uid;
        mListeners = new ArrayList();
        mItems = new ArrayList();
    }

    public final void addObserver(AsyncObserver obs) {
        this.mListeners.add(obs);
    }

    public final void removeObserver(AsyncObserver obs) {
        this.mListeners.remove(obs);
    }

    protected void notifyDataChanged() {
        int size = this.mListeners.size();

        for (int i = 0; i < size; ++i) {
            ((AsyncObserver) this.mListeners.get(i)).onChanged();
        }


    }

    protected void notifyError(Throwable error) {
        int size = this.mListeners.size();

        for (int i = 0; i < size; ++i) {
            ((AsyncObserver) this.mListeners.get(i)).onError(error);
        }

    }

    public List<TopicContentFeed> getItems() {
        return mItems;
    }

    public boolean onLoading() {
        return this.mLoading;
    }

    public boolean hasMore() {
        return this.mMoreAvailable;
    }

    /**
     * 返回数据大小
     */
    public int getCount() {
        return mItems.size();
    }

    /**
     * Negative positions throw. A position past the end is caught and returns null instead.
     */
    public final TopicContentFeed getItem(int position) {
        if (position < 0) {
            throw new IllegalArgumentException(String.format("Can\'t return an item with a negative index: %d",
                    new Object[]{Integer.valueOf(position)}));
        } else {
            TopicContentFeed item = null;
            try {
                item = mItems.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }
    }

    protected void clearErrors() {
        mError = null;
    }

    public boolean isError() {
        return this.mError != null;
    }

    protected void onDataBack(List<TopicContentFeed> data, Throwable t, boolean firstPage) {
        // The error is recorded first and cleared again when t is null, so isError reflects only
        // the latest result.
        mError = t;
        if (firstPage) {
            // Only a first-page result replaces the list. All others append, so data must be a
            // non-null list.
            mItems.clear();
        }
        mItems.addAll(data);
        if (t == null) {
            clearErrors();
            notifyDataChanged();
        } else {
            notifyError(t);
        }
    }

    /**
     * A first-page call resets mPage to 1, so it always fetches page 1.
     */
    public final void start(final boolean firstPage) {
        if (firstPage) {
            mPage = 1;
        }
        mLoading = true;
        clearErrors();
        NetworkDataApi.getHomePageTopicContents(mPage, mUid, new DefaultCallBack() {
            public boolean onSuccess(String url, Object object) {
                mLoading = false;
                if ((object != null) && ((object instanceof TopicContentFeedResponse))) {
                    TopicContentFeedResponse response = (TopicContentFeedResponse) object;
                    TopicContentFeedResponse.ContentBean content = response.getContent();
                    // A null content block delivers nothing. Loading is cleared but observers are
                    // not notified.
                    if (content != null) {
                        // For example, page 1 with hasNext 1 sets mPage to 2, so the next
                        // start(false) fetches page 2. Without hasNext, mPage stays put and no
                        // more pages are reported.
                        if (content.getHasNext() == 1) {
                            mMoreAvailable = true;
                            mPage += 1;
                        } else {
                            mMoreAvailable = false;
                        }
                        List<TopicContentFeed> datas = content.getData();
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        onDataBack(datas, null, firstPage);
                    }
                } else {
                    // A missing or unexpected response is treated as an empty page with nothing
                    // more to load.
                    mMoreAvailable = false;
                    List<TopicContentFeed> datas = new ArrayList();
                    onDataBack(datas, null, firstPage);
                }
                return super.onSuccess(url, object);
            }

            public boolean onFailure(String url, HttpException error) {
                Log.d(TAG,"onFailure");
                Log.d(TAG,"mPage=" + mPage);
                mLoading = false;
                List<TopicContentFeed> list = new ArrayList();
                // Failure is passed as not first page, so existing items are kept. Because mPage
                // did not advance, the next start(false) retries the same page.
                onDataBack(list, error, false);
                return super.onFailure(url, error);
            }
        });
    }
}
