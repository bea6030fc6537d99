/*
 * A thin model over NetworkDataApi for letter features: checking, fetching and initialising
 * letters, replying, publishing, uploading a video answer and answering a video QA. Most methods
 * pass their arguments straight through. releaseLoverLetter, uploadVideoToServer and ansVideoQA
 * first pack their inputs into a String-to-Object map under fixed key names.
 */
package com.midenix.dongxin.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.bean.LoverLetterBean;
import com.midenix.dongxin.model.bean.ReleaseLoverLetter;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 写情书
 */
public class LoverLetterModelImpl {
   public void checkFemaleHasLetter(NetWorkCallBack netWorkCallBack){
       NetworkDataApi.getInstance().checkFemaleHasLetter(netWorkCallBack);
   }
    public void replyLetter(NetWorkCallBack netWorkCallBack, LoverLetterBean bean){
        NetworkDataApi.getInstance().replyLoverLetter(netWorkCallBack,bean);
    }
    public void getLoverLetter(NetWorkCallBack netWorkCallBack){
        NetworkDataApi.getInstance().getLoverLetter(netWorkCallBack);
    }

    public void initLoverLetter(NetWorkCallBack netWorkCallBack){
        NetworkDataApi.getInstance().initLoverLetter(netWorkCallBack);
    }
    /**
     * Copies seven bean fields into the map one by one. A null field is still put under its key,
     * since HashMap accepts null values.
     */
    public void releaseLoverLetter(ReleaseLoverLetter releaseLoverLetter,NetWorkCallBack netWorkCallBack) {
        Map<String,Object> map = new HashMap<>();
        map.put("videoTextId", releaseLoverLetter.videoTextId);
        map.put("voiceTextId", releaseLoverLetter.voiceTextId);
        map.put("voiceId", releaseLoverLetter.voiceId);
        map.put("videoId", releaseLoverLetter.videoId);
        map.put("text1",releaseLoverLetter.text1);
        map.put("text2",releaseLoverLetter.text2);
        map.put("faceIcon",releaseLoverLetter.faceIcon);
        NetworkDataApi.getInstance().releaseLoverLetter(map,netWorkCallBack);
    }

    /**
     * 上传视频回答
     * @param videoPath
     * @param firstFramePath
     * @param time
     * @param netWorkCallBack
     */
    public void uploadVideoToServer(String videoPath, String firstFramePath, int time, NetWorkCallBack netWorkCallBack) {
        // The int time is boxed to Integer in the map and sent alongside the files.
        Map<String,Object> map = new HashMap<>();
        map.put("time",time);
        // The list holds the video path first and the first-frame image second. The upload is a
        // static call on NetworkDataApi, not one made through getInstance.
        List<String> listFileParam = new ArrayList<String>();
        listFileParam.add(videoPath);
        listFileParam.add(firstFramePath);
        NetworkDataApi.loverLetterUploadVideo(map,listFileParam,netWorkCallBack);
    }

    /**
     *回复视频QA
     * @param type
     * @param msgType
     * @param fromUserId
     * @param content
     * @param netWorkCallBack
     */
    public void ansVideoQA(int type, int msgType, long fromUserId, String content,NetWorkCallBack netWorkCallBack){
        // type and msgType are boxed to Integer and fromUserId to Long when they go into the map.
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("msgType",msgType);
        map.put("fromUserId",fromUserId);
        map.put("content",content);
        NetworkDataApi.getInstance().answerVideoQA(map,netWorkCallBack);
    }
}
