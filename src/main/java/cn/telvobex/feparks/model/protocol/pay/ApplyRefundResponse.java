/*
 * A refund response type that adds no fields, so it holds only what Response defines.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

public class ApplyRefundResponse extends Response {
}
