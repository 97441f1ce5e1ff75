package cn.telvobex.feparks.function.find.join;

import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;

/**
 * Signs up a person who belongs to an organisation: the same form and enrolment as a person on
 * their own.
 */
public class ActJoinOrgFragment extends ActJoinPersonalFragment {

    public static ActJoinOrgFragment newInstance(ActivityDetailResponse detail) {
        return withDetail(new ActJoinOrgFragment(), detail);
    }
}
