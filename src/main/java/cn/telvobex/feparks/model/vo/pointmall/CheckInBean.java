package cn.telvobex.feparks.model.vo.pointmall;

import cn.telvobex.support.callback.BaseResponse;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class CheckInBean extends BaseResponse implements Serializable {
}
