package cn.telvobex.support.utils;

/**
 * The signed-in user ({@link UserManager}) under the name the pay and topic screens import.
 */
public final class UserVOHelper {
    private UserVOHelper() {
    }

    public static UserManager getInstance() {
        return UserManager.getInstance();
    }
}
