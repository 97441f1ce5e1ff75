package cn.telvobex.support.storage;

/**
 * The same settings store as {@link cn.telvobex.support.preference.PreferenceHelper}, under the
 * name this package's callers import.
 */
public class PreferenceStore extends cn.telvobex.support.preference.PreferenceHelper {
    private PreferenceStore() {
    }
}
