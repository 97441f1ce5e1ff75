/*
 * Bundles values of many kinds into one object: balance and bill data, card and payment switches,
 * parking and meeting room figures, paired titles with colors, counts, and the module and notice
 * lists. Every field has a getter and none has a setter, so the object is only read. Any field a
 * given response leaves out stays null.
 */
package cn.telvobex.feparks.model.vo.floor;

import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class FloorModelMapVO implements Serializable {
    private String balance;
    private String billDate;
    private String billMoney;
    private String billStatus;
    private String card_no;
    /**
     * Switches such as isOpenCard, isOpenPay and isUse, and further down isOpenAlipay,
     * isOpenWeixin and isOpenYwt, are strings, not booleans. Callers compare their text and must
     * handle null.
     */
    private String isOpenCard;
    private String isOpenPay;
    private String isUse;
    private String sourceId;
    private String sourceType;
    /**
     * The title fields come in pairs: title_name1 goes with title_value1 and title_value1_color,
     * and likewise for the suffix 2. Each value has its own color string, kept as text and not
     * parsed here.
     */
    private String title_name1;
    private String title_name2;
    private String title_value1;
    private String title_value1_color;
    private String title_value2;
    private String title_value2_color;
    /**
     * enter_percent, free_percent and place_percent are strings as well. A caller that needs a
     * number parses them and must expect null or non-numeric text.
     */
    private String enter_percent;
    private String free_percent;
    private String integral;
    private String isOpenAlipay;
    private String isOpenWeixin;
    private String isOpenYwt;
    private String max_pay;
    private String meeting_room_num;
    private String meeting_room_status;
    private List<ModuleVO> moduleFunctionList;
    private String month_car;
    private String msg;
    private String newsCount;
    private String noticeCount;
    private List<NoticeVO> noticeList;
    private String place;
    private String place_percent;
    private String place_status;
    private String status;
    private String turntable_url;

    public String getBalance() {
        return balance;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getIsOpenCard() {
        return isOpenCard;
    }

    public String getIsOpenPay() {
        return isOpenPay;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTitle_name1() {
        return title_name1;
    }

    public String getTitle_name2() {
        return title_name2;
    }

    public String getTitle_value1() {
        return title_value1;
    }

    public String getTitle_value1_color() {
        return title_value1_color;
    }

    public String getTitle_value2() {
        return title_value2;
    }

    public String getTitle_value2_color() {
        return title_value2_color;
    }

    public String getEnter_percent() {
        return enter_percent;
    }

    public String getFree_percent() {
        return free_percent;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIsOpenAlipay() {
        return isOpenAlipay;
    }

    public String getIsOpenWeixin() {
        return isOpenWeixin;
    }

    public String getIsOpenYwt() {
        return isOpenYwt;
    }

    public String getMax_pay() {
        return max_pay;
    }

    public String getMeeting_room_num() {
        return meeting_room_num;
    }

    public String getMeeting_room_status() {
        return meeting_room_status;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null. Callers should check before
     * iterating, and any change they make shows up in this object.
     */
    public List<ModuleVO> getModuleFunctionList() {
        return moduleFunctionList;
    }

    public String getMonth_car() {
        return month_car;
    }

    public String getMsg() {
        return msg;
    }

    public String getNewsCount() {
        return newsCount;
    }

    public String getNoticeCount() {
        return noticeCount;
    }

    public List<NoticeVO> getNoticeList() {
        return noticeList;
    }

    public String getPlace() {
        return place;
    }

    public String getPlace_percent() {
        return place_percent;
    }

    public String getPlace_status() {
        return place_status;
    }

    public String getStatus() {
        return status;
    }

    public String getTurntable_url() {
        return turntable_url;
    }
}
