/*
 * Holds at most one pending capture in the shared instance. onShowFileChooser stores the page's
 * callback, the resolver and a new MediaStore image URI. The host activity must pass its results
 * to onActivityResult, which hands the photo back to the page and clears all three. A false return
 * from any entry point tells the caller to handle the event itself.
 */
package cn.telvobex.support.component.webview;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Takes the face photo that a web page's face check asks for: a file chooser that wants a camera
 * capture of an image opens the camera, and the photo goes back to the page. Other choosers are
 * left to the page's own chooser.
 */
public class WebFaceVerifier {
    public static final int REQUEST_FACE_CAPTURE = 0x4643;

    private static final WebFaceVerifier INSTANCE = new WebFaceVerifier();

    private ValueCallback<Uri[]> pendingCallback;

    private Uri pendingOutput;

    private ContentResolver pendingResolver;

    public static WebFaceVerifier getInstance() {
        return INSTANCE;
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                     WebChromeClient.FileChooserParams params) {
        if (activity == null || params == null || !params.isCaptureEnabled() || !acceptsImage(params.getAcceptTypes())) {
            return false;
        }
        pendingCallback = callback;
        pendingResolver = activity.getContentResolver();
        // If the insert fails, the camera still starts, but without EXTRA_OUTPUT, and the photo
        // can only come back as the result's data URI.
        pendingOutput = createOutput(pendingResolver);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra("android.intent.extras.CAMERA_FACING", 1);
        if (pendingOutput != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, pendingOutput);
            // Lets the camera app write to, and read, the prepared URI.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(capture, REQUEST_FACE_CAPTURE);
        return true;
    }

    /**
     * The legacy chooser carries no capture flag, so it is never taken for a face check.
     */
    public boolean openFileChooser(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Another request code, or no page waiting, is left to the caller.
        if (requestCode != REQUEST_FACE_CAPTURE || pendingCallback == null) {
            return false;
        }
        Uri uri = data == null ? null : data.getData();
        // When the result carries no URI, the prepared output URI stands in.
        if (uri == null) {
            uri = pendingOutput;
        }
        // A capture that did not end in RESULT_OK deletes the row inserted beforehand.
        if (resultCode != Activity.RESULT_OK && pendingOutput != null) {
            pendingResolver.delete(pendingOutput, null, null);
        }
        pendingOutput = null;
        pendingResolver = null;
        // The page gets null unless the capture succeeded with a URI; WebView reads that as a
        // cancelled choice. Clearing the callback afterwards keeps a later result from reaching
        // the page twice.
        pendingCallback.onReceiveValue(resultCode == Activity.RESULT_OK && uri != null ? new Uri[]{uri} : null);
        pendingCallback = null;
        return true;
    }

    private static Uri createOutput(ContentResolver resolver) {
        try {
            // Any RuntimeException from the insert becomes null, meaning no output file.
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean acceptsImage(String[] types) {
        if (types == null) {
            return false;
        }
        for (String type : types) {
            if (type != null && type.startsWith("image")) {
                return true;
            }
        }
        return false;
    }
}
