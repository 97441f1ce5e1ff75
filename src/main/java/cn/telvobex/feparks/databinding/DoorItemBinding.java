/*
 * Binds one DeviceBean to a door list item. setDevice stores the bean and marks it dirty, and the
 * data-binding framework later runs executeBindings. That pass shows the device's show name and a
 * labelled serial line, and it picks the door image and background by whether the device state
 * equals "0". A single dirtyFlags word is shared by the setter, invalidateAll, hasPendingBindings
 * and executeBindings, and each of them locks on the binding to use it. The public constructor
 * fills a five-slot view array through mapBindings, and the private constructor hands those views
 * to DeviceBinding by slot index.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.door.DeviceBean;
import cn.telvobex.support.utils.StringUtils;

public class DoorItemBinding extends DeviceBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // The item_wrap view is found by id and placed in slot 4 of the five-slot array, not
        // located through a binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_wrap, 4);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     * Bit 0x1 marks a new device and bit 0x2 a full invalidation; executeBindings acts when either
     * is set.
     */
    private long dirtyFlags = -1L;

    private final TextView serialText;

    public DoorItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indexed 0 to 4. The casts in the private constructor depend on this slot
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DoorItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2],
                (ImageView) bindings[1],
                (LinearLayout) bindings[0], (LinearLayout) bindings[4]);
        this.nameText.setTag(null);
        this.doorImage.setTag(null);
        this.itemLayout.setTag(null);
        this.serialText = (TextView) bindings[3];
        this.serialText.setTag(null);
        // Links the root view to this binding. invalidateAll then schedules the first pass, so the
        // views are written even before setDevice is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDevice(DeviceBean device) {
        this.device = device;
        synchronized (this) {
            // Uses the same monitor as executeBindings, which reads and clears this word, so a
            // change made while a pass runs is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under one lock. A setDevice call that arrives after
            // this point sets fresh bits and requests another pass, instead of being wiped by this
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceBean device = this.device;

        String deviceNameString = null;
        boolean deviceUnusable = false;
        String deviceStatusString = null;
        Drawable doorImageSrc = null;
        Drawable doorImageBackground = null;
        String serialString = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null device leaves all three strings null.
            if (device != null?true:false) {

                deviceNameString = device.getDeviceState();
                serialString = device.getDevSn();
                deviceStatusString = device.getShowname();
            }
            // deviceNameString holds getDeviceState(), not the name. StringUtils.isEqualNonEmpty
            // compares that state with "0", and a match selects the unusable images.
            deviceUnusable = StringUtils.isEqualNonEmpty("0", deviceNameString);
            // Java concatenation turns a null serial into the text "null", so a null device shows
            // the label followed by null.
            serialString = "设备序列号：" + serialString;
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceUnusable) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
                if(deviceUnusable) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // One flag picks both the foreground and the background, so they always switch
            // together. State "0" gives door_unusable on door_img_bg; any other state gives
            // door_usable on door_img_on_bg.
            doorImageSrc = getDrawableFromResource(this.doorImage, deviceUnusable ? R.drawable.door_unusable : R.drawable.door_usable);
            doorImageBackground = getDrawableFromResource(this.doorImage, deviceUnusable ? R.drawable.door_img_bg : R.drawable.door_img_on_bg);
        }
        // Views are written only in this block, after every value has been computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, deviceStatusString);
            ViewBindingAdapter.setBackground(this.doorImage, doorImageBackground);
            ImageViewBindingAdapter.setImageDrawable(this.doorImage, doorImageSrc);
            TextViewBindingAdapter.setText(this.serialText, serialString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full invalidation replaces any pending bits. 0x2 alone
            // passes the 0x3 check, so every view is rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, so the device can only be set through setDevice, not by variable id.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
