/*
 * Fills the app info screen's name line from the app_name resource, the two_blank resource and the
 * inherited version string. Construction maps seven view slots, clears tags and calls
 * invalidateAll, whose bit 0x2 makes the next executeBindings rebuild that text. The other views
 * only get references.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class AppInfoBinding extends AppInfoBaseBinding {

    /**
     * Slots 2 to 6 are found by view id; slot 0 is held as the root layout and slot 1 becomes
     * nameText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.versionUpdate_li, 3);
        sViewsWithIds.put(R.id.share_app, 4);
        sViewsWithIds.put(R.id.cs_textview, 5);
        sViewsWithIds.put(R.id.ad_textview, 6);
    }

    // views
    private final LinearLayout rootLayout;


    public AppInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private AppInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Apart from the -1 start value, the only nonzero value written is 0x2 from invalidateAll, and
     * executeBindings tests 0x3. The -1 start keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final String version = this.version;

        String nameString = null;

        // With version 3.0 the text becomes app_name, two_blank, then 3.0; a null version appends
        // the text null.
        if ((dirtyFlags & 0x3) != 0) {
            nameString = this.nameText.getResources().getString(R.string.app_name) + this.nameText.getResources().getString(R.string.two_blank) + version;
        }

        // set version
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Returns false for any variable id, so generic variable setting has no effect on this
     * binding.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
