/*
 * String values for an event's businessType. In RELEASE mode TrackerService matches BREAKDOWN and
 * USETIME with case-sensitive equals and posts those events at once instead of queueing them;
 * other values pass through unchanged.
 */
package cn.telvobex.support.viewtracker.data;

/*
对应businessType
 */
public final class TrackerBusinessType {
    public static final String APPLY = "Apply";
    public static final String BANNER = "Banner";
    public static final String BREAKDOWN = "breakdown";
    public static final String CERAMIC = "Ceramic";
    public static final Companion Companion = new Companion();
    public static final String INCENTIVEPAYMENT = "incentivePayment";
    public static final String POPUP = "popup";
    public static final String SPLASHSCREEN = "splashScreen";
    public static final String USETIME = "useTime";

    public static final class Companion {
        private Companion() {
        }
    }
}
