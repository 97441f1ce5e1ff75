/*
 * Collects a bus trip demand: start and end point, start and end time, work time, enterprise name
 * and mark, all set through setters. The constructor fixes the path /mobile/bus/busTripDemand and
 * the encoded open key.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/busTripDemand), with the fields its callers read and set. */
public class BusTripDemandRequest extends Request4RESTful {
    private String end_point;
    /**
     * Times are plain Strings; nothing here checks their format or that the end comes after the
     * start.
     */
    private String end_time;
    private String enterprise_name;
    private String mark;
    private String start_point;
    private String start_time;
    private String work_time;
    /**
     * Captured once, when the object is built.
     */
    private String openKey;

    public BusTripDemandRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/busTripDemand";
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setStart_point(String start_point) {
        this.start_point = start_point;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }
}
