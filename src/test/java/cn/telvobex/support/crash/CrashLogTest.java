/*
 * Starts the app at its login screen, lets a background thread die with an uncaught exception,
 * then reads the crash folder under that activity's external cache directory. The checks run
 * straight after join(), so the log has to be written on the dying thread before that thread ends.
 */
package cn.telvobex.support.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import cn.telvobex.launch.AppLauncher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** app.crashNet: a crash in the running app leaves its log in the app's crash folder. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {

    @Test
    public void anUncaughtCrashIsLoggedWithTheAppsVersion() throws Exception {
        // Android returns a null external cache directory when storage is not mounted, so the
        // state is set before the app starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, as on a device
        AppLauncher.serve();
        Activity login = AppLauncher.startToLogin();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();

        File[] logs = new File(login.getExternalCacheDir(), "crash").listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("App Version: ") && log.contains("java.lang.IllegalStateException: worker failed"));
    }
}
