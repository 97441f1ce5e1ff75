/*
 * Progress-list query carrying only the encoded open key. The key is read at construction and can
 * be replaced through setOpenKey before sending.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 进度列表
 */
public class ProgressListRequest extends Request {

    private String openKey;

    public ProgressListRequest() {
        super.setNamespace("ProgressListRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
