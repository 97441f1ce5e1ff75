/*
 * One label/value choice whose value is an untyped Object; ViewScope holds a list of these as its
 * options.
 */
package cn.telvobex.feparks.function.main.base;

public final class Option2 {

    public final String getLabel() {
        return this.label;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    private String label;
    private Object value;
}
