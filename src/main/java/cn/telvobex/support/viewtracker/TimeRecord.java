package cn.telvobex.support.viewtracker;

/**
 * Measures how long something has been shown, for an exposure event.
 */
public class TimeRecord {
    private long start;

    public static TimeRecord getTimeRecord() {
        return new TimeRecord();
    }

    public void recordNowTime() {
        start = System.currentTimeMillis();
    }

    /**
     * Milliseconds since recordNowTime.
     */
    public long getTime() {
        return System.currentTimeMillis() - start;
    }
}
