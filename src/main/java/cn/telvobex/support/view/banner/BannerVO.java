/*
 * A plain bean of string fields read and written through getters and setters, with every value,
 * counts and flags included, held as a String. A few fields have only a getter (urlTitle, type,
 * label_tag, publish_time, viewCount), and is_follow has only a setter. Those getter-only fields
 * can be filled only by code that writes fields directly, such as reflection.
 */
package cn.telvobex.support.view.banner;

import java.io.Serializable;

/**
 * One banner / tile item as the park server sends it (Gson fields) and as the banner and floor
 * views show it: image, title, link and the source it opens.
 */
public class BannerVO implements Serializable {
    /**
     * Field names, underscores included, must stay as they are: reflection-based parsing and Java
     * serialization match fields by name, so renaming a field changes which data it receives. No
     * serialVersionUID is declared, so the serial ID is computed from the class shape, and adding
     * or removing a field stops instances serialized earlier from reading back.
     */
    private String id;
    private String title;
    private String imgurl;
    private String imgPath;
    private String url;
    private String urlTitle;
    private String type;
    private String sourceType;
    private String sourceId;
    private String isUse;
    private String businessType;
    private String moduleType;
    private String pageName;
    private String tags;
    private String itemcode;
    private String itemname;
    private String label_tag;
    private String publish_time;
    private String viewCount;
    private String follow_count;
    private String is_follow;

    /**
     * Each getter returns the stored value as is, which is null when the field was never filled.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImgurl() { return imgurl; }
    public void setImgurl(String imgurl) { this.imgurl = imgurl; }
    public String getImgPath() { return imgPath; }
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getUrlTitle() { return urlTitle; }
    public String getType() { return type; }
    public String getSourceType() { return sourceType; }
    public void setSourceType(String sourceType) { this.sourceType = sourceType; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public String getIsUse() { return isUse; }
    public void setIsUse(String isUse) { this.isUse = isUse; }
    public String getBusinessType() { return businessType; }
    public void setBusinessType(String businessType) { this.businessType = businessType; }
    public String getModuleType() { return moduleType; }
    public void setModuleType(String moduleType) { this.moduleType = moduleType; }
    public String getPageName() { return pageName; }
    public void setPageName(String pageName) { this.pageName = pageName; }
    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public String getItemcode() { return itemcode; }
    public void setItemcode(String itemcode) { this.itemcode = itemcode; }
    public String getItemname() { return itemname; }
    public void setItemname(String itemname) { this.itemname = itemname; }
    public String getLabel_tag() { return label_tag; }
    public String getPublish_time() { return publish_time; }
    public String getViewCount() { return viewCount; }
    public String getFollow_count() { return follow_count; }
    public void setFollow_count(String follow_count) { this.follow_count = follow_count; }
    public void setIs_follow(String is_follow) { this.is_follow = is_follow; }
}
