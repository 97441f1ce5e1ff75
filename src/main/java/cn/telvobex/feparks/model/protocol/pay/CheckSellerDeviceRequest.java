package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** Request of the park server protocol, with the fields its callers read and set. */
public class CheckSellerDeviceRequest extends Request4RESTful {
    private String deviceId;
    private String sellerId;
    private String openKey;

    public CheckSellerDeviceRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
}
