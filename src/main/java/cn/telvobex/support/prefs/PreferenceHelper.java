package cn.telvobex.support.prefs;

/**
 * The same settings store as {@link cn.telvobex.support.preference.PreferenceHelper}, under the
 * name this package's callers import.
 */
public class PreferenceHelper extends cn.telvobex.support.preference.PreferenceHelper {
    public static final cn.telvobex.support.preference.PreferenceHelper instance = getInstance();

    private PreferenceHelper() {
    }
}
