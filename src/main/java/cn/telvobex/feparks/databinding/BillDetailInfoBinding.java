/*
 * Shows one bill line from a BillDetailInfoVO: room name, a slash-prefixed fee name, amount, a
 * title built from a resource plus the month and fee name, and a late-fee row. setBillDetailInfo
 * sets bit 0x1 and invalidateAll sets 0x2, and executeBindings recomputes and writes every view
 * when either is set. The late-fee row and its divider are hidden when isZeroAmount treats getZnj
 * as zero.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;

public class BillDetailInfoBinding extends BillDetailInfoBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8 and 9 are found by view id; the rest come from binding tags, and slot 0 is
        // passed up as itemLayout.
        sViewsWithIds.put(R.id.money_title, 8);
        sViewsWithIds.put(R.id.textView5, 9);
    }

    // views
    private final TextView roomText;

    private final LinearLayout moneyLayout;

    private final View divider;

    public BillDetailInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private BillDetailInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
        );
        this.roomNameText.setTag(null);
        this.itemLayout.setTag(null);
        this.roomText = (TextView) bindings[4];
        this.roomText.setTag(null);
        this.moneyLayout = (LinearLayout) bindings[5];
        this.moneyLayout.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.moneyText.setTag(null);
        this.billTitleText.setTag(null);
        this.znjText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final BillDetailInfoVO billDetailInfo = this.billDetailInfo;

        String fymonthStr = null;
        String znjStr = null;
        int jxjeVisible = 0;
        String znjGtStr = null;
        String roomStr = null;
        String slashNameStr = null;
        String moneyStr = null;
        String znje2Str = null;
        String namemonthStr = null;

        // With a null billDetailInfo every value stays null, so the texts built below embed the
        // word null and isZeroAmount hides the late-fee row.
        if ((dirtyFlags & 0x3) != 0) {
            if (billDetailInfo != null) {
                fymonthStr = billDetailInfo.getFymonth();
                roomStr = billDetailInfo.getRoomname();
                znjStr = billDetailInfo.getZnj();
                moneyStr = billDetailInfo.getMoney();
                namemonthStr = billDetailInfo.getFyname();
            } else {
                namemonthStr = null;
                roomStr = null;
                znjStr = null;
                moneyStr = null;
            }
            // With month M and fee name Water, the title becomes bill_table_title + M + a space +
            // Water, and the room line reads / Water.
            znjGtStr = this.billTitleText.getResources().getString(R.string.bill_table_title) + fymonthStr;
            // A null, empty or non-numeric getZnj counts as zero. "0", "0.0" and "0.00" all
            // count as zero.
            boolean znjEq0Boolean = isZeroAmount(znjStr);
            if ((dirtyFlags & 0x3) != 0) {
                if (znjEq0Boolean) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }

            // A znj of 12.5 gives 12.5 元 and, being non-zero, shows moneyLayout and the divider;
            // 0.00 gives 0.00 元 with both set to GONE.
            znje2Str = znjStr + " 元";
            slashNameStr = "/ " + namemonthStr;
            znjGtStr = znjGtStr + " " + namemonthStr;
            jxjeVisible = znjEq0Boolean ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.roomNameText, roomStr);
            TextViewBindingAdapter.setText(this.roomText, slashNameStr);
            // The divider takes the same visibility as the money row, so both appear and disappear
            // together.
            this.moneyLayout.setVisibility(jxjeVisible);
            this.divider.setVisibility(jxjeVisible);
            TextViewBindingAdapter.setText(this.moneyText, moneyStr);
            TextViewBindingAdapter.setText(this.billTitleText, znjGtStr);
            TextViewBindingAdapter.setText(this.znjText, znje2Str);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setBillDetailInfo(BillDetailInfoVO billDetailInfo) {
        // Replaces the whole object; the next pass reads every getter again.
        this.billDetailInfo = billDetailInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Override public boolean setVariable(int variableId, Object variable) { return false; }

    /**
     * Double.parseDouble ignores surrounding whitespace, so " 0 " also counts as zero, and -0
     * parses to a value equal to 0; NaN parses but is not equal to 0.
     */
    private static boolean isZeroAmount(String value) {
        if (value == null) {
            return true;
        }
        try {
            return Double.parseDouble(value) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
