/*
 * Contract for the profile-space operations: user info and tags, questions and answers,
 * collections, praise, photos, notes, messages and invitations. Every method returns nothing and
 * reports its outcome through the supplied NetWorkCallBack. Ids appear as long in some methods and
 * as String in others, so callers must convert to match each signature. Paging uses page/pageSize
 * in some methods and step/size in others.
 */
package com.midenix.dongxin.model;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.bean.UserTagView;

import java.util.List;

public interface ISpaceModel {

    /**
     * The user id is an int here, while most other methods take long or String ids.
     */
    void getMeUserInfo(int userId, int type, int status, int pageSize, NetWorkCallBack callBack);

    /**
     * Apart from icon and nickName, every profile field is passed as an int code, so callers
     * supply codes rather than display text.
     */
    void updateUserInfo(String icon, int ocupation, int age,
                        String nickName, int hobby, int wealth, int height,
                        int weight, int province, int city, int area,
                        int education, int marriage, int status, NetWorkCallBack callBack);

    /**
     * Unlike the other methods, this one takes an extra tag after the callback, which is final in
     * the declaration.
     */
    void getUserInfo(int page, int pageSize, int distance, int order, String login, int type,NetWorkCallBack callBack,final String tag);

    /**
     * The callback comes first here, ahead of the file argument, the reverse of the other methods.
     */
    void upload(final NetWorkCallBack callBack, String file);

    void getMoodLabel(long userId, NetWorkCallBack callBack);

    void getUserTagList(NetWorkCallBack callBack);

    void getEditorQuestion(long userId, NetWorkCallBack callBack);

    void invitePerfectInfo(long userId, int status, NetWorkCallBack callBack);

    void updateUserTag(List<UserTagView> tags, NetWorkCallBack callBack);

    void getCommonQAList(String userId,int page, int pageSize, NetWorkCallBack callBack);

    void answer(String qaContent, String qaId, String title, int status, NetWorkCallBack callBack);

    void getUserQuestion(String receiveId, NetWorkCallBack callBack);

    void updatePassword(String password, String oldPwd, NetWorkCallBack callBack);
    
    void getQAById(String qaId,String title,int page,int pageSize,NetWorkCallBack callBack);
    
    void getCommonQA(String commonId,String title,int page,int pageSize,NetWorkCallBack callBack);
    
    void getMeQAList(int page,int pageSize,NetWorkCallBack callBack);
    
    void getRandomQuestion(String content,NetWorkCallBack callBack);
    
    void interestedPerson(String receiveId,NetWorkCallBack callBack);
    
    void sendMsg(int type,String receiveId,String content,String referId,NetWorkCallBack callBack);

    void sendInviteLetter(int inviteId, long receiveId, NetWorkCallBack callBack);

    void collect(String collectId, NetWorkCallBack callBack);

    void updateUserSign(String sign, NetWorkCallBack callBack);

    /**
     * These list methods page with step and size rather than page and pageSize.
     */
    void getMeCollect(int step, int size, NetWorkCallBack callBack);

    void getCollectMe(int step, int size, NetWorkCallBack callBack);

    void cancelCollect(String collectId, String userId, NetWorkCallBack callback);

    /**
     * The photoPraise method below shares the plusOld flag with this one.
     */
    void spacePraise(long receiverId, int plusOld, NetWorkCallBack callBack);

    void photoPraise(String userId, String photoId, String photoOwner, int plusOld, NetWorkCallBack callBack);

    void delPhoto(String userId, NetWorkCallBack callBack);

    void getPhotos(long receiverId, NetWorkCallBack callBack);

    void score(String receiverId, int score, NetWorkCallBack callBack);

    void notesPraise(String notesId, String receiverId, NetWorkCallBack callback);

    void getUserNotesList(int sort, int step, int size, int type,String receiverId,NetWorkCallBack callback);

    void delUserNotes(String notesId,NetWorkCallBack callback);

    void inviteUploadPic(String userId,NetWorkCallBack callback);

    void getMeNotesList(int sort, int step, int size, int type,NetWorkCallBack callback);

    void sayHi(String receiverId,NetWorkCallBack callback);
}
