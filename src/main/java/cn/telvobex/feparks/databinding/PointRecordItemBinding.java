/*
 * Binds one point-record model to a list-item layout by copying its create_time and integral_desc
 * strings into two text views. setPointRecord stores the model and sets dirty bit 0x1, then
 * requestRebind schedules executeBindings, which does the copying. All methods share the long
 * mDirtyFlags and change it only while synchronized on the binding. Bit 0x1 means the model
 * changed, and bit 0x2 means a full refresh. The constructor ends with invalidateAll so that the
 * first bind runs even if no model is ever set.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;

public class PointRecordItemBinding extends PointRecordItemBindingBase  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views found only by id, each mapped from its resource id to its slot in the
     * bindings array. mapBindings fills slots 3 to 10 from this map. The array of 11 also holds
     * slots 0 to 2, which are the root and the views reached through the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_head_1, 3);
        sViewsWithIds.put(R.id.item_layout, 4);
        sViewsWithIds.put(R.id.line_head, 5);
        sViewsWithIds.put(R.id.icon_img, 6);
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.bottom_line, 8);
        sViewsWithIds.put(R.id.point_tv, 9);
        sViewsWithIds.put(R.id.line_bottom, 10);
    }
    private final android.widget.LinearLayout rootLayout;

    public PointRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PointRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find the bound views, then tags the
        // root so the binding can be looked up from it.
        this.timeText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Schedules a first bind even before setPointRecord is called; with no model both text
        // views get null text.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so the initial all-ones value
                // becomes just the refresh bit 0x2, which executeBindings handles like a model
                // change.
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
    public void setPointRecord(cn.telvobex.feparks.model.vo.pointmall.PointRecordVO pointRecord) {
        this.pointRecord = pointRecord;
        synchronized(this) {
            // Bit 0x1 records the model change, and requestRebind then schedules the pass in which
            // any bit in 0x3 triggers the update.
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
            // Copies and clears the flags in one locked step. A setter call that arrives during
            // binding then sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointRecordIntegralDesc = null;
        java.lang.String pointRecordCreateTime = null;
        cn.telvobex.feparks.model.vo.pointmall.PointRecordVO pointRecord = this.pointRecord;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both strings null, so both text views are cleared rather
                // than keeping text from an earlier model.
                if (pointRecord != null) {
                    // read pointRecord.integral_desc
                    pointRecordIntegralDesc = pointRecord.getIntegral_desc();
                    // read pointRecord.create_time
                    pointRecordCreateTime = pointRecord.getCreate_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, pointRecordCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, pointRecordIntegralDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointRecord
        flag 1 (0x2L): null
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
