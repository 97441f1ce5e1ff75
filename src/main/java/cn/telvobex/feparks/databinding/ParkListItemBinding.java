/*
 * Holds the single TextView of a park list row and writes a park's name into it directly in
 * setPark, not through a scheduled rebind. The constructor maps views by id once, then tags the
 * root so the binding can be found from the view. The framework hooks are stubs: invalidateAll
 * does nothing and hasPendingBindings never reports work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ParkVO;

/**
 * Binding of one nearby park tag: the park name.
 */
public class ParkListItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.park_name_text, 1);
    }

    public final TextView parkNameText;

    public ParkListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 2 covers slot 0 and the one mapped slot 1; a higher index in
        // sViewsWithIds would need a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ParkListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.parkNameText = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Shows the park's name.
     */
    public void setPark(ParkVO park) {
        // A null park sets null text instead of throwing, so setPark(null) blanks the row.
        parkNameText.setText(park == null ? null : park.getParksname());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
