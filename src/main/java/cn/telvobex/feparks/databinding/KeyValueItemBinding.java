/*
 * Binds one key/value item layout. The constructor takes a LinearLayout and two TextViews out of
 * the inflated tree, and executeBindings copies the name and value of the inherited mKeyValue into
 * the two text views. setKeyValue and invalidateAll only mark the binding dirty and schedule a
 * rebind. The views therefore change when the data binding framework later runs executeBindings,
 * not inside the setter.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KeyValueItemBinding extends KeyValueBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout itemLayout;
  private final TextView nameView;
  private final TextView valueView;

  // dirty flags: 0x1 key value changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public KeyValueItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree into a three-slot array, with slot 0 holding itemLayout. No
    // includes and no id-only views are declared, so every slot is filled from a binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private KeyValueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // : itemLayout
    this.itemLayout = (android.widget.LinearLayout) bindings[0];
    this.itemLayout.setTag(null);
    // : nameView
    this.nameView = (android.widget.TextView) bindings[1];
    this.nameView.setTag(null);
    // : valueView
    this.valueView = (android.widget.TextView) bindings[2];
    this.valueView.setTag(null);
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
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setKeyValue that races with this
      // bind re-marks the binding for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String keyValueName = null;
    java.lang.String keyValueValue = null;
    cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO keyValue = mKeyValue;

    // Mask 0x3 covers both the setter bit and the invalidate-all bit. A null keyValue leaves both
    // strings null, so both text views are set to null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (keyValue != null) {
            // read keyValue.name
            keyValueName = keyValue.getName();
            // read keyValue.value
            keyValueValue = keyValue.getValue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.nameView, keyValueName);
        TextViewBindingAdapter.setText(this.valueView, keyValueValue);
    }
  }
  @Override
  public void setKeyValue(cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO KeyValue) {
    this.mKeyValue = KeyValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * Returns false for every id, so the item can only be supplied through setKeyValue.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
