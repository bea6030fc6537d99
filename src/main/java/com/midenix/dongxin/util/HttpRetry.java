/*
 * Decides whether Apache HttpClient should send a failed request again, and pauses one second
 * before each new attempt. It stops at once for a fatal exception type, for a count above the
 * limit, or for a POST that already reached the server. Other failures are retried.
 */
package com.midenix.dongxin.util;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

public class HttpRetry implements HttpRequestRetryHandler {
	/**
	 * retriableExceptions is matched by exact class, but fatalExceptions is matched with
	 * isInstance, so subclasses are fatal too; SocketTimeoutException is an InterruptedIOException
	 * and stops retries.
	 */
	private static HashSet<Class<?>> retriableExceptions = new HashSet<Class<?>>();
	private static HashSet<Class<?>> fatalExceptions = new HashSet<Class<?>>();
	private final int retryCount;
	static {
		retriableExceptions.add(NoHttpResponseException.class);
		retriableExceptions.add(UnknownHostException.class);
		retriableExceptions.add(SocketException.class);
		fatalExceptions.add(InterruptedIOException.class);
		fatalExceptions.add(SSLHandshakeException.class);
	}

	public HttpRetry(int retryCount) {
		this.retryCount = retryCount;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount,
			HttpContext context) {
		Boolean b = (Boolean) context
				.getAttribute(ExecutionContext.HTTP_REQ_SENT);
		boolean sent = (b != null && b.booleanValue());
		boolean retry = true;
		// retry starts as true, so an exception that is in neither set is retried whether or not
		// the request was sent. With retryCount 3, executionCount 4 is the first count that stops.
		if (executionCount > retryCount) {
			// Do not retry if over max retry count
			retry = false;
		} else if (isInList(fatalExceptions, exception)) {
			// Immediately cancel retry
			retry = false;
		} else if (retriableExceptions.contains(exception.getClass())) {
			// Immediate retry
			retry = true;
		} else if (!sent) {
			retry = true;
		}
		HttpUriRequest request = (HttpUriRequest) context
				.getAttribute(ExecutionContext.HTTP_REQUEST);
		if (retry) {
			// Without a request in the context there is nothing to resend, so no retry.
			// A POST that was already sent is not resent.
			retry = (request != null)
					&& !(sent && "POST".equalsIgnoreCase(request.getMethod()));
		}

		if (retry) {
			// Sleeps on the calling thread, so that thread is blocked for one second on every
			// retry.
			SystemClock.sleep(1000);
		} else {
			exception.printStackTrace();
		}
		return retry;
	}

	private static boolean isInList(HashSet<Class<?>> list, Throwable error) {
		for (Class<?> cls : list) {
			if (cls.isInstance(error)) {
				return true;
			}
		}
		return false;
	}
}
