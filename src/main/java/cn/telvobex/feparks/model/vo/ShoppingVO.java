/*
 * Holds one mall good's id, title, thumbnail, detail address and its list of SkusVo prices.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class ShoppingVO implements Serializable {
    private String detailsAddress;
    private String id;
    private List<SkusVo> skus;
    private String thumb;
    private String title;

    public String getDetailsAddress() {
        return detailsAddress;
    }

    /**
     * detailsAddress is the only field with a setter. skus is returned as the stored list and
     * stays null if nothing assigns it.
     */
    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public String getId() {
        return id;
    }

    public List<SkusVo> getSkus() {
        return skus;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
}
