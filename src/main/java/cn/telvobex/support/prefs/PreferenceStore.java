package cn.telvobex.support.prefs;

/**
 * The settings store {@link cn.telvobex.support.preference.PreferenceHelper} under the name this
 * package's callers import.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static cn.telvobex.support.preference.PreferenceHelper getInstance() {
        return cn.telvobex.support.preference.PreferenceHelper.getInstance();
    }
}
