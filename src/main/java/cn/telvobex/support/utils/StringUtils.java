/*
 * Null-tolerant helpers for parsing numbers from text, formatting cent amounts as money, splitting
 * comma-separated lists and small string checks. Most parsers swallow failures and return 0,
 * false, null or a given fallback instead of throwing, so callers cannot rely on exceptions to
 * spot bad input. The comma helpers build on splitNonEmpty and the money helpers on
 * formatCentsToMoney, and the later methods are thin aliases over earlier ones.
 */
package cn.telvobex.support.utils;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean matchesRegex(String str, String regex) {
        // Compiles the pattern on every call and requires the whole string to match, not just a
        // part of it; the result is also printed to standard output.
        Pattern emailPattern = Pattern.compile(regex);
        Matcher matcher = emailPattern.matcher(str);
        System.out.println(matcher.matches());
        return matcher.matches();
    }

    public static int parseInt(String temp) {
        int i = 0;
        try {
            // Catches every exception, so null, non-numeric text and "1.5" all give 0.
            i = Integer.parseInt(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static double parseDouble(String str) {
        double i = 0;
        try {
            // Only NumberFormatException is caught; Double.parseDouble throws NullPointerException
            // for null, so callers must pass non-null text.
            i = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * fallback is returned only when parsing fails; null also fails, because Integer.parseInt throws
     * NumberFormatException for it.
     */
    public static int parseIntFallback(String temp, int fallback) {
        int i = 0;
        try {
            i = Integer.parseInt(temp);
        } catch (NumberFormatException e) {
            i = fallback;
            e.printStackTrace();
        }
        return i;
    }

    public static int parseIntOrDefault(String temp, int defaultValue) {
        try {
            // Gives the same result as parseIntFallback: the default comes back for null, empty,
            // decimal or out-of-range text.
            return Integer.parseInt(temp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 解析整数（失败按0计）后加上addend
     */
    public static int parseIntAndAdd(String temp, int addend) {
        int i = 0;
        try {
            // Failures are ignored without a trace, so "abc" with addend 5 gives 5.
            i = Integer.parseInt(temp);
        } catch (NumberFormatException e) {
        }
        return i + addend;
    }

    public static float parseFloat(String temp) {
        float i = 0;
        try {
            // Catches every exception, so null gives 0.
            i = Float.parseFloat(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 将整数表示的金额转为带两位小数的String型表示形式
     * 
     * @param 如果要表示
     *            100.12 则amount=10012
     */
    public static String formatCentsString(String amount) {
        try {
            // Non-integer text such as "100.12" fails here and yields an empty string rather than
            // a formatted amount.
            int amt = Integer.parseInt(amount);
            return StringUtils.formatCentsToMoney(amt);
        } catch (NumberFormatException e) {
            Log.e("StringUtils", e.getMessage(), e);
        }

        return "";
    }

    /**
     * 将整数表示的金额转为带两位小数的String型表示形式
     * 
     * @param 如果要表示
     *            100.12 则amount=10012
     */
    public static String formatCentsToMoney(int amount) {
        try {
            // The default-locale format adds grouping and the locale's decimal mark, e.g. 123456
            // gives "1,234.56" in an English locale.
            DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);
            // BigDecimal keeps every cent exactly, however large the amount.
            BigDecimal pp = BigDecimal.valueOf(amount, 2);
            String s = df.format(pp);
            return s;
        } catch (Exception e) {
            Log.e("StringUtils", e.getMessage(), e);
        }

        return "";
    }


    public static boolean isPositiveInt(String temp) {
        boolean i = false;
        try {
            // Zero, negatives and unparsable text, null included, give false.
            i = Integer.parseInt(temp) > 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    public static boolean isOne(String temp) {
        boolean i = false;
        try {
            // Only the exact text "1" counts; " 1" or "01" give false.
            i = "1".equals(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return i;
    }

    public static int parseIntSafe(String temp) {
        int i = 0;
        try {
            i = Integer.parseInt(temp);
        } catch (NumberFormatException e) {
            i = 0;
        }
        return i;
    }

    /**
     * 安全地转换金额，防止直接将字符串转换成fen的方式，精度丢失
     */
    public static int yuanToFen(String yuan) {
        try {
            // Decimal text is multiplied exactly, e.g. "12.34" gives 1234; intValue drops any
            // fraction left over, so "0.015" gives 1. Null or bad text gives 0.
            return new BigDecimal(yuan).multiply(new BigDecimal(100)).intValue();

        } catch (Exception e) {
        }

        return 0;
    }

    public static String toTrimmedString(StringBuffer max_id_buffer) {

        // A null buffer gives an empty string; otherwise one trailing comma is removed.
        return max_id_buffer == null ? "" : StringUtils
                .trimTrailingComma(max_id_buffer.toString());
    }

    /**
     * 去除字符串尾部的逗号，如果不是逗号结尾，则不去除、
     * */
    public static String trimTrailingComma(String link) {
        String result = "";
        if (StringUtils.isEmpty(link))
            return result;
        if (link.length() <= 0)
            return result;
        if (!link.endsWith(","))
            return link.toString();

        // Only one comma is removed: "a,b,," becomes "a,b,".
        result = link.substring(0, link.length() - 1);
        return result;
    }

    /**
     * 判断传进来的字符串参数是否是纯数字
     */
    public static final boolean isDigitsOnly(String chars) {
        if (chars == null || "".equals(chars.trim()))
            return false;
        String regex = "^[0-9]*$";
        // Only ASCII 0-9 pass, so a sign, a decimal point or surrounding spaces make it false.
        return chars.matches(regex);
    }

    public static String formatTwoDecimals(String number) {
        DecimalFormat df = null;
        try {
            df = new DecimalFormat("0.00");
            // Rounds to two places with DecimalFormat's default half-even rule, e.g. "3.456" gives
            // "3.46"; unparsable text, null included, is returned unchanged.
            number = df.format(Double.valueOf(number));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * 将int型数据转换为String类型，并保留2位小数
     * */
    public static String intToTwoDecimals(int shakeCount) {
        return formatTwoDecimals(String.valueOf(shakeCount));
    }

    public static boolean isNotEmpty(String text) {
        boolean flag = true;
        // Only null and "" count as empty; whitespace such as " " does not, unlike isBlank.
        if (text == null) {
            flag = false;
        } else if ("".equals(text)) {
            flag = false;
        }

        return flag;
    }

    public static boolean isEqualNonEmpty(String first, String second) {
        // Two empty or null values give false, not true.
        if (isEmpty(first))
            return false;
        if (isEmpty(second))
            return false;

        return first.equals(second);
    }

    public static boolean isEmpty(String text) {
        return !isNotEmpty(text);
    }

    /**
     * 判断字符串是否为空 或者 "0"--针对int类型 <br>
     * 
     * @return true - > string == null or 0
     * */
    public static boolean isEmptyOrZero(String string) {

        // Only the exact text "0" counts as zero; "00" or "0.0" do not.
        return isEmpty(string) || "0".equals(string);
    }

    /**
     * 按逗号分割文本
     * */
    public static String[] splitNonEmpty(String str) {
        String[] empty = new String[0];
        if (str == null)
            return empty;

        String[] result = null;
        // String.split already drops trailing empty pieces, and the loop also removes leading and
        // inner ones, so ",a,,b," gives a and b. Spaces are kept, so "a, b" gives "a" and " b".
        String[] strings = str.split(",");
        List<String> list = new ArrayList<String>();
        for (String string : strings) {
            if (!"".equals(string))
                list.add(string);
        }
        result = list.toArray(new String[list.size()]);
        return result;
    }

    /**
     * 按逗号分割文本
     * */
    public static List<String> splitToList(String str) {
        List<String> list = new ArrayList<String>();
        if (str == null) {
            return list;
        }
        // Splits the same way as splitNonEmpty but returns a new modifiable list; null gives an
        // empty list.
        String[] strings = str.split(",");
        for (String string : strings) {
            if (!"".equals(string))
                list.add(string);
        }
        return list;
    }

    /**
     * 获取某个以逗号分隔的item 
     * @param allString 格式为"1,2,3,4,5"
     * @param index 表示第index个元素
     * 
     * */
    public static String getSplitItem(String allString, int index) {
        splitNonEmpty(allString);
        String result = null;
        try {
            String[] ids = splitNonEmpty(allString);
            // The index counts only non-empty items, so index 1 of "a,,b" is "b"; an index out of
            // range is caught and gives null.
            result = ids[index];
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取首个item 
     * @param allString 格式为"xy,23,4,5"
     * */
    public static String getFirstItem(String allString) {
        String result = null;
        try {
            String[] ids = splitNonEmpty(allString);
            // Null, empty or comma-only text has no item 0 and gives null.
            result = ids[0];
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 以逗号分隔的item的个数
     * 格式为"abc,23,4,5"
     * */
    public static int countItems(String allString) {
        // Empty pieces are not counted, so "a,,b," gives 2 and null gives 0.
        String[] ids = splitNonEmpty(allString);
        return ids.length;
    }

    /**
     * 转换为字符串数组
     * */
    public static String[] toArray(List<String> id_array) {
        return id_array.toArray(new String[id_array.size()]);
    }

    public static String validatePassword(String pwd, String cfm) {
        // Both arguments must be non-null. Length is checked before the match, and a null result
        // means the password passed.
        if (pwd.length() < 6) {
            return "亲，密码要最少6位！";
        } else if (pwd.length() > 16) {
            return "亲，密码最多16位！";
        } else if (!cfm.equals(pwd)) {
            return "亲，两次输入的密码不一致！";
        }
        return null;
    }

    public static String formatYuan(String fen) {
        String money = formatCentsString(fen);
        // An empty result from a failed parse comes back without the unit suffix.
        if (isEmpty(money))
            return money;

        return money + "元";

    }

    public static String escapeRegex(String string, String escapeStar) {
        if (isEmpty(string))
            return "";

        // escapeStar serves as the pattern and, after a literal backslash, as the replacement, so
        // escapeStar given as the two characters backslash and star turns "a*b" into "a\*b". A
        // pattern that fails to compile is caught, and the text comes back unchanged.
        String replaceMent = "\\\\" + escapeStar;
        try {
            string = string.replaceAll(escapeStar, replaceMent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return string;
    }

    public static boolean isValidDecimal(String money, String maxnumberlength) {
        // Only the decimal places of maxnumberlength matter, e.g. "999.99" allows "12.3" and
        // "12.34" but not "12.345" or ".5".
        int lenght = getDecimalPlaces(maxnumberlength);
        String regex = "^[0-9]*$";// 如果没有小数位
        if (lenght != 0) {
            regex = "^[0-9]+(\\.[0-9]{1," + lenght + "})?$";
        }
        return matchesRegex(money, regex);
    }

    public static int getDecimalPlaces(String maxnumberlength) {
        int decimalPlaces = 0;
        int pointIndex = maxnumberlength.indexOf(".");
        if (pointIndex == -1) {// 如果没有小数点
            decimalPlaces = 0;
        } else {
            // Counts every character after the first point, so "99.990" gives 3 and "9." gives 0.
            decimalPlaces = maxnumberlength.length() - 1 - pointIndex;
        }
        return decimalPlaces;
    }

    /** 
     * 格式化数字到两位小数 
     */  
    public static String formatSignedTwoDecimals(String number) {
        DecimalFormat df = null;
        try {
            df = new DecimalFormat("0.00");
            String formatted = df.format(Double.valueOf(number));
            // Double.valueOf accepts a leading plus, which the formatter drops, so it is put back:
            // "+1.5" gives "+1.50", while "-1.5" keeps its minus from the formatter.
            if(number.contains("+")){
                number = "+"+formatted;
            } else {
                number = formatted;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    public static boolean containsIgnoreCase(String str, String[] searchStrings) {
        boolean flag = false;
        if (str != null) {
            for (int i = 0; i < searchStrings.length; i++) {
                // Compares whole strings ignoring case, not substrings; a null str gives false.
                if (str.equalsIgnoreCase(searchStrings[i])) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    // The names other callers use for the parsers above.
    public static int parseIntOr(String temp, int fallback) {
        return parseIntFallback(temp, fallback);
    }

    public static int toInt(String temp) {
        return parseInt(temp);
    }

    /**
     * A count as text plus a delta as text, each failed parse counting as 0, e.g. "12" and "-1"
     * give 11.
     */
    public static int addParsedInt(String temp, String delta) {
        return parseIntAndAdd(temp, parseIntSafe(delta));
    }

    /**
     * A fee in cents, given as text, as a number.
     */
    public static int toFee(String fee) {
        // Unparsable text gives 0.
        return parseInt(fee);
    }

    /**
     * A price in cents as money text, e.g. 10012 gives "100.12".
     */
    public static String formatPrice(int cents) {
        return formatCentsToMoney(cents);
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isTrue(String temp) {
        return isOne(temp);
    }

    public static boolean isBlank(String text) {
        // Unlike isEmpty, whitespace-only text counts as blank.
        return text == null || text.trim().isEmpty();
    }
}
