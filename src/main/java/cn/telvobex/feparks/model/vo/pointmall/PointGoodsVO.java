/*
 * Describes one exchangeable goods item whose exchange_type says how it is paid for: "0" points
 * only, "2" money only, "1" both. Fee strings are built from the amount fields plus app string
 * resources fetched through AppInfo.getContext(), so they need that context to be available.
 * toOrder turns the item plus a purchase count into a PointMallOrderVO. Parcelling uses one fixed
 * field order shared by writeToParcel and the Parcel constructor.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.utils.StringUtils;

public class PointGoodsVO extends BaseResponse implements Parcelable
{
    /**
     * The three values exchange_type is compared against. getFeeInfo and getFeeInfo2 repeat these
     * values as literals instead of using the constants.
     */
    public static final String POINT_ONLY = "0";
    public static final String MONEY_ONLY = "2";
    public static final String POINT_AND_MONEY = "1";

    public static final Creator<PointGoodsVO> CREATOR = new Creator<PointGoodsVO>()
    {
        public PointGoodsVO createFromParcel(Parcel in)
        {
            return new PointGoodsVO(in);
        }

        public PointGoodsVO[] newArray(int size)
        {
            return new PointGoodsVO[size];
        }
    };
    private String goods_num;
    private String sumIntegral;
    private String id;
    private String consum_type;
    private String sumPrice;
    private String exchange_type;
    private String imgs;
    private String leaveDesc;
    private String title;
    private String stock_num;
    private String contentUrl;
    private String integral;
    private String needPrice;

    public PointGoodsVO()
    {
    }

    /**
     * Reads the thirteen strings in the order writeToParcel writes them. Changing either method
     * alone breaks that order.
     */
    protected PointGoodsVO(Parcel in)
    {
        this.id = in.readString();
        this.title = in.readString();
        this.goods_num = in.readString();
        this.imgs = in.readString();
        this.sumPrice = in.readString();
        this.sumIntegral = in.readString();
        this.needPrice = in.readString();
        this.exchange_type = in.readString();
        this.contentUrl = in.readString();
        this.stock_num = in.readString();
        this.consum_type = in.readString();
        this.integral = in.readString();
        this.leaveDesc = in.readString();
    }

    /**
     * Switches on the exchange_type string, so a null type throws NullPointerException at the
     * switch. Any type outside the three constants falls through to the same combined text as
     * POINT_AND_MONEY. For example, POINT_ONLY with sumIntegral "50" and buyCount 3 gives "合计150"
     * plus the points label. The money-only branch multiplies the raw needPrice, whereas the
     * combined branches pass the product through formatCentsToMoney.
     */
    private String getTotalFee(int buyCount){
        switch(getExchange_type()){
            case PointGoodsVO.POINT_ONLY:
                return "合计" + StringUtils.parseInt(getSumIntegral())*buyCount + AppInfo.getContext().getString(R.string.yft_jf);
            case PointGoodsVO.MONEY_ONLY:
                return "合计" + StringUtils.parseInt(getNeedPrice())*buyCount + AppInfo.getContext().getString(R.string.yuan);
            case PointGoodsVO.POINT_AND_MONEY:
                return "合计" + StringUtils.parseInt(getSumIntegral()) *buyCount + AppInfo.getContext().getString(R.string.yft_jf) + " " + StringUtils.formatCentsToMoney(buyCount * StringUtils.parseInt(getNeedPrice())) + " " + AppInfo.getContext().getString(R.string.yuan);
        }
        return "合计" + StringUtils.parseInt(getSumIntegral()) *buyCount + AppInfo.getContext().getString(R.string.yft_jf) + " " + StringUtils.formatCentsToMoney(buyCount * StringUtils.parseInt(getNeedPrice())) + " " + AppInfo.getContext().getString(R.string.yuan);
    }

    public String getConsum_type()
    {
        return consum_type;
    }

    public String getContentUrl()
    {
        return contentUrl;
    }

    public String getExchange_type()
    {
        return exchange_type;
    }

    /**
     * Compares with the literal first, so a null exchange_type reaches the else branch and is
     * shown as points plus money. Both branches that show money run needPrice through
     * formatCentsString. Only the money-only text is prefixed with "¥".
     */
    public String getFeeInfo()
    {
        if("0".equals(getExchange_type())){
            return getSumIntegral() + AppInfo.getContext().getString(R.string.yft_jf);
        }else if("2".equals(getExchange_type())){
            return "¥" + StringUtils.formatCentsString(getNeedPrice());
        }else{
            return getSumIntegral() + AppInfo.getContext().getString(R.string.yft_jf) + " + " + StringUtils.formatCentsString(getNeedPrice()) + AppInfo.getContext().getString(R.string.yuan);
        }
    }

    /**
     * Same branching as getFeeInfo, but needPrice is shown exactly as stored, with no cents
     * formatting.
     */
    public String getFeeInfo2()
    {
        if("0".equals(getExchange_type())){
            return getSumIntegral() + AppInfo.getContext().getString(R.string.yft_jf);
        }else if("2".equals(getExchange_type())){
            return "¥" + getNeedPrice();
        }else{
            return getSumIntegral() + AppInfo.getContext().getString(R.string.yft_jf) + " + " + getNeedPrice() + AppInfo.getContext().getString(R.string.yuan);
        }
    }

    public String getGoods_num()
    {
        return goods_num;
    }

    public String getId()
    {
        return id;
    }

    public String getImgs()
    {
        return imgs;
    }

    public String getIntegral()
    {
        return integral;
    }

    public int getIntegralInt()
    {
        return StringUtils.parseInt(integral);
    }

    public String getLeaveDesc()
    {
        return leaveDesc;
    }

    public String getNeedPrice()
    {
        return needPrice;
    }

    public int getNeedPriceInt()
    {
        return StringUtils.parseInt(needPrice);
    }

    /**
     * Unlike the other numeric getters, this one parses with parseIntSafe rather than parseInt.
     */
    public int getStockNum(){
        return StringUtils.parseIntSafe(stock_num);
    }

    public String getStock_num()
    {
        return stock_num;
    }

    public String getSumIntegral()
    {
        return sumIntegral;
    }

    public int getSumIntegralInt()
    {
        return StringUtils.parseInt(sumIntegral);
    }

    public String getSumPrice()
    {
        return sumPrice;
    }

    public String getTitle()
    {
        return title;
    }

    public void setConsum_type(String consum_type)
    {
        this.consum_type = consum_type;
    }

    public void setContentUrl(String contentUrl)
    {
        this.contentUrl = contentUrl;
    }

    public void setExchange_type(String exchange_type)
    {
        this.exchange_type = exchange_type;
    }

    public void setGoods_num(String goods_num)
    {
        this.goods_num = goods_num;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImgs(String imgs)
    {
        this.imgs = imgs;
    }

    public void setIntegral(String integral)
    {
        this.integral = integral;
    }

    public void setLeaveDesc(String leaveDesc)
    {
        this.leaveDesc = leaveDesc;
    }

    public void setNeedPrice(String needPrice)
    {
        this.needPrice = needPrice;
    }

    public void setStock_num(String stock_num)
    {
        this.stock_num = stock_num;
    }

    public void setSumIntegral(String sumIntegral)
    {
        this.sumIntegral = sumIntegral;
    }

    public void setSumPrice(String sumPrice)
    {
        this.sumPrice = sumPrice;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Copies the display fields and scales the totals by buyCount. total_fee is
     * formatCentsToMoney(buyCount × needPrice), and integral is buyCount × sumIntegral as text;
     * for example, buyCount 2 and sumIntegral "30" give integral "60". needPrice is stored in its
     * formatted form, while sumIntegral is copied unscaled. The products are int, so very large
     * counts or prices wrap around.
     */
    public PointMallOrderVO toOrder(int buyCount)
    {
        PointMallOrderVO vo = new PointMallOrderVO();
        vo.setImgs(getImgs());
        vo.setId(getId());
        vo.setBuy_count(buyCount + "");
        vo.setTitle(getTitle());
        vo.setSumIntegral(getSumIntegral());
        vo.setNeedPrice(StringUtils.formatCentsString(getNeedPrice()));
        vo.setTotal_fee(StringUtils.formatCentsToMoney(buyCount * StringUtils.parseInt(getNeedPrice())));
        vo.setGoods_num(getGoods_num());
        vo.setExchange_type(getExchange_type());
        vo.setConsum_type(getConsum_type());
        vo.setIntegral((buyCount *StringUtils.parseInt(getSumIntegral())) + "");
        vo.setLeaveDesc(getLeaveDesc());
        // Every order built here starts with status "10".
        vo.setStatus("10");
        return vo;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the same thirteen strings in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.goods_num);
        dest.writeString(this.imgs);
        dest.writeString(this.sumPrice);
        dest.writeString(this.sumIntegral);
        dest.writeString(this.needPrice);
        dest.writeString(this.exchange_type);
        dest.writeString(this.contentUrl);
        dest.writeString(this.stock_num);
        dest.writeString(this.consum_type);
        dest.writeString(this.integral);
        dest.writeString(this.leaveDesc);
    }
}
