package cn.telvobex.feparks.function.find.join;

import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;

/**
 * Signs up the contact of an enterprise: the same form and enrolment as a person on their own.
 */
public class ActJoinEnterpriseFragment extends ActJoinPersonalFragment {

    public static ActJoinEnterpriseFragment newInstance(ActivityDetailResponse detail) {
        return withDetail(new ActJoinEnterpriseFragment(), detail);
    }
}
