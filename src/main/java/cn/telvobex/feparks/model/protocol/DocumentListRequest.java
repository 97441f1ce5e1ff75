/*
 * Request model for the "DocumentListRequest" namespace carrying the encoded open key, set in the
 * constructor, and a document type string the caller sets with setDoctype; an unset doctype stays
 * null.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DocumentListRequest extends Request {

    private String openKey;
    private String doctype;

    public DocumentListRequest() {
        super.setNamespace("DocumentListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getDoctype() {
        return doctype;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
