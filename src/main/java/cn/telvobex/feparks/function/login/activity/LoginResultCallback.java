/*
 * Applies the URL picked in the debug settings dialog: type 1 sets the debug URL and its display
 * text, and any other type clears both. In either case a fixed park code is saved through
 * PrivateParkStore.
 */
package cn.telvobex.feparks.function.login.activity;

import cn.telvobex.feparks.function.login.util.PrivateParkStore;
import cn.telvobex.feparks.function.login.fragment.DebugSettingFragment;
import cn.telvobex.support.http.HttpApiManager;

final class LoginResultCallback implements DebugSettingFragment.OnUrlSelectedListener {
    public static final LoginResultCallback INSTANCE = new LoginResultCallback();

    @Override
    public final void onUrlSelected(int type, String url, String displayText) {
        if (type == 1) {
            HttpApiManager.setDebugUrls(url, displayText);
        } else {
            HttpApiManager.setDebugUrls("", "");
        }
        PrivateParkStore.saveParkCode("#fe_park_demo@");
    }
}
