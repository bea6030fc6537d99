/*
 * Runs blocking HTTP GET, POST and ranged download requests through Apache HttpClient and wraps
 * each response in an HttpResult. Each call gets a client from HttpClientFactory, chosen by
 * whether the URL starts with https. executeWithRetry loops until a response arrives or the
 * client's retry handler declines. HttpResult gives the status code, a lazily opened body stream,
 * and the body as a cached UTF-8 string. Reading the string closes the request; callers that read
 * the stream themselves must call close.
 */
package com.midenix.dongxin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * 网络工具类
 *
 */
public class HttpHelper {
	/**
	 * Holds the client and request with the response so that close can abort the request and evict
	 * expired connections once the body has been used.
	 */
	public static class HttpResult {
		private HttpClient client;
		private HttpResponse response;
		private InputStream inputStream;
		private String content;
		private HttpRequestBase request;

		public HttpResult(HttpResponse response, HttpClient client,
				HttpRequestBase request) {
			this.response = response;
			this.client = client;
			this.request = request;
		}

		/** 获取请求响应码 */
		public int getCode() {
			StatusLine line = response.getStatusLine();
			return line.getStatusCode();
		}

		/**
		 * 返回请求信息
		 *
		 * @return String
		 */
		public String getString() {
			// An empty cached body counts as not cached, so it leads to another read attempt.
			if (!StringUtil.isEmpty(this.content)) {
				return this.content;
			}else {
				InputStream in = getInputStream();
				if (in != null) {
					ByteArrayOutputStream outputStream = null;
					try {
						outputStream = new ByteArrayOutputStream();
						// Copies the whole stream into memory in 4 KB chunks and then decodes it
						// as UTF-8; the request is closed whether or not the read succeeds.
						byte buffer[] = new byte[4096];
						int i = 0;
						while ((i = in.read(buffer)) != -1) {
							outputStream.write(buffer, 0, i);
						}
						buffer = outputStream.toByteArray();
						this.content = new String(buffer, "utf-8");
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							outputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						close();
					}
				}
			}
			return this.content;
		}

		/**
		 * 返回InputStream
		 *
		 * @return InputStream
		 */
		public InputStream getInputStream() {
			// 保证每次返回的都是同一个流
			if (this.inputStream == null && getCode() < 300) {
				// Only status codes below 300 open the body, so a 404 leaves the stream null and
				// makes getString return null.
				HttpEntity httpEntity = response.getEntity();
				try {
					this.inputStream = httpEntity.getContent();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return this.inputStream;
		}

		/** 关闭请求 */
		public void close() {
			if (request != null) {
				request.abort();
			}
			try {
				// Skipped if no stream was ever opened, since inputStream is then null.
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (this.client != null) {
				this.client.getConnectionManager().closeExpiredConnections();
			}
		}
	}

	public static HttpResult get(String url) {
		return executeWithRetry(url, new HttpGet(url));
	}

	public static HttpResult post(String url, byte[] body) {
		HttpPost httpPost = new HttpPost(url);
		ByteArrayEntity postEntity = new ByteArrayEntity(body);
		httpPost.setEntity(postEntity);
		return executeWithRetry(url, httpPost);
	}

	public static HttpResult download(String url, long startPosition) {
		LogUtil.i("HttpHelper", "download " + url);
		HttpGet httpGet = new HttpGet(url);
		// Asks the server for the bytes from startPosition to the end; 1024 resumes after the
		// first 1024 bytes.
		httpGet.setHeader("RANGE", "bytes=" + startPosition + "-");
		return executeWithRetry(url, httpGet);
	}

	public static HttpResult download(String url) {
		LogUtil.i("HttpHelper", "download " + url);
		return executeWithRetry(url, new HttpGet(url));
	}

	private static HttpResult executeWithRetry(String url, HttpRequestBase request) {
		DefaultHttpClient defaultHttpClient = HttpClientFactory.create(url.startsWith("https://"));
		HttpContext httpContext = new SyncBasicHttpContext(new BasicHttpContext());
		HttpRequestRetryHandler retryHandler = defaultHttpClient.getHttpRequestRetryHandler();

		// A null response is executed again
		boolean retry = true;
		HttpResult httpResult = null;
		int execCount = 0;
		// execCount grows only when an exception is thrown; if the handler refuses, the loop ends
		// with httpResult still null.
		do {
			try {
				HttpResponse response = defaultHttpClient.execute(request, httpContext);
				if (response != null) {
					retry = false;
					httpResult = new HttpResult(response, defaultHttpClient, request);
				}
			} catch (Exception ex) {
				retry = true;
				// The handler accepts only an IOException, so any exception is wrapped again and
				// keeps only its message.
				IOException ioException = new IOException(ex.getMessage());
				retry = retryHandler.retryRequest(ioException, ++execCount, httpContext);
				ex.printStackTrace();
			}
		} while (retry);
		return httpResult;
	}
	/**
	 * 判断网络是否可用
	 */
	public static boolean hasNetwork(Context context) {
		// Gives false when there is no active network, and otherwise reports whether that network
		// is available.
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
	}

}
