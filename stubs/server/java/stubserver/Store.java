/*
 * Stand-in for the app's backend data (users, sessions, messages, follows, photos, wishes), which
 * can't be had. Seeded from the JSON files in stubs/server/data, then kept in memory for the
 * life of one BackendStub.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class Store {

    /** Fields a user record keeps that no reply shows as they are. */
    private static final String[] PRIVATE = {"password", "interestIds", "photos", "privatePhotos", "interacts", "adventures", "wechatId",
            "labelTotals", "comments", "reports", "medias", "visitors"};

    final File dataDir;
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final JSONArray interests;
    final JSONArray gifts;
    /** The labels a call is judged with (OneLabel). */
    final JSONArray labels;
    final JSONObject replies;
    /** Discover: advert banners by the place asked (getAdvList type), red packets, play lists. */
    final JSONObject adverts;
    final JSONArray redPackets;
    final JSONArray plays;
    /** Products on sale (queryAllProduct type: 1 membership, 2 heart coins, 3 a WeChat id). */
    final JSONArray products;
    /** Rank lists: coins per user by list (selectLeaderboardList type) and period (rankingType). */
    final JSONObject ranks;
    /** Interaction questions with their answers; a user's own choices are kept as his "answers". */
    final JSONArray interactions;
    /** The provinces with their cities (id, name, cityList) that the app ships and picks native places from. */
    final JSONArray areas;
    /**
     * Session tokens, kept for the JVM's life as a server keeps its sessions: a request still in
     * flight when one stand-in stops is known to the next.
     */
    private static final Map<String, String> tokens = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<JSONObject> messages = new ArrayList<>();
    private final Set<String> delivered = new LinkedHashSet<>();
    private final Set<String> follows = new LinkedHashSet<>();
    final List<JSONObject> wishes = new ArrayList<>();
    /** Every wish published, newest first, with its replies ("comments"); wishes holds the open ones. */
    final List<JSONObject> wishTasks = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long seq = System.currentTimeMillis();

    Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (Object o : JSON.parseArray(read("users.json"))) {
            JSONObject user = (JSONObject) o;
            // level -1: one who needs company; 0 or more: one who serves (ToolsUtil.isServer)
            user.putIfAbsent("level", -1);
            users.put(user.getString("userId"), user);
        }
        interests = JSON.parseArray(read("interests.json"));
        gifts = JSON.parseArray(read("gifts.json"));
        labels = JSON.parseArray(read("labels.json"));
        replies = JSON.parseObject(read("replies.json"));
        adverts = JSON.parseObject(read("adverts.json"));
        redPackets = JSON.parseArray(read("redpackets.json"));
        plays = JSON.parseArray(read("plays.json"));
        products = JSON.parseArray(read("products.json"));
        ranks = JSON.parseObject(read("ranks.json"));
        interactions = JSON.parseArray(read("interactions.json"));
        areas = JSON.parseArray(new String(Files.readAllBytes(new File("src/main/assets/area.txt").toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The app's edit screens send a choice as its 1-based place in one of the app's string arrays
     * (src/main/res/values/arrays.xml); it is kept as key + "Id" with its name under key.
     */
    static void putChoice(JSONObject user, String key, String array, Object id) {
        int n = Integer.parseInt(String.valueOf(id));
        user.put(key + "Id", n);
        try {
            NodeList arrays = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File("src/main/res/values/arrays.xml")).getElementsByTagName("string-array");
            for (int i = 0; i < arrays.getLength(); i++) {
                Element a = (Element) arrays.item(i);
                NodeList items = a.getElementsByTagName("item");
                if (a.getAttribute("name").equals(array) && n >= 1 && n <= items.getLength()) {
                    user.put(key, items.item(n - 1).getTextContent());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    // ---- users and sessions

    /** The user whose account name (phone number or user id) this is, else null. */
    synchronized JSONObject findByAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (JSONObject user : users.values()) {
            if (account.equals(user.getString("mobileNo")) || account.equals(user.getString("userId"))) return user;
        }
        return null;
    }

    synchronized JSONObject addUser(JSONObject user) {
        long max = 20000;
        for (String id : users.keySet()) max = Math.max(max, Long.parseLong(id));
        user.put("userId", String.valueOf(max + 1));
        user.put("password", String.format("%06d", (int) (Math.random() * 1000000)));
        user.put("createTime", System.currentTimeMillis());
        users.put(user.getString("userId"), user);
        return user;
    }

    synchronized String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("userId"));
        return token;
    }

    synchronized JSONObject userOfToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A yyyy-MM-dd birthday is kept as epoch millis, with the age it gives today. */
    static void putBirthday(JSONObject user, String birthday) {
        try {
            Calendar born = Calendar.getInstance();
            born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) age--;
            user.put("birthday", born.getTimeInMillis());
            user.put("age", age);
        } catch (ParseException e) {
            user.put("birthday", 0L);
        }
    }

    /**
     * What a viewer (null: the user themself) may see of a user: no password, no phone number for
     * others, interests as {id, name}.
     */
    synchronized JSONObject view(JSONObject user, JSONObject viewer) {
        JSONObject v = new JSONObject(new LinkedHashMap<String, Object>(user));
        for (String key : PRIVATE) v.remove(key);
        JSONArray interest = new JSONArray();
        for (Object o : interests) {
            JSONObject i = (JSONObject) o;
            if (interestIds(user).contains(i.getInteger("id"))) interest.add(brief(i));
        }
        v.put("interest", interest);
        JSONObject nativePlace = new JSONObject();
        nativePlace.put("provinceId", user.getIntValue("homeTownPID"));
        nativePlace.put("cityId", user.getIntValue("homeTownCID"));
        for (Object p : areas) {
            JSONObject province = (JSONObject) p;
            if (province.getIntValue("id") != user.getIntValue("homeTownPID")) continue;
            nativePlace.put("provinceName", province.getString("name"));
            for (Object o : province.getJSONArray("cityList")) {
                JSONObject city = (JSONObject) o;
                if (city.getIntValue("id") == user.getIntValue("homeTownCID")) nativePlace.put("cityName", city.getString("name"));
            }
        }
        v.put("nativePlace", nativePlace);
        if (viewer != null) {
            String me = viewer.getString("userId"), other = user.getString("userId");
            if (!me.equals(other)) v.remove("mobileNo");
            v.put("isCollect", follows.contains(me + ">" + other) ? 1 : 0);
            v.put("isSayHi", hasSent(me, other) ? 1 : 0);
        }
        return v;
    }

    static JSONObject brief(JSONObject interest) {
        JSONObject b = new JSONObject();
        b.put("id", interest.get("id"));
        b.put("name", interest.get("name"));
        return b;
    }

    static List<Integer> interestIds(JSONObject user) {
        JSONArray ids = user.getJSONArray("interestIds");
        return ids == null ? new ArrayList<Integer>() : ids.toJavaList(Integer.class);
    }

    /** The product with this pId, else null. */
    JSONObject product(int pId) {
        for (Object p : products) {
            if (((JSONObject) p).getIntValue("pId") == pId) return (JSONObject) p;
        }
        return null;
    }

    static JSONArray list(JSONObject user, String key) {
        JSONArray a = user.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            user.put(key, a);
        }
        return a;
    }

    // ---- follows

    synchronized void follow(String me, String other, boolean on) {
        if (on) follows.add(me + ">" + other);
        else follows.remove(me + ">" + other);
    }

    synchronized boolean follows(String me, String other) {
        return follows.contains(me + ">" + other);
    }

    synchronized List<String> followingIds(String me) {
        List<String> ids = new ArrayList<>();
        for (String f : follows) if (f.startsWith(me + ">")) ids.add(f.substring(me.length() + 1));
        return ids;
    }

    synchronized int followerCount(String other) {
        int n = 0;
        for (String f : follows) if (f.endsWith(">" + other)) n++;
        return n;
    }

    // ---- messages

    synchronized void addMessage(JSONObject chat) {
        messages.add(chat);
    }

    synchronized boolean hasSent(String from, String to) {
        for (JSONObject m : messages) {
            if (from.equals(m.getString("from")) && to.equals(m.getString("toUser"))) return true;
        }
        return false;
    }

    /** Messages to a user that no client has acknowledged yet. */
    synchronized List<JSONObject> undelivered(String userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : messages) {
            if (userId.equals(m.getString("toUser")) && !delivered.contains(m.getString("msgId"))) list.add(m);
        }
        return list;
    }

    synchronized void markDelivered(String msgId) {
        delivered.add(msgId);
    }

    // ---- usage statistics

    private final Map<String, List<JSONObject>> statistics = new HashMap<>();

    /** Keeps one statistics upload (its query and JSON body fields) under its path. */
    synchronized void addStatistics(String path, JSONObject upload) {
        if (!statistics.containsKey(path)) statistics.put(path, new ArrayList<JSONObject>());
        statistics.get(path).add(upload);
    }

    synchronized List<JSONObject> statistics(String path) {
        return statistics.containsKey(path) ? new ArrayList<>(statistics.get(path)) : new ArrayList<JSONObject>();
    }

    // ---- uploaded files

    synchronized String putFile(String fileName, byte[] bytes) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String name = nextId() + (dot >= 0 ? fileName.substring(dot) : "");
        files.put(name, bytes);
        return name;
    }

    /** A config file shipped in data/conf, else null. */
    byte[] getConf(String name) throws IOException {
        File f = new File(new File(dataDir, "conf"), name);
        return name.contains("..") || !f.isFile() ? null : Files.readAllBytes(f.toPath());
    }

    /** An uploaded file, else one shipped in data/files, else null. */
    synchronized byte[] getFile(String name) throws IOException {
        if (files.containsKey(name)) return files.get(name);
        File f = new File(new File(dataDir, "files"), name);
        return name.contains("..") || !f.isFile() ? null : Files.readAllBytes(f.toPath());
    }
}
