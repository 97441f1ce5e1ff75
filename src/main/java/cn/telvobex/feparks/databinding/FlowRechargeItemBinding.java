/*
 * Binds one flow-recharge record to a list row. setFlowRecharge stores the record and sets dirty
 * bit 0x1, and invalidateAll sets 0x2; either one then asks for a rebind. executeBindings reads
 * the record's operator, mobile, date, price and description. It derives a price color and an
 * operator icon and writes the results into the mapped views. mDirtyFlags is the shared state and
 * is read and cleared under the object's lock, so a setter call made during a bind leaves its bit
 * set for the next pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FlowRechargeVO;

/**
 * Holds the root LinearLayout and the price TextView itself, next to the five views passed to the
 * base class.
 */
public class FlowRechargeItemBinding extends FlowRechargeBinding  {

    /**
     * Both tables are null: there are no included layouts and no id-only views, so mapBindings
     * finds all seven views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView priceText;

    public FlowRechargeItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array, and the private constructor's indices must match
        // it. For example, slot 0 is the root layout and slot 6 is the price text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlowRechargeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4, 5, 3 and 1 are cast and passed in the order of the base constructor's
        // parameters. Changing that order puts the wrong view in a base field.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Each mapped view's tag is cleared once the view is held in a field.
        this.dayText.setTag(null);
        this.descText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.typeText.setTag(null);
        this.typeIcon.setTag(null);
        this.typeText2.setTag(null);
        // invalidateAll must stay last, after every field is assigned, because the bind it
        // schedules writes to all of these views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFlowRecharge(FlowRechargeVO FlowRecharge) {
        this.mFlowRecharge = FlowRecharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set after this point
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlowRechargeVO flowRecharge = mFlowRecharge;
        String flowRechargeOperator = null;
        String flowRechargeDesc = null;
        String flowRechargeMonth = null;
        String flowRechargeDay = null;
        int priceColor = 0;
        String flowRechargePrice = null;
        boolean flowRechargeOperatorEquals1 = false;
        String flowRechargeMobile = null;
        Drawable operatorIcon = null;

        // For a null record every string stays null and the operator test fails. The icon then
        // falls to operator_dx and the price color to red.
        if ((dirtyFlags & 0x3L) != 0) {
                String[] flowRechargeDate = null;
                if (flowRecharge != null) {
                    flowRechargeOperator = flowRecharge.getOperator();
                    flowRechargeMobile = flowRecharge.getMobile();
                    flowRechargeDate = flowRecharge.getDate();
                    flowRechargePrice = flowRecharge.getPrice();
                    flowRechargeDesc = flowRecharge.getDesc();
                }
                // Comparing on the literal makes a null operator simply count as not "1".
                flowRechargeOperatorEquals1 = "1".equals(flowRechargeOperator);
            if((dirtyFlags & 0x3L) != 0) {
                if(flowRechargeOperatorEquals1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Index 0 of the date array becomes the month shown in typeText2, and index 1
                // becomes the day shown in dayText.
                if (flowRechargeDate != null) {
                    flowRechargeMonth = getFromArray(flowRechargeDate, 0);
                    flowRechargeDay = getFromArray(flowRechargeDate, 1);
                }
                boolean flowRechargePriceContains = false;
                if (flowRechargePrice != null) {
                    flowRechargePriceContains = flowRechargePrice.contains("-");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(flowRechargePriceContains) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A price containing a minus sign gets text_green_color and any other price gets
                // text_red_color. For example, "-20" is green, while "30" or a null price is red.
                priceColor = flowRechargePriceContains ? getColorFromResource(this.priceText, R.color.text_green_color) : getColorFromResource(this.priceText, R.color.text_red_color);
        }
        // 0x40L: the operator is not "1"
        if ((dirtyFlags & 0x40L) != 0) {
                // Among operators other than "1", "2" gives operator_lt, and every other value,
                // null included, gives operator_dx.
                boolean flowRechargeOperatorEquals2 = "2".equals(flowRechargeOperator);
            if((dirtyFlags & 0x40L) != 0) {
                if(flowRechargeOperatorEquals2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                operatorIcon = getDrawableFromResource(this.typeIcon, flowRechargeOperatorEquals2 ? R.drawable.operator_lt : R.drawable.operator_dx);
        }
        // When the operator is "1", the 0x40 block above was skipped, so operator_yd is the only
        // icon looked up in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
                if (flowRechargeOperatorEquals1) {
                    operatorIcon = getDrawableFromResource(this.typeIcon, R.drawable.operator_yd);
                }
        }
        else {
                // Without bit 0x1 or 0x2 nothing below is written, so this null never reaches the
                // image view.
                operatorIcon = null;
        }
        // All seven outputs are written together, and only when the record changed or everything
        // was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, flowRechargeDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, flowRechargeDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, flowRechargePrice);
            this.priceText.setTextColor(priceColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, flowRechargeMobile);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.typeIcon, operatorIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText2, flowRechargeMonth);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flowRecharge
        flag 1 (0x2L): null
        flags 2-7 (0x4L-0x80L): branches taken on operator and price
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
