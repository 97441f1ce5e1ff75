/*
 * Holds the detail of one activity as returned by the server and turns its status codes into
 * display text and an icon. Most values arrive as strings: the status and enrollment codes are
 * compared against the constants below, and three count strings also have integer accessors that
 * fall back to zero. getBtnStr and getStatusImage check the same conditions in the same order, so
 * an activity's button label and icon always agree. Both read from the application context and
 * resources.
 */
package cn.telvobex.feparks.function.find.base;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DrawableUtils;
import cn.telvobex.support.utils.StringUtils;

import java.io.Serializable;

public class ActivityDetailResponse extends Response implements Serializable {
    public static final String BUSINESS_ACT = "0";//商业活动
    public static final String PERSONAL_ACT = "1";
    /**
     * These status codes are compared with activeStatus. They share values with the enrollment
     * codes: finished is "0" like ACT_NOT_ENROLL, and cancelled is "1" like ACT_ENROLL. Always
     * compare each code against its own field.
     */
    public static final String ACT_FINISH = "0";//已结束
    public static final String ACT_CANCEL = "1";//已取消
    public static final String ACT_OK = "2";//未结束

    public static final String ACT_ENROLL = "1";//已报名
    public static final String ACT_NOT_ENROLL = "0";//未报名

    private String id;
    /**
     * Raw count as text; getJoinCountInt parses it, while joinCountStr is a separate value kept as
     * given.
     */
    private String joinCount;
    private String isEnroll; //是否报名
    private String startTimeStr;
    private String endTimeStr;
    private String like;
    private String activeName;
    private String activeOrganizer;
    private String activeRange;
    private String activeAddress;
    private String activePosterUrl;

    /**
     * getBtnStr and getStatusImage compare this with ACT_FINISH and ACT_CANCEL. Any value that
     * matches neither code is handled like a running activity, and the enrollment check decides
     * the result.
     */
    private String activeStatus;//活动状态
    private String totalPerson; //共计人数
    private String unitPerson;//单位人数
    private String contentUrl;//内容详情URL
    private String joinCountStr;//报名人数
    private String commentCount; //评论数量
    private String shareUrl; //分享页面url
    private String isShare;//是否可分享
    private String is_pay;//是否缴费
    private String pay_fee;
    private String permit_fee;
    /**
     * These numeric counters are stored apart from the string commentCount, and nothing here keeps
     * the two in step.
     */
    private int commentNumber;//评论数量
    private int praiseNumber;//点赞数量
    private int shareNumber;//分享数量
    private int likeNumber;//点赞数量

    public String getActiveAddress() {
        return activeAddress;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getActiveOrganizer() {
        return activeOrganizer;
    }

    public String getActivePosterUrl() {
        return activePosterUrl;
    }

    public String getActiveRange() {
        return activeRange;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    /**
     * Picks the label in this order: finished, then cancelled, then enrolled, and otherwise join.
     * Status wins over enrollment, so activeStatus "0" with isEnroll "1" gives act_end, not
     * already_join.
     */
    public String getBtnStr(){
        if(StringUtils.isEqualNonEmpty(activeStatus,ActivityDetailResponse.ACT_FINISH))
            return AppInfo.getContext().getString(R.string.act_end);
        else if(StringUtils.isEqualNonEmpty(activeStatus,ActivityDetailResponse.ACT_CANCEL))
            return AppInfo.getContext().getString(R.string.act_cancel);
        else if(StringUtils.isEqualNonEmpty(isEnroll,ActivityDetailResponse.ACT_ENROLL))
            return AppInfo.getContext().getString(R.string.already_join);
        else
            return AppInfo.getContext().getString(R.string.join);
    }

    public String getCommentCount() {
        return commentCount;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getId() {
        return id;
    }

    public String getIsEnroll() {
        return isEnroll;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getJoinCount() {
        return joinCount;
    }

    /**
     * Parses joinCount and returns 0 when the text is not a whole number. For example, "12" gives
     * 12, while "12 people" prints the stack trace and gives 0. Integer.parseInt also throws
     * NumberFormatException for null, so an unset count yields 0.
     */
    public int getJoinCountInt() {
        try {
            return Integer.parseInt(joinCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getJoinCountStr() {
        return joinCountStr;
    }

    public String getLike() {
        return like;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public String getPermit_fee() {
        return permit_fee;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    /**
     * Uses the same order as getBtnStr, mapped to icons: finished, cancelled, already joined, and
     * the timing icon for everything else.
     */
    public Drawable getStatusImage() {
        return DrawableUtils.getDrawableById(
            StringUtils.isEqualNonEmpty(activeStatus, ActivityDetailResponse.ACT_FINISH) ? R.drawable.act_finish_icon :
            StringUtils.isEqualNonEmpty(activeStatus, ActivityDetailResponse.ACT_CANCEL) ? R.drawable.act_cancel_icon :
            StringUtils.isEqualNonEmpty(isEnroll, ActivityDetailResponse.ACT_ENROLL) ? R.drawable.act_already_join_icon : R.drawable.act_timing_icon
        );
    }

    public String getTotalPerson() {
        return totalPerson;
    }

    /**
     * Follows the same rule as getJoinCountInt. "50" gives 50, and a value outside int range such
     * as "3000000000" throws and gives 0.
     */
    public int getTotalPersonInt() {
        try {
            return Integer.parseInt(totalPerson);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getUnitPerson() {
        return unitPerson;
    }

    /**
     * Also falls back to 0 for null, empty or non-numeric text.
     */
    public int getUnitPersonInt() {
        try {
            return Integer.parseInt(unitPerson);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setActiveAddress(String activeAddress) {
        this.activeAddress = activeAddress;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setActiveOrganizer(String activeOrganizer) {
        this.activeOrganizer = activeOrganizer;
    }

    public void setActivePosterUrl(String activePosterUrl) {
        this.activePosterUrl = activePosterUrl;
    }

    public void setActiveRange(String activeRange) {
        this.activeRange = activeRange;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnroll(String isEnroll) {
        this.isEnroll = isEnroll;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public void setJoinCountStr(String joinCountStr) {
        this.joinCountStr = joinCountStr;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public void setPermit_fee(String permit_fee) {
        this.permit_fee = permit_fee;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setTotalPerson(String totalPerson) {
        this.totalPerson = totalPerson;
    }

    public void setUnitPerson(String unitPerson) {
        this.unitPerson = unitPerson;
    }
}
