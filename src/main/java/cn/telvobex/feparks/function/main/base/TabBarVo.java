/*
 * Plain holder for the tab bar's settings, with a getter and setter per field. The colours, image
 * and timestamp stay as the strings the JSON gives.
 */
package cn.telvobex.feparks.function.main.base;

import java.util.List;

/**
 * The bottom tab bar that /mobile/tabbar/getTabBar answers (and the cache keeps as JSON): colours,
 * background and the tab items with their events. Written from its callers.
 */
public class TabBarVo {
    private String backgroundColor;
    private String backgroundImage;
    private String cTitleColor;
    private String nTitleColor;
    /**
     * Kept as a string; nothing here compares or parses it.
     */
    private String timestamp;
    private List<TabBarItem> items;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getCTitleColor() {
        return cTitleColor;
    }

    public void setCTitleColor(String cTitleColor) {
        this.cTitleColor = cTitleColor;
    }

    public String getNTitleColor() {
        return nTitleColor;
    }

    public void setNTitleColor(String nTitleColor) {
        this.nTitleColor = nTitleColor;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored list itself, null when none was set.
     */
    public List<TabBarItem> getItems() {
        return items;
    }

    /**
     * Keeps the given list as is, without copying it.
     */
    public void setItems(List<TabBarItem> items) {
        this.items = items;
    }
}
