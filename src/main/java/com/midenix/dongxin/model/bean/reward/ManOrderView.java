/*
 * A serializable view bean that carries one reward order: who sent it and who receives it, the
 * gift, the content, counters and prices, and optional image, video and audio attachments. Most
 * values are public fields. The rest sit behind getters and setters, and two of those getters turn
 * a stored null into 0. The nested VideoBean and AudioBean hold media details, and two views count
 * as equal when their guid strings match.
 */
package com.midenix.dongxin.model.bean.reward;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 视图实体类
 */
public class ManOrderView implements Serializable {

    public Long userid;

    public Long giftId;

    public String giftName;


    public String guid;

    public Integer type;
    public String replyId;

    public String  tousericon;

    public Integer isSystem;
    public  String giftImg;


    /**
     * Starts at 0L rather than null, so a fresh instance reads as zero until something assigns it.
     */
    public Long timeRemaining = 0L;

    public long endTime;

    public int notify;

    private String userName;
    /**
     * count and the private counters and price below all start at zero, so a new instance reports
     * 0 rather than null until a setter runs.
     */
    public Integer count = 0;
    private Integer weiGuanCount = 0;
    private Long countLimit = 0L;
    private Integer price = 0;
    private Integer weiGuanManBei = 0;

    public Long touserid;
    public String toUserName;
    public String contentid;
    public String contentImgUrl;
    public String contentName;


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 0 when null was stored, so callers can unbox the result directly; for example, after
     * setWeiGuanManBei(null) this returns 0.
     */
    public Integer getWeiGuanManBei() {
        return weiGuanManBei == null ? 0 : weiGuanManBei;
    }

    public void setWeiGuanManBei(Integer weiGuanManBei) {
        this.weiGuanManBei = weiGuanManBei;
    }

    /**
     * Optional media attachments that stay null unless a setter assigns them.
     */
    private VideoBean video;
    private AudioBean audio;

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    private int categoryType;

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * Unboxes the public Integer field type; setType takes an int, which autoboxes back into that
     * field.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String userIcon;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    /**
     * Equality uses only guid and ignores every other field, so List.contains or List.remove treat
     * two views with the same guid as one entry.
     */
    @Override
    public boolean equals(Object obj) {
        return guid.equals(((ManOrderView) obj).guid);
    }
    /**
     * The setter stores the caller's list itself, so later changes to that list show through this
     * view.
     */
    private  List<String> hiGirlingIconList;

    public List<String> getHiGirlingIconList() {
        return hiGirlingIconList;
    }

    public void setHiGirlingIconList(List<String> hiGirlingIconList) {
        this.hiGirlingIconList = hiGirlingIconList;
    }
    private String rewardIcon;

    public String getRewardIcon() {
        return rewardIcon;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }
    private int status;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Like getWeiGuanManBei, this gives 0 in place of a stored null.
     */
    public Integer getWeiGuanCount() {
        return weiGuanCount==null?0:weiGuanCount;
    }

    public void setWeiGuanCount(Integer weiGuanCount) {
        this.weiGuanCount = weiGuanCount;
    }

    /**
     * Unlike the two getters above, this has no null substitution, so a null passed to
     * setCountLimit comes back as null.
     */
    public Long getCountLimit() {
        return countLimit;
    }

    public void setCountLimit(Long countLimit) {
        this.countLimit = countLimit;
    }

    /**
     * Returns the stored value as is, so the 0 default holds only until a setter passes something
     * else.
     */
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
    /**
     * Video attachment with a url, a first-frame image path, and int width and height that default
     * to 0.
     */
    public static class VideoBean {
        //视频宽或者长
        private int width;
        //视频第一帧图片
        private String firstFramePath;
        //视频的路径
        private String url;
        //视频的宽或者高
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getFirstFramePath() {
            return firstFramePath;
        }

        public void setFirstFramePath(String firstFramePath) {
            this.firstFramePath = firstFramePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Voice attachment pairing a url with a long duration, both plain get/set properties.
     */
    public static class AudioBean {
        //语音url
        private String audioUrl;
        //所占时间
        private long audioDuration;

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public long getAudioDuration() {
            return audioDuration;
        }

        public void setAudioDuration(long audioDuration) {
            this.audioDuration = audioDuration;
        }
    }
}
