package eu.davidea.flexibleadapter.items;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): marks a header item (IHeader).
 */
public interface HeaderItem extends FlexibleItem {
}
