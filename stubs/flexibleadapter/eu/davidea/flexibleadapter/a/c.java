package eu.davidea.flexibleadapter.a;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build), obfuscated name the app uses: an item that a filter can match (IFilterable).
 */
public interface c<F> {
    boolean a(F constraint);
}
