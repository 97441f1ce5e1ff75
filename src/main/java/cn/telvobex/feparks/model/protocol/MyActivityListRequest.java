/*
 * Activity-list query that carries only the encoded open key, which is fixed at construction
 * because the class has no accessors.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 我的活动列表
 */
public class MyActivityListRequest extends Request {

    private String openKey;

    public MyActivityListRequest() {
        super.setNamespace("MyActivityListRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
