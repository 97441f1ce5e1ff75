/*
 * Tests whether a string is a plain unsigned decimal number.
 */
package cn.telvobex.feparks.utils;

import java.util.regex.Pattern;

public class NumberUtils {

    public static boolean isNumeric(String str) {
        // "3" and ".5" pass; "1.", "-2" and "" fail.
        Pattern pattern = Pattern.compile("[0-9]*\\.?[0-9]+");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }
}
