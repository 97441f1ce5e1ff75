/*
 * Holds one bus run's line, dates, pricing flags and site-selection state, and carries it between
 * Android components as a Parcelable. All pricing flags are strings. getOrderTip and
 * getIsNoOrderLine read those strings to choose a label or a yes/no answer. writeToParcel and the
 * protected Parcel constructor must list the fields in the same order, or values land in the wrong
 * fields when the object is rebuilt.
 */
package cn.telvobex.feparks.model.vo.bus;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.utils.StringUtils;

public class BusFlightVO implements Parcelable {

    private String buying_type;
    private String map_location_url;
    private String line_name;
    private String start_date;
    private String end_date;
    private String line_id;
    private String is_free;
    private String price_desc;
    private String discount_price;
    private String bc_name;
    private String content_url;
    private String ticket;
    private String id;
    private String discount_type;
    private String cost_price;
    /**
     * intervalSiteNum and the two booleans start at 0 and false on a new instance. They are
     * parcelled after all the strings.
     */
    private int intervalSiteNum;
    private boolean requestSite;
    private boolean updateSite;
    private String selectSiteName; // 选择的站点名称

    /**
     * Leaves every field null, 0 or false until the setters fill them.
     */
    public BusFlightVO() {
    }

    public String getBc_name() {
        return bc_name;
    }

    public void setBc_name(String bc_name) {
        this.bc_name = bc_name;
    }

    public String getBuying_type() {
        return buying_type;
    }

    public void setBuying_type(String buying_type) {
        this.buying_type = buying_type;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * True when is_free is "2" or when buying_type is "0". Each check puts the literal first, so a
     * null field gives false rather than throwing.
     */
    public boolean getIsNoOrderLine() {
        return "2".equals(is_free) || "0".equals(buying_type);
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public String getMap_location_url() {
        return map_location_url;
    }

    public void setMap_location_url(String map_location_url) {
        this.map_location_url = map_location_url;
    }

    /**
     * is_free is checked first: "1" gives the free label and "2" the member label, and both skip
     * any price. Otherwise discount_type picks the price: "2" uses discount_price, and any other
     * value, null included, uses cost_price. price_desc is appended only when StringUtils.isEmpty
     * says it is not empty. For example, discount_type "2", discount_price "8" and price_desc "/人"
     * give "¥8/人".
     */
    public String getOrderTip() {
        if("1".equals(is_free)) {
            return "免费";
        }
        if("2".equals(is_free)) {
            return "会员乘坐";
        }
        // This branch builds the same text as the fallback return below, so only "2" changes which
        // price is shown.
        if("1".equals(discount_type)) {
            return "¥" + cost_price + (StringUtils.isEmpty(price_desc) ? "" : price_desc);
        } else if("2".equals(discount_type)) {
            return "¥" + discount_price + (StringUtils.isEmpty(price_desc) ? "" : price_desc);
        }
        return "¥" + cost_price + (StringUtils.isEmpty(price_desc) ? "" : price_desc);
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public String getSelectSiteName() {
        return selectSiteName;
    }

    public void setSelectSiteName(String selectSiteName) {
        this.selectSiteName = selectSiteName;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getIntervalSiteNum() {
        return intervalSiteNum;
    }

    public void setIntervalSiteNum(int intervalSiteNum) {
        this.intervalSiteNum = intervalSiteNum;
    }

    public boolean isRequestSite() {
        return requestSite;
    }

    public void setRequestSite(boolean requestSite) {
        this.requestSite = requestSite;
    }

    public boolean isUpdateSite() {
        return updateSite;
    }

    public void setUpdateSite(boolean updateSite) {
        this.updateSite = updateSite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.line_name);
        dest.writeString(this.line_id);
        dest.writeString(this.end_date);
        dest.writeString(this.start_date);
        dest.writeString(this.bc_name);
        dest.writeString(this.ticket);
        dest.writeString(this.discount_type);
        dest.writeString(this.cost_price);
        dest.writeString(this.discount_price);
        dest.writeString(this.content_url);
        dest.writeString(this.price_desc);
        dest.writeString(this.map_location_url);
        dest.writeString(this.is_free);
        dest.writeString(this.buying_type);
        dest.writeString(this.selectSiteName);
        dest.writeInt(this.intervalSiteNum);
        dest.writeByte(this.requestSite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.updateSite ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field. Any non-zero byte reads back as true.
     */
    protected BusFlightVO(Parcel in) {
        this.id = in.readString();
        this.line_name = in.readString();
        this.line_id = in.readString();
        this.end_date = in.readString();
        this.start_date = in.readString();
        this.bc_name = in.readString();
        this.ticket = in.readString();
        this.discount_type = in.readString();
        this.cost_price = in.readString();
        this.discount_price = in.readString();
        this.content_url = in.readString();
        this.price_desc = in.readString();
        this.map_location_url = in.readString();
        this.is_free = in.readString();
        this.buying_type = in.readString();
        this.selectSiteName = in.readString();
        this.intervalSiteNum = in.readInt();
        this.requestSite = in.readByte() != 0;
        this.updateSite = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel. newArray returns an
     * array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<BusFlightVO> CREATOR = new Parcelable.Creator<BusFlightVO>() {
        @Override
        public BusFlightVO createFromParcel(Parcel source) {
            return new BusFlightVO(source);
        }

        @Override
        public BusFlightVO[] newArray(int size) {
            return new BusFlightVO[size];
        }
    };
}
