/*
 * Plain data holder for one entry of the activity list reply. Most fields are strings, counts
 * included; totalPerson is an int and two booleans carry the history split. joinCount is the only
 * field with a setter, so it is the one value the app can change after the reply is parsed.
 */
package cn.telvobex.feparks.function.find.base;

/**
 * One park activity as the activity list returns it: name, poster, place, organiser, times, sign-up
 * state and counts; historys marks a finished one.
 */
public class ActivityVO {
    private String id;
    private String activeName;
    private String activePosterUrl;
    private String activeAddress;
    private String activeOrganizer;
    /**
     * The start comes several ways: whole in activeStartTime, as separate day and month strings in
     * activeStartDD and activeStartMM, and as the display string startTimeStr.
     */
    private String activeStartTime;
    private String activeStartDD;
    private String activeStartMM;
    private String startTimeStr;
    private String endTimeStr;
    /**
     * isEnroll, joinCount and commentCount are strings, so they must be compared or parsed, not
     * used as numbers; ActJoinPersonalFragment compares the detail's isEnroll against
     * ActivityDetailResponse.ACT_ENROLL.
     */
    private String isEnroll;
    private String joinCount;
    private String commentCount;
    private int totalPerson;
    private boolean historys;
    private boolean firstHistoryItem;
    private String t1;
    private String t2;
    private String t3;

    public String getId() { return id; }
    public String getActiveName() { return activeName; }
    public String getActivePosterUrl() { return activePosterUrl; }
    public String getActiveAddress() { return activeAddress; }
    public String getActiveOrganizer() { return activeOrganizer; }
    public String getActiveStartTime() { return activeStartTime; }
    public String getActiveStartDD() { return activeStartDD; }
    public String getActiveStartMM() { return activeStartMM; }
    public String getStartTimeStr() { return startTimeStr; }
    public String getEndTimeStr() { return endTimeStr; }
    public String getIsEnroll() { return isEnroll; }
    public String getJoinCount() { return joinCount; }
    public void setJoinCount(String joinCount) { this.joinCount = joinCount; }
    public String getCommentCount() { return commentCount; }
    public int getTotalPerson() { return totalPerson; }
    public boolean isHistorys() { return historys; }
    public boolean isFirstHistoryItem() { return firstHistoryItem; }
    public String getT1() { return t1; }
    public String getT2() { return t2; }
    public String getT3() { return t3; }
}
