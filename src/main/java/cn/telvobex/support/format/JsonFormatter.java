/*
 * Static helpers that pretty-print a JSON string with four-space indentation, and that build a
 * message either through String.format or by joining the arguments.
 */
package cn.telvobex.support.format;

import cn.telvobex.support.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 格式化工具
 */

public class JsonFormatter {

    /**
     * 格式化json
     *
     * @param json 需要格式化的json
     * @return json
     */
    public static String formatJson(String json) {
        String res = null;
        // Null or empty input returns null. So does text that starts with anything other than "{"
        // or "[", leading whitespace included, and text that fails to parse.
        if (json == null || json.length() == 0) {
            return res;
        }

        try {
            if (json.startsWith("{")) {
                JSONObject jb = new JSONObject(json);
                res = jb.toString(4);
            } else if (json.startsWith("[")) {
                JSONArray ja = new JSONArray(json);
                res = ja.toString(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * A non-empty format goes to String.format. Otherwise the args are joined with ", ", e.g. (1,
     * "a", null) gives "1, a, null". Any exception, such as a format and argument mismatch, yields
     * an empty string.
     */
    public static String formatMessage(String format, Object... args) {
        try {
            if (!StringUtils.isEmpty(format)) {
                return String.format(format, args);
            } else {
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    if (i != 0) {
                        result.append(", ");
                    }
                    result.append(args[i]);
                }
                return result.toString();
            }
        } catch (Exception e) {
            return "";
        }
    }



}
