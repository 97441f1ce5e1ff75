/*
 * Gathers the fields for one new topic: its content, imgs, type and topicV2Name, three url-related
 * strings (shareUrl, urlImg, urlTitle) and the encoded open key. The constructor fixes the path,
 * reads the key once and clears isWithHttps; every other field starts null and is filled through
 * its own setter.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveTopicRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/saveTopic";

    private String content;
    /**
     * Held as one String; the class neither splits nor joins it.
     */
    private String imgs;
    private String openKey;
    private String shareUrl;
    private String topicV2Name;
    /**
     * A String here, unlike the int type in TopictabListRequest, so any text is accepted as given.
     */
    private String type;
    private String urlImg;
    private String urlTitle;

    public SaveTopicRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
    }

    public String getContent() {
        return content;
    }

    public String getImgs() {
        return imgs;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTopicV2Name() {
        return topicV2Name;
    }

    public String getType() {
        return type;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTopicV2Name(String topicV2Name) {
        this.topicV2Name = topicV2Name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }
}
