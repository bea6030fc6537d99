/*
 * Static entry point for the app's HTTP API: it holds the host, user id and platform info, builds
 * each request URL through APIUtil.createURL and each JSON body through APIUtil.createRequestBody,
 * and hands them to the shared client from HttpClientManager. Asynchronous methods run on
 * ThreadManager pools and report through a NetWorkCallBack wrapped in JsonCallBack, while the Imme
 * methods block and return the parsed object or null. Every request first checks connectivity, and
 * failures go to the callback instead of being thrown. init must run before requests so that host
 * is set.
 */
package com.dalmerel.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.PlatformInfo;
import com.dalmerel.net.image.ImageReduce;
import com.dalmerel.utils.UserPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class APIClient {

    /**
     * Base address for every request except postTest, postAdvertise and uploadjijian; set by init
     * or setHost and null until one of them runs.
     */
    private static String host;
    /**
     * Package-private and filled lazily by getPlatformInfo; its JSON is merged into every body
     * built by APIUtil.createRequestBody.
     */
    static PlatformInfo platformInfo;
    private static String appSecret;
    private static String appKey;
    /**
     * Kept in memory for the user segment that createURL puts into the path; setUser also persists
     * it so that APIUtil.appendUserId can read it as the sid parameter.
     */
    private static String userId;
    /**
     * Host used only by postTest.
     */
    private static String testHost = "http://192.168.100.131:8080";



    /**
     * When non-empty this must be a decimal number string, because createURL parses it with
     * Long.parseLong, and a failure there turns every later request into an error callback.
     */
    public static void setUser(String _userId){
        userId = _userId;
        UserPreference.saveUserId(_userId);
    }

    /**
     * Sets host and stores the keys, then builds and persists platform info, so
     * UIUtils.getContext() must already return a valid context at this point.
     */
    public static void init(@NonNull String url,@Nullable String appSecret,String appKey,String version,
                            String product,int fid,String rele){
        host = url;
        APIClient.appSecret = appSecret;
        APIClient.appKey = appKey;
        initPlatformInfo(UIUtils.getContext(),version,product,fid,rele);
    }
    /**
     * Affects only requests whose URL is built after this call.
     */
    public static void setHost(@NonNull String hostAddress) {
        host = hostAddress;
    }

    public static String getHost(){
        return host;
    }

    /**
     * 保存platform数据
     * @param context
     * @param version
     * @param product
     * @param fid
     * @param release
     */
    public static void initPlatformInfo(Context context, String version, String product,
                                        int fid, String release)  {
        platformInfo = PlatformInfo.getPlatformInfo(context, version, product,fid,release);

        // The four values are saved under keys that getPlatformInfo reads back, so the key strings
        // in both methods must stay identical.
        PreferenceUtil.saveString("k_version", version);
        PreferenceUtil.saveInt("k_fid", fid);
        PreferenceUtil.saveString("k_release", release);
        PreferenceUtil.saveString("k_product", product);
    }


    public static PlatformInfo getPlatformInfo() {
        // Static fields do not survive a new process, so when null the info is rebuilt from the
        // values saved by initPlatformInfo; if that has never run, the rebuild uses whatever
        // PreferenceUtil returns for keys never written.
        if(platformInfo==null)
        platformInfo = PlatformInfo.getPlatformInfo(UIUtils.getContext()
                , PreferenceUtil.getString("k_version")
                , PreferenceUtil.getString("k_product")
                , PreferenceUtil.getInt("k_fid")
                , PreferenceUtil.getString("k_release"));
        return platformInfo;
    }

    /**
     * Registers on the shared default client, so it affects every later request sent by any method
     * here.
     */
    public static void addInterceptor(String path, ApiInterceptor interceptor, boolean append){
        HttpClient client = HttpClientManager.getDefaultClient();
        client.addInterceptor(path, interceptor, append);
    }

    /**
     * Runs on the message pool so the caller is not blocked; the map is serialized with
     * platformInfo added, and entity and back are handed to JsonCallBack for the response.
     */
    public static void post(final String path, final Map<String, Object> map, @Nullable final Class entity, final NetWorkCallBack back) {
        ThreadManager.getMsgPoll().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // When checkNetwork returns true it has already scheduled the failure
                    // callback, so returning is all that is left.
                    if (checkNetwork(path, back)) {
                        return;
                    }
                    String url = APIUtil.createURL(host,path,userId);
                    LogUtil.i("APIClient", "API:"+path+" create url is  " + url);
                    String json = APIUtil.createRequestBody(map);
                    LogUtil.i("APIClient", "API:"+path+"  request body is " + json);
                    HttpClient client = HttpClientManager.getDefaultClient();
                    client.postBodyInbackground(url,path, json, new JsonCallBack(back, entity));
                } catch (Exception e) {
                    LogUtil.e("APIClient", "网络错误", e);
                    if (back != null) {
                        back.onFailure("APIClient", new HttpException(e));
                    }
                }
            }
        });

    }
    /**
     * Same as the bean post below, but sent to testHost instead of host.
     */
    public static void postTest(final String path, final Object bean, @Nullable final Class entity, final NetWorkCallBack back) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (checkNetwork(path, back)) {
                        return;
                    }
                    String url = APIUtil.createURL(testHost, path, userId);
                    LogUtil.i("APIClient", "API:" + path + " create url is  " + url);
                    String json = APIUtil.createRequestBody(bean);
                    LogUtil.i("APIClient", path + " >>the post request body is " + json);
                    HttpClient client = HttpClientManager.getDefaultClient();
                    client.postBodyInbackground(url, path, json, new JsonCallBack(back, entity));
                } catch (Exception e) {
                    LogUtil.e("APIClient", "网络错误", e);
                    if (back != null) {
                        back.onFailure("APIClient", new HttpException(e));
                    }
                }
            }
        });
    }

    /**
     * Runs on the calling thread and is synchronized on the class, so it waits for any other
     * synchronized method here; params go to the client as given, with no platform info added.
     */
    public static synchronized void get(String path, Map<String, Object> params, Class entity, NetWorkCallBack back) {
        try {
            if (checkNetwork(path, back)) {
                return;
            }
            String url = APIUtil.createURL(host,path,userId);
            LogUtil.i("APIClient","create url is  " + url);

            HttpClient client = HttpClientManager.getDefaultClient();
            client.getInbackground(url,path, params, new JsonCallBack(back, entity));
        } catch (Exception e) {
            LogUtil.e("APIClient", "网络错误", e);
            if (back != null) {
                back.onFailure("APIClient", new HttpException(e));
            }
        }
    }

    /**
     * Like the map post, but it serializes any bean and runs on the long pool instead of the
     * message pool.
     */
    public static void post(final String path, final Object bean, @Nullable final Class entity, final NetWorkCallBack back) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (checkNetwork(path, back)) {
                        return;
                    }
                    String url = APIUtil.createURL(host, path, userId);
                    LogUtil.i("APIClient", "API:" + path + " create url is  " + url);
                    String json = APIUtil.createRequestBody(bean);
                    LogUtil.i("APIClient", path + " >>the post request body is " + json);
                    HttpClient client = HttpClientManager.getDefaultClient();
                    client.postBodyInbackground(url, path, json, new JsonCallBack(back, entity));

                } catch (Exception e) {
                    LogUtil.e("APIClient", "网络错误", e);
                    if (back != null) {
                        back.onFailure("APIClient", new HttpException(e));
                    }
                }
            }
        });
    }

    /**
     * Blocks on client.postBody and returns the parsed response, or null when offline, when the
     * response text is null or when any step throws; there is no callback, so null is the only
     * error signal.
     */
    public static <T> T postImme(String path, final Map<String,Object> map,final Class<T> tClass){
        String responseText = null;
        T result = null;
        try{
            // A null callback makes checkNetwork skip the notification and only report the state.
            if(checkNetwork(path,null)){
                return result;
            }
            String url = APIUtil.createURL(host, path, userId);
            LogUtil.i("APIClient", "API:" + path + " create url is  " + url);
            final String json = APIUtil.createRequestBody(map);
            LogUtil.i("APIClient", "API:" + path + " \n  request body is :" + json);
            HttpClient client = HttpClientManager.getDefaultClient();
            // false is the isCrypto flag, the same argument that postJsonImme takes from its
            // caller.
            responseText = client.postBody(url, path, json, false);
            LogUtil.i("APIClient", "API:" + path + " \n  response body:  " + responseText);
            if(responseText!=null){
                result = JSON.parseObject(responseText, tClass);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null immediately; the real result reaches back only through JsonCallBack after the
     * worker thread sends the request.
     */
    public static synchronized <T> T postAdvertise(final Map<String,String> map, final Class<T> tClass,final
            NetWorkCallBack back){
        ThreadManager.getMsgPoll().execute(new Runnable() {
            @Override
            public void run() {
                try{
                    final String path = "/sy-service/ad-effect/v1";
                    if(checkNetwork(path,back)) return;
                    // Uses its own fixed ad host instead of host, and sends the map as query
                    // parameters with an empty body, so no platform info is added.
                    String url = "http://ads.example:8080"+path+"?";
                    // Keys and values are appended without URL encoding; for a map with a=1 and
                    // b=2 the loop yields ...?a=1&b=2& in the map's iteration order.
                    for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                        url += stringStringEntry.getKey() + "=" + stringStringEntry.getValue() + "&";
                    }
                    // Drops the trailing '&', or the '?' itself when the map is empty.
                    url = url.substring(0, url.length() - 1);
                    LogUtil.i("APIClient", "API:" + path + " create url is  " + url);
                    HttpClient client = HttpClientManager.getDefaultClient();
                    client.postBodyInbackground(url, path, "", new JsonCallBack(back, tClass));

                }catch(Exception e){
                    LogUtil.e("APIClient", "网络错误", e);
                    if (back != null) {
                        back.onFailure("APIClient", new HttpException(e));
                    }
                }
            }
        });
        return null;
    }

    /**
     * Sends requestJson exactly as given, so unlike postImme no platformInfo is merged; the null
     * result follows the same rules as postImme.
     */
    public static <T> T postJsonImme(String path, String requestJson, boolean isCrypto,final Class<T>
            tClass) {
        String responseText = null;
        T result = null;
        try {
            if(checkNetwork(path,null)){
                return result;
            }
            String url = APIUtil.createURL(host, path, userId);
            LogUtil.i("APIClient", "create url is  " + url);
            LogUtil.i("APIClient", "API:" + path + " \n the post request body is " + requestJson);
            HttpClient client = HttpClientManager.getDefaultClient();
            responseText = client.postBody(url, path, requestJson, isCrypto);
            LogUtil.i("APIClient", "API:" + path + ",post response body:  " + responseText);
            if (responseText != null) {
                result = JSON.parseObject(responseText, tClass);
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Sends one file; body is merged into the URL through HttpUtil.concatUrl and the upload gets
     * null in its place, so body reaches the server only through the URL.
     */
    public static synchronized void upload(String path, Map<String, Object> body, String filePath,
                                           final Class entity, final NetWorkCallBack back, MediaType type) {
        try {
            if (checkNetwork(path, back)) {
                return;
            }
            // An empty path fails at once with a message but no error code.
            if (StringUtils.isEmpty(filePath)) {

                notifyFailure(back, path, new HttpException("文件路径错误"));

                return;
            }
            File file = new File(filePath);

            // A missing path and a directory both fail here, reported with the ERROR_NO_INTERNET
            // code.
            if (!file.isFile() || !file.exists()) {
                notifyFailure(back, path, new HttpException(APIConstant.ERROR_NO_INTERNET, "文件不存在"));
                return;
            }

            final String url = HttpUtil.concatUrl(APIUtil.createURL(getHostForType(type), path, userId), body,
                    HttpConstants.DEFAULT_CHARSET);
            LogUtil.i("APIClient", "create url1 is  " + url);

            // Images are compressed first and the first compressed file is uploaded from the
            // callback; the return keeps the original file from being sent too. Exceptions thrown
            // inside that callback are outside this try block.
            if (type == MediaType.IMAGE) {
                List<String> file_list = new ArrayList<>();
                file_list.add(filePath);
                ImageReduce.compressImageBackground(file_list, new ImageReduce.CompressCallback() {
                    @Override
                    public void onCompressed(List<String> files) {
                        HttpClientManager.getDefaultClient().uploadFile(url, path, null, new File(files.get
                                (0)), new JsonCallBack(back,
                                entity));
                    }
                });
                return;
            }

            HttpClient client = HttpClientManager.getDefaultClient();
            client.uploadFile(url, path, null, file, new JsonCallBack(back, entity));
        } catch (Exception e) {
            LogUtil.e("APIClient", "网络错误", e);
            if (back != null) {
                back.onFailure("APIClient", new HttpException(e));
            }
        }

    }

    /**
     * Multi-file variant with the same URL building as the single-file upload, but with no
     * per-file existence check.
     */
    public static synchronized void upload(String path, Map<String, Object> body, List<String> files, final Class
            entity, final NetWorkCallBack back, MediaType type) {

        try {
            if (checkNetwork(path, back)) {
                return;
            }

            final String url = HttpUtil.concatUrl(APIUtil.createURL(getHostForType(type), path, userId), body,
                    HttpConstants.DEFAULT_CHARSET);

            LogUtil.i("APIClient", "create url is  " + url);

            if (type == MediaType.IMAGE) {
                // The callback's files parameter hides the outer list, so the compressed paths are
                // what get uploaded.
                ImageReduce.compressImageBackground(files, new ImageReduce.CompressCallback() {
                    @Override
                    public void onCompressed(List<String> files) {
                        HttpClientManager.getDefaultClient().uploadFiles(url, path, null, files, new JsonCallBack
                                (back, entity));
                    }
                });
                return;
            }

            HttpClient client = HttpClientManager.getDefaultClient();
            client.uploadFiles(url, path, null, files, new JsonCallBack(back, entity));
        } catch (Exception e) {
            LogUtil.e("APIClient", "网络错误", e);
            if (back != null) {
                back.onFailure("APIClient", new HttpException(e));
            }
        }

    }

    /**
     * path is used as the complete URL, so no host, user segment, token, auth or sid is added;
     * body goes straight to uploadFiles, and type is ignored, so images are not compressed.
     */
    public static synchronized void uploadjijian(String path, Map<String, Object> body, List<String> files, final Class
            entity, final NetWorkCallBack back, MediaType type) {

        try {

            if (checkNetwork(path, back)) {
                return;
            }

            final String url = path;

            LogUtil.i("APIClient", "create url is  " + url);
            HttpClient client = HttpClientManager.getDefaultClient();
            client.uploadFiles(url, path, body, files, new JsonCallBack(back, entity));
        } catch (Exception e) {
            LogUtil.e("APIClient", "网络错误", e);
            if (back != null) {
                back.onFailure("APIClient", new HttpException(e));
            }
        }

    }

    /**
     * Every branch falls through to return host, so any type, including null, yields host.
     */
    private static String getHostForType(MediaType type) {
        if (type == null) {
            return host;
        }
        switch (type) {
            case AUDIO:

                break;
            case IMAGE:
                break;
            case VIDEO:

                break;
        }
        return host;
    }

    /**
     * Returns true when offline, after scheduling the failure, so callers return at once; false
     * means connected, and nothing is scheduled.
     */
    private static boolean checkNetwork(final String path, final NetWorkCallBack back) {
        if (!HttpUtil.isConnected(UIUtils.getContext())) {//无网络
            LogUtil.i("APIClient", "no internet !!");
            notifyFailure(back, path, new HttpException(APIConstant.ERROR_NO_INTERNET, "网络断开"));
            return true;
        }
        return false;
    }

    /**
     * Delivers the failure through UIUtils.postDelayed with a delay of 100 instead of calling back
     * directly, so it arrives after the calling method has returned; a null callback means nothing
     * is posted.
     */
    private static void notifyFailure(final NetWorkCallBack back, final String path, final HttpException e) {
        if (back != null) {
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    back.onFailure(path, e);
                }
            }, 100);
        }
    }


}
