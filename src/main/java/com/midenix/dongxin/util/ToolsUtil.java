/*
 * Gathers static helpers for app-wide lookups and UI actions: it reads the installed version, the
 * manifest meta-data and a channel id taken from it, checks input strings against regular
 * expressions, formats distances, launches the picture browser, shows toasts, builds rotate and
 * keyframe animations, and completes the local side of a registration. Meta-data, version strings
 * and the channel id are cached in static fields after their first successful read, so each
 * channel check compares fixed id lists against one cached value. Only the province and city
 * lookups use instance state: a JSON array parsed from the assets file area.txt that both of them
 * read. Flags about the signed-in user read the user objects held by the application instance, and
 * most of them return false or a default when no user is loaded.
 */
package com.midenix.dongxin.util;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.APIClient;
import com.dalmerel.utils.UserPreference;
import com.qihoo360.replugin.RePlugin;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.data.UserProvider;
import com.midenix.dongxin.model.IdNamePair;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.response.SimpleSiginReponse;
import com.midenix.dongxin.net.NetWorkConstants;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.push.RongIMProxy;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.view.activityimpl.BrowsePictureActivity;
import com.midenix.dongxin.view.custome.MyDialogListener;
import com.yy.analytics.UmsAgent;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two area fields are the only instance state, so province and city lookups need an instance
 * and cache per instance; every other method here is static.
 */
public class ToolsUtil {

    private static final String TAG = StringUtil.class.getName();
    /**
     * Channel id read from the meta-data key fid; getFid reads it again while this is null or
     * empty.
     */
    private static String fid;
    /**
     * Province list built by the first getProvinces call and kept afterwards, even when it came
     * out empty.
     */
    private ArrayList<IdNamePair> provinces;
    /**
     * Parsed contents of area.txt, shared by the province and city lookups; null until a parse
     * succeeds.
     */
    private JSONArray areaArray;

    /**
     * Cached versionName and versionCode strings; null means not read yet.
     */
    private static String versionName;
    private static String versionCode;
    /**
     * Reads versionName from the package manager once and caches it; on NameNotFoundException the
     * cache stays null and an empty string is returned, so the next call tries again.
     */
    public static String getVersion() {
        String ret = "";
        try {
            if (versionName == null) {
                versionName = UIUtils.getContext().getPackageManager()
                        .getPackageInfo(UIUtils.getContext().getPackageName(), 0).versionName;;
            }
            ret = versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }



    /**
     * The integer versionCode is converted by string concatenation and cached, so a code of 57 is
     * returned as "57"; a failed lookup returns an empty string and is retried on the next call.
     */
    public static String getVersionCode() {
        String ret = "";
        try {
            if (versionCode == null) {
              versionCode = UIUtils.getContext().getPackageManager()
                        .getPackageInfo(UIUtils.getContext().getPackageName(), 0).versionCode + "";;
            }

            ret = versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The cache is tested for emptiness rather than null, so an empty result from getMeta is
     * looked up again on later calls instead of being kept.
     */
    public static String getFid(Context context) {
        String ret = "";
        try {
            if (StringUtils.isEmpty(fid)) {
                fid = getMeta("fid", context);
            }
            ret = fid;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
        return ret;
    }

    /**
     * Hard-coded false, which also makes isDev false and turns off the preference override in
     * host().
     */
    public static boolean isDebug() {
        return false;
    }

    public static String getPublishTime() {
        return "2019022516";
    }

    /**
     * Keeps the first eight characters of the ten-character stamp; if substring throws because the
     * stamp is too short, the full stamp is returned unchanged.
     */
    public static String getPublishTimeInDay() {
        try {
            String ret = getPublishTime();
            return ret.substring(0, 8);
        } catch (Exception e) {
            e.printStackTrace();
            return getPublishTime();
        }
    }

    public static String getWeixinId() {
        // The id is looked up by the running package name, so the result follows whichever package
        // this build is installed as.
        String appid = WXUtil.getAppid(UIUtils.getContext().getPackageName());
        return appid;
    }

    public static String getWeixinSecret() {
        return  WXUtil.getAppSecret(UIUtils.getContext().getPackageName());
    }

    public static String getQQId() {
        return "";
    }

    public static String getQQSecret() {
        return "";
    }

    /**
     * Reads the PROVIDER_AUTHORITIES meta-data through getMeta; the value itself is not cached
     * here, but getMeta's bundle cache avoids a second package query.
     */
    public static String getCPAuthorities() {
        String ret = "" ;
        try {
            String fid = getMeta("PROVIDER_AUTHORITIES", UIUtils.getContext());;
            ret = fid;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }

        return  ret;

    }

    public static String getAppName() {
        return UIUtils.getString(R.string.app_new_name);
    }


    /**
     * Application meta-data bundle, loaded by the first getMeta call and then shared by every key
     * lookup for the life of the process.
     */
    static Bundle metaDataCache;
    /**
     * Only the context of the first successful call is used to fetch the bundle; later calls
     * ignore their context. If the application has no meta-data, metaData is null, the get call
     * throws, the catch logs it and returns an empty string, and the cache stays null so each call
     * queries again.
     */
    public static String getMeta(String key, Context context) {
        String ret = "";
        try {
            if (metaDataCache == null) {
                metaDataCache = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
            ret = StringUtil.defaultString(metaDataCache.get(key)
            );


        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }

        return ret;

    }

    /**
     * The int is compared as its decimal string against a fixed list, so 14 matches while 17 and
     * 22 do not.
     */
    public static boolean isIntoEncounterStrategy(int typedef) {
        String[] strings = new String[]{"70", "14", "15", "16", "18", "19", "20", "21"};
        List<String> encounterType = Arrays.asList(strings);
        return encounterType.contains(String.valueOf(typedef));
    }
    /**
     * 验证手机号码
     *
     * @param mobile
     * @return
     */
    public static boolean checkMobile(String mobile) {
        // Pattern.matches needs the whole string to match: an optional plus sign with digits, then
        // 1, then one of 3, 4, 5 or 8, then nine more digits. So 13812345678 and +8613812345678
        // pass, and 17012345678 fails on its second digit. A null mobile makes matches throw.
        String regex = "(\\+\\d+)?1[3458]\\d{9}$";

        return Pattern.matches(regex, mobile);
    }

    public static boolean checkCode(String code) {
        // The whole input must be exactly four digits, so "0123" passes while "123" and "12345"
        // fail.
        String regex = "^[0-9]{4}";

        return Pattern.matches(regex, code);
    }

    public static boolean checkPwd(String pwd) {
        // Accepts 6 to 12 ASCII letters or digits and nothing else: "abc123" passes, while "abc12"
        // (five characters) and "abc 123" (space) fail.
        String regex = "[0-9a-zA-Z]{6,12}";
        return Pattern.matches(regex, pwd);
    }

    public static void showToast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurrent(){
        // "HH" is the 24-hour clock, so 09:00 and 21:00 format differently.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(new Date());
        return time;
    }

    /**
     * Parses area.txt once per instance; if the JSON parse fails, areaArray stays null, so a later
     * call reads and parses the file again.
     */
    private void loadAreaData(Context context) {
        if (areaArray == null) {
            String areaString = FileUtil.getFromAssets(context, "area.txt", false);
            try {
                areaArray = new JSONArray(areaString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The empty list is assigned before parsing, so when area data is missing or a parse throws,
     * an empty list is cached and returned and later calls do not retry.
     */
    public ArrayList<IdNamePair> getProvinces(Context context) {
        if (provinces == null) {
            loadAreaData(context);
            provinces = new ArrayList<>();
            try {
                if (areaArray != null) {
                    provinces = parseIdNamePairs(areaArray, IdNamePair.class);
                }
            } catch (JSONException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return provinces;
    }

    /**
     * Creates one object per array element with the class's no-argument constructor and fills in
     * its id, name and position. clazz must be IdNamePair or a subclass or the cast throws
     * ClassCastException; a missing id or name throws JSONException, and the caller then discards
     * the whole list.
     */
    private static <T> ArrayList<T> parseIdNamePairs(JSONArray array, Class<T> clazz) throws
            IllegalAccessException, InstantiationException, JSONException {
        int size = array.length();
        ArrayList<T> datas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            T t = clazz.newInstance();
            IdNamePair idNamePair = (IdNamePair) t;
            idNamePair.setId(jsonObject.getString("id"));
            idNamePair.setName(jsonObject.getString("name"));
            // The index is the element's position in the source array, so the third entry gets
            // index 2.
            idNamePair.setIndex(i);
            datas.add(t);
        }
        return datas;
    }

    /**
     * Cities are not cached: each call scans the province array for provinceId and parses that
     * province's cityList again. An id that matches no province gives an empty list.
     */
    public ArrayList<IdNamePair> getCitys(String provinceId, Context context) {
        loadAreaData(context);
        ArrayList<IdNamePair> citys = new ArrayList<>();
        try {
            JSONArray cityArray = findSubArray(areaArray, provinceId, "cityList");
            if (cityArray != null) {
                citys = parseIdNamePairs(cityArray, IdNamePair.class);
            }
        } catch (JSONException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return citys;
    }

    /**
     * Linear scan that returns the key array of the first element whose id string equals id; an id
     * that StringUtil.isEmpty rejects never matches, and null is returned when nothing matches.
     * getJSONArray throws if the matched element lacks the key.
     */
    private static JSONArray findSubArray(JSONArray jsonArray, String id, String key) throws JSONException {
        int size = jsonArray.length();
        JSONArray subArray = null;
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (!StringUtil.isEmpty(id) && id.equals(jsonObject.getString("id"))) {
                subArray = jsonObject.getJSONArray(key);
                break;
            }
        }
        return subArray;
    }

    public static String caculateDistance(double start_lat, double start_lng, double user_lat, double user_lng) {

        // distanceBetween writes its result into element 0, so this one-slot array must exist
        // before the call.
        float [] distane = new float[1];
        Location.distanceBetween(start_lat, start_lng, user_lat, user_lng, distane);
        // The distance from distanceBetween is in meters and is divided by 1000 before "km" is
        // appended. Example: 1234.5 formats as "1.2km".
        DecimalFormat format=  new DecimalFormat("#0.0km");
        return  format.format(distane[0] / 1000);

    }

    public static void startVideoCallActivity(Chat chat) {
    }

    public static void startVideoCallActivityWithAction(Chat chat, String action) {
    }

    public static void startBrowseActivity(ArrayList<ImageBean> photoList, @Nullable String content, String browsePic, int position,
                                           String byuserId, String noteId, String userNick, String userIcon
    ) {
        // Starts from the application context, which is not an activity, so the
        // FLAG_ACTIVITY_NEW_TASK set below is required for startActivity to succeed. setFlags
        // replaces any flags set earlier on the intent.
        Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), BrowsePictureActivity.class);
        intent.putExtra("browsepic", browsePic);
        intent.putParcelableArrayListExtra("photo_list", photoList);
        intent.putExtra("content", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", position);
        intent.putExtra("byuserid", byuserId);
        intent.putExtra("noteid", noteId);
        intent.putExtra("user_nick", userNick);
        intent.putExtra("user_icon", userIcon);
        MyApplication.getInstance().getApplicationContext().startActivity(intent);
    }

    /**
     * Sets only the starting picture and the list; content, position and the user fields are
     * absent, so the receiving activity gets the default values for missing extras.
     */
    public static void startBrowseActivity(ArrayList<ImageBean> photoList, String browsePic) {
        Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), BrowsePictureActivity.class);
        intent.putExtra("browsepic", browsePic);
        intent.putParcelableArrayListExtra("photo_list", photoList);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().getApplicationContext().startActivity(intent);
    }
    public static void showLongToast(String msg) {
        // Uses the application instance as context, so it can be called without a visible
        // activity.
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
    /**
     * Builds the custom toast centred on screen, 250 by 53 dp with text size 18. If any step of
     * that setup throws, it falls back to a plain long toast with the same text, so the message is
     * still shown.
     */
    public static void showCenterToast(String content){
        com.midenix.dongxin.view.custome.Toast toast = null;
        try {
                toast = com.midenix.dongxin.view.custome.Toast
                        .makeText(UIUtils.getContext(), content, com.midenix.dongxin.view.custome.Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setTextSize(18);
                toast.setHeight(UIUtils.dip2px(53));
                toast.setWidth(UIUtils.dip2px(250));
                toast.setBackground(R.drawable.shape_invote_toast_bg);
                toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            showLongToast(content);
        }

    }

    /**
     * True only when a user view is loaded and its sex field is 0.
     */
    public static boolean isMan() {
        UserView userView = MyApplication.getInstance().getUserView();
        boolean isMan = (userView != null && userView.getSex() == 0);
        return isMan;

    }

    /**
     * isNeed and isServer split users by the sign of level: a negative level makes isNeed true,
     * and zero or above makes isServer true. With no user view both return false, so they are not
     * always opposites.
     */
    public static boolean isNeed() {
        UserView userView = MyApplication.getInstance().getUserView();
        boolean isNeed = (userView != null && userView.getLevel() < 0);
        return isNeed;
    }

    public static boolean isServer() {
        UserView userView = MyApplication.getInstance().getUserView();
        boolean isServer = (userView != null && userView.getLevel() >= 0);
        return isServer;
    }

    /**
     * Requires a loaded user view, because the value is read from it with no null check.
     */
    public static int getIconStatus() {
       return MyApplication.getInstance().getUserView().getIconStatus();
    }


    /**
     * Returns an empty string when the second user object is not loaded.
     */
    public static String getMyIcon() {
        User mUser_2 = MyApplication.getInstance().getUser_2();
        return mUser_2!= null ? mUser_2.getPortrait_path() : "";
    }

    /**
     * True only when isPayUser equals exactly 1; any other value, or no user, counts as not paid.
     */
    public static boolean isPay() {
        User mUser_2 = MyApplication.getInstance().getUser_2();
        return mUser_2 != null && mUser_2.getIsPayUser() == 1;
    }

    /**
     * Returns -1 when no user view is loaded or its category type is null.
     */
    public static Integer getUserCategoryType() {
        UserView userView = MyApplication.getInstance().getUserView();
        Integer res = -1;
        if (userView != null && userView.getCategoryType() != null) {
            res = userView.getCategoryType();
        }
        return res;
    }


    /**
     * False only when no user view is loaded or its category type is null.
     */
    public static boolean isAorB() {
        UserView userView = MyApplication.getInstance().getUserView();
        boolean res = false;
        if (userView != null && userView.getCategoryType() != null) {
            int type = userView.getCategoryType();
            if (type != 1) {
                type = userView.getCategoryType();
            }
            // any known category type counts
            res = true;
        }
        return res;
    }


    public static boolean isVip() {
        // The VIP level is read from preferences under the stored user id; any positive level
        // counts, while 0 or a negative value does not.
        return UserPreference.getUserVip(UserPreference.getUserId()) > 0;
    }

    /**
     * Removes duplicates in place: the LinkedHashSet keeps the first occurrence of each string in
     * its original order, then the caller's list is cleared, refilled and returned, so
     * ["a","b","a"] becomes ["a","b"] in the same list object. The list must support clear and
     * addAll, so a fixed-size list from Arrays.asList throws UnsupportedOperationException.
     */
    public static List<String>  removeDuplicate(List<String> arlList){
        Set<String> set = new LinkedHashSet<>();
        set.addAll(arlList);
        arlList.clear();
        arlList.addAll(set);
        return arlList;
    }

    public static boolean isYuanquan() {
        // Compares the cached channel id against a fixed list; a failed fid read yields an empty
        // string, which matches none of the listed ids here or in the other channel checks.
        return Arrays.asList(new String[]{"49231","69859"}).contains(getFid(UIUtils.getContext()));
    }

    public static boolean isRecommend() {
        // This id is also in the isSimpleRegist list, so that channel satisfies both checks.
        return "64803".equals(getFid(UIUtils.getContext()));
    }

    public static boolean isSimpleRegist() {
       // 60825 also appears in isLightTestChannel, so that channel satisfies both checks.
       return Arrays.asList(new String[]{"64803","64585","150406","60825","67187","150135"
                        ,"64638", "151637","151638"})
                        .contains(getFid(UIUtils.getContext()));
    }

    public static boolean isShowBannerActivity(Activity activity) {
        // False only for the home activity while its current tab index is 1; every other activity,
        // and the home activity on any other tab, gives true.
        return !(activity instanceof OneHomeActivity && ((OneHomeActivity) activity).getCurrentTab() == 1);
    }

    public static boolean isAlipaySign() {
        UserView userView = MyApplication.getInstance().getUserView();
        // Reads the public alipaySign field, where only the value 1 counts; no user view gives
        // false.
        return userView != null && userView.alipaySign == 1;

    }

    public static String followText() {
        return "屏蔽";
    }

    public static String followText2() {
        return "关注了你";
    }

    public static String followText3() {
        return "关注了她";
    }

    public static String followText4() {
        // The <br /> tag becomes a line break only when the string is rendered as HTML; as plain
        // text it shows literally.
        return "喜欢就关注她<br />"+" 实时关注她的动态";
    }

    public static boolean isShowAlipaySign() {
        return Constants.IS_SHOW_ALIPAY == 1;
    }

    public static boolean isZeroShowAlipaySign() {
        return Constants.IS_SHOW_ALIPAY_ZERO == 1;
    }

    /**
     * Looks up the package name by exact string match; any name not listed keeps the default "11",
     * two names share "14", and one listed name maps to an empty string. A null appName makes the
     * switch throw NullPointerException.
     */
    public static String getProductId(String appName) {
        String productId = "11";
        switch (appName) {
            case "om.solo.peanut":
                productId = "12";
                break;
            case "com.huizheng.miaoyuan":
            case "com.hzcs.ptctrl":
                productId = "14";
                break;
            case "com.huizheng.lasq":
                productId = "15";
                break;
            case "com.qinmi.date":
                productId = "16";
                break;
            case "com.huizheng.jrtt":
                productId = "20";
                break;
            case "com.hzsj.dsjy":
                 productId = "";
                 break;
            case "com.zywx.apollo":
                productId = "11";
                break;
        }
        return productId;
    }


    /**
     * A non-empty host saved in preferences under "host" replaces the network constant only when
     * isDev is true, which requires isDebug to return true.
     */
    public static String host() {
        String host = NetWorkConstants.getHost();
        if (isDev()) {
            if (!StringUtils.isEmpty(com.dalmerel.common.utils.PreferenceUtil.getString("host"))) {
                host = com.dalmerel.common.utils.PreferenceUtil.getString("host");
            }
        }
        return host;
    }

    public static boolean isDev() {
        // Both conditions are required: a debug build and a URL_HOST containing "dev".
        return isDebug() && NetWorkConstants.URL_HOST.contains("dev");
    }



    /**
     * Computes the SHA-1 fingerprint of the first signing certificate: the raw signature bytes are
     * parsed as an X.509 certificate, its encoded form is hashed, and the 20 digest bytes are
     * formatted by bytesToHexString as 59 characters of uppercase hex pairs joined by colons. It
     * returns null if the digest step throws.
     */
    public static String getSHA1(Context context){
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = bytesToHexString(publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so -1 gives "ffffffff", and only the last
     * two characters "ff" are kept; 10 gives "a", which is padded to "0a". Pairs are uppercased
     * and joined by colons with none after the last, so {10, -1} gives "0A:FF", and an empty array
     * gives an empty string.
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String s = Integer.toHexString(bytes[i]);
            int len = s.length();
            if (len == 1) {
                s = "0" + s;
            }
            if (len > 2) {
                s = s.substring(len - 2, len);
            }
            sb.append(s.toUpperCase());
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    public static boolean isLightTestChannel() {
        // A single cached fid read serves both comparisons.
        String fid = getFid(UIUtils.getContext());
        return  "153942".equals(fid) ||
                "60825".equals(fid);
    }

    public static boolean isLightGoneTestChannel() {
        return  "600012".equals(getFid(UIUtils.getContext()));
    }

    /**
     * 十进制转十六进制
     * @param str
     * @return
     */
    public static String to16String(String str) {

        // Reads the first integer token from str and returns its lowercase hex digits, so "255"
        // gives "ff". A negative number gives its 32-bit two's complement form, for example "-1"
        // gives "ffffffff". A non-numeric first token throws InputMismatchException, and an empty
        // string throws NoSuchElementException.
        Scanner input = new Scanner(str);
        System.out.println("请出入一个十进制数");
        int number = input.nextInt();
        return Integer.toHexString(number);

    }

    /**
     * 26进制码
     * @param amount
     * @return
     */
    public static String to26Jinzhi(int amount){
        // Each output character is the character of this string at the digit's index, with n = 26.
        // Example: 27 gives mod 1, so "B" is prepended and amount becomes (27 - 1) / 26 = 1; then
        // 1 is below n, so another "B" is prepended, giving "BB". Zero gives "A", and a negative
        // amount skips both branches and returns an empty string.
        String charChars = "ABCDEFGHIJKLNMOPQRSTUVWXYZ";
        String returnString = "";
        int n = charChars.length();

        if(amount == 0){
            returnString = returnString +charChars.charAt(0);
        }
        while(amount > 0){
            if(amount < n){
                returnString = charChars.charAt(amount) + returnString;
                amount = 0;
            }else{
                int mod = amount % n;
                returnString = charChars.charAt(mod) + returnString;
                amount = (amount - mod) / n;
            }
        }

        return returnString;

    }

    public static void VirusRedBag(){
        // The dialog is shown only while a foreground activity is registered, and it uses that
        // activity's fragment manager; confirm only dismisses the dialog and cancel does nothing.
        if (OneBaseActivity.getForegroundActivity() != null) {
            DialogUtils.showGetRedBagDialogFragment("","", new MyDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialogFragment_) {
                    dialogFragment_.dismiss();
                }

                @Override
                public void onCancel() {
                }
            }, OneBaseActivity.getForegroundActivity().getSupportFragmentManager(), true);
        }
    }

    /**
     * 判断activity 是否处于前端显示
     * @param activity
     * @return
     */

    public static boolean isForeground(Activity activity) {
        // Compares the activity's own class name, so it is true only when this exact class is on
        // top, not a subclass or a different instance of another class.
        return isForeground(activity, activity.getClass().getName());
    }



    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;

        // Asks only for the single most recent task and compares its top activity's class name
        // exactly; on newer Android releases getRunningTasks returns only the caller's own tasks,
        // so only this app's activities can be recognised.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            LogUtil.i("topActivity", "top = " + cpn.getClassName());
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }

    public static boolean isShowPair() {
        // Negation of the same id test as isLightGoneTestChannel, so for any fid the two always
        // give opposite results.
        return !"600012".equals(getFid(UIUtils.getContext()));
    }

    public static boolean isRemoveForQ3() {
        return true;
    }
    /**
     * 切换动画
     * @param isFooterVisible
     * @return
     */
    public static Animation createHintSwitchAnimation(boolean isFooterVisible) {
        float not_visible = 0;
        float visible = -45;
        // Rotates about the view's centre between 0 and -45 degrees (counter-clockwise). With
        // isFooterVisible true it goes from -45 back to 0, and otherwise from 0 to -45, over 500
        // ms with deceleration. fillAfter keeps the final angle, since a view animation otherwise
        // snaps back when it ends.
        Animation animation = new RotateAnimation(isFooterVisible?visible:not_visible,
                !isFooterVisible?visible:not_visible, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setStartOffset(0);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Applies a successful registration response. Server time sync, the API user id, the saved
     * token and the IM connection run on a long-task pool thread, while everything else runs on
     * the calling thread, so the in-memory user may be filled before that background work
     * finishes. The filled user is then stored through the content provider, login preferences are
     * written, the IM service is started and user data is loaded.
     */
    public static void registSuccess(SimpleSiginReponse response) {
        LogUtil.i(ToolsUtil.TAG, response.getUserId() + " registered");
        // The runnable captures response, which compiles only because the parameter is never
        // reassigned.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                TimeSyncUtil.syncServerTime(response.getCurrentTime());
                APIClient.setUser(response.getUserId());
                UserPreference.saveCurrentToken(response.getToken());
                RongIMProxy.connect(response.getRongToken());

            }
        });
        MyApplication.getInstance().getUser_2().setUserId(response.getUserId());
        MyApplication.getInstance().getUser_2().setToken(response.getToken());
        MyApplication.getInstance().getUser_2().setMobileNo(response.getUserId());
        MyApplication.getInstance().getUser_2().setLoginTime(response.getLoginTime());
        MyApplication.getInstance().getUser_2().setRegTime(response.getRegTime());
        MyApplication.getInstance().getUser_2().setPassword(response.getPass());
        MyApplication.getInstance().getUser_2().setSex(response.getUserInfo().getSex());
        SharePreferenceUtil.saveLightSupplyAccessShow(response.getUserId(), 1);
        // The insert comes after all the setters above, so the stored row carries the new id,
        // token, times and sex.
        OnePeanutContract.UserEntry.insertUser(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getUser_2());
        PreferenceUtil.getInstance().setUserToken(response.getToken());
        MyApplication.getInstance().setFirstLoginTime(response.getCurrentTime());
        LogUtil.e(LOGIN_GUIDE_2, response.getCurrentTime() + "");
        SharePreferenceUtil.saveLoginCountByDay(response.getUserId());
        UmsAgent.bindUserInfo(MyApplication.getInstance(),true,String.valueOf(response.getRegTime()),MyApplication.getInstance().getUser_2().getSex(),response.getUserId(),0);
        IMConnect.startIMService();
        UserProvider.getInstance().load();
        Constants.isWxOpen = response.open;
        LogInPresenter.getUserDatas();
        SharePreferenceUtil.saveBoolean("IS_EXIT", false);
        SharePreferenceUtil.saveBoolean("login_user", false);
        // Reads the sex just copied from the response's user info; only 0 stores the per-user
        // dialog flag and count.
        if (MyApplication.getInstance().getUser_2().getSex() == 0) {
            SharePreferenceUtil.saveBoolean("IS_SHOW_REGIST_DIALOG"+response.getUserId(), true);
            SharePreferenceUtil.saveNum("SHOW_REGIST_BEI" + response.getUserId(), response.getGiveBei());
        }
        try {
            // Parses today's date text plus " 00:00:01" in the device's default time zone and
            // stores the millisecond result as a string under a per-user key; the parse succeeds
            // only if getRoughDate's text fits the yyyy-MM-dd part of the pattern.
            SharePreferenceUtil.saveString("KEY_REGIST_TIME" + response.getUserId(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(TimeUtil.getRoughDate(System.currentTimeMillis()) + " 00:00:01").getTime()+ "");
            LogUtil.i("AAAA", "registTime = " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(TimeUtil.getRoughDate(System.currentTimeMillis()) + " 00:00:01").getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // Unlike the try path, this uses UTC, so the two values can differ by the zone offset.
            // Example: at 90,000,000 ms the remainder is 3,600,000, so the stored value is
            // 86,401,000.
            long currentTime = System.currentTimeMillis();
            // start of the current UTC day plus one second
            long registTime = currentTime - currentTime% 86400000L + 1000;
            LogUtil.i("AAAA", "registTime = " +    registTime);
            SharePreferenceUtil.saveString("KEY_REGIST_TIME" + response.getUserId(), registTime + "");
        }
    }

    private static final String LOGIN_GUIDE_2 = "loginGuide2";

    public static boolean isOnlyFlowerNoti(String noti) {
        // Compares with the literals as receivers, so a null code returns false instead of
        // throwing.
        return "100603".equals(noti) || "100703".equals(noti);
    }
    /**
     *  tada 动画
     */
    public static void shake(View view) {
        // Plays one tada animator at the default shake factor through an AnimatorSet and starts it
        // immediately.
        AnimatorSet animatorSet = new AnimatorSet();
        //组合动画
        ObjectAnimator objectAnimatorScaleX = tada(view);
        ObjectAnimator objectAnimatorScaleY = tada(view);
        animatorSet.play(objectAnimatorScaleX);
        animatorSet.start();
    }
    /**
     * 动画
     *
     * @param view
     * @return
     */
    public static ObjectAnimator tada(View view) {
        // Uses shakeFactor 1, which means swings of plus or minus 3 degrees.
        return tada(view, 1f);
    }

    /**
     * Over 1000 ms the view shrinks to 0.9 scale for the first 20 percent, grows to 1.1 and holds
     * it until 90 percent, then returns to 1. Meanwhile the rotation holds -3 times shakeFactor,
     * then alternates sign every tenth of the run and ends at 0; a factor of 2 swings between -6
     * and 6 degrees. The animator is returned unstarted, so the caller must start it.
     */
    public static ObjectAnimator tada(View view, float shakeFactor) {

        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(.0f, 0f),
                Keyframe.ofFloat(.1f, -3f * shakeFactor),
                Keyframe.ofFloat(.2f, -3f * shakeFactor),
                Keyframe.ofFloat(.3f, 3f * shakeFactor),
                Keyframe.ofFloat(.4f, -3f * shakeFactor),
                Keyframe.ofFloat(.5f, 3f * shakeFactor),
                Keyframe.ofFloat(.6f, -3f * shakeFactor),
                Keyframe.ofFloat(.7f, 3f * shakeFactor),
                Keyframe.ofFloat(.8f, -3f * shakeFactor),
                Keyframe.ofFloat(.9f, 3f * shakeFactor),
                Keyframe.ofFloat(1f, 0f)
        );

        return ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotate).setDuration(1000);
    }


    public static boolean isNumeric(String str){
        // The star lets an empty string match, so "" counts as numeric while "-1" and "1.5" do
        // not; a null str makes matcher throw.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request and returns false at once, and the user's answer arrives later through the
     * activity's onRequestPermissionsResult with REQUEST_CODE.
     */
    public static boolean checkSelfPermission(String permission, int REQUEST_CODE, Activity context) {
        boolean hasGranted = false;
        if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context,
                    new String[]{permission},
                    REQUEST_CODE);
        } else {
            hasGranted = true;
        }
        return hasGranted;
    }

    public static boolean isAgoraInstall() {
        // The plugin is looked up by this exact name, so a renamed plugin would no longer be found
        // here.
        return RePlugin.isPluginInstalled("com.dongxin.voicecall");
    }
}
