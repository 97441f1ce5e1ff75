/*
 * Removes the query from URLs hosted on aliyuncs, and returns null, empty, query-free, non-OSS and
 * x-oss-process URLs unchanged.
 */
package cn.telvobex.support.utils;

public class OssUrlUtils {
    /**
     * 去掉阿里云OSS地址中的查询参数（已包含 x-oss-process 的地址除外）
     * 例如：http://xxx.aliyuncs.com/bucket/key.jpg?参数... => http://xxx.aliyuncs.com/bucket/key.jpg
     */
    public static String stripOssQuery(String url) {
        if (!StringUtils.isNotEmpty(url)) {
            return url;
        }
        // 仅当包含 aliyuncs 且存在问号时处理
        if (!url.contains("?")) {
            return url;
        }
        if (!url.contains(".aliyuncs.")) {
            return url;
        }
        // 如果已经包含x-oss-process，直接返回原串
        if (url.contains("x-oss-process")) {
            return url;
        }
        // Cuts at the last question mark, so a/b?x=1?y=2 becomes a/b?x=1.
        int idx = url.lastIndexOf("?");
        return url.substring(0, idx);
    }
}
