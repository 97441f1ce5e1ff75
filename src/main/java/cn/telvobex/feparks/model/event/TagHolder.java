/*
 * Exposes tag and data strings through getters only; this class never assigns them.
 */
package cn.telvobex.feparks.model.event;

public class TagHolder {

    private String tag;
    private String data;

    public String getTag() {
        return tag;
    }

    public String getData() {
        return data;
    }
}
