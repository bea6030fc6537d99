// Stand-in for Alipay mobile RPC's default client (com.alipay.android.phone.mrpc.core, not
// served). Each call on a service proxy is posted as JSON {"operationType": interface.method,
// "requestData": [arguments]} to the config's gateway URL; the reply body is the call's result
// (as it is for a String result, else parsed into the result type). A failed post throws.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class h implements w {

    public h(Context context) {
    }

    @Override
    public <T> T a(final Class<T> service, final aa config) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        JSONObject call = new JSONObject();
                        call.put("operationType", service.getName() + "." + method.getName());
                        call.put("requestData", args == null ? new Object[0] : args);
                        String reply = post(config.a, call.toJSONString());
                        return method.getReturnType() == String.class ? reply : JSON.parseObject(reply, method.getReturnType());
                    }
                }));
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        } finally {
            c.disconnect();
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
