/*
 * Shows an application status screen made of a title, a status line and a description. Each setter
 * stores its string, sets its own dirty bit (title 1, status 2, description 4) and asks for a
 * rebind, and invalidateAll sets bit 8. executeBindings tests each bit separately against bit 8,
 * so a pass updates only the views whose value changed. The footer layout is shown only when the
 * title is not empty.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;

public class ApplyStatusBinding extends ApplyButtonBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 are views found by id only; slots 0 to 4 are the layouts and text views whose
     * tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.apply_img, 6);
        sViewsWithIds.put(R.id.apply_btn, 7);
    }

    private final RelativeLayout mRootLayout;
    private final LinearLayout mFooterLayout;
    private final TextView mTitleText;
    private final TextView mSubtitleText;
    private final TextView mDescriptionText;
    private long mDirtyFlags = -1L;

    public ApplyStatusBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the highest slot cast below (7) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ApplyStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[7], (ImageView)bindings[6], (View)bindings[5]);
        this.mRootLayout = (RelativeLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.mFooterLayout = (LinearLayout)bindings[1];
        this.mFooterLayout.setTag(null);
        this.mTitleText = (TextView)bindings[2];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (TextView)bindings[3];
        this.mSubtitleText.setTag(null);
        this.mDescriptionText = (TextView)bindings[4];
        this.mDescriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStatusText(String statusText) {
        this.statusText = statusText;
        synchronized(this) {
            // Bit 2 is seen only by mask 10, so this refreshes just the subtitle view, which shows
            // the status text.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // Example: calling only setTitle leaves the flags at 1, which matches mask 9 but not
            // 10 or 12, so only the footer and title are rebound.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // take the pending dirty flags and clear them
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean titleNotEmpty = false;
        int footerLayoutVisibility = 0;
        String title = this.title;
        String statusText = this.statusText;
        String description = this.description;
        // Each mask joins one setter's bit with the invalidateAll bit 8: 9 = 1|8, 10 = 2|8, 12 =
        // 4|8.
        long flag = mDirtyFlags & 9;
        long statusFlag = mDirtyFlags & 10;
        long descriptionFlag = mDirtyFlags & 12;

        if (flag != 0) {
            titleNotEmpty = StringUtils.isNotEmpty(title);
            if (flag != 0) {
                // These bits go only into the local copy and do not survive the pass; they record
                // which branch the title test took.
                mDirtyFlags |= titleNotEmpty ? 32 : 16;
            }
            // An empty title hides the whole footer with GONE, so no empty title row is left on
            // screen.
            footerLayoutVisibility = titleNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((mDirtyFlags & 9) != 0) {
            this.mFooterLayout.setVisibility(footerLayoutVisibility);
            TextViewBindingAdapter.setText(this.mTitleText, title);
        }
        if (statusFlag != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleText, statusText);
        }
        if (descriptionFlag != 0) {
            TextViewBindingAdapter.setText(this.mDescriptionText, description);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is part of all three masks, so it refreshes every view at once.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id; values reach this binding only through the three typed setters.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
