/*
 * Singleton holding the message code that MediaLoader puts on its list messages; the static
 * initializer sets it to 1 and nothing in this class changes it.
 */
package cn.telvobex.support.gallery.album;

public final class MessageCodes {

    public static final MessageCodes instance;
    private static int currentCode;
    private static final int baseCode = 2;

    private MessageCodes(){}

    public final int getCurrentCode() {
        return currentCode;
    }

    static {
        currentCode = 1;
        MessageCodes messageCodes = new MessageCodes();
        instance = messageCodes;
        currentCode = 1;
    }
}
