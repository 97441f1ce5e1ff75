/*
 * Binds a meter bill detail panel. One BillDetailInfoVO fills eight text views: wyqs, znj, fee,
 * growth, yjk, wjk, yjxj and meter. setInfo sets bit 1 and invalidateAll sets bit 2, both under
 * the instance lock, before requesting a rebind. executeBindings snapshots and clears the flags.
 * Its compute and write steps both test mask 3, so any pending bit refreshes all eight views
 * together.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.utils.StringUtils;

public class BillMeterDetailBinding extends BillMeterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Six id-mapped views take slots 9 to 14 of the fifteen-entry bindings array.
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.rmb, 10);
        sViewsWithIds.put(R.id.should_pay_tip, 11);
        sViewsWithIds.put(R.id.paid_tip, 12);
        sViewsWithIds.put(R.id.last_month_no_pay_tip_tip, 13);
        sViewsWithIds.put(R.id.late_fee_tip, 14);
    }

    private final RelativeLayout containerLayout;
    private final TextView feeView;
    private final TextView growthView;
    // 1: bill info, 2: invalidate all
    private long mDirtyFlags = -1L;

    public BillMeterDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BillMeterDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve views are passed to the base class in this order. Slots 0, 2 and 4 stay here as
        // the container, fee and growth views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[3]);
        wyqsView.setTag(null);
        znjView.setTag(null);
        containerLayout = (RelativeLayout) bindings[0];
        containerLayout.setTag(null);
        feeView = (TextView) bindings[2];
        feeView.setTag(null);
        growthView = (TextView) bindings[4];
        growthView.setTag(null);
        yjkView.setTag(null);
        wjkView.setTag(null);
        yjxjView.setTag(null);
        meterView.setTag(null);
        setRootTag(root);
        // Called last, so the first pass writes every view even before setInfo.
        invalidateAll();
    }

    @Override
    public void setInfo(BillDetailInfoVO info) {
        this.billInfo = info;
        // Shares the lock with executeBindings, so a bit set during a pass is kept for the next.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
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
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BillDetailInfoVO billInfoVo = this.billInfo;
        String wyqs = null;
        String typeText = null;
        String wjk = null;
        String meter = null;
        String tb = null;
        String tb_percent = null;
        String znj = null;
        String yjxj = null;
        String yjxjRmb = null;
        String yjxjText = null;
        String yjk = null;
        boolean meterEmpty = false;


        // Mask 3 is info bit 1 or invalidate bit 2. If billInfo is null, every value read from it
        // stays null.
        if ((flags & 3L) != 0) {
            if (billInfoVo != null) {
                wyqs = billInfoVo.getWyqs();
                typeText = billInfoVo.getMeterType();
                wjk = billInfoVo.getWjk();
                tb = billInfoVo.getTb();
                meter = billInfoVo.getMeter();
                znj = billInfoVo.getZnj();
                yjxj = billInfoVo.getYjxj();
                // The fee label is built from getType(). getYjxj() goes to yjxjView unchanged.
                yjxjRmb = billInfoVo.getType();
                yjk = billInfoVo.getYjk();
            }

            // tb "3.2" ends up as "增长率  3.2%" once the percent sign is added below. The prefix is
            // followed by two spaces.
            tb_percent = "增长率  " + tb;
            meterEmpty = StringUtils.isEmpty(meter);
            // The fee text appends "(元)" to the type, so type "X" gives "X(元)".
            yjxjText = yjxjRmb + "(元)";

            if ((flags & 3L) != 0) {
                if (meterEmpty) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }

            tb = tb_percent + "%";
        }

        if ((flags & 3L) != 0) {
            // An empty meter reads "0". For example, meter "15" and meter type "A" give "使用量
            // 15A". typeText is then overwritten with this full line, which is written to
            // meterView.
            String meterText = "使用量  " + (meterEmpty ? "0" : meter);
            String wyze = meterText + typeText;
            typeText = wyze;
        }

        if ((flags & 3L) != 0) {
            // All eight writes share one mask, so one info change refreshes them all.
            TextViewBindingAdapter.setText(this.wyqsView, wyqs);
            TextViewBindingAdapter.setText(this.znjView, znj);
            TextViewBindingAdapter.setText(this.feeView, yjxjText);
            TextViewBindingAdapter.setText(this.growthView, tb);
            TextViewBindingAdapter.setText(this.yjkView, yjk);
            TextViewBindingAdapter.setText(this.wjkView, wjk);
            TextViewBindingAdapter.setText(this.yjxjView, yjxj);
            TextViewBindingAdapter.setText(this.meterView, typeText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which mask 3 includes, so the next pass rewrites all eight views.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including the initial -1.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Every variable id is refused, so setInfo is the only way to supply data.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
