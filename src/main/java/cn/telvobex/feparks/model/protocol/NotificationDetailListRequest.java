/*
 * RESTful notification-detail call with an absolute path, one beginning with a slash, and the
 * encoded open key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 通知详情列表
 */
public class NotificationDetailListRequest extends Request4RESTful {

    private static String URL = "/mobilev4/message";

    private String openKey;

    public NotificationDetailListRequest() {
        super.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        // Clears the inherited isWithHttps flag for this request only; how the flag affects
        // sending is decided in the base class.
        isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
