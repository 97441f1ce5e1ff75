package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/**
 * Reply of the park server protocol: the expert's fields beside the reply code, which
 * ExpertAnswerAdapter.bindDetail copies into an ExpertVO through JSON (so they keep its names).
 */
public class ExpertDetailResponse extends Response {
    private String age;
    private String cpyPhone;
    private String email;
    private String id;
    private String maxDegree;
    private String messageCount;
    private String name;
    private String personalHonor;
    private String personalImg;
    private String personalPro;
    private String phone;
    private String professionName;
    private String professionTrade;
    private String professionYears;
    private String rate;
    private String successfulCase;
    private String workStation;
    private String workUnit;
}
