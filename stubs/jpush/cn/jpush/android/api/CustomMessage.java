package cn.jpush.android.api;

/** Stand-in for JPush's custom (in-app) message (not served): its extra JSON. */
public class CustomMessage {
    public String extra;
}
