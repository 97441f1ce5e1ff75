package cn.telvobex.support.preferences;

/**
 * The settings store {@link cn.telvobex.support.preference.PreferenceHelper} under the name this
 * package's callers import.
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static cn.telvobex.support.preference.PreferenceHelper getInstance() {
        return cn.telvobex.support.preference.PreferenceHelper.getInstance();
    }
}
