/*
 * Shows one repair request as a card in a list. setPropertyRepair stores a PropertyRepairVO and
 * sets dirty bit 0x1, and executeBindings later writes the address, content, icon drawable, status
 * label, status colour and create time into the card. The status label goes through
 * PropertyRepairVO.getStatusStr, while the colour and icon come straight from the model's getters.
 * A time container is hidden when the address is empty. mDirtyFlags is shared by all methods and
 * changed only under the binding's lock.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;

public class PropertyRepairItemBinding extends PropertyRepairItemBindingBase  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Looks up only time_container by id, at slot 7. Slots 0 to 6 are reached through binding
     * tags, so mapBindings needs 8 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time_container, 7);
    }
    /**
     * Holds the bound views the base class does not expose. The timeContainer here is slot 5, a
     * different view from the slot-7 layout passed to the base.
     */
    private final android.widget.ImageView iconImage;
    private final android.widget.TextView statusText;
    private final android.widget.TextView createTimeText;
    private final android.widget.LinearLayout timeContainer;

    public PropertyRepairItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PropertyRepairItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the arguments to the base constructor by position; bindings[0], the root, becomes
        // the card view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.addressText.setTag(null);
        this.cardView.setTag(null);
        this.contentText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.timeContainer = (android.widget.LinearLayout) bindings[5];
        this.timeContainer.setTag(null);
        setRootTag(root);
        // Schedules a first bind with no model, which leaves every text null and the icon empty.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the initial all-ones value to just the refresh bit 0x2.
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
    public void setPropertyRepair(cn.telvobex.feparks.model.vo.PropertyRepairVO propertyRepair) {
        this.propertyRepair = propertyRepair;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and any bit in 0x3 makes the next pass rewrite
            // every view.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags atomically, so a model set during binding is picked up
            // by a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String propertyRepairStatusStr = null;
        java.lang.String propertyRepairContent = null;
        int propertyRepairTextColor = 0;
        java.lang.String propertyRepairAddress = null;
        int isAddressIsEmptyBooleanTrueTimeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        java.lang.String propertyRepairStatus = null;
        java.lang.String propertyRepairCreatetime = null;
        android.graphics.drawable.Drawable propertyRepairIcon = null;
        boolean isAddressIsEmpty = false;
        cn.telvobex.feparks.model.vo.PropertyRepairVO propertyRepair = this.propertyRepair;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model keeps every string and the icon null, and leaves the text colour at
                // 0.
                if (propertyRepair != null) {
                    // read propertyRepair.icon
                    propertyRepairIcon = propertyRepair.getIcon();
                    // read propertyRepair.content
                    propertyRepairContent = propertyRepair.getContent();
                    // read propertyRepair.address
                    propertyRepairAddress = propertyRepair.getAddress();
                    // read propertyRepair.textColor
                    propertyRepairTextColor = propertyRepair.getTextColor();
                    // read propertyRepair.status
                    propertyRepairStatus = propertyRepair.getStatus();
                    // read propertyRepair.createtime
                    propertyRepairCreatetime = propertyRepair.getCreatetime();
                }
                // read StringUtils.isEmpty(propertyRepair.address)
                isAddressIsEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(propertyRepairAddress);
                // read PropertyRepairVO.getStatusStr(propertyRepair.status)
                propertyRepairStatusStr = cn.telvobex.feparks.model.vo.PropertyRepairVO.getStatusStr(propertyRepairStatus);

                // Records the address branch as bit 0x8 or 0x4 in the local copy only. The view
                // writes below test just 0x3.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isAddressIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read StringUtils.isEmpty(propertyRepair.address) ? View.GONE : View.VISIBLE
                isAddressIsEmptyBooleanTrueTimeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE = isAddressIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Writes all seven values together, so the whole card is refreshed from the current model
        // whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, propertyRepairAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, propertyRepairContent);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, propertyRepairIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, propertyRepairStatusStr);
            // Applies the colour int as given. With a null model it is 0, which as an ARGB value
            // is fully transparent.
            this.statusText.setTextColor(propertyRepairTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, propertyRepairCreatetime);
            // Hides the slot-5 container when the address is empty and shows it otherwise. The
            // base's slot-7 layout is not touched here.
            this.timeContainer.setVisibility(isAddressIsEmptyBooleanTrueTimeContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propertyRepair
        flag 1 (0x2L): null
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
