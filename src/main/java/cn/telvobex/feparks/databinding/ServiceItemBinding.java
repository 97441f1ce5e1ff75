/*
 * Binds a service row. The constructor maps five views, passes a CountLayout and two text views to
 * ServiceBindingBase and keeps the root layout and title. executeBindings renders the inherited
 * mService into title, quantity and unit-price texts. The quantity gets a × prefix, and the price
 * is built from ¥, the unit price, a slash separator and the goods unit. setService and
 * invalidateAll mark dirty bits and schedule that pass.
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

public class ServiceItemBinding extends ServiceBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The CountLayout is found by id into slot 4 and is never written by the bind pass.
    sViewsWithIds.put(R.id.count_layout, 4);
  }
  // views
  private final LinearLayout rootLayout;
  private final TextView titleView;

  // dirty flags: 0x1 service changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public ServiceItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills five slots from binding tags and the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (cn.telvobex.feparks.function.pointmall.view.CountLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // : rootLayout
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // : titleView
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    // : quantityView
    this.quantityView.setTag(null);
    // : priceView
    this.priceView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under one lock keeps a concurrent setService bit for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String java_langMulServiceNumber = null;
    java.lang.String java_langMulServiceGoods_unit = null;
    java.lang.String serviceUnit_price = null;
    java.lang.String serviceGoods_unit = null;
    cn.telvobex.feparks.model.vo.resourcev5.ServiceVO service = mService;
    java.lang.String java_langYuanServiceUnit_price = null;
    java.lang.String serviceTitle = null;
    java.lang.String java_langYuanServiceUnit_priceServiceGoods_unit = null;
    java.lang.String serviceNumber = null;

    // Example: unit_price 50, number 2 and goods_unit hour give a quantity of ×2 and a price of
    // ¥50 / hour. With a null service the same steps give ×null and ¥null / null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (service != null) {
            // read service.unit_price
            serviceUnit_price = service.getUnit_price();
            // read service.goods_unit
            serviceGoods_unit = service.getGoods_unit();
            // read service.title
            serviceTitle = service.getTitle();
            // read service.number
            serviceNumber = service.getNumber();
        }


        // read ("¥") + (service.unit_price)
        java_langYuanServiceUnit_price = ("\u00a5") + (serviceUnit_price);
        // read ("×") + (service.number)
        java_langMulServiceNumber = ("\u00d7") + (serviceNumber);
        // read ("¥") + (service.unit_price) + (" / ")
        java_langYuanServiceUnit_priceServiceGoods_unit = (java_langYuanServiceUnit_price) + (" / ");
        // read ("¥") + (service.unit_price) + (" / ") + (service.goods_unit)
        java_langMulServiceGoods_unit = (java_langYuanServiceUnit_priceServiceGoods_unit) + (serviceGoods_unit);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Only the title, quantity and price views are written; the root layout and CountLayout
        // are left untouched by this pass.
        TextViewBindingAdapter.setText(this.titleView, serviceTitle);
        TextViewBindingAdapter.setText(this.quantityView, java_langMulServiceNumber);
        TextViewBindingAdapter.setText(this.priceView, java_langMulServiceGoods_unit);
    }
  }
  @Override
  public void setService(cn.telvobex.feparks.model.vo.resourcev5.ServiceVO Service) {
    this.mService = Service;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners with the variable's id before scheduling the rebind.
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never requests a rebind.
    return false;
  }

    /**
     * Returns false for every id, so the service must be set through setService.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
