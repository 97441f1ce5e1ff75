/*
 * Describes one row of a settings list: its name, hint, icon, divider style, and whether it is the
 * first item, the last item or the first of a section. Every field has a getter and a setter, and
 * callers set them one by one.
 */
package cn.telvobex.feparks.model.vo;

import android.graphics.drawable.Drawable;
import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class SettingVO implements Serializable {
    private int dividerLineType;
    private String hint;
    /**
     * The icon is held both as a Drawable and as an int id. The class keeps them independent and
     * never derives one from the other.
     */
    private Drawable icon;
    private int iconId;
    private String name;
    /**
     * The three position flags default to false and change only through their setters.
     */
    private boolean firstItem;
    private boolean lastItem;
    private boolean sectionFirstItem;

    public int getDividerLineType() {
        return dividerLineType;
    }

    public String getHint() {
        return hint;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public boolean isSectionFirstItem() {
        return sectionFirstItem;
    }

    public void setDividerLineType(int dividerLineType) {
        this.dividerLineType = dividerLineType;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSectionFirstItem(boolean sectionFirstItem) {
        this.sectionFirstItem = sectionFirstItem;
    }
}
