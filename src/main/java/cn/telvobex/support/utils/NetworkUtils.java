/*
 * Reports the device's active connection as a NetworkType carrying a name and a numeric code. The
 * no-argument lookup uses the application context from Utils; the other asks ConnectivityManager
 * for the active network and maps its type.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of connection the device is on, as requests report it.
 */
public final class NetworkUtils {
    private static final NetworkUtils instance = new NetworkUtils();

    /**
     * Each type pairs a lower-case name, returned by both getTypeName and desc, with a code from
     * "0" to "3".
     */
    public enum NetworkType {
        NONE("none", "0"), WIFI("wifi", "1"), MOBILE("mobile", "2"), OTHER("other", "3");

        private final String typeName;
        private final String typeCode;

        NetworkType(String typeName, String typeCode) {
            this.typeName = typeName;
            this.typeCode = typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String desc() {
            return typeName;
        }
    }

    private NetworkUtils() {
    }

    public static NetworkUtils getInstance() {
        return instance;
    }

    public static NetworkType getNetworkType() {
        return getNetworkType(Utils.getApp());
    }

    public static NetworkType getNetworkType(Context context) {
        // A null context or missing service yields NONE rather than throwing, as does an active
        // network that is absent or not yet connected.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        // Only wifi and mobile have their own values; any other connected type becomes OTHER, code
        // "3".
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            default:
                return NetworkType.OTHER;
        }
    }
}
