/*
 * Models one property repair request and turns its status string into display text, an icon and a
 * text colour. Status values are compared against the SAVE, REFUND, CREATED, PROGRESS, FINISHED
 * and EVALUATED constants. The static getStatusStr takes any status argument. getIcon and
 * getTextColor read the instance's own status field.
 */
package cn.telvobex.feparks.model.vo;

import android.graphics.drawable.Drawable;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DrawableUtils;

public class PropertyRepairVO {

    public static final String SAVE = "-1";
    public static final String REFUND = "-2";
    public static final String CREATED = "1";
    public static final String PROGRESS = "2";
    public static final String FINISHED = "3";
    public static final String EVALUATED = "4";

    private String id;
    private String userid;
    private String contacts;
    private String phone;
    private String address;
    private String content;
    private String pics;
    private String status;
    private String createtime;

    /**
     * Calls equals on the constants, so a null status is accepted. Anything unmatched, including
     * CREATED, null or an unknown code, yields "未处理". For example, "2" gives "处理中" and "-2" gives
     * "退回".
     */
    public static String getStatusStr(String status) {
        String statusStr = "未处理";
        if (PROGRESS.equals(status)) {
            statusStr = "处理中";
        } else if (FINISHED.equals(status)) {
            statusStr = "已解决";
        } else if (EVALUATED.equals(status)) {
            statusStr = "已评价";
        } else if (SAVE.equals(status)) {
            statusStr = "暂存";
        } else if (REFUND.equals(status)) {
            statusStr = "退回";
        }
        return statusStr;
    }

    public String getAddress() {
        return address;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * FINISHED and EVALUATED share one icon. CREATED, SAVE, REFUND and unknown codes all fall to
     * default. A switch on a null status throws NullPointerException, so setStatus must be called
     * first.
     */
    public Drawable getIcon() {
        switch (status) {
            case FINISHED:
            case EVALUATED:
                return DrawableUtils.getDrawableById(R.drawable.deal_ok);
            case PROGRESS:
                return DrawableUtils.getDrawableById(R.drawable.deal_ing);
            case CREATED:
            default:
                return DrawableUtils.getDrawableById(R.drawable.deal_no);
        }
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPics() {
        return pics;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Groups statuses like getIcon. The CREATED and default branches both choose orange, so saved,
     * returned and unknown repairs are orange as well. Also needs a non-null status.
     */
    public int getTextColor() {
        int resId;
        switch (status) {
            case FINISHED:
            case EVALUATED:
                resId = R.color.text_green_color;
                break;
            case PROGRESS:
                resId = R.color.text_blue_color;
                break;
            case CREATED:
                resId = R.color.text_orange_color;
                break;
            default:
                resId = R.color.text_orange_color;
                break;
        }
        // Turns the colour resource id into a colour int.
        return DrawableUtils.getColorById(resId);
    }

    public String getUserid() {
        return userid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
