/*
 * Resolves the floor home page's seventeen id-tagged views into the parent binding's fields and
 * wires two click targets to the page model. Of the three setters, only setPageModel marks the
 * binding dirty and schedules a rebind; the homepage data and title are stored without one. The
 * bind pass sets the page model as the click listener on the scan icon and the top bar, then
 * clears the flag that hasPendingBindings reports.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.floor.HomeFragment;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

/**
 * Binding of per_home_fragment_v4 (the floor home page, HomeFragment) (part floorviews). The page
 * model answers the scan button and the topic bar's clicks.
 */
public class HomepageBinding2Impl extends HomepageBinding2 {

    /**
     * Each view id maps to its slot in the bindings array, and each slot must line up with its
     * cast in the private constructor; for example, slot 12 (scan) is cast to ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.home_v4_background, 1);
        sViewsWithIds.put(R.id.home_v4_nav, 2);
        sViewsWithIds.put(R.id.home_v4_loading_mask, 3);
        sViewsWithIds.put(R.id.home_v4_header, 4);
        sViewsWithIds.put(R.id.home_v4_recycler, 5);
        sViewsWithIds.put(R.id.home_v4_bottom, 6);
        sViewsWithIds.put(R.id.home_v4_message, 7);
        sViewsWithIds.put(R.id.home_v4_banner, 8);
        sViewsWithIds.put(R.id.home_v4_refresh, 9);
        sViewsWithIds.put(R.id.home_v4_footer, 10);
        sViewsWithIds.put(R.id.home_v4_search, 11);
        sViewsWithIds.put(R.id.scan, 12);
        sViewsWithIds.put(R.id.home_v4_scroll, 13);
        sViewsWithIds.put(R.id.home_v4_tab_layout, 14);
        sViewsWithIds.put(R.id.home_v4_city, 15);
        sViewsWithIds.put(R.id.home_v4_weather, 16);
        sViewsWithIds.put(R.id.topic_more, 17);
    }

    public HomepageBinding2Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 18 is one more than the highest index in the table, 17, because the root takes
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private HomepageBinding2Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 to 17 in order to the parent constructor, each cast to the widget type
        // its layout view must have; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2],
                (LoadingMaskView) bindings[3], (LinearLayout) bindings[4], (NoScrollRecyclerView) bindings[5],
                (LinearLayout) bindings[6], (TextView) bindings[7], (ImageView) bindings[8],
                (FEParksRefreshLayout) bindings[9], (LinearLayout) bindings[10], (ImageView) bindings[11],
                (ImageView) bindings[12], (ScrollView) bindings[13], (LinearLayout) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16], (RelativeLayout) bindings[17]);
        setRootTag(root);
    }

    @Override
    public void setPageModel(HomeFragment pageModel) {
        this.mPageModel = pageModel;
        dirty = true;
        // Only schedules the bind pass, so the new page model becomes the click listener on the
        // next pass rather than at once.
        requestRebind();
    }

    @Override
    public void setHomepageData(HomepageV4Response homepageData) {
        // Stored without marking dirty or requesting a rebind, because executeBindings does not
        // read it.
        this.mHomepageData = homepageData;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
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
        dirty = false;
        // With a null page model these calls set a null listener and clear any earlier one;
        // HomeFragment must be a View.OnClickListener for them to compile.
        mScanIcon.setOnClickListener(mPageModel);
        mTopBar.setOnClickListener(mPageModel);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
