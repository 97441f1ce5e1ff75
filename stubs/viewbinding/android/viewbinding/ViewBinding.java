package android.viewbinding;

import android.view.View;

/**
 * Stand-in for ViewBinding (com.android.databinding:viewbinding, never served), which the served
 * databinding library's ViewDataBinding implements.
 */
public interface ViewBinding {
    View getRoot();
}
