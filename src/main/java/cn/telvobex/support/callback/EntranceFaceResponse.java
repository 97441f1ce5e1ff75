package cn.telvobex.support.callback;

/**
 * The answer to saving the face used at the park entrance.
 */
public class EntranceFaceResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
