/*
 * Finds a coin's layout, icon, count text and date text by id, clears the root's plain tag,
 * registers itself and invalidates at once so a pass is scheduled. The dirty flags are a long
 * guarded by the binding's own lock, and the pass only clears them because no expressions exist.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/** Binds layout/integral_coin_view_layout: one sign-in coin with its count and date. */
public class IntegralCoinViewBinding extends ViewDataBinding {
    /**
     * The coin layout, icon, count and date map to slots 1 to 4.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.coin_layout, 1);
        viewIds.put(R.id.coin_icon, 2);
        viewIds.put(R.id.count_text, 3);
        viewIds.put(R.id.date_text, 4);
    }

    public final FrameLayout coinLayout;
    public final ImageView coinIcon;
    public final TextView countText;
    public final TextView dateText;
    /**
     * Starts at -1 with every bit set; any nonzero value counts as pending.
     */
    private long dirtyFlags = -1;

    public IntegralCoinViewBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private IntegralCoinViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.coinLayout = (FrameLayout) bindings[1];
        this.coinIcon = (ImageView) bindings[2];
        this.countText = (TextView) bindings[3];
        this.dateText = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass, which resets them to 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write.
            return dirtyFlags != 0;
        }
    }
}
