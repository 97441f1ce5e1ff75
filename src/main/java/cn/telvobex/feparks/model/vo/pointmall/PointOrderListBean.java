package cn.telvobex.feparks.model.vo.pointmall;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class PointOrderListBean implements Serializable {
}
