/*
 * WeChat's SDK calls back into this screen. On creation and on each new intent, an IWXAPI built
 * for the app's APP_ID reads the intent and calls onReq or onResp here. onResp sorts each answer
 * by type (login through SendAuth, share through SendMessageToWX, or a mini program launch) and by
 * errCode into success (ERR_OK), cancel (ERR_USER_CANCEL) or denied (every other code). It then
 * calls the matching one of the nine abstract handlers. An answer of any other type only finishes
 * the screen.
 */
package cn.telvobex.support.otherlogin.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.telvobex.support.pay.wechat.PayConfig;

/**
 * The screen WeChat answers the app on: it sorts WeChat's answer to a login, a share or a mini
 * program into success, cancel or denied for the subclass.
 */
public abstract class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api must be set before any onNewIntent, which only runs on an instance that already
        // passed onCreate.
        api = WXAPIFactory.createWXAPI(this, PayConfig.APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would keep returning the intent that first started this
        // screen, not the latest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests that WeChat starts are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any errCode other than these two, for example ERR_AUTH_DENIED, is reported as denied.
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        boolean cancel = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp r = (SendAuth.Resp) resp;
            // The cast answer selects the overload, and the base answer is passed alongside it.
            if (ok) onRespSuccess(resp, r); else if (cancel) onRespCancel(resp, r); else onRespDenied(resp, r);
        } else if (resp instanceof SendMessageToWX.Resp) {
            SendMessageToWX.Resp r = (SendMessageToWX.Resp) resp;
            if (ok) onRespSuccess(resp, r); else if (cancel) onRespCancel(resp, r); else onRespDenied(resp, r);
        } else if (resp instanceof WXLaunchMiniProgram.Resp) {
            WXLaunchMiniProgram.Resp r = (WXLaunchMiniProgram.Resp) resp;
            if (ok) onRespSuccess(resp, r); else if (cancel) onRespCancel(resp, r); else onRespDenied(resp, r);
        } else {
            // Other answer types reach no subclass handler; the screen simply closes.
            finish();
        }
    }

    /**
     * The subclass decides what to show for each of the nine cases and whether to finish the
     * screen.
     */
    public abstract void onRespSuccess(BaseResp baseResp, SendAuth.Resp resp);

    public abstract void onRespCancel(BaseResp baseResp, SendAuth.Resp resp);

    public abstract void onRespDenied(BaseResp baseResp, SendAuth.Resp resp);

    public abstract void onRespSuccess(BaseResp baseResp, SendMessageToWX.Resp resp);

    public abstract void onRespCancel(BaseResp baseResp, SendMessageToWX.Resp resp);

    public abstract void onRespDenied(BaseResp baseResp, SendMessageToWX.Resp resp);

    public abstract void onRespSuccess(BaseResp baseResp, WXLaunchMiniProgram.Resp resp);

    public abstract void onRespCancel(BaseResp baseResp, WXLaunchMiniProgram.Resp resp);

    public abstract void onRespDenied(BaseResp baseResp, WXLaunchMiniProgram.Resp resp);
}
