/*
 * Carries face data (faceImg, faceType, type, userid, randomStr, sign and signType) with an open
 * key. Unlike the other requests here, it exposes the open key through a getter and a setter, so
 * the value taken from OpenKeyUtils in the constructor is only a default.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class SaveFaceInfoH5Request extends Request {
    private String faceType;
    private String randomStr;
    private String sign;
    private String signType;
    private String type;
    private String userid;
    private String openKey;
    private String faceImg;

    public SaveFaceInfoH5Request() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("SaveFaceInfoH5Request");
    }

    public void setFaceType(String faceType) {
        this.faceType = faceType;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOpenKey() {
        return openKey;
    }

    /**
     * Replaces the constructor's key; getOpenKey then returns this value, and passing null leaves
     * the field null.
     */
    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }
}
