package cn.telvobex.launch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.support.preference.PreferenceHelper;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import parkserver.ParkServer;

/**
 * The start command (README): runs the app as Android starts it, under Robolectric, against the
 * park-server stand-in (stubs/server): the manifest's Application, then its launcher activity;
 * follows the screens it opens (on a first run paging through the user guide as a user does),
 * prints the view tree of the screen it lands on and writes target/screen.png.
 * Run with {@code mvn -q test-compile exec:java}. Its name doesn't end in Test, so surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi") // a common phone's screen, so the picture shows the screen as designed
public class AppLauncher {

    private static ParkServer server;
    public static updateservice.UpdateServer updates;

    public static void main(String[] args) throws Exception {
        Result[] result = new Result[1];
        Thread thread = new Thread(() -> result[0] = JUnitCore.runClasses(AppLauncher.class));
        thread.setDaemon(true);
        thread.start();
        thread.join();
        result[0].getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result[0].wasSuccessful() ? 0 : 1);
    }

    /**
     * Starts the park-server stand-in (once a JVM, so its address stays the one HttpApiManager
     * read), back at its seed, and points the app at it through the hidden debug setting's
     * preferences, debug_url and debug_https_url, before the app's first request; likewise the
     * update service's stand-in, holding the installed release.
     */
    public static ParkServer serve() throws Exception {
        if (server == null) {
            server = ParkServer.start();
        }
        server.store().reset();
        PreferenceHelper.getInstance().putString("debug_url", server.url());
        PreferenceHelper.getInstance().putString("debug_https_url", server.url());
        if (updates == null) {
            updates = updateservice.UpdateServer.start();
        }
        updates.reset();
        // the update service holds the installed release, as the real one does: no update to offer
        android.content.pm.PackageInfo installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        updates.publish(cn.telvobex.feparks.function.upgrade.fir.FirUpdateUtils.ID, cn.telvobex.feparks.function.upgrade.fir.FirUpdateUtils.API_TOKEN,
                installed.versionCode, installed.versionName, "", "");
        PreferenceHelper.getInstance().putString("debug_update_url", updates.url());
        return server;
    }

    /** Starts the manifest's launcher activity as Android does. */
    public static Activity launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        String name = found.get(0).activityInfo.name;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher: " + name);
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                launch.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
    }

    /**
     * Runs the main looper and follows each screen the app opens, until a screen of that class is on
     * top, or (screen null) until nothing new has opened for two seconds; gives up after timeoutMs.
     */
    public static Activity runUntil(Activity current, Class<?> screen, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        long lastChange = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && !(screen != null && screen.isInstance(current))
                && !(screen == null && System.currentTimeMillis() - lastChange > 2000)) {
            idle(100);
            Thread.sleep(20);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("-> " + next.getComponent().getClassName());
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                lastChange = System.currentTimeMillis();
            }
        }
        return current;
    }

    /**
     * Runs the main looper for this many milliseconds of the app's clock, one millisecond at a
     * time, so that a runnable that posts itself again until an animation ends (a pull-to-refresh
     * layout's scroll) sees the clock move as on a device, instead of running at a frozen time forever.
     */
    public static void idle(long ms) {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        for (long i = 0; i < ms; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            for (int n = 0; n < 100 && !main.isIdle(); n++) main.runOneTask();
        }
    }

    /** Whether the screen is the first run's user guide (the one with the guide's button). */
    /** Whether a text view in the tree holds the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The screen's views after a layout pass on a tall screen, so that lists have bound their rows. */
    public static View root(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = layOutTall(activity);
        ShadowLooper.idleMainLooper();
        return root;
    }

    /** The screen's views after a layout pass on a tall screen, with no task run. */
    public static View layOutTall(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        return root;
    }

    public static boolean isGuide(Activity screen) {
        return screen.findViewById(R.id.guide_btn) != null;
    }

    /** A fresh install's start as a user makes it: the splash, the user guide paged through, then the login screen. */
    public static Activity startToLogin() throws Exception {
        Activity screen = runUntil(launch(), null, 15000);
        if (isGuide(screen)) {
            passGuide(screen);
            screen = runUntil(screen, LoginNewActivity.class, 15000);
        }
        return screen;
    }

    /** On the user guide: pages to its last page and presses its button, as a user does. */
    public static void passGuide(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.guide_btn).performClick();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Park server stand-in: " + serve().url());
        Activity current = runUntil(launch(), null, 15000);
        if (isGuide(current)) {
            passGuide(current);
            current = runUntil(current, null, 10000);
        }
        View root = current.getWindow().getDecorView();
        System.out.println("Screen: " + current.getClass().getName());
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
