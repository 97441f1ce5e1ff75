package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/createFreeQrcode), with the fields its callers read and set. */
public class CreateFreeQrcodeRequest extends Request4RESTful {
    public static final String BIZ_URL = "/mobile/bus/biz/createFreeQrcode";
    private String bc_id;
    private String openKey;

    public CreateFreeQrcodeRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/createFreeQrcode";
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
