/*
 * Talks to BackendStub over plain HTTP, as the app does, and pins down the rules the app's flows
 * rely on. post writes a UTF-8 JSON body to a path, adds a token query when one is given, and
 * parses the JSON reply. One test registers a user and logs in first with a wrong password, then
 * with the right one. The other logs in two known users, changes a profile sign and passes a
 * message from one user to the other.
 */
package stubserver;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.ClassRule;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The backend stand-in's own rules that the app's jobs rely on: passwords and kept data. */
public class BackendStubTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private static JSONObject post(String path, String token, String body) throws Exception {
        // The token goes in the query string, not in the body; a null token leaves the query off.
        URL url = new URL("http://test.service-d.example/(unknown)" + path + (token == null ? "" : "?token=" + token));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // HttpURLConnection throws here when the reply status is 400 or above, so a failing call
        // stops the test before any assertion runs.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    }

    @Test
    public void registeredUserLogsInWithGivenPasswordOnly() throws Exception {
        JSONObject reg = post("/user/register.dx", null, "{\"nickName\":\"小新\",\"birthday\":\"1998-01-02\",\"sex\":0}");
        // The stub makes up both the user id and the password; both are read from the reply and
        // reused below.
        String id = reg.getString("userId");

        // Prefixing x keeps the id right and only the password wrong, so this login should come
        // back with errorCode -2.
        JSONObject wrong = post("/user/loginV3.dx", null, "{\"mobileNo\":\"" + id + "\",\"password\":\"x" + reg.getString("pass") + "\"}");
        assertEquals(-2, wrong.getIntValue("errorCode"));

        JSONObject login = post("/user/loginV3.dx", null, "{\"mobileNo\":\"" + id + "\",\"password\":\"" + reg.getString("pass") + "\"}");
        assertEquals(0, login.getIntValue("errorCode"));
        // The login reply must carry the nickname given at registration.
        assertEquals("小新", login.getJSONObject("userInfo").getString("nickName"));
    }

    @Test
    public void postedProfileAndMessageAreReadBack() throws Exception {
        String token = post("/user/loginV3.dx", null, "{\"mobileNo\":\"13800000001\",\"password\":\"123456\"}").getString("token");
        post("/space/updateUserSign.dx", token, "{\"sign\":\"新签名\"}");
        // getMeUserInfo must return the sign just set under the same token.
        assertEquals("新签名", post("/space/getMeUserInfo.dx", token, "{}").getJSONObject("userView").getString("sign"));

        String other = post("/user/loginV3.dx", null, "{\"mobileNo\":\"13800000002\",\"password\":\"222222\"}").getString("token");
        // Sent under the first user's token and polled under the second's. The message must arrive
        // as entry 0 of the other user's offline list.
        post("/msg/sendMessageV3.dx", token, "{\"receiveId\":\"10002\",\"typeId\":\"10001\",\"message\":\"你好呀\",\"clientMsgId\":1}");
        JSONObject inbox = post("/msg/getOffLineMsgPoll.dx", other, "{}");
        assertEquals("你好呀", inbox.getJSONArray("list").getJSONObject(0).getString("msg"));
    }
}
