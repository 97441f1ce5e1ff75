package cn.telvobex.feparks.function.topicv4.model;

/**
 * A tagged span that TEditText finds in its text: the text between the rule marks (a topic name
 * such as "#name#") and the mark itself.
 */
public class TObject {
    private String objectRule;
    private String objectText;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }
}
