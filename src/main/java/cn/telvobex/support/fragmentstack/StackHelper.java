package cn.telvobex.support.fragmentstack;

/**
 * The fragment stack of a {@link RootActivity}: the root fragment fills the activity, and back
 * pops the fragments above it before it closes the activity.
 */
public class StackHelper {
    private final RootActivity activity;

    public StackHelper(RootActivity activity) {
        this.activity = activity;
    }

    public void init(FragmentConfig root) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, root)
                .commit();
    }

    public void onBackPressed() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }
}
