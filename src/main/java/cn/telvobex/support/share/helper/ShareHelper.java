package cn.telvobex.support.share.helper;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import cn.telvobex.support.share.content.ShareContentBuilder;

/**
 * Shares a page (title, address, text) to a WeChat chat; the callback hears
 * whether it went.
 */
public final class ShareHelper {
    private static final ShareHelper instance = new ShareHelper();

    public interface ShareCallback {
        void onShare();

        void onError();

        /**
         * The user gave up sharing; sending the request to WeChat never reports that here.
         */
        default void onCancel() {
        }
    }

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        return instance;
    }

    public boolean share(Context context, String title, String url, String content, String imageUrl) {
        return share(context, title, url, content, imageUrl, (String) null);
    }

    public boolean share(Context context, String title, String url, String content, String imageUrl, String shareType) {
        ShareContentBuilder builder = new ShareContentBuilder().setContext(context).setTitle(title).setUrl(url)
                .setContent(content).setShareType(shareType);
        return cn.telvobex.support.share.core.ShareHelper.getInstance().share(true, builder);
    }

    public void share(Context context, String title, String url, String content, String imageUrl, ShareCallback callback) {
        if (share(context, title, url, content, imageUrl)) {
            callback.onShare();
        } else {
            callback.onError();
        }
    }

    /**
     * Whether the picture's JPEG is over maxKb kilobytes (WeChat refuses large thumbnails).
     */
    public static boolean isOverSize(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.size() > maxKb * 1024;
    }
}
