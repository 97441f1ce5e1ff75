/*
 * Shows a menu entry's icon and name from the inherited resourceMenu field. executeBindings takes
 * the dirty bits under the lock and reads the name and image URL. It hides the icon with INVISIBLE
 * when StringUtils.isEmpty reports the name empty. The image is still passed to
 * BindingUtils.loadImage either way, and INVISIBLE keeps the icon's space in the layout.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.ResourceMenuVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class ResourceMenuItemBindingImpl extends ResourceMenuItemBinding  {

    /**
     * Bit 0x1 covers resourceMenu and 0x2 a full rebind, which mask 0x3 accepts; 0x4 and 0x8 are
     * set only on the local copy during the pass.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slot 3, the container, is found by id; slots 0 to 2 are views found through layout
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 3);
    }

    private final RelativeLayout rootLayout;

    public ResourceMenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ResourceMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container in slot 3 comes first because the superclass constructor's parameter
        // order, not slot order, decides the sequence.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );

        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches mask 0x3, so a full rebind rewrites the icon and the name.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change made during the pass set a new bit and get
            // another pass.
            mDirtyFlags = 0;
        }
        int resourceMenuNameEmptyImageViewINVISIBLEImageViewVISIBLE = 0;
        ResourceMenuVO resourceMenu = this.resourceMenu;
        java.lang.String resourceMenuImgurl = null;
        java.lang.String resourceMenuName = null;
        boolean resourceMenuNameEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null menu, both strings stay null and the emptiness test still decides
                // the icon's visibility.
                if (resourceMenu != null) {
                    // read resourceMenu.imgurl
                    resourceMenuImgurl = resourceMenu.getImgurl();
                    // read resourceMenu.name
                    resourceMenuName = resourceMenu.getName();
                }

                // read StringUtils.isEmpty(resourceMenu.name)
                resourceMenuNameEmpty = StringUtils.isEmpty(resourceMenuName);
            // 0x8 or 0x4 records, in the local copy, which side of the name test was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(resourceMenuNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read StringUtils.isEmpty(resourceMenu.name) ? View.INVISIBLE : View.VISIBLE
                resourceMenuNameEmptyImageViewINVISIBLEImageViewVISIBLE = ((resourceMenuNameEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied before loading, and the load runs even when the icon is
            // hidden.
            this.imageView.setVisibility(resourceMenuNameEmptyImageViewINVISIBLEImageViewVISIBLE);
            BindingUtils.loadImage(this.imageView, resourceMenuImgurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, resourceMenuName);
        }
    }

    /**
     * Every variable id is rejected, so this method cannot set the menu entry.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
