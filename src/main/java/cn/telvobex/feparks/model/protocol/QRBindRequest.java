/*
 * Builds a QR binding request linking a card, a dinner plate id and a user: the constructor sets
 * the encoded open key and the namespace, and the rest arrive through setters with no getters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class QRBindRequest extends Request {
    private String cardNo;
    private String dinnerPlateId;
    private String randomStr;
    /**
     * Set as given; nothing here signs or verifies.
     */
    private String sign;
    /**
     * signType and type are primitive ints, so values never set go out as 0 rather than null.
     */
    private int signType;
    private int type;
    private String userId;
    private String openKey;

    public QRBindRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("QRBindRequest");
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDinnerPlateId(String dinnerPlateId) {
        this.dinnerPlateId = dinnerPlateId;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
