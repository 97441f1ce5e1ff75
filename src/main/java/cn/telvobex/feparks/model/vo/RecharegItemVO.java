package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class RecharegItemVO implements Serializable {
    private String value;
    private String activtyColor;
    private String activtyContent;
    private String imgurl;
    private String leftTopCornerIcon;

    public String getValue() {
        return value;
    }

    public String getActivtyColor() {
        return activtyColor;
    }

    public String getActivtyContent() {
        return activtyContent;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLeftTopCornerIcon() {
        return leftTopCornerIcon;
    }
}
