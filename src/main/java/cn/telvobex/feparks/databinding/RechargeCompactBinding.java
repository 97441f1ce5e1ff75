/*
 * Binds a shorter variant of the recharge screen over a 26-slot view array, with the same toolbar
 * include and the same four text values as RechargeBinding2. Setters store a value, set a dirty
 * bit and schedule a rebind. executeBindings clears the bits under the lock, writes the views
 * whose bits are set and then runs the toolbar binding. Four layout slots of the shared superclass
 * receive null.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;

public class RechargeCompactBinding extends RechargeBinding {
    /**
     * There are 26 slots: the root at 0, bound text views at 1 to 4, the toolbar binding at 5 and
     * views found by id at 6 to 25.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"yft_toolbar_layout"}, new int[]{5}, new int[]{R.layout.yft_toolbar_layout});
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.v_bottom, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.ll_parkname, 9);
        sViewsWithIds.put(R.id.ll_consume, 10);
        sViewsWithIds.put(R.id.pay_amount, 11);
        sViewsWithIds.put(R.id.ten, 12);
        sViewsWithIds.put(R.id.twenty, 13);
        sViewsWithIds.put(R.id.fifty, 14);
        sViewsWithIds.put(R.id.one_hundred, 15);
        sViewsWithIds.put(R.id.two_hundred, 16);
        sViewsWithIds.put(R.id.five_hundred, 17);
        sViewsWithIds.put(R.id.loading_mask_view, 18);
        sViewsWithIds.put(R.id.other_amount, 19);
        sViewsWithIds.put(R.id.clean_img, 20);
        sViewsWithIds.put(R.id.floor_wrap, 21);
        sViewsWithIds.put(R.id.recharge_btn, 22);
        sViewsWithIds.put(R.id.pay_zhi_fu_bao, 23);
        sViewsWithIds.put(R.id.pay_wei_xin, 24);
        sViewsWithIds.put(R.id.pay_ywt, 25);
    }

    /**
     * Uses the same bit layout as RechargeBinding2: 0x4 card number, 0x10 amount, 0x20 phone, 0x80
     * remark, 0x1 toolbar and 0x200 full invalidation.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout mRootLayout;
    private final TextView mAmountText;

    public RechargeCompactBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings uses sIncludes to resolve slot 5 as the toolbar's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private RechargeCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the positions where RechargeBinding2 passes its ll_balance, ll_first_btn,
        // ll_otheramount and ll_sec_btn views, this list passes null, so superclass code that
        // touches those fields must allow null here. Slots 2 and 3 also trade positions compared
        // with RechargeBinding2.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[1]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[14]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[17]
                , (android.widget.LinearLayout) bindings[21]
                , null
                , (android.widget.LinearLayout) bindings[10]
                , null
                , null
                , (android.widget.LinearLayout) bindings[9]
                , null
                , (cn.telvobex.support.view.LoadingMaskView) bindings[18]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[15]
                , (android.widget.EditText) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (cn.telvobex.support.view.MultiRowsRadioGroup) bindings[11]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.support.v4.widget.NestedScrollView) bindings[6]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[12]
                , (cn.telvobex.feparks.databinding.RechargeViewModel) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[13]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[16]
                , (View) bindings[7]
        );
        this.balanceText.setTag(null);
        this.tipText.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAmountText = (TextView) bindings[4];
        this.mAmountText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // Marks the full-invalidation bit so the first pass fills all four texts and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // Keeps the embedded toolbar in step with a full refresh.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar binding's pending state counts as well.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCardNo(java.lang.String cardNo) {
        this.mCardNo = cardNo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setPhone(java.lang.String phone) {
        this.mPhone = phone;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAmount(java.lang.String amount) {
        this.mAmount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setName(java.lang.String name) {
        this.mName = name;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the toolbar binding, is observed.
                return onToolbarChange((cn.telvobex.feparks.databinding.RechargeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChange(cn.telvobex.feparks.databinding.RechargeViewModel State, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true asks ViewDataBinding for a rebind.
            return true;
        }

        return false;
    }

    @Override
    public void setRemark(java.lang.String remark) {
        this.mRemark = remark;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the setters' lock, so bits raised during a pass wait for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardNo = this.mCardNo;
        java.lang.String balanceTextjavaLangObjectNullJavaLangStringAmountText = null;
        java.lang.String amount = this.mAmount;
        java.lang.String phone = this.mPhone;
        java.lang.String amountTextJavaLangStringFormatNoAmount = null;
        java.lang.String remark = this.mRemark;

        // Runs on the remark bit or full invalidation; for example, if formatTwoDecimals turns the
        // remark into 20.00, mAmountText shows 20.00元.
        if ((dirtyFlags & 0x280L) != 0) {
            // remark formatted to two decimals, followed by the yuan sign
            balanceTextjavaLangObjectNullJavaLangStringAmountText = StringUtils.formatTwoDecimals(remark) + ("元");
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Amount 50 becomes NO.50 for balanceText.
            amountTextJavaLangStringFormatNoAmount = ("NO.") + (amount);
        }

        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, amountTextJavaLangStringFormatNoAmount);
        }
        // The phone goes to tipText and the card number to submitText, each gated by its own bit
        // together with 0x200.
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, phone);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.mAmountText, balanceTextjavaLangObjectNullJavaLangStringAmountText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.submitText, cardNo);
        }
        // The toolbar binding runs after this binding's own writes.
        executeBindingsOn(viewModel);
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
