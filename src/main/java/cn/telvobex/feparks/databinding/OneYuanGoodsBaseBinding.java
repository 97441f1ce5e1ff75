/*
 * Abstract binding for a one-yuan goods card. It keeps the card's five public views, which a
 * subclass constructor passes in once, and the goods item being shown. Subclasses implement
 * setGoods to store the item and schedule a rebind of the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public abstract class OneYuanGoodsBaseBinding extends ViewDataBinding {

    public final CardView rootCard;
    public final RelativeLayout containerLayout;
    public final ImageView coverImage;
    public final ProgressBar progressBar;
    public final Button actionButton;
    /**
     * The shown subclass sets this only in setGoods, so it is null until the first call.
     */
    protected OneYuanGoodsVO goods;
    protected OneYuanGoodsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView rootCard, RelativeLayout containerLayout, ImageView coverImage, ProgressBar progressBar
        , Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.containerLayout = containerLayout;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }
    public abstract void setGoods(OneYuanGoodsVO goods);

}
