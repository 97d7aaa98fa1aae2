/*
 * Shared plumbing for the HTTP tests. JUnit hooks start the stub server before each test and stop
 * it after, so orders, members and codes never carry over. call turns alternating name/value
 * arguments into an encoded form and posts it, sending the token header when one is given, then
 * parses the reply as a JSON object. ok asserts success and returns the data, code returns just
 * the code, and login and addMember chain these into the steps most tests begin with.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;

import static org.junit.Assert.assertEquals;

/** Starts a fresh server per test and talks to it as the app does: form POSTs, token header. */
abstract class ServerTestBase {
    @Before
    public void startServer() throws IOException {
        // 0 is passed as the port, and call takes the port to use from StubServer.port() rather
        // than assuming a number.
        StubServer.start(0);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * kv alternates names and values, e.g. ("id", 5, "name", "a b") gives id=5&name=a+b. Only
     * values are URL-encoded, and an odd count throws ArrayIndexOutOfBoundsException on the
     * missing value.
     */
    static JsonObject call(String token, String path, Object... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // With a null token no header is sent, as for the calls made before login.
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws on HTTP error statuses, so refusals such as "400" have to
        // arrive as a code inside the JSON of a normal reply.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The data of a call that must succeed. */
    static JsonElement ok(String token, String path, Object... kv) throws IOException {
        JsonObject r = call(token, path, kv);
        // The whole reply is the failure message, so a refused call shows the server's reason.
        assertEquals(r.toString(), "200", r.get("code").getAsString());
        assertEquals(true, r.get("success").getAsBoolean());
        return r.get("data");
    }

    static String code(String token, String path, Object... kv) throws IOException {
        return call(token, path, kv).get("code").getAsString();
    }

    static String login(String phone) throws IOException {
        ok(null, "User/getPhoneCode", "phone", phone);
        // Login needs the SMS code; the test reads the last code the server made for that phone
        // instead of receiving a text.
        return ok(null, "User/loginUserByCode", "phone", phone, "code", StubServer.lastCode(phone))
                .getAsJsonObject().get("token").getAsString();
    }

    static int addMember(String token, String name, int relationship) throws IOException {
        return ok(token, "User/addSubAccount", "name", name, "sex", 1, "birthday", "1980-02-03", "relationship", relationship)
                .getAsJsonObject().get("id").getAsInt();
    }
}
