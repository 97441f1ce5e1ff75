/*
 * Sends requests through HttpApiManager to a local ParkServer whose namespaces return canned
 * answers: plain success, an errorCode error, a code-and-message body, a return_code body, and
 * HTML. Recorder turns the ModelResponseHandler callbacks into one string, and await() polls the
 * main looper until that string is set. The tests check where each kind of request lands and which
 * of its fields are sent. They also check how each answer maps to success or to a failure code and
 * message, including a 404 from the launch-image path.
 */
package cn.telvobex.support.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageRequest;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import parkserver.ParkServer;

/**
 * Every feature request goes through HttpApiManager and ModelResponseHandler: namespace requests
 * as one "json" field to /mobile, REST requests as form fields to their path, answers normalised
 * to errorCode/errorMessage and reported as success or failure.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpApiManagerTest {
    private static ParkServer server;

    static class PingRequest extends Request {
        /**
         * This private field has no accessor, yet the server receives it as the openKey parameter,
         * so the request's own fields are what gets serialised.
         */
        private final String openKey = "k1";

        PingRequest(String namespace) {
            setNamespace(namespace);
        }
    }

    static class RestPingRequest extends Request4RESTful {
        /**
         * Arrives at the server as the form field code, while the inherited url field is kept out
         * of the form.
         */
        private final String code = "4";

        RestPingRequest() {
            url = "/test/restPing";
        }
    }

    /** What the handler was told: "ok:<errorCode>" or "fail:<code>:<message>". */
    static class Recorder extends ModelResponseHandler<Response> {
        /**
         * Set by whichever callback fires; null means no answer has arrived yet.
         */
        final AtomicReference<String> outcome = new AtomicReference<>();

        Recorder() {
            super(Response.class);
        }

        @Override
        public void onModelSuccess(Response model) {
            outcome.set("ok:" + model.getErrorCode());
        }

        @Override
        public void onModelFailure(String errorCode, String errorMsg) {
            outcome.set("fail:" + errorCode + ":" + errorMsg);
        }

        String await() throws InterruptedException {
            // Runs up to 500 rounds of draining the main looper and sleeping 10 ms, about five
            // seconds, and returns null if no callback ran.
            for (int i = 0; i < 500 && outcome.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return outcome.get();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = ParkServer.start();
        server.namespace("PingOk", call -> ParkServer.ok())
                .namespace("PingError", call -> ParkServer.error("2001", "no such park"))
                .namespace("PingCodeOnly", call -> {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("code", 7);
                    reply.addProperty("message", "code only");
                    return reply;
                })
                .namespace("PingReturnCode", call -> {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("return_code", "FAIL");
                    reply.addProperty("return_msg", "pay refused");
                    return reply;
                })
                .namespace("PingNotJson", call -> "<html>down</html>")
                .path("/test/restPing", call -> ParkServer.ok())
                .path("/mobilev4/launch/launchImage", call -> null); // a server with no launch image: 404
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String send(String namespace) throws InterruptedException {
        // Repointed on every send so each request reaches this class's server.
        HttpApiManager.setDebugUrls(server.url(), server.url());
        Recorder recorder = new Recorder();
        HttpApiManager.request(new PingRequest(namespace), recorder);
        return recorder.await();
    }

    @Test
    public void namespaceRequestIsSentWholeAsJsonToMobile() throws Exception {
        assertEquals("ok:0", send("PingOk"));
        assertEquals("/mobile", server.last("PingOk").path);
        assertEquals("k1", server.last("PingOk").param("openKey"));
    }

    @Test
    public void answersAreNormalisedAndErrorsReported() throws Exception {
        // The errorCode and its message pass straight through to onModelFailure.
        assertEquals("fail:2001:no such park", send("PingError"));
        // an answer with neither errorCode nor return_code counts as success, whatever its code
        assertEquals("ok:0", send("PingCodeOnly"));
        // return_code and return_msg are read as errorCode and message, so FAIL becomes a failure
        // code.
        assertEquals("fail:FAIL:pay refused", send("PingReturnCode"));
        // A body that is not JSON is reported as code 101 with the app's net_error text.
        assertEquals("fail:101:" + RuntimeEnvironment.getApplication().getString(R.string.net_error), send("PingNotJson"));
    }

    @Test
    public void restRequestSendsItsOwnFieldsAsAFormToItsPath() throws Exception {
        HttpApiManager.setDebugUrls(server.url(), server.url());
        Recorder recorder = new Recorder();
        HttpApiManager.requestRestful(new RestPingRequest(), recorder);
        assertEquals("ok:0", recorder.await());
        assertEquals("4", server.last("/test/restPing").form.get("code"));
        // The path in url chooses the endpoint but is not itself sent as a form field.
        assertNull(server.last("/test/restPing").form.get("url"));
    }

    @Test
    public void anErrorStatusToARetrofitRequestIsReportedAsAFailure() throws Exception {
        // the splash waits for this answer before it leads on
        HttpApiManager.setDebugUrls(server.url(), server.url());
        Recorder recorder = new Recorder();
        HttpApiManager.requestRestful(new LaunchImageRequest(), recorder);
        // A 404 status arrives as code 100, with the HTTP reason phrase as the message.
        assertEquals("fail:100:Not Found", recorder.await());
    }
}
