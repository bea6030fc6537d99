/*
 * Static helpers for chat messages. Most methods test a message type ID for exact membership in
 * one of the fixed string arrays below, or join an array into a comma-separated ID list. Other
 * methods build MessageBean records locally and store them through MessageDao, handle red-packet
 * status messages, post a user-data refresh event and write logs. Nothing here holds mutable
 * state: the arrays are only read. Some methods finish their work later, on ThreadManager's long
 * pool, in a UIUtils.post runnable, or in a network or FansListProvider callback.
 */
package com.midenix.dongxin.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.MediaType;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.data.FansListProvider;
import com.midenix.dongxin.event.RefreshUserDataEvent;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.bean.MyInterestsBean;
import com.midenix.dongxin.model.response.FollowersResponse;
import com.midenix.dongxin.model.response.GetMyInterestToolSettingsResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneRedPacketStatus;
import com.midenix.dongxin.view.custome.MyDialogListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONStringer;

/**
 * <pre>
 *     desc   : 聊天消息相关的处理
 * </pre>
 */
public class ChatUtils {
    /**
     * Greeting type IDs, read by zhaohuTypeIds, which joins them, and by isZhaohuOrTemplete; every
     * membership check in this class uses String.equals, so matching is exact.
     */
    static String[] zhaohuTypes = new String[]{"60201", "60301", "60002", "60102"}; // 招呼类型的typeID
    /**
     * Read only by isGiftManMessage, which hasGiftMessage and hasGiftMessageAndTags call per
     * message.
     */
    static String[] giftManTypes = new String[]{"60501", "60401"}; // 招呼礼物类型的typeID
    /**
     * Every entry here also appears in lightAllTypes, so any type ID that passes
     * isLightInteractionMessage also passes isLightAll.
     */
    static String[] lightInteractionTypes = new String[]{
            "100067", "100057",
            "100068", "100069",
            "100070", "100071",
            "100072", "100073",
            "100112",
            "10082", "10083",
            "10084", "10085",
            "10086", "10089", "10090"

    };
    /**
     * Superset of lightInteractionTypes with eight more IDs at the front; read only by isLightAll.
     */
    static String[] lightAllTypes = new String[]{
            "100056", "100058",
            "100059", "100060",
            "100061", "100062",
            "100063", "100064",
            "100067", "100057",
            "100068", "100069",
            "100070", "100071",
            "100072", "100073",
            "100112",
            "10082", "10083",
            "10084", "10085",
            "10086", "10089", "10090"
    };
    /**
     * First of the three arrays that giftFolderTypeIds joins, in the order folder, special, then
     * extra.
     */
    static String[] giftFolderTypes = new String[]{"60501", "60401", "60407", "60507", "60601", "60701", "60605", "60705", "60608", "60408", "60508", "60508"}; // 文件夹礼物类型的typeID,包括签收的礼物
    /**
     * Read by isGiftSign, whose result for the last message of a list decides whether
     * processGiftMessage stores the sign-gift guide flag.
     */
    static String[] giftSignTypes = new String[]{"60407", "60507", "60605", "60705"};    // 签收的礼物类型typeId
    /**
     * checkGiftMoney posts a refresh event when a type ID matches any of these.
     */
    static String[] giftMoneyTypes = new String[]{"60407", "60507", "60605", "60705", "60804", "60904"};    // 刷新金额的礼物类型typeId
    /**
     * Appended last in giftFolderTypeIds.
     */
    static String[] giftFolderExtraTypes = new String[]{"10090", "10088"}; // 文件夹附加的typeId
    /**
     * Appended by giftFolderTypeIds between giftFolderTypes and giftFolderExtraTypes.
     */
    static String[] giftFolderSpecialTypes = new String[]{"60801", "60901",
            "60804", "60904", "60905", "60803",
            "60903", "60802", "60902"
    }; // 红包类型TypeId
    /**
     * A trailing comma in a Java array initializer adds no element, so this array has two entries;
     * read by isHongbaoHintMessage and hongBaoTypeIds.
     */
    static String[] hongbaoHintTypes = new String[]{"60801", "60901",}; // 红包提示消息的typeID
    /**
     * Four entries despite the trailing comma; read by both isGiftHintMessage overloads.
     */
    static String[] giftHintTypes = new String[]{"60403", "60503", "60603", "60703",}; // 招呼礼物提示消息的typeID
    /**
     * Differs from giftMessageTypes: it holds 100602 and 100702 and no red-packet IDs. It is read
     * by isGiftMessage and giftTypeIds.
     */
    static String[] giftTypes = new String[]{"60501", "60401", "60601", "60701", "100602", "100702"}; // p2p招呼礼物typeID
    /**
     * Red-packet hint IDs plus gift IDs; read by hasUncheckGift and isGift.
     */
    static String[] giftMessageTypes = new String[]{"60801", "60901", "60501", "60401", "60601", "60701"}; // 红包和招呼礼物的typeID
    /**
     * Read only by isGiftFolderSystemMessages, a membership test, so an entry listed more than
     * once gives the same result as listing it once.
     */
    static String[] giftFolderSystemTypes = new String[]{"60501", "60401", "60407",            // 进入文件夹的消息类型列表
            "60507", "60601", "60701",
            "60605", "60705", "60608",
            "60408", "60508", "60508",
            "60407", "60507",
            "60605", "60705",
            "60804", "60904"
    };
    /**
     * Accepted by isZhaohuOrTemplete in addition to the zhaohuTypes entries.
     */
    public static final String TYPE_templeteword = "60203"; //招呼
    public static final String TYPE_templeteword2 = "60607"; //招呼
    /**
     * isZhaoHuBox compares an inbox ID against this value.
     */
    public static final String INBOX_ZHAOHU = "-555";//招呼房间号
    /**
     * getFansMessagebox uses this as both the user ID and the sender ID of the synthetic fans
     * inbox.
     */
    public static final String INBOX_FANS = "-560";//粉丝房间号
    /**
     * 获取上传媒体的Typeid
     *
     * @param type 媒体类型
     * @param t2_t3 标记，为 FLAG_GOUDA 时取另一组typeId
     */
    public static String parseTypeId(MediaType type, String t2_t3) {
        // The mark must equal the exact string "FLAG_GOUDA" to pick the 308xx set. The constant is
        // the receiver of equals, so a null mark simply picks the other set. Example: AUDIO with
        // null gives "10003", and AUDIO with "FLAG_GOUDA" gives "30804".
        String typeid;
        // A switch on an enum throws NullPointerException when type is null, so callers must pass
        // a value; any constant other than the three listed falls to default.
        switch (type) {
            case IMAGE:
                typeid = "FLAG_GOUDA".equals(t2_t3) ? "30803" : "10002";
                break;
            case AUDIO:
                typeid = "FLAG_GOUDA".equals(t2_t3) ? "30804" : "10003";
                break;
            case VIDEO:
                typeid = "FLAG_GOUDA".equals(t2_t3) ? "30805" : "10004";
                break;
            default:
                typeid = "FLAG_GOUDA".equals(t2_t3) ? "30802" : "10001";
                break;
        }
        return typeid;
    }

    /**
     * 获取上传媒体的Typeid（粉丝消息里的）
     *
     * @param type 媒体类型
     * @param t2_t3 未使用
     */
    public static String parseTypeIdInFans(MediaType type, String t2_t3) {
        // t2_t3 is not read, so the result depends on type alone. For example VIDEO always gives
        // "90011". A null type throws at the switch.
        String typeid;
        switch (type) {
            case IMAGE:
                typeid = "90013";
                break;
            case AUDIO:
                typeid = "90012";
                break;
            case VIDEO:
                typeid = "90011";
                break;
            default:
                typeid = "90014";
                break;
        }
        return typeid;
    }

    /**
     * 判断消息中是否有礼物或红包
     *
     * @param messages 消息
     * @return 有礼物或红包时返回true
     */
    public static boolean hasUncheckGift(List<MessageBean> messages) {
        // The list is scanned only when CollectionUtils reports data; otherwise the method returns
        // false without looking at it.
        if (CollectionUtils.hasData(messages)) {
            // Arrays.asList wraps the array, so contains is a linear equals scan; the loop returns
            // on the first matching message.
            List<String> giftMessageTypeList = Arrays.asList(giftMessageTypes);
            for (MessageBean messageBean : messages) {
                if (giftMessageTypeList.contains(messageBean.getTypeId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是礼物或者红包
     */
    public static boolean isGift(MessageBean messageBean) {
        // Applies the same giftMessageTypes test as hasUncheckGift, but to one message; a null
        // message gives false.
        if (messageBean != null) {
            for (String s : giftMessageTypes) {
                if (s.equals(messageBean.getTypeId())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 是否是礼物标识提示消息 60403, 60503, 60603, 60703
     */
    public static boolean isGiftHintMessage(MessageBean messageBean) {
        // Null-safe form used by prossHongbaoHintMessage(MessageBean); the String overload below
        // checks the same four IDs.
        if (messageBean != null) {
            for (String s : giftHintTypes) {
                if (s.equals(messageBean.getTypeId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The array element is the receiver of equals, so a null typeId returns false instead of
     * throwing.
     */
    public static boolean isGiftFolderSystemMessages(String typeId) {
        for (String s : giftFolderSystemTypes) {
            if (s.equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGiftHintMessage(String type) {
        for (String s : giftHintTypes) {
            if (s.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是红包提示消息 60801, 60901
     */
    public static boolean isHongbaoHintMessage(String typeId) {
        // True only for the two IDs in hongbaoHintTypes; prossHongbaoHintMessage(Chat) rewrites
        // text only for these.
        for (String s : hongbaoHintTypes) {
            if (s.equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 招呼typeId所在的数组的一个String
     */
    public static String zhaohuTypeIds() {
        // Appends each ID followed by a comma and then drops the final comma, giving
        // "60201,60301,60002,60102"; this relies on the array having at least one entry.
        StringBuilder builder = new StringBuilder();
        for (String str : zhaohuTypes) {
            builder.append(str);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * 红包提示消息所在的数组的一个String
     */
    public static String hongBaoTypeIds() {
        // Same join as zhaohuTypeIds, giving "60801,60901".
        StringBuilder builder = new StringBuilder();
        for (String str : hongbaoHintTypes) {
            builder.append(str);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * 文件夹所需typeids
     */
    public static String giftFolderTypeIds() {
        // Three arrays go into one builder, so a single trailing comma is left at the end and
        // removed at once below.
        StringBuilder builder = new StringBuilder();
        for (String str : giftFolderTypes) {
            builder.append(str);
            builder.append(",");
        }
        for (String str : giftFolderSpecialTypes) {
            builder.append(str);
            builder.append(",");
        }
        for (String str : giftFolderExtraTypes) {
            builder.append(str);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * 礼物typeids
     */
    public static String giftTypeIds() {
        // Gives "60501,60401,60601,60701,100602,100702".
        StringBuilder builder = new StringBuilder();
        for (String str : giftTypes) {
            builder.append(str);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * 是招呼和模板吗
     */
    public static boolean isZhaohuOrTemplete(String typeId) {
        // Checks the four zhaohuTypes entries first, then falls back to the two literal IDs below.
        for (String s : zhaohuTypes) {
            if (s.equals(typeId)) {
                return true;
            }
        }
        return TYPE_templeteword.equals(typeId)
                || "90204".equals(typeId);
    }

    /**
     * 是招呼礼物签收消息吗
     */
    public static boolean isGiftSign(String typeId) {
        // Used by processGiftMessage on the last message of a list.
        for (String s : giftSignTypes) {
            if (s.equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是礼物消息吗
     */

    public static boolean isGiftMessage(String typeId) {
        // Tests giftTypes, not giftMessageTypes, so the red-packet IDs 60801 and 60901 return
        // false here while isGift returns true for them.
        for (String s : giftTypes) {
            if (s.equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断typeID是否是招呼礼物消息
     * 60501, 60401
     */
    public static boolean isGiftManMessage(String typeId) {
        // Matches only 60501 and 60401.
        for (String s : giftManTypes) {
            if (s.equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是轻互动消息
     */
    public static boolean isLightInteractionMessage(String typeId) {
        for (String s : lightInteractionTypes) {
            if (s.equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLightAll(String typeId) {
        for (String s : lightAllTypes) {
            if (s.equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 消息列表中是否包含招呼礼物消息
     */
    public static boolean hasGiftMessage(List<MessageBean> messages) {
        // Returns on the first message whose type passes isGiftManMessage.
        if (CollectionUtils.hasData(messages)) {
            for (MessageBean messageBean : messages) {
                if (isGiftManMessage(messageBean.getTypeId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 消息列表中是否包含招呼礼物消息或标签消息
     */
    public static boolean hasGiftMessageAndTags(List<MessageBean> messages) {
        if (CollectionUtils.hasData(messages)) {
            for (MessageBean messageBean : messages) {
                if (isGiftManMessage(messageBean.getTypeId())) {
                    return true;
                } else if ("15001,40001,40002,40003,40004,40006,40007,40008".contains(messageBean.getTypeId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是招呼的消息盒子
     */
    public static boolean isZhaoHuBox(String sendboxId) {
        // The constant is the receiver of equals, so a null ID gives false.
        return INBOX_ZHAOHU.equals(sendboxId);
    }

    /** ------------------------------------以下为红包相关逻辑------------------------------------- */

    /**
     * 后台上传红包用户列表到服务器
     */
    public static void uploadRedPacketListInbackground() {
        // The DAO read and the upload run on ThreadManager's long pool, so this method returns
        // before either one happens.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                List<String> hongbaoUsers = MessageDao.getHongbaoUsers();
                // The network call is made only when the DAO returns users; a null callback leaves
                // the response unhandled here.
                if (CollectionUtils.hasData(hongbaoUsers)) {
                    NetworkDataApi.redPacketList(hongbaoUsers, null);
                }
            }
        });
    }

    /**
     * 收到红包抢到或礼物签收消息时，通知更新用户数据
     */
    public static void checkGiftMoney(String typeId) {
        // Posts at most one event per call, because it returns after the first match; any other
        // type ID does nothing.
        for (String s : giftMoneyTypes) {
            if (s.equals(typeId)) {
                LogUtil.i("ChatUtils", "checkGiftMoney: 收到红包抢到、礼物签收信 通知更新诚意金");
                EventBus.getDefault().post(new RefreshUserDataEvent(RefreshUserDataEvent.NONE));
                return;
            }
        }
    }


    /**
     * 处理礼物的提示消息，取礼物名称
     */
    public static void prossHongbaoHintMessage(MessageBean messageBean) {
        // Any exception raised during the lookup is caught and printed. For example, a null result
        // from getGiftBySendId fails on dereference, and boxText is then left unchanged.
        try {
            if (isGiftHintMessage(messageBean)) {
                // The gift message is found by the hint's sender ID, and its ext gift name becomes
                // the hint's boxText.
                MessageBean giftBySendId = MessageDao.getGiftBySendId(messageBean.getSendId());
                MessageExt giftBySendExt = giftBySendId.getExtObject();
                messageBean.boxText = giftBySendExt.getGiftName();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理红包提示消息的文案
     */
    public static void prossHongbaoHintMessage(Chat mCurrentHandleTempMsg) {
        try {
            // Only for the two red-packet hint types, every "回复" in the text is replaced with
            // "点击"; text that StringUtil reports empty is left alone.
            if (isHongbaoHintMessage(mCurrentHandleTempMsg.getType())) {
                if (!StringUtil.isEmpty(mCurrentHandleTempMsg.getMsg())) {
                    mCurrentHandleTempMsg.setMsg(mCurrentHandleTempMsg.getMsg().replace("回复", "点击"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 红包消息 60805、60906 的接收方设为目标用户
     */
    public static void prossHongbaoMessage(Chat mCurrentHandleTempMsg) {
        try {
            // Only for these two types is toUser overwritten with targetId; a null chat throws
            // inside the try and is printed.
            if ("60805".equals(mCurrentHandleTempMsg.getType())
                    || "60906".equals(mCurrentHandleTempMsg.getType())) {
                mCurrentHandleTempMsg.setToUser(mCurrentHandleTempMsg.getTargetId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 非男性用户最后一条消息为礼物签收时，记录签收礼物引导标记
     */
    public static void processGiftMessage(List<MessageBean> messageBeens, OneBaseActivity activity) {
        // Stops early when the list has no data, when ToolsUtil reports a man, or when the flag is
        // already stored; the key ends with the user ID, so the flag is kept per account.
        if (!CollectionUtils.hasData(messageBeens)
                || ToolsUtil.isMan()
                || PreferenceUtil.getBoolean("sign_gift_guide" + UserPreference.getUserId())) {
            return;
        }
        // Only the last message of the list is inspected.
        MessageBean messageBean = messageBeens.get(messageBeens.size() - 1);
        if (isGiftSign(messageBean.getTypeId())) {
            // Once the flag is saved, every later call returns at the preference check above.
            PreferenceUtil.saveBoolean("sign_gift_guide" + UserPreference.getUserId(), true);
        }
    }

    /**
     * 取得粉丝消息盒子
     */
    public static MessageInboxBean getFansMessagebox() {
        // A new object is built on each call, with unread count 0 and both send time and last-read
        // time set to the current clock.
        MessageInboxBean fansMsgBox = new MessageInboxBean();
        fansMsgBox.setUserId(INBOX_FANS);
        fansMsgBox.setReceiveId(UserPreference.getUserId());
        fansMsgBox.setTypeId("10001");
        fansMsgBox.setFromUserId(INBOX_FANS);
        fansMsgBox.setUreadCount(0);
        fansMsgBox.setReceiveIcon("drawable://2130837711");
        fansMsgBox.setContent("向他们群发消息");
        fansMsgBox.setSendTime(System.currentTimeMillis());
        fansMsgBox.setNickName("我的粉丝");
        fansMsgBox.setConversationType(2);
        fansMsgBox.setConversationFrom(UserPreference.getUserId());
        fansMsgBox.setIsShow(1);
        fansMsgBox.setLastReadedTime(System.currentTimeMillis());
        return fansMsgBox;
    }

    /**
     * 打印日志，调试模式下同时写入日志文件
     */
    public static void log(String tag, String msg) {
        // Always logs at info level. In debug builds it also writes a Throwable that wraps the
        // message, so the file entry carries a stack trace from this call site.
        LogUtil.i(tag, msg);
        if (ToolsUtil.isDebug()) {
            LogUtil.write(tag, new Throwable(msg));
        }
    }

    /**
     * 打印日志并上报，调试模式下同时写入日志文件
     */
    public static void logWithReport(String tag, String msg) {
        LogUtil.i(tag, msg);
        // The report is sent in every build and is prefixed with ToolsUtil.getPublishTime(); only
        // the file write depends on debug mode.
        CrashReportProxy.postException(tag, ToolsUtil.getPublishTime() + " - " + msg);
        if (ToolsUtil.isDebug()) {
            LogUtil.write(tag, new Throwable(msg));
        }
    }

    /**
     * 群发消息：给每个粉丝在本地插入一条消息
     */
    public static void dynamicBreakMsg(final Chat chat) {
        // Messages are stored inside the FansListProvider callback, so this method returns before
        // any copy is inserted.
        FansListProvider.getInstance().loadData(true, new FansListProvider.CallBack() {
            @Override
            public String tag() {
                return "IM";
            }

            @Override
            public void onCallback(List<FollowersResponse.FollowersBean.FollowUserViewBean> data) {
                // Each follower gets one local message: the sender is the current user and the
                // receiver is the follower. Content, send time, type and ext are copied from the
                // chat, and name, avatar and sex come from the follower.
                if (CollectionUtils.hasData(data)) {
                    for (FollowersResponse.FollowersBean.FollowUserViewBean followUserViewBean : data) {
                        MessageBean messageBean = new MessageBean();
                        // A random UUID gives each copy its own msgId, independent of the clock.
                        messageBean.setMsgId("" + UUID.randomUUID());
                        messageBean.setSendId(UserPreference.getUserId());
                        messageBean.setReceiveId("" + followUserViewBean.getUserId());
                        messageBean.setNickName(followUserViewBean.getNickName());
                        messageBean.setAvatar(followUserViewBean.getIcon());
                        messageBean.setContent(chat.getMsg());
                        messageBean.setSendTime(chat.getcTime());
                        messageBean.setTypeId(chat.getType());
                        messageBean.setSex(followUserViewBean.getSex());
                        messageBean.setIsCreateByMyself(true);
                        messageBean.setExt(chat.getExt());
                        MessageDao.insertMsg(messageBean, false, false);
                    }
                }
            }
        });
    }

    /**
     * 显示粉丝点击消息盒子的开关
     */
    public static boolean fansChatSwitcher() {
        // True for men; for anyone else, true only when ToolsUtil.isAorB() is false.
        return ToolsUtil.isMan() || !ToolsUtil.isAorB();
    }

    /**
     * 招呼盒子点击的开关
     */
    public static boolean zhaohuFolderHide() {
        return ToolsUtil.isMan();
    }

    /**
     * Stores a local message that appears to come from friendId to the current user, with type
     * 100013, a random UUID as msgId and ext {"pic": title}.
     */
    public static void insertFollowMsg(String friendId, String avatar, String title) {
        MessageBean messageBean = new MessageBean();
        messageBean.setMsgId("" + UUID.randomUUID());
        messageBean.setSendId(friendId);
        messageBean.setReceiveId(MyApplication.getInstance().getUserView().getUserId());
        messageBean.setAvatar(avatar);
        messageBean.setContent("你刚刚" + ToolsUtil.followText3());
        messageBean.syncSendTime(System.currentTimeMillis());
        messageBean.setTypeId("100013");
        messageBean.setIsCreateByMyself(true);
        Map<String, Object> map = new HashMap<>();
        map.put("pic", title);
        messageBean.setExt(extJson(map));
        MessageDao.insertMsg(messageBean, false, false);
    }

    public static void insertLikeMsg(int type, String friendId, String avatar, String title) {
        // Passes null dynamic fields, so the ext holds only "pic".
        insertLikeMsg(type, friendId, avatar, title, null, null);
    }

    public static void insertLikeMsg(int type, String friendId, String avatar, String title, String dynamicId, String dynamicType) {
        MessageBean messageBean = new MessageBean();
        // Type 1 gives 100053 and type 2 gives 100052. Any other type leaves the type ID unset, so
        // the check below skips the insert; insertLikeMsg(3, ...) stores nothing.
        switch (type) {
            case 1:
                messageBean.setTypeId("100053");
                messageBean.setContent("你喜欢了她的动态");
                break;
            case 2:
                messageBean.setTypeId("100052");
                messageBean.setContent("你喜欢了她的约会");
                break;
            default:
                break;
        }
        if (!StringUtils.isEmpty(messageBean.getTypeId())) {
            messageBean.setMsgId("" + UUID.randomUUID());
            messageBean.setSendId(friendId);
            messageBean.setReceiveId(MyApplication.getInstance().getUserView().getUserId());
            messageBean.setAvatar(avatar);
            messageBean.syncSendTime(System.currentTimeMillis());
            messageBean.setIsCreateByMyself(true);
            Map<String, Object> map = new HashMap<>();
            map.put("pic", title);
            // Dynamic fields go into the ext only for type 1 and only with a non-empty dynamicId.
            if (type == 1 && !StringUtils.isEmpty(dynamicId)) {
                map.put("dynamicId", dynamicId);
                map.put("dynamicType", dynamicType);
            }
            messageBean.setExt(extJson(map));
            MessageDao.insertMsg(messageBean, false, false);
        }
    }

    /**
     * Stores a plain type-10001 message from the current user to toUserId, with showBox as the
     * avatar and interestContent as the text.
     */
    public static void insertInterestSayHiMsg(String toUserId, String showBox, String interestContent) {
        MessageBean messageBean = new MessageBean();
        messageBean.setMsgId("" + UUID.randomUUID());
        messageBean.setSendId(MyApplication.getInstance().getUserView().getUserId());
        messageBean.setReceiveId(toUserId);
        messageBean.setAvatar(showBox);
        messageBean.setContent(interestContent);
        messageBean.syncSendTime(System.currentTimeMillis());
        messageBean.setTypeId("10001");
        messageBean.setIsCreateByMyself(true);
        MessageDao.insertMsg(messageBean, false, false);
    }

    //本地造一条兴趣工具引导气泡消息
    public static void insertInterestClickMsg(final List<MessageBean> list, final String toUserId) {
        // Work is deferred through UIUtils.post, so the list is read when the runnable runs, not
        // at call time.
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                // Needs ToolsUtil.isAorB() and at least two messages. The second-to-last message
                // must have type 100121 and the last must be sent by the current user.
                if (ToolsUtil.isAorB() && list.size() >= 2) {
                    MessageBean messageBean = list.get(list.size() - 2);
                    MessageBean lastMessageBean = list.get(list.size() - 1);
                    if ("100121".equals(messageBean.getTypeId()) && lastMessageBean.getSendId().equals(MyApplication.getInstance().getUserView().getUserId())) {
                        // The interest ID is copied into a final local so the network callback can
                        // use it.
                        final int interestId = messageBean.getExtObject().getInterestId();
                        NetworkDataApi.getMyInterestToolSettings(new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String flag, Object response) {
                                if (response != null && response instanceof GetMyInterestToolSettingsResponse) {
                                    GetMyInterestToolSettingsResponse interestResponse = (GetMyInterestToolSettingsResponse) response;
                                    if (interestResponse.isSuccessful()) {
                                        List<MyInterestsBean> interests = interestResponse.getInterests();
                                        // The guide shows by default and is hidden only when the
                                        // fetched tools include this interest ID with status 1; a
                                        // null or empty list keeps it shown.
                                        boolean showInterestGuide = true;
                                        //当前兴趣不在工具中或未开启时显示气泡
                                        if (!CollectionUtils.isEmpty(interests)) {
                                            for (MyInterestsBean interestsBean : interests) {
                                                if (interestsBean.getInterestId() == interestId
                                                        && interestsBean.getStatus() == 1) {
                                                    showInterestGuide = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (showInterestGuide) {
                                            // The guide bubble has type 100122 and goes from
                                            // toUserId to the current user with ext {"interestId":
                                            // id}; it is stored with the single-argument insertMsg
                                            // overload.
                                            MessageBean messageBean = new MessageBean();
                                            messageBean.setMsgId("" + UUID.randomUUID());
                                            messageBean.setTypeId("100122");
                                            messageBean.syncSendTime(System.currentTimeMillis());
                                            messageBean.setContent("收到招呼太多？利用兴趣工具帮助你自动回复");
                                            messageBean.setReceiveId(MyApplication.getInstance().getUserView().getUserId());
                                            messageBean.setSendId(toUserId);
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("interestId", interestId);
                                            messageBean.setExt(extJson(map));
                                            MessageDao.insertMsg(messageBean);
                                        }
                                    }
                                }
                                // The superclass result is returned whether or not a bubble was
                                // inserted.
                                return super.onSuccess(flag, response);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds one JSON object with a key for each map entry, in HashMap iteration order, which is
     * unspecified. For example, {"pic": "a"} becomes {"pic":"a"}.
     */
    public static String extJson(Map<String, Object> map) {
        String extJson = "";
        try {
            // A null map, or any exception thrown while building, yields the empty string.
            if (null != map) {
                JSONStringer stringer = new JSONStringer().object();
                for (String key : map.keySet()) {
                    stringer.key(key).value(map.get(key));
                }
                extJson = stringer.endObject().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            extJson = "";
        }
        return extJson;
    }


    /**
     * 执行修改VIP等级的操作
     */
    public static void updateVipLevel(Chat chat) {
        // The target user, VIP level and expiry come from the chat's ext; a null ext only logs an
        // error and changes nothing.
        MessageExt ext = chat.getExtObject();
        if (ext != null) {
            ContactsDao.updateVipLevelAndAlipaySign(ext.getUserId(), ext.getVipLevel(), -1, ext.getExpireTime(), false);
        } else {
            LogUtil.e("ChatUtils", "updateVipLevelAndAlipaySign 更新用户等级消息 ext NULL ");
        }
    }

    public static void ignoreUnread(FragmentManager manager) {
        // Unread counts are zeroed and messages marked read only on confirm; cancel does nothing.
        DialogUtils.showDialogFragment("忽略未读后，消息气泡清除，但消息不会丢失。", new MyDialogListener() {

            @Override
            public void onConfirm(DialogFragment mDialog) {
                ContactsDao.updateUnreadCountZeroInbackground(true);
                MessageDao.updateReadState(true);
            }

            @Override
            public void onCancel() {

            }
        }, manager);
    }


    /**
     * 红包状态改变
     *
     * @param dad 消息实体
     */
    public static void updateRedStatusChanged(OneRedPacketStatus dad) {

        // 1更改待开红包消息的状态
        MessageBean eidtMessage = new MessageBean();
        // Only the msgId and an ext with isActive set to 1 are filled in; this partial bean is
        // passed to MessageDao.updateExt to mark the pending red-packet message.
        eidtMessage.setMsgId(dad.msgId);
        MessageExt tempMessageExt = new MessageExt();
        tempMessageExt.setIsActive(1);
        eidtMessage.setExt(JSON.toJSONString(tempMessageExt));
        MessageDao.updateExt(eidtMessage, false);

        // 2 插入红包状态消息
        MessageBean redStatusMessage = new MessageBean();
        // The status message has type 10006, goes from fromId to receiveId, and uses the current
        // time in milliseconds as its msgId.
        redStatusMessage.setTypeId("10006");
        redStatusMessage.setSendId(dad.fromId);
        redStatusMessage.setReceiveId(dad.receiveId);
        redStatusMessage.syncSendTime(System.currentTimeMillis());
        redStatusMessage.setMsgId("" + System.currentTimeMillis());
        // Status 0, 1 or 2 picks the text. Any other value leaves the content unset, but the
        // message is still given a nickname and inserted.
        switch (dad.redStatus) {
            case 0:
                redStatusMessage.setContent("恭喜你抢到了" + dad.nickNeme + "的红包!\n继续聊天，你可能会送礼给你哦!");
                break;
            case 1:
                redStatusMessage.setContent("很遗憾红包被抢完了!\n继续发段语音，图片撩到他忍不住为你送礼!");
                break;
            case 2:
                redStatusMessage.setContent("很遗憾红包已经失效了（24小时已过）!\n继续聊天，他可能会送礼给你哦!");
                break;
            default:

                break;
        }

        redStatusMessage.setNickName(dad.nickNeme);
        MessageDao.insertMsg(redStatusMessage);
    }
}
