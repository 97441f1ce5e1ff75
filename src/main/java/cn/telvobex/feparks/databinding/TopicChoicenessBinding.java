/*
 * Binds a list item that shows three picked-topic cards, a recycler view and a more link. The
 * cards come from included layouts, so mapBindings builds a ChoicenessCardBinding for each and
 * stores it in the slot given by sIncludes. The recycler view and more link are plain views keyed
 * by id. No variables exist, so every rebinding hook is empty.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_choiceness_item_layout (part features3): the views that its code uses, the three
 * picked-topic cards being included topic_choiceness_card layouts.
 */
public class TopicChoicenessBinding extends ViewDataBinding {

    /**
     * Sized 6 to match the bindings array: root at 0, three includes at 1 to 3, and two views at 4
     * and 5.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 says the includes sit directly under the root view; each name, slot and layout
        // id line up by position.
        sIncludes.setIncludes(0, new String[]{"topic_choiceness_card", "topic_choiceness_card", "topic_choiceness_card"},
                new int[]{1, 2, 3}, new int[]{R.layout.topic_choiceness_card, R.layout.topic_choiceness_card, R.layout.topic_choiceness_card});
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.more_layout, 5);
    }

    public final ChoicenessCardBinding firstCard;
    public final ChoicenessCardBinding secondCard;
    public final ChoicenessCardBinding thirdCard;
    public final RecyclerView recyclerView;
    public final LinearLayout moreLayout;

    public TopicChoicenessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TopicChoicenessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These slots hold child bindings, not views; callers reach a card's views through each
        // card binding.
        this.firstCard = (ChoicenessCardBinding) bindings[1];
        this.secondCard = (ChoicenessCardBinding) bindings[2];
        this.thirdCard = (ChoicenessCardBinding) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.moreLayout = (LinearLayout) bindings[5];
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
