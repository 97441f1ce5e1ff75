/*
 * Finds the picture and title of one card with mapBindings and exposes them as final fields. The
 * class holds no state and binds no variables, and its executeBindings and invalidateAll are
 * empty. It only gives typed access to the card's views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of topic_choiceness_card, one of the three picked-topic cards that topic_choiceness_item_layout includes:
 * its picture and title.
 */
public class ChoicenessCardBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public final ImageView image;
    public final TextView title;

    public ChoicenessCardBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3: slot 0 holds the view whose tag the constructor clears, and slots 1 and 2 take
        // image and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChoicenessCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Runs after the tag of the view in slot 0 is cleared, and stores this binding as the
        // root's tag.
        setRootTag(root);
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
