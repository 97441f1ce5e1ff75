/*
 * Wraps the WeChat Open SDK response to a mini-program launch, given at construction, and returns
 * it from getResponse.
 */
package cn.telvobex.feparks.model.event;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class WxMiniProgramResult {

    private WXLaunchMiniProgram.Resp response;

    public WxMiniProgramResult(WXLaunchMiniProgram.Resp response) {
        this.response = response;
    }

    public WXLaunchMiniProgram.Resp getResponse() {
        return response;
    }
}
