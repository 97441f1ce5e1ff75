package cn.telvobex.support.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.http.base.OpenKey;

/**
 * The open key that requests carry: an {@link OpenKey} (device and app, and the signed-in user's name,
 * park and login type, never the password) as JSON, Base64-encoded. Signed out, it carries the device and app alone
 * (the splash sends its advert request only with a key, on a first run too).
 */
public final class OpenKeyUtils {
    static final String ENCODE_TYPE = "base64";

    private OpenKeyUtils() {
    }

    public static String getEncodedOpenKey() {
        UserVO user = UserManager.getInstance().getUser();
        OpenKey openKey = new OpenKey();
        if (user.isLogin()) {
            openKey.setUsername(user.getUserName());
            openKey.setParkscode(user.getParkCode());
            openKey.setLoginType(String.valueOf(user.getLoginType()));
        }
        openKey.setEncodeType(ENCODE_TYPE);
        return Base64.getEncoder().encodeToString(JsonUtils.toJson(openKey).getBytes(StandardCharsets.UTF_8));
    }

    public static String getOpenKey() {
        return getEncodedOpenKey();
    }
}
