/*
 * Abstract binding for a show-order card. It holds five public views, which a subclass constructor
 * passes in once, and the show-order item being displayed. Subclasses implement setShowOrder to
 * store the item and refresh the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO;
import cn.telvobex.support.view.gird.ImageGridView;

public abstract class OneYuanGoodsShowOrderBaseBinding extends ViewDataBinding {
    public final CardView rootCard;
    public final RelativeLayout itemLayout;
    public final TextView contentText;
    public final ImageGridView imageGrid;
    public final LinearLayout topLayout;
    /**
     * The shown subclass assigns this only in setShowOrder, so it is null before that call.
     */
    protected OneYuanGoodsShowOrderVO showOrder;

    protected OneYuanGoodsShowOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView rootCard, RelativeLayout itemLayout, TextView contentText, ImageGridView imageGrid, LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.itemLayout = itemLayout;
        this.contentText = contentText;
        this.imageGrid = imageGrid;
        this.topLayout = topLayout;
    }
    public abstract void setShowOrder(OneYuanGoodsShowOrderVO showOrder);

}
