package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** The signed-in user's submitted forms of one form id. */
public class FormListRequest extends Request {
    private String openKey;
    private String formid;

    public FormListRequest(String formid) {
        setNamespace("FormListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
        this.formid = formid;
    }
}
