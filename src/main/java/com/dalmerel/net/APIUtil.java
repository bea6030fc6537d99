/*
 * Builds request URLs and JSON bodies for APIClient. A URL is the host, a parenthesized user
 * segment and the path, followed by token, oh and sid query parameters read from stored
 * preferences and AuthUtils. A body is the caller's object serialized by fastjson with a
 * platformInfo field merged in.
 */
package com.dalmerel.net;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.PlatformInfo;
import com.midenix.dongxin.util.AuthUtils;
import com.dalmerel.utils.SecurityUtil;
import com.dalmerel.utils.UserPreference;

import java.net.URLEncoder;
import java.util.Map;

public class APIUtil {

    /**
     * Returns null for an empty path. For example, host H, path /x and userId 42 give
     * H/(!m)/x?token=T&oh=A&sid=S, where m is SecurityUtil.mask(42) and each parameter appears
     * only when its stored value is non-empty.
     */
    public static String createURL(String host, String url, @Nullable String userId) {

        if (!TextUtils.isEmpty(url)) {
            StringBuilder sb = new StringBuilder();
            sb.append(host).append("/(");
            // Without a user id the device id stands in, URL-encoded because it goes into the
            // path; a non-empty userId must parse as a long, or NumberFormatException reaches the
            // caller.
            if (StringUtils.isEmpty(userId)) {
                try {
                    userId = "!" + URLEncoder.encode(SystemUtils.getDeviceId(UIUtils.getContext()), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                userId="!"+ SecurityUtil.mask(Long.parseLong(userId));
            }

            sb.append(userId).append(")");//用户id

            sb.append(url);//地址路径
            sb = appendToken(sb);
            sb = appendAuth(sb);
            sb = appendUserId(sb);
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Same as createURL, except that a request with no user gets the literal segment unknown
     * instead of the device id.
     */
    public static String createURL1(String host, String url, @Nullable String userId) {
        if (!TextUtils.isEmpty(url)) {
            StringBuilder sb = new StringBuilder();
            sb.append(host).append("/(");
            if (StringUtils.isEmpty(userId)) {
                userId = "unknown";
            }else {
                userId = "!"+ SecurityUtil.mask(Long.parseLong(userId));
            }

            sb.append(userId).append(")");//用户id
            sb.append(url);//地址路径
            sb = appendToken(sb);
            sb = appendAuth(sb);
            sb = appendUserId(sb);
            return sb.toString();
        } else {
            return null;
        }
    }

    private static StringBuilder appendToken(StringBuilder url) {
        String token = UserPreference.getCurrentToken();
        // Skips when the URL already holds token= anywhere, so a token already in the path's own
        // query is not repeated.
        if (!StringUtils.isEmpty(token) && url.indexOf("token=") == -1) {
            appendQuerySeparator(url);
            url.append("token=");
            url.append(token);
        }
        return url;
    }

    /**
     * 追加查询参数符号
     *
     * @param url
     */
    private static void appendQuerySeparator(StringBuilder url) {
        // Checks the whole URL, so a path that already carries a query string gets & instead of a
        // second ?.
        String s = url.toString();
        if (s.indexOf("?") == -1) {//不包含查询字符，追加?
            url.append("?");
        } else {
            url.append("&");//包含查询字符串，追加&
        }
    }

    /**
     * 追加认证信息
     *
     * @param url
     */
    private static StringBuilder appendAuth(StringBuilder url) {
        String auth = AuthUtils.getAuth();
        if (!TextUtils.isEmpty(auth)) {
            appendQuerySeparator(url);
            url.append("oh=");
            url.append(auth);
        }
        return url;
    }

    private static StringBuilder appendUserId(StringBuilder url) {
        // sid is the raw stored id from UserPreference, while the path segment holds the masked
        // one.
        String userId = UserPreference.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            appendQuerySeparator(url);
            url.append("sid=");
            url.append(userId);
        }
        return url;
    }

    /**
     * A null map yields a body that holds only platformInfo.
     */
    public static String createRequestBody(Map<String, Object> map) {
        String body = null;
        if (map != null) {
            body = JSON.toJSONString(map);
        }
        return putPlatformInfo(body);
    }

    public static String createRequestBody(Object object) {
        String body = null;
        if (object != null) {
            body = JSON.toJSONString(object);
        }
        return putPlatformInfo(body);
    }

    public static String putPlatformInfo(String postMsgContent) {
        JSONObject platformInfoobj = null;
        PlatformInfo info = APIClient.getPlatformInfo();
        if (info != null) {
            // Round-trips through a JSON string to turn the bean into a JSONObject that can be
            // nested in the body.
            platformInfoobj = JSONObject.parseObject(JSON.toJSONString(info));
        }
        JSONObject obj;
        // The body must be a JSON object; other JSON, such as an array, fails in parseObject, and
        // the exception reaches the caller.
        if (!TextUtils.isEmpty(postMsgContent)) {
            obj = JSONObject.parseObject(postMsgContent);
        } else {
            obj = new JSONObject();
        }
        // Overwrites any platformInfo key that the caller's object already had.
        obj.put("platformInfo", platformInfoobj);
        return obj.toJSONString();
    }

}
