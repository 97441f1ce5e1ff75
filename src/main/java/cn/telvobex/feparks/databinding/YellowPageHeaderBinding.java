/*
 * Fills the yellow-page header from a YellowPageVO. One logo URL feeds both the background image
 * from the base class and a private logo view, while releaseTel and wnet go to two text views. The
 * constructor maps six views and invalidates, and setYellowPage sets bit 0x1. Each path calls
 * requestRebind, so executeBindings runs with the flags taken under the lock.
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

public class YellowPageHeaderBinding extends YellowPageHeaderBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRoot;
    private final ImageView logo;
    private final TextView releaseTelText;
    private final TextView wnetText;

    private long mDirtyFlags = -1L;

    static {
        // Only the toolbar layout (slot 5) is found by id; slots 0–4 are found by tag and their
        // tags are cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar_layout, 5);
    }

    public YellowPageHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private YellowPageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets only the background image (slot 1) and the toolbar layout (slot 5);
        // the root, logo and two text views are kept here as private fields.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[5]);

        bgImage.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.logo = (ImageView) bindings[2];
        this.logo.setTag(null);
        this.releaseTelText = (TextView) bindings[3];
        this.releaseTelText.setTag(null);
        this.wnetText = (TextView) bindings[4];
        this.wnetText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setYellowPage(YellowPageVO yellowPage) {
        this.yellowPage = yellowPage;
        synchronized (this) {
            // OR keeps a pending 0x2, so a call right after construction gives flags of 3 and a
            // single pass.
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
        String wnet = null;
        String logoUrl = null;
        // With a null yellowPage all three values stay null, and both images and both texts are
        // written with null.
        if ((dirtyFlags & 3L) != 0) {
            if (yellowPage != null) {
                wnet = yellowPage.getWnet();
                logoUrl = yellowPage.getLogo();
                releaseTel = yellowPage.getReleaseTel();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The same URL goes through two loaders: loadImageAvatar for the background and
            // loadImageFit for the logo.
            BindingUtils.loadImageAvatar(bgImage, logoUrl);
            BindingUtils.loadImageFit(logo, logoUrl);
            TextViewBindingAdapter.setText(releaseTelText, releaseTel);
            TextViewBindingAdapter.setText(wnetText, wnet);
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
