/*
 * Holds an expert's profile as eighteen strings, covering identity, contact numbers, education,
 * work, profession, a message count, a rate, honours and cases. It exposes them through getters
 * only.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ExpertVO implements Serializable {
    /**
     * Number-like values such as age, messageCount, professionYears and rate are stored as text. A
     * caller that counts or sorts by them must parse the text and handle null or non-numeric
     * strings.
     */
    private String age;
    /**
     * Two separate contact numbers are kept, cpyPhone and phone. Either one can be null without
     * affecting the other.
     */
    private String cpyPhone;
    private String email;
    private String id;
    private String maxDegree;
    private String messageCount;
    private String name;
    private String personalHonor;
    private String personalImg;
    private String personalPro;
    private String phone;
    private String professionName;
    private String professionTrade;
    private String professionYears;
    /**
     * The rate is not range-checked here. Any text is kept as it is.
     */
    private String rate;
    private String successfulCase;
    private String workStation;
    private String workUnit;

    public String getAge() {
        return age;
    }

    public String getCpyPhone() {
        return cpyPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getMaxDegree() {
        return maxDegree;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public String getName() {
        return name;
    }

    public String getPersonalHonor() {
        return personalHonor;
    }

    public String getPersonalImg() {
        return personalImg;
    }

    public String getPersonalPro() {
        return personalPro;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getProfessionTrade() {
        return professionTrade;
    }

    public String getProfessionYears() {
        return professionYears;
    }

    public String getRate() {
        return rate;
    }

    public String getSuccessfulCase() {
        return successfulCase;
    }

    public String getWorkStation() {
        return workStation;
    }

    public String getWorkUnit() {
        return workUnit;
    }
}
