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
            if (user == null) return error(-992, "用户不存在");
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
            for (Object o : s.gifts) {
                JSONObject gift = (JSONObject) o;
                if (gift.getIntValue("guid") == c.params.getIntValue("giftId")) {
                    if (!spend(me, gift.getIntValue("price"))) return error(-71, "余额不足，请充值");
                    // the receiver gets the gift as a message (MessageExt's gift fields)
                    String to = c.params.getString("receiveUserId");
                    if (s.users.containsKey(to)) {
                        JSONObject chat = chat(s, me, to, "10009", "");
                        chat.put("ext", obj("giftId", gift.getIntValue("guid"), "giftName", gift.getString("giftName"),
                                "giftUrl", gift.getString("showGiftImg"), "giftPrice", gift.getString("price")).toJSONString());
                        deliver(s, push, chat);
                    }
                    return ok("bei", me.getIntValue("bei"));
                }
            }
            return error(-1, "礼物不存在");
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

        SIGNED_IN.put("/space/getMeUserInfo.dx", (s, push, c, me) ->
                ok("userView", s.view(me, null), "photos", Store.list(me, "photos"), "onOff", "off"));

        SIGNED_IN.put("/space/updateUserInfo.dx", (s, push, c, me) -> {
            for (Map.Entry<String, Object> e : c.params.entrySet()) {
                if (empty(e.getValue())) continue;
                if (e.getKey().equals("birthday")) Store.putBirthday(me, (String) e.getValue());
                else me.put(e.getKey(), e.getValue());
            }
            return ok("status", 1);
        });

        SIGNED_IN.put("/space/updateUserSign.dx", (s, push, c, me) -> {
            me.put("sign", c.params.getString("sign"));
            return ok("status", 1);
        });

        SIGNED_IN.put("/space/updatePassword.dx", (s, push, c, me) -> {
            String pw = c.params.getString("newPassword");
            if (empty(pw)) return error(-4, "密码不能为空");
            me.put("password", pw);
            return ok("status", 1);
        });

        SIGNED_IN.put("/upload/uploadImage.dx", (s, push, c, me) -> {
            if (c.uploads.isEmpty()) return error(-15, "文件上传失败");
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
            s.wishes.remove(wish);
            return ok("point", 0);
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

    private static void deliver(Store s, PushStub push, JSONObject chat) {
        s.addMessage(chat);
        push.deliver(chat);
    }
}
