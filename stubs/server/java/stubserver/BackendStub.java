/*
 * Stand-in for the app's HTTP JSON server (the ".dx" paths that com.dalmerel.net.APIClient calls)
 * and, through PushStub, for its socket.io push server; neither can be had. It listens on
 * 127.0.0.1 port 80 (push on 9095), which stubs/server/hosts gives the names of the manifest's
 * "test" environment. Replies come from Api's path table; data is kept by Store.
 *
 * In JUnit 4: {@code @ClassRule public static BackendStub backend = new BackendStub();}
 * Elsewhere: {@code start()} and {@code stop()}.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BackendStub extends ExternalResource {

    static final int HTTP_PORT = 80;
    static final int PUSH_PORT = 9095;

    private HttpServer http;
    private PushStub push;
    Store store;

    public synchronized void start() throws IOException {
        store = new Store(new File("stubs/server/data"));
        push = new PushStub(store, "127.0.0.1", PUSH_PORT);
        push.start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (push != null) push.stop();
        http = null;
        push = null;
    }

    /**
     * The statistics uploads that the app has sent to path (e.g. "/log/clientBehavior.dx"), oldest
     * first: the app never reads them back.
     */
    public List<JSONObject> statistics(String path) {
        return store.statistics(path);
    }

    @Override
    protected void before() throws Throwable {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    /** One request as Api's handlers see it. */
    static class Call {
        String path;
        JSONObject params = new JSONObject();
        List<Upload> uploads = new ArrayList<>();
        JSONObject user;
        String host;

        String fileUrl(String name) {
            return "http://" + host + "/files/" + name;
        }
    }

    static class Upload {
        String fileName;
        byte[] bytes;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                byte[] file = store.getFile(path.substring("/files/".length()));
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith("/resources/conf/")) {
                // Config files that SettingManager downloads after /system/setting.dx lists them.
                byte[] file = store.getConf(path.substring("/resources/conf/".length()));
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Call call = new Call();
            // APIUtil puts "/(" + the caller's id + ")" before the path.
            call.path = path.replaceFirst("^/\\([^)]*\\)", "");
            call.host = ex.getRequestHeaders().getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery(), call.params);
            parseBody(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()), call);
            // APIUtil's query credentials name the caller; they are not request fields.
            call.user = store.userOfToken(call.params.getString("token"));
            for (String key : new String[]{"token", "oh", "sid", "platformInfo"}) call.params.remove(key);
            JSONObject reply = Api.answer(store, push, call);
            int status = reply == null ? 404 : 200;
            if (reply == null) reply = Api.error(-404, "no such path: " + call.path);
            send(ex, status, "application/json;charset=utf-8",
                    JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String query, JSONObject into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A JSON object, form fields, or multipart fields and files. */
    private static void parseBody(String type, byte[] body, Call call) throws IOException {
        if (body.length == 0) return;
        String t = type == null ? "" : type.toLowerCase();
        if (t.startsWith("multipart/")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), body, call);
        } else if (t.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) call.params.putAll(JSON.parseObject(text));
        }
    }

    private static void parseMultipart(String boundary, byte[] body, Call call) {
        // ISO-8859-1 maps each byte to one char, so file bytes pass through unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                Upload u = new Upload();
                u.fileName = fileName;
                u.bytes = bytes;
                call.uploads.add(u);
            } else if (name != null) {
                call.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
