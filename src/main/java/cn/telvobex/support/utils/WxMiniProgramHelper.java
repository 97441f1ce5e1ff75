/*
 * Builds WXLaunchMiniProgram requests and sends them through IWXAPI from three kinds of input: a
 * pay object (launchPayMiniProgram), a JSON string (launchMiniProgram) or a link string
 * (launchMiniProgramFromUrl). Each fills in userName, path, optional extData and miniprogramType,
 * then calls sendReq. The pay path uses buildMiniProgramPath, encodePath and getMiniProgramType.
 * The link path uses fixEncodedPath and parseParamsToJson. The only shared state is the public
 * wechatPayScheme.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feparks.model.jsvo.MiniProgramJson;
import cn.telvobex.feparks.model.jsvo.WXPayJson;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class WxMiniProgramHelper {

    /**
     * Fallback intent value that encodePath returns when the pay intent is null or empty; it is
     * public and mutable, so any caller can change it for later launches.
     */
    public static String wechatPayScheme = "payapp://wechatpay";

    /**
     * Restores a '%' lost before "26path": "x26path=y" becomes "x%26path=y", while an existing
     * "%26path" briefly turns into "%%26path" and is collapsed back. After
     * launchMiniProgramFromUrl decodes the string, "%26path" becomes "&path", so the path value
     * splits out as its own parameter.
     */
    public static String fixEncodedPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        path = path.replace("26path", "%26path");
        path = path.replace("%%26path", "%26path");
        return path;
    }

    /**
     * Adds '?' if the path has none, and joins with '&' only when parameters already follow it:
     * "/pages/pay" gives "/pages/pay?sourceType=android&data=D&intent=I", while "/p?a=1" gives
     * "/p?a=1&sourceType=...". Null parts become empty, and values are appended as given, with no
     * encoding here.
     */
    private static String buildMiniProgramPath(String path, String data, String intent) {
        if (path == null) {
            path = "";
        }
        if (data == null) {
            data = "";
        }
        if (intent == null) {
            intent = "";
        }
        if (!path.contains("?")) {
            path = path + "?";
        }
        String andSymbol = "&";
        if (path.endsWith("?")) {
            andSymbol = "";
        }
        return path + andSymbol + "sourceType=android&data=" + data + "&intent=" + intent;
    }

    /**
     * With no pay object, opens the default mini program's home page under the general app id.
     * Otherwise it uses the pay app id, takes the id, path, extra data and environment from the
     * object's settings, and falls back to the defaults when the id or extra data is empty.
     */
    public static void launchPayMiniProgram(Context context, WXPayJson wxPayJson) {
        String defaultGId = "YOUR_MINI_PROGRAM_GH_ID";
        String defaultExtraData = "";
        if (wxPayJson == null) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = defaultGId;
            req.path = "/pages/index/index?type=openmp" + "&data=" + "";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            api.sendReq(req);
            return;
        }

        WXPayJson.MPSetting setting = wxPayJson.getSetting();
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_PAY_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = setting.getGid() == null || setting.getGid().isEmpty() ? defaultGId : setting.getGid();

        // The intent is URL-encoded by encodePath, or replaced by wechatPayScheme when empty,
        // before it goes into the path; data is joined as it is.
        String jsonPath = wxPayJson.getIntent();
        String data = wxPayJson.getData();

        // 通过拼接 sourceType=android 字段告诉小程序当前请求的客户端类型
        String path = WxMiniProgramHelper.buildMiniProgramPath(setting.getPath(), data, encodePath(jsonPath));
        req.path = path;
        req.extData = setting.getExtraData() == null || setting.getExtraData().isEmpty() ? defaultExtraData : setting.getExtraData();
        // Only an exact "develop" or "trial" selects the test or preview version; anything else,
        // null included, opens the release version.
        req.miniprogramType = WxMiniProgramHelper.getMiniProgramType(setting.getEnvVersion());
        api.sendReq(req);
    }

    /**
     * 开启小程序
     */
    public static void launchMiniProgram(Context context, String jsonString) {
        // Parses the JSON into MiniProgramJson, serializes it again with JsonUtils and URL-encodes
        // the result as the data parameter. If encoding fails, data stays empty and the launch
        // still goes ahead.
        Gson gson = new Gson();
        MiniProgramJson miniProgramJson = gson.fromJson(jsonString, MiniProgramJson.class);
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_GH_ID"; // 填小程序原始id
        String data = "";
        try {
            data = URLEncoder.encode(JsonUtils.toJson(miniProgramJson), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.path = "/pages/index/index?type=openmp" + "&data=" + data;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * Decodes the string and turns each key=value pair into key:"value", separated by commas
     * inside braces. Keys stay unquoted, so "a=1&b=2" gives {a:"1",b:"2"}. An empty input returns
     * "" with no braces. For a pair like "a=b=c", only "b" is kept as the value.
     */
    public static String parseParamsToJson(String path) {
        try {
            path = URLDecoder.decode(path, "UTF-8");
            String[] params = path.split("&");
            StringBuilder jsonString = new StringBuilder();
            if (!path.isEmpty() && params.length > 0) {
                jsonString.append("{");
            }
            for (int i = 0; i < params.length; i++) {
                String[] s = params[i].split("=");
                if (s.length > 1) {

                    // A "phone" value from the link is replaced with the phone of UserManager's
                    // current user, or with empty text when that phone is null.
                    if (s[0].equals("phone")) {
                        s[1] = UserManager.getInstance().getUser().getPhone();
                        s[1] = s[1] == null ? "" : s[1];
                    }
                    jsonString.append("" + s[0] + ":\"" + s[1] + "\"");
                }
                if (i < params.length - 1) {
                    jsonString.append(",");
                }
            }
            if (!path.isEmpty() && params.length > 0) {
                jsonString.append("}");
            }

            return jsonString.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return path;
    }


    /**
     * The whole link is decoded once, the part after "&data=" is split on '&', and ghId, path,
     * envVersion and extraData are picked out; appId is ignored. A link containing "type=openmp"
     * instead launches with everything from the first '?' as the path. A missing ghId falls back
     * to the default id.
     */
    public static void launchMiniProgramFromUrl(Context context, String path) {
        try {
            path = WxMiniProgramHelper.fixEncodedPath(path);
            path = URLDecoder.decode(path, "UTF-8");
            URLDecoder.decode("phone%3D%24mobile%26channel%3DYOUR_CHANNEL_ID&ghId=YOUR_GH_ID", "utf-8");

            // Empty input, or nothing after "&data=", returns without launching.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            String[] items = path.split("&data=");

            if (TextUtils.isEmpty(items.length > 1 ? items[1] : null)) {
                return;
            }
            String[] pathParams = items[1].split("&");

            String ghId = "";
            String ps = "";
            String encodedExtraData = "";
            String envVersion = "";
            for (String param : pathParams) {
                // Pairs without a value are skipped; a key that appears twice keeps its last
                // value.
                String[] s = param.split("=");
                if (s.length > 1) {
                    if (s[0].equals("appId")) {
                        continue;
                    }

                    if (s[0].equals("path")) {
                        ps = s[1];
                    } else if (s[0].equals("ghId")) {
                        ghId = s[1];
                    } else if (s[0].equals("envVersion")) {
                        envVersion = s[1];
                    } else if (s[0].equals("extraData")) {
                        encodedExtraData = s[1];
                    }
                }
            }


            if(path.contains("type=openmp")){
                int index = path.indexOf("?");
                ps = path.substring(index);
            }


            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = TextUtils.isEmpty(ghId) ? "YOUR_MINI_PROGRAM_GH_ID" : ghId; // 填小程序原始id


            ps = ps == null ? "" : ps;
            // The path is decoded a second time, so values encoded twice in the link reach the
            // mini program readable.
            ps = URLDecoder.decode(ps, "UTF-8");

            String extraData = encodedExtraData == null ? "" : encodedExtraData;
            req.path = ps;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.extData = parseParamsToJson(extraData);
            // Unlike getMiniProgramType, this tests containment, so "develop" anywhere in
            // envVersion selects the test version.
            req.miniprogramType = envVersion.contains("develop") ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST : (envVersion.contains("trial") ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW : WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);// 可选打开 开发版，体验版和正式版
            api.sendReq(req);

        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }


    }

    /**
     * A null or empty jsonPath ends up as "" (for null, encode throws and the exception is
     * caught), so wechatPayScheme is returned instead.
     */
    private static String encodePath(String jsonPath) {
        String encodedPath = "";
        try {
            encodedPath = URLEncoder.encode(jsonPath, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (encodedPath.isEmpty()) {
            return wechatPayScheme;
        }
        return encodedPath;
    }

    private static int getMiniProgramType(String envVersion) {
        String mEnvVersion = envVersion == null ? "" : envVersion;
        int version;
        switch (mEnvVersion) {
            case "develop"://开发版
                version = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                break;
            case "trial"://体验版
                version = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                break;
            default:// 未填默认为正式版
                version = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                break;
        }
        return version;
    }

}
