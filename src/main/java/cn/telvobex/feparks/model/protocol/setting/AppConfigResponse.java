package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class AppConfigResponse extends Response {
}
