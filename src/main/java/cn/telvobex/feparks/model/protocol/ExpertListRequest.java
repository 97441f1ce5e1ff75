/*
 * Request model for the "ExpertListRequest" namespace whose constructor fills every field: the
 * encoded open key, the park code from the UserManager singleton, and the given type.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ExpertListRequest extends Request {
    public ExpertListRequest(String type) {
        super.setNamespace("ExpertListRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        // Read once here, so an existing request keeps this park code until setParkscode replaces
        // it.
        this.parkscode = UserManager.getInstance().getParkCode2();
        this.type = type;
    }

    private String openKey;
    private String parkscode;
    private String type;

    public String getParkscode() {
        return parkscode;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
