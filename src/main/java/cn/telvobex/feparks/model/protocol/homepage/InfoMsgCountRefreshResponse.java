package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class InfoMsgCountRefreshResponse extends Response {
    private String newsCount;
    private String noticeCount;

    public String getNewsCount() {
        return newsCount;
    }

    public String getNoticeCount() {
        return noticeCount;
    }
}
