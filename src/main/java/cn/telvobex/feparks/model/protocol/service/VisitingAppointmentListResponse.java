package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.VisitingAppointmentVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class VisitingAppointmentListResponse extends Response {
    private List<VisitingAppointmentVO> visitingAppointmentList;

    public List<VisitingAppointmentVO> getVisitingAppointmentList() {
        return visitingAppointmentList;
    }
}
