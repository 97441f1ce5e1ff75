package cn.telvobex.support.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an address (a pay page or an app link) in the app that handles it.
 */
public final class UrlOpener {
    private UrlOpener() {
    }

    /**
     * False when nothing on the device opens it.
     */
    public static boolean open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException | NullPointerException e) {
            return false;
        }
    }
}
