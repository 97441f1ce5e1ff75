/*
 * Groups a list of Option2 choices with an untyped current value. Both start null, and nothing
 * here checks that the value matches any option.
 */
package cn.telvobex.feparks.function.main.base;

import java.util.List;

public final class ViewScope {
    public final List<Option2> getOption() {
        return this.option;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setOption(List<Option2> option) {
        this.option = option;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    private List<Option2> option;
    private Object value;
}
