package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that BillDetailBinding3, BillSummaryBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BaseBillBinding extends ViewDataBinding {
    public final TextView chartButton;
    public final TextView detailButton;
    protected FloorModelMapVO floorModelMap;

    protected BaseBillBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chartButton, TextView detailButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartButton = chartButton;
        this.detailButton = detailButton;
    }

    public abstract void setFloorModelMap(FloorModelMapVO floorModelMap);
}
