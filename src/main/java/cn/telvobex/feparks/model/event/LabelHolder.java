/*
 * Stores a label given at construction; this class provides no getter for it.
 */
package cn.telvobex.feparks.model.event;

public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
