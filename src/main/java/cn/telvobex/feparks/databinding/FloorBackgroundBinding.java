/*
 * Binds a FloorVO to a container that holds one aspect-ratio image. setFloor stores the floor,
 * sets a dirty bit under the instance lock and requests a rebind. executeBindings later reads
 * overlying_background and loads it with a white colour placeholder. The constructor's
 * invalidateAll makes the load run once even before any floor is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.imageview.AspectRatioImageView;

public class FloorBackgroundBinding extends BaseFloorImageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are found by id; the two slots come from the root container and the tagged image.
    sViewsWithIds = null;
  }

  private final LinearLayout mContainer;
  // 0x1: floor changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public FloorBackgroundBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FloorBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image is slot 1 and goes to the base class; the container root is slot 0 and is kept
    // locally.
    super(bindingComponent, root, 0, (AspectRatioImageView) bindings[1]);
    this.imageView.setTag(null);
    this.mContainer = (LinearLayout) bindings[0];
    this.mContainer.setTag(null);
    setRootTag(root);
    // The full-rebind bit makes the first pass load the background, null included.
    invalidateAll();
  }

  @Override
  public void setFloor(FloorVO floor) {
    this.floor = floor;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // BR id of the bound variable
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, only setFloor or invalidateAll trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset happen together, so a setFloor during the pass leaves a bit for the
      // next one.
      mDirtyFlags = 0;
    }
    String floorOverlying_background = null;
    FloorVO floor = this.floor;

    if ((dirtyFlags & 0x3L) != 0) {


      if (floor != null) {
        // read floor.overlying_background
        floorOverlying_background = floor.getOverlying_background();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // A null floor passes a null URL here. R.color.white is handed to loadImageWithPlaceholder
      // as the placeholder resource.
      BindingUtils.loadImageWithPlaceholder(this.imageView, floorOverlying_background, R.color.white);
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
     * Every variable id is refused, so the floor can be supplied only through setFloor.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
