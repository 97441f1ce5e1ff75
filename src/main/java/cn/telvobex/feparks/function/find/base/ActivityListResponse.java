package cn.telvobex.feparks.function.find.base;

import java.util.ArrayList;

import cn.telvobex.support.http.base.Response;

/** One page of the park activity list (ActivityListRequest). */
public class ActivityListResponse extends Response {
    private ArrayList<ActivityVO> activityList;

    public ArrayList<ActivityVO> getActivityList() { return activityList; }
}
