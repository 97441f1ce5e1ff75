/*
 * Binds a ConsumeVO to a consumption row. setConsume stores the value, marks dirty bit 0x2 and
 * requests a rebind; executeBindings later reads the month title, time, icon URL, amount and body
 * text and writes them into the views. Dirty bits live in mDirtyFlags under a lock on this object,
 * and each pass takes and clears them in one step, so a change made during a pass is kept for the
 * next one. The views are located once in the constructor from a ten-slot array that mapBindings
 * fills.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class ConsumeItemBindingImpl extends ConsumeItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots of the array that mapBindings fills; only the pay layout is
     * found by id, in slot 9, while the other slots are found through the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_consume_layout, 9);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView7;

    public ConsumeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: the root at 0, the eight bound views at 1 to 8 and the pay layout
        // at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConsumeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is reset after lookup, so the tag mapBindings relied on does not
        // stay on the view.
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        // Attaches this binding to the root view so the binding can be retrieved from the root
        // later.
        setRootTag(root);
        // Overwrites the all-ones initial flags with bit 0x4 and schedules the first pass, so the
        // views are filled even before setConsume is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full rebind; executeBindings treats it the same as setConsume's
                // bit 0x2 because both fall inside mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setConsume(cn.telvobex.feparks.model.vo.ConsumeVO Consume) {
        // The field is written before the bit is set, so the pass that clears the bit already sees
        // the new value; null is accepted.
        this.mConsume = Consume;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSelected(java.lang.Boolean Selected) {
        this.mSelected = Selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a field
        // change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then computes every view value from a
     * single local snapshot of mConsume, so all the views agree even if setConsume runs in the
     * meantime.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView1Visibility = 0;
        java.lang.String consumeMonthTitle = null;
        java.lang.String consumePropay = null;
        int propayTextColor = 0;
        java.lang.String propayText = null;
        java.lang.String consumeProtime = null;
        java.lang.String consumeBodyInfo = null;
        cn.telvobex.feparks.model.vo.ConsumeVO consume = mConsume;
        java.lang.String consumeIconUrl = null;
        boolean monthTitleEmpty = false;
        boolean propayNegative = false;

        // Either bit 0x2 (setConsume) or bit 0x4 (invalidateAll) triggers the whole recomputation;
        // with neither bit set, no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {



                // When consume is null, every string read from it stays null and the amount counts
                // as non-negative, which selects the red color.
                if (consume != null) {
                    // read consume.monthTitle
                    consumeMonthTitle = consume.getMonthTitle();
                    // read consume.protime
                    consumeProtime = consume.getProtime();
                    // read consume.iconUrl
                    consumeIconUrl = consume.getIconUrl();
                    // read consume.propay
                    consumePropay = consume.getPropay();
                    // read consume.bodyInfo
                    consumeBodyInfo = consume.getBodyInfo();
                }


                // read StringUtils.isEmpty(consume.monthTitle)
                monthTitleEmpty = StringUtils.isEmpty(consumeMonthTitle);
                // read StringUtils.formatSignedTwoDecimals(consume.propay)
                propayText = StringUtils.formatSignedTwoDecimals(consumePropay);


                if((dirtyFlags & 0x6L) != 0) {
                    if(monthTitleEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read (consume.propay != null) ? consume.propay.contains("-") : false
                propayNegative = ((consumePropay != null) ? (consumePropay.contains("-")) : (false));


                if((dirtyFlags & 0x6L) != 0) {
                    if(propayNegative) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read StringUtils.isEmpty(consume.monthTitle) ? View.GONE : View.VISIBLE
                mboundView1Visibility = ((monthTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // negative amounts are shown in green, all others in red
                propayTextColor = propayNegative ? getColorFromResource(mboundView7, R.color.text_green_color)
            : getColorFromResource(mboundView7, R.color.text_red_color);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Hands the URL and a fallback drawable to BindingUtils; a null URL is passed through
            // unchanged.
            BindingUtils.loadImageWithPlaceholder(this.iconImage, consumeIconUrl, R.drawable.pay_order_default_icon);
            // GONE, not INVISIBLE, so a row with an empty month title takes no space for the
            // header container.
            this.mboundView1.setVisibility(mboundView1Visibility);
            // The same month title goes into three separate text views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, consumeMonthTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, consumeMonthTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, consumeMonthTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, propayText);
            // The color comes from a plain search for '-' anywhere in the raw propay string, not
            // from parsing it: "-12.50" gives green, while "12.50" or null gives red, whatever
            // formatSignedTwoDecimals renders.
            this.mboundView7.setTextColor(propayTextColor);
            // titleText shows bodyInfo and timeText shows protime, both straight from the snapshot
            // without any formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, consumeBodyInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, consumeProtime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every variable id, so callers must use setConsume directly.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
