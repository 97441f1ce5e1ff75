/*
 * Binds one card of a release list from a ReleaseGoodsVO. It shows the content as the title, loads
 * the first item of the img field through BindingUtils.loadImage, picks a status icon from three
 * drawables, and builds a release-time line with a fixed prefix. The setter sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears these bits under the lock, then reads
 * the object and writes four views. Only the container is located by id alone.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class ReleaseItemBindingImpl extends ReleaseItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container is the one id-only view, in slot 5 of the six-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 5);
    }

    public ReleaseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReleaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the card itself; it and the four bound child views have their mapping tags
        // reset.
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.statusIcon.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // This is called last, so every view field is assigned before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value and any pending 0x1 bit with one
                // full-refresh bit.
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
    public void setReleaseGoods(ReleaseGoodsVO releaseGoods) {
        this.releaseGoods = releaseGoods;
        synchronized(this) {
            // ORs, keeping any full refresh already pending.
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed atomically, so a setter racing the bind leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String releaseGoodsStatus = null;
        cn.telvobex.feparks.model.vo.ReleaseGoodsVO releaseGoods = this.releaseGoods;
        java.lang.String releaseGoodsReleaseTime = null;
        java.lang.String javaLangStringReleaseGoodsReleaseTime = null;
        Drawable androidDatabindingViewAdapterCommonSrcStatusIconAndroidGraphicsDrawableDrawable = null;
        java.lang.String releaseGoodsImg = null;
        Drawable statusIconAndroidGraphicsDrawableDrawableAndroidGraphicsDrawableDrawable = null;
        java.lang.String stringUtilsGetFirstItemReleaseGoodsImg = null;
        java.lang.String releaseGoodsContent = null;
        boolean releaseGoodsStatusRef0 = false;

        // When either bit is set, this block derives the title, image key, time line and the
        // status test. For example, releaseTime "10:00" gives "放行时间：10:00".
        if ((dirtyFlags & 0x3L) != 0) {

                // A null object leaves every read null. The equals calls below start from a
                // literal, so a null status compares false.
                if (releaseGoods != null) {
                    // read releaseGoods.status
                    releaseGoodsStatus = releaseGoods.getStatus();
                    // read releaseGoods.releaseTime
                    releaseGoodsReleaseTime = releaseGoods.getReleaseTime();
                    // read releaseGoods.img
                    releaseGoodsImg = releaseGoods.getImg();
                    // read releaseGoods.content
                    releaseGoodsContent = releaseGoods.getContent();
                }


            // read ("0").equals(releaseGoods.status)
            releaseGoodsStatusRef0 = ("0").equals(releaseGoodsStatus);
            // read ("放行时间：") + (releaseGoods.releaseTime)
            javaLangStringReleaseGoodsReleaseTime = ("放行时间：" + (releaseGoodsReleaseTime));
            // read StringUtils.getFirstItem(releaseGoods.img)
            stringUtilsGetFirstItemReleaseGoodsImg = StringUtils.getFirstItem(releaseGoodsImg);
            if((dirtyFlags & 0x3L) != 0) {
                // Status "0" sets local bit 0x8, and any other value sets 0x4. The 0x4 bit is what
                // lets the next block run the "1" comparison.
                if(releaseGoodsStatusRef0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    }
            }
        }
        // Runs only when the status is not "0". Status "1" picks release_status_yes, and any other
        // value, including null, picks release_status_no.
        if ((dirtyFlags & 0x4L) != 0) {
            // read ("1").equals(releaseGoods.status)
            boolean releaseGoodsStatusRef1 = ("1").equals(releaseGoodsStatus);

                if((dirtyFlags & 0x4L) != 0) {
                    if(releaseGoodsStatusRef1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        }
                }


                // Both drawables are resolved through getDrawableFromResource against statusIcon.
                androidDatabindingViewAdapterCommonSrcStatusIconAndroidGraphicsDrawableDrawable = ((releaseGoodsStatusRef1) ? (getDrawableFromResource(statusIcon, R.drawable.release_status_yes)) : (getDrawableFromResource(statusIcon, R.drawable.release_status_no)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Status "0" picks release_status_ing; otherwise the drawable chosen above is used.
            // Example: "0" gives ing, "1" gives yes, "2" gives no.
            statusIconAndroidGraphicsDrawableDrawableAndroidGraphicsDrawableDrawable = ((releaseGoodsStatusRef0) ? (getDrawableFromResource(statusIcon, R.drawable.release_status_ing)) : (androidDatabindingViewAdapterCommonSrcStatusIconAndroidGraphicsDrawableDrawable));

            TextViewBindingAdapter.setText(this.titleText, releaseGoodsContent);
            // The image is loaded from whatever StringUtils.getFirstItem returned for the img
            // field.
            BindingUtils.loadImage(this.imageView, stringUtilsGetFirstItemReleaseGoodsImg);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconAndroidGraphicsDrawableDrawableAndroidGraphicsDrawableDrawable);
            TextViewBindingAdapter.setText(this.timeText, javaLangStringReleaseGoodsReleaseTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false; the object is supplied only through setReleaseGoods.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
