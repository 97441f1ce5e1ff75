/*
 * One tracked event, held as mutable String fields and sent inside DataAnalysis.data. The
 * constructor fills the user ID, park code and network type from app-wide state. A caller such as
 * ReportDataManager.report then sets the operation type, the stay time and the page, module,
 * business, tag, title and time attributes through setters, before handing the event to
 * TrackerService.
 */
package cn.telvobex.support.viewtracker.data;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.viewtracker.utils.TrackerBuildInUtilsKt;

public final class TrackerEvent {
    private String businessType;
    private String createTime;
    private String moduleType;
    private String networkType;
    private String operationType;
    private String pageName;
    private String parksCode;
    private String stayTime;
    private String tags;
    private String title;
    private String userId;

    public final String getBusinessType() {
        return this.businessType;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getModuleType() {
        return this.moduleType;
    }

    public final String getNetworkType() {
        return this.networkType;
    }

    public final String getOperationType() {
        return this.operationType;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final String getParksCode() {
        return this.parksCode;
    }

    public final String getStayTime() {
        return this.stayTime;
    }

    public final String getTags() {
        return this.tags;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public final void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public final void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final void setParksCode(String parksCode) {
        this.parksCode = parksCode;
    }

    public final void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Construction depends on global state: each checkExpressionValueIsNotNull throws
     * IllegalStateException if UserManager, its current user or the application Context is null,
     * so an event can't be built while no current user is set.
     */
    public TrackerEvent() {
        UserManager userManager = UserManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(userManager, "UserVOHelper.getInstance()");
        UserVO user = userManager.getUser();
        Intrinsics.checkExpressionValueIsNotNull(user, "UserVOHelper.getInstance().currUserVO");
        this.userId = user.getUserID();
        userManager = UserManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(userManager, "UserVOHelper.getInstance()");
        // The user ID and park code are copied at construction, so later changes in UserManager
        // don't alter an event that is already built or queued.
        this.parksCode = userManager.getParkCode2();
        Context context = AppInfo.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "MyApplication.getContext()");
        // networkType stores the desc() text of the network type computed from the Context at
        // creation time, not at upload time, so a queued event keeps the network it was created
        // on.
        this.networkType = TrackerBuildInUtilsKt.getNetworkType(context).desc();
    }
}
