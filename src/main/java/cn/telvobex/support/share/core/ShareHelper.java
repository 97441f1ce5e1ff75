/*
 * Sends a web page to WeChat, to a chat or to Moments, with the WeChat open SDK. share makes and
 * registers a fresh API object on each call and returns false at once when WeChat isn't installed.
 * Otherwise it packs the content's address, title, text and an optional thumbnail, records the
 * title in ShareManager, and returns what sendReq reports.
 */
package cn.telvobex.support.share.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.telvobex.support.pay.wechat.PayConfig;
import cn.telvobex.support.share.content.ShareContentBuilder;
import cn.telvobex.support.utils.BitmapUtils2;

/**
 * Shares a page to WeChat: to a chat, or to Moments; false when WeChat is missing or refuses it.
 */
public final class ShareHelper {
    private static final ShareHelper instance = new ShareHelper();

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        return instance;
    }

    public boolean share(boolean toChat, ShareContentBuilder content) {
        IWXAPI api = WXAPIFactory.createWXAPI(content.getContext(), PayConfig.APP_ID, true);
        api.registerApp(PayConfig.APP_ID);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = content.getUrl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = content.getTitle();
        message.description = content.getDescription();
        Bitmap picture = content.getBitmap();
        // A given bitmap wins. The file is decoded only when there is no bitmap, and a failed
        // decode leaves the message without a thumbnail.
        if (picture == null && content.getImagePath() != null) {
            picture = BitmapFactory.decodeFile(content.getImagePath());
        }
        if (picture != null) {
            // Shrunk in 3/4 steps until its JPEG is at most 32 KB. It is not recycled, since it
            // may be the content's own bitmap.
            message.thumbData = BitmapUtils2.bitmapToByteArray(BitmapUtils2.compressBitmap(picture, 32), false);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = toChat ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Recorded before sending, so the title is already there when WeChat's answer comes.
        ShareManager.getInstance().start(content.getTitle());
        return api.sendReq(req);
    }
}
