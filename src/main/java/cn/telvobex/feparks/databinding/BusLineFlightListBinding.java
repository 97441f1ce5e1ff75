/*
 * Binds a BusLineVO onto a card, where only the line name text and a marker image come from the
 * line. The fee text, end site text and the NoScrollListView of flights are located and exposed
 * through BusLineBaseBinding, but nothing here writes them. setLine marks bit 0x1 and requests a
 * rebind. executeBindings then reads the line once and updates both bound views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.NoScrollListView;

public class BusLineFlightListBinding extends BusLineBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Three views are found by ID into slots 3–5; slots 0–2 (card, name text, marker image) are
     * located by mapBindings without this table.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.fee_tv, 3);
        viewIds.put(R.id.tv_end_site, 4);
        viewIds.put(R.id.flight_list_view, 5);
    }

    /**
     * Bit 0x1 is set by setLine and 0x2 by invalidateAll; mask 0x3 in executeBindings reacts to
     * either.
     */
    private long mDirtyFlags = -1L;
    private final ImageView mboundView2;

    public BusLineFlightListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private BusLineFlightListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (NoScrollListView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.cardView.setTag(null);
        this.lineNameText.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLine(BusLineVO line) {
        this.line = line;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String lineLineName = null;
        boolean lineIsjb = false;
        BusLineVO line = this.line;
        String lineIs_jb = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null line both reads stay null, so the name text gets null and the marker
                // gets false.
                if (line != null) {
                    // read line.line_name
                    lineLineName = line.getLine_name();
                    // read line.is_jb
                    lineIs_jb = line.getIs_jb();
                }

                // read ("1").equals(line.is_jb)
                lineIsjb = ("1").equals(lineIs_jb);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lineNameText, lineLineName);
            // The marker image receives the result of ("1").equals(is_jb): true only for the exact
            // string "1", and false for null, "0" or any other value.
            BindingUtils.setVisible((View) this.mboundView2, (Object) Boolean.valueOf(lineIsjb));
        }
    }

    /**
     * Returns false for every id; the line must be set through setLine.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
