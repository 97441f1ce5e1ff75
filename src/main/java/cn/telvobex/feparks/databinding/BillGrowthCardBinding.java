/*
 * Binds a growth card. A BillDetailInfoVO fills the icon, type, amount and meter texts, a title
 * string fills the title view, and an int growth direction picks the arrow label, the colour of
 * three texts and the icon background. Setters store their value, set bit 1, 2 or 4 of mDirtyFlags
 * under the lock and request a rebind, while invalidateAll sets bit 8. executeBindings snapshots
 * and clears the flags, then rebinds a group only when its mask meets them: 9 for info, 0xA for
 * title and 0xC for direction.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bill.view.ContainerWithTrapezoidBgColor;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BillGrowthCardBinding extends BillDetailBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // trap_view is the only id-mapped view. It lands at slot 7 of the eight slots and becomes
        // the base class's trapezoid view.
        sViewsWithIds.put(R.id.trap_view, 7);
    }

    private final ImageView iconView;
    private final ResizeTextView typeView;
    private final ResizeTextView amountView;
    private final ResizeTextView meterView;

    // 1: bill info, 2: title, 4: growth type, 8: invalidate all
    private long mDirtyFlags = -1L;

    public BillGrowthCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BillGrowthCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 6, 5 and 7 fill the base class's card, label, title and trapezoid views, in its
        // parameter order. Slots 1 to 4 stay here.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[6]
                , (ResizeTextView) bindings[5]
                , (ContainerWithTrapezoidBgColor) bindings[7]);
        cardView.setTag(null);
        labelView.setTag(null);
        titleView.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        typeView = (ResizeTextView) bindings[2];
        typeView.setTag(null);
        amountView = (ResizeTextView) bindings[3];
        amountView.setTag(null);
        meterView = (ResizeTextView) bindings[4];
        meterView.setTag(null);
        setRootTag(root);
        // Last step, so the first rebind sees bit 8 and fills every group.
        invalidateAll();
    }

    @Override
    public void setInfo(BillDetailInfoVO info) {
        this.billInfo = info;
        // Sharing the lock with executeBindings means a bit set during a pass survives until the
        // next one.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long locDirtyFlags;
        synchronized (this) {
            locDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BillDetailInfoVO billInfoVOLoc = this.billInfo;
        // Both inputs are read once into locals, so every view in one pass sees the same values.
        String titleLoc = this.title;
        String amountTextTextBillInfoVOGetYjxj = null;
        String billInfoVOIconBillInfoVOGetIconCom = null;
        String titleText = null;
        String typeTextView = null;
        String meterTextView = null;

        int growthDirectionCommon = this.growthDirection;
        String billInfoVOMeterTypeBillInfoVOGet = null;
        boolean growthDirectionUp = false;
        boolean growthDirectionNoChange = false;
        int labelViewTextViewGetColorTrapezoidLabelUpTextColor = 0;
        int amountViewTextViewGetColorTrapezoidLabelUpTextColor = 0;
        int meterViewTextViewGetColorTrapezoidLabelUpTextColor = 0;
        boolean billInfoVOMeterIsEmptyBillInfoVOGet = false;
        // Local direction codes. 1 means up, 0 means no change, and every other value goes down
        // the down branch.
        int DIRECTION_UP = 1;
        int DIRECTION_NOCHANGE = 0;
        Drawable backgroundDrawable = null;

        String meterTextMeterText;
        String labelViewTextViewGetInitialLabelText = null;
        // Mask 9 is info bit 1 or invalidate bit 8. When billInfo is null, every field read from
        // it stays null.
        if ((locDirtyFlags & 9L) != 0L) {
            if (billInfoVOLoc != null) {
                billInfoVOMeterTypeBillInfoVOGet = billInfoVOLoc.getMeterType();
                billInfoVOIconBillInfoVOGetIconCom = billInfoVOLoc.getIcon();
                meterTextView = billInfoVOLoc.getMeter();
                amountTextTextBillInfoVOGetYjxj = billInfoVOLoc.getYjxj();
                typeTextView = billInfoVOLoc.getType();
            }

            billInfoVOMeterIsEmptyBillInfoVOGet = StringUtils.isEmpty(meterTextView);
            // Prefixes getYjxj's value with ¥, so "120" becomes "¥120". The result is written to
            // amountView, not titleView.
            titleText = "¥" + amountTextTextBillInfoVOGetYjxj;
            if ((locDirtyFlags & 9L) != 0L) {
                if (billInfoVOMeterIsEmptyBillInfoVOGet) {
                    locDirtyFlags |= 2048L;
                } else {
                    locDirtyFlags |= 1024L;
                }
            }
        }

        // Mask 0xC is direction bit 4 or invalidate bit 8. A lone setTitle (flags 2) therefore
        // leaves the colours, the arrow and the background untouched.
        if ((locDirtyFlags & 0xCL) != 0L) {
            growthDirectionUp = growthDirectionCommon == DIRECTION_UP;
            growthDirectionNoChange = growthDirectionCommon == DIRECTION_NOCHANGE;
            if ((locDirtyFlags & 0xCL) != 0L) {
                if (growthDirectionUp) {
                    locDirtyFlags |= 128L;
                    locDirtyFlags |= 8192L;
                    locDirtyFlags |= 32768L;
                    locDirtyFlags |= 131072L;
                } else {
                    locDirtyFlags |= 64L;
                    locDirtyFlags |= 4096L;
                    locDirtyFlags |= 16384L;
                    locDirtyFlags |= 65536L;
                }
            }

            if ((locDirtyFlags & 16L) != 0L) {
                if (growthDirectionUp) {
                    locDirtyFlags |= 512L;
                } else {
                    locDirtyFlags |= 256L;
                }
            }

            // In the local copy, bit 16 records a direction other than no change, and bit 32
            // records no change. The arrow block below reads bit 16.
            if ((locDirtyFlags & 12L) != 0) {
                if (growthDirectionNoChange) {
                    locDirtyFlags |= 32L;
                } else {
                    locDirtyFlags |= 16L;
                }
            }

            // Up selects bill_growth_up_bg for the type, amount and meter text and the red icon
            // background. Any other direction selects bill_growth_down_bg and the green
            // background.
            labelViewTextViewGetColorTrapezoidLabelUpTextColor = growthDirectionUp ? getColorFromResource(typeView, R.color.bill_growth_up_bg) : getColorFromResource(typeView, R.color.bill_growth_down_bg);

            backgroundDrawable = growthDirectionUp ? getDrawableFromResource(iconView, R.drawable.rounded_red_solid)
                    : getDrawableFromResource(iconView, R.drawable.rounded_green_solid);

            amountViewTextViewGetColorTrapezoidLabelUpTextColor = growthDirectionUp ? getColorFromResource(amountView, R.color.bill_growth_up_bg) : getColorFromResource(amountView, R.color.bill_growth_down_bg);
            meterViewTextViewGetColorTrapezoidLabelUpTextColor = growthDirectionUp ? getColorFromResource(meterView, R.color.bill_growth_up_bg) : getColorFromResource(meterView, R.color.bill_growth_down_bg);
        }
        String labelViewTextViewGetInitialLabelText2 = null;
        // Runs when bit 16 was set above. For example, direction 1 gives "↑", and direction -1 or
        // 2 gives "↓".
        if ((locDirtyFlags & 16L) != 0L) {
            if (growthDirectionUp) {
                labelViewTextViewGetInitialLabelText2 = "↑";
            } else {
                labelViewTextViewGetInitialLabelText2 = "↓";
            }
        }

        if ((locDirtyFlags & 9L) != 0L) {
            // An empty meter, as judged by StringUtils.isEmpty, shows "0". The meter type is
            // appended, so meter "15" with type "A" reads "15A".
            String meterText = billInfoVOMeterIsEmptyBillInfoVOGet ? "0" : meterTextView;
            meterTextMeterText = meterText + billInfoVOMeterTypeBillInfoVOGet;
        } else {
            meterTextMeterText = null;
        }

        // Direction 0 shows "→" instead of the up/down arrow. Otherwise the arrow chosen above is
        // used.
        if ((locDirtyFlags & 12L) != 0L) {
            if (growthDirectionNoChange) {
                labelViewTextViewGetInitialLabelText = "→";
            } else {
                labelViewTextViewGetInitialLabelText = labelViewTextViewGetInitialLabelText2;
            }
        }

        // Writes are grouped by mask, so each kind of input change touches only its own views.
        if ((locDirtyFlags & 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, labelViewTextViewGetInitialLabelText);
            ViewBindingAdapter.setBackground(this.iconView, backgroundDrawable);
            this.typeView.setTextColor(labelViewTextViewGetColorTrapezoidLabelUpTextColor);
            this.amountView.setTextColor(amountViewTextViewGetColorTrapezoidLabelUpTextColor);
            meterView.setTextColor(meterViewTextViewGetColorTrapezoidLabelUpTextColor);
        }

        // Mask 0xA is title bit 2 or invalidate bit 8.
        if ((locDirtyFlags & 0xAL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleLoc);
        }

        // typeView and amountView get their colours in the direction block and their text here.
        // The two therefore change independently.
        if ((locDirtyFlags & 9L) != 0L) {
            BindingUtils.loadImageWithPlaceholder(iconView, billInfoVOIconBillInfoVOGetIconCom, R.drawable.bill_type_default_icon);
            TextViewBindingAdapter.setText(this.typeView, typeTextView);
            TextViewBindingAdapter.setText(this.amountView, titleText);
            TextViewBindingAdapter.setText(this.meterView, meterTextMeterText);
        }
    }

    @Override
    public void setGrowthType(int growthType) {
        // Values other than 1 and 0 are shown as down.
        this.growthDirection = growthType;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8, which appears in masks 9, 0xA and 0xC, so the next pass redoes every
            // group.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including the initial -1.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Every variable id is rejected, so values only arrive through setInfo, setTitle and
     * setGrowthType.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
