package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/getTicketDate), with the fields its callers read and set. */
public class GetTicketDateRequest extends Request4RESTful {
    public static final String URL_4_BIZ = "/mobile/bus/biz/getTicketDate";
    private String bc_id;
    private String openKey;

    public GetTicketDateRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/getTicketDate";
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
