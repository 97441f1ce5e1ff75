/*
 * Binds one String, an image URL, into a payment dialog. setImageUrl stores it, sets bit 0x1,
 * notifies property id 54 and requests a rebind. executeBindings then passes the URL to
 * BindingUtils.loadImage for the image view. The close button, tip text and fee views receive no
 * bound values here; they are only located so callers can reach them through the inherited fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.ResizableImageView;

public class PayDialogBindingImpl extends PayDialogBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps layout ids to slots 2 to 5 of the six-slot array. Slots 0 and 1, the root and the
     * image, are the two views whose tags the constructor clears.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_close, 2);
        VIEWS_WITH_IDS.put(R.id.total_fee_layout, 3);
        VIEWS_WITH_IDS.put(R.id.total_fee_tv, 4);
        VIEWS_WITH_IDS.put(R.id.tip_text, 5);
    }


    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public PayDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private PayDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (ResizableImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[5],
                (LinearLayout) bindings[3],
                (TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;

        // Bit 0x1 from setImageUrl or 0x2 from invalidateAll reloads the image. The URL is null
        // when none has been set.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingUtils.loadImage(this.image, imageUrl);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id, so the URL can be set only through setImageUrl.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
