/*
 * Turns a module tile or a banner record into a WidgetEventMapper builder, lets configureRoute
 * rewrite its item code and page options for special codes, and then launches it. configureRoute
 * either hands back the builder, changed or not, or starts an activity itself and returns null,
 * and the caller then stops without launching. Any exception thrown while building, routing or
 * launching is caught and its message is shown as a toast instead of being thrown to the caller.
 */
package cn.telvobex.feparks.function.main.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.topicv4.TopicAddActivity;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.download.view.DownloadManageMainActivity;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.banner.BannerVO;

public class ModuleNavigator {
    /**
     * Copies the module's item code, URL and name into a new builder. The item code is the only
     * field that configureRoute switches on, so it decides where the module opens.
     */
    @Deprecated
    public static void openModule(Context context, ModuleVO moduleVO) {
        try {
            WidgetEventMapper.WidgetEventBuilder builder = new WidgetEventMapper.WidgetEventBuilder(context).setItemCode(moduleVO.getItemcode()).setUrl(moduleVO.getUrl()).setItemName(moduleVO.getItemname());
            builder = configureRoute(context, builder);
            if (builder == null) return;
            builder.launch();
        } catch (Exception e) {
            ToastUtils.showToast(e.getMessage());
        }
    }

    /**
     * Normalises a banner before routing: its source type becomes the item code, its source id
     * becomes the biz id, and its name is used both as biz name and item name.
     */
    @Deprecated
    public static void openBanner(Context context, BannerVO bannerVO) {
        try {
            // For source types "0" and "50", an empty URL is filled from the source id, so a
            // banner can carry its link in the id field.
            if (TextUtils.equals("0", bannerVO.getSourceType()) || "50".equals(bannerVO.getSourceType())) {
                if (StringUtils.isEmpty(bannerVO.getUrl())) bannerVO.setUrl(bannerVO.getSourceId());
            }
            // This runs after the step above. For type "0" with url "", sourceId "abc" and id "7",
            // the banner ends with url "abc" and sourceId "7", so the biz id becomes the banner's
            // own id.
            if (TextUtils.equals("0", bannerVO.getSourceType())) {
                if (StringUtils.isNotEmpty(bannerVO.getUrl())) bannerVO.setSourceId(bannerVO.getId());
            }
            // The isUse flag is true only when the banner's isUse string is exactly "0".
            WidgetEventMapper.WidgetEventBuilder builder = new WidgetEventMapper.WidgetEventBuilder(context).setItemCode(bannerVO.getSourceType()).setUrl(bannerVO.getUrl()).setBizId(bannerVO.getSourceId()).setBizName(bannerVO.getItemname()).setItemName(bannerVO.getItemname()).setIsUse(TextUtils.equals("0", bannerVO.getIsUse()));
            builder = configureRoute(context, builder);
            if (builder == null) return;
            builder.launch();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage());
        }
    }

    // Adjusts the builder for special item codes; returns null when an activity was already started here.
    private static WidgetEventMapper.WidgetEventBuilder configureRoute(Context context, WidgetEventMapper.WidgetEventBuilder builder) {
        // The codes form one else-if chain, so only the first matching code applies. Code 0 opens
        // a shareable page whose images do not open natively. Codes 30 and 31 both become 30 and
        // differ only in title and type3 ("1" or "2"). Code 3 with a biz id becomes 3001, and code
        // 15 without one becomes 1501. Code 40 with a URL becomes a code-0 page that opens images
        // natively. Code 11 becomes 18. Codes 50 and 101 keep their code.
        if (0 == builder.getItemCodeValue()) builder.setShare2(true).setOpenImageByNative2(false);
        else if (30 == builder.getItemCodeValue())
            builder.setItemCodeFromInt(30).setTitle(context.getString(R.string.res_place)).setType3("1");
        else if (31 == builder.getItemCodeValue())
            builder.setItemCodeFromInt(30).setTitle(context.getString(R.string.meeting_room)).setType3("2");
        else if (3 == builder.getItemCodeValue() && !builder.isBizIdEmpty())
            builder.setItemCodeFromInt(3001);
        else if (8 == builder.getItemCodeValue()) {
            // If code 8 has no biz id or no URL, it is returned unchanged and launches under code
            // 8 rather than as a detail page.
            if (builder.isBizIdEmpty()) return builder;
            if (builder.isUrlEmpty()) return builder;
            // Code 8 and code 6 (below) both become 6001 with empty extra params. They differ only
            // in title and type3 ("2" here, "1" for notices).
            builder.setItemCodeFromInt(6001).setExtraParams("").setTitle(context.getString(R.string.trend_detail)).setType3("2");
        } else if (6 == builder.getItemCodeValue()) {
            // Code 6 uses the same guards as code 8: without both a biz id and a URL it launches
            // unchanged as code 6.
            if (builder.isBizIdEmpty()) return builder;
            if (builder.isUrlEmpty()) return builder;
            builder.setItemCodeFromInt(6001).setExtraParams("").setTitle(context.getString(R.string.notice_detail)).setType3("1");
        } else if (40 == builder.getItemCodeValue() && !builder.isUrlEmpty())
            builder.setItemCodeFromInt(0).setTitle("").setShare2(true).setOpenImageByNative2(true);
        else if (65 == builder.getItemCodeValue())
            builder.setItemCodeFromInt(0).setUrl(HttpApiManager.getMobileUrl() + "/to/getSonAccount/" + OpenKeyUtils.getEncodedOpenKey()).setTitle("").setShare2(false);
        else if (101 == builder.getItemCodeValue()) builder.buildModuleVo();
        else if (50 == builder.getItemCodeValue()) return builder;
        else if (15 == builder.getItemCodeValue() && builder.isBizIdEmpty())
            builder.setItemCodeFromInt(1501);
        else if (4 == builder.getItemCodeValue())
            builder.setTitle(context.getString(R.string.yellow_page)).setOpenImageByNative2(false);
        else if (11 == builder.getItemCodeValue()) builder.setItemCodeFromInt(18);
        else if (808 == builder.getItemCodeValue()) {
            // Code 808 posts user identity to the extra URL: the encoded open key plus the current
            // user's nickname and avatar.
            String encodedOpenKey = OpenKeyUtils.getEncodedOpenKey();
            String user = UserManager.getInstance().getUser().getNickName();
            String avatar = UserManager.getInstance().getUser().getHeaderIcon();
            // Builds one "key=value&..." string from the three values as they stand. A fixed
            // default avatar link is used when the user has none.
            String param = "nickname=" + user + "&openid=" + encodedOpenKey + "&avatar=" + (StringUtils.isEmpty(avatar) ? "https://txc.qq.com/static/desktop/img/products/def-product-logo.png" : avatar);
            // The title comes from the application-wide context, not from the context passed in,
            // and the isFixedTitle extra is set on the launch.
            builder.setItemCodeFromInt(0).setUrl(HttpApiManager.getExtraUrl()).setPostParams2(param).setTitle(AppInfo.getContext().getString(R.string.hd_yjfk)).putExtra("isFixedTitle", true);
        } else if (805 == builder.getItemCodeValue()) builder.putExtra("htmlJump", true);
        else if (82 == builder.getItemCodeValue()) {
            // Code 82 opens the download manager directly. The null return tells the caller to
            // skip builder.launch().
            context.startActivity(new Intent(context, DownloadManageMainActivity.class));
            return null;
        } else if (707 == builder.getItemCodeValue()) {
            // Code 707 opens the topic-creation screen directly and likewise returns null so
            // nothing else launches.
            context.startActivity(TopicAddActivity.newIntent(context));
            return null;
        }
        // Codes not matched above, and codes 805 and 808 after their extras are set, launch with
        // the builder as configured.
        return builder;
    }
}
