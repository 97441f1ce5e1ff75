/*
 * Resolves the eight views of the text widget through one mapBindings call at construction and
 * keeps them as public fields for the widget code to fill. It binds no variables: setVariable
 * refuses every id, executeBindings is empty, and hasPendingBindings always says false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_text_holder_layout (the text widget (title, subtitle and a more link)) (part floorviews).
 */
public class MoreBaseBinding extends ViewDataBinding {

    /**
     * View id to array index; the same index is read in the private constructor, so the two must
     * be changed together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_widget_title, 1);
        sViewsWithIds.put(R.id.text_widget_center_line, 2);
        sViewsWithIds.put(R.id.text_widget_sub_title, 3);
        sViewsWithIds.put(R.id.text_widget_more_layout, 4);
        sViewsWithIds.put(R.id.text_widget_more_title, 5);
        sViewsWithIds.put(R.id.text_widget_more_icon, 6);
        sViewsWithIds.put(R.id.text_widget_click_layout, 7);
        sViewsWithIds.put(R.id.text_widget_bottom_line, 8);
    }

    public final android.widget.TextView title;
    public final android.view.View centerLine;
    public final android.widget.TextView subTitle;
    public final android.widget.LinearLayout moreLayout;
    public final android.widget.TextView moreTitle;
    public final android.widget.ImageView moreIcon;
    public final android.view.View clickLayout;
    public final android.view.View bottomLine;

    public MoreBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: indices 1 to 8 from sViewsWithIds plus slot 0, which this class never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MoreBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) bindings[1];
        // Cast only to View, so any view type under this id is accepted; the same holds for
        // clickLayout and bottomLine.
        this.centerLine = (android.view.View) bindings[2];
        this.subTitle = (android.widget.TextView) bindings[3];
        this.moreLayout = (android.widget.LinearLayout) bindings[4];
        this.moreTitle = (android.widget.TextView) bindings[5];
        this.moreIcon = (android.widget.ImageView) bindings[6];
        this.clickLayout = (android.view.View) bindings[7];
        this.bottomLine = (android.view.View) bindings[8];
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers no variable was set.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
