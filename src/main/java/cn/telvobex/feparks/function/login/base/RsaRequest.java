package cn.telvobex.feparks.function.login.base;

import cn.telvobex.support.http.base.Request;

/** Asks the server for the login public key (answered by RsaResponse). */
public final class RsaRequest extends Request {
    public RsaRequest() {
        super.setNamespace("GetPubKeyRequest");
    }
}
