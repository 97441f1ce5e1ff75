/*
 * Shows the user's totals from a record-list response: join count, winning rate, and one of two
 * hint texts chosen by status. setRecordList stores the response and raises bit 1, and
 * invalidateAll sets bit 2. On either bit, executeBindings reads the response once, formats both
 * texts and swaps the two hints' visibility.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListResponse;

public class OneYuanGoodsRecordListItemBinding extends OneYuanGoodsRecordHeadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; all five slots come from the layout's bound views.
        sViewsWithIds = null;
    }

    /**
     * Bit 1 marks a new response and bit 2 a full rebind; both are tested together with mask 3.
     */
    private long mDirtyFlags = -1L;
    private final TextView joinCountText;
    private final TextView winningRateText;
    private final TextView participationHintText;
    private final TextView winningHintText;
    public OneYuanGoodsRecordListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OneYuanGoodsRecordListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout passed to the base class; slots 1 to 4 are the four text
        // views kept here.
        super(bindingComponent, root, 0, (LinearLayout)bindings[0]
        );
        this.rootLayout.setTag(null);
        this.joinCountText = (TextView)bindings[1];
        this.joinCountText.setTag(null);
        this.winningRateText = (TextView)bindings[2];
        this.winningRateText.setTag(null);
        this.participationHintText = (TextView)bindings[3];
        this.participationHintText.setTag(null);
        this.winningHintText = (TextView)bindings[4];
        this.winningHintText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setRecordList(OneYuanGoodsRecordListResponse recordList) {
        // Stores the response before raising bit 1, so the pass that requestRebind schedules reads
        // it.
        this.recordList = recordList;
        synchronized(this) {
            mDirtyFlags |= 1;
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
            // Overwrites any pending bits with 2, which still passes mask 3.
            mDirtyFlags = 2;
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
        // Reads and clears the flags in one locked step, so a setRecordList during this pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordListGetStatus = null;
        java.lang.String recordListWinningRate = null;
        java.lang.String recordListWinningRateJavaLangString = null;
        java.lang.String recordListIsJoinCount = null;
        java.lang.String recordListWinningRateRecordListWinningRateStringJavaLangString = null;
        java.lang.String recordListIsJoinCountRecordListIsJoinCountStringJavaLangString = null;
        cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListResponse recordList = this.recordList;

        int recordListGetStatusRecordListGetStatusEq0RecordListWinningHintTextAndroidVISIBLERecordListParticipationHintTex = 0;
        int recordListGetStatusRecordListGetStatusEq0RecordListParticipationHintTextAndroidVISIBLERecordListWinningHintTexGone = 0;

        if ((dirtyFlags & 3) != 0) {
            // A null response skips the getters and leaves status, rate and count null. A null
            // status does not equal 0, so the winning hint shows and the participation hint is
            // removed.
            if (recordList != null) {
                // read recordList.getStatus()
                recordListGetStatus = recordList.getStatus();
                // read recordList.winningRate
                recordListWinningRate = recordList.getWinningRate();
                // read recordList.getIsJoinCount()
                recordListIsJoinCount = recordList.getIsJoinCount();
            }


            // read (recordList.getStatus()) == ("0")
            boolean recordListGetStatusEq0 = "0".equals(recordListGetStatus);
            // read ("我的中奖率: ") + (recordList.winningRate)
            recordListWinningRateJavaLangString = ("我的中奖率: ") + (recordListWinningRate);
            if((dirtyFlags & 3) != 0) {
                if(recordListGetStatusEq0) {
                        dirtyFlags |= 32;
                    }
                else {
                        dirtyFlags |= 16;
                    }
            }


                // Status 0 makes participationHintText VISIBLE; any other status, including null,
                // makes it GONE.
                recordListGetStatusRecordListGetStatusEq0RecordListWinningHintTextAndroidVISIBLERecordListParticipationHintTex = ((recordListGetStatusEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ("我的中奖率: ") + (recordList.winningRate) + ("%")
                recordListWinningRateRecordListWinningRateStringJavaLangString = (recordListWinningRateJavaLangString) + ("%");
                // read ("我的参与次数: ") + (recordList.getIsJoinCount())
                recordListIsJoinCountRecordListIsJoinCountStringJavaLangString = ("我的参与次数: ") + (recordListIsJoinCount);
            if((dirtyFlags & 3) != 0) {
                if(recordListGetStatusEq0) {
                        dirtyFlags |= 4;
                    }
                else {
                        dirtyFlags |= 8;
                    }
            }


                // This is the inverse of the value above, so exactly one of the two hints is
                // visible after each pass.
                recordListGetStatusRecordListGetStatusEq0RecordListParticipationHintTextAndroidVISIBLERecordListWinningHintTexGone = ((recordListGetStatusEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {

            // For example, isJoinCount 4 and winningRate 12.5 show 我的参与次数: 4 and 我的中奖率: 12.5%.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinCountText, recordListIsJoinCountRecordListIsJoinCountStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.winningRateText, recordListWinningRateRecordListWinningRateStringJavaLangString);
            this.participationHintText.setVisibility(recordListGetStatusRecordListGetStatusEq0RecordListWinningHintTextAndroidVISIBLERecordListParticipationHintTex);
            this.winningHintText.setVisibility(recordListGetStatusRecordListGetStatusEq0RecordListParticipationHintTextAndroidVISIBLERecordListWinningHintTexGone);
        }
    }

    /**
     * Every variable id is refused; the response can only be given through setRecordList.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
