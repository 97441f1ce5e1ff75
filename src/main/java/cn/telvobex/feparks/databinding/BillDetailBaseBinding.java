package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.BillDetailVO;

/**
 * Views and variables of the layout that BillDetailBinding2 binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BillDetailBaseBinding extends ViewDataBinding {
    public final TextView wyqsText;
    public final TextView znjText;
    public final TextView yjkText;
    public final TextView moneyText;
    protected BillDetailVO billDetail;

    protected BillDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView wyqsText, TextView znjText, TextView yjkText, TextView moneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wyqsText = wyqsText;
        this.znjText = znjText;
        this.yjkText = yjkText;
        this.moneyText = moneyText;
    }

    public abstract void setBillDetail(BillDetailVO billDetail);
}
