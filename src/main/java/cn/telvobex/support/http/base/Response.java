package cn.telvobex.support.http.base;

/**
 * The fields every server answer may carry. errorCode "0" means success; answers that carry only
 * code/message or return_code/return_msg are brought to errorCode/errorMessage by the response
 * handler. userData comes with a session-expiry code (1007) so that the user can be signed in
 * again.
 */
public class Response {
    private String errorCode;
    private String errorMessage;
    private int code;
    private String message;
    private String return_code;
    private String return_msg;
    private UserData userData;
    /**
     * 0 when the answer was read from the cache.
     */
    private transient int fromType = 1;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * The account that a session-expiry answer hands back.
     */
    public static class UserData {
        private String id;
        private String username;
        private String parksCode;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getParksCode() {
            return parksCode;
        }
    }
}
