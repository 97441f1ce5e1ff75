/*
 * Describes one item of an order as strings, passes between Android components as a Parcelable,
 * and derives a list of image URLs from a comma-separated field. writeToParcel and
 * CREATOR.createFromParcel write and read all fifteen fields in one fixed order: transformImages
 * first as a generic value, then the fourteen strings. setTransformImages must be called once img
 * or parentImage is known, because transformImages is never recomputed on its own.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import android.os.Parcel;
import android.text.TextUtils;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class OrderItemVO implements Parcelable {
    /**
     * Public, so any caller may assign it; in this class only setTransformImages and
     * createFromParcel set it, and it stays null until one of them runs.
     */
    public List<String> transformImages;
    private String end_time;
    private String img;
    private String orderno;
    private String parentId;
    private String parentImage;
    private String price;
    private String qrcode;
    private String qty;
    private String res_id;
    private String start_time;
    private String status_code;
    private String times;
    private String title;
    private String venues_name;
    /**
     * Rebuilds an item by reading fields in exactly the order writeToParcel writes them; a new
     * field must be added to both at the same position, or every later field is read shifted.
     */
    public static final Parcelable.Creator<OrderItemVO> CREATOR = new Parcelable.Creator<OrderItemVO>() {
        public OrderItemVO createFromParcel(Parcel in) {
            OrderItemVO v = new OrderItemVO();
            // readValue returns the list that writeValue stored, and the unchecked cast assumes
            // its elements are Strings; a null list round-trips as null.
            v.transformImages = (List<String>) in.readValue(OrderItemVO.class.getClassLoader());
            v.end_time = in.readString();
            v.img = in.readString();
            v.orderno = in.readString();
            v.parentId = in.readString();
            v.parentImage = in.readString();
            v.price = in.readString();
            v.qrcode = in.readString();
            v.qty = in.readString();
            v.res_id = in.readString();
            v.start_time = in.readString();
            v.status_code = in.readString();
            v.times = in.readString();
            v.title = in.readString();
            v.venues_name = in.readString();
            return v;
        }
        public OrderItemVO[] newArray(int size) {
            return new OrderItemVO[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeValue because it is a List rather than a String, and it comes first,
        // so the reader must consume it first as well.
        dest.writeValue(transformImages);
        dest.writeString(end_time);
        dest.writeString(img);
        dest.writeString(orderno);
        dest.writeString(parentId);
        dest.writeString(parentImage);
        dest.writeString(price);
        dest.writeString(qrcode);
        dest.writeString(qty);
        dest.writeString(res_id);
        dest.writeString(start_time);
        dest.writeString(status_code);
        dest.writeString(times);
        dest.writeString(title);
        dest.writeString(venues_name);
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImg() {
        return img;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentImage() {
        return parentImage;
    }

    public String getPrice() {
        return price;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQty() {
        return qty;
    }

    public String getRes_id() {
        return res_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public String getVenues_name() {
        return venues_name;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentImage(String parentImage) {
        this.parentImage = parentImage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Splits the comma-separated img (the parent's images when it has none) into transformImages. */
    public void setTransformImages() {
        // TextUtils.isEmpty treats null and the empty string alike, so an item whose img is either
        // one falls back to parentImage.
        String source = TextUtils.isEmpty(img) ? parentImage : img;
        // Example: img "a.jpg,b.jpg" gives ["a.jpg","b.jpg"]; an empty img with parentImage
        // "p.jpg" gives ["p.jpg"]; both empty gives an empty ArrayList. split drops trailing empty
        // pieces, so "a,b," yields two entries. The Arrays.asList result is fixed-size and throws
        // on add or remove, whereas the empty ArrayList can grow.
        transformImages = TextUtils.isEmpty(source) ? new ArrayList<String>() : Arrays.asList(source.split(","));
    }
}
