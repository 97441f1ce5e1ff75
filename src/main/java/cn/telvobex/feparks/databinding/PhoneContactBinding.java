/*
 * Drives a phone top-up screen from four strings: phone number (bit 1), phone hint (bit 2),
 * subtitle (bit 4) and operator name (bit 8), with invalidateAll setting bit 16. Each setter
 * stores its value, sets its bit and asks for a rebind. executeBindings works out two flags by
 * comparing the hint and the operator name with "1" through isEqualNonEmpty. It then enables and
 * checks the phone info layout and the contact button from those flags, and sets the subtitle and
 * phone text. Each view block runs only when one of its input bits, or bit 16, is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.DrawableCenterRadioBtn;
import cn.telvobex.support.view.LoadingMaskView;

public class PhoneContactBinding extends PhoneBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 13 are views found by id only; slots 0 to 4 are the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_info_layout, 5);
        sViewsWithIds.put(R.id.phone_edt, 6);
        sViewsWithIds.put(R.id.contact_btn, 7);
        sViewsWithIds.put(R.id.operator_layout, 8);
        sViewsWithIds.put(R.id.pay_type, 9);
        sViewsWithIds.put(R.id.package_gird, 10);
        sViewsWithIds.put(R.id.loading_mask_view, 11);
        sViewsWithIds.put(R.id.btn_layout, 12);
        sViewsWithIds.put(R.id.pay_btn, 13);
    }

    private final RelativeLayout mRootLayout;
    private final TextView mTitleText;
    private long mDirtyFlags = -1;

    public PhoneContactBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the highest slot used (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PhoneContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[12], (ImageView)bindings[7],
                (LoadingMaskView)bindings[11], (TextView)bindings[1], (LinearLayout)bindings[8],
                (RecyclerView)bindings[10], (Button)bindings[13], (RadioGroup)bindings[9],
                (DrawableCenterRadioBtn)bindings[2], (DrawableCenterRadioBtn)bindings[3],
                (EditText)bindings[6], (LinearLayout)bindings[5]);
        this.mRootLayout = (RelativeLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView)bindings[4];
        this.mTitleText.setTag(null);
        this.phoneEdit.setTag(null);
        this.phoneInfoLayout.setTag(null);
        this.contactButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        synchronized(this) {
            // Bit 1 feeds only mask 17, so changing the number rewrites the phone text and nothing
            // else.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        synchronized(this) {
            // Bit 8 is part of masks 24 and 26, so a new operator name updates the phone info
            // layout and the contact button's checked state.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPhoneHint(String phoneHint) {
        this.phoneHint = phoneHint;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // take the pending dirty flags and clear them
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String phoneNumber = this.phoneNumber;
        String phoneHint = this.phoneHint;
        String subtitle = this.subtitle;
        String operatorName = this.operatorName;

        boolean phonebool = false;
        boolean operatorenable = false;
        boolean operatorBool = false;
        boolean enableContact = false;
        // flag is mask 18 (hint or full refresh); flag_operator is mask 26 (hint, operator or full
        // refresh).
        long flag = mDirtyFlags & 18;
        long flag_operator = mDirtyFlags & 26;

        if (flag != 0) {
            phonebool = StringUtils.isEqualNonEmpty(phoneHint, "1");
        }
        if (flag_operator != 0) {
            operatorBool = StringUtils.isEqualNonEmpty(operatorName, "1");
            // Example: with operatorName "1", operatorBool is true and operatorenable false, so
            // enableContact below is false whatever the hint holds.
            operatorenable = !operatorBool;
            if (flag_operator != 0) {
                // 64 marks the local copy when the operator test allows contact; it is not written
                // back, and only the check below reads it.
                mDirtyFlags |= operatorenable ? 64 : 32;
            }
        }
        if ((mDirtyFlags & 64) != 0) {
            // Recomputes phonebool when the operator allows contact, because a change to the
            // operator name alone leaves mask 18 unset and phonebool would still be false.
            phonebool = StringUtils.isEqualNonEmpty(phoneHint, "1");
        }
        if ((mDirtyFlags & 26) != 0) {
            // Example: an operator result of false with a hint matching "1" gives true; any
            // operator result of true gives false.
            enableContact = operatorenable ? phonebool : false;
        }

        if ((mDirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, subtitle);
        }

        if ((mDirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, phoneNumber);
        }

        if ((mDirtyFlags & 24) != 0) {
            // The layout's enabled and checked state both follow the operator test directly, and
            // only when the operator name changed or on a full refresh.
            this.phoneInfoLayout.setEnabled(operatorBool);
            CompoundButtonBindingAdapter.setChecked(this.phoneInfoLayout, operatorBool);
        }

        if ((mDirtyFlags & 18) != 0) {
            // Uses phonebool alone, so the button can be enabled while it stays unchecked when the
            // operator test is true.
            this.contactButton.setEnabled(phonebool);
        }

        if ((mDirtyFlags & 26) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.contactButton, enableContact);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 appears in every mask used above, so one full pass recomputes every flag and
            // view.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id; values arrive only through the four typed setters.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
