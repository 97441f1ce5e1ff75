/*
 * Declares three view handles and the OneYuanGoodsVO model for a goods layout; the constructor
 * stores the given views, and a subclass implements setGoods to keep goods and refresh the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public abstract class AbstractOneYuanGoodsBinding extends ViewDataBinding {
  public final RelativeLayout root;
  public final ImageView image;
  public final LinearLayout contentLayout;

  protected OneYuanGoodsVO goods;

  protected AbstractOneYuanGoodsBinding(Object bindingComponent, View view, int localFieldCount,
      RelativeLayout root, ImageView image, LinearLayout contentLayout) {
    super(bindingComponent, view, localFieldCount);
    this.root = root;
    this.image = image;
    this.contentLayout = contentLayout;
  }

  public abstract void setGoods(OneYuanGoodsVO goods);
}
