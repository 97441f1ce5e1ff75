/*
 * Describes one module entry with its id, name, item code, URL, use and rights flags, an image
 * path and a BannerVO. Reading and writing the item code works under two spellings that share one
 * field.
 */
package cn.telvobex.feparks.model.vo;

import cn.telvobex.support.view.banner.BannerVO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ModuleVO implements Serializable {
    private String allowRight;
    private BannerVO bannerVO;
    private String id;
    /**
     * The type is declared as Object, so a caller must check what kind of value it holds before
     * using it.
     */
    private Object imgPath;
    private String isUse;
    /** The module's item code; some callers name it itemcod, as some answers do. */
    @SerializedName(value = "itemcode", alternate = "itemcod")
    private String itemcode;
    private String itemname;
    private String url;

    public String getAllowRight() {
        return allowRight;
    }

    public BannerVO getBannerVO() {
        return bannerVO;
    }

    public String getId() {
        return id;
    }

    public Object getImgPath() {
        return imgPath;
    }

    public String getIsUse() {
        return isUse;
    }

    /**
     * Returns the same field as getItemcode, so both spellings always give the same value.
     */
    public String getItemcod() {
        return itemcode;
    }

    public String getItemcode() {
        return itemcode;
    }

    public String getItemname() {
        return itemname;
    }

    public String getUrl() {
        return url;
    }

    public void setBannerVO(BannerVO bannerVO) {
        this.bannerVO = bannerVO;
    }

    public void setImgPath(Object imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    /**
     * Writes the same field as setItemcode, so the last call wins. For example, setItemcode("A")
     * followed by setItemcod("B") makes both getters return "B".
     */
    public void setItemcod(String itemcod) {
        this.itemcode = itemcod;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }
}
