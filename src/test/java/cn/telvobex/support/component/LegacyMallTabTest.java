/*
 * Opens the legacy home with bottom tabs from the signed-in home page, selects its fourth tab, and
 * checks that the shown web view loaded the mock server's mall page and that the page's alerts are
 * answered.
 */
package cn.telvobex.support.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** web.other: the legacy home's discover tab (WebViewFragment) shows the mall page its home page names. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMallTabTest extends SignedInJobs {

    @Test
    public void discoverTabLoadsTheMallPage() throws Exception {
        home.startActivity(new Intent(home, MainWithBottomBarActivity.class));
        // The inner call waits for the legacy home; the outer, given no screen class, lets it run
        // up to 3000 ms more before its tabs are used.
        Activity legacy = AppLauncher.runUntil(AppLauncher.runUntil(home, MainWithBottomBarActivity.class, 6000), null, 3000);
        ((TabLayout) legacy.findViewById(R.id.bottom_tabs)).getTabAt(3).select();
        WebView mall = find(AppLauncher.root(legacy));
        assertEquals(server.url() + "/files/mall.html", Shadows.shadowOf(mall).getLastLoadedUrl());
        // the page's alert() is answered, so its script goes on
        boolean[] answered = new boolean[1];
        // The lambda is the result's receiver: it runs once the client confirms or cancels the
        // alert, so answered stays false if the alert is left open.
        Shadows.shadowOf(mall).getWebChromeClient().onJsAlert(mall, server.url() + "/files/mall.html", "已加入购物车", new JsResult(r -> answered[0] = true));
        assertTrue(answered[0]);
    }

    /**
     * Searches depth-first and counts only shown web views, so a hidden one is passed over;
     * returns null when none is shown.
     */
    private static WebView find(View view) {
        if (view instanceof WebView && view.isShown()) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
