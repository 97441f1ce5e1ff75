package eu.davidea.flexibleadapter.a;

import eu.davidea.flexibleadapter.items.FlexibleItem;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build), obfuscated name the app uses: marks a header item (IHeader).
 */
public interface b_2 extends FlexibleItem {
}
