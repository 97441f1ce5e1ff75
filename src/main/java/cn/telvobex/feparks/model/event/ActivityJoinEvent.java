package cn.telvobex.feparks.model.event;

import java.io.Serializable;

/** The event its callers pass around, with the fields they read and set. */
public class ActivityJoinEvent implements Serializable {
    private String actId;
    private String activityId;
    private String delta;

    public String getActId() {
        return actId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getDelta() {
        return delta;
    }
}
