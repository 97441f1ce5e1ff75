/*
 * Gives the topic publishing screen typed access to eight views: the loading mask, empty tip,
 * topic choice group, content editor, chosen-topic label, photo grid, and the publish and
 * pick-topic buttons. mapBindings walks the inflated tree once, placing each view listed in
 * sViewsWithIds at its slot in a nine-item array, and the private constructor casts each slot to
 * its field. No variables or observed fields exist, so all binding hooks are empty and the screen
 * code drives every view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.function.topicv4.widget.TEditText;
import cn.telvobex.support.gallery.TakePhotoGridView;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.radiogroup.FlowRadioGroup;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_v4_add (part features3): the views that its code uses.
 */
public class TopicAddBinding extends ViewDataBinding {

    /**
     * Eight ids are mapped to slots 1 to 8. With the root at slot 0, that gives the array size of
     * 9 passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_mask, 1);
        sViewsWithIds.put(R.id.empty_tip, 2);
        sViewsWithIds.put(R.id.topic_group, 3);
        sViewsWithIds.put(R.id.content_edit, 4);
        sViewsWithIds.put(R.id.selected_topic_text, 5);
        sViewsWithIds.put(R.id.photo_view, 6);
        sViewsWithIds.put(R.id.publish_btn, 7);
        sViewsWithIds.put(R.id.select_topic_btn, 8);
    }

    public final LoadingMaskView loadingMask;
    /**
     * Typed only as View, so callers can toggle visibility and clicks but need a cast for anything
     * more specific.
     */
    public final View emptyTip;
    public final FlowRadioGroup topicGroup;
    public final TEditText contentEdit;
    public final TextView selectedTopicText;
    public final TakePhotoGridView photoView;
    public final View publishBtn;
    public final View selectTopicBtn;

    public TopicAddBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TopicAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loadingMask = (LoadingMaskView) bindings[1];
        this.emptyTip = (View) bindings[2];
        this.topicGroup = (FlowRadioGroup) bindings[3];
        this.contentEdit = (TEditText) bindings[4];
        this.selectedTopicText = (TextView) bindings[5];
        this.photoView = (TakePhotoGridView) bindings[6];
        this.publishBtn = (View) bindings[7];
        this.selectTopicBtn = (View) bindings[8];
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
