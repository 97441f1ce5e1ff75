/*
 * Asks for the enterprise cost of one billing period. The constructor sets the path, open key and
 * HTTPS flag, and the caller must supply the date.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取指定账期的企业费用信息
 */

public class GetEnterpriseCostRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/getEnterpriseCost";

    /**
     * The date is null until setDate is called, and no format is checked here.
     */
    private String date;
    private String openKey;

    public GetEnterpriseCostRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.isWithHttps = false;
    }

    public String getDate() {
        return date;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
