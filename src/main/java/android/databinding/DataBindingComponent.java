package android.databinding;

/**
 * The app's binding component, as the databinding compiler would generate it. The bindings' adapters
 * are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
