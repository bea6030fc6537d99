/*
 * Plain data holder for one user card in the play list; OnePlayAdapter reads type (201 or 202),
 * status (1 to 3), score, callScale, text, audio, images and labelList from it.
 */
package com.midenix.dongxin.one.play;

import com.midenix.dongxin.one.conversation.OneLabel;
import com.midenix.dongxin.one.myspace.identity.OneMediaBean;

import java.util.List;

public class OneOther {
    public int age;
    public int type;
    public String userId;
    public int sex;
    public String nickName;
    public String userIcon;
    public String text;
    public float score;
    public int status;
    public OneMediaBean audio;
    public String callScale;
    public List<OneMediaBean> images;
    public List<OneLabel> labelList;
}
