/*
 * Carries one int value set at construction, with no setter.
 */
package cn.telvobex.feparks.model.event;

public class IntHolder {

    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
