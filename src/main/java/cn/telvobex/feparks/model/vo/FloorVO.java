/*
 * Describes one block of a page. It holds lists of ActivityVO and two lists of BannerVO items, a
 * FloorModelMapVO, layout sizes, and title text with its link. Everything is exposed through
 * getters only, and nothing in the class combines or checks the values.
 */
package cn.telvobex.feparks.model.vo;

import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;
import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class FloorVO implements Serializable {
    private List<ActivityVO> acList;
    /**
     * columns, rows, width and height are text rather than numbers. A layout that uses them must
     * parse each one and choose a fallback for null or an empty string.
     */
    private String columns;
    private String height;
    private String message;
    private String method;
    /**
     * This nested map object is returned as it is. The class does not copy it.
     */
    private FloorModelMapVO modelMap;
    /**
     * ocList and odList hold the same element type but are kept as two separate lists. Each can be
     * null on its own.
     */
    private List<BannerVO> ocList;
    private List<BannerVO> odList;
    private String overlying_background;
    private String rows;
    private String showTip;
    private String title;
    private String title_desc;
    private String title_desc_link;
    /**
     * This is a text flag, not a boolean, so callers compare the string itself.
     */
    private String title_is_show;
    private String type;
    private String width;

    public List<ActivityVO> getAcList() {
        return acList;
    }

    public String getColumns() {
        return columns;
    }

    public String getHeight() {
        return height;
    }

    public String getMessage() {
        return message;
    }

    public String getMethod() {
        return method;
    }

    public FloorModelMapVO getModelMap() {
        return modelMap;
    }

    public List<BannerVO> getOcList() {
        return ocList;
    }

    public List<BannerVO> getOdList() {
        return odList;
    }

    public String getOverlying_background() {
        return overlying_background;
    }

    public String getRows() {
        return rows;
    }

    public String getShowTip() {
        return showTip;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public String getTitle_desc_link() {
        return title_desc_link;
    }

    public String getTitle_is_show() {
        return title_is_show;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }
}
