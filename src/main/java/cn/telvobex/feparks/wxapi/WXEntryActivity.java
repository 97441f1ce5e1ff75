/*
 * Receives the WeChat SDK's result callbacks, which BaseWXEntryActivity splits by response kind
 * (login, share, mini-program launch) and by outcome. Every login and share outcome closes the
 * screen. Successful ones become EventBus events for other screens: the auth code, the share name,
 * or a parsed payment result. The activity registers on the default EventBus in onCreate and
 * unregisters in onDestroy, so it is subscribed only while it exists.
 */
package cn.telvobex.feparks.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import cn.telvobex.feparks.function.login.event.OtherLoginSuccessEvent;
import cn.telvobex.feparks.model.event.NameSetter;
import cn.telvobex.feparks.model.event.PayCallbackResult;
import cn.telvobex.feparks.model.event.TagHolder;
import cn.telvobex.support.otherlogin.wechat.BaseWXEntryActivity;
import cn.telvobex.support.share.core.ShareManager;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UrlParamsUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

public class WXEntryActivity extends BaseWXEntryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Pairs with the unregister in onDestroy; the empty onEventMainThread at the bottom is the
        // subscriber method this registration finds.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRespSuccess(BaseResp baseResp, SendAuth.Resp resp) {
        Log.e("微信登录", "成功");
        finish();
        // The code from the auth response is the only data handed on to subscribers of
        // OtherLoginSuccessEvent.
        EventBus.getDefault().post(new OtherLoginSuccessEvent(resp.code));
    }

    @Override
    public void onRespCancel(BaseResp baseResp, SendAuth.Resp resp) {
        Log.e("微信登录", "取消");
        finish();
    }

    @Override
    public void onRespDenied(BaseResp baseResp, SendAuth.Resp resp) {
        Log.e("微信登录", "拒绝");
        finish();
    }

    @Override
    public void onRespSuccess(BaseResp baseResp, SendMessageToWX.Resp resp) {
        finish();
        NameSetter nameSetter = new NameSetter();
        // The share name is read before reset() is called on the ShareManager instance, and the
        // NameSetter is posted only after that reset.
        nameSetter.setName(ShareManager.getShareName());
        ShareManager.getInstance().reset();
        EventBus.getDefault().post(nameSetter);
    }

    @Override
    public void onRespCancel(BaseResp baseResp, SendMessageToWX.Resp resp) {
        finish();
    }

    @Override
    public void onRespDenied(BaseResp baseResp, SendMessageToWX.Resp resp) {
        finish();
    }

    @Override
    public void onRespSuccess(BaseResp baseResp, WXLaunchMiniProgram.Resp resp) {
        finish();
        String extMsg = resp.extMsg;
        // An empty extMsg ends here without posting anything.
        if (StringUtils.isNotEmpty(extMsg)) {
            try {
                // extMsg arrives URL-encoded and is decoded as UTF-8 (for example "%3D" becomes
                // "=") before parseQueryToJson turns it into the JSON string that is logged and
                // parsed.
                String s = UrlParamsUtils.parseQueryToJson(URLDecoder.decode(extMsg, "UTF-8"));
                Log.e("WechatPayCallBackData", s);
                // the wrapper's data field holds the payment result as JSON
                PayCallbackResult payCallbackResult = JsonUtils.fromJson(JsonUtils.fromJson(s, TagHolder.class).getData(), PayCallbackResult.class);
                EventBus.getDefault().post(payCallbackResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the login and share outcomes, a cancelled or denied mini-program launch leaves the
     * activity open.
     */
    @Override
    public void onRespCancel(BaseResp baseResp, WXLaunchMiniProgram.Resp resp) {

    }

    @Override
    public void onRespDenied(BaseResp baseResp, WXLaunchMiniProgram.Resp resp) {

    }

    public void onEventMainThread(OtherLoginSuccessEvent event) {
    }
}
