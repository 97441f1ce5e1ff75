package eu.davidea.flexibleadapter.a;

import eu.davidea.flexibleadapter.items.FlexibleItem;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build), obfuscated name the app uses: an item with sub items that it can show or hide
 * (IExpandable).
 */
public interface e<S extends FlexibleItem> extends FlexibleItem {
    /** Whether the sub items show. */
    boolean b();

    void a(boolean expanded);

    List<S> d();

    /** Nesting level, 0 at the top. */
    int c();
}
