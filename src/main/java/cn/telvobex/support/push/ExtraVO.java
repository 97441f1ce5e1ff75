package cn.telvobex.support.push;

/**
 * The same payload carried by a custom (silent) push message.
 */
public class ExtraVO extends NotificationMessage {
}
