/*
 * Pushes one LafVO into an image-and-text list item. setLaf records bit 0x1 and requests a rebind,
 * and executeBindings then reads the image and content from the current laf field. The image goes
 * through StringUtils.getFirstItem and BindingUtils.loadImage, and the content goes to the text
 * view. The dirty flags are read and reset only inside synchronized blocks, so setter calls and
 * the bind pass can interleave without dropping a change.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class LafImageItemBindingImpl extends LafItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;

    /**
     * 0x2 marks everything stale. Mask 0x3 also admits 0x1, which setLaf sets.
     */
    private long dirtyFlags = -1;

    public LafImageItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot 0 of the mapped array is the root layout, slot 1 the image and slot 2 the text. The
     * tags used to find them are cleared, and invalidateAll queues the initial bind with bit 0x2.
     */
    private LafImageItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLaf(LafVO laf) {
        // Calls the superclass setLaf first. The bind step reads this.laf, so the views show
        // whatever that field holds when executeBindings runs.
        super.setLaf(laf);
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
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
        LafVO laf = this.laf;
        String lafImg = null;
        String lafContent = null;
        String lafImgStringUtilsGetFirstItemLafImg = null;

        // Bit 0x1 comes from setLaf and bit 0x2 from invalidateAll; either one recomputes both
        // values. A null laf leaves the image string and content null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (laf != null) {

                lafImg = laf.getImg();
                lafContent = laf.getContent();
            }

            lafImgStringUtilsGetFirstItemLafImg = StringUtils.getFirstItem(lafImg);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                BindingUtils.loadImage(this.imageView, lafImgStringUtilsGetFirstItemLafImg);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, lafContent);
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
     * Always false, so this binding accepts its LafVO only through setLaf.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
