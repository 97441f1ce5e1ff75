/*
 * Models one point-mall order as Android data-binding observable state that can also be passed
 * through a Parcel. The protected constructor and writeToParcel move the same fields in the same
 * order, so the two must change together. getFeeInfo and getFeeInfoOrder format the unit price
 * from sumIntegral and needPrice. getTotal and getTotalText format the order total from integral
 * and total_fee. All four pick a layout from exchange_type and fetch their unit labels through
 * AppInfo.getContext(). setStatus is the one setter that notifies bound views; every other setter
 * changes its field silently.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.setting.AddressVO;

/**
 * 订单实体类
 */
public class PointMallOrderVO extends android.databinding.BaseObservable implements Parcelable {

    public static final String NO_PAY = "10";//待支付
    public static final String NO_DELIVERY = "20";//待发货
    public static final String NO_RECEIVE = "30";//待收货
    public static final String CONFIRM = "40";//确认收货

    /**
     * Lets Android rebuild orders from a Parcel. createFromParcel hands the parcel to the
     * protected constructor, and newArray only allocates an empty typed array of the given size.
     */
    public static final Creator<PointMallOrderVO> CREATOR = new Creator<PointMallOrderVO>() {
        @Override
        public PointMallOrderVO createFromParcel(Parcel source) {
            return new PointMallOrderVO(source);
        }

        @Override
        public PointMallOrderVO[] newArray(int size) {
            return new PointMallOrderVO[size];
        }
    };
    /**
     * Every field except address_info is a String, including counts, prices and times, so any
     * arithmetic or date handling is left to callers.
     */
    private String id;//订单id
    private String goods_num;//商品编号
    private String orders_num;//订单编号
    private String imgs;//商品图片
    private String title;//商品标题
    private String sumIntegral; // 需要积分
    private String needPrice; // 需要的金额
    private String exchange_type;  // 兑换类型
    private String consum_type;
    private String integral;  // 积分
    private String total_fee;  // 金额
    private String buy_count;//购买数量
    private String status;//状态
    private String create_time;
    private String ship_time;
    private String mark_desc;
    private String delivery_time;
    private String qrcode;
    private String leaveDesc;
    /**
     * The only non-string field, parcelled with writeParcelable and readParcelable; a null address
     * written to the parcel is read back as null.
     */
    private AddressVO address_info;
    private String logistics_company; // 快递公司
    private String logistics_number; // 快递单号
    private String goodStatus;
    private String pid;
    private String exchangeCode; // 兑换码
    private String goodsType;

    public PointMallOrderVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so inserting or moving one read without the matching write shifts every later value
     * into the wrong field. AddressVO's class loader is passed so the nested address object can be
     * instantiated.
     */
    protected PointMallOrderVO(Parcel in) {
        this.id = in.readString();
        this.goods_num = in.readString();
        this.orders_num = in.readString();
        this.imgs = in.readString();
        this.title = in.readString();
        this.sumIntegral = in.readString();
        this.needPrice = in.readString();
        this.exchange_type = in.readString();
        this.consum_type = in.readString();
        this.integral = in.readString();
        this.total_fee = in.readString();
        this.buy_count = in.readString();
        this.status = in.readString();
        this.create_time = in.readString();
        this.ship_time = in.readString();
        this.mark_desc = in.readString();
        this.delivery_time = in.readString();
        this.qrcode = in.readString();
        this.leaveDesc = in.readString();
        this.address_info = in.readParcelable(AddressVO.class.getClassLoader());
        this.logistics_company = in.readString();
        this.logistics_number = in.readString();
        this.goodStatus = in.readString();
        this.pid = in.readString();
        this.exchangeCode = in.readString();
        this.goodsType = in.readString();
    }


    public AddressVO getAddress_info() {
        return address_info;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getConsum_type() {
        return consum_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    /**
     * Builds the unit-price label from exchange_type: "0" gives points only, "2" gives money only,
     * and anything else, including null, gives both. With sumIntegral "100" and needPrice "9.9",
     * "0" yields "100" plus the R.string.yft_jf text, "2" yields "¥9.9", and "1" yields "100" plus
     * that text plus " + ¥9.9". A null amount field is concatenated as the text "null".
     */
    public String getFeeInfo() {
        return "0".equals(getExchange_type())
                ? getSumIntegral() + AppInfo.getContext().getString(R.string.yft_jf)
                : ("2".equals(getExchange_type())
                ? "¥" + getNeedPrice()
                : getSumIntegral() + AppInfo.getContext().getString(R.string.yft_jf) + " + ¥" + getNeedPrice());
    }

    /**
     * Uses the same branches as getFeeInfo except the money-only case, which puts the
     * R.string.yuan text after the amount instead of a leading ¥. For "2" with needPrice "9.9" it
     * gives "9.9" followed by that label. The mixed case still uses the ¥ prefix.
     */
    public String getFeeInfoOrder() {
        return "0".equals(getExchange_type())
                ? getSumIntegral() + AppInfo.getContext().getString(R.string.yft_jf)
                : ("2".equals(getExchange_type())
                ? getNeedPrice() + AppInfo.getContext().getString(R.string.yuan)
                : getSumIntegral() + AppInfo.getContext().getString(R.string.yft_jf) + " + ¥" + getNeedPrice());
    }

    public String getGoodStatus() {
        return goodStatus;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIntegral() {
        return integral;
    }

    public String getLeaveDesc() {
        return leaveDesc;
    }

    public String getLogistics_company() {
        return logistics_company;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public String getMark_desc() {
        return mark_desc;
    }

    public String getNeedPrice() {
        return needPrice;
    }

    public String getOrders_num() {
        return orders_num;
    }

    public String getPid() {
        return pid;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getShip_time() {
        return ship_time;
    }

    public String getStatus() {
        return status;
    }

    public String getSumIntegral() {
        return sumIntegral;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Formats the order total from integral and total_fee rather than the unit fields used by
     * getFeeInfo. Unlike the equals-based checks there, this switch needs a non-null
     * exchange_type, because switching on a null String throws NullPointerException. "1" and
     * unknown codes share the mixed form: with integral "200" and total_fee "19.8", the result is
     * 合计, "200", the points label, a space, "19.8" and the yuan label.
     */
    public String getTotal() {
        switch (getExchange_type()) {
            case "0":
                return "合计" + this.integral + AppInfo.getContext().getString(R.string.yft_jf);
            case "2":
                return "合计" + this.total_fee + AppInfo.getContext().getString(R.string.yuan);
            case "1":
            default:
                return "合计" + this.integral + AppInfo.getContext().getString(R.string.yft_jf) + " " + this.total_fee + AppInfo.getContext().getString(R.string.yuan);
        }
    }

    /**
     * Identical to getTotal except that the 合计 prefix is followed by a full-width colon. Keep the
     * two switches in step when adding an exchange type.
     */
    public String getTotalText() {
        switch (getExchange_type()) {
            case "0":
                return "合计：" + this.integral + AppInfo.getContext().getString(R.string.yft_jf);
            case "2":
                return "合计：" + this.total_fee + AppInfo.getContext().getString(R.string.yuan);
            case "1":
            default:
                return "合计：" + this.integral + AppInfo.getContext().getString(R.string.yft_jf) + " " + this.total_fee + AppInfo.getContext().getString(R.string.yuan);
        }
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setAddress_info(AddressVO address_info) {
        this.address_info = address_info;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public void setConsum_type(String consum_type) {
        this.consum_type = consum_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public void setGoodStatus(String goodStatus) {
        this.goodStatus = goodStatus;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setLeaveDesc(String leaveDesc) {
        this.leaveDesc = leaveDesc;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public void setMark_desc(String mark_desc) {
        this.mark_desc = mark_desc;
    }

    public void setNeedPrice(String needPrice) {
        this.needPrice = needPrice;
    }

    public void setOrders_num(String orders_num) {
        this.orders_num = orders_num;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setShip_time(String ship_time) {
        this.ship_time = ship_time;
    }

    /**
     * The only setter that calls notifyPropertyChanged, passing property id 40, so data-bound
     * views refresh when the status changes. Changes made through the other setters are not
     * announced to observers.
     */
    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(40);
    }

    public void setSumIntegral(String sumIntegral) {
        this.sumIntegral = sumIntegral;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them back. flags are forwarded
     * to the nested address so its own writeToParcel gets the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.goods_num);
        dest.writeString(this.orders_num);
        dest.writeString(this.imgs);
        dest.writeString(this.title);
        dest.writeString(this.sumIntegral);
        dest.writeString(this.needPrice);
        dest.writeString(this.exchange_type);
        dest.writeString(this.consum_type);
        dest.writeString(this.integral);
        dest.writeString(this.total_fee);
        dest.writeString(this.buy_count);
        dest.writeString(this.status);
        dest.writeString(this.create_time);
        dest.writeString(this.ship_time);
        dest.writeString(this.mark_desc);
        dest.writeString(this.delivery_time);
        dest.writeString(this.qrcode);
        dest.writeString(this.leaveDesc);
        dest.writeParcelable(this.address_info, flags);
        dest.writeString(this.logistics_company);
        dest.writeString(this.logistics_number);
        dest.writeString(this.goodStatus);
        dest.writeString(this.pid);
        dest.writeString(this.exchangeCode);
        dest.writeString(this.goodsType);
    }
}
