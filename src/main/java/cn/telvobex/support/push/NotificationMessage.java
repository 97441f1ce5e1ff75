package cn.telvobex.support.push;

/**
 * The app's payload of a push notification (its JSON extra): what kind of message it is, the
 * record it is about, and the page or title to open it with.
 */
public class NotificationMessage {
    private String msgType;
    private String id;
    private String url;
    private String titile;

    public String getMsgType() {
        return msgType;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitile() {
        return titile;
    }
}
