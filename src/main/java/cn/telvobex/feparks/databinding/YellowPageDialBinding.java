/*
 * Fills a yellow-page dial row from a YellowPageVO: the logo URL goes to the logo image, and the
 * hname and releaseTel strings go to their text views. The constructor maps five views and
 * invalidates, while setYellowPage stores the item and marks bit 0x1. Both routes end in
 * requestRebind, so executeBindings runs later with the flags it takes under the lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.YellowPageVO;
import cn.telvobex.support.component.BindingUtils;

public class YellowPageDialBinding extends YellowPageBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        // Only the dial image is found by id, at slot 4. The root and slots 1–3 are found by tag,
        // and the constructor clears those four tags.
        sViewsWithIds.put(R.id.dial, 4);
    }

    public YellowPageDialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private YellowPageDialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is dial (slot 4), logo (slot 1), hname (slot 2), releaseTel (slot 3).
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

        this.logo.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.hname.setTag(null);
        this.releaseTel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setYellowPage(YellowPageVO yellowPage) {
        this.yellowPage = yellowPage;
        synchronized (this) {
            // OR preserves a pending 0x2, so both changes are served by one pass.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        YellowPageVO yellowPage = this.yellowPage;
        String releaseTel = null;
        String hname = null;
        String logoPath = null;
        // With a null yellowPage all three values stay null, and they are still written to the
        // views.
        if ((dirtyFlags & 3L) != 0) {
            if (yellowPage != null) {
                logoPath = yellowPage.getLogo();
                hname = yellowPage.getHname();
                releaseTel = yellowPage.getReleaseTel();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The dial image receives no data in this pass.
            BindingUtils.loadImageFit(this.logo, logoPath);
            TextViewBindingAdapter.setText(this.hname, hname);
            TextViewBindingAdapter.setText(this.releaseTel, releaseTel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops bit 0x1, which does no harm because mask 3 treats both bits alike.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
