package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ReleaseGoodsListRequest extends Request {
    private String openKey;

    public ReleaseGoodsListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ReleaseGoodsListRequest");
    }
}
