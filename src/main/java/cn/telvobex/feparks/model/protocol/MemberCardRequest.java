/*
 * Opens a member card through the RESTful request base. It points the inherited url at a relative
 * path instead of setting a namespace, fills the open key, and leaves paypassword and maxpay for
 * the caller to set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 开通会员卡
 */
public class MemberCardRequest extends Request4RESTful {

    /**
     * URL is a static that is not final, so reassigning it changes the path for every instance
     * built afterwards.
     */
    private static String URL = "createMemberCard";

    private String paypassword;
    private String maxpay;
    private String openKey;

    public MemberCardRequest() {
        super.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getMaxpay() {
        return maxpay;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setMaxpay(String maxpay) {
        this.maxpay = maxpay;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}
