package cn.telvobex.support.utils;

/**
 * What the login screens share while they are open: whether the user got past the account step,
 * and the account (phone) typed so far.
 */
public final class AuthState {
    private static boolean loggedIn;
    private static String token = "";

    private AuthState() {
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean loggedIn) {
        AuthState.loggedIn = loggedIn;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        AuthState.token = token == null ? "" : token;
    }

    public static boolean isTokenEmpty() {
        return token.isEmpty();
    }
}
