/*
 * Binds a recharge screen that embeds a toolbar layout as a child binding, and fills four text
 * views from the card number, phone, amount and remark. Each setter stores its value, sets its own
 * dirty bit and schedules a rebind. executeBindings snapshots and clears the bits, writes only the
 * views whose bit or the full-invalidation bit is set, and then runs the child binding.
 * invalidateAll and hasPendingBindings also reach the child, so a full refresh or a pending check
 * covers both.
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

public class RechargeBinding2 extends RechargeBinding {
    /**
     * There are thirty slots: the root in slot 0 includes yft_toolbar_layout, whose binding lands
     * in slot 5, and the id table below covers slots 6 to 29.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"yft_toolbar_layout"}, new int[]{5}, new int[]{R.layout.yft_toolbar_layout});
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.v_bottom, 7);
        sViewsWithIds.put(R.id.ll_balance, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.ll_parkname, 10);
        sViewsWithIds.put(R.id.ll_consume, 11);
        sViewsWithIds.put(R.id.pay_amount, 12);
        sViewsWithIds.put(R.id.ll_first_btn, 13);
        sViewsWithIds.put(R.id.ten, 14);
        sViewsWithIds.put(R.id.twenty, 15);
        sViewsWithIds.put(R.id.fifty, 16);
        sViewsWithIds.put(R.id.ll_sec_btn, 17);
        sViewsWithIds.put(R.id.one_hundred, 18);
        sViewsWithIds.put(R.id.two_hundred, 19);
        sViewsWithIds.put(R.id.five_hundred, 20);
        sViewsWithIds.put(R.id.loading_mask_view, 21);
        sViewsWithIds.put(R.id.ll_otheramount, 22);
        sViewsWithIds.put(R.id.other_amount, 23);
        sViewsWithIds.put(R.id.clean_img, 24);
        sViewsWithIds.put(R.id.floor_wrap, 25);
        sViewsWithIds.put(R.id.recharge_btn, 26);
        sViewsWithIds.put(R.id.pay_zhi_fu_bao, 27);
        sViewsWithIds.put(R.id.pay_wei_xin, 28);
        sViewsWithIds.put(R.id.pay_ywt, 29);
    }

    /**
     * Bits: 0x4 is the card number, 0x10 the amount, 0x20 the phone, 0x80 the remark, 0x1 a
     * toolbar change and 0x200 a full invalidation. The value starts with all bits set until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout mRootLayout;
    private final TextView mAmountText;

    public RechargeBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 30-slot array and uses sIncludes to resolve slot 5 as the included
        // toolbar's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private RechargeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observed local field, which onFieldChange routes by id
        // 0 to onToolbarChange.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[1]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[16]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[20]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[17]
                , (cn.telvobex.support.view.LoadingMaskView) bindings[21]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[18]
                , (android.widget.EditText) bindings[23]
                , (android.widget.TextView) bindings[3]
                , (cn.telvobex.support.view.MultiRowsRadioGroup) bindings[12]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.support.v4.widget.NestedScrollView) bindings[6]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[14]
                , (cn.telvobex.feparks.databinding.RechargeViewModel) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[15]
                , (cn.telvobex.support.view.RechargeRadioButton) bindings[19]
                , (View) bindings[7]
        );
        // Clears the binding tags on the views that this class writes text into.
        this.balanceText.setTag(null);
        this.tipText.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAmountText = (TextView) bindings[4];
        this.mAmountText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // Invalidating the embedded binding too makes a full refresh redraw the toolbar as well.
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
        // A pending change in the toolbar binding also counts, even when this binding's own bits
        // are clear.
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
        // Local field 0 is the toolbar binding; any other id reports no change.
        switch (localFieldId) {
            case 0:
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
            // Returning true tells ViewDataBinding that the change needs a rebind.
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
        // The snapshot and reset use the same lock as the setters, so a setter running mid-pass
        // sets bits for the next pass rather than losing them.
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

        // Mask 0x280 is the remark bit plus full invalidation; each test below pairs one setter
        // bit with 0x200 in the same way.
        if ((dirtyFlags & 0x280L) != 0) {
            // remark formatted to two decimals, followed by the yuan sign
            balanceTextjavaLangObjectNullJavaLangStringAmountText = StringUtils.formatTwoDecimals(remark) + ("元");
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Plain concatenation: amount 123 becomes NO.123, and a null amount becomes NO.null.
            amountTextJavaLangStringFormatNoAmount = ("NO.") + (amount);
        }

        if ((dirtyFlags & 0x210L) != 0) {
            // The NO.-prefixed amount goes to balanceText, the phone to tipText, the remark string
            // to mAmountText and the card number to submitText.
            TextViewBindingAdapter.setText(this.balanceText, amountTextJavaLangStringFormatNoAmount);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, phone);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.mAmountText, balanceTextjavaLangObjectNullJavaLangStringAmountText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.submitText, cardNo);
        }
        // Runs the toolbar binding's pending work last, after this binding's own views are
        // written.
        executeBindingsOn(viewModel);
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
