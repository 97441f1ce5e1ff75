/*
 * The form id is set only through the constructor, and the encoded open key is taken once at that
 * moment, so both are fixed afterward.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** A form's fields, by the form's id. */
public class FormViewRequest extends Request {
    private String openKey;
    private String formid;

    public FormViewRequest(String formid) {
        setNamespace("FormViewRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
        this.formid = formid;
    }
}
