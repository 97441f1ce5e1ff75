/*
 * Binds a ServiceGuideVO to a guide layout with three text views: title, content and update time.
 * Every view carries a binding tag, so no id table is needed. The constructor maps four slots,
 * keeps the root LinearLayout privately and requests the first pass. setGuide stores the guide,
 * raises a dirty bit and notifies property callbacks. executeBindings then clears the bits under
 * the lock and writes the three texts.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ServiceGuideVO;

public class ServiceGuideBinding extends ServiceGuideBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * No id table is needed because all four views are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds =  null;
    private final LinearLayout layoutRoot;

    public ServiceGuideBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots cover indices 0 through 3, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServiceGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.tvContent.setTag(null);
        this.tvUpdateTime.setTag(null);
        this.tvTitle.setTag(null);
        // The root layout is not declared by the base class, so it is held privately.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and lies inside the 0x3 mask.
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
    public void setGuide(ServiceGuideVO guide) {
        this.guide = guide;
        synchronized(this) {
            // Bit 0x1 marks a new guide; 0x1 & 0x3 = 0x1 triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        // Registered property-change callbacks are told before the rebind is requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step as the read keeps bits set during the pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String tvTxtString = null;
        java.lang.String tvUpdateTimeString = null;
        java.lang.String tvNameString = null;
        cn.telvobex.feparks.model.vo.ServiceGuideVO guide = this.guide;

        // With a null guide all three strings stay null and the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (guide != null) {
                    // read guide.title
                    tvTxtString = guide.getTitle();
                    // read guide.content
                    tvUpdateTimeString = guide.getContent();
                    // read guide.updateTime
                    tvNameString = guide.getUpdateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // By getter: title goes to tvTitle, content to tvContent and updateTime to
            // tvUpdateTime, whatever the local variable names suggest.
            TextViewBindingAdapter.setText(this.tvContent, tvUpdateTimeString);
            TextViewBindingAdapter.setText(this.tvUpdateTime, tvNameString);
            TextViewBindingAdapter.setText(this.tvTitle, tvTxtString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so the guide must be set through setGuide.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
