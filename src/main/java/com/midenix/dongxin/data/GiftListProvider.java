/*
 * Fetches the gift catalogue from one of three endpoints and splits the active gifts by sex into
 * four typed lists. Each waiting callback is then given the list matching its type(), after
 * receiving the response's pid. Regular and V2 requests share one callback queue, and wish-list
 * requests use a separate one. A queue is emptied after every dispatch. The typed lists and pid
 * are kept on the shared singleton, so they hold the results of the last non-empty response.
 */
package com.midenix.dongxin.data;

import android.support.annotation.Nullable;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.Gift;
import com.midenix.dongxin.model.response.GetGiftListResponse;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GiftListProvider extends LibraryModel<GiftListProvider.CallBack> {



    private static GiftListProvider sInstance = new GiftListProvider();

    public static GiftListProvider getInstance() {
        return sInstance;
    }

    /**
     * Both queues are keyed by tag, so a callback with an existing tag replaces the earlier one.
     */
    private static ConcurrentMap<String, CallBack> pendingCallBacks = new ConcurrentHashMap();

    private static ConcurrentMap<String, CallBack> pendingWishCallBacks = new ConcurrentHashMap();


    /**
     * A null callback or a null tag is not queued, but the request that follows is still sent.
     */
    private static void registerCallBack(CallBack callback) {
        if (callback != null && callback.tag() != null) {
            pendingCallBacks.put(callback.tag(), callback);
        }
    }
    // 储存礼物数据
    List<Gift> allGifts;
    /**
     * Built together on each non-empty response. They stay null until the first one arrives.
     */
    List<Gift> typeOneGifts;
    List<Gift> typeTwoGifts;
    List<Gift> typeThreeGifts;
    List<Gift> typeFourGifts;
    String pid;

    public GiftListProvider() {
        super(null);
    }


    public void getGiftList(CallBack callback) {
        registerCallBack(callback);
        NetworkDataApi.getGiftList(this);

    }


    public void getWishGiftList(CallBack callback) {
        if (callback != null && callback.tag() != null) {
            pendingWishCallBacks.put(callback.tag(), callback);
        }
        NetworkDataApi.getWishGiftList(this);
    }

    public void getGiftListNew(CallBack callback) {
        registerCallBack(callback);
        NetworkDataApi.getGiftListV2(this);
    }

    private void dispatchCallBacks() {
        dispatchCallBacks(pendingCallBacks);
    }

    /**
     * Callbacks whose type is not 1 to 4 get the pid but no list. They are still removed by the
     * final clear.
     */
    private void dispatchCallBacks(ConcurrentMap<String, CallBack> callBacks) {

        for (CallBack cb : callBacks.values()) {
            cb.setPid(pid);
            switch (cb.type()) {
                case 1:
                    cb.onCallback(typeOneGifts);
                    break;
                case 2:
                    cb.onCallback(typeTwoGifts);
                    break;
                case 3:
                    cb.onCallback(typeThreeGifts);
                    break;
                case 4:
                    cb.onCallback(typeFourGifts);
                    break;
                default:
                    break;
            }
        }
        callBacks.clear();
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        super.onSuccess(url, response);
        // All three gift endpoints share this parsing. They differ only in which queue is
        // dispatched.
        if (url.equals("/space/getGiftList.dx")||url.equals("/space/getGiftListV2.dx")||url.equals("/space/getWishGiftList.dx")) {

            GetGiftListResponse getGiftListResponse = ((GetGiftListResponse) response);
            pid = getGiftListResponse.getPid();
            allGifts = getGiftListResponse.getGiftList();

            // An empty or missing gift list leaves the previous typed lists in place, so callbacks
            // receive stale data or null.
            if (allGifts != null && allGifts.size() > 0) {
                typeTwoGifts = new ArrayList<>();
                typeOneGifts = new ArrayList<>();
                typeFourGifts = new ArrayList<>();
                typeThreeGifts = new ArrayList<>();
                for(Gift g : allGifts) {
                    // Only gifts with status 1 are kept. Sex 1 goes to lists two and four, and any
                    // other value to one and three. For example, A (status 1, sex 1), B (status 1,
                    // sex 0) and C (status 0) give two=[A], four=[A], one=[B] and three=[B].
                    if(g.getStatus() == 1) {
                        if(g.getSex() == 1) {
                            typeTwoGifts.add(g);
                            typeFourGifts.add(g);
                        }
                        else {
                            typeOneGifts.add(g);
                            typeThreeGifts.add(g);
                        }
                    }
                }
                // A zero-priced "hi" entry with guid 0. The same instance is put at the front of
                // lists three and four.
                Gift sayHi = new Gift();
                sayHi.setGuid(0l);
                sayHi.setGiftName("hi");
                sayHi.setPrice(0);
                sayHi.setNormal(true);
                typeThreeGifts.add(0,sayHi);
                // Dropping the last element keeps list three at its earlier size. With three=[B]
                // it becomes [hi, B] and then [hi]. If it was empty, the added entry is itself
                // removed and the list stays empty.
                typeThreeGifts.remove(typeThreeGifts.size() - 1);

                typeFourGifts.add(0, sayHi);

            }
            dispatchCallBacks(url.equals("/space/getWishGiftList.dx") ? pendingWishCallBacks : pendingCallBacks);
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException httpException) {
        // The toast is shown only for the topic-list URL, not for the gift URLs.
        if (url.equals("/topic/getTopicList.dx")) {
            UIUtils.showToast(R.string.server_error);
        }
        // Failures still empty the matching queue, handing callbacks whatever typed lists already
        // exist.
        dispatchCallBacks(url.equals("/space/getWishGiftList.dx") ? pendingWishCallBacks : pendingCallBacks);
        return super.onFailure(url, httpException);
    }

    public interface CallBack {
        @Nullable
        int type();

        void setPid(String pid);

        void onCallback(List<Gift> data);

        @Nullable
        String tag();
    }
}
