/*
 * The id and the type are fixed at construction and there are no setters, so a different contract
 * needs a new request.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** A contract's details: the contract's id (ZWC00) and its type. */
public class ContractDetailRequest extends Request {
    private String openKey;
    private String id;
    private String type;

    public ContractDetailRequest(String id, String type) {
        setNamespace("ContractDetailRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
        this.id = id;
        this.type = type;
    }
}
