/*
 * Contract between the API layer and the network library: one blocking JSON post and four
 * asynchronous calls that report through JsonCallBack, each taking the API path alongside the full
 * URL.
 */
package com.dalmerel.net;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Transport behind APIClient. path is the API path the URL was built from: it tags the request
 * and selects the interceptors added for it.
 */
public interface HttpClient {

    /**
     * append adds the interceptor after those already added for path; otherwise it replaces them.
     */
    void addInterceptor(String path, ApiInterceptor interceptor, boolean append);

    /**
     * Blocking post of a JSON body. Returns the reply text, or null when the server answered with
     * an error status.
     */
    String postBody(String url, String path, String json, boolean isCrypto) throws IOException;

    void postBodyInbackground(String url, String path, String json, JsonCallBack callBack);

    /**
     * params become URL query parameters; the asynchronous methods return at once and report
     * through callBack.
     */
    void getInbackground(String url, String path, Map<String, Object> params, JsonCallBack callBack);

    void uploadFile(String url, String path, Map<String, Object> body, File file, JsonCallBack callBack);

    /**
     * files are paths on disk, sent together with body as one multipart form.
     */
    void uploadFiles(String url, String path, Map<String, Object> body, List<String> files, JsonCallBack callBack);
}
