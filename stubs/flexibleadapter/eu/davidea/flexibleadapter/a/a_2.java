package eu.davidea.flexibleadapter.a;

import eu.davidea.flexibleadapter.items.FlexibleItem;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build), obfuscated name the app uses: the item base class (AbstractFlexibleItem) with its flags.
 */
public abstract class a_2 implements FlexibleItem {
    private boolean enabled = true;
    private boolean hidden;
    private boolean selectable = true;
    private boolean draggable;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void b(boolean hidden) {
        this.hidden = hidden;
    }

    public void c(boolean draggable) {
        this.draggable = draggable;
    }

    public void d(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean shouldRedraw(FlexibleItem newItem) {
        return true;
    }
}
