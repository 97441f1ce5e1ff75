/*
 * Base for bindings that show one point-goods item: it exposes the image, price, price layout,
 * shadow and text views as final fields and keeps the bound PointGoodsVO, which a subclass reads
 * when it rebinds.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;

public abstract class PointGoodsBaseBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final TextView priceView;
  public final LinearLayout priceLayout;
  public final ImageView shadow;
  public final TextView textView;
  /**
   * Protected so the concrete binding can read it in executeBindings; nothing in this class
   * assigns it, so it starts as null.
   */
  protected PointGoodsVO mPointGoods;

  protected PointGoodsBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView priceView, LinearLayout priceLayout,
      ImageView shadow, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.priceView = priceView;
    this.priceLayout = priceLayout;
    this.shadow = shadow;
    this.textView = textView;
  }
}
