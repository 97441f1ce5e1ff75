package eu.davidea.flexibleadapter.items;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): an item with sub items that it can show or hide (IExpandable).
 */
public interface ExpandableItem<S extends FlexibleItem> extends FlexibleItem {
    /** Whether the sub items show. */
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<S> getSubItems();

    /** Nesting level, 0 at the top. */
    int getExpansionLevel();
}
