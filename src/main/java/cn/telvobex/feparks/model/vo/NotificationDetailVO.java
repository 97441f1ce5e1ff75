/*
 * Holds one notification message and decides what tapping it opens. cannotShowDetail filters by
 * message type: types "1" and "80" need a non-empty URL, and every other type must appear in a
 * static set filled once in the static initializer. getIntent applies that filter first, then
 * switches on the type. Most types start navigation directly through
 * WidgetEventMapper.RouteBuilder and return null. Type "15" and the service type instead return an
 * Intent for the caller to launch. The remaining methods are plain accessors for the message
 * fields.
 */
package cn.telvobex.feparks.model.vo;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.service.form.FormViewActivity;
import cn.telvobex.feparks.function.topicv4.fragment.TopicUserStore;
import cn.telvobex.support.push.NotificationController;
import cn.telvobex.support.utils.StringUtils;

import java.util.HashSet;
import java.util.Set;

public class NotificationDetailVO {
    private static final String TOPIC = "50";
    private static final String SYSTEM = "1";       // 系统消息
    private static final String NEWS = "2";         // 园区资讯
    private static final String NOTICES = "3";      // 园区通告
    private static final String ACTIVITY = "4";     // 园区活动
    public static final String REPAIRS = "5";       // 物业报修
    private static final String SERVICE = "6";      // 企业服务
    private static final String ORDER = "20";        // 订单推送
    public static final String PAY = "40";        // 物业缴费反馈
    public static final String PARK_BUS = "18";    // 城市巴士
    private static final String New_TOPIC_0 = "56";// 圈子
    private static final String New_TOPIC_1 = "57";// 圈子
    private static final String New_TOPIC_2 = "58";// 圈子
    private static final String New_HTML = "59";// 服务HTML通知消息
    private static final String MEETING = "80";         //议程提醒
    /**
     * Message types that may open a detail view; only the static block adds to it. SYSTEM is
     * absent because cannotShowDetail handles it before consulting the set.
     */
    private static Set<String> canShowDetailMsgType = new HashSet<>();
    private String id;
    /**
     * Compared as a string against the type constants; getMsgType is private, so only this class
     * reads it.
     */
    private String msgType;
    private String msgimg;
    private String title;
    private String content;
    private String datetime;
    private String showtime;
    private String url;
    private String msgname;
    private String msgCount;

    static {
        canShowDetailMsgType.add(ACTIVITY);
        canShowDetailMsgType.add(NEWS);
        canShowDetailMsgType.add(NOTICES);
        canShowDetailMsgType.add(ORDER);
        canShowDetailMsgType.add(TOPIC);
        // Type "15" has no named constant; getIntent hands it to NotificationController.
        canShowDetailMsgType.add("15");
        canShowDetailMsgType.add(PARK_BUS);
        canShowDetailMsgType.add(SERVICE);
        canShowDetailMsgType.add(New_TOPIC_0);
        canShowDetailMsgType.add(New_TOPIC_1);
        canShowDetailMsgType.add(New_TOPIC_2);
        canShowDetailMsgType.add(New_HTML);
        canShowDetailMsgType.add(MEETING);
    }

    /**
     * Returns true when the message should open nothing, and messageVo must be non-null. Examples:
     * type "1" with an empty url gives true, type "1" with a url gives false, "2" gives false
     * because it is in the set, and "99" gives true. A null type reaches the else branch and
     * HashSet.contains(null) is false here, so it gives true.
     */
    public static boolean cannotShowDetail(NotificationDetailVO messageVo) {
        // System and meeting messages depend only on having a URL; the whitelist is not consulted
        // for them.
        if (SYSTEM.equals(messageVo.getMsgType())||MEETING.equals(messageVo.getMsgType())) {
            if (StringUtils.isEmpty(messageVo.getUrl())) {
                return true;
            }
            return false;
        } else {
            return !canShowDetailMsgType.contains(messageVo.getMsgType());
        }
    }

    /**
     * Returns an Intent only for type "15" and SERVICE. Filtered messages return null, and so does
     * every other allowed type, which starts its route itself through start(). A null result
     * therefore does not mean nothing happened.
     */
    public static Intent getIntent(Context context, NotificationDetailVO messageVo) {
        if (cannotShowDetail(messageVo)) {
            return null;
        }
        // A switch on a null String throws NullPointerException, but a null type was already
        // rejected by cannotShowDetail above, so it never gets here.
        switch (messageVo.getMsgType()) {
            case SYSTEM: {
                // System messages reach this case only with a non-empty URL, which is passed on
                // with item code 0.
                WidgetEventMapper.RouteBuilder system = new WidgetEventMapper.RouteBuilder(context).setItemCode(0).setUrl(messageVo.getUrl());
                system.start();
                break;
            }
            case NEWS:
            case NOTICES:
                // News and notices share one route (item code 6001) with the same fixed title and
                // header text.
                WidgetEventMapper.RouteBuilder webview = new WidgetEventMapper.RouteBuilder(context).setItemCode(6001).setTitle("资讯详情").setUrl(messageVo.getUrl()).setHeaderTitle("资讯详情");
               webview.start();
                break;
            case ACTIVITY: {
                // Activity messages pass the message id rather than the URL.
                WidgetEventMapper.RouteBuilder builde = new WidgetEventMapper.RouteBuilder(context).setItemCode(3001).setId(messageVo.getId());
                builde.start();
                break;

            }

            case "15": {
                // Unlike the routed cases, nothing is started here; the Intent goes back to the
                // caller.
                return NotificationController.getRushBuyIntent(context, messageVo.getId(), messageVo.getUrl());
            }
            case PARK_BUS:
                // The bus route takes nothing from the message itself.
                WidgetEventMapper.RouteBuilder b = new WidgetEventMapper.RouteBuilder(context).setItemCode(71);
                b.start();
                break;
            case ORDER:
                WidgetEventMapper.RouteBuilder order = new WidgetEventMapper.RouteBuilder(context).setItemCode(50).setUrl(messageVo.getUrl());
                order.start();
                break;
            case TOPIC: {
                WidgetEventMapper.RouteBuilder topic = new WidgetEventMapper.RouteBuilder(context).setItemCode(70).setId(messageVo.getId());
               topic.start();
                break;
            }
            // The three circle types all use item code 763 and differ only in which
            // TopicUserStore.provider topic type they send; concatenating with "" turns that value
            // into a String parameter.
            case New_TOPIC_0:
                WidgetEventMapper.RouteBuilder routBuilder = new WidgetEventMapper.RouteBuilder(context).setItemCode(763).putParam("topicId", messageVo.getId()).putParam("topicType", TopicUserStore.provider.getTopicType0() + "").putParam("title", messageVo.getTitle());
               routBuilder.start();
                break;
            case New_TOPIC_1:
                WidgetEventMapper.RouteBuilder routeBuilder = new WidgetEventMapper.RouteBuilder(context).setItemCode(763).putParam("topicId", messageVo.getId()).putParam("topicType", TopicUserStore.provider.getTopicType1() + "").putParam("title", messageVo.getTitle());
               routeBuilder.start();
                break;
            case New_TOPIC_2:
                WidgetEventMapper.RouteBuilder routerBuilder = new WidgetEventMapper.RouteBuilder(context).setItemCode(763).putParam("topicId", messageVo.getId()).putParam("topicType", TopicUserStore.provider.getTopicType2() + "").putParam("title", messageVo.getTitle());
                routerBuilder.start();
                break;
            case New_HTML:
                // HTML notifications use the same item code (50) and URL as ORDER messages.
                WidgetEventMapper.RouteBuilder htmlRoute = new WidgetEventMapper.RouteBuilder(context).setItemCode(50).setUrl(messageVo.getUrl());
                htmlRoute.start();
                break;
            case MEETING: {
                // Meeting messages reach this case only with a non-empty URL.
                WidgetEventMapper.RouteBuilder orders = new WidgetEventMapper.RouteBuilder(context).setItemCode(1001).setUrl(messageVo.getUrl());
               orders.start();
                break;
            }
            case SERVICE:
                // The message id becomes the form data id, and the message url field carries the
                // form id.
                FormListItemVO data = new FormListItemVO();
                data.setDataid(messageVo.getId());
                data.setForm_id(messageVo.getUrl());
                return FormViewActivity.newIntent(context, data);
        }
        // Reached after every routed case's break, so those cases also return null.
        return null;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getId() {
        return id;
    }

    public String getMsgCount() {
        return msgCount;
    }

    private String getMsgType() {
        return msgType;
    }

    public String getMsgimg() {
        return msgimg;
    }

    public String getMsgname() {
        return msgname;
    }

    public String getShowtime() {
        return showtime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgimg(String msgimg) {
        this.msgimg = msgimg;
    }

    public void setMsgname(String msgname) {
        this.msgname = msgname;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
