package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO;
import cn.telvobex.support.view.gird.ImageGridView;

/**
 * Exposes the views of a show-order card as public finals and holds the showOrder variable that
 * subclasses bind in setShowOrder.
 */
public abstract class OneYuanGoodsShowOrderBaseBinding extends ViewDataBinding {

    public final CardView rootCard;
    public final RelativeLayout containerLayout;
    public final TextView contentText;
    public final ImageGridView imageGridView;
    public final LinearLayout topLayout;
    protected OneYuanGoodsShowOrderVO showOrder;
    /**
     * Each view is assigned once here. Subclasses must pass views from their bindings array in
     * exactly this parameter order.
     */
    protected OneYuanGoodsShowOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView rootCard, RelativeLayout containerLayout, TextView contentText, ImageGridView imageGridView
        , LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.containerLayout = containerLayout;
        this.contentText = contentText;
        this.imageGridView = imageGridView;
        this.topLayout = topLayout;
    }
    public abstract void setShowOrder(OneYuanGoodsShowOrderVO showOrder);

}
