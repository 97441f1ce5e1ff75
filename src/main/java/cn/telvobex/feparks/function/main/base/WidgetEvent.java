package cn.telvobex.feparks.function.main.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A click or tab target: the item code that WidgetRouter maps to a screen, its URL and page, and the
 * extras the mapper collects. Comes from the server's JSON (tab bar, floors) and travels as the
 * "event" extra of ParticularIntentActivity. Written from its callers.
 */
public class WidgetEvent implements Parcelable {
    private String pageId;
    private String url;
    private String itemCode;
    private IntentDataVo dataVo;
    // A Bundle does not go through Gson (the pay-QR shortcut stores the event as JSON).
    private transient Bundle bundle;
    private String formId;
    private String pageNameH;
    private String kfid;
    private AttachSelected attachSelected;
    private boolean isBanner;
    /** A count shown as a badge on the tile that opens this event (0 shows none). */
    private int num;

    public WidgetEvent() {
    }

    /**
     * The callers' positional form. Positions 7, 8, 11, 12, 13, 14, 15 and 16 are passed only as
     * defaults (0 or null) by every caller and are not kept.
     */
    public WidgetEvent(String pageId, String url, String itemCode, IntentDataVo dataVo, Bundle bundle,
                       String formId, String pageNameH, int p7, int p8, String kfid,
                       AttachSelected attachSelected, int p11, Object p12, Object p13, int p14,
                       Object p15, Object p16, boolean isBanner) {
        this.pageId = pageId;
        this.url = url;
        this.itemCode = itemCode;
        this.dataVo = dataVo;
        this.bundle = bundle;
        this.formId = formId;
        this.pageNameH = pageNameH;
        this.kfid = kfid;
        this.attachSelected = attachSelected;
        this.isBanner = isBanner;
    }

    // Bits of mask mark the arguments that fall back to their default (null, 0 or false)
    public WidgetEvent(String pageId, String url, String itemCode, IntentDataVo dataVo, Bundle bundle,
                       String formId, String pageNameH, int p7, int p8, String kfid,
                       AttachSelected attachSelected, int p11, Object p12, Object p13, int p14,
                       Object p15, Object p16, boolean isBanner, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : pageId, (mask & 2) != 0 ? null : url,
                (mask & 4) != 0 ? null : itemCode, (mask & 8) != 0 ? null : dataVo,
                (mask & 16) != 0 ? null : bundle, (mask & 32) != 0 ? null : formId,
                (mask & 64) != 0 ? null : pageNameH, 0, 0, (mask & 512) != 0 ? null : kfid,
                (mask & 1024) != 0 ? null : attachSelected, 0, null, null, 0, null, null,
                (mask & 131072) == 0 && isBanner);
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /** The item code as the router's key; 0 when it is empty or not a number. */
    public int getItemCodes() {
        try {
            return itemCode == null ? 0 : Integer.parseInt(itemCode.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public IntentDataVo getDataVo() {
        return dataVo;
    }

    public void setDataVo(IntentDataVo dataVo) {
        this.dataVo = dataVo;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getPageNameH() {
        return pageNameH;
    }

    public void setPageNameH(String pageNameH) {
        this.pageNameH = pageNameH;
    }

    public String getKfid() {
        return kfid;
    }

    public AttachSelected getAttachSelected() {
        return attachSelected;
    }

    public void setAttachSelected(AttachSelected attachSelected) {
        this.attachSelected = attachSelected;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public int getNum() {
        return num;
    }

    public String getBundleString(String key) {
        return bundle == null ? null : bundle.getString(key);
    }

    public int getBundleInt(String key, int defaultValue) {
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }

    public boolean getBundleBoolean(String key, boolean defaultValue) {
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    /** The mapper's title, else the tab's title (pageNameH). */
    public String getTitle() {
        String title = getBundleString("title");
        return title != null ? title : pageNameH;
    }

    public String getPageName() {
        return getBundleString("pageName");
    }

    public String getBizId() {
        return getBundleString("bizId");
    }

    public boolean isShare() {
        return getBundleBoolean("isShare", false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageId);
        dest.writeString(url);
        dest.writeString(itemCode);
        dest.writeParcelable(dataVo, flags);
        dest.writeBundle(bundle);
        dest.writeString(formId);
        dest.writeString(pageNameH);
        dest.writeString(kfid);
        dest.writeParcelable(attachSelected, flags);
        dest.writeInt(isBanner ? 1 : 0);
    }

    public static final Parcelable.Creator<WidgetEvent> CREATOR = new Parcelable.Creator<WidgetEvent>() {
        @Override
        public WidgetEvent createFromParcel(Parcel in) {
            ClassLoader loader = WidgetEvent.class.getClassLoader();
            WidgetEvent event = new WidgetEvent();
            event.pageId = in.readString();
            event.url = in.readString();
            event.itemCode = in.readString();
            event.dataVo = in.readParcelable(loader);
            event.bundle = in.readBundle(loader);
            event.formId = in.readString();
            event.pageNameH = in.readString();
            event.kfid = in.readString();
            event.attachSelected = in.readParcelable(loader);
            event.isBanner = in.readInt() != 0;
            return event;
        }

        @Override
        public WidgetEvent[] newArray(int size) {
            return new WidgetEvent[size];
        }
    };
}
