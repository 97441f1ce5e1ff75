/*
 * Binds the home page layout, where only the title drives a view. setTitle stores the title and
 * marks bit 0x4, and executeBindings shows the footer layout only when the title is "1".
 * setPageModel and setHomepageData store their values without marking a flag or requesting a
 * rebind, and executeBindings reads neither of them. The constructor maps 16 slots, passes most of
 * them to HomepageBinding2, and invalidates with bit 0x8 so that the first pass runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

public class HomepageBinding3 extends HomepageBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views that are looked up by id but carry no binding expression
    static {
        sViewsWithIds.put(R.id.park_name_tv, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar_title_tv, 4);
        sViewsWithIds.put(R.id.scan_quick_btn, 5);
        sViewsWithIds.put(R.id.pay_quick_btn, 6);
        sViewsWithIds.put(R.id.recharge_quick_btn, 7);
        sViewsWithIds.put(R.id.ptr, 8);
        sViewsWithIds.put(R.id.scroll_wrap, 9);
        sViewsWithIds.put(R.id.main_container, 10);
        sViewsWithIds.put(R.id.floor_wrap, 11);
        sViewsWithIds.put(R.id.topic_tip_layout, 12);
        sViewsWithIds.put(R.id.topic_more, 13);
        sViewsWithIds.put(R.id.new_topic_list, 14);
        sViewsWithIds.put(R.id.loading_mask_view, 15);
    }

    private long dirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;

    public HomepageBinding3(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 is the only other view found by its binding tag, and slots 2
        // to 15 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomepageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two of the constructor arguments are null, so the matching base fields hold no view for
        // this layout.
        super(bindingComponent, root, 0
            , null
            , (android.widget.LinearLayout) bindings[11]
            , (cn.telvobex.support.view.LoadingMaskView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (cn.telvobex.support.view.NoScrollRecyclerView) bindings[14]
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (cn.telvobex.support.view.ptr.FEParksRefreshLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mFooterLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setPageModel(cn.telvobex.feparks.function.main.floor.HomeFragment PageModel) {
        this.mPageModel = PageModel;
    }
    @Override
    public void setHomepageData(cn.telvobex.feparks.model.protocol.homepage.HomepageV4Response HomepageData) {
        this.mHomepageData = HomepageData;
    }
    /**
     * Marks bit 0x4, notifies observers and schedules a rebind, so the footer's visibility changes
     * on the next pass.
     */
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        boolean titleEquals = false;

        // The mask 0xc covers the title bit 0x4 and the invalidate-all bit 0x8; bits 0x1 and 0x2
        // are never tested in this method.
        if ((dirtyFlags & 0xcL) != 0) {



                // Calling equals on the literal means a null title gives false instead of failing;
                // null, "0" and any other text all give false.
                titleEquals = "1".equals(title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The result is boxed for BindingUtils.setVisible. Example: a title of "1" passes
            // true, and a title of "home" passes false.
            cn.telvobex.support.component.BindingUtils.setVisible(this.mFooterLayout, Boolean.valueOf(titleEquals));
        }
    }

    /**
     * Replaces all flags with 0x8 instead of adding to them; the next pass still runs because 0x8
     * is inside the 0xc mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
