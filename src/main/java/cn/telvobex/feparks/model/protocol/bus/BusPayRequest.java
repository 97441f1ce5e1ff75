package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class BusPayRequest extends Request {
    public static final String URL_4_BIZ = "url_4_biz";
    private String bc_id;
    private String line_end_site_id;
    private String line_id;
    private String line_start_site_id;
    private String num;
    private String pay_type;
    private String url;

    public BusPayRequest() {
        setNamespace("BusPayRequest");
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setLine_end_site_id(String line_end_site_id) {
        this.line_end_site_id = line_end_site_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setLine_start_site_id(String line_start_site_id) {
        this.line_start_site_id = line_start_site_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
