/*
 * Binds a resource detail screen. The constructor maps fourteen views, passes ten to
 * ResourceDetailBindingBase and keeps the root, info layout and three text views. executeBindings
 * fills the name, address tip, description and contact text from the inherited mDetail response.
 * The contact line joins a string resource, read through contactView, with the telephone number.
 * setDetail and invalidateAll mark dirty bits and schedule that pass; the lists, refresh layout
 * and loading mask are never written here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

public class ResourceDetailBinding2 extends ResourceDetailBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 6 to 13 are views found only by id. Slots 0 to 5 come from binding tags and are untagged
   * in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar_layout, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.scroll_wrap, 8);
    sViewsWithIds.put(R.id.main_container, 9);
    sViewsWithIds.put(R.id.img_wrap, 10);
    sViewsWithIds.put(R.id.service_list, 11);
    sViewsWithIds.put(R.id.info_list, 12);
    sViewsWithIds.put(R.id.loading_mask_view, 13);
  }
  // views
  private final android.widget.FrameLayout rootLayout;
  private final android.widget.LinearLayout infoLayout;
  private final android.widget.TextView nameView;
  private final android.widget.TextView addressTipView;
  private final android.widget.TextView descView;

  // dirty flags: 0x1 detail changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public ResourceDetailBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings builds the fourteen-slot array from binding tags and the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ResourceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[10]
        , (cn.telvobex.support.view.NoScrollRecyclerView) bindings[12]
        , (cn.telvobex.support.view.LoadingMaskView) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (cn.telvobex.support.view.VpSwipeRefreshLayout) bindings[7]
        , (cn.telvobex.feparks.function.resourcev5.ObservableScrollView) bindings[8]
        , (cn.telvobex.support.view.NoScrollRecyclerView) bindings[11]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // : rootLayout
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // : infoLayout
    this.infoLayout = (android.widget.LinearLayout) bindings[1];
    this.infoLayout.setTag(null);
    // : nameView
    this.nameView = (android.widget.TextView) bindings[2];
    this.nameView.setTag(null);
    // : addressTipView
    this.addressTipView = (android.widget.TextView) bindings[3];
    this.addressTipView.setTag(null);
    // : descView
    this.descView = (android.widget.TextView) bindings[5];
    this.descView.setTag(null);
    // : contactView
    this.contactView.setTag(null);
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
    // Copying and clearing the flags in one locked step lets a concurrent setDetail re-mark the
    // binding for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String detailName = null;
    java.lang.String detailAddress_tip = null;
    java.lang.String detailDesc = null;
    cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailResponse detail = mDetail;
    java.lang.String detailTel = null;
    // The resource string is read from contactView's resources at bind time, so it reflects the
    // configuration current during that pass.
    java.lang.String contactViewResourcesGetString18040151 = null;
    java.lang.String java_langStringContactViewResourcesGetStringDetailTel = null;

    // The contact string is rebuilt on every dirty pass, even when detail is null. In that case
    // the telephone part becomes the text null after the resource prefix.
    if ((dirtyFlags & 0x3L) != 0) {
        if (detail != null) {
            // read detail.name
            detailName = detail.getName();
            // read detail.address_tip
            detailAddress_tip = detail.getAddress_tip();
            // read detail.desc
            detailDesc = detail.getDesc();
            // read detail.tel
            detailTel = detail.getTel();
        }


        // read contactView.getResources().getString(R.string.contacts_phone)
        contactViewResourcesGetString18040151 = contactView.getResources().getString(R.string.contacts_phone);
        // read (contactView.getResources().getString(R.string.contacts_phone)) + (detail.tel)
        java_langStringContactViewResourcesGetStringDetailTel = (contactViewResourcesGetString18040151) + (detailTel);
    }
    // All four texts are rewritten together; there is no per-field dirty tracking.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.nameView, detailName);
        TextViewBindingAdapter.setText(this.addressTipView, detailAddress_tip);
        TextViewBindingAdapter.setText(this.descView, detailDesc);
        TextViewBindingAdapter.setText(this.contactView, java_langStringContactViewResourcesGetStringDetailTel);
    }
  }
  @Override
  public void setDetail(cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailResponse Detail) {
    this.mDetail = Detail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered on the binding hear the change, with the variable's id, before the
    // views update.
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never triggers a rebind.
    return false;
  }

    /**
     * Returns false for every id, so the detail must be supplied through setDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
