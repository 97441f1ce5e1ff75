package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** Books time slots of a park resource on one day for a contact; times holds the slots' start times, comma-separated. */
public class ParksResourcesBookRequest extends Request {
    private String openKey;
    private String res_id;
    private String day;
    private String times;
    private String contact;
    private String phone;

    public ParksResourcesBookRequest(String res_id, String day, String times, String contact, String phone) {
        setNamespace("ParksResourcesBookRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
        this.res_id = res_id;
        this.day = day;
        this.times = times;
        this.contact = contact;
        this.phone = phone;
    }
}
