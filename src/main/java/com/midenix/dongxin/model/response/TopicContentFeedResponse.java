/*
 * Holds one page of a topic content feed: the inherited base reply fields plus a ContentBean with
 * the page's items and a next-page flag, each read and written through plain getter and setter
 * pairs.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.TopicContentFeed;

import java.util.List;

/**
 * Reply of /topic/getDiscoverByTopic.dx, /topic/getDiscoverByTopicLast.dx, /topic/getHomePageTopicContents.dx, /topic/getFollowingTopicContent.dx.
 */
public class TopicContentFeedResponse extends BaseResponse {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Kept as the int the reply gives; nothing here turns it into a boolean, and it is 0 until
         * set.
         */
        private int hasNext;
        private List<TopicContentFeed> data;

        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public List<TopicContentFeed> getData() {
            return data;
        }

        public void setData(List<TopicContentFeed> data) {
            this.data = data;
        }
    }
}
