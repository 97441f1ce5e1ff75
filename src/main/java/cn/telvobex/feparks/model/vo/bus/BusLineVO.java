package cn.telvobex.feparks.model.vo.bus;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class BusLineVO implements Serializable {
    private List<BusFlightVO> bcList;
    private String end_site;
    private String id;
    private String is_jb;
    private String is_vote;
    private String line_name;
    private String open_type;
    private String question_link;
    private String total_fee;
    private String vote_count;
    private boolean hasDiscountBusFight;
    private boolean suggest;
    private boolean firstPreOpenLine;

    public List<BusFlightVO> getBcList() {
        return bcList;
    }

    public String getEnd_site() {
        return end_site;
    }

    public String getId() {
        return id;
    }

    public String getIs_jb() {
        return is_jb;
    }

    public String getIs_vote() {
        return is_vote;
    }

    public String getLine_name() {
        return line_name;
    }

    public String getOpen_type() {
        return open_type;
    }

    public String getQuestion_link() {
        return question_link;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getVote_count() {
        return vote_count;
    }

    public boolean isHasDiscountBusFight() {
        return hasDiscountBusFight;
    }

    public boolean isSuggest() {
        return suggest;
    }

    public void setFirstPreOpenLine(boolean firstPreOpenLine) {
        this.firstPreOpenLine = firstPreOpenLine;
    }

    public void setHasDiscountBusFight(boolean hasDiscountBusFight) {
        this.hasDiscountBusFight = hasDiscountBusFight;
    }

    public void setIs_vote(String is_vote) {
        this.is_vote = is_vote;
    }

    public void setSuggest(boolean suggest) {
        this.suggest = suggest;
    }

    public void setVote_count(String vote_count) {
        this.vote_count = vote_count;
    }
}
