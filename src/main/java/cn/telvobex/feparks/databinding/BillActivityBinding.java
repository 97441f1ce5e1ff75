/*
 * Holds the views of the bill screen and one bound expression: the count shown in countText. The
 * public constructor maps thirteen ids into a fourteen-slot array, and the private constructor
 * casts each slot to its field and tags the root. setCount and setClientInfo store a value, set
 * dirty and request a rebind. executeBindings then clears dirty and writes the count text, and
 * hasPendingBindings reports dirty so callers can tell whether that pass is still due.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of bill_all_activity (property bill by month: month switch, client, bank list, fee tabs) (part features1).
 */
public class BillActivityBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so the first rebind pass, and any hasPendingBindings call before it, treats the
     * count as not yet drawn.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.bill_nick_name_text, 1);
        sViewsWithIds.put(R.id.show_up_img, 2);
        sViewsWithIds.put(R.id.bill_date_text, 3);
        sViewsWithIds.put(R.id.show_next_img, 4);
        sViewsWithIds.put(R.id.bill_count_text, 5);
        sViewsWithIds.put(R.id.bill_bank_toggle, 6);
        sViewsWithIds.put(R.id.bill_bank_toggle_text, 7);
        sViewsWithIds.put(R.id.bill_bank_layout, 8);
        sViewsWithIds.put(R.id.bill_bank_list_layout, 9);
        sViewsWithIds.put(R.id.bill_tab_layout, 10);
        sViewsWithIds.put(R.id.bill_view_pager, 11);
        sViewsWithIds.put(R.id.bill_empty_text, 12);
        sViewsWithIds.put(R.id.bill_loading_mask_view, 13);
    }

    public final android.widget.TextView nickNameText;
    public final android.widget.ImageView showUpImg;
    public final android.widget.TextView dateText;
    public final android.widget.ImageView showNextImg;
    public final android.widget.TextView countText;
    public final android.widget.LinearLayout bankToggle;
    public final android.widget.TextView bankToggleText;
    public final android.widget.LinearLayout bankLayout;
    public final android.widget.LinearLayout bankListLayout;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;
    public final android.widget.TextView emptyText;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    /**
     * Stored and returned by getClientInfo, but executeBindings writes no view from it.
     */
    protected cn.telvobex.feparks.model.protocol.CheckBillResponse.BillInfoBean.ClientInfoBean mClientInfo;
    protected String mCount;

    public BillActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover the highest mapped index, 13, plus slot 0, which this class does
        // not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private BillActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nickNameText = (android.widget.TextView) bindings[1];
        this.showUpImg = (android.widget.ImageView) bindings[2];
        this.dateText = (android.widget.TextView) bindings[3];
        this.showNextImg = (android.widget.ImageView) bindings[4];
        this.countText = (android.widget.TextView) bindings[5];
        this.bankToggle = (android.widget.LinearLayout) bindings[6];
        this.bankToggleText = (android.widget.TextView) bindings[7];
        this.bankLayout = (android.widget.LinearLayout) bindings[8];
        this.bankListLayout = (android.widget.LinearLayout) bindings[9];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[10];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[11];
        this.emptyText = (android.widget.TextView) bindings[12];
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) bindings[13];
        setRootTag(root);
    }

    public void setClientInfo(cn.telvobex.feparks.model.protocol.CheckBillResponse.BillInfoBean.ClientInfoBean clientInfo) {
        this.mClientInfo = clientInfo;
        // Setting dirty before requestRebind keeps hasPendingBindings true until the scheduled
        // pass has run.
        dirty = true;
        requestRebind();
    }

    public cn.telvobex.feparks.model.protocol.CheckBillResponse.BillInfoBean.ClientInfoBean getClientInfo() {
        return mClientInfo;
    }

    public void setCount(String count) {
        // The count arrives as a string and is not parsed; executeBindings places whatever text is
        // given between its two fixed characters.
        this.mCount = count;
        dirty = true;
        requestRebind();
    }

    public String getCount() {
        return mCount;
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
        // Cleared first, and the pass then always redraws the count, whichever value changed.
        dirty = false;
        // A null count shows empty text, not the literal "null". For example, mCount "12" gives
        // 共12笔, and "" gives 共笔.
        countText.setText(mCount == null ? "" : "共" + mCount + "笔");
    }

    @Override
    public void invalidateAll() {
        // Sets dirty and schedules a pass, which redraws the count from the current mCount.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
