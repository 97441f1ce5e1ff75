package cn.telvobex.support.preference;

import android.content.Context;
import android.content.SharedPreferences;

import cn.telvobex.support.utils.Utils;

/**
 * The app's key-value settings, kept in one SharedPreferences file. get/put take any of String,
 * Boolean, Integer, Long and Float, keeping the type that was put.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private PreferenceHelper() {
    }

    /** The file of the running Application (the platform keeps one instance a name). */
    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("feparks_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    /**
     * The stored value, or defValue when the key is absent or holds a value of another type.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        Object value = prefs().getAll().get(key);
        if (value == null || (defValue != null && !defValue.getClass().isInstance(value))) {
            return defValue;
        }
        return (T) value;
    }

    /**
     * A null value removes the key; a value of a type SharedPreferences can't hold is stored as its
     * string.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return get(key, defValue);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public Boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public int getInt(String key, int defValue) {
        return get(key, defValue);
    }

    /**
     * The address of the last app page opened from the splash screen, "" when there is none.
     */
    public String getLastAppUrl() {
        return get("last_app_url", "");
    }
}
