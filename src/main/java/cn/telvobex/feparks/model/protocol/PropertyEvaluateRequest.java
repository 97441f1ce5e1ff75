/*
 * Sends a rating of a property service. The constructor adds the encoded open key, and the caller
 * sets the property id, three scores (response speed, quality, attitude) and a text. The scores
 * are Strings with no range or format check here, so whatever the caller sets is sent as is.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 物业点击评价之后提交
 */
public class PropertyEvaluateRequest extends Request {

    private String openKey;
    private String propertyid;
    private String speed;//服务响应速度
    private String quality;//服务质量
    private String attitude;//服务态度
    private String content;//评价内容

    /**
     * Only openKey is filled here. propertyid, the three scores and content stay null until their
     * setters are called.
     */
    public PropertyEvaluateRequest() {
        super.setNamespace("PropertyEvaluateRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getAttitude() {
        return attitude;
    }

    public String getContent() {
        return content;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPropertyid() {
        return propertyid;
    }

    public String getQuality() {
        return quality;
    }

    public String getSpeed() {
        return speed;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPropertyid(String propertyid) {
        this.propertyid = propertyid;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
