package eu.davidea.flexibleadapter.items;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): an item that a filter can match (IFilterable).
 */
public interface FilterableItem<F> {
    boolean matchesFilter(F constraint);
}
