/*
 * Personal-info query carrying only the encoded open key. The key is read at construction and can
 * be replaced with setOpenKey before the request is sent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 个人信息变更
 */
public class PersonGetInfoRequest extends Request {

    private String openKey;

    public PersonGetInfoRequest() {
        super.setNamespace("PersonGetInfoRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
