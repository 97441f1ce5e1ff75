/*
 * Builds the shopping-list request. The constructor fixes the namespace "ShoppingListRequest" and
 * stores the encoded open key, and callers set page, park code, type and type id through setters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ShoppingListRequest extends Request {
    private String page;
    private String parksCode;
    private String type;
    private String typeId;
    /**
     * Assigned only in the constructor and never changed, so a request keeps the key current when
     * it was built.
     */
    private String openKey;

    public ShoppingListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ShoppingListRequest");
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setParksCode(String parksCode) {
        this.parksCode = parksCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
