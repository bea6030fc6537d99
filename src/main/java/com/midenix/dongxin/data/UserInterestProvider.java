/*
 * Static helpers for a user's interests and favourite topics. getUserInterests reads the interest
 * list kept by MyApplication and splits it into five buckets by type. getTopicList hands back the
 * topic cache held by UserParamProvider. updateUser and setFavoriteTopic pass requests to the
 * shared NetworkDataApi and report back through the caller's callback, and no state is kept here.
 */
package com.midenix.dongxin.data;

import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.Interest;
import com.midenix.dongxin.model.bean.Topic;
import com.midenix.dongxin.model.request.SetFavoriteTopicRequest;
import com.midenix.dongxin.model.request.UpdateUserInfoRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.List;

public class UserInterestProvider {

    /**
     * Passes the request, response class and callback unchanged to the NetworkDataApi singleton;
     * results arrive only through callBack.
     */
    public static void updateUser(UpdateUserInfoRequest request, Class<CommonResponse> clazz,
                                  DefaultCallBack callBack) {
        NetworkDataApi.getInstance().updateUserInfo(request, clazz, callBack);
    }

    /**
     * 按 type 将全局用户兴趣分组，依次为 14、11、12、10、13
     */
    public static List<List<Interest>> getUserInterests() {
        // The outer list always receives exactly five inner lists, even when the source list is
        // null or empty, so callers can read indices 0 to 4 without checking the size.
        List<List<Interest>> interests = new ArrayList<>();
        List<Interest> interests1 = new ArrayList<>();
        List<Interest> interests2 = new ArrayList<>();
        List<Interest> interests3 = new ArrayList<>();
        List<Interest> interests4 = new ArrayList<>();
        List<Interest> interests5 = new ArrayList<>();
        List<Interest> list = MyApplication.getInstance().getUserInterests();
        if (list != null && !list.isEmpty()) {
            for (Interest interest : list) {
                // Null entries and interests whose type is none of the five are skipped; for
                // example, a type 10 interest ends up in the list at index 3.
                if (interest != null) {
                    if (interest.getType() == 14) {
                        interests1.add(interest);
                    } else if (interest.getType() == 11) {
                        interests2.add(interest);
                    } else if (interest.getType() == 12) {
                        interests3.add(interest);
                    } else if (interest.getType() == 10) {
                        interests4.add(interest);
                    } else if (interest.getType() == 13) {
                        interests5.add(interest);
                    }
                }
            }
        }
        interests.add(interests1);
        interests.add(interests2);
        interests.add(interests3);
        interests.add(interests4);
        interests.add(interests5);
        return interests;
    }

    /**
     * Returns the shared topic list itself, after UserParamProvider.getTopics has set state 1 on
     * every topic in it.
     */
    public static List<Topic> getTopicList() {

        return UserParamProvider.getTopics();
    }

    /**
     * 设置用户感兴趣的话题
     */
    public static void setFavoriteTopic(int[] topicIds, final int source, final DefaultCallBack callback) {
        SetFavoriteTopicRequest request = new SetFavoriteTopicRequest();
        request.setTopicIds(topicIds);
        request.setSource(source);
        // Only success and failure are forwarded to callback, so it must be non-null by the time
        // either fires; start and loading events are dropped.
        NetworkDataApi.getInstance().setFavoriteTopic(request, new NetWorkCallBack() {
            @Override
            public boolean onStart(String taskId) {
                return false;
            }

            @Override
            public boolean onSuccess(String taskId, Object baseResponse) {
                callback.onSuccess(taskId, baseResponse);
                return false;
            }

            @Override
            public boolean onFailure(String taskId, HttpException error) {
                callback.onFailure(taskId, error);
                return false;
            }

            @Override
            public boolean onLoading(String taskId, long count, long currentSize, boolean isUpload) {
                return false;
            }
        });

    }
}
