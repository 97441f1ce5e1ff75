package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ReportStartResponse extends Response {
    private String analysis_url;
    private String open_analysis;
    private int upload_amount;
    private long upload_time;

    public String getAnalysis_url() {
        return analysis_url;
    }

    public String getOpen_analysis() {
        return open_analysis;
    }

    public int getUpload_amount() {
        return upload_amount;
    }

    public long getUpload_time() {
        return upload_time;
    }
}
