package cn.jpush.android.api;

/** Stand-in for JPush's notification message (not served); the app only logs it. */
public class NotificationMessage {
}
