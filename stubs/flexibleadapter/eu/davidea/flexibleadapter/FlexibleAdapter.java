package eu.davidea.flexibleadapter;

import eu.davidea.flexibleadapter.a.d;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): the adapter under its real name; see {@link b_2}.
 */
public class FlexibleAdapter<T extends d> extends b_2<T> {
    public FlexibleAdapter(List<T> items, Object listeners) {
        super(items, listeners);
    }
}
