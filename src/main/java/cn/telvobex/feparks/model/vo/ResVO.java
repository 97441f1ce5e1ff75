/*
 * Parcelable bookable resource with a unit price, a list of time slots (officetime) and an owning
 * venue (ResOwnerVO). getPriceWithUnit formats the price and uses the venue's time_type to pick
 * the unit. writeToParcel and the Parcel constructor handle the same seven fields in the same
 * order. scrollPosition is not parcelled, so a rebuilt copy gets its default of -1.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ResVO implements Parcelable {
    public static final Creator<ResVO> CREATOR = new Creator<ResVO>() {
        @Override
        public ResVO createFromParcel(Parcel in) {
            return new ResVO(in);
        }

        @Override
        public ResVO[] newArray(int size) {
            return new ResVO[size];
        }
    };
    private String id;
    private String venues_id;
    private String res_name;
    private String res_type;
    private String unit_price;
    /**
     * Starts as an empty list, so getOfficetime on a new instance returns a list instead of null.
     * The Parcel constructor replaces it.
     */
    private List<ResOrderVO> officetime = new ArrayList<>();
    private ResOwnerVO venues;
    /**
     * Defaults to -1, is held only in memory and is not written by writeToParcel.
     */
    private int scrollPosition = -1;

    public ResVO() {

    }

    protected ResVO(Parcel in) {
        id = in.readString();
        venues_id = in.readString();
        res_name = in.readString();
        res_type = in.readString();
        unit_price = in.readString();
        // Reads the typed list after the five strings and before the venue, matching
        // writeToParcel.
        officetime = in.createTypedArrayList(ResOrderVO.CREATOR);
        // The class loader lets Parcel instantiate ResOwnerVO; venue may come back null.
        venues = in.readParcelable(ResOwnerVO.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public List<ResOrderVO> getOfficetime() {
        return officetime;
    }

    /**
     * An empty price or exactly "0" gives "免费"; "0.0" is not treated as free. Otherwise the unit
     * comes from venues.getTime_type(): "2" means half day, "3" means day, and anything else or a
     * missing venue means hour. For example, "30" with time_type "3" gives "30 / 天".
     */
    public String getPriceWithUnit() {
        if (StringUtils.isEmpty(unit_price) || "0".equals(unit_price)) {
            return "免费";
        } else {
            String unitPriceStr = unit_price;
            if (venues != null && "2".equals(venues.getTime_type())) {
                unitPriceStr = unitPriceStr + " / 半天";
            } else if (venues != null && "3".equals(venues.getTime_type())) {
                unitPriceStr = unitPriceStr + " / 天";
            } else {
                unitPriceStr = unitPriceStr + " / 小时";
            }
            return unitPriceStr;
        }
    }

    public String getRes_name() {
        return res_name;
    }

    public String getRes_type() {
        return res_type;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public ResOwnerVO getVenues() {
        return venues;
    }

    public String getVenues_id() {
        return venues_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfficetime(List<ResOrderVO> officetime) {
        this.officetime = officetime;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setVenues(ResOwnerVO venues) {
        this.venues = venues;
    }

    public void setVenues_id(String venues_id) {
        this.venues_id = venues_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(venues_id);
        dest.writeString(res_name);
        dest.writeString(res_type);
        dest.writeString(unit_price);
        dest.writeTypedList(officetime);
        // Written last, so it must stay last in the Parcel constructor too.
        dest.writeParcelable(venues, flags);
    }
}
