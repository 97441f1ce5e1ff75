/*
 * Carries one string value given at construction, with no setter.
 */
package cn.telvobex.feparks.model.event;

public class TextValue {

    private String value;

    public TextValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
