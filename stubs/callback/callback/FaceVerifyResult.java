package callback;

/**
 * Stand-in for FaceVerifyResult (a face-verify module's result type, not served); only its type is
 * used.
 */
public class FaceVerifyResult {
}
