package cn.telvobex.support.share.core;

/**
 * The share in progress, so that WeChat's answer can say what was shared.
 */
public final class ShareManager {
    private static final ShareManager instance = new ShareManager();
    private static String shareName;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return instance;
    }

    public static String getShareName() {
        return shareName;
    }

    void start(String name) {
        shareName = name;
    }

    public void reset() {
        shareName = null;
    }
}
