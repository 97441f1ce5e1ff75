/*
 * Maps one vote option's text, picture and check box into fields via mapBindings and a four-slot
 * array. The code holding the binding sets their values and check state, since the binding has no
 * variables and its hooks do nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of one option of a vote topic: its text, picture and check button.
 */
public class TopicDetailVoteContentAdapterItemLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.icon, 2);
        // Slots 1 to 3 follow the root at 0, so mapBindings gets a count of 4.
        sViewsWithIds.put(R.id.check_btn, 3);
    }

    public final TextView content;
    public final ImageView icon;
    public final CheckBox checkBtn;

    public TopicDetailVoteContentAdapterItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TopicDetailVoteContentAdapterItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (TextView) bindings[1];
        this.icon = (ImageView) bindings[2];
        // Typed as CheckBox, so the layout's check_btn must be a CheckBox or subclass.
        this.checkBtn = (CheckBox) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so generic setVariable calls leave the item unchanged.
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
