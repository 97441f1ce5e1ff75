package cn.telvobex.feparks.model.vo;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class FormViewVO implements Serializable {
    private List<List<List<List<List<List<String>>>>>> attachment;
    private String columnDesc;
    private String columnName;
    private String defaultValue;
    private String format;
    private String isReadOnly;
    private String ismust;
    private String PROMPT;
    private FormViewVO.PromptListBean promptList;
    private String showDefault;

    public List<List<List<List<List<List<String>>>>>> getAttachment() {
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

    public FormViewVO.PromptListBean getPromptList() {
        return promptList;
    }

    public String getShowDefault() {
        return showDefault;
    }

    public static class PromptListBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static class GetBean implements Serializable {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
