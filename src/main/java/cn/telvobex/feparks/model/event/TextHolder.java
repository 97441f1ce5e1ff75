/*
 * Holds one mutable text string with a plain getter and setter.
 */
package cn.telvobex.feparks.model.event;

public class TextHolder {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
