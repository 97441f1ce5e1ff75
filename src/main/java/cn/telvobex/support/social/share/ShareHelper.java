/*
 * Static forwarders to the helper-package ShareHelper: getInstance returns its singleton and
 * isOverSize passes straight through, so both names reach one instance.
 */
package cn.telvobex.support.social.share;

/**
 * {@link cn.telvobex.support.share.helper.ShareHelper} under the name the web page screen imports.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static cn.telvobex.support.share.helper.ShareHelper getInstance() {
        return cn.telvobex.support.share.helper.ShareHelper.getInstance();
    }

    public static boolean isOverSize(android.graphics.Bitmap bitmap, int maxKb) {
        return cn.telvobex.support.share.helper.ShareHelper.isOverSize(bitmap, maxKb);
    }
}
