/*
 * Gives the topic detail screen typed access to its refreshable list, its loading mask, and its
 * comment bar with editor and send button. mapBindings gathers the five id'd views into a six-slot
 * array in one pass over the tree, and the private constructor casts each. There are no variables
 * or observed fields, so the screen updates its views directly.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_v4_detail (part features3): the views that its code uses.
 */
public class TopicDetailBinding4 extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, and these five ids take 1 to 5.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_mask_view, 2);
        sViewsWithIds.put(R.id.comment_bar, 3);
        sViewsWithIds.put(R.id.comment_edit, 4);
        sViewsWithIds.put(R.id.send_btn, 5);
    }

    public final SwipeRefreshRecyclerView recyclerView;
    public final LoadingMaskView loadingMaskView;
    public final View commentBar;
    public final EditText commentEdit;
    public final View sendBtn;

    public TopicDetailBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TopicDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Cast to the custom refresh view type, so the layout must use that class for this id or
        // construction fails.
        this.recyclerView = (SwipeRefreshRecyclerView) bindings[1];
        this.loadingMaskView = (LoadingMaskView) bindings[2];
        this.commentBar = (View) bindings[3];
        this.commentEdit = (EditText) bindings[4];
        this.sendBtn = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Registers the binding on the root so it can be fetched from the view later.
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
