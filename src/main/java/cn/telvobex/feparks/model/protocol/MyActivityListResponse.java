package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class MyActivityListResponse extends Response {
    private List activityList;

    public List getActivityList() {
        return activityList;
    }
}
