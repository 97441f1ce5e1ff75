/*
 * Binds a FloorModelMapVO to a bill summary row, following the same mask-and-rebind flow as the
 * detail bill binding. The setter stores the model and marks a dirty bit. executeBindings
 * snapshots the mask, reads billDate, billStatus and billMoney, and derives status flags and a ¥
 * amount string. The views are written in the order shown below: the amount goes into the view
 * held as mDateView and the date into the one held as mUnpaidView.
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
import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class BillSummaryBinding extends BaseBillBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.biz_bill_detail, 5);
    // Slots 5 and 6 are found by id; the remaining five slots hold tagged views.
    sViewsWithIds.put(R.id.biz_bill_chart, 6);
  }

  private final LinearLayout mContainer;
  private final TextView mDateView;
  private final TextView mMoneyView;
  private final TextView mPaidView;
  private final TextView mUnpaidView;
  // 0x1: floorModelMap changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public BillSummaryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BillSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The chart view from slot 6 comes first, then the detail view from slot 5, matching the base
    // constructor's parameter order.
    super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[5]);
    this.mContainer = (LinearLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mDateView = (TextView) bindings[1];
    this.mDateView.setTag(null);
    this.mMoneyView = (TextView) bindings[2];
    this.mMoneyView.setTag(null);
    this.mPaidView = (TextView) bindings[3];
    this.mPaidView.setTag(null);
    this.mUnpaidView = (TextView) bindings[4];
    this.mUnpaidView.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 so the first pass runs even with no model.
    invalidateAll();
  }

  @Override
  public void setFloorModelMap(FloorModelMapVO floorModelMap) {
    this.floorModelMap = floorModelMap;
    synchronized (this) {
      // OR preserves a pending full-rebind bit; either bit causes the full write below.
      mDirtyFlags |= 0x1L;
    }
    // BR id of the bound variable
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this always answers no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means updates during this pass schedule a new pass instead of
      // being dropped.
      mDirtyFlags = 0;
    }
    boolean org_floorModelMap_billStatusIs2 = false;
    boolean org_floorModelMap_billStatusIs0 = false;
    FloorModelMapVO floorModelMap = this.floorModelMap;
    java.lang.String floorModelMapBillStatus = null;
    boolean org_floorModelMap_billStatusIs1 = false;
    java.lang.String floorModelMapBillDate = null;
    java.lang.String billMoneyY = null;
    boolean billStatusIsNotEmpty = false;
    java.lang.String floorModelMapBillMoney = null;

    if ((dirtyFlags & 0x3L) != 0) {


      if (floorModelMap != null) {
        // read floorModelMap.billDate
        floorModelMapBillDate = floorModelMap.getBillDate();
        // read floorModelMap.billStatus
        floorModelMapBillStatus = floorModelMap.getBillStatus();
        // read floorModelMap.billMoney
        floorModelMapBillMoney = floorModelMap.getBillMoney();
      }


      // read ("2").equals(floorModelMap.billStatus)
      org_floorModelMap_billStatusIs2 = ("2").equals(floorModelMapBillStatus);
      // read ("0").equals(floorModelMap.billStatus)
      org_floorModelMap_billStatusIs0 = ("0").equals(floorModelMapBillStatus);
      // read ("1").equals(floorModelMap.billStatus)
      org_floorModelMap_billStatusIs1 = ("1").equals(floorModelMapBillStatus);
      // read StringUtils.isNotEmpty(floorModelMap.billStatus)
      billStatusIsNotEmpty = StringUtils.isNotEmpty(floorModelMapBillStatus);
      // read ("¥") + (floorModelMap.billMoney)
      billMoneyY = ("¥") + (floorModelMapBillMoney);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // The flag is true only for a non-empty status; a null model yields false.
      BindingUtils.setVisible(this.mContainer, billStatusIsNotEmpty);
      // The view held as mDateView gets the ¥ amount, e.g. "¥80" for billMoney "80", and its flag
      // is true only for status "0".
      TextViewBindingAdapter.setText(this.mDateView, billMoneyY);
      BindingUtils.setVisible(this.mDateView, org_floorModelMap_billStatusIs0);
      // Status "1" sets the flag for the view held as mMoneyView and "2" the flag for the one held
      // as mPaidView. Any other status leaves both false.
      BindingUtils.setVisible(this.mMoneyView, org_floorModelMap_billStatusIs1);
      BindingUtils.setVisible(this.mPaidView, org_floorModelMap_billStatusIs2);
      // The raw bill date goes to the view held as mUnpaidView; this binding does not change that
      // view's visibility.
      TextViewBindingAdapter.setText(this.mUnpaidView, floorModelMapBillDate);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    /**
     * Returns false for every id; only setFloorModelMap supplies data.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
