package cn.telvobex.feparks.exception;

/** A reply whose return code is not "0": ApiTransformer throws it with the server's message. */
public class BusinessException extends Exception {
    public BusinessException(String message) {
        super(message);
    }
}
