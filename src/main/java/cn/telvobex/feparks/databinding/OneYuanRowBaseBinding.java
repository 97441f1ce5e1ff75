/*
 * Declares the abstract binding shape for a row layout. The container, image, progress bar, detail
 * container and title are exposed as final fields, along with the goods that subclasses store in
 * setGoods and render.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public abstract class OneYuanRowBaseBinding extends ViewDataBinding {
  public final RelativeLayout container;
  public final ImageView imageView;
  public final ProgressBar progressBar;
  public final RelativeLayout detailContainer;
  public final TextView titleView;
  protected OneYuanGoodsVO goods;

  /**
   * Subclasses pass views already cast from their binding slots, and the iumageView argument is
   * stored as imageView.
   */
  protected OneYuanRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView iumageView, ProgressBar progressBar,
      RelativeLayout detailContainer,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = iumageView;
    this.progressBar = progressBar;
    this.detailContainer = detailContainer;
    this.titleView = titleView;
  }

  public abstract void setGoods(OneYuanGoodsVO goods);
}
