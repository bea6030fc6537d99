/*
 * Gives tests a plain HTTP client that acts as a second phone without the app's network layer. It
 * posts form-encoded bodies to BackendStub's host and parses the JSON replies with fastjson. login
 * is a post to the login path that keeps only the token.
 */
package com.midenix.dongxin.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Test step: the backend stand-in reached as another phone would (the other person in a chat).
 */
final class StubClient {

    private StubClient() {
    }

    /** The stand-in's token for a user of stubs/server/data/users.json. */
    static String login(String phone, String password) throws Exception {
        return post("/user/loginV3.dx", null, "mobileNo", phone, "password", password).getString("token");
    }

    static JSONObject post(String path, String token, String... keyValues) throws Exception {
        // When a token is given it is the first field; an empty builder tells the loop not to put
        // & before the first pair.
        StringBuilder body = new StringBuilder(token == null ? "" : "token=" + token);
        // keyValues come in key and value pairs, and only values are URL-encoded. For example,
        // token t with ("a", "x y") gives token=t&a=x+y. An odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL("http://test.service-d.example" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Writing the body sends the request as a POST, because doOutput is set.
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buf = new byte[4096];
            // Copies the whole reply. An HTTP error status makes getInputStream throw instead of
            // returning a body.
            for (int n; (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
        }
        return JSON.parseObject(reply.toString("UTF-8"));
    }
}
