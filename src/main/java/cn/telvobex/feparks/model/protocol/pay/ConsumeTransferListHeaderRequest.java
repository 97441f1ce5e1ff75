/*
 * Requests the header summary for transfer details, carrying just the open key that is fetched
 * when the request is created.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ConsumeTransferListHeaderRequest extends Request4RESTful {
    private static String URL = "sellerinfo/yftTransferDetail";

    private String openKey;

    public ConsumeTransferListHeaderRequest() {
        this.url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
