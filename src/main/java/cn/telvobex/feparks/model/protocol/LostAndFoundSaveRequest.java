/*
 * Submits a lost-and-found entry. The constructor fills the encoded open key and the current
 * user's park code, and the caller sets content, img and type.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * @desc 提交失物信息
 */
public class LostAndFoundSaveRequest extends Request {

    private String content;
    private String img;
    private String openKey;
    private String type;
    private String parkscode;

    public LostAndFoundSaveRequest() {
        super.setNamespace("LostAndFoundSaveRequest");
        // openKey has neither a getter nor a setter in this class, so its value is fixed at
        // construction.
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        // This uses the same park source as LostAndFoundListRequest, so a saved entry and a
        // listing point at the same park unless either is overridden.
        parkscode = UserManager.getInstance().getParkCode2();
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
