/*
 * Starts its own park server with AppLauncher.serve() in each test and signs in through
 * AccountJobsTest.signIn, then drives the app's start, the upgrade paths, the mall page, the web
 * bridge and the download manager. fetch reads a served URL's raw body, so file contents can be
 * checked by their first bytes. fromSettings walks from Mine through the settings list to the
 * screen that one labelled row opens. The download tests trigger downloads through the bridge and
 * poll the download folder until the file lands, before opening the manager screen.
 */
package cn.telvobex.feparks.function.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.register.AccountJobsTest;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.feparks.function.upgrade.fir.FirUpdateUtils;
import cn.telvobex.support.component.webview.FEParksJSInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import parkserver.ParkServer;

/**
 * From the app's start: the splash image, the usage tracker's report and the hot-patch look-up the
 * home page sends; the upgrade check's APK download; the shop's mall token and the web bridge's
 * toFunction.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void startAndHomeFetchSplashImageReportUsageAndAskForAPatch() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        // Runs the home screen long enough for the start's splash, usage and patch requests to
        // reach the server.
        AppLauncher.runUntil(home, null, 4500);
        assertNotNull(server.last("/launch/splash.png"));
        assertTrue(fetch(server.url() + "/launch/splash.png").startsWith("\u0089PNG"));
        assertNotNull(server.last("DataAnalysisRequest"));
        // The patch look-up sends the app's package name.
        assertEquals("cn.telvobex.feparks", server.last("/mobile/appPatchUpload/getPatchInfo").param("packageName"));
    }

    /** The row of the settings (Mine's 设置) with this label: the screen it opens. */
    private static Activity fromSettings(Activity home, int label, Class<?> screen) throws Exception {
        // Taps the 我的 tab and its settings row, finds the row whose text is the given label, and
        // clicks it at its list position.
        cn.telvobex.feparks.function.main.HomePageTest.tapTab(home, "我的");
        home.findViewById(cn.telvobex.feparks.R.id.setting_layout).performClick();
        Activity settings = AppLauncher.runUntil(home, cn.telvobex.feparks.function.setting.SysSettingActivity.class, 5000);
        android.widget.ListView rows = cn.telvobex.feparks.function.setting.SettingsJobsTest.find(AppLauncher.root(settings), android.widget.ListView.class);
        android.view.View row = cn.telvobex.launch.SignedInJobs.text(rows, home.getString(label));
        // getPositionForView turns the row view back into its adapter position, which
        // performItemClick needs.
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        return AppLauncher.runUntil(settings, screen, 5000);
    }

    @Test
    public void upgradeDownloadsTheApkFromTheServer() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        // the legacy home (opened by intent only) starts the check; the system runs the service it starts
        home.startActivity(new Intent(home, cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity.class));
        Activity legacy = AppLauncher.runUntil(home, cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity.class, 6000);
        Intent check = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), check.getComponent().getClassName());
        // Runs the service with flags 0 and start id 1, so its check runs and the upgrade screen
        // opens.
        Robolectric.buildIntentService(UpgradeService.class, check).create().startCommand(0, 1);
        Activity upgrade = AppLauncher.runUntil(legacy, UpgradeV2Activity.class, 5000);
        upgrade.findViewById(cn.telvobex.feparks.R.id.upgrade_button).performClick();
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        // The last request in the download queue is the one the upgrade button made.
        String url = Shadows.shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString();
        assertEquals(server.url() + "/files/app-latest.apk", url);
        // The URL really serves the APK, whose body starts with the expected marker.
        assertTrue(fetch(url).startsWith("APK 9.9.9"));
    }

    @Test
    public void aboutsUpdateCheckAsksTheUpdateServiceAndOffersItsRelease() throws Exception {
        AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        Activity about = fromSettings(home, cn.telvobex.feparks.R.string.about, cn.telvobex.feparks.function.setting.AboutActivity.class);
        about.findViewById(cn.telvobex.feparks.R.id.about_version_update_text).performClick();
        // With no release published yet, the check answers with the already-latest toast.
        AppLauncher.runUntil(about, null, 2500);
        assertEquals("已是最新版本", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Publishes version code 999 under the app's own update ID and token, so the next check
        // finds a newer release.
        AppLauncher.updates.publish(FirUpdateUtils.ID, FirUpdateUtils.API_TOKEN, 999, "9.9.9", "新版本", "APK from the update service");
        about.findViewById(cn.telvobex.feparks.R.id.about_version_update_text).performClick();
        AppLauncher.runUntil(about, null, 2500);
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppLauncher.shows(ask.getWindow().getDecorView(), "检测到有新版本"));
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.runUntil(about, null, 500);
        // Accepting the dialog starts the download, shown as a ProgressDialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }

    @Test
    public void aboutsUpdateWithoutTheFilePermissionLeavesNoProgressOpen() throws Exception {
        AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        // Storage is denied before the about screen opens, so accepting the update hits the
        // missing-permission path.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user refuses the files
        Activity about = fromSettings(home, cn.telvobex.feparks.R.string.about, cn.telvobex.feparks.function.setting.AboutActivity.class);
        AppLauncher.updates.publish(FirUpdateUtils.ID, FirUpdateUtils.API_TOKEN, 999, "9.9.9", "新版本", "APK from the update service");
        about.findViewById(cn.telvobex.feparks.R.id.about_version_update_text).performClick();
        AppLauncher.runUntil(about, null, 2500);
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.runUntil(about, null, 500);
        assertEquals("请进入系统->应用授予[文件]权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The permission toast shows, and the progress dialog that was opened is closed again.
        assertFalse("the progress that can't be closed is gone", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shopPageGetsAMallTokenInItsUrl() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        // The URL carries the $mallToken placeholder, which the launch fills after asking the
        // server for the user's token.
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(1001)
                .setUrl(server.url() + "/mall/index.html?mallToken=$mallToken").setTitle("商城").launch();
        Activity page = AppLauncher.runUntil(home, ParticularIntentActivity.class, 3000);
        assertNotNull(server.last("/mall/getMallToken"));
        // The token the store holds for the user demo must be the one the launched page's URL ends
        // with.
        String token = server.store().find("users", "username", "demo").get("mallToken").getAsString();
        String url = ((cn.telvobex.feparks.function.main.base.WidgetEvent) page.getIntent().getParcelableExtra("event")).getUrl();
        assertTrue(url, url.endsWith("mallToken=" + token));
    }

    @Test
    public void webBridgeToFunctionOpensTheItemCodesScreenAndGetAppVersionAnswers() throws Exception {
        AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        // The bridge is made with only the activity; its second argument is null.
        FEParksJSInterface bridge = new FEParksJSInterface(home, null);
        assertEquals(home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName, bridge.getAppVersion());
        // toFunction with item code 800 starts ParticularIntentActivity, and its extras name the
        // notification list screen it will show.
        bridge.toFunction("800");
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ParticularIntentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("NotificationDetailListActivity2"));
    }

    @Test
    public void aWebPagesDownloadIsFetchedAndListedInTheDownloads() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        // The first file is not on the server, so only the second download can finish.
        new FEParksJSInterface(home, null).downloadFile(server.url() + "/files/gone.pdf", "gone.pdf"); // not on the server
        new FEParksJSInterface(home, null).downloadFile(server.url() + "/files/guide.pdf", "guide.pdf");
        java.io.File[] saved = new java.io.File[0];
        // Polls up to 50 times, 100 ms apart (about 5 seconds), until guide.pdf appears in the
        // download folder.
        for (int i = 0; i < 50 && saved.length == 0; i++) {
            AppLauncher.runUntil(home, null, 100);
            saved = new java.io.File(cn.telvobex.support.utils.FileUtils.getDownloadPath()).listFiles((dir, name) -> name.endsWith("guide.pdf"));
        }
        assertNotNull(server.last("/files/guide.pdf"));
        assertEquals("park guide (stand-in file)", new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        Activity manager = AppLauncher.runUntil(fromSettings(home, cn.telvobex.feparks.R.string.download_manage, cn.telvobex.support.download.view.DownloadManageMainActivity.class), null, 2500);
        // The pager adapter's item 1 is the finished tab's fragment; its view must list guide.pdf
        // but not gone.pdf.
        android.view.View finished = ((android.app.Fragment) ((android.support.v13.app.FragmentPagerAdapter) ((android.support.v4.view.ViewPager) AppLauncher.root(manager)
                .findViewById(cn.telvobex.feparks.R.id.view_pager)).getAdapter()).getItem(1)).getView(); // the tab 已完成
        assertTrue(AppLauncher.shows(finished, "guide.pdf"));
        assertFalse("a missing file is not listed as finished", AppLauncher.shows(finished, "gone.pdf"));
        // turned, then 管理 puts the shown unfinished tab (the failed gone.pdf) in edit mode
        manager = ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(
                Shadows.shadowOf(manager), "controller")).recreate().get();
        AppLauncher.idle(500);
        ((android.support.v7.widget.Toolbar) manager.findViewById(cn.telvobex.feparks.R.id.toolbar)).getMenu().performIdentifierAction(cn.telvobex.feparks.R.id.menu_manager, 0);
        assertTrue(cn.telvobex.feparks.function.setting.SettingsJobsTest.find(AppLauncher.root(manager), cn.telvobex.support.download.view.DeleteButton.class).isShown());
    }

    /** 管理 on the finished downloads, then back to the unfinished ones: the finished tab leaves edit mode and the menu reads 管理. */
    @Test
    public void leavingATabInEditModeEndsItsEditMode() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        java.io.File folder = new java.io.File(cn.telvobex.support.utils.FileUtils.getDownloadPath());
        new FEParksJSInterface(home, null).downloadFile(server.url() + "/files/guide.pdf", "guide.pdf");
        // listFiles returns null while the folder does not exist, so that is checked before
        // filtering by name.
        for (int i = 0; i < 50 && (folder.listFiles() == null || folder.listFiles((dir, file) -> file.endsWith("guide.pdf")).length == 0); i++) {
            AppLauncher.runUntil(home, null, 100);
        }
        Activity manager = AppLauncher.runUntil(fromSettings(home, cn.telvobex.feparks.R.string.download_manage, cn.telvobex.support.download.view.DownloadManageMainActivity.class), null, 2500);
        android.support.v4.view.ViewPager pages = manager.findViewById(cn.telvobex.feparks.R.id.view_pager);
        android.view.Menu menu = ((android.support.v7.widget.Toolbar) manager.findViewById(cn.telvobex.feparks.R.id.toolbar)).getMenu();
        // Edit mode is entered on the finished tab, and then the pager goes back to tab 0.
        pages.setCurrentItem(1); // the tab 已完成
        menu.performIdentifierAction(cn.telvobex.feparks.R.id.menu_manager, 0);
        assertTrue(AppLauncher.root(manager).findViewById(cn.telvobex.feparks.R.id.attachment_control_delete).isShown());
        pages.setCurrentItem(0);
        AppLauncher.idle(500);
        // Leaving the tab hides its delete control completely (GONE).
        assertEquals(android.view.View.GONE, AppLauncher.root(manager).findViewById(cn.telvobex.feparks.R.id.attachment_control_delete).getVisibility());
        // The menu is fetched again after the switch, so its title is read as it is now.
        menu = ((android.support.v7.widget.Toolbar) manager.findViewById(cn.telvobex.feparks.R.id.toolbar)).getMenu();
        assertEquals("管理", String.valueOf(menu.findItem(cn.telvobex.feparks.R.id.menu_manager).getTitle()));
    }

    /** In the finished downloads, deleting the checked file leaves the other unchecked: a second 删除 keeps it. */
    @Test
    public void deletingTheCheckedDownloadLeavesTheOtherUnchecked() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        java.io.File folder = new java.io.File(cn.telvobex.support.utils.FileUtils.getDownloadPath());
        // Each file is downloaded and waited for in turn, so both are finished before the manager
        // opens.
        for (String name : new String[] {"guide.pdf", "mall.html"}) {
            new FEParksJSInterface(home, null).downloadFile(server.url() + "/files/" + name, name);
            for (int i = 0; i < 50 && (folder.listFiles() == null || folder.listFiles((dir, file) -> file.endsWith(name)).length == 0); i++) {
                AppLauncher.runUntil(home, null, 100);
            }
        }
        Activity manager = AppLauncher.runUntil(fromSettings(home, cn.telvobex.feparks.R.string.download_manage, cn.telvobex.support.download.view.DownloadManageMainActivity.class), null, 2500);
        ((android.support.v4.view.ViewPager) manager.findViewById(cn.telvobex.feparks.R.id.view_pager)).setCurrentItem(1); // the tab 已完成
        android.widget.ListView rows = AppLauncher.root(manager).findViewById(cn.telvobex.feparks.R.id.choose_on_att_list);
        assertEquals(2, rows.getCount());
        // Keeps the second row's file, to check afterwards that it survived both deletes.
        java.io.File other = ((cn.telvobex.support.download.bean.FileInfo) rows.getItemAtPosition(1)).getFile();
        // Checks only the first row; the delete removes it and leaves one row.
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        AppLauncher.root(manager).findViewById(cn.telvobex.feparks.R.id.delete_btn).performClick();
        AppLauncher.idle(500);
        assertEquals(1, rows.getCount());
        // A second delete with nothing checked must remove nothing: the count stays 1 and the
        // other file still exists.
        AppLauncher.root(manager).findViewById(cn.telvobex.feparks.R.id.delete_btn).performClick();
        AppLauncher.idle(500);
        assertTrue(other.exists());
        assertEquals(1, rows.getCount());
    }

    @Test
    public void webBridgesCustomerServiceContactIsAnsweredByTheServer() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(1001).setUrl(server.url() + "/mall/index.html").setTitle("商城").launch();
        Activity page = AppLauncher.runUntil(AppLauncher.runUntil(home, ParticularIntentActivity.class, 3000), null, 2500);
        cn.telvobex.support.component.BaseWebViewFragment web = null;
        // Keeps the last BaseWebViewFragment found among the page's fragments.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.telvobex.support.component.BaseWebViewFragment) web = (cn.telvobex.support.component.BaseWebViewFragment) f;
        }
        // The toast count is saved so that the check below proves the contact call showed no
        // toast.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        web.requestKeFu(); // the page's "wechatContact" call
        AppLauncher.runUntil(page, null, 2500);
        // The contact request is found by the url field in the JSON of a recorded call.
        assertTrue(server.calls().stream().anyMatch(c -> String.valueOf(c.json.get("url")).contains("/app/customerService/contact")));
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    @Test
    public void shopPagesYqPayOpensTheUsersOrderAndPaysItWithThePayPassword() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = AccountJobsTest.signIn("13800000001", "demo1234");
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(1001).setUrl(server.url() + "/mall/index.html").setTitle("商城").launch();
        Activity page = AppLauncher.runUntil(AppLauncher.runUntil(home, ParticularIntentActivity.class, 3000), null, 2500);
        android.webkit.WebView web = cn.telvobex.feparks.function.setting.SettingsJobsTest.find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        // The page's bridge is registered under the name androidJS and its method is called by
        // reflection, as the page's script would call it.
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("androidJS");
        java.lang.reflect.Method run = bridge.getClass().getMethod("runOnAndroidJavaScript", String.class, String.class);
        run.setAccessible(true);
        // YQPAY with an empty JSON argument opens the pay screen for the user's pending order.
        run.invoke(bridge, "YQPAY", "{}"); // the shop page's pay button
        Activity pay = AppLauncher.runUntil(page, cn.telvobex.feparks.function.pay.YFTPayActivity.class, 4000);
        assertTrue(AppLauncher.shows(pay.getWindow().getDecorView(), "矿泉水 x2"));
        pay.findViewById(cn.telvobex.feparks.R.id.pay_button).performClick();
        // Typing the pay password into the dialog's field completes the payment and opens the
        // bill's detail.
        cn.telvobex.feparks.function.setting.SettingsJobsTest.find(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(cn.telvobex.feparks.R.id.pay_psw_view), android.widget.EditText.class).setText("123456");
        AppLauncher.runUntil(pay, cn.telvobex.feparks.function.pay.BillDetailActivity.class, 3000);
        // The store's order is marked paid, so the payment went through to the server.
        assertEquals("paid", server.store().find("payOrders", "out_trade_no", "YQ20261216001").get("status").getAsString());
        // With that order paid, a second YQPAY finds nothing to pay and shows a toast instead.
        run.invoke(bridge, "YQPAY", "{}");
        AppLauncher.runUntil(page, null, 2500);
        assertEquals("没有待支付的订单", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
