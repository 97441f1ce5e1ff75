/*
 * Turns a URL or bare query string into a JSON object string of its parameters.
 */
package cn.telvobex.support.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlParamsUtils {


    public static String parseQueryToJson(String query) {
        if(query != null && query.length() > 0){
            // Only the text after the first ? is used; without one, the whole input is treated as
            // the query.
            int index = query.indexOf("?");
            if(index >= 0)
                query = query.substring(index + 1);
            String[] rpt = query.split("&");
            Map<String,String> paramsMap = new HashMap<>();
            for(String s : rpt){
                // 跳过不含"="的参数
                if(s.indexOf("=") < 0)
                    continue;
                // Split at the first =, so "a=b=c" maps a to "b=c". Values are not URL-decoded,
                // and a repeated key keeps its last value.
                String key = s.substring(0,s.indexOf("="));
                if(!StringUtils.isEmpty(key))
                    paramsMap.put(key,s.substring(s.indexOf("=")+1,s.length()));
            }

            JSONObject jsonObject = new JSONObject();
            try {
                for(String key : paramsMap.keySet()){
                    System.out.println("Key = " + key);
                    // Parameters whose value is exactly "undefined" are left out, e.g.
                    // "?a=1&b=undefined&c" gives {"a":"1"}.
                    if(!(StringUtils.isEqualNonEmpty("undefined",paramsMap.get(key)) || StringUtils.isEqualNonEmpty("undefined","")))
                        jsonObject.put(key, paramsMap.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jsonObject.toString();
        }
        // Null or empty input gives null, not "{}".
        return null;
    }
}
