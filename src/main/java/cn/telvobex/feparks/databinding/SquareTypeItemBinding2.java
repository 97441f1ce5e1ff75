/*
 * Binds a SquareTypeVO to a list item: the img value is loaded into the icon image and the name is
 * shown in the text view. setSquareType stores the value, sets bit 0x1, notifies observers and
 * requests a rebind, while invalidateAll resets the flags to 0x2. executeBindings snapshots and
 * clears the flags under the lock, then, when either bit is set, reads the value once and updates
 * both views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.component.BindingUtils;

public class SquareTypeItemBinding2 extends SquareTypeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The container is the only view found by id, at slot 3; slots 0 to 2 are tagged views, so
        // the array has 4 entries.
        viewIdMap.put(R.id.container, 3);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView nameView;

    public SquareTypeItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }

    private SquareTypeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed to the base as its text view and also stored below as nameView; both
        // names refer to the same TextView.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[1], (TextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSquareType(SquareTypeVO squareType) {
        this.mSquareType = squareType;
        synchronized (this) {
            // ORs the bit in, so a full invalidation (0x2) that is still pending survives the
            // update.
            dirtyFlags |= 0x1L;
        }
        // Property id 37 is sent to registered observers before the rebind request.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, replacing the all-ones initial value; that bit alone still passes the
            // 0x3 check in executeBindings.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear are one locked step, so a later setter call keeps its bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cardName = null;
        String cardImage = null;
        SquareTypeVO squareType = mSquareType;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null square type leaves image and name null; both are still applied, so
                // loadImage receives null and the text is set to null.
                if (squareType != null) {
                    // read squareType.img
                    cardImage = squareType.getImg();
                    // read squareType.name
                    cardName = squareType.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.iconImage, cardImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, cardName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id; the only way to set the value is setSquareType.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
