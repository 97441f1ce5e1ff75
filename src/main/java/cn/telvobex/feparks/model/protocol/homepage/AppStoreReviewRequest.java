package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class AppStoreReviewRequest extends Request {
    private String channelNo;
    private String packageName;
    private String versionName;
    private String versionNo;

    public AppStoreReviewRequest() {
        setNamespace("AppStoreReviewRequest");
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
