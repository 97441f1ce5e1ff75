/*
 * Pairs a key fixed at construction with a selected flag that starts false and can be changed
 * through setSelected.
 */
package cn.telvobex.feparks.model.event;

public class SelectableKey {

    private boolean selected = false;
    private String key;

    public SelectableKey(String key) {
        this.key = key;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getKey() {
        return key;
    }
}
