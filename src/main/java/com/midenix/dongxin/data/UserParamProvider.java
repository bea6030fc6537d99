/*
 * Holds process-wide, in-memory caches of subtitles, interests, topics and topic colors behind
 * static methods. When the subtitle or interest cache is empty, getters and initData start an
 * asynchronous loadUserParam request and return the live list at once; the success callback later
 * fills that list in place. Topic colors come from a saved preference string or are generated once
 * and saved. obtain walks the subtitle cache three items at a time and keeps its position in
 * subtitleOffset across calls.
 */
package com.midenix.dongxin.data;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.bean.Interest;
import com.midenix.dongxin.model.bean.Subtitle;
import com.midenix.dongxin.model.bean.Topic;
import com.midenix.dongxin.model.response.GetUserParamResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.view.IFullInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class UserParamProvider {

    /**
     * The cache lists are handed to callers by reference, so callers see their contents change
     * when a later fetch replaces them.
     */
    private static List<Subtitle> subtitles = new ArrayList<>();
    private static List<Interest> interests = new ArrayList<>();
    private static List<Topic> topics = new ArrayList<>();
    private static List<Integer> topicColors = new ArrayList<>();

    /**
     * 副标题轮播的当前位移
     */
    private static int subtitleOffset = 0;

    private UserParamProvider() {

    }

    /**
     * A fetch starts when either subtitles or interests are empty, and one request refills both.
     */
    public static void initData() {
        if (subtitles.isEmpty() || interests.isEmpty()) {
            loadUserParam();
        }

        if (topics.isEmpty()) {

        }
    }

    public static void loadUserParam() {

        NetworkDataApi.getUserParam(new NetWorkCallBack() {
            @Override
            public boolean onStart(String taskId) {
                return false;
            }

            @Override
            public boolean onSuccess(String taskId, Object baseResponse) {
                // A cache is replaced only when the response reports success and carries a
                // non-empty list for it. An empty list in a successful reply keeps the old
                // contents, and a failed request changes nothing.
                BaseResponse rsp = (BaseResponse) baseResponse;
                if (rsp.isSuccessful()) {
                    GetUserParamResponse response = (GetUserParamResponse) rsp;
                    if (CollectionUtils.hasData(response.getInterests())) {
                        interests.clear();
                        interests.addAll(response.getInterests());
                    }

                    if (CollectionUtils.hasData(response.getSubtitles())) {
                        subtitles.clear();
                        subtitles.addAll(response.getSubtitles());
                    }

                }

                return false;
            }

            @Override
            public boolean onFailure(String taskId, HttpException error) {
                return false;
            }

            @Override
            public boolean onLoading(String taskId, long count, long currentSize, boolean isUpload) {
                return false;
            }
        });
    }


    /**
     * Colors are fixed once per process. They are parsed from the comma-separated string saved
     * under KEY_TOPIC_COLORS, or, when nothing is saved, ten random values from 0 to 4 are drawn
     * and saved in that same format, such as "3,0,4,1,1,2,0,3,4,2". A non-numeric saved entry
     * makes parseInt throw NumberFormatException.
     */
    public static List<Integer> getTopicColors() {
        if (topicColors.isEmpty()) {
            String colors = SharePreferenceUtil.getString("KEY_TOPIC_COLORS", "");
            if (!StringUtil.isEmpty(colors)) {
                String[] arrays = colors.split(",");
                if (arrays != null) {
                    for (int i = 0; i < arrays.length; i++) {
                        topicColors.add(Integer.parseInt(arrays[i]));
                    }

                }
            } else {
                Random random = new Random();
                StringBuffer tmpStr = new StringBuffer();
                for (int i = 0; i < 10; i++) {

                    topicColors.add(random.nextInt(5));

                    if (i < 9) {
                        tmpStr.append(topicColors.get(i) + ",");
                    } else {
                        tmpStr.append("" + topicColors.get(i));
                    }
                }

                SharePreferenceUtil.saveString("KEY_TOPIC_COLORS", tmpStr.toString());
            }
        }


        return topicColors;
    }

    /**
     * Replaces the in-memory colors only; the saved string is untouched, so a new process reads
     * the old colors back in getTopicColors.
     */
    public static void setTopicColors(List<Integer> colors) {
        topicColors.clear();
        topicColors.addAll(colors);
    }

    /**
     * 我的话题列表
     */
    public static List<Topic> getTopics() {
        return getTopics(null);
    }

    /**
     * Every call sets state 1 on each cached topic in place, which also shows through earlier
     * references to the list.
     */
    public static List<Topic> getTopics(IFullInfoView fullInfoView) {
        if (topics.isEmpty()) {
        }

        for (Topic topic : topics) {
            topic.setState(1);
        }
        return topics;
    }

    /**
     * When the cache is empty this only starts a fetch, so the returned list may still be empty;
     * it fills in place once the request succeeds.
     */
    public static List<Interest> getInterests() {
        if (interests.isEmpty()) {
            loadUserParam();
        }

        return interests;
    }

    public static List<Subtitle> getSubtitles() {
        if (subtitles.isEmpty()) {
            loadUserParam();
        }
        return subtitles;
    }

    /**
     * 提供给副标题3个轮播获取数据的方法
     */
    public static List<Subtitle> obtain() {
        List<Subtitle> lists = getSubtitles();
        int size = lists.size();

        // Starts again from the beginning when fewer than three items remain past the offset. For
        // example, with size 6 and offset 3, 3+3 > 6 is false, so items 3 to 5 are returned and
        // the offset becomes 6. The next call resets to 0.
        if (subtitleOffset + 3 > size) {
            subtitleOffset = 0;
        }

        // Math.min only matters after a reset with fewer than three subtitles: with size 2 the
        // offset is 0 and items 0 to 1 come back, and with size 0 the result is empty. The result
        // is a view backed by the cache, not a copy.
        List<Subtitle> sub = lists.subList(subtitleOffset, Math.min(subtitleOffset + 3, size));
        LogUtil.i("UserParamProvider", "obtain subtitls :: " + sub);

        subtitleOffset += 3;

        return sub;
    }
}
