/*
 * Stand-in for the app's backend logic: the table of ".dx" paths the jobs call, each answering the
 * JSON that its caller parses (BaseResponse's errorCode/errorMsg/status/isSucceed and the fields of
 * the response class named at the call in NetworkDataApi). Fixed answers live in
 * stubs/server/data/replies.json; a path in neither gets HTTP 404. Payment answers unpaid: coins
 * (bei) are only ever spent, never bought.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Api {

    interface Handler {
        JSONObject reply(Store s, PushStub push, BackendStub.Call c, JSONObject me);
    }

    /** Paths open to anyone. */
    private static final Map<String, Handler> OPEN = new HashMap<>();
    /** Paths that need the token of a signed-in user. */
    private static final Map<String, Handler> SIGNED_IN = new HashMap<>();

    static JSONObject answer(Store s, PushStub push, BackendStub.Call c) {
        Handler h = OPEN.get(c.path);
        if (h != null) return h.reply(s, push, c, c.user);
        h = SIGNED_IN.get(c.path);
        if (h != null) return c.user == null ? error(-99, "token失效") : h.reply(s, push, c, c.user);
        JSONObject fixed = s.replies.getJSONObject(c.path);
        return fixed == null ? null : ok(fixed);
    }

    /** A success: isSucceed 1 (APIConstant.SERVERCODE_SUCCESS), errorCode 0. */
    static JSONObject ok(Map<String, Object> fields) {
        JSONObject o = obj("isSucceed", 1, "errorCode", 0);
        o.putAll(fields);
        return o;
    }

    static JSONObject ok(Object... keyValues) {
        return ok(obj(keyValues));
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    /** A failure: isSucceed 0, an APIConstant.SERVERCODE_* errorCode and its message. */
    static JSONObject error(int code, String msg) {
        return obj("isSucceed", 0, "errorCode", code, "errorMsg", msg);
    }

    private static boolean empty(Object v) {
        return v == null || "".equals(v) || (v instanceof Number && ((Number) v).doubleValue() == 0);
    }

    static {
        // ---- start, sign-in and register

        OPEN.put("/user/loginV3.dx", (s, push, c, me) -> {
            JSONObject user = s.findByAccount(c.params.getString("mobileNo"));
            if (user == null) return error(-4, "账号或密码错误");
            if (!user.getString("password").equals(c.params.getString("password"))) return error(-2, "密码错误");
            long now = System.currentTimeMillis();
            user.put("loginTime", now);
            // LogInPresenter.handleRegStep goes home on regStep "perfectInfo".
            return ok("userId", user.getString("userId"), "token", s.newToken(user), "useStatus", 0,
                    "regStep", "perfectInfo", "currentTime", now, "loginTime", now,
                    "regTime", user.getLongValue("createTime"), "isFirst", 0, "userInfo", s.view(user, null));
        });

        OPEN.put("/user/register.dx", (s, push, c, me) -> {
            JSONObject p = c.params;
            if (!empty(p.getString("mobileNo")) && s.findByAccount(p.getString("mobileNo")) != null) {
                return error(-3, "该手机号已注册");
            }
            JSONObject user = obj();
            for (String key : new String[]{"nickName", "sex", "mobileNo", "provinceId", "cityId", "province", "city"}) {
                if (p.get(key) != null) user.put(key, p.get(key));
            }
            Store.putBirthday(user, p.getString("birthday"));
            user.put("bei", 0);
            user.put("isPayUser", 0);
            user.put("vipLevel", 0);
            user.put("level", -1);
            s.addUser(user);
            long now = System.currentTimeMillis();
            user.put("loginTime", now);
            return ok("userId", user.getString("userId"), "token", s.newToken(user), "pass", user.getString("password"),
                    "currentTime", now, "loginTime", now, "regTime", user.getLongValue("createTime"), "giveBei", 0,
                    "userInfo", s.view(user, null));
        });

        SIGNED_IN.put("/user/userData.dx", (s, push, c, me) -> {
            JSONObject baseInfo = new JSONObject();
            baseInfo.put("beibi", me.getIntValue("bei"));
            return ok("baseInfo", baseInfo, "followingIds", s.followingIds(me.getString("userId")),
                    "bigTimes", 0, "truthTimes", 0);
        });

        SIGNED_IN.put("/user/uploadIcon.dx", (s, push, c, me) -> {
            if (c.uploads.isEmpty()) return error(-15, "文件上传失败");
            BackendStub.Upload u = c.uploads.get(0);
            me.put("userIcon", c.fileUrl(s.putFile(u.fileName, u.bytes)));
            me.put("iconStatus", 0);
            return ok("status", 1);
        });

        // ---- interests (ways of making friends, edit info) and interested people

        SIGNED_IN.put("/v1/getAllInterest.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (Object o : s.interests) {
                JSONObject interest = Store.brief((JSONObject) o);
                JSONArray people = new JSONArray();
                for (JSONObject u : s.users.values()) {
                    if (people.size() < 6 && isMatch(me, u) && Store.interestIds(u).contains(interest.getInteger("id"))) {
                        people.add(s.view(u, me));
                    }
                }
                interest.put("recommendUserList", people);
                list.add(interest);
            }
            return ok("interests", list);
        });

        SIGNED_IN.put("/v1/putInterest.dx", (s, push, c, me) -> {
            me.put("interestIds", c.params.getJSONArray("interests"));
            return ok("status", 1);
        });

        SIGNED_IN.put("/v1/findInterest.dx", (s, push, c, me) -> {
            JSONObject user = s.users.get(c.params.getString("userId"));
            JSONArray all = new JSONArray();
            for (Object o : s.interests) all.add(Store.brief((JSONObject) o));
            return ok("allInterest", all, "userSelectInterest", Store.interestIds(user == null ? me : user));
        });

        SIGNED_IN.put("/v1/sayGroupHello.dx", (s, push, c, me) -> {
            JSONObject receivers = c.params.getJSONObject("receivers");
            if (receivers != null) {
                for (String to : receivers.keySet()) {
                    if (s.users.containsKey(to)) deliver(s, push, chat(s, me, to, "10001", "你好"));
                }
            }
            return ok("status", 1);
        });

        // ---- home, recommended users, user detail

        SIGNED_IN.put("/v2/getRecommendUsers.dx", (s, push, c, me) -> {
            int page = c.params.getIntValue("pageNo"), size = 20, i = 0;
            JSONArray list = new JSONArray();
            for (JSONObject u : s.users.values()) {
                if (!isMatch(me, u)) continue;
                if (i >= page * size && i < (page + 1) * size) list.add(s.view(u, me));
                i++;
            }
            return ok("userList", list);
        });

        SIGNED_IN.put("/space/getUserInfo1.dx", (s, push, c, me) -> {
            JSONObject user = s.users.get(c.params.getString("lookUserId"));
            if (user == null) return error(-995, "用户不存在");
            if (!user.equals(me)) Store.list(user, "visitors").add(obj("userId", me.getString("userId"), "visitTime", String.valueOf(System.currentTimeMillis())));
            return ok("userView", s.view(user, me));
        });

        SIGNED_IN.put("/user/getPhotosV2.dx", (s, push, c, me) -> photos(s, c, "photos"));
        SIGNED_IN.put("/user/getPrivatePhotos.dx", (s, push, c, me) -> photos(s, c, "privatePhotos"));

        SIGNED_IN.put("/v2/liveVideo/getInteract.dx", (s, push, c, me) -> {
            JSONObject user = s.users.get(c.params.getString("lookUserId"));
            if (user == null) return error(-992, "用户不存在");
            return ok("interactViewList", Store.list(user, "interacts"));
        });

        SIGNED_IN.put("/user/isOnline.dx", (s, push, c, me) -> {
            JSONObject user = s.users.get(c.params.getString("userId"));
            boolean online = user != null && (user.getIntValue("isOnline") == 1 || push.isConnected(user.getString("userId")));
            return ok("isOnline", online ? 1 : 0);
        });

        // ---- discover: same city, say hi, online users, red packets, play lists

        OPEN.put("/v1/getAdvList.dx", (s, push, c, me) -> {
            JSONArray list = s.adverts.getJSONArray(c.params.getString("type"));
            return ok("advList", list == null ? new JSONArray() : list, "advCount", 0, "second", 3);
        });

        SIGNED_IN.put("/v2/getTheCityUsers.dx", (s, push, c, me) -> {
            int page = c.params.getIntValue("pageNo"), size = 20, i = 0;
            JSONArray list = new JSONArray();
            for (JSONObject u : s.users.values()) {
                if (!isMatch(me, u) || me.get("city") == null || !me.get("city").equals(u.get("city"))) continue;
                if (i >= page * size && i < (page + 1) * size) list.add(s.view(u, me));
                i++;
            }
            return ok("userList", list);
        });

        SIGNED_IN.put("/msg/sayHi.dx", (s, push, c, me) -> {
            String to = c.params.getString("targetId");
            if (!s.users.containsKey(to)) return error(-992, "用户不存在");
            JSONObject chat = chat(s, me, to, "10001", "你好");
            deliver(s, push, chat);
            return ok("chat", chat);
        });

        // online people of the other sex: "在线用户" and the grab list, which a grab takes one of the
        // day's five chances from
        SIGNED_IN.put("/v1/getRecommendMenUsers.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (JSONObject u : s.users.values()) if (isMatch(me, u) && online(push, u)) list.add(s.view(u, me));
            return ok("userList", list);
        });

        SIGNED_IN.put("/v1/getRecommendMenUserList.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (JSONObject u : s.users.values()) if (isMatch(me, u) && online(push, u)) list.add(s.view(u, me));
            return ok("data", list, "restTotal", count(me, "restTotal", 5));
        });

        SIGNED_IN.put("/v1/subtractFemaleCount.dx", (s, push, c, me) -> {
            int left = count(me, "restTotal", 5);
            if (left <= 0) return error(-1, "今天抢单次数已用完");
            me.put("restTotal", left - 1);
            return ok("restTotal", left - 1);
        });

        // red packets of the other sex that I have not grabbed; three grabs a period
        SIGNED_IN.put("/v2/redPacket/getRedPacketList.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (Object o : s.redPackets) {
                JSONObject p = (JSONObject) o, owner = s.users.get(p.getString("userId"));
                if (owner == null || !isMatch(me, owner) || grabbed(p, me)) continue;
                list.add(obj("id", p.getString("id"), "userId", owner.getString("userId"),
                        "nickName", owner.getString("nickName"), "userIcon", owner.getString("userIcon"),
                        "age", owner.getIntValue("age"), "provinceName", owner.getString("city"), "cityName", owner.getString("city")));
            }
            return ok("remainingGrabCount", count(me, "grabCount", 3), "userList", list);
        });

        // the app sends the packet owner's user id as "id"
        SIGNED_IN.put("/v2/redPacket/grabRedPacketMember.dx", (s, push, c, me) -> {
            int left = count(me, "grabCount", 3);
            if (left <= 0) return error(-1, "当前时段抢红包次数已用完");
            for (Object o : s.redPackets) {
                JSONObject p = (JSONObject) o;
                if (p.getString("userId").equals(c.params.getString("id")) && !grabbed(p, me)) {
                    Store.list(p, "grabbedBy").add(me.getString("userId"));
                    me.put("grabCount", left - 1);
                    return ok("remainingGrabCount", left - 1);
                }
            }
            return error(-1, "红包已被抢完");
        });

        SIGNED_IN.put("/v2/redPacket/replyRedPacketMember.dx", (s, push, c, me) -> {
            for (Object o : s.redPackets) {
                JSONObject p = (JSONObject) o;
                if (!p.getString("id").equals(c.params.getString("id"))) continue;
                if (!grabbed(p, me)) return obj("isSucceed", 0, "errorCode", -1, "code", -1, "errorMsg", "请先抢红包");
                if (Store.list(p, "repliedBy").contains(me.getString("userId"))) {
                    return obj("isSucceed", 0, "errorCode", -2, "code", -2, "errorMsg", "已回复过该红包");
                }
                String msg = c.params.getString("message");
                if (!c.uploads.isEmpty()) msg = c.fileUrl(s.putFile(c.uploads.get(0).fileName, c.uploads.get(0).bytes));
                deliver(s, push, chat(s, me, p.getString("userId"), c.params.getString("typeId"), msg));
                Store.list(p, "repliedBy").add(me.getString("userId"));
                return ok("code", 0, "point", p.getIntValue("point"));
            }
            return obj("isSucceed", 0, "errorCode", -1, "code", -1, "errorMsg", "红包不存在");
        });

        // type 301 short videos, 201 companions, 202 turntable, of the other sex; 20 a page
        SIGNED_IN.put("/v2/datingPlay.dx", (s, push, c, me) -> {
            int page = c.params.getIntValue("pageNo"), size = 20, i = 0;
            JSONArray list = new JSONArray();
            for (Object o : s.plays) {
                JSONObject p = (JSONObject) o, u = s.users.get(p.getString("userId"));
                if (u == null || !isMatch(me, u) || p.getIntValue("type") != c.params.getIntValue("type")) continue;
                if (i >= page * size && i < (page + 1) * size) {
                    JSONObject other = obj("userId", u.getString("userId"), "nickName", u.getString("nickName"),
                            "userIcon", u.getString("userIcon"), "age", u.getIntValue("age"), "sex", u.getIntValue("sex"));
                    other.putAll(p);
                    list.add(other);
                }
                i++;
            }
            return ok("data", list);
        });

        // ---- follows

        SIGNED_IN.put("/relationship/follow.dx", (s, push, c, me) -> follow(s, c, me, true));
        SIGNED_IN.put("/relationship/unfollow.dx", (s, push, c, me) -> follow(s, c, me, false));

        SIGNED_IN.put("/relationship/getFollowStatus.dx", (s, push, c, me) -> {
            String other = c.params.getString("followerId");
            return ok("isFollow", s.follows(me.getString("userId"), other) ? 1 : 0,
                    "followerCount", s.followerCount(other), "isBlackList", 0, "isReport", 0);
        });

        // ---- chat

        SIGNED_IN.put("/msg/sayHi.dx", (s, push, c, me) -> {
            String to = c.params.getString("targetId");
            if (!s.users.containsKey(to)) return error(-992, "用户不存在");
            JSONObject chat = chat(s, me, to, "10001", "你好");
            deliver(s, push, chat);
            return ok("status", 1, "chat", chat);
        });

        Handler send = (s, push, c, me) -> {
            JSONObject p = c.params;
            String to = p.getString("receiveId");
            if (!s.users.containsKey(to)) return error(-992, "用户不存在");
            JSONObject chat = chat(s, me, to, p.getString("typeId"), p.getString("message"));
            if (!c.uploads.isEmpty()) {
                JSONObject ext = obj("width", p.getIntValue("width"), "height", p.getIntValue("height"),
                        "time", p.getIntValue("time"));
                // The app sends a video's thumbnail before its file.
                for (BackendStub.Upload u : c.uploads) {
                    if (ext.containsKey("url")) ext.put("thumbnail", ext.get("url"));
                    ext.put("url", c.fileUrl(s.putFile(u.fileName, u.bytes)));
                }
                chat.put("ext", ext.toJSONString());
                chat.put("pic", ext.getString("url"));
            }
            deliver(s, push, chat);
            return ok("status", 1, "msgId", chat.getString("msgId"), "clientMsgId", p.getIntValue("clientMsgId"),
                    "msg", chat.getString("msg"), "sendTime", chat.getLongValue("cTime"), "sentTime", chat.getLongValue("cTime"));
        };
        SIGNED_IN.put("/msg/sendMessageV3.dx", send);
        SIGNED_IN.put("/msg/sendNoUploadMsg.dx", send);

        SIGNED_IN.put("/msg/getOffLineMsgPoll.dx", (s, push, c, me) ->
                ok("list", s.undelivered(me.getString("userId"))));

        SIGNED_IN.put("/msg/setOffLineMsgPoll.dx", (s, push, c, me) -> {
            String ids = c.params.getString("msgIds");
            if (ids != null) for (String id : ids.split("\\|")) if (!id.isEmpty()) s.markDelivered(id);
            return ok("status", 1);
        });

        // IMService reports every 30 s whether the app is in the foreground ("1") or not ("0").
        SIGNED_IN.put("/system/userLively.dx", (s, push, c, me) -> {
            me.put("isOnline", "1".equals(c.params.getString("userStatus")) ? 1 : 0);
            return ok();
        });

        SIGNED_IN.put("/v1/getGiftList.dx", (s, push, c, me) -> ok("bei", me.getIntValue("bei"), "giftList", s.gifts));

        SIGNED_IN.put("/v1/giveGift.dx", (s, push, c, me) -> {
            JSONObject gift = gift(s, c.params.getIntValue("giftId"));
            if (gift == null) return error(-1, "礼物不存在");
            if (!spend(me, gift.getIntValue("price"))) return error(-71, "余额不足，请充值");
            String to = c.params.getString("receiveUserId");
            if (s.users.containsKey(to)) deliver(s, push, giftChat(s, me, to, gift));
            return ok("bei", me.getIntValue("bei"));
        });

        // the say-hi gift popup and a wished gift (GetGiftListResponse); pid names the heart-coin
        // product to buy when the balance is short
        Handler giftList = (s, push, c, me) -> {
            Object pid = null;
            for (Object o : s.products) {
                JSONObject product = (JSONObject) o;
                if (pid == null && product.getIntValue("type") == 2) pid = product.get("pId");
            }
            return ok("pid", String.valueOf(pid), "giftList", s.gifts);
        };
        SIGNED_IN.put("/space/getGiftList.dx", giftList);
        SIGNED_IN.put("/space/getGiftListV2.dx", giftList);

        // a gift sent from the say-hi popup (SayGiftHiNewResponse): status -71 when the balance is short
        SIGNED_IN.put("/msg/sayGiftHi.dx", (s, push, c, me) -> {
            String to = c.params.getString("targetId");
            JSONObject gift = gift(s, c.params.getIntValue("giftId"));
            if (!s.users.containsKey(to)) return error(-992, "用户不存在");
            if (gift == null) return error(-1, "礼物不存在");
            if (!spend(me, gift.getIntValue("price"))) return ok("status", -71, "bei", me.getIntValue("bei"));
            JSONObject sent = giftChat(s, me, to, gift);
            deliver(s, push, sent);
            JSONObject reply = ok("status", 1, "bei", me.getIntValue("bei"), "giftChat", sent);
            if (!empty(c.params.getString("giftMsg"))) {
                JSONObject message = chat(s, me, to, "10001", c.params.getString("giftMsg"));
                deliver(s, push, message);
                reply.put("msgChat", message);
            }
            return reply;
        });

        // send to all (OneSendAllMsgResponse): the message goes to every man; msgGrop numbers the batch
        SIGNED_IN.put("/v2/sendMsgs.dx", (s, push, c, me) -> {
            JSONObject p = c.params;
            JSONObject first = null;
            JSONArray men = new JSONArray();
            for (JSONObject u : s.users.values()) {
                if (u.getIntValue("sex") != 0 || u == me) continue;
                JSONObject chat = chat(s, me, u.getString("userId"), p.getString("typeId"), p.getString("message"));
                if (first == null) first = chat;
                deliver(s, push, chat);
                men.add(u.getString("userId"));
            }
            if (first == null) return error(-1, "没有可群发的用户");
            return ok("status", 1, "msgId", first.getString("msgId"), "clientMsgId", p.getIntValue("clientMsgId"),
                    "msg", first.getString("msg"), "sendTime", first.getLongValue("cTime"), "manUserList", men,
                    "chat", first);
        });

        // ---- conversation: the labels a call is judged with, and their running totals per user

        SIGNED_IN.put("/v1/getLabelList.dx", (s, push, c, me) -> {
            JSONObject to = s.users.get(c.params.getString("toUserId"));
            if (to == null) return error(-992, "用户不存在");
            JSONArray list = new JSONArray();
            for (Object o : s.labels) {
                JSONObject label = (JSONObject) ((JSONObject) o).clone();
                label.put("total", to.getJSONObject("labelTotals") == null ? 0
                        : to.getJSONObject("labelTotals").getIntValue(label.getString("labelId")));
                list.add(label);
            }
            // the stand-in keeps no per-call coin records
            return ok("viewList", list, "consumeCoin", 0);
        });

        SIGNED_IN.put("/v1/saveComment.dx", (s, push, c, me) -> {
            JSONObject by = s.users.get(c.params.getString("byUserId"));
            if (by == null) return error(-992, "用户不存在");
            if (!by.containsKey("labelTotals")) by.put("labelTotals", new JSONObject());
            JSONArray ids = c.params.getJSONArray("labelIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject totals = by.getJSONObject("labelTotals");
                totals.put(ids.getString(i), totals.getIntValue(ids.getString(i)) + 1);
            }
            Store.list(by, "comments").add(obj("from", me.getString("userId"), "level", c.params.getFloatValue("level"),
                    "labelIds", ids, "type", c.params.getIntValue("type")));
            return ok();
        });

        SIGNED_IN.put("/relationship/modifyReportList.dx", (s, push, c, me) -> {
            JSONObject other = s.users.get(c.params.getString("followerId"));
            if (other == null) return error(-992, "用户不存在");
            Store.list(other, "reports").add(obj("from", me.getString("userId"), "reportType", c.params.getIntValue("reportType")));
            return ok("status", 1);
        });

        // ---- conversation list: who of these is online, and their VIP marks

        SIGNED_IN.put("/envGirl/onlineList.dx", (s, push, c, me) -> {
            JSONArray online = new JSONArray();
            for (String id : String.valueOf(c.params.getString("ids")).split(",")) {
                JSONObject u = s.users.get(id.trim());
                if (u != null && online(push, u)) online.add(u.getString("userId"));
            }
            return ok("onlineList", online);
        });

        SIGNED_IN.put("/user/getUserVipMark.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            JSONArray ids = c.params.getJSONArray("userIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject u = s.users.get(ids.getString(i));
                if (u != null) list.add(obj("userId", u.getLongValue("userId"), "vipLevel", u.getIntValue("vipLevel"),
                        "expireTime", u.getLongValue("vipExpireTime"), "alipaySign", u.getIntValue("alipaySign")));
            }
            return ok("list", list);
        });

        // ---- my space

        SIGNED_IN.put("/space/getMeUserInfo.dx", (s, push, c, me) -> {
            JSONObject view = s.view(me, null);
            view.put("visitUnReadNum", Store.list(me, "visitors").size() - me.getIntValue("visitorsSeen"));
            return ok("userView", view, "photos", Store.list(me, "photos"), "onOff", "off");
        });

        SIGNED_IN.put("/space/updateUserInfo.dx", (s, push, c, me) -> {
            for (Map.Entry<String, Object> e : c.params.entrySet()) {
                if (empty(e.getValue())) continue;
                if (e.getKey().equals("birthday")) Store.putBirthday(me, (String) e.getValue());
                else if (e.getKey().equals("eductionId")) Store.putChoice(me, "education", "education", e.getValue());
                else if (e.getKey().equals("occupationId")) Store.putChoice(me, "occupation", "occupaiton", e.getValue());
                else me.put(e.getKey(), e.getValue());
            }
            return ok("status", 1);
        });

        SIGNED_IN.put("/space/updateUserSign.dx", (s, push, c, me) -> {
            me.put("sign", c.params.getString("sign"));
            return ok("status", 1);
        });

        SIGNED_IN.put("/space/updatePassword.dx", (s, push, c, me) -> {
            if (!me.getString("password").equals(c.params.getString("oldPassword"))) return error(-2, "原密码错误");
            String pw = c.params.getString("newPassword");
            if (empty(pw)) return error(-4, "密码不能为空");
            me.put("password", pw);
            return ok("status", 1);
        });

        SIGNED_IN.put("/upload/uploadImage.dx", (s, push, c, me) -> {
            if (c.uploads.isEmpty()) return error(-15, "文件上传失败");
            if (c.params.getIntValue("type") == 101) {
                // the ID card's pictures and number go to review
                me.put("idcard", c.params.getString("idcard"));
                map(me, "idents").put("101", 0);
                return ok("status", 1);
            }
            // Type 102 is the private album, as getPrivatePhotos' image level.
            JSONArray album = Store.list(me, c.params.getIntValue("type") == 102 ? "privatePhotos" : "photos");
            for (BackendStub.Upload u : c.uploads) {
                String url = c.fileUrl(s.putFile(u.fileName, u.bytes));
                album.add(obj("_id", s.nextId(), "userId", me.getString("userId"), "imagePath", url,
                        "smallImagePath", url, "desc", c.params.getString("desc"),
                        "createTime", System.currentTimeMillis(), "isFree", 1));
            }
            return ok("status", 1);
        });

        SIGNED_IN.put("/space/putAudioSign.dx", (s, push, c, me) -> {
            if (c.uploads.isEmpty()) return error(-15, "文件上传失败");
            BackendStub.Upload u = c.uploads.get(0);
            me.put("voiceSign", c.fileUrl(s.putFile(u.fileName, u.bytes)));
            me.put("voiceTime", c.params.getIntValue("time"));
            return ok("fileLocation", me.getString("voiceSign"));
        });

        // Who looked at my page: the visits getUserInfo1 records (userId, visitTime), newest first;
        // reading them clears the unread count getMeUserInfo gives (visitUnReadNum).
        SIGNED_IN.put("/space/getMyVisitor.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (Object o : Store.list(me, "visitors")) {
                JSONObject visit = (JSONObject) o, u = s.users.get(visit.getString("userId"));
                if (u != null) list.add(0, obj("userId", u.getLongValue("userId"), "icon", u.getString("userIcon"),
                        "nickName", u.getString("nickName"), "sex", u.getIntValue("sex"), "age", u.getIntValue("age"),
                        "sign", u.getString("sign"), "visitTime", visit.getString("visitTime")));
            }
            me.put("visitorsSeen", Store.list(me, "visitors").size());
            return ok("code", System.currentTimeMillis(), "visitors", list);
        });

        SIGNED_IN.put("/user/delUserPhoto.dx", (s, push, c, me) -> {
            boolean found = false;
            for (String key : new String[]{"photos", "privatePhotos"}) {
                for (Iterator<Object> it = Store.list(me, key).iterator(); it.hasNext(); ) {
                    if (((JSONObject) it.next()).getString("_id").equals(c.params.getString("photoId"))) {
                        it.remove();
                        found = true;
                    }
                }
            }
            return found ? ok("status", 1) : error(-1, "照片不存在");
        });

        // ---- the turntable game's adventures (risk settings): each user's own copy of the list in
        // replies.json, whose choose flags modifySet changes; choose 1 asks for the chosen ones only

        SIGNED_IN.put("/v1/getAdventureSetList.dx", (s, push, c, me) -> {
            JSONObject user = s.users.get(c.params.getString("femaleUserId"));
            if (user == null) return error(-992, "用户不存在");
            JSONArray list = new JSONArray();
            for (Object o : adventures(s, user)) {
                if (c.params.getIntValue("choose") != 1 || ((JSONObject) o).getIntValue("choose") == 1) list.add(o);
            }
            return ok("advView", list);
        });

        SIGNED_IN.put("/v1/modifySet.dx", (s, push, c, me) -> {
            for (Object sent : c.params.getJSONArray("adventures")) {
                for (Object o : adventures(s, me)) {
                    JSONObject adv = (JSONObject) o;
                    if (adv.getIntValue("guid") == ((JSONObject) sent).getIntValue("adventureSetId")) {
                        adv.put("choose", ((JSONObject) sent).getIntValue("choose"));
                    }
                }
            }
            me.put("adventuresModified", 1);
            return ok();
        });

        SIGNED_IN.put("/v1/getAdventureStatus.dx", (s, push, c, me) -> ok("isModified", me.getIntValue("adventuresModified")));

        // ---- rank lists: type 1 charm, 2 heroes, 3 money, 4 the named gift (its gift in giftView);
        // rankingType 1 the day (the gift: this week), 2 the week (the gift: last week); each
        // user's coins in ranks.json, most first

        SIGNED_IN.put("/v2/selectLeaderboardList.dx", (s, push, c, me) -> {
            JSONObject board = s.ranks.getJSONObject(c.params.getString("type"));
            if (board == null) return error(-1, "排行榜不存在");
            JSONObject coins = board.getJSONObject(c.params.getString("rankingType"));
            JSONArray list = new JSONArray();
            for (String id : coins == null ? new JSONObject().keySet() : coins.keySet()) {
                JSONObject u = s.users.get(id);
                list.add(obj("userId", id, "nickName", u.getString("nickName"), "userIcon", u.getString("userIcon"),
                        "sex", u.getIntValue("sex"), "level", u.getIntValue("level"), "vipLevel", u.getIntValue("vipLevel"),
                        "online", u.getIntValue("isOnline") == 1 ? 1 : 3, "coin", coins.getLongValue(id)));
            }
            list.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("coin"), ((JSONObject) a).getLongValue("coin")));
            JSONObject reply = ok("leaderboardViewList", list);
            for (Object o : s.gifts) {
                JSONObject gift = (JSONObject) o;
                if (gift.getIntValue("guid") == board.getIntValue("giftId")) {
                    reply.put("giftView", obj("giftImg", gift.getString("giftImg"), "giftName", gift.getString("giftName"),
                            "price", gift.getIntValue("price")));
                }
            }
            return reply;
        });

        // ---- interaction questions (interactions.json); each user's answers are kept as "answers"
        // (interaction id -> answer id), which getUserByInteraction reads

        SIGNED_IN.put("/v1/getAllInteraction.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (Object o : s.interactions) {
                JSONObject q = (JSONObject) o;
                String qid = q.getString("id");
                JSONArray answers = new JSONArray();
                int total = 0;
                for (Object a : q.getJSONArray("answerList")) {
                    int aid = ((JSONObject) a).getIntValue("id"), count = 0;
                    for (JSONObject u : s.users.values()) {
                        if (u.getJSONObject("answers") != null && u.getJSONObject("answers").getIntValue(qid) == aid) count++;
                    }
                    answers.add(obj("id", aid, "name", ((JSONObject) a).getString("name"), "answerCount", count,
                            "checked", map(me, "answers").getIntValue(qid) == aid ? 1 : 0));
                    total += count;
                }
                list.add(obj("id", q.getIntValue("id"), "name", q.getString("name"), "imgUrl", q.getString("imgUrl"),
                        "answerCount", total, "answerList", answers));
            }
            return ok("interaction", list);
        });

        SIGNED_IN.put("/v1/answerInteraction.dx", (s, push, c, me) -> {
            if (interactionAnswer(s, c.params) == null) return error(-1, "答案不存在");
            map(me, "answers").put(c.params.getString("qid"), c.params.getIntValue("aid"));
            return ok();
        });

        // ---- short video identity: a video uploaded before (uploadMedia, mediaType 1) goes to
        // review with its text

        SIGNED_IN.put("/user/videoCertificate.dx", (s, push, c, me) -> {
            JSONObject video = map(me, "medias").getJSONObject(c.params.getString("videoId"));
            if (video == null || video.getIntValue("mediaType") != 1) return error(-1, "视频不存在");
            map(me, "certificates").put(c.params.getString("type"), obj("userId", me.getString("userId"),
                    "type", c.params.getIntValue("type"), "text", c.params.getString("text"), "video", video));
            map(me, "idents").put(c.params.getString("type"), 0);
            return ok("status", 1);
        });

        // ---- usage statistics (UmsAgent's uploads in the old and the new log format)

        Handler statistics = (s, push, c, me) -> {
            s.addStatistics(c.path, c.params);
            return ok();
        };
        OPEN.put("/log/clientBehavior.dx", statistics);
        OPEN.put("/log/appLog.dx", statistics);

        // ---- plugins: the voice call plugin (video, voice and turntable pages) and calls through it

        // data/files/voicecall.apk: an APK holding only a manifest (package com.dongxin.voicecall,
        // versionCode 113), as the real plugin's code can't be had
        OPEN.put("/v2/getPlugin.dx", (s, push, c, me) -> ok("version", "113", "url", c.fileUrl("voicecall.apk")));

        // no strategy video is kept
        OPEN.put("/v2/liveVideo/getStrategyVideo.dx", (s, push, c, me) -> ok());

        SIGNED_IN.put("/v1/getBalance.dx", (s, push, c, me) ->
                ok("balance", me.getIntValue("bei"), "isVipUser", me.getIntValue("vipLevel") > 0 ? 1 : 0));

        // the plugin reports the call state: 2 in a call, 1 after it
        SIGNED_IN.put("/v1/updateCallStatus.dx", (s, push, c, me) -> {
            me.put("callStatus", c.params.getIntValue("callStatus"));
            return ok("status", 1);
        });

        Handler callStatus = (s, push, c, me) -> {
            JSONObject u = s.users.get(c.params.getString("toUserId"));
            if (u == null) return error(-992, "用户不存在");
            return ok("callStatus", u.getIntValue("callStatus"), "online", online(push, u) ? 1 : 0,
                    "authVideo", u.getBooleanValue("authVideo"));
        };
        SIGNED_IN.put("/v1/getCallStatus.dx", callStatus);
        SIGNED_IN.put("/v2/user/getUserAuth.dx", callStatus);

        // a voice call's charge, asked by the plugin as it goes: men pay 200 coins a started
        // minute, women call free
        SIGNED_IN.put("/v1/reduceCoinV2.dx", (s, push, c, me) -> {
            if (me.getIntValue("sex") != 0) return ok("isFree", 1, "balance", me.getIntValue("bei"));
            long minutes = Math.max(1, (c.params.getLongValue("seconds") + 59) / 60);
            if (!spend(me, (int) (minutes * 200))) return error(-71, "余额不足，请充值");
            return ok("isFree", 0, "balance", me.getIntValue("bei"));
        });

        // ---- payment: products and orders; an order is made but never paid (payment answers unpaid)

        SIGNED_IN.put("/v1/queryAllProduct.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (Object p : s.products) {
                if (((JSONObject) p).getIntValue("type") == c.params.getIntValue("type")) list.add(p);
            }
            return ok("bei", me.getIntValue("bei"), "proList", list);
        });

        SIGNED_IN.put("/v1/alipayApp.dx", (s, push, c, me) -> {
            JSONObject p = s.product(c.params.getIntValue("pId"));
            if (p == null) return error(-1, "商品不存在");
            // the order string the Alipay SDK is handed, unsigned
            return ok("sign", "out_trade_no=" + s.nextId() + "&total_amount=" + p.getIntValue("money") / 100.0
                    + "&subject=" + p.getString("pName"));
        });

        SIGNED_IN.put("/v1/wxUnifyOrder.dx", (s, push, c, me) -> {
            if (s.product(c.params.getIntValue("pId")) == null) return error(-1, "商品不存在");
            // The prepayid is made up and sign is empty, so WeChat Pay, which pays only against a
            // prepayid from its own unified order API and a valid sign, can start no payment from
            // this order.
            String id = s.nextId();
            return ok("order", obj("appid", "wx0000000000000000", "partnerid", "0", "prepayid", "wx" + id, "noncestr", id,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "").toJSONString());
        });

        // a woman's WeChat id for sale (product type 3), shown masked until bought
        SIGNED_IN.put("/v2/getRecommendWechatId.dx", (s, push, c, me) -> {
            JSONObject p = null;
            for (Object o : s.products) if (((JSONObject) o).getIntValue("type") == 3) p = (JSONObject) o;
            for (JSONObject u : s.users.values()) {
                if (u.getString("wechatId") == null || u.getIntValue("sex") == me.getIntValue("sex")) continue;
                JSONArray photos = new JSONArray();
                for (Object ph : Store.list(u, "photos")) photos.add(((JSONObject) ph).getString("imagePath"));
                return ok("userId", u.getString("userId"), "nickName", u.getString("nickName"), "age", u.getIntValue("age"),
                        "sex", u.getIntValue("sex"), "userIcon", u.getString("userIcon"), "provinceName", "",
                        "cityName", u.getString("city"), "photos", photos, "wechatId", u.getString("wechatId").substring(0, 2) + "******",
                        "pId", p.getIntValue("pId"), "money", p.getIntValue("money"), "pName", p.getString("pName"), "isPay", 0);
            }
            return error(-1, "暂无推荐");
        });

        // no order is ever paid, so the WeChat id is never handed out
        SIGNED_IN.put("/v2/getWechatPaySucceed.dx", (s, push, c, me) -> ok("ok", 0));

        // viewing a secret picture costs Constants.secretCoin (15) coins
        SIGNED_IN.put("/v1/subtractCoinForGroundGlass.dx", (s, push, c, me) -> {
            if (!spend(me, 15)) return error(-71, "动心币不足请先充值");
            return ok();
        });

        // ---- wishes

        SIGNED_IN.put("/v2/createWishTask.dx", (s, push, c, me) -> {
            if (!spend(me, c.params.getIntValue("coin"))) return error(-71, "余额不足，请充值");
            s.wishes.add(0, obj("_id", s.nextId(), "userId", me.getString("userId"), "nickName", me.getString("nickName"),
                    "userIcon", me.getString("userIcon"), "content", c.params.getString("content"),
                    "mediaType", c.params.getIntValue("mediaType"), "redPacketCount", c.params.getIntValue("amount"),
                    "isGrab", 0, "timeRemaining", 24 * 3600 * 1000L));
            s.wishTasks.add(0, s.wishes.get(0));
            return ok();
        });

        SIGNED_IN.put("/v2/getWishList.dx", (s, push, c, me) -> {
            int page = Math.max(1, c.params.getIntValue("pageNo")), size = c.params.getIntValue("pageSize");
            List<JSONObject> all = s.wishes;
            int from = Math.min(all.size(), (page - 1) * size);
            return ok("wishAmount", all.size(), "wishList", all.subList(from, Math.min(all.size(), from + size)));
        });

        // one grabber a wish: it is theirs to fulfil; a reply keeps the file and ends the wish
        SIGNED_IN.put("/v2/grabRedPacket.dx", (s, push, c, me) -> {
            JSONObject wish = wish(s, c.params.getString("wishTaskId"));
            if (wish == null) return error(-1, "心愿已失效");
            if (wish.get("grabbedBy") != null && !me.getString("userId").equals(wish.getString("grabbedBy"))) {
                return error(-2, "心愿已被抢");
            }
            wish.put("grabbedBy", me.getString("userId"));
            return ok("time", 0);
        });

        SIGNED_IN.put("/v2/wishReply.dx", (s, push, c, me) -> {
            JSONObject wish = wish(s, c.params.getString("wishTaskId"));
            if (wish == null || !me.getString("userId").equals(wish.getString("grabbedBy"))) return error(-1, "心愿已失效");
            if (c.uploads.isEmpty()) return error(-15, "文件上传失败");
            BackendStub.Upload u = c.uploads.get(0);
            wish.put("replyUrl", c.fileUrl(s.putFile(u.fileName, u.bytes)));
            wish.put("audioTime", c.params.getLongValue("audioTime"));
            Store.list(wish, "comments").add(0, obj("wishCommentId", s.nextId(), "replyUserId", me.getString("userId"),
                    "url", wish.getString("replyUrl"), "audioTime", wish.getLongValue("audioTime")));
            s.wishes.remove(wish);
            return ok("point", 0);
        });

        // the wall: every reply, newest wish first; a reply shows to its wish's owner, its replier
        // and whoever peeped at it (a VIP peeps five free, then for 20 coins each)
        SIGNED_IN.put("/v2/getWishWallList.dx", (s, push, c, me) -> {
            JSONArray all = new JSONArray();
            for (JSONObject w : s.wishTasks) {
                for (Object o : Store.list(w, "comments")) all.add(comment(s, w, (JSONObject) o, me));
            }
            return ok("wishView", page(all, c), "peepCount", freePeeps(me));
        });

        // type 1: my wishes; 2: others' fulfilled wishes, to peep at
        SIGNED_IN.put("/v2/selectMyWishTask.dx", (s, push, c, me) -> {
            boolean mine = c.params.getIntValue("type") == 1;
            JSONArray all = new JSONArray();
            for (JSONObject w : s.wishTasks) {
                if (mine != me.getString("userId").equals(w.getString("userId"))) continue;
                JSONArray comments = new JSONArray();
                for (Object o : Store.list(w, "comments")) comments.add(comment(s, w, (JSONObject) o, me));
                if (mine || !comments.isEmpty()) {
                    all.add(obj("wishTaskId", w.getString("_id"), "content", w.getString("content"), "wishCommentList", comments));
                }
            }
            return ok("wishTaskList", page(all, c), "peepCount", freePeeps(me));
        });

        SIGNED_IN.put("/v2/wishPeep.dx", (s, push, c, me) -> {
            JSONObject reply = wishComment(s, c.params.getString("wishCommentId"));
            if (reply == null) return error(-1, "回复不存在");
            if (freePeeps(me) > 0) {
                me.put("freePeeps", freePeeps(me) - 1);
            } else if (!spend(me, 20)) {
                return error(-71, "动心币不足请先充值");
            }
            Store.list(reply, "peepedBy").add(me.getString("userId"));
            return ok();
        });

        SIGNED_IN.put("/v2/addLike.dx", (s, push, c, me) -> {
            JSONObject reply = wishComment(s, c.params.getString("wishCommentId"));
            if (reply == null) return error(-1, "回复不存在");
            if (!Store.list(reply, "likedBy").contains(me.getString("userId"))) Store.list(reply, "likedBy").add(me.getString("userId"));
            return ok("point", 0);
        });

        // ---- my space: verification (phone, ID card, skills), points, invite back, auth answers,
        // attention lists, same-answer people. An identity's state per subType lives in the
        // user's "idents" (authStatus: 0 pending, 1 passed, -1 failed, -2 never sent).

        SIGNED_IN.put("/v1/getIdentStatus.dx", (s, push, c, me) -> {
            int sub = c.params.getIntValue("subType");
            JSONObject idents = me.getJSONObject("idents");
            Integer state = idents == null ? null : idents.getInteger(String.valueOf(sub));
            return ok("mobileNo", me.getString("identMobileNo"), "userIdent", obj("type", c.params.getIntValue("type"),
                    "subType", sub, "authStatus", state == null ? -2 : state));
        });

        SIGNED_IN.put("/v1/getSmsCode.dx", (s, push, c, me) -> {
            String phone = c.params.getString("mobileNo");
            if (phone == null || !phone.matches("1\\d{10}")) return error(-1, "手机号格式不对");
            me.put("smsPhone", phone);
            me.put("smsCode", String.valueOf(100000 + new java.util.Random().nextInt(900000)));
            return ok();
        });

        SIGNED_IN.put("/v1/saveMobileNo.dx", (s, push, c, me) -> {
            if (!c.params.getString("mobileNo").equals(me.getString("smsPhone"))
                    || !c.params.getString("smsCode").equals(me.getString("smsCode"))) return error(-2, "验证码错误");
            me.put("identMobileNo", me.remove("smsPhone"));
            me.remove("smsCode");
            return ok();
        });

        SIGNED_IN.put("/upload/uploadMedia.dx", (s, push, c, me) -> {
            if (c.uploads.isEmpty()) return error(-15, "文件上传失败");
            JSONArray medias = new JSONArray();
            for (BackendStub.Upload u : c.uploads) {
                JSONObject media = obj("id", s.nextId(), "path", c.fileUrl(s.putFile(u.fileName, u.bytes)),
                        "time", c.params.getIntValue("time"), "mediaType", c.params.getIntValue("mediaType"));
                map(me, "medias").put(media.getString("id"), media);
                medias.add(media);
            }
            return ok("mediaType", c.params.getIntValue("mediaType"), "medias", medias);
        });

        // a certificate (201: emotion) goes to review, made of media uploaded before
        SIGNED_IN.put("/user/certificate.dx", (s, push, c, me) -> {
            JSONObject medias = map(me, "medias");
            JSONArray images = new JSONArray();
            for (Object id : c.params.getJSONArray("imageIds")) images.add(medias.get(String.valueOf(id)));
            String type = c.params.getString("type");
            map(me, "certificates").put(type, obj("userId", me.getString("userId"), "type", c.params.getIntValue("type"),
                    "text", c.params.getString("text"), "audio", medias.get(c.params.getString("audioId")), "images", images));
            map(me, "idents").put(type, 0);
            return ok();
        });

        SIGNED_IN.put("/user/getCertificate.dx", (s, push, c, me) ->
                ok("data", map(me, "certificates").getJSONObject(c.params.getString("type"))));

        // points: 100 points make 1 yuan; one withdrawal a day
        SIGNED_IN.put("/v1/getIntegralAmount.dx", (s, push, c, me) -> {
            int points = me.getIntValue("integral");
            return ok("integralAmount", points, "money", points / 100.0, "display", "show",
                    "weChat", s.replies.getJSONObject("/v1/thePathToRebirth.dx").getJSONObject("data").getString("KeFu"),
                    "status", today().equals(me.getString("withdrawDay")) ? 1 : 0);
        });

        SIGNED_IN.put("/v1/selectMyIntegralHistory.dx", (s, push, c, me) -> ok("viewList", Store.list(me, "integralHistory")));

        // status 1 once the user is a member; payment answers unpaid, so it stays 0 here
        SIGNED_IN.put("/pay/vipStatus.dx", (s, push, c, me) -> ok("status", me.getIntValue("vipLevel") > 0 ? 1 : 0));
        SIGNED_IN.put("/pay/pointsOrderList.dx", (s, push, c, me) -> ok("viewList", Store.list(me, "withdrawals")));

        SIGNED_IN.put("/v1/integralWithdraw.dx", (s, push, c, me) -> {
            int points = c.params.getIntValue("money") * 100;
            if (points <= 0 || points > me.getIntValue("integral")) return error(-1, "积分不足");
            if (today().equals(me.getString("withdrawDay"))) return error(-2, "每天只可以提现一次");
            long now = System.currentTimeMillis();
            me.put("integral", me.getIntValue("integral") - points);
            me.put("withdrawDay", today());
            Store.list(me, "withdrawals").add(0, obj("status", 0, "createTime", now, "points", points, "wechatId", c.params.getString("wechatId")));
            Store.list(me, "integralHistory").add(0, obj("type", 2, "symbol", "-", "points", points, "intro", "积分提现", "createTime", now));
            return ok();
        });

        // invite back: sign in on signinCount days, then claim the money once
        SIGNED_IN.put("/v1/getSignin.dx", (s, push, c, me) -> ok("isSignin", today().equals(me.getString("backSignDay")),
                "vipLevel", me.getIntValue("vipLevel"), "signinCount", 7, "myDays", me.getIntValue("backDays"), "money", 5));

        SIGNED_IN.put("/v1/setSignin.dx", (s, push, c, me) -> {
            if (today().equals(me.getString("backSignDay"))) return error(-1, "今天已签到");
            me.put("backSignDay", today());
            me.put("backDays", me.getIntValue("backDays") + 1);
            return ok();
        });

        SIGNED_IN.put("/v1/receiveScore.dx", (s, push, c, me) -> {
            if (me.getIntValue("backDays") < 7) return error(-1, "签到天数不足");
            me.put("backDays", 0);
            me.put("integral", me.getIntValue("integral") + 500);
            return ok();
        });

        // auth settings: greeting (authInfo) and the question letter (authAnswer)
        SIGNED_IN.put("/v1/getAuthStatus.dx", (s, push, c, me) -> ok(
                "authInfo", me.containsKey("authInfo") ? me.get("authInfo") : obj("type", -1, "typeSub", 1, "interests", new JSONArray()),
                "authAnswer", me.containsKey("authAnswer") ? me.get("authAnswer") : obj("isOpen", -1, "qIdOne", 0, "qIdTwo", -1)));

        SIGNED_IN.put("/v1/saveAuthInfo.dx", (s, push, c, me) -> {
            me.put("authInfo", obj("userId", me.getString("userId"), "type", c.params.getIntValue("type"),
                    "typeSub", c.params.getIntValue("typeSub"), "interests", c.params.containsKey("interests")
                            ? c.params.get("interests") : new JSONArray()));
            return ok();
        });

        SIGNED_IN.put("/v1/saveAuthAnswer.dx", (s, push, c, me) -> {
            int open = c.params.getIntValue("isOpen");
            me.put("authAnswer", obj("isOpen", open, "qIdOne", open > 0 ? c.params.getIntValue("qIdOne") : 0,
                    "qIdTwo", open > 0 ? c.params.getIntValue("qIdTwo") : -1));
            return ok();
        });

        // follows (Store.follow): pages of 20, newest first
        SIGNED_IN.put("/relationship/followings.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (String id : s.followingIds(me.getString("userId"))) list.add(obj("followUserView", followView(s.users.get(id))));
            return ok("followings", page(list, c.params.getIntValue("pageNo")));
        });

        SIGNED_IN.put("/relationship/followers.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (JSONObject u : s.users.values()) {
                if (s.follows(u.getString("userId"), me.getString("userId"))) list.add(obj("followUserView", followView(u)));
            }
            return ok("now", System.currentTimeMillis(), "followers", page(list, c.params.getIntValue("pageNo")));
        });

        SIGNED_IN.put("/relationship/flushFollowerCount.dx", (s, push, c, me) ->
                ok("followerCount", s.followerCount(c.params.getString("userId"))));

        // the others who gave this answer (a user's "answers": interaction id -> answer id)
        SIGNED_IN.put("/v1/getUserByInteraction.dx", (s, push, c, me) -> {
            JSONArray list = new JSONArray();
            for (JSONObject u : s.users.values()) {
                JSONObject answers = u.getJSONObject("answers");
                if (u != me && answers != null && c.params.getIntValue("aid") == answers.getIntValue(c.params.getString("qid"))) {
                    list.add(obj("userId", u.getString("userId"), "userIcon", u.getString("userIcon"), "nickName",
                            u.getString("nickName"), "sex", u.getIntValue("sex"), "age", u.getIntValue("age"), "address", u.getString("city")));
                }
            }
            return ok("userList", list);
        });
    }

    /** Recommended to me: anyone else, of the other sex when mine is known. */
    private static boolean isMatch(JSONObject me, JSONObject other) {
        if (me.getString("userId").equals(other.getString("userId"))) return false;
        return me.get("sex") == null || me.getIntValue("sex") != other.getIntValue("sex");
    }

    private static boolean online(PushStub push, JSONObject u) {
        return u.getIntValue("isOnline") == 1 || push.isConnected(u.getString("userId"));
    }

    /** A count the user spends, kept on the user record from its first use (at full). */
    private static int count(JSONObject me, String key, int full) {
        if (!me.containsKey(key)) me.put(key, full);
        return me.getIntValue(key);
    }

    private static boolean grabbed(JSONObject packet, JSONObject me) {
        return Store.list(packet, "grabbedBy").contains(me.getString("userId"));
    }

    private static boolean spend(JSONObject me, int coins) {
        if (me.getIntValue("bei") < coins) return false;
        me.put("bei", me.getIntValue("bei") - coins);
        return true;
    }

    /** A reply to a wish as the viewer sees it (OneWishCommentList): isShow 2 viewable, 1 hidden; isLike 2 liked. */
    private static JSONObject comment(Store s, JSONObject wish, JSONObject reply, JSONObject viewer) {
        JSONObject owner = s.users.get(wish.getString("userId")), replier = s.users.get(reply.getString("replyUserId"));
        String me = viewer.getString("userId");
        JSONArray likedBy = Store.list(reply, "likedBy");
        boolean seen = me.equals(owner.getString("userId")) || me.equals(replier.getString("userId"))
                || Store.list(reply, "peepedBy").contains(me);
        return obj("wishCommentId", reply.getString("wishCommentId"), "contentType", 1, "content", wish.getString("content"),
                "mediaType", wish.getIntValue("mediaType"), "url", reply.getString("url"), "audioTime", reply.getLongValue("audioTime"),
                "createWishUserId", owner.getString("userId"), "createWishNickName", owner.getString("nickName"),
                "createWishUserIcon", owner.getString("userIcon"), "replyUserId", replier.getString("userId"),
                "replyNickName", replier.getString("nickName"), "replyUserIcon", replier.getString("userIcon"),
                "likeCount", likedBy.size(), "isLike", likedBy.contains(me) ? 2 : 1, "isShow", seen ? 2 : 1);
    }

    private static JSONObject wishComment(Store s, String id) {
        for (JSONObject w : s.wishTasks) {
            for (Object o : Store.list(w, "comments")) {
                if (((JSONObject) o).getString("wishCommentId").equals(id)) return (JSONObject) o;
            }
        }
        return null;
    }

    private static int freePeeps(JSONObject me) {
        return me.getIntValue("vipLevel") > 0 ? count(me, "freePeeps", 5) : 0;
    }

    /** The pageNo-th page (from 1) of pageSize rows. */
    private static List<Object> page(JSONArray all, BackendStub.Call c) {
        int size = c.params.getIntValue("pageSize"), from = Math.min(all.size(), (Math.max(1, c.params.getIntValue("pageNo")) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** A JSON object kept under key on the user record, made on first use. */
    private static JSONObject map(JSONObject user, String key) {
        if (user.getJSONObject(key) == null) user.put(key, new JSONObject());
        return user.getJSONObject(key);
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    /** A user as the follow lists show one (FollowUserView). */
    private static JSONObject followView(JSONObject u) {
        return obj("userId", u.getIntValue("userId"), "icon", u.getString("userIcon"), "nickName", u.getString("nickName"),
                "sex", u.getIntValue("sex"), "age", u.getIntValue("age"), "location", u.getString("city"));
    }

    /** Page pageNo (from 1) of 20 rows. */
    private static List<Object> page(JSONArray list, int pageNo) {
        int from = Math.min(list.size(), (Math.max(1, pageNo) - 1) * 20);
        return list.subList(from, Math.min(list.size(), from + 20));
    }

    private static JSONObject wish(Store s, String id) {
        for (JSONObject w : s.wishes) {
            if (w.getString("_id").equals(id)) return w;
        }
        return null;
    }

    /** The user's adventures, copied from replies.json's list on first use. */
    private static JSONArray adventures(Store s, JSONObject user) {
        JSONArray list = Store.list(user, "adventures");
        if (list.isEmpty()) {
            for (Object o : s.replies.getJSONObject("/v1/getAdventureSetList.dx").getJSONArray("advView")) {
                list.add(new JSONObject((JSONObject) o));
            }
        }
        return list;
    }

    /** The answer aid of the interaction question qid, else null. */
    private static JSONObject interactionAnswer(Store s, JSONObject params) {
        for (Object q : s.interactions) {
            if (((JSONObject) q).getIntValue("id") != params.getIntValue("qid")) continue;
            for (Object a : ((JSONObject) q).getJSONArray("answerList")) {
                if (((JSONObject) a).getIntValue("id") == params.getIntValue("aid")) return (JSONObject) a;
            }
        }
        return null;
    }

    private static JSONObject photos(Store s, BackendStub.Call c, String album) {
        JSONObject user = s.users.get(c.params.getString("userId"));
        if (user == null) return error(-992, "用户不存在");
        return ok("photos", Store.list(user, album), "myPhotosState", 0);
    }

    private static JSONObject follow(Store s, BackendStub.Call c, JSONObject me, boolean on) {
        String other = c.params.getString("followerId");
        if (!s.users.containsKey(other)) return error(-992, "用户不存在");
        s.follow(me.getString("userId"), other, on);
        return ok("status", 1);
    }

    /** A message in the form the app's socket and poll readers parse (Chat). */
    private static JSONObject chat(Store s, JSONObject from, String to, String type, String msg) {
        return obj("msgId", s.nextId(), "from", from.getString("userId"), "toUser", to, "type", type, "msg", msg,
                "cTime", System.currentTimeMillis(), "nickname", from.getString("nickName"),
                "icon", from.getString("userIcon"), "sex", from.getIntValue("sex"));
    }

    private static JSONObject gift(Store s, int guid) {
        for (Object o : s.gifts) if (((JSONObject) o).getIntValue("guid") == guid) return (JSONObject) o;
        return null;
    }

    /** A gift as the message its receiver gets (MessageExt's gift fields). */
    private static JSONObject giftChat(Store s, JSONObject from, String to, JSONObject gift) {
        JSONObject chat = chat(s, from, to, "10009", "");
        chat.put("ext", obj("giftId", gift.getIntValue("guid"), "giftName", gift.getString("giftName"),
                "giftUrl", gift.getString("showGiftImg"), "giftPrice", gift.getString("price")).toJSONString());
        return chat;
    }

    private static void deliver(Store s, PushStub push, JSONObject chat) {
        s.addMessage(chat);
        push.deliver(chat);
    }
}
