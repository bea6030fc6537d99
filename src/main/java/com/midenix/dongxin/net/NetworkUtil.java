/*
 * Reads the device's connectivity through Android's ConnectivityManager and builds request URLs
 * for the backend. One ConnectivityManager is kept in a static field: the constructor sets it,
 * getNetworkType fills it lazily, and the instance checks read it, so those checks assume an
 * instance was constructed first. getNetworkType yields "wifi" or the mobile access point name,
 * and getNetworkTypeId maps that name onto the numeric constants. createRequestUrl prefixes a path
 * with the host and an account segment, then appends token, auth and release query parameters.
 * hasAnyNetWork reduces the checks to a single yes or no.
 */
package com.midenix.dongxin.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.util.AuthUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.PreferenceUtil;
import com.dalmerel.utils.SecurityUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.UUID;

public class NetworkUtil {
    private static final String logTag = NetworkUtil.class.getSimpleName();

    /**
     * Numeric codes returned by getNetworkTypeId; a missing network or an unmatched name falls
     * back to 0.
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0;

    public static final int NETWORK_TYPE_WIFI = 2;

    public static final int NETWORK_TYPE_CMWAP = 3;

    public static final int NETWORK_TYPE_CMNET = 4;

    public static final int NETWORK_TYPE_CTNET = 5;

    public static final int NETWORK_TYPE_CTWAP = 6;

    public static final int NETWORK_TYPE_3GWAP = 7;

    public static final int NETWORK_TYPE_3GNET = 8;

    public static final int NETWORK_TYPE_UNIWAP = 9;

    public static final int NETWORK_TYPE_UNINET = 10;

    private Context context;

    /**
     * Shared by every instance and by the static methods; each new instance overwrites it with a
     * manager taken from its own context.
     */
    private static ConnectivityManager connectivityManager;

    public NetworkUtil(Context context) {
        super();
        this.context = context;
        connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 获取当前网络类型的id
     */
    public static int getNetworkTypeId(Context context) {
        // Names are compared without regard to case, so an access point reported as "CMNET" maps
        // to 4. An empty name, or any name not listed, stays at 0.
        String netType=getNetworkType(context);
        int netTypeId=NETWORK_TYPE_UNKNOWN;
        if("wifi".equalsIgnoreCase(netType)){
            netTypeId=NETWORK_TYPE_WIFI;
        }else if("cmwap".equalsIgnoreCase(netType)){
            netTypeId=NETWORK_TYPE_CMWAP;
        }else if("cmnet".equalsIgnoreCase(netType)){
            netTypeId=NETWORK_TYPE_CMNET;
        }else if("ctnet".equalsIgnoreCase(netType)){
            netTypeId=NETWORK_TYPE_CTNET;
        }else if("ctwap".equalsIgnoreCase(netType)){
            netTypeId=NETWORK_TYPE_CTWAP;
        }else if("3gwap".equalsIgnoreCase(netType)){
            netTypeId=NETWORK_TYPE_3GWAP;
        }else if("3gnet".equalsIgnoreCase(netType)){
            netTypeId=NETWORK_TYPE_3GNET;
        }else if("uniwap".equalsIgnoreCase(netType)){
            netTypeId=NETWORK_TYPE_UNIWAP;
        }else if("uninet".equalsIgnoreCase(netType)){
            netTypeId=NETWORK_TYPE_UNINET;
        }
        return netTypeId;
    }

    /**
     * 网络类型，wifi 或移动网络的接入点名称
     */
    public static String getNetworkType(Context context) {
        String netTypeName = "";
        // Fetches the manager on first use, so this static method also works before any instance
        // exists.
        if (null == connectivityManager) {
            connectivityManager = (ConnectivityManager)context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    netTypeName = "wifi";
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    // For mobile networks the extra info is the access point name; when it is
                    // empty the result stays empty. Other network types, such as ethernet, also
                    // give an empty string.
                    String netWorkOperator = networkInfo.getExtraInfo();
                    if (!StringUtil.isEmpty(netWorkOperator)) {
                        netTypeName = netWorkOperator;
                    }
                    break;
            }

        }

        return netTypeName;

    }

    public boolean isAvailable(){
        // Returns true as soon as any network, active or not, is in the CONNECTED state; returns
        // false when the array is null or no entry is connected.
        NetworkInfo[] net_info = connectivityManager.getAllNetworkInfo();
        if (net_info != null) {
            for (int i = 0; i < net_info.length; i++) {
                if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isNetworkConnected()
    {
        // Without a manager the check cannot be made, so the method reports connected and callers
        // such as hasAnyNetWork go ahead.
        if (connectivityManager == null)
        {
            return true;
        }

        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        boolean isConn = false;
        if (ni != null)
        {
            isConn = ni.isConnected();
        }
        return isConn;
    }


    public boolean isWifiConnected()
    {
        // Starts at true, so if getNetworkInfo throws, the method returns true. Once the lookup
        // returns, a missing Wi-Fi entry gives false.
        boolean isConn = true;
        try
        {
            NetworkInfo wifiIf = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            isConn = false;
            if (wifiIf != null)
            {
                isConn = wifiIf.isConnected();
            }
        }catch (Exception e){
            e.printStackTrace();

        }
        return isConn;
    }

    public boolean isMobileConnected()
    {
        // Reads the static manager directly, so it depends on the constructor having set it.
        NetworkInfo mobileIf = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isConn = false;
        if (mobileIf != null)
        {
            isConn = mobileIf.isConnected();
        }
        return isConn;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback IPv4 address in interface enumeration order
                    // and skips IPv6 addresses. An empty string comes back when none is found or
                    // the lookup throws.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public enum NetworkConnectType {
        MOBILE, WIFI,
    }

    public static NetworkConnectType getNetworkConnectType(Context context)
    {
        ConnectivityManager cManager = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cManager != null)
        {
            NetworkInfo mobileInfo = cManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Mobile is tested before Wi-Fi, so a device with both connected or connecting reports
            // MOBILE. Null means neither is up or no manager was available.
            if (mobileInfo != null
                    && (mobileInfo.getState() == NetworkInfo.State.CONNECTED || mobileInfo
                    .getState() == NetworkInfo.State.CONNECTING))
            {
                return NetworkConnectType.MOBILE;
            }
            else if (wifiInfo != null
                    && (wifiInfo.getState() == NetworkInfo.State.CONNECTED || wifiInfo
                    .getState() == NetworkInfo.State.CONNECTING))
            {
                return NetworkConnectType.WIFI;
            }
        }
        return null;
    }

    /**
     * Builds host + "/(" + account + ")" + uri + query. For example, host H, a logged-in user, uri
     * "/a.dx", token T, auth A and release R give H/(masked id)/a.dx?token=T&oh=A&release=R.
     */
    public static String createRequestUrl(String uri) {
        StringBuilder sb = new StringBuilder();
        sb.append(ToolsUtil.host());

        String accountId = OnePeanutContract.UserEntry.getUserId(MyApplication.getInstance().getContentResolver(),
                MyApplication.getInstance().getUser_2());

        sb.append("/(");
        // Without a stored user id, the device is identified instead: an IMEI-based value when the
        // IMEI is known, otherwise a random UUID, which differs on every call.
        if(StringUtil.isEmpty(accountId)) {
            String imei = SystemUtils.getIMEI(UIUtils.getContext());
            try {
                if(!StringUtil.isEmpty(imei)) {
                    //前缀 ! 加 IMEI
                    accountId = "!" + URLEncoder.encode(imei,"UTF-8");
                } else {
                    String uuid = UUID.randomUUID().toString();
                    accountId = uuid;
                }
            }catch(UnsupportedEncodingException ex){
                ex.printStackTrace();
            }

        }else {
            //accountId hash
            accountId = SecurityUtil.mask(Long.parseLong(accountId));
        }
        // A stored user id must be a decimal number, because Long.parseLong throws
        // NumberFormatException otherwise; the masked form of it fills this segment.
        sb.append(accountId);
        sb.append(")");

        sb.append(uri);
        //only is "/user/loginV3.dx" the parme token no add param.
        if (uri != "/user/loginV3.dx") {
            // The token is looked up in order: the in-memory user, then the content provider, then
            // preferences. Only null moves on to the next source, so an empty string ends the
            // chain and is then not appended.
            String token = MyApplication.getInstance().getUser_2().getToken();
            if (token == null) {
                token = OnePeanutContract.UserEntry.getUserToken(MyApplication.getInstance().getContentResolver(),
                        MyApplication.getInstance().getUser_2());
            }
            if (token == null) {
                token = PreferenceUtil.getInstance().getUserToken();
            }
            LogUtil.i(logTag, "token >>" + (StringUtil.isEmpty(token) ? "" : "***"));
            // The token= check keeps a token already present in the passed uri from being added a
            // second time.
            if (!StringUtil.isEmpty(token) && sb.indexOf("token=") == -1) {
                sb.append("?token=").append(token);
            }
        }

        String auth = AuthUtils.getAuth();
        LogUtil.i(logTag, "auth >>" + (StringUtil.isEmpty(auth) ? "" : "***"));
        if (!StringUtil.isEmpty(auth)) {
            // Each later parameter picks its separator by whether a "?" is already in the URL, so
            // whichever of token, oh and release comes first opens the query.
            if (sb.toString().indexOf("?") == -1) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append("oh=").append(auth);
        }

        String releaseTime = ToolsUtil.getPublishTime();
        if (!StringUtil.isEmpty(releaseTime)) {
            if (sb.toString().indexOf("?") == -1) {
                sb.append("?");
            } else {
                sb.append("&");
            }

            sb.append("release=").append(releaseTime);

        }

        // 查询参数含 token 等凭据，日志中只记录路径部分
        int queryStart = sb.indexOf("?");
        LogUtil.i(logTag, "url" + (queryStart == -1 ? sb.toString() : sb.substring(0, queryStart)));
        return sb.toString();

    }

    /**
     * 判断当前是否有网络连接
     */
    public static boolean hasAnyNetWork() {
        // A fresh instance is created on every call, which also refreshes the shared static
        // manager from the application context.
        NetworkUtil networkUtil = new NetworkUtil(MyApplication.getInstance());
        LogUtil.i(logTag, "网络连接是否可用isNetworkConnected = " + networkUtil.isNetworkConnected() +", isAvailable "+networkUtil.isAvailable()+", isAvailable(mContext) , SDK_INT "+ Build.VERSION.SDK_INT);
        //SDK 10 及以下版本不判断有无网络
        if (!networkUtil.isNetworkConnected() && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            // Only a disconnected state on SDK levels above 10 returns false. On older levels, and
            // whenever the manager was missing, the method returns true.
            return false;
        }

        LogUtil.i(logTag, "network is ok");
        return true;
    }
}
