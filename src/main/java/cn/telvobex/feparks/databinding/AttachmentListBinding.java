/*
 * Finds the three views of the attachment layout by id and exposes them as fields; it binds no
 * layout variables or expressions. The public constructor builds an array of views through
 * mapBindings and passes it to the private constructor. The private constructor casts each
 * numbered slot to its field. Every binding override after construction does nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of the attachment list: count header and the list of files.
 */
public class AttachmentListBinding extends ViewDataBinding {

    /**
     * Maps each view id to the array slot that mapBindings fills for it. Slots start at 1 because
     * the private constructor reads slot 0 separately, as a plain View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.attachment_header, 1);
        sViewsWithIds.put(R.id.attachment_count_tv, 2);
        sViewsWithIds.put(R.id.attachment_list_view, 3);
    }

    public final LinearLayout attachmentHeader;
    public final TextView attachmentCountTv;
    public final ListView attachmentListView;

    public AttachmentListBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 is one more than the highest index in sViewsWithIds (3), so every mapped slot
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AttachmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.attachmentHeader = (LinearLayout) bindings[1];
        this.attachmentCountTv = (TextView) bindings[2];
        this.attachmentListView = (ListView) bindings[3];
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
