/*
 * Turns a type tag and its JSON payload into navigation, parsing each type with the shared Gson
 * into its own model. Most types launch a WidgetEventMapper event at once and return null.
 * SERVICES with id "-1", SERVICES with any id other than "##" or "-2", and TOPIC return an Intent
 * that the caller must start. Unknown types also yield null.
 */
package cn.telvobex.feparks.utils;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.find.TopicDetailActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.property.RepairMainActivity;
import cn.telvobex.feparks.function.service.ServiceFlowActivity;
import cn.telvobex.feparks.model.jsvo.ActivityJson;
import cn.telvobex.feparks.model.jsvo.NewsJson;
import cn.telvobex.feparks.model.jsvo.PageJson;
import cn.telvobex.feparks.model.jsvo.ServiceJson;
import cn.telvobex.feparks.model.jsvo.TopicJson;

import com.google.gson.Gson;

public class JStoIntentUtils {
    private static Gson gson = new Gson();

    public static Intent getIntent(Context context, String type, String json) {
        Intent intent = null;
        // A switch on a String calls hashCode and equals on type, so type must not be null.
        switch (type) {
            case "ACTIVITY":
                ActivityJson activityJson = gson.fromJson(json, ActivityJson.class);
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(3001)
                        .setBizId2(activityJson.getId())
                        .launch();
                break;
            case "NEWPAGE":
                PageJson pageJson = gson.fromJson(json, PageJson.class);
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(50)
                        .setUrl(pageJson.getUrl())
                        .launch();
                break;
            case "NEWS":
            // NEWS and NOTICES share one handler, which sends the item id as the URL.
            case "NOTICES":
                NewsJson newsJson = gson.fromJson(json, NewsJson.class);
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(6001)
                        .setTitle("资讯详情")
                        .setUrl(newsJson.getId())
                        .launch();
                break;
            case "SERVICES":
                ServiceJson serviceJson = gson.fromJson(json, ServiceJson.class);
                String id = serviceJson.getId();
                switch (id) {
                    // Id "##" opens nothing and leaves the result null.
                    case "##":
                        // nothing to open for this id
                        break;
                    case "-1":
                        intent = RepairMainActivity.newIntent(context);
                        break;
                    case "-2":
                        new WidgetEventMapper.WidgetEventBuilder(context)
                                .setItemCodeFromInt(10)
                                .launch();
                        break;
                    default:
                        // Any other id opens the service flow with that id and the payload URL.
                        intent = ServiceFlowActivity.newIntent(context, id, serviceJson.getUrl());
                        break;
                }
                break;
            case "ORDER":
                // ORDER reuses NewsJson and the variable from the NEWS case; its id is sent as the
                // URL.
                newsJson = gson.fromJson(json, NewsJson.class);
                new WidgetEventMapper.WidgetEventBuilder(context)
                        .setItemCodeFromInt(50)
                        .setUrl(newsJson.getId())
                        .launch();
                break;
            case "TOPIC":
                TopicJson topicJson = gson.fromJson(json, TopicJson.class);
                intent = TopicDetailActivity.createIntentFromTopicId(context, topicJson.getId());
                break;
        }
        return intent;
    }
}
