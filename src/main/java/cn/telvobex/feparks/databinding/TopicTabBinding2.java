/*
 * Gathers the eight views of the circle screen into typed fields, from the scrollable container
 * and header down to the tabs, pager and add button. The public constructor fills a slot array
 * through mapBindings, and the private one casts each slot in order. No variables or observables
 * are handled, and no rebind writes to a view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import cn.telvobex.feparks.R;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;

/**
 * Binding of per_topic_new_tab, the topic circle screen: the circle headers, the "all" and "more" buttons, the tag
 * tabs with their pager inside a scrollable layout, and the add button.
 */
public class TopicTabBinding2 extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor: slot 6 is cast to
        // TabLayout and slot 8 to FloatingActionButton. A view of another type there throws
        // ClassCastException.
        sViewsWithIds.put(R.id.scrollable_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.all_topic_button, 3);
        sViewsWithIds.put(R.id.all_topic_indicator, 4);
        sViewsWithIds.put(R.id.more_topic_button, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.add_button, 8);
    }

    public final ScrollableLayout scrollableLayout;
    public final LinearLayout headerLayout;
    public final View allTopicButton;
    public final View allTopicIndicator;
    public final View moreTopicButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final FloatingActionButton addButton;

    public TopicTabBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root in slot 0 and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TopicTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollableLayout = (ScrollableLayout) bindings[1];
        this.headerLayout = (LinearLayout) bindings[2];
        this.allTopicButton = (View) bindings[3];
        this.allTopicIndicator = (View) bindings[4];
        this.moreTopicButton = (View) bindings[5];
        this.tabLayout = (TabLayout) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        this.addButton = (FloatingActionButton) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Lets the root view be mapped back to this binding once every field is set.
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
