/*
 * Builds a save request in one step: the constructor takes all five resource values and sets the
 * namespace and open key.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** Publishes an enterprise resource: its type, name, introduction and contact. */
public class EnterpriseResourcesSaveRequest extends Request {
    private String openKey;
    private String res_type;
    private String res_name;
    private String summary;
    private String contacts;
    private String contacts_tel;

    /**
     * All arguments are Strings, so swapping two still compiles. None is checked, and no setter
     * changes them later.
     */
    public EnterpriseResourcesSaveRequest(String res_type, String res_name, String summary, String contacts, String contacts_tel) {
        setNamespace("EnterpriseResourcesSaveRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
        this.res_type = res_type;
        this.res_name = res_name;
        this.summary = summary;
        this.contacts = contacts;
        this.contacts_tel = contacts_tel;
    }
}
