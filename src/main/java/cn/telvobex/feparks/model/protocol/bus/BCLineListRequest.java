package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/bCLineList), with the fields its callers read and set. */
public class BCLineListRequest extends Request4RESTful {
    private String bc_id;
    private String line_id;
    private String need_location;
    private String openKey;

    public BCLineListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/bCLineList";
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setNeed_location(String need_location) {
        this.need_location = need_location;
    }
}
