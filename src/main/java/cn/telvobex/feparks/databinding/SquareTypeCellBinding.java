/*
 * Binds a SquareTypeVO to a cell: its img value is loaded into the icon image and its name is
 * shown in the text view. setSquareType stores the value, sets dirty bit 0x1, notifies observers
 * and requests a rebind; invalidateAll resets the flags to 0x2 instead. executeBindings takes a
 * snapshot of the flags and clears them under the lock, and when either bit is set it reads the
 * value once and updates both views.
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

public class SquareTypeCellBinding extends SquareTypeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the container is found by id, at slot 3; slots 0 to 2 hold the tagged views, which
        // gives the array size 4 used below.
        viewIdMap.put(R.id.container, 3);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView nameView;

    public SquareTypeCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }

    private SquareTypeCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the base as its text view and is also kept below as nameView, so both
        // fields refer to the same TextView.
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
            // ORs rather than assigns, so a pending full invalidation (0x2) is kept next to the
            // new 0x1.
            dirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are notified with property id 37 before the rebind
        // is requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards the all-ones initial value; the single bit still passes the
            // 0x3 mask in executeBindings.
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
            // The snapshot and clear happen together under the lock, so a setSquareType call
            // arriving later leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String cardImage = null;
        java.lang.String cardName = null;
        SquareTypeVO squareType = mSquareType;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null square type both values stay null and are still pushed below:
                // loadImage gets null and the name text is set to null.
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
     * Returns false for every variable id; the value is set only through setSquareType.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
