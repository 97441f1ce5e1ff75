/*
 * Namespace-based notification-list query carrying only the encoded open key, which is fixed at
 * construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 通知列表
 */
public class NotificationListRequest extends Request {

    private String openKey;

    public NotificationListRequest() {
        super.setNamespace("NotificationListRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
