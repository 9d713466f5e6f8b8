package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the backend stand-in that sign-in and the OTP screens rest on. */
public class BackendTest {
    private static final String A = "/service/api/education/auth/v1";
    private final HttpClient http = HttpClient.newHttpClient();
    private Backend backend;
    private String session;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0);
        session = call("GET", "/service/api/education/common/v1/get/token?box_id=box1&tenant_code=caldevio", null, null)
                .getAsJsonObject("response").get("sessionId").getAsString();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signInChecksTheStoredPassword() throws Exception {
        JsonObject wrong = call("POST", A + "/signin", session, "{\"login_id\":\"91-9876543210\",\"login_key\":\"nope1234\",\"login_mode\":1}");
        assertFalse(wrong.get("status").getAsBoolean());
        assertEquals("Incorrect password", wrong.getAsJsonObject("error").get("message").getAsString());
        assertEquals(Backend.NOT_SIGNED_IN, errorCode(call("GET", A + "/user/info", session, null)));

        JsonObject right = call("POST", A + "/signin", session, "{\"login_id\":\"91-9876543210\",\"login_key\":\"Asha@1234\",\"login_mode\":1}");
        assertEquals(1001, right.getAsJsonObject("response").get("userId").getAsInt());
        assertEquals("Asha", call("GET", A + "/user/info", session, null).getAsJsonObject("response").get("firstName").getAsString());
    }

    @Test
    public void unknownSessionGets401() throws Exception {
        assertEquals(401, errorCode(call("GET", A + "/user/info", "no-such-session", null)));
    }

    @Test
    public void otpVerifyRejectsAWrongCodeAndAcceptsTheSentOne() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            call("POST", A + "/get/otp", session, "{\"email\":\"asha@example.com\",\"context\":\"login\"}");
        } finally {
            System.setOut(console);
        }
        Matcher m = Pattern.compile("OTP for asha@example.com: (\\d{6})").matcher(out.toString());
        assertTrue(m.find());
        String wrong = m.group(1).equals("111111") ? "222222" : "111111";
        String verify = "{\"target_type\":\"email\",\"target\":\"asha@example.com\",\"otp\":\"%s\"}";
        assertEquals(-5, errorCode(call("POST", A + "/test/verify/otp", session, String.format(verify, wrong))));
        assertTrue(call("POST", A + "/test/verify/otp", session, String.format(verify, m.group(1))).get("status").getAsBoolean());
    }

    private JsonObject call(String method, String path, String sessionId, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path))
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json))
                .header("Content-Type", "application/json");
        if (sessionId != null) b.header("session-id", sessionId);
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private static int errorCode(JsonObject reply) {
        return reply.getAsJsonObject("error").get("code").getAsInt();
    }
}
