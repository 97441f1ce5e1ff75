/*
 * Rounds a data maximum up to a chart axis limit with one leading significant digit.
 */
package cn.telvobex.support.utils;

import java.text.DecimalFormat;
import java.util.Arrays;

public class AxisScaleUtils {

    public static DecimalFormat decimalFormat = new DecimalFormat("0.##");

    public static int computeAxisMax(double[] points) {
        // Sorts the caller's array in place, and the array must be non-empty.
        Arrays.sort(points);
        double pointMax = points[points.length - 1];
        if (pointMax < 1) {
            return 1;
        }
        if (pointMax < 10) {
            return 10;
        }

        // E.g. 347 shrinks to 3.47 with times 2, is ceiled to 4 and gives 400.
        int times = 0;
        while (pointMax > 10) {
            pointMax /= 10;
            times++;
        }

        pointMax = Math.ceil(pointMax);
        pointMax = pointMax * Math.pow(10, times);

        return (int) pointMax;
    }

}
