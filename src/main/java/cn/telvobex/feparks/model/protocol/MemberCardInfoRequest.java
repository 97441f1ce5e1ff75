/*
 * Member-card info query whose only payload is the encoded open key, taken at construction and
 * replaceable through setOpenKey before sending.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 会员卡信息
 */
public class MemberCardInfoRequest extends Request {

    private String openKey;

    public MemberCardInfoRequest() {
        super.setNamespace("MemberCardInfoRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
