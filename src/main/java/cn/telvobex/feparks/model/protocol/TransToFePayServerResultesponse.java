package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of the fePay result check (TransToFePayServerResultRequest): its errorCode says whether the recharge went through. */
public class TransToFePayServerResultesponse extends Response {
}
