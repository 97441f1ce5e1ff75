package cn.telvobex.support.callback;

/**
 * The codes of a Retrofit answer: it succeeded when return_code or errorCode is "0"; otherwise
 * return_msg says why.
 */
public class BaseResponse {
    private String errorCode;
    private String return_code;
    private String return_msg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }
}
