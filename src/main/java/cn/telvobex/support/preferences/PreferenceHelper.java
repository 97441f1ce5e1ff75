package cn.telvobex.support.preferences;

/**
 * The same settings store as {@link cn.telvobex.support.preference.PreferenceHelper}, under the
 * name this package's callers import.
 */
public class PreferenceHelper extends cn.telvobex.support.preference.PreferenceHelper {
    private PreferenceHelper() {
    }
}
