/*
 * Turns a tapped push message into navigation, choosing by its msgType string. Most types launch a
 * screen directly through WidgetEventMapper's builder and yield null. Type 5, type 15 in its award
 * case, and unknown types yield an Intent for the caller to start. getRushBuyIntent handles type
 * 15 by splitting the URL field on underscores. Every non-null Intent that getIntent returns is
 * flagged as a new task.
 */
package cn.telvobex.support.push;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.notification.NotificationDetailListActivity;
import cn.telvobex.feparks.function.property.RepairDetailActivity;
import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsTakeAwardActivity;

public class NotificationController {
    /**
     * A null msgType makes the String switch throw NullPointerException, which the calling
     * receiver's catch absorbs.
     */
    public static Intent getIntent(Context context, NotificationMessage msg) {
        String type = msg.getMsgType();
        Intent intent;
        switch (type) {
            case "2":
            case "3":
                intent = null;
                // Types 2 and 3 share item code 6001 and differ only in the title resource: trend
                // detail for 2, notice detail for 3.
                Integer itemCode = type.equals("2") ? 6001 : 6001;
                int titleRes = type.equals("2") ? R.string.trend_detail : R.string.notice_detail;
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(itemCode)
                        .setTitle(context.getString(titleRes))
                        .setUrl(msg.getUrl())
                        .launch();
                break;
            case "4":
                intent = null;
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(3001)
                        .setBizId2(msg.getId())
                        .launch();
                break;
            case "5":
                intent = RepairDetailActivity.createIntent(context, msg.getId());
                break;
            case "18":
                intent = null;
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(71)
                        .launch();
                break;
            // Types 20 and 30 are handled alike: widget 50 opened with the message URL.
            case "20":
                intent = null;
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(50)
                        .setUrl(msg.getUrl())
                        .launch();
                break;
            case "30":
                intent = null;
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(50)
                        .setUrl(msg.getUrl())
                        .launch();
                break;
            case "50":
                intent = null;
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(70)
                        .setBizId2(msg.getId())
                        .launch();
                break;
            case "15":
                // The URL field is passed on as the underscore-separated rush-buy extras.
                intent = getRushBuyIntent(context, msg.getId(), msg.getUrl());
                break;
            case "56": {
                intent = null;
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(763)
                        .putExtra("topicId", msg.getId())
                        .putExtra("topicType", msg.getMsgType())
                        .putExtra("title", msg.getTitile())
                        .launch();
                break;
            }
            default:
                // Unknown types fall back to the notification list screen.
                intent = NotificationDetailListActivity.createIntent(context);
                break;
        }

        if (intent != null) {
            // The context here comes from a broadcast receiver, and starting an Activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    public static Intent getRushBuyIntent(Context context, String msgId, String extras) {
        try {
            // Example: "1_88" gives ["1","88"] and opens the award screen with msgId and 88. "2_5"
            // launches widget 1501 for msgId. "1" alone or null extras throws, and the catch opens
            // widget 15 instead.
            String[] msgExtras = extras.split("_");
            if ("1".equals(msgExtras[0])) {
                return OneYuanGoodsTakeAwardActivity.createIntentByIds(context, msgId, msgExtras[1]);
            } else {
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(1501)
                        .setBizId2(msgId)
                        .launch();
            }
        } catch (Exception e) {
            e.printStackTrace();
            new WidgetEventMapper.WidgetEventBuilder(context)
                    .setItemCodeFromInt(15)
                    .launch();
        }

        // Only the award case returns an Intent; every other path has already launched its screen.
        return null;
    }
}
