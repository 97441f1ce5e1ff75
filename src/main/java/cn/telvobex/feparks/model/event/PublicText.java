/*
 * Holds a text string readable both as a public field and through a getter.
 */
package cn.telvobex.feparks.model.event;

public class PublicText {

    public String text;

    public PublicText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
