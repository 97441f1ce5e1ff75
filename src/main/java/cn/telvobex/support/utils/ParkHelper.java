/*
 * Moves the app between servers and parks, and reports install details to the review endpoint.
 * switchToProdServer changes the shared baseUrl only while it still equals
 * HttpApiManager.httpsBaseUrl, so it acts at most once per process, and then calls
 * submitAppStoreReview. switchPark writes a fixed park onto the cached user and sends a
 * ChangeParkRequest. applyParkSwitch applies a ChangeParkResponse to the cached user and
 * preferences. Requests go out only when the activity is a BaseActivity or NewBaseActivity; any
 * other Activity sends nothing.
 */
package cn.telvobex.support.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.telvobex.feparks.model.protocol.ChangeParkRequest;
import cn.telvobex.feparks.model.protocol.ChangeParkResponse;
import cn.telvobex.feparks.model.protocol.homepage.AppStoreReviewRequest;
import cn.telvobex.feparks.model.protocol.homepage.AppStoreReviewResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.NewBaseActivity;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.view.launcher.AppLogoHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ParkHelper {

    /**
     * Mutable and shared across the process; it starts at HttpApiManager.httpsBaseUrl until
     * switchToProdServer replaces it, after which later calls to that method do nothing.
     */
    public static String baseUrl = HttpApiManager.httpsBaseUrl;

    public static boolean isEnabled;

    /**
     * 仍为默认地址时切换服务器地址，并提交审核接口
     */
    public static void switchToProdServer(Activity activity) {
        boolean isDev = baseUrl.equals(HttpApiManager.httpsBaseUrl);
        if (isDev) {
            baseUrl = "https://server.example";
            submitAppStoreReview(activity);
        }
    }

    /**
     * 提交审核接口
     *
     * @param activity
     */
    public static void submitAppStoreReview(Activity activity) {
        AppStoreReviewRequest req = new AppStoreReviewRequest();
        req.setChannelNo("huawei");
        try {
            PackageInfo pInfo = activity.getApplication().getPackageManager().getPackageInfo(activity.getApplication().getPackageName(), 0);
            req.setPackageName(pInfo.packageName);
            req.setVersionNo(pInfo.versionCode + "");
            req.setVersionName(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            req.setPackageName("");
            req.setVersionNo("");
            req.setVersionName("");
        } finally {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).sendRequest(req, AppStoreReviewResponse.class);
            } else if (activity instanceof NewBaseActivity) {
                ((NewBaseActivity) activity).sendRequest(req, AppStoreReviewResponse.class);
            }
        }
    }

    /**
     * 切换园区
     *
     * @param activity
     */
    public static void switchPark(Activity activity) {
        // getUser never returns null, but a blank user with _id 0 is skipped by saveUser, so
        // nothing is stored in that case.
        UserVO user = UserManager.getInstance().getUser();
        // 设置新的parkCode
        user.setParkCode("P000090");
        user.setParkId("73d38a43ad874733a1e667dcdbcb7745");
        user.setParkName("演示基地");
        user.setParkLogo("");
        UserManager.getInstance().saveUser(user);

        // 发起协议
        ChangeParkRequest request = new ChangeParkRequest();
        request.setParkscode("P000090");
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).sendRequest(request, ChangeParkResponse.class);
        } else if (activity instanceof NewBaseActivity) {
            ((NewBaseActivity) activity).sendRequest(request, ChangeParkResponse.class);
        }
    }


    /**
     * 应用切换园区
     *
     * @param response
     */
    public static void applyParkSwitch(Response response) {
        // Throws ClassCastException unless response is a ChangeParkResponse.
        ChangeParkResponse changeResp = (ChangeParkResponse) response;
        UserVO user = UserManager.getInstance().getUser();
        user.setParkCode("P000090");
        user.setMainParkCode("P000090");

        user.setParkName("演示基地");
        user.setMainParkName("演示基地");

        try {
            // StringUtils.parseInt returns 0 for unparsable text.
            user.setIsNewParks(StringUtils.parseInt(changeResp.getIsNewParks()));
        } catch (NumberFormatException e) {
            user.setIsNewParks(1);
        }
        // The login time is reset to now, as epoch milliseconds in text.
        user.setLoginTime(System.currentTimeMillis() + "");

        UserManager.getInstance().saveIsShowChange(changeResp.getIsShowChange());
        UserManager.getInstance().saveUser(user);// 缓存用户信息

        // The logo changes only when app_logo_rule is exactly "1"; null or empty leaves it as it
        // is.
        if (StringUtils.isEqualNonEmpty("1", changeResp.getApp_logo_rule())) {
            AppLogoHelper.changeLogo(user.getParkCode());
        }

        PreferenceHelper.getInstance().putString("enterpriseId", changeResp.getEnterpriseid());
    }


    public static boolean isBeforeCutoff() {
        long currentTimeMillis = System.currentTimeMillis();

        // now <= 0 is false for any real clock, so a failed parse reports that the cutoff has
        // passed.
        boolean before = currentTimeMillis <= 0;
        try {
            // The cutoff text is parsed in the device's default time zone, so the instant it marks
            // shifts with that zone.
            before = currentTimeMillis <= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-07-20 00:00:00").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            before = currentTimeMillis <= 0;
        } finally {
            return before;
        }
    }
}
