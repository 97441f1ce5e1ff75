/*
 * Starts driving navigation to the destination in a NavigationVO, using one of two map apps. It
 * first asks PackageManager whether that app's package is installed and enabled, and shows a toast
 * asking the user to install it if not. The first app receives only the region as its destination,
 * while the second also gets the latitude and longitude.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.telvobex.feparks.model.vo.NavigationVO;
import cn.telvobex.feparks.utils.ToastUtils;

public class MapNavigator {

    public static void openBaiduMap(final Context context, NavigationVO vo) {
        if (isAppInstalled("com.baidu.BaiduMap")) {
            try {
                // Intent.getIntent parses the URI string; any failure to parse it or to start the
                // activity is caught and only logged.
                Intent intent = Intent.getIntent("baidumap://map/direction?region=&origin=&destination=" + vo.getRegion() + "&mode=driving");
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show("请先安装百度地图");
        }
    }

    public static boolean isAppInstalled(String uri) {
        if (isBlank(uri)) return false;
        PackageManager pm = Utils.getApp().getPackageManager();
        boolean installed;
        try {
            // A package that exists but is disabled counts as not installed, and an unknown
            // package throws NameNotFoundException, which also maps to false.
            installed = pm.getApplicationInfo(uri, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static void openAmap(final Context context, NavigationVO vo) {
        if (isAppInstalled("com.autonavi.minimap")) {
            Uri uri = Uri.parse("androidamap://route?sourceApplication=yuanquan" +
                    "&poiname=" +
                    "&dname=" + vo.getRegion() +
                    "&dlat=" + vo.getDestinationlat() +
                    "&dlon=" + vo.getDestinationlon() +
                    "&dev=0&t=0&style=2");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);

        } else {
            ToastUtils.show("请先安装高德地图");
        }
    }

    /**
     * Returns true for null, empty or whitespace-only strings, so "  " is blank and " a" is not.
     */
    private static boolean isBlank(final String str) {
        final int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (Character.isWhitespace(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }
}
