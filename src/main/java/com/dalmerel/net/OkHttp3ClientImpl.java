/*
 * Runs every request through one static OkHttpClient, so all instances share its connection pool
 * and timeouts, while each instance keeps its own interceptor table. The interceptors for a
 * request are collected once, then applied in order to the built Request, to the Response, and to
 * the body text; they are notified again after the response is closed. postBody blocks and returns
 * the filtered text, and the other calls enqueue on OkHttp's dispatcher and report through
 * JsonCallBack.
 */
package com.dalmerel.net;

import android.text.TextUtils;

import com.dalmerel.common.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HttpClient over OkHttp 3. Every request is tagged with its API path; the interceptors added for
 * that path see the request before it is sent and the response after it arrives.
 */
public class OkHttp3ClientImpl implements HttpClient {

    private static final okhttp3.MediaType JSON_TYPE = okhttp3.MediaType.parse("application/json; charset=utf-8");
    /**
     * The connect, read and write timeouts of 15, 30 and 60 seconds apply to every request; a
     * timeout is thrown as IOException by postBody and becomes onFailure in the asynchronous
     * calls.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Reached only through the synchronized add and lookup methods; the null key holds
     * interceptors that apply to every path.
     */
    private final Map<String, List<ApiInterceptor>> interceptors = new HashMap<>();

    /**
     * Sends request on the shared client and waits for the response.
     */
    public static Response execute(Request request) throws IOException {
        // Sends on the shared client without any interceptors from the table.
        return client.newCall(request).execute();
    }

    @Override
    public synchronized void addInterceptor(String path, ApiInterceptor interceptor, boolean append) {
        List<ApiInterceptor> list = interceptors.get(path);
        // Without append, a fresh list replaces the old one and drops its interceptors: adding A
        // and then B with append gives [A,B], and adding C without it gives [C].
        if (list == null || !append) {
            list = new ArrayList<>();
            interceptors.put(path, list);
        }
        list.add(interceptor);
    }

    /** The interceptors of path, then those added with a null path, which see every path. */
    private synchronized List<ApiInterceptor> interceptorsOf(String path) {
        List<ApiInterceptor> list = new ArrayList<>();
        // A copy, so interceptors added while a request runs do not affect it.
        if (interceptors.containsKey(path)) list.addAll(interceptors.get(path));
        // Global interceptors run after the path-specific ones; a null path gets the null-key list
        // only once, because the first check already added it.
        if (path != null && interceptors.containsKey(null)) list.addAll(interceptors.get(null));
        return list;
    }

    /**
     * isCrypto is what the analytics uploads ask for; the body still goes as plain JSON.
     */
    @Override
    public String postBody(String url, String path, String json, boolean isCrypto) throws IOException {
        List<ApiInterceptor> list = interceptorsOf(path);
        // A null json is sent as an empty body, and the path tag lets interceptors identify the
        // request.
        Request request = newRequest(list, new Request.Builder().url(url).tag(path)
                .post(RequestBody.create(JSON_TYPE, json == null ? "" : json)));
        // A connection failure or timeout throws IOException to the caller before any interceptor
        // sees a response.
        Response response = execute(request);
        try {
            for (ApiInterceptor interceptor : list) {
                // Each interceptor may replace the response, and the next one and every later step
                // use the replacement.
                response = interceptor.onResponseIntercept(response);
            }
            if (!response.isSuccessful()) {
                LogUtil.e("OkHttp3ClientImpl", "API:" + path + " http " + response.code());
                return null;
            }
            // The body is read fully, then passed through each interceptor's onResponseFilter in
            // order; a missing body starts the chain as null.
            return filter(list, path, response.body() == null ? null : response.body().string());
        } finally {
            // Runs on every exit, including the early null return and exceptions; onResponseAfter
            // then sees the final response only after it is closed.
            response.close();
            for (ApiInterceptor interceptor : list) {
                interceptor.onResponseAfter(response);
            }
        }
    }

    @Override
    public void postBodyInbackground(String url, String path, String json, JsonCallBack callBack) {
        // Unlike postBody, the asynchronous calls have the tag set inside enqueue.
        enqueue(path, new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, json == null ? "" : json)),
                callBack);
    }

    @Override
    public void getInbackground(String url, String path, Map<String, Object> params, JsonCallBack callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed URL or a scheme other than http or https; the
        // failure is still posted to the main thread, and onStart is never sent.
        if (httpUrl == null) {
            callBack.onFailure(path, new HttpException("URL错误: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // Values are converted with String.valueOf and encoded by addQueryParameter;
                    // null values are skipped.
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        enqueue(path, new Request.Builder().url(builder.build()).get(), callBack);
    }

    @Override
    public void uploadFile(String url, String path, Map<String, Object> body, File file, JsonCallBack callBack) {
        List<String> files = new ArrayList<>();
        // Wraps the single file so that both upload methods share uploadFiles.
        files.add(file.getAbsolutePath());
        uploadFiles(url, path, body, files, callBack);
    }

    /**
     * Sends body as form fields and each file as a "file" part typed by its name.
     */
    @Override
    public void uploadFiles(String url, String path, Map<String, Object> body, List<String> files,
                            JsonCallBack callBack) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (body != null) {
            for (Map.Entry<String, Object> entry : body.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        for (String filePath : files) {
            File file = new File(filePath);
            // Guesses the type from the file name's extension, for example "a.jpg" gives
            // image/jpeg; an unknown extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            // Every file uses the part name "file", so the server receives repeated fields in list
            // order; the file is read only when the body is written, so a missing file ends in
            // onFailure.
            multipart.addFormDataPart("file", file.getName(), RequestBody.create(
                    okhttp3.MediaType.parse(type == null ? "application/octet-stream" : type), file));
        }
        enqueue(path, new Request.Builder().url(url).post(multipart.build()), callBack);
    }

    private Request newRequest(List<ApiInterceptor> list, Request.Builder builder) {
        Request request = builder.build();
        for (ApiInterceptor interceptor : list) {
            // Each interceptor receives the previous one's Request, so later interceptors see
            // earlier changes.
            request = interceptor.onRequest(request);
        }
        return request;
    }

    private String filter(List<ApiInterceptor> list, String path, String content) {
        for (ApiInterceptor interceptor : list) {
            // Filters chain the same way; a null result goes back to postBody's caller, and
            // enqueue handles it as described there.
            content = interceptor.onResponseFilter(path, content);
        }
        return content;
    }

    /**
     * Runs the call on OkHttp's dispatcher. A reply that an interceptor filtered to null is
     * dropped without a callback.
     */
    private void enqueue(final String path, Request.Builder builder, final JsonCallBack callBack) {
        final List<ApiInterceptor> list = interceptorsOf(path);
        // The tag is set before the interceptors run, so onRequest can read the path from the
        // Request.
        Request request = newRequest(list, builder.tag(path));
        // Called before the call is enqueued, so the start event is posted ahead of any result.
        callBack.onStart(path);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("OkHttp3ClientImpl", "API:" + path + " request failed", e);
                // Network errors, timeouts and cancellations arrive here, with code
                // ERROR_REQUEST_ERROR and the IOException as the cause.
                callBack.onFailure(path, new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    for (ApiInterceptor interceptor : list) {
                        // Runs on an OkHttp worker thread, as does everything before the
                        // JsonCallBack posts.
                        response = interceptor.onResponseIntercept(response);
                    }
                    if (!response.isSuccessful()) {
                        // The HTTP status becomes the code, for example 404 with the server's
                        // reason phrase as the message.
                        callBack.onFailure(path, new HttpException(response.code(), response.message()));
                        return;
                    }
                    String content = response.body() == null ? null : response.body().string();
                    // Logged only when LogUtil.DEBUG is true.
                    LogUtil.i("OkHttp3ClientImpl", "API:" + path + " response body: " + content);
                    String filtered = filter(list, path, content);
                    // When the body itself was null or empty, the filtered value still goes to
                    // onResponse, which reports ERROR_RESPONSE_NULL if it is still empty.
                    if (filtered == null && !TextUtils.isEmpty(content)) {
                        return;
                    }
                    callBack.onResponse(path, filtered);
                } catch (IOException e) {
                    // Covers IOException from reading the body; other exception types are not
                    // caught here.
                    callBack.onFailure(path, new HttpException(e));
                } finally {
                    // As in postBody, close runs even after the early returns, and onResponseAfter
                    // then gets the closed response.
                    response.close();
                    for (ApiInterceptor interceptor : list) {
                        interceptor.onResponseAfter(response);
                    }
                }
            }
        });
    }
}
