/*
 * Keeps a location flag that the app sets, and checks or opens the system location settings
 * through the application context from Utils.getApp().
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtils {

    /**
     * Only stored and returned by the accessors; it does not follow the system state that
     * isGpsEnabled reads.
     */
    private static boolean locationEnabled = false;

    public static void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }

    public static boolean getLocationEnabled() {
        return locationEnabled;
    }

    public static boolean isGpsEnabled() {
        final LocationManager gpsStatus = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        return gpsStatus.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openLocationSettings() {
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is needed because an application context, not an Activity, starts the settings
        // screen.
        Utils.getApp().startActivity(locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
