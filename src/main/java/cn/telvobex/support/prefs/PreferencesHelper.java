package cn.telvobex.support.prefs;

/**
 * The same settings store as {@link cn.telvobex.support.preference.PreferenceHelper}, under the
 * name this package's callers import.
 */
public class PreferencesHelper extends cn.telvobex.support.preference.PreferenceHelper {
    private PreferencesHelper() {
    }
}
