/*
 * Binds one participation record and two optional left and right markers to a list row. Each input
 * has its own setter and dirty bit: rightMarker 1, record 2, leftMarker 4. invalidateAll uses bit
 * 8. executeBindings snapshots and clears the bits under the lock, then updates only the view
 * groups whose own bit, or bit 8, is set. A true marker makes its marker view INVISIBLE, and the
 * record fills the three text views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsRecordVO;

public class OneYuanGoodsRecordItemBinding extends OneYuanGoodsRecordBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only is_my_buy_icon is found by id, in slot 6. The base class receives it as its
        // ImageView, and this binding never writes to it.
        sViewsWithIds.put(R.id.is_my_buy_icon, 6);
    }

    /**
     * Bits: 1 is rightMarker, 2 is record, 4 is leftMarker and 8 means rebind everything. Each
     * view group tests its own bit together with 8.
     */
    private long mDirtyFlags = -1L;
    private final View leftMarkerView;
    private final View rightMarkerView;
    private final TextView usernameText;
    private final TextView joinCountText;
    private final TextView timeText;
    public OneYuanGoodsRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OneYuanGoodsRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slot 6 the icon; slots 1 to 5 are the two marker
        // views and three text views kept here.
        super(bindingComponent, root, 0, (LinearLayout)bindings[0],
                (ImageView)bindings[6]
        );
        this.rootLayout.setTag(null);
        this.leftMarkerView = (View)bindings[1];
        this.leftMarkerView.setTag(null);
        this.rightMarkerView = (View)bindings[2];
        this.rightMarkerView.setTag(null);
        this.usernameText = (TextView)bindings[3];
        this.usernameText.setTag(null);
        this.joinCountText = (TextView)bindings[4];
        this.joinCountText.setTag(null);
        this.timeText = (TextView)bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);

        // Sets only bit 8, which passes all three masks (9, 10 and 12), so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void setRecord(OneYuanGoodsRecordVO record) {
        this.record = record;
        synchronized(this) {
            // A record change rewrites only the three text views (mask 10) and leaves the markers
            // as they are.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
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
            mDirtyFlags = 0;
        }
        // Inputs are copied into locals so one pass sees a consistent set of values.
        java.lang.Boolean rightMarker = this.rightMarker;
        int rightMarkerViewAndroidVISIBLEViewAndroidINVISIBLE = 0;
        java.lang.String javaLangStringRecordCreate_timeJavaLangStringRecordJoinCount = null;
        java.lang.String recordUsername = null;
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsRecordVO record = this.record;
        int leftMarkerViewAndroidVISIBLEViewAndroidINVISIBLE = 0;
        java.lang.String javaLangStringRecordCreate_timeJavaLangStringRecordJoinCountRecordJoinCountStringJavaLangString = null;
        java.lang.String recordJoinCount = null;
        java.lang.Boolean leftMarker = this.leftMarker;
        java.lang.String javaLangStringRecordCreate_timeJavaLangStringRecordJoinCountRecordJoinCountString = null;
        java.lang.String recordCreate_time = null;


        if((dirtyFlags & 9) != 0) {
            // read safeUnbox(rightMarker)
            boolean rightMarkerValue = ViewDataBinding.safeUnbox(rightMarker);
            if((dirtyFlags & 9) != 0) {
                if(rightMarkerValue) {
                        dirtyFlags |= 128;
                    }
                else {
                        dirtyFlags |= 64;
                    }
            }

            // a set marker hides the view but keeps its space
            rightMarkerViewAndroidVISIBLEViewAndroidINVISIBLE = ((rightMarkerValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Mask 10 means bit 2 (record) or bit 8 (all).
        if((dirtyFlags & 10) != 0) {
            if (record != null) {
                // read record.create_time
                recordCreate_time = record.getCreate_time();
                // read record.joinCount
                recordJoinCount = record.getJoinCount();
                // read record.username
                recordUsername = record.getUsername();
            }

            // joinCountText receives the create time in parentheses; for example, create_time
            // 10:05 becomes (10:05).
            javaLangStringRecordCreate_timeJavaLangStringRecordJoinCount = (("(") + (recordCreate_time)) + (")");
            javaLangStringRecordCreate_timeJavaLangStringRecordJoinCountRecordJoinCountStringJavaLangString = ("参与") + (recordJoinCount);
            // timeText receives the join count; for example, joinCount 3 becomes 参与3人次.
            javaLangStringRecordCreate_timeJavaLangStringRecordJoinCountRecordJoinCountString = (javaLangStringRecordCreate_timeJavaLangStringRecordJoinCountRecordJoinCountStringJavaLangString) + ("人次");
        }
        // Mask 12 means bit 4 (leftMarker) or bit 8 (all).
        if((dirtyFlags & 12) != 0) {
            // read safeUnbox(leftMarker)
            boolean leftMarkerValue = ViewDataBinding.safeUnbox(leftMarker);
            if((dirtyFlags & 12) != 0) {
                if(leftMarkerValue) {
                        dirtyFlags |= 32;
                    }
                else {
                        dirtyFlags |= 16;
                    }
            }

            leftMarkerViewAndroidVISIBLEViewAndroidINVISIBLE = ((leftMarkerValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 12) != 0) {
            // For example, setLeftMarker(true) on its own yields flags 4, so only leftMarkerView
            // changes, to INVISIBLE.
            this.leftMarkerView.setVisibility(leftMarkerViewAndroidVISIBLEViewAndroidINVISIBLE);
        }
        if ((dirtyFlags & 9) != 0) {
            this.rightMarkerView.setVisibility(rightMarkerViewAndroidVISIBLEViewAndroidINVISIBLE);
        }
        if ((dirtyFlags & 10) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, recordUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinCountText, javaLangStringRecordCreate_timeJavaLangStringRecordJoinCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, javaLangStringRecordCreate_timeJavaLangStringRecordJoinCountRecordJoinCountString);
        }
    }
    @Override
    public void setLeftMarker(java.lang.Boolean leftMarker) {
        // Stores the value first, then raises bit 4 under the lock, so the scheduled pass reads
        // the new value.
        this.leftMarker = leftMarker;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setRightMarker(java.lang.Boolean rightMarker) {
        this.rightMarker = rightMarker;
        synchronized(this) {
            // The right marker uses bit 1, which mask 9 tests together with the full-rebind bit.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Every variable id is refused; callers set values through setRecord, setLeftMarker and
     * setRightMarker.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
