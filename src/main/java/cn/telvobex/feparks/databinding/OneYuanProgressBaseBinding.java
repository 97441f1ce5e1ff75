/*
 * Declares the abstract binding shape for the progress layout. The container, image, progress bar
 * and badge image are exposed as final fields, and the goods is held here for subclasses to render
 * after setGoods.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public abstract class OneYuanProgressBaseBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ImageView badgeView;
    protected OneYuanGoodsVO goods;

    /**
     * Subclasses pass views already cast from their binding slots, and iumageView is stored as
     * imageView.
     */
    protected OneYuanProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container, ImageView iumageView,
        ProgressBar progressBar, ImageView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = iumageView;
        this.progressBar = progressBar;
        this.badgeView = badgeView;
    }

    public abstract void setGoods(OneYuanGoodsVO goods);
}
