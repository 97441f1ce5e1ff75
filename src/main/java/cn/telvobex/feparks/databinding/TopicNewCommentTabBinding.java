/*
 * Exposes the two tabs of a comment tab strip: for each tab its text, its indicator view and its
 * enclosing row. The public constructor maps the six ids into slots 1 to 6 of a seven-slot array,
 * and the private one casts them into fields and tags the root. No data is bound, so callers use
 * only the fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_comment_tab_layout (part features3): the views that its code uses.
 */
public class TopicNewCommentTabBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indicators take slots 1 and 2, texts 3 and 4, rows 5 and 6; the casts below use the same
        // numbers.
        sViewsWithIds.put(R.id.tab1_indicator, 1);
        sViewsWithIds.put(R.id.tab2_indicator, 2);
        sViewsWithIds.put(R.id.tab1, 3);
        sViewsWithIds.put(R.id.tab2, 4);
        sViewsWithIds.put(R.id.tab1_layout, 5);
        sViewsWithIds.put(R.id.tab2_layout, 6);
    }

    public final View tab1Indicator;
    public final View tab2Indicator;
    public final TextView tab1;
    public final TextView tab2;
    public final LinearLayout tab1Layout;
    public final LinearLayout tab2Layout;

    public TopicNewCommentTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TopicNewCommentTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tab1Indicator = (View) bindings[1];
        this.tab2Indicator = (View) bindings[2];
        this.tab1 = (TextView) bindings[3];
        this.tab2 = (TextView) bindings[4];
        // tab1_layout must inflate as a LinearLayout, as must tab2_layout, or construction throws
        // ClassCastException.
        this.tab1Layout = (LinearLayout) bindings[5];
        this.tab2Layout = (LinearLayout) bindings[6];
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
