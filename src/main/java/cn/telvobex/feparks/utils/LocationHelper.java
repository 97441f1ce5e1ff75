/*
 * Requests fine and coarse location together under REQUEST_LOCATION, so the activity's
 * onRequestPermissionsResult can tell this answer by that code. openPermissionSettings is the
 * other way to grant them, through the system page of this app.
 */
package cn.telvobex.feparks.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

/** Asks for the location permission, or opens the app's settings page where it is granted. */
public class LocationHelper {
    public static final int REQUEST_LOCATION = 0x10c;

    public static void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_LOCATION);
    }

    public static void openPermissionSettings(Activity activity) {
        // The package URI with this app's own name selects its details page rather than the
        // general app list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
