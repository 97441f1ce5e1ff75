/*
 * Holds the reply button, the agree check box, the bottom bar, the floating add button and the
 * fragment container of topic_new_main_detail_fragment_layout as typed fields. The public
 * constructor maps their five ids into slots 1 to 5 of a six-slot array, and the private one casts
 * each into place and tags the root. No data is bound, so executeBindings and invalidateAll do
 * nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.design.widget.FloatingActionButton;
import android.widget.CheckBox;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_main_detail_fragment_layout (part features3): the views that its code uses.
 */
public class TopicNewMainDetailFragmentLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reply_btn, 1);
        sViewsWithIds.put(R.id.agree_btn, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.add_btn, 4);
        sViewsWithIds.put(R.id.fragment, 5);
    }

    public final View replyBtn;
    /**
     * A CheckBox, so callers can read and set its checked state directly.
     */
    public final CheckBox agreeBtn;
    public final View bottomLayout;
    public final FloatingActionButton addBtn;
    /**
     * Typed only as View, so any container type in the layout passes the cast.
     */
    public final View fragment;

    public TopicNewMainDetailFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TopicNewMainDetailFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.replyBtn = (View) bindings[1];
        this.agreeBtn = (CheckBox) bindings[2];
        this.bottomLayout = (View) bindings[3];
        this.addBtn = (FloatingActionButton) bindings[4];
        this.fragment = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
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
