/*
 * Holds the data for one tab bar entry together with the WidgetEvent it carries. The constructor
 * requires id, title, the two int icons cDefualtIcon and nDefualtIcon, and a non-null event, and
 * it sets isImport to "0". The string icons, title colours and notice_Type start null and are set
 * later. isChecked keeps the tab's selection flag, and isImports turns the isImport string into a
 * boolean.
 */
package cn.telvobex.feparks.function.main.base;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

public final class TabBarItem {
    public final int getCDefualtIcon() {
        return this.cDefualtIcon;
    }

    public final String getCIcon() {
        return this.cIcon;
    }

    public final String getCTitleColor() {
        return this.cTitleColor;
    }

    public final WidgetEvent getEvent() {
        return this.event;
    }

    public final int getId() {
        return this.id;
    }

    public final int getNDefualtIcon() {
        return this.nDefualtIcon;
    }

    public final String getNIcon() {
        return this.nIcon;
    }

    public final String getNTitleColor() {
        return this.nTitleColor;
    }

    public final String getNotice_Type() {
        return this.notice_Type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Returns the raw string flag; use isImports for the boolean reading.
     */
    public final String isImport() {
        return this.isImport;
    }

    /**
     * True only when isImport is exactly "1". The constructor's "0", any other text, or null all
     * give false, since TextUtils.equals treats null as unequal to "1".
     */
    public final boolean isImports() {
        return TextUtils.equals("1", this.isImport);
    }

    public final void setCDefualtIcon(int cDefualtIcon) {
        this.cDefualtIcon = cDefualtIcon;
    }

    public final void setCIcon(String cIcon) {
        this.cIcon = cIcon;
    }

    public final void setCTitleColor(String cTitleColor) {
        this.cTitleColor = cTitleColor;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setEvent(WidgetEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "<set-?>");
        this.event = event;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Null is rejected, so isImport never becomes null after construction.
     */
    public final void setImport(String isImport) {
        Intrinsics.checkParameterIsNotNull(isImport, "<set-?>");
        this.isImport = isImport;
    }

    public final void setNDefualtIcon(int nDefualtIcon) {
        this.nDefualtIcon = nDefualtIcon;
    }

    public final void setNIcon(String nIcon) {
        this.nIcon = nIcon;
    }

    public final void setNTitleColor(String nTitleColor) {
        this.nTitleColor = nTitleColor;
    }

    public final void setNotice_Type(String notice_Type) {
        this.notice_Type = notice_Type;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    private WidgetEvent event;

    private String nTitleColor;

    private String cTitleColor;

    private String nIcon;

    private String isImport;

    /**
     * Starts false; only setChecked changes it.
     */
    private boolean isChecked;

    private String notice_Type;
    private int id;
    private int nDefualtIcon;
    private String title;
    private int cDefualtIcon;
    private String cIcon;

    /**
     * title and event are null-checked first, so a null for either throws before any field is set.
     */
    public TabBarItem(int id, String title, int cDefualtIcon, int nDefualtIcon, WidgetEvent event) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.id = id;
        this.title = title;
        this.cDefualtIcon = cDefualtIcon;
        this.nDefualtIcon = nDefualtIcon;
        this.event = event;
        // isImport starts as "0", so isImports returns false until setImport("1") is called.
        this.isImport = "0";
    }
}
