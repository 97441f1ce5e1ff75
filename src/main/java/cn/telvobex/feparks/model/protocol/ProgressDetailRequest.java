/*
 * Requests the progress details of one form. formid and masterKey come from the constructor, and
 * the encoded open key is added. masterKey has no accessor here, so it is fixed once built, while
 * formid and openKey have setters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 进度详情列表
 */
public class ProgressDetailRequest extends Request {

    private String masterKey;
    private String formid;
    private String openKey;

    public ProgressDetailRequest(String formid, String masterKey) {
        super.setNamespace("ProgressDetailRequest");
        this.formid = formid;
        this.masterKey = masterKey;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getFormid() {
        return formid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
