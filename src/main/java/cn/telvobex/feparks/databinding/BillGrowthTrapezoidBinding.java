/*
 * Binds the trapezoid variant of the bill growth view with the same inputs and flag scheme as
 * BillGrowthCardBinding. setInfo, setTitle and setGrowthType set bits 1, 2 and 4 of mDirtyFlags
 * under the lock, and invalidateAll sets bit 8. executeBindings snapshots and clears the flags and
 * refreshes each view group only when its mask (9, 10 or 12) meets them. Info drives the icon,
 * type, ¥ amount and meter text, the title string drives the title view, and the growth direction
 * picks the arrow, the text colours and the icon background.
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

public class BillGrowthTrapezoidBinding extends BillDetailBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // trap_view maps to slot 7 of eight, which becomes the base class's trapezoid container.
        sViewsWithIds.put(R.id.trap_view, 7);
    }

    private final ImageView iconView;
    private final ResizeTextView typeView;
    private final ResizeTextView amountView;
    private final ResizeTextView meterView;

    // 1: bill info, 2: title, 4: growth type, 8: invalidate all
    private long mDirtyFlags = -1L;

    public BillGrowthTrapezoidBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BillGrowthTrapezoidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 6, 5 and 7 go to the base class as card, label, title and trapezoid views.
        // Slots 1 to 4 are kept as icon, type, amount and meter views.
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
        // Called last, so the first pass carries bit 8 and every view group is written.
        invalidateAll();
    }

    @Override
    public void setInfo(BillDetailInfoVO info) {
        this.billInfo = info;
        // The same lock guards the snapshot in executeBindings, so a bit set mid-rebind is not
        // dropped.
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
        // Inputs are read once, so the views written in one pass all use the same values.
        String titleLoc = this.title;

        String amountTextTextBillInfoVOGetYjxjGetBillInfoGetYjxjJavaLangString = null;
        String billInfoVOIconBillInfoVOGetIconCom = null;
        String titleText = null;
        String typeTextView = null;
        String meterTextView = null;

        String billInfoVOMeterTypeBillInfoVOGet = null;
        int growthDirectionCommon = this.growthDirection;
        boolean growthDirectionUp = false;
        boolean growthDirectionNoChange = false;
        int labelViewTextViewGetColorTrapezoidLabelUpTextColor = 0;
        int amountViewTextViewGetColorTrapezoidLabelUpTextColor = 0;
        int meterViewTextViewGetColorTrapezoidLabelUpTextColor = 0;
        boolean billInfoVOMeterIsEmptyBillInfoVOGet = false;
        // Direction codes used below: 1 is up and 0 is no change. Anything else is handled as
        // down.
        int DIRECTION_UP = 1;
        int DIRECTION_NOCHANGE = 0;

        Drawable backgroundDrawable = null;

        String labelViewTextViewGetInitialLabelText = null;

        // Mask 9 is info bit 1 or invalidate bit 8. With a null billInfo, all values taken from it
        // stay null.
        if ((locDirtyFlags & 9L) != 0L) {
            if (billInfoVOLoc != null) {
                billInfoVOMeterTypeBillInfoVOGet = billInfoVOLoc.getMeterType();
                billInfoVOIconBillInfoVOGetIconCom = billInfoVOLoc.getIcon();
                meterTextView = billInfoVOLoc.getMeter();
                amountTextTextBillInfoVOGetYjxjGetBillInfoGetYjxjJavaLangString = billInfoVOLoc.getYjxj();
                typeTextView = billInfoVOLoc.getType();
            }

            billInfoVOMeterIsEmptyBillInfoVOGet = StringUtils.isEmpty(meterTextView);
            // ¥ is put before getYjxj's value, so "80" gives "¥80". The result is shown in
            // amountView.
            titleText = "¥" + amountTextTextBillInfoVOGetYjxjGetBillInfoGetYjxjJavaLangString;
            if ((locDirtyFlags & 9L) != 0L) {
                if (billInfoVOMeterIsEmptyBillInfoVOGet) {
                    locDirtyFlags |= 2048L;
                } else {
                    locDirtyFlags |= 1024L;
                }
            }
        }

        // Mask 12 is direction bit 4 or invalidate bit 8. A setInfo-only pass (flags 1) skips
        // colours, arrow and background.
        if ((locDirtyFlags & 12L) != 0L) {
            growthDirectionUp = growthDirectionCommon == DIRECTION_UP;
            growthDirectionNoChange = growthDirectionCommon == DIRECTION_NOCHANGE;
            if ((locDirtyFlags & 12L) != 0L) {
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

            // Bit 16 in the local copy marks a direction that is not 0, and bit 32 marks direction
            // 0. The arrow step below reads bit 16.
            if ((locDirtyFlags & 12L) != 0) {
                if (growthDirectionNoChange) {
                    locDirtyFlags |= 32L;
                } else {
                    locDirtyFlags |= 16L;
                }
            }
            // Direction 1 uses bill_growth_up_bg for the three texts and the red icon background.
            // Every other value uses bill_growth_down_bg and green.
            labelViewTextViewGetColorTrapezoidLabelUpTextColor = growthDirectionUp ? getColorFromResource(typeView, R.color.bill_growth_up_bg) : getColorFromResource(typeView, R.color.bill_growth_down_bg);

            backgroundDrawable = growthDirectionUp ? getDrawableFromResource(iconView, R.drawable.rounded_red_solid) :
                            getDrawableFromResource(iconView, R.drawable.rounded_green_solid);

            amountViewTextViewGetColorTrapezoidLabelUpTextColor = growthDirectionUp ? getColorFromResource(amountView, R.color.bill_growth_up_bg) : getColorFromResource(amountView, R.color.bill_growth_down_bg);
            meterViewTextViewGetColorTrapezoidLabelUpTextColor = growthDirectionUp ? getColorFromResource(meterView, R.color.bill_growth_up_bg) : getColorFromResource(meterView, R.color.bill_growth_down_bg);
        }

        String labelViewTextViewGetInitialLabelText2 = null;
        // Runs when bit 16 was set above. For example, direction 1 yields "↑", while -1 yields
        // "↓".
        if ((locDirtyFlags & 16L) != 0L) {
            if (growthDirectionUp) {
                labelViewTextViewGetInitialLabelText2 = "↑";
            } else {
                labelViewTextViewGetInitialLabelText2 = "↓";
            }
        }

        String billInfoVOMeterTypeBillInfoVOGetInitialMeterText = null;
        if ((locDirtyFlags & 9L) != 0L) {
            // When StringUtils.isEmpty reports the meter empty, "0" is shown. The meter type is
            // appended, so "7" with type "B" gives "7B".
            String meterText = billInfoVOMeterIsEmptyBillInfoVOGet ? "0" : meterTextView;
            billInfoVOMeterTypeBillInfoVOGetInitialMeterText = meterText + billInfoVOMeterTypeBillInfoVOGet;
        }

        // Direction 0 shows "→". Any other value keeps the arrow picked above.
        if ((locDirtyFlags & 12L) != 0L) {
            if (growthDirectionNoChange) {
                labelViewTextViewGetInitialLabelText = "→";
            } else {
                labelViewTextViewGetInitialLabelText = labelViewTextViewGetInitialLabelText2;
            }
        }

        // Colours, label and background change together with the direction. Texts set from info
        // are written in a separate block, so either input can change alone.
        if ((locDirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, labelViewTextViewGetInitialLabelText);
            ViewBindingAdapter.setBackground(this.iconView, backgroundDrawable);
            this.typeView.setTextColor(labelViewTextViewGetColorTrapezoidLabelUpTextColor);
            this.amountView.setTextColor(amountViewTextViewGetColorTrapezoidLabelUpTextColor);
            meterView.setTextColor(meterViewTextViewGetColorTrapezoidLabelUpTextColor);
        }

        // Mask 10 is title bit 2 or invalidate bit 8.
        if ((locDirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleLoc);
        }

        if ((locDirtyFlags & 9L) != 0L) {
            // The icon URL loads through BindingUtils, which shows bill_type_default_icon as the
            // placeholder.
            BindingUtils.loadImageWithPlaceholder(iconView, billInfoVOIconBillInfoVOGetIconCom, R.drawable.bill_type_default_icon);
            TextViewBindingAdapter.setText(this.typeView, typeTextView);
            TextViewBindingAdapter.setText(this.amountView, titleText);
            TextViewBindingAdapter.setText(this.meterView, billInfoVOMeterTypeBillInfoVOGetInitialMeterText);
        }
    }

    @Override
    public void setGrowthType(int growthType) {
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
            // Assigns 8, which masks 9, 10 and 12 all contain, forcing a full rebind.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag bit remains, including the initial -1.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Every id is refused, so callers must use the typed setters.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
