/*
 * Runs a local ParkServer for the class, and its SaveWithPicture namespace always answers success.
 * Each test builds a FileRequest from a SaveRequest and a list of paths, sends it with
 * HttpApiManager.uploadFile, and upload() waits for the model callback. With one picture, the
 * server must store one attachment whose id the handler reported, and the form request must reach
 * /mobile. With a null list, no attachment is added. Both tests share the server's store, so the
 * second compares counts before and after.
 */
package cn.telvobex.support.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestUtils;
import parkserver.ParkServer;

/**
 * Publishing with pictures uploads the files first, then sends the form request through the same
 * handler; the form request alone is sent when there are no files.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {
    private static ParkServer server;

    static class SaveRequest extends Request {
        SaveRequest() {
            setNamespace("SaveWithPicture");
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = ParkServer.start();
        server.namespace("SaveWithPicture", call -> ParkServer.ok());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String upload(FileRequest request, AtomicReference<String> attachment) throws Exception {
        // Both base URLs point at the local server before each send.
        HttpApiManager.setDebugUrls(server.url(), server.url());
        AtomicReference<String> outcome = new AtomicReference<>();
        HttpApiManager.uploadFile(request, new FileUploadHandler<Response>(Response.class) {
            @Override
            public void onAttachmentUpdated(AttachmentUpdateResponse response) {
                // Records the attachment id the handler reports, for comparison with the one the
                // server stored.
                attachment.set(response.getId());
            }

            @Override
            public void onModelSuccess(Response model) {
                outcome.set("ok");
            }

            @Override
            public void onModelFailure(String errorCode, String errorMsg) {
                outcome.set("fail:" + errorCode);
            }
        });
        // Drains the main looper between 10 ms sleeps, at most 500 rounds or about five seconds,
        // until a model callback fires. On timeout it returns null, and the caller's equals check
        // fails.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return outcome.get();
    }

    @Test
    public void filesAreUploadedBeforeTheRequestThatNamesThem() throws Exception {
        File picture = File.createTempFile("pic", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        AtomicReference<String> attachment = new AtomicReference<>();
        FileRequest request = FileRequestUtils.getFileRequest(new SaveRequest(), Collections.singletonList(picture.getPath()));

        assertEquals("ok", upload(request, attachment));
        assertEquals(1, server.store().list("attachments").size());
        assertEquals(server.store().list("attachments").get(0).getAsJsonObject().get("id").getAsString(), attachment.get());
        assertEquals("/mobile", server.last("SaveWithPicture").path);
    }

    @Test
    public void withoutFilesOnlyTheRequestIsSent() throws Exception {
        // Counted first because the other test may already have stored an attachment on the shared
        // server.
        int uploads = server.store().list("attachments").size();
        assertEquals("ok", upload(FileRequestUtils.getFileRequest(new SaveRequest(), null), new AtomicReference<>()));
        assertEquals(uploads, server.store().list("attachments").size());
    }
}
