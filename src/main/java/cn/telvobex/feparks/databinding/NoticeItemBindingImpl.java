/*
 * Binds a notice list item by copying the title and content of the notice variable into two text
 * views. mapBindings fills 3 slots from the layout's bound views alone, since no ids are mapped.
 * invalidateAll sets bit 0x2, and executeBindings refreshes both texts whenever either of the two
 * low bits is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class NoticeItemBindingImpl extends NoticeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: all 3 slots are filled from the layout's bound views, and none is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;

    public NoticeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoticeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.contentText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate path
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock keeps any bits set during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeTitle = null;
        java.lang.String noticeContent = null;
        // Read once into a local so both texts come from the same object; a null notice clears
        // both.
        cn.telvobex.feparks.model.vo.NoticeVO notice = this.notice;

        if ((dirtyFlags & 0x3L) != 0) {


            if (notice != null) {
                noticeTitle = notice.getTitle();
                noticeContent = notice.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, noticeContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, noticeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so this binding takes no variable by id.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
