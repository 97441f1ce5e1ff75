/*
 * Request for the property-repair list; it carries only the namespace and an open key read at
 * construction, and declares no accessors for that key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 物业报修-列表
 */
public class PropertyRepairListRequest extends Request{

    private String openKey;

    public PropertyRepairListRequest() {
        setNamespace("PropertyRepairListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
