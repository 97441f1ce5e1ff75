package eu.davidea.flexibleadapter.items;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): the item base class with its flags.
 */
public abstract class AbstractFlexibleItem implements FlexibleItem {
    private boolean enabled = true;
    private boolean hidden;
    private boolean selectable = true;
    private boolean draggable;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setSelectable(boolean selectable) {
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
