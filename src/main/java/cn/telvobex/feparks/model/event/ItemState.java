/*
 * Mutable holder of a position, a label and a selected flag. Each has a setter, and until set they
 * read 0, null and false.
 */
package cn.telvobex.feparks.model.event;

public class ItemState {
    private int position;
    private String label;
    private boolean selected;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getLabel() {
        return label;
    }


}
