package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class MyActivityListResponse extends Response {
    private List<ActivityVO> activityList;

    public List<ActivityVO> getActivityList() {
        return activityList;
    }
}
