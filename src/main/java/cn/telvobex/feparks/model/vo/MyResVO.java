/*
 * Holds one reservation with its title, type, booking time, start and end times, the booker, a
 * phone number and a status. Everything is exposed through getters only.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class MyResVO implements Serializable {
    private String booktime;
    private String end_time;
    private String pre_book_person;
    private String start_time;
    /**
     * Stored as a byte, so it only holds values from -128 to 127. It is 0 when never set.
     */
    private byte status;
    private String tel;
    private String title;
    private String type;

    /**
     * The times stay as text exactly as they came. They are never parsed or compared here.
     */
    public String getBooktime() {
        return booktime;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPre_book_person() {
        return pre_book_person;
    }

    public String getStart_time() {
        return start_time;
    }

    public byte getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
