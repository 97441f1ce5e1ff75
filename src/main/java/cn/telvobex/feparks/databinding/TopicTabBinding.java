/*
 * Exposes the views of two different layouts through one class: when a layout lacks an id, its
 * slot, and so its field, stays null. A boolean dirty flag starts true; invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it. hasPendingBindings reports that flag, although
 * no view is written during the pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of per_topic_tab_item (topic list tabs: two tabs with text and indicator) (part features1), and of
 * complaint_main (toolbar, tab layout and pager of the tabbed topic screens); the views a layout lacks stay null.
 */
public class TopicTabBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so the binding reports pending work until its first executeBindings runs.
     */
    private boolean dirty = true;

    static {
        // Ids 1 to 6 belong to the tab item layout, and 7 to 9 to the tabbed screen layout.
        sViewsWithIds.put(R.id.tab_new, 1);
        sViewsWithIds.put(R.id.topic_first_tab_text, 2);
        sViewsWithIds.put(R.id.topic_first_tab_indicator, 3);
        sViewsWithIds.put(R.id.topic_right_tab, 4);
        sViewsWithIds.put(R.id.topic_second_tab_text, 5);
        sViewsWithIds.put(R.id.topic_second_tab_indicator, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public final android.widget.LinearLayout leftTab;
    public final android.widget.TextView firstTabText;
    public final android.view.View firstTabIndicator;
    public final android.widget.LinearLayout rightTab;
    public final android.widget.TextView secondTabText;
    public final android.view.View secondTabIndicator;
    public final android.view.View toolbarLayout;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;

    public TopicTabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TopicTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast accepts null, so a missing view leaves its field null instead of throwing.
        // Code that uses a field has to check it for the layout in use.
        this.leftTab = (android.widget.LinearLayout) bindings[1];
        this.firstTabText = (android.widget.TextView) bindings[2];
        this.firstTabIndicator = (android.view.View) bindings[3];
        this.rightTab = (android.widget.LinearLayout) bindings[4];
        this.secondTabText = (android.widget.TextView) bindings[5];
        this.secondTabIndicator = (android.view.View) bindings[6];
        this.toolbarLayout = (android.view.View) bindings[7];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[8];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[9];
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
        // Clearing the flag is the whole pass; no view is changed.
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        // Schedules executeBindings; the flag stays true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
