/*
 * Binds a venue item to a small layout: one image and two text views under a FrameLayout root. The
 * constructor resolves four slots. Whenever dirty bit 0x1 or 0x2 is set, executeBindings loads
 * venues_img into the image and writes res_name into both text views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class VenuesItemBinding extends VenuesItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so the only slots are 0–3, the views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageView venueImage;
    private final android.widget.TextView nameTextOne;
    private final android.widget.TextView nameTextTwo;

    public VenuesItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VenuesItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root FrameLayout in slot 0 goes to the base class; localFieldCount 0 matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
        );
        this.itemLayout.setTag(null);
        this.venueImage = (android.widget.ImageView) bindings[1];
        this.venueImage.setTag(null);
        this.nameTextOne = (android.widget.TextView) bindings[2];
        this.nameTextOne.setTag(null);
        this.nameTextTwo = (android.widget.TextView) bindings[3];
        this.nameTextTwo.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs even before a venue is assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A null venue leaves both strings null, and those nulls are then passed to loadImage and
        // setText.
        cn.telvobex.feparks.model.vo.resourcev5.VenuesVO venue = this.venue;
        java.lang.String dImgstr = null;
        java.lang.String dResNameimg = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (venue != null) {
                // read venue.venuesImg
                dImgstr = venue.getVenues_img();
                // read venue.resName
                dResNameimg = venue.getRes_name();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.telvobex.support.component.BindingUtils.loadImage(this.venueImage, dImgstr);
            // Both name views show the same res_name value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextOne, dResNameimg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextTwo, dResNameimg);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any pending bits; it falls within mask 0x3, so every view is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so no variable can be set through this generic path.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
