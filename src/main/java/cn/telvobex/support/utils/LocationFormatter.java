package cn.telvobex.support.utils;

import com.amap.api.location.AMapLocation;

/**
 * {@link cn.telvobex.support.location.LocationFormatter} under the name the login location model
 * imports.
 */
public final class LocationFormatter {
    private LocationFormatter() {
    }

    public static String format(AMapLocation location) {
        return cn.telvobex.support.location.LocationFormatter.format(location);
    }
}
