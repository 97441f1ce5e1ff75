package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/bCList), with the fields its callers read and set. */
public class BCListRequest extends Request4RESTful {
    private String bc_type;
    private String openKey;

    public BCListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/bCList";
    }

    public void setBc_type(String bc_type) {
        this.bc_type = bc_type;
    }
}
