/*
 * Binds a FloorModelMapVO to a bill row. The bill date, status and amount are turned into text and
 * visibility flags, applied through BindingUtils.setVisible and TextViewBindingAdapter.
 * setFloorModelMap stores the model, ORs a dirty bit under the instance lock and requests a
 * rebind. executeBindings takes and clears that mask, reads the three strings once, derives five
 * flags and a money string, then writes all views in one batch. Two views found by id go to the
 * base class and are not written here.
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

public class BillDetailBinding3 extends BaseBillBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.biz_bill_detail, 5);
    // The detail and chart views are found by id into slots 5 and 6; slots 0 to 4 are the tagged
    // container and four text views.
    sViewsWithIds.put(R.id.biz_bill_chart, 6);
  }

  private final LinearLayout mContainer;
  private final TextView mDateView;
  private final TextView mMoneyView;
  private final TextView mPaidView;
  private final TextView mUnpaidView;
  // 0x1: floorModelMap changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public BillDetailBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BillDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The chart view (slot 6) is passed before the detail view (slot 5); the base constructor's
    // order decides which field receives each.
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
    // Sets the full-rebind bit so the first pass writes every view even before a model arrives.
    invalidateAll();
  }

  @Override
  public void setFloorModelMap(FloorModelMapVO floorModelMap) {
    this.floorModelMap = floorModelMap;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // BR id of the bound variable
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so only the setter or invalidateAll start a pass.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Read and cleared in one locked step, so a setFloorModelMap during this pass marks a new
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.String billMoneyY = null;
    boolean org_floorModelMap_billStatusIs2 = false;
    boolean billDateIsNotEmpty = false;
    java.lang.String floorModelMapBillStatus = null;
    java.lang.String billDate = null;
    boolean billStatusIsNotEmpty = false;
    boolean org_floorModelMap_billStatusIs0 = false;
    FloorModelMapVO floorModelMap = this.floorModelMap;
    boolean org_floorModelMap_billStatusIs1 = false;
    java.lang.String floorModelMapBillMoney = null;

    if ((dirtyFlags & 0x3L) != 0) {


      if (floorModelMap != null) {
        // read floorModelMap.billDate
        billDate = floorModelMap.getBillDate();
        // read floorModelMap.billStatus
        floorModelMapBillStatus = floorModelMap.getBillStatus();
        // read floorModelMap.billMoney
        floorModelMapBillMoney = floorModelMap.getBillMoney();
      }


      // read StringUtils.isNotEmpty(floorModelMap.billDate)
      billDateIsNotEmpty = StringUtils.isNotEmpty(billDate);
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

      // The container's visibility flag is true only for a non-empty billStatus, so a null model
      // or null status yields false.
      BindingUtils.setVisible(this.mContainer, billStatusIsNotEmpty);
      // The date text and its visibility flag both come from billDate; an empty date gives the
      // flag false.
      TextViewBindingAdapter.setText(this.mDateView, billDate);
      BindingUtils.setVisible(this.mDateView, billDateIsNotEmpty);
      // The ¥ sign is prefixed by concatenation: billMoney "120.50" gives "¥120.50", while a null
      // amount gives "¥null".
      TextViewBindingAdapter.setText(this.mMoneyView, billMoneyY);
      // Status "0" sets the money view's flag, "1" the paid view's, and "2" the unpaid view's, so
      // at most one is true. Status "3" leaves all three false while the container's flag stays
      // true.
      BindingUtils.setVisible(this.mMoneyView, org_floorModelMap_billStatusIs0);
      BindingUtils.setVisible(this.mPaidView, org_floorModelMap_billStatusIs1);
      BindingUtils.setVisible(this.mUnpaidView, org_floorModelMap_billStatusIs2);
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
     * Every variable id is refused; data comes only through setFloorModelMap.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
