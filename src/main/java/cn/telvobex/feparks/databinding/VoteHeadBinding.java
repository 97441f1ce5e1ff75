/*
 * Binds the vote topic header. Six views come from the id table, and the title bar comes from an
 * included topic_detail_toolbar layout, whose own binding mapBindings creates and stores in slot
 * 7. The private constructor casts all seven slots, clears the root tag and attaches itself to the
 * root. Nothing is bound from variables, so every binding callback is a no-op or a constant
 * answer.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_detail_vote_head_layout (part features3): the views that its code uses, the
 * title bar being an included topic_detail_toolbar.
 */
public class VoteHeadBinding extends ViewDataBinding {

    /**
     * Eight entries match the array size passed to mapBindings. setIncludes below registers, under
     * the view at index 0, the include named topic_detail_toolbar, with binding index 7 and
     * resource R.layout.topic_detail_toolbar.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"topic_detail_toolbar"}, new int[]{7}, new int[]{R.layout.topic_detail_toolbar});
        sViewsWithIds.put(R.id.topic_image, 1);
        sViewsWithIds.put(R.id.topic_title, 2);
        sViewsWithIds.put(R.id.topic_content, 3);
        sViewsWithIds.put(R.id.vote_submit, 4);
        sViewsWithIds.put(R.id.vote_title, 5);
        sViewsWithIds.put(R.id.vote_content, 6);
    }

    public final ImageView topicImage;
    public final TextView topicTitle;
    public final TextView topicContent;
    public final View voteSubmit;
    public final TextView voteTitle;
    public final RecyclerView voteContent;
    public final TopicDetailToolbarBinding toolbarLayout;

    public VoteHeadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VoteHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topicImage = (ImageView) bindings[1];
        this.topicTitle = (TextView) bindings[2];
        this.topicContent = (TextView) bindings[3];
        this.voteSubmit = (View) bindings[4];
        this.voteTitle = (TextView) bindings[5];
        this.voteContent = (RecyclerView) bindings[6];
        // Typed as the include's binding class rather than a View, since mapBindings stores the
        // included binding, not the toolbar's root view, in this slot.
        this.toolbarLayout = (TopicDetailToolbarBinding) bindings[7];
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

    /**
     * Runs nothing for this layout or for toolbarLayout, and hasPendingBindings answers false
     * without consulting the included binding.
     */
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
