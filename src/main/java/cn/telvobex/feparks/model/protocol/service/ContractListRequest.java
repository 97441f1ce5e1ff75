package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** The signed-in user's contracts, a page at a time. */
public class ContractListRequest extends Request {
    private String openKey;

    public ContractListRequest() {
        setNamespace("ContractListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
