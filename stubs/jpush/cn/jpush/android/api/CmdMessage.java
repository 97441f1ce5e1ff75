package cn.jpush.android.api;

/** Stand-in for JPush's command result message (not served); the app only logs it. */
public class CmdMessage {
}
