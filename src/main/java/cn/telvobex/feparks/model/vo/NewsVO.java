/*
 * Holds one news item: its title, body, link, image, publish time, type name, attachments, and
 * read and share flags, all kept as strings except the attachment list. NoticeVO.transform2NewsVO
 * fills it through Gson, copying each field whose name matches.
 */
package cn.telvobex.feparks.model.vo;

import cn.telvobex.support.download.bean.Attachment;
import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class NewsVO implements Serializable {
    /**
     * Stays null when the object comes from NoticeVO.transform2NewsVO, as do isShare and typename,
     * because NoticeVO has no fields with those names.
     */
    private List<Attachment> attachmentList;
    private String content;
    private String contenturl;
    private String id;
    private String img;
    private String isRead;
    private String isShare;
    private String publishtime;
    private String title;
    private String typename;

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public String getContent() {
        return content;
    }

    public String getContenturl() {
        return contenturl;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getTitle() {
        return title;
    }

    public String getTypename() {
        return typename;
    }

    /**
     * Lets a caller mark the item as read in place.
     */
    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
