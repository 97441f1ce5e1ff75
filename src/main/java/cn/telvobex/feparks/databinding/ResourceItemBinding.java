/*
 * Binds a resource card. The constructor maps five views, passes the book button, card and image
 * to ResourceBindingBase and keeps the name and description text views. executeBindings shows the
 * inherited mResource's name, description and banner image. setResource and invalidateAll set
 * dirty bits and schedule that pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ResourceItemBinding extends ResourceBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The book button is found by id into slot 4 and is neither written nor untagged here. Slots 0
   * to 3 come from binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.book_btn, 4);
  }
  // views
  private final TextView nameView;
  private final TextView describeView;

  // dirty flags: 0x1 resource changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public ResourceItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ResourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.support.v7.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // : cardView
    this.cardView.setTag(null);
    // : nameView
    this.nameView = (android.widget.TextView) bindings[2];
    this.nameView.setTag(null);
    // : describeView
    this.describeView = (android.widget.TextView) bindings[3];
    this.describeView.setTag(null);
    // : imageView
    this.imageView.setTag(null);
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
    // The flags are taken and cleared under one lock, so a concurrent setResource is kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String resourceDescribe = null;
    java.lang.String resourceImage = null;
    cn.telvobex.feparks.model.vo.resourcev5.ResourceVO resource = mResource;
    java.lang.String resourceName = null;

    // A null resource leaves all three values null. Both texts are then set to null and
    // loadBannerImage receives a null URL.
    if ((dirtyFlags & 0x3L) != 0) {
        if (resource != null) {
            // read resource.image
            resourceImage = resource.getImage();
            // read resource.name
            resourceName = resource.getName();
            // read resource.describe
            resourceDescribe = resource.getDescribe();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.nameView, resourceName);
        TextViewBindingAdapter.setText(this.describeView, resourceDescribe);
        // The image goes through BindingUtils.loadBannerImage rather than a text adapter, and it
        // is called on every dirty pass.
        cn.telvobex.support.component.BindingUtils.loadBannerImage(this.imageView, resourceImage);
    }
  }
  @Override
  public void setResource(cn.telvobex.feparks.model.vo.resourcev5.ResourceVO Resource) {
    this.mResource = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners with the variable's id, then schedules the rebind.
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

    /**
     * Returns false for every id, so the resource must be set through setResource.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
