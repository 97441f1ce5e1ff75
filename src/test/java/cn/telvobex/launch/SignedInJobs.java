package cn.telvobex.launch;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import parkserver.ParkServer;

/**
 * A job test's start as a user's: the park-server stand-in, then the demo account signed in on the
 * login screen, landing on the home page; and the steps a user takes from there.
 */
public abstract class SignedInJobs {

    protected ParkServer server;
    protected Activity home;

    @Before
    public void signInFirst() throws Exception {
        server = AppLauncher.serve();
        home = signIn();
    }

    /** Opens an item code from the home page, as its tile does; the screen after its requests. */
    protected Activity openCode(int code, String bizId) throws Exception {
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(code).setBizId2(bizId).launch();
        Activity screen = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        pump(2500);
        return screen;
    }

    /** Signs in with the demo account on the login screen, as LoginTest does; lands on the home page. */
    public static Activity signIn() throws Exception {
        Activity screen = AppLauncher.startToLogin();
        // A fresh install's home page sends the user back to the login screen once.
        for (int i = 0; i < 2 && screen instanceof LoginNewActivity; i++) {
            if (!screen.findViewById(R.id.check_box).isSelected()) screen.findViewById(R.id.protocol_bottom).performClick();
            ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
            ((EditText) screen.findViewById(R.id.et_password)).setText("demo1234");
            screen.findViewById(R.id.login).performClick();
            screen = AppLauncher.runUntil(AppLauncher.runUntil(screen, PersonalHomePageActivity.class, 15000), null, 3000);
        }
        assertTrue(screen.getClass().getName(), screen instanceof PersonalHomePageActivity);
        return screen;
    }

    public static Activity open(Activity from, Intent intent, Class<?> screen) throws Exception {
        from.startActivity(intent);
        return AppLauncher.runUntil(from, screen, 5000);
    }

    /**
     * Runs the main looper's tasks one at a time for ms of wall time, moving the clock on 16 ms a
     * task, so that the pull-to-refresh header's animation (which posts itself with no delay while
     * it runs) ends as it does on a device, where AppLauncher.runUntil's idling would spin on it.
     */
    public static void pump(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            if (ShadowLooper.shadowMainLooper().isIdle()) {
                Thread.sleep(20);
            } else {
                ShadowLooper.shadowMainLooper().runOneTask();
            }
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
        }
    }

    /**
     * Pumps as pump does until the screen shows what the user waits for (a list redrawn) and no pull-to-refresh
     * header of it is out (its reload ended), for at most 40 s (a loaded machine); whether it shows it.
     */
    public static boolean pumpUntil(Activity screen, java.util.function.BooleanSupplier shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 40000;
        while (!(shown.getAsBoolean() && !headerOut(screen.getWindow().getDecorView())) && System.currentTimeMillis() < end) pump(100);
        return shown.getAsBoolean();
    }

    /** Whether the screen, laid out on a tall screen as AppLauncher.root lays it out (its tasks left to pump), shows the text. */
    public static boolean showsTall(Activity screen, String text) {
        return AppLauncher.shows(AppLauncher.layOutTall(screen), text);
    }

    private static boolean headerOut(View view) {
        if (view instanceof in.srain.cube.views.ptr.PtrFrameLayout && ((in.srain.cube.views.ptr.PtrFrameLayout) view).getHeaderView() != null
                && view.isShown() && ((in.srain.cube.views.ptr.PtrFrameLayout) view).getHeaderView().getGlobalVisibleRect(new android.graphics.Rect())) return true;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (headerOut(((android.view.ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** Whether a shown text view in the tree holds the text. */
    public static boolean shown(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shown(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Presses the positive button of the confirmation on top. */
    public static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The rows of the screen's list fragment. */
    public static java.util.List<?> rows(Activity screen) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.telvobex.support.component.BaseRecyclerFragment && f.isVisible()) {
                return ((cn.telvobex.support.view.swiperefresh.LoadMoreAdapter<?>) ((cn.telvobex.support.component.BaseRecyclerFragment) f)
                        .getRecyclerView().getListView().getAdapter()).getItems();
            }
        }
        return null;
    }

    /** Taps a view as a user can: one that is shown and has a size. */
    public static void tapShown(View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** A bar's back button. */
    public static View back(View bar) {
        for (int i = 0; i < ((android.view.ViewGroup) bar).getChildCount(); i++) {
            if (((android.view.ViewGroup) bar).getChildAt(i) instanceof android.widget.ImageButton) return ((android.view.ViewGroup) bar).getChildAt(i);
        }
        return null;
    }

    /** Whether the view is shown with a size, wholly below the other one. */
    public static boolean below(View view, View above) {
        int[] at = new int[2], top = new int[2];
        view.getLocationOnScreen(at);
        above.getLocationOnScreen(top);
        return view.isShown() && view.getHeight() > 0 && at[1] >= top[1] + above.getHeight();
    }

    /** The first text field inside a view, as a user's typing reaches it. */
    public static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The HTML page that the screen's web view loaded, fetched from its address; "" when the address answers no page. */
    public static String loadedPage(Activity screen) throws Exception {
        android.webkit.WebView web = cn.telvobex.feparks.function.setting.SettingsJobsTest.find(AppLauncher.root(screen), android.webkit.WebView.class);
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()).openConnection();
        if (page.getResponseCode() != 200 || !String.valueOf(page.getContentType()).startsWith("text/html")) return "";
        return new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The text view showing this text, or null. */
    public static android.widget.TextView text(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = text(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The binding of the list row that shows this text. */
    @SuppressWarnings("unchecked")
    public static <T extends android.databinding.ViewDataBinding> T row(View root, String text) {
        View row = text(root, text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        return (T) android.databinding.DataBindingUtil.getBinding(row);
    }
}
