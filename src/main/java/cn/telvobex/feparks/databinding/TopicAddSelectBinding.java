/*
 * Binds the topic selection panel. mapBindings gathers the topic list, content area, mask, close
 * and confirm buttons, and title into a seven-item array, and the private constructor casts each
 * into a public field. With no variables, all update hooks are empty, so showing, filling and
 * wiring the list and buttons is left to the code that holds this binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_add_select_view (part features3): the views that its code uses.
 */
public class TopicAddSelectBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are array slots. Slot 0 holds the root, so the six ids take 1 to 6 and the array
        // needs 7.
        sViewsWithIds.put(R.id.topic_list, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.mask_view, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }

    public final android.widget.ListView topicList;
    public final View contentLayout;
    public final View maskView;
    public final View closeButton;
    public final TextView titleText;
    public final View confirmButton;

    public TopicAddSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TopicAddSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // This is a ListView cast, so the panel's layout must declare a ListView or subclass for
        // this id.
        this.topicList = (android.widget.ListView) bindings[1];
        this.contentLayout = (View) bindings[2];
        this.maskView = (View) bindings[3];
        this.closeButton = (View) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.confirmButton = (View) bindings[6];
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
