/*
 * Builds the review-status request: the constructor fixes the endpoint and open key, and callers
 * set channel, package name and both version fields before sending.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request (/mobilev4/launch/appStoreReview, on ParkHelper's server): is this build under store review. */
public class AppStoreReviewRequest extends Request4RESTful {
    private String channelNo;
    private String packageName;
    private String versionName;
    /**
     * versionNo is a String, like versionName; nothing here is checked or required, so any field
     * left unset stays null.
     */
    private String versionNo;
    private String openKey;

    public AppStoreReviewRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobilev4/launch/appStoreReview";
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
