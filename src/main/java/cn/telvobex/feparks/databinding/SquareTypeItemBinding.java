/*
 * Binds one SquareTypeVO to an icon and a name label with Android data binding. setSquareType
 * stores the value, sets dirty bit 1 and requests a rebind. executeBindings later takes and clears
 * the dirty bits under the object's lock. If bit 1 or bit 2 is set, it loads the image and the
 * name into the views. invalidateAll sets bit 2, so the next pass redraws from whatever value is
 * stored, and the constructor calls it to draw the item once.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.component.BindingUtils;

public class SquareTypeItemBinding extends SquareTypeBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public SquareTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's tagged views into an array of three slots, indexed 0 to
        // 2. No id table is given, so each view has to be found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SquareTypeItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Removes the binding tags that mapBindings used to locate these three views.
        this.itemLayout.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Forces the first full bind, even when setSquareType is never called.
        invalidateAll();
    }

    @Override
    public void setSquareType(SquareTypeVO squareType) {
        mSquareType = squareType;
        // The lock keeps this OR from racing with executeBindings, which reads and zeroes the
        // flags.
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter call during this pass sets a fresh bit
        // and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SquareTypeVO squareType = mSquareType;
        String squareTypeImg = null;
        String squareTypeName = null;

        // Mask 0x3 covers bit 1 from the setter and bit 2 from invalidateAll. A null value leaves
        // both strings null, so null is what reaches the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (squareType != null) {
                squareTypeImg = squareType.getImg();
                squareTypeName = squareType.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImageCenter(this.iconImage, squareTypeImg);
            TextViewBindingAdapter.setText(this.nameText, squareTypeName);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
     * Returns false for every id, so the value can only arrive through setSquareType.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
