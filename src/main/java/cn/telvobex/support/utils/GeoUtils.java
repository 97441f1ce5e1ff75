/*
 * Computes the great-circle distance between two latitude/longitude points given in degrees. It
 * uses the haversine formula on a sphere of radius 6378.137 km and returns meters.
 */
package cn.telvobex.support.utils;

/**
 * 地理坐标
 */
public class GeoUtils {

    private static double EARTH_RADIUS = 6378.137;// 地球半径

    /**
     * 角度转弧度
     *
     * @return 返回弧度
     */
    private static double toRadians(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 两经纬度距离计算公式
     *
     * @param lat1 纬度1
     * @param lng1 经度1
     * @param lat2 纬度2
     * @param lng2 经度2
     * @return 两点间的距离
     */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        // An exact (0,0) point is taken as unknown and yields Double.MAX_VALUE, which is larger
        // than any real distance.
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) {
            return Double.MAX_VALUE;
        }

        double s;
        try {
            double radLat1 = toRadians(lat1);
            double radLat2 = toRadians(lat2);

            double a = radLat1 - radLat2;
            double b = toRadians(lng1) - toRadians(lng2);

            s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
            s = s * EARTH_RADIUS;
            // Two points one degree of latitude apart give 111.3195 km after this rounding, which
            // is returned as 111319.5.
            s = Math.round(s * 10000) / 10000.0;//保留四位小数
        } catch (Exception e) {
            e.printStackTrace();
            return Double.MAX_VALUE;
        }
        s = s * 1000;// 得到的单位是公里，乘以1000

        return s;
    }
}
