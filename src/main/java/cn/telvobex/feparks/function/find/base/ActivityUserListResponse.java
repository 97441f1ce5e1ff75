package cn.telvobex.feparks.function.find.base;

import java.util.ArrayList;

import cn.telvobex.support.http.base.Response;

/** The people signed up for an activity (ActivityUserListRequest), each wrapped as "columns". */
public class ActivityUserListResponse extends Response {
    public ArrayList<Columns> activityUserList;

    public static class Columns {
        public ActivityJoinerVO columns;
    }
}
