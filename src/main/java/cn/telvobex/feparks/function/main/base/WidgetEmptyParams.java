/*
 * Mutable holder of display and behaviour settings for a widget card. It holds a background colour
 * or image URL, padding, a corner radius with its CornerRadiusType, tags, a business type, a
 * ViewScope of options and a WidgetEvent. Every field starts null and every setter accepts null,
 * so readers must handle missing values. Unlike the other types here, the class is not final and
 * can be subclassed.
 */
package cn.telvobex.feparks.function.main.base;

/** 控件 */
public class WidgetEmptyParams {
    public final String getBusinessType() {
        return this.businessType;
    }

    public final String getCardBgColor() {
        return this.cardBgColor;
    }

    public final String getCardBgImageUrl() {
        return this.cardBgImageUrl;
    }

    /**
     * Padding and corner radius are kept as raw strings; no parsing or unit is applied here.
     */
    public final String getCardPadding() {
        return this.cardPadding;
    }

    public final String getCornerRadius() {
        return this.cornerRadius;
    }

    /**
     * cornerRadiusType is stored apart from the cornerRadius string, and the two are not checked
     * against each other.
     */
    public final CornerRadiusType getCornerRadiusType() {
        return this.cornerRadiusType;
    }

    public final WidgetEvent getEvent() {
        return this.event;
    }

    public final String getTags() {
        return this.tags;
    }

    public final ViewScope getViewScope() {
        return this.viewScope;
    }

    public final void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public final void setCardBgColor(String cardBgColor) {
        this.cardBgColor = cardBgColor;
    }

    public final void setCardBgImageUrl(String cardBgImageUrl) {
        this.cardBgImageUrl = cardBgImageUrl;
    }

    public final void setCardPadding(String cardPadding) {
        this.cardPadding = cardPadding;
    }

    public final void setCornerRadius(String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final void setCornerRadiusType(CornerRadiusType cornerRadiusType) {
        this.cornerRadiusType = cornerRadiusType;
    }

    public final void setEvent(WidgetEvent event) {
        this.event = event;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setViewScope(ViewScope viewScope) {
        this.viewScope = viewScope;
    }

    private WidgetEvent event;
    private String cardPadding;
    private String tags;
    private String cardBgImageUrl;
    private String cornerRadius;
    private String cardBgColor;
    private ViewScope viewScope;
    private String businessType;
    private CornerRadiusType cornerRadiusType;
}
