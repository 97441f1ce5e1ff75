/*
 * Describes one field of a form: its column name and label, a default value, a format, read-only
 * and required flags, a prompt, reference options and attached documents. Everything is read
 * through getters, and the class has no setters.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class FormViewVO implements Serializable {
    private List<DocVO> attachment;
    private String columnDesc;
    private String columnName;
    private String defaultValue;
    private String format;
    /**
     * isReadOnly and ismust are strings, not booleans, so a caller must compare the text.
     */
    private String isReadOnly;
    private String ismust;
    /**
     * This single upper-case prompt is kept apart from promptList. The getter keeps the same
     * upper-case spelling, getPROMPT.
     */
    private String PROMPT;
    /**
     * These key and value pairs are returned as the same list object that is stored here.
     */
    private List<FormReferenceVO> promptList;
    private String showDefault;
    /** The field's kind: text, checkbox, radio, select, date, file or attachment. */
    private String type;

    public List<DocVO> getAttachment() {
        return attachment;
    }

    public String getColumnDesc() {
        return columnDesc;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getFormat() {
        return format;
    }

    public String getIsReadOnly() {
        return isReadOnly;
    }

    public String getIsmust() {
        return ismust;
    }

    public String getPROMPT() {
        return PROMPT;
    }

    public List<FormReferenceVO> getPromptList() {
        return promptList;
    }

    public String getShowDefault() {
        return showDefault;
    }

    public String getType() {
        return type;
    }
}
