/*
 * Response subclass that carries a single publicKey string.
 */
package cn.telvobex.feparks.function.login.base;

import cn.telvobex.support.http.base.Response;

/**
 * 描述:RSA响应对象
 */
public final class RsaResponse extends Response {
    private String publicKey;

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public RsaResponse(String publicKey) {
        this.publicKey = publicKey;
    }
}
