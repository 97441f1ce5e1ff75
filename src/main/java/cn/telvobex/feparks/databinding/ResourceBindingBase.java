/*
 * Abstract base for resource card bindings. It holds the book button, card and image views as
 * public final fields, plus the mResource variable that subclasses bind and set through
 * setResource.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ResourceBindingBase extends ViewDataBinding {
  // views
  public final TextView bookButton;
  public final CardView cardView;
  public final ImageView imageView;
  // variables
  protected cn.telvobex.feparks.model.vo.resourcev5.ResourceVO mResource;

  /**
   * The views arrive already cast by the subclass, in this parameter order.
   */
  protected ResourceBindingBase(Object bindingComponent, View root, int localFieldCount
      , TextView bookButton
      , CardView cardView
      , ImageView imageView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.bookButton = bookButton;
    this.cardView = cardView;
    this.imageView = imageView;
  }
  public abstract void setResource(cn.telvobex.feparks.model.vo.resourcev5.ResourceVO Resource);
}
