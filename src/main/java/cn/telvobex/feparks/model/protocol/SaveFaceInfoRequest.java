/*
 * Builds a request to save a face record: the constructor sets the encoded open key and namespace,
 * and callers set card number, face type, user id, random string, signature and face image through
 * setters with no getters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class SaveFaceInfoRequest extends Request {
    private String cardNo;
    private String faceType;
    private String randomStr;
    private String userid;
    private String sign;
    private String openKey;
    /**
     * The image is carried as a String, so any encoding of the picture happens before setFaceImg.
     */
    private String faceImg;

    public SaveFaceInfoRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("SaveFaceInfoRequest");
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setFaceType(String faceType) {
        this.faceType = faceType;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }
}
