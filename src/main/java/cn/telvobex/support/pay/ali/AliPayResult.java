package cn.telvobex.support.pay.ali;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's answer to a payment, "resultStatus={9000};result={...};memo={...}", read into its
 * parts; 9000 means paid.
 */
public class AliPayResult {
    private static final Pattern NEXT_KEY = Pattern.compile(";\\w+=\\{");
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
        memo = valueOf(rawResult, "memo");
    }

    /**
     * The text in key's braces, which may itself hold ";" (the result does): it runs to the last
     * "}" before the next ";name={" or the end.
     */
    private static String valueOf(String raw, String key) {
        if (raw == null) {
            return null;
        }
        int start = (";" + raw).indexOf(";" + key + "={");
        if (start < 0) {
            return null;
        }
        start += key.length() + 2;
        int next = raw.length();
        Matcher m = NEXT_KEY.matcher(raw);
        if (m.find(start)) {
            next = m.start();
        }
        int close = raw.lastIndexOf('}', next - 1);
        return close < start ? null : raw.substring(start, close);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultInfo() {
        return memo;
    }
}
