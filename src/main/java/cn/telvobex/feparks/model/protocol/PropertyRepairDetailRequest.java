/*
 * Request for the details of one property-repair record: the constructor sets the namespace and
 * reads the encoded open key once. id stays null until setId is called.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 物业报修-详情
 */
public class PropertyRepairDetailRequest extends Request{

    private String id;

    private String openKey;

    public PropertyRepairDetailRequest() {
        setNamespace("PropertyRepairDetailRequest");
        // The key is read only here, so an object built earlier keeps its old key unless
        // setOpenKey replaces it.
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
