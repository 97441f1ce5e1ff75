/*
 * Opens web pages from home-page tiles through WidgetEventBuilder with an item code, using the
 * server and signed-in home set up by SignedInJobs before each test. Each test then plays the web
 * view's part by hand, calling the shadow's web view client, chrome client or a registered
 * JavaScript interface. It checks what the app does in reply: requests the mock server records,
 * intents started for a result, dialogs shown, or files written. openNoticePage is the common
 * start for the notice tests, and the two find helpers locate the web view when it has no fixed
 * id.
 */
package cn.telvobex.support.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.support.component.webview.FEParksJSInterface;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;

import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** web.page: a home tile's web page (code 0) of a notice; gallery.viewer: a web page's pictures in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest extends SignedInJobs {

    @Test
    public void aNoticesPageLoadsAndCountsTheView() throws Exception {
        String url = server.url() + "/notice/n1.html";
        Activity page = openNoticePage();
        WebView web = page.findViewById(R.id.webview);
        // The loaded address has a "?t=" query after the page address, so only the prefix is
        // compared.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith(url + "?t="));
        // The tile's bizId2 "n1" is what the view-count request sends as dataId.
        assertEquals("n1", server.last("SaveNoticeViewCountRequest").param("dataId"));
        assertEquals(1, server.store().find("notices", "id", "n1").get("viewCount").getAsInt());
        // the page refreshes its open key: the app signs in as the user again
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("FEParksJSInterface");
        // The bridge is looked up by its registered name and its method called by name, the way a
        // page's script calls it; the JSON carries the app's current encoded open key.
        bridge.getClass().getMethod("refreshOpenKey", String.class).invoke(bridge, "{\"openKey\":\"" + OpenKeyUtils.getEncodedOpenKey() + "\"}");
        // pumpUntil runs the app for up to 40 s until the request is recorded and no refresh
        // header is out; the test fails if the request never comes.
        assertTrue(pumpUntil(page, () -> server.last("ChangeUserRequest") != null));
        assertEquals("1", server.last("ChangeUserRequest").param("id"));
    }

    @Test
    public void aPageIsSentNoPlaceWhenTheLocationServiceFails() throws Exception {
        // Item code 1001 opens the given mall address with the given title.
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(1001).setUrl(server.url() + "/mall/index.html").setTitle("商城").launch();
        Activity page = AppLauncher.runUntil(AppLauncher.runUntil(home, ParticularIntentActivity.class, 3000), null, 2500);
        // The page's web view is found by class, searching from the window's decor view.
        WebView web = cn.telvobex.feparks.function.setting.SettingsJobsTest.find(page.getWindow().getDecorView(), WebView.class);
        // the location service answers the page's getLocation with a failed fix (indoors, no network)
        AMapLocation failed = new AMapLocation("");
        // Only the error code is set, so the fix reads as a failed one.
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
        ((FEParksJSInterface) Shadows.shadowOf(web).getJavascriptInterface("FEParksJSInterface")).onLocationChanged(failed);
        // A fix that was passed on would appear as a javascript:sendLocation load, so the last
        // loaded address must not start with it.
        assertFalse(Shadows.shadowOf(web).getLastLoadedUrl().startsWith("javascript:sendLocation"));
    }

    @Test
    public void aPagesFaceCheckGetsThePhotoTheCameraTook() throws Exception {
        Activity page = openNoticePage();
        WebView web = page.findViewById(R.id.webview);
        // A one-slot holder lets the callback lambda hand back the chosen URIs.
        Uri[][] photo = new Uri[1][];
        // the page's face check asks for a photo from the camera
        Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> photo[0] = uris, new FaceCapture());
        // Taking the next started-for-result intent gets the one the file chooser just fired.
        Intent camera = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes the photo where it was asked to and answers with no data
        Shadows.shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(photo[0]);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), photo[0][0]);
    }

    @Test
    public void aPagesPhotoUploadOffersTheAlbumWithThePagesMostPhotos() throws Exception {
        // The storage permission is granted before the page opens.
        Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = openNoticePage();
        FEParksJSInterface bridge = (FEParksJSInterface) Shadows.shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("FEParksJSInterface");
        // the page asks for up to 3 photos; a page's bridge call runs on the web view's own thread
        Thread call = new Thread(() -> bridge.uploadPhoto("{\"a\":3,\"b\":0.8}"));
        // Starting and joining the thread makes sure the bridge call has returned before the main
        // looper is run.
        call.start();
        call.join();
        // Idling runs the main-looper work the bridge call left behind, which should show the
        // choice dialog.
        AppLauncher.idle(200);
        android.app.Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice != null && choice.isShowing());
        // Choosing the photo option leads to the album screen.
        choice.findViewById(R.id.tv_photo).performClick();
        AppLauncher.idle(200);
        Intent album = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(cn.telvobex.support.gallery.album.GalleryActivity.class.getName(), album.getComponent().getClassName());
        // getIntExtra falls back to 9 when the extra is missing, so reading 3 shows the page's
        // count was passed on.
        assertEquals(3, album.getIntExtra("maxCount", 9));
    }

    @Test
    public void aPageThatFailsToLoadShowsTheErrorToTapAgain() throws Exception {
        String url = server.url() + "/notice/n1.html";
        Activity page = openNoticePage();
        WebView web = page.findViewById(R.id.webview);
        // the network drops: the web view reports the page's load failed, then that it finished
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        WebResourceError error = new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // The error comes before the finish, as on a device; the mask must stay up even after
        // onPageFinished.
        Shadows.shadowOf(web).getWebViewClient().onReceivedError(web, request, error);
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, url);
        View mask = page.findViewById(R.id.loading_mask_view);
        assertTrue(mask.isShown());
        // The mask must show the load error text, which the user taps to try again.
        assertTrue(AppLauncher.shows(mask, page.getString(R.string.load_error)));
    }

    @Test
    public void aViewerClosedBeforeItsPictureIsSavedShowsNoDialog() throws Exception {
        // Item code 6001 opens a news page at the given address.
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(6001).setUrl(server.url() + "/files/news-nw1.html").setTitle("动态详情").launch();
        Activity news = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        AppLauncher.runUntil(news, null, 2000);
        // The interface name "imagelistner" is used exactly as the page registers it.
        Object pictures = Shadows.shadowOf(find(AppLauncher.root(news))).getJavascriptInterface("imagelistner");
        // Index "0" with a single address opens the viewer on that one picture.
        pictures.getClass().getMethod("openImageArray", String.class, String[].class).invoke(pictures, "0", new String[]{server.url() + "/images/a.png"});
        Activity viewer = AppLauncher.runUntil(news, GalleryAnimationActivity.class, 3000);
        java.io.File folder = home.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // Counts the files already there, 0 if the folder does not exist yet, so a new save can be
        // told apart.
        int saved = folder.exists() ? folder.list().length : 0;
        // save, then back before the picture is in
        viewer.findViewById(R.id.save_btn).performClick();
        viewer.onBackPressed();
        // Runs the app in 100 ms steps, up to 50 of them, until the folder gains a file, meaning
        // the save finished after the viewer closed.
        for (int i = 0; i < 50 && (!folder.exists() || folder.list().length == saved); i++) AppLauncher.runUntil(news, null, 100);
        // Then gives any dialog up to ten more steps to appear before asserting that none did.
        for (int i = 0; i < 10 && !saidSomething(); i++) AppLauncher.runUntil(news, null, 100);
        assertTrue(viewer.isFinishing());
        assertFalse(saidSomething());
    }

    /** An input of a picture to capture, as a face check's page has. */
    private static class FaceCapture extends WebChromeClient.FileChooserParams {
        /**
         * Open mode, image types and capture enabled together make the request a camera capture,
         * as the next test expects.
         */
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        @Override public boolean isCaptureEnabled() { return true; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }

    @Test
    public void aNewsPagesPictureOpensInTheViewerAndIsSaved() throws Exception {
        String page = server.url() + "/files/news-nw1.html";
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(6001).setUrl(page).setTitle("动态详情").launch();
        Activity news = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        AppLauncher.runUntil(news, null, 2000);
        WebView web = find(AppLauncher.root(news));
        // the page's script, injected when the page finished, hands on the tapped picture and the page's pictures
        Object pictures = Shadows.shadowOf(web).getJavascriptInterface("imagelistner");
        // Index "1" picks the second of the three addresses, so the viewer must read 2/3.
        pictures.getClass().getMethod("openImageArray", String.class, String[].class).invoke(pictures, "1",
                new String[]{server.url() + "/images/a.png", server.url() + "/images/b.png", server.url() + "/images/c.png"});
        Activity viewer = AppLauncher.runUntil(news, GalleryAnimationActivity.class, 3000);
        // The position text and its neighbours read together must give "2/3".
        assertEquals("picture 2 of 3", "2/3", read((ViewGroup) viewer.findViewById(R.id.position_tv).getParent()));
        viewer.findViewById(R.id.save_btn).performClick();
        // Runs up to 50 steps of 100 ms until the save's dialog appears.
        for (int i = 0; i < 50 && !saidSomething(); i++) AppLauncher.runUntil(viewer, null, 100);
        assertTrue(AppLauncher.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片已保存至相册"));
        // the page's alert() is answered, so its script goes on
        boolean[] answered = new boolean[1];
        // The lambda is the result's receiver and runs only when the client confirms or cancels
        // the alert.
        Shadows.shadowOf(web).getWebChromeClient().onJsAlert(web, page, "已保存", new JsResult(r -> answered[0] = true));
        assertTrue(answered[0]);
    }

    /** A home tile's web page (code 0) of notice n1, opened and given time to load. */
    private Activity openNoticePage() throws Exception {
        // Item code 0 with bizId2 "n1" opens the notice page, and the same id is later sent as the
        // view count's dataId.
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(0).setBizId2("n1").setUrl(server.url() + "/notice/n1.html").launch();
        Activity page = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        // Gives the page up to 2500 ms to load and send its first requests.
        AppLauncher.runUntil(page, null, 2500);
        return page;
    }

    private static boolean saidSomething() {
        // True when the latest dialog shows the save message's text; it is false when no dialog
        // has appeared yet.
        return ShadowDialog.getLatestDialog() != null && AppLauncher.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片");
    }

    /** The bar's words as they read, side by side: the shown texts between the caption and the save button. */
    private static String read(ViewGroup bar) {
        StringBuilder words = new StringBuilder();
        // The loop starts at child 1 and stops before the last child, skipping the caption and the
        // save button, and joins only the shown texts.
        for (int i = 1; i < bar.getChildCount() - 1; i++) if (bar.getChildAt(i).isShown()) words.append(((TextView) bar.getChildAt(i)).getText());
        return words.toString();
    }

    private static WebView find(View view) {
        // Unlike the shown-only search in LegacyMallTabTest, this returns the first web view in
        // depth-first order whether shown or not, or null.
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
