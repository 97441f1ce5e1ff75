/*
 * Declares the abstract binding shape for a winner card, with the CardView, container, image and
 * title as final fields. It holds an OneYuanGoodsWinnerVO that subclasses receive through
 * setWinner.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;

public abstract class OneYuanWinnerCardBaseBinding extends ViewDataBinding {
  public final CardView cardView;
  public final RelativeLayout container;
  public final ImageView imageView;
  public final TextView titleView;
  /**
   * This is protected so a subclass can read it during its binding pass.
   */
  protected OneYuanGoodsWinnerVO winner;

  /**
   * Views are supplied already cast by a subclass, and iumageView is kept as imageView.
   */
  protected OneYuanWinnerCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RelativeLayout container, ImageView iumageView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.imageView = iumageView;
    this.titleView = titleView;
  }

  public abstract void setWinner(OneYuanGoodsWinnerVO winner);
}
