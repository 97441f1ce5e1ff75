package cn.telvobex.support.location;

import com.amap.api.location.AMapLocation;

/**
 * One line describing a location fix, for the log: where it is, or why it failed.
 */
public final class LocationFormatter {
    private LocationFormatter() {
    }

    public static String format(AMapLocation location) {
        if (location == null) {
            return "定位失败：无结果";
        }
        if (location.getErrorCode() != 0) {
            return "定位失败：" + location.getErrorCode() + " " + location.getErrorInfo();
        }
        return "定位成功：经度 " + location.getLongitude() + "，纬度 " + location.getLatitude()
                + "，精度 " + location.getAccuracy() + "米，" + location.getAddress();
    }
}
