/*
 * Declares the twelve views and the bill detail info object of the meter bill layout for a
 * concrete binding to fill. The constructor passes the root and local field count to
 * ViewDataBinding and stores each view reference as given, without looking up or casting anything.
 * Subclasses implement setInfo, which takes the same value type as the protected billInfo field.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that BillMeterDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BillMeterBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView wyqsView;
    public final TextView znjView;
    public final TextView yjkView;
    public final TextView wjkView;
    public final TextView yjxjView;
    public final TextView meterView;
    public final TextView rmb;
    public final TextView textView5;
    public final TextView shouldPayTip;
    public final TextView textView1;
    public final TextView textView3;
    /**
     * Stays null until a subclass assigns it.
     */
    protected BillDetailInfoVO billInfo;

    protected BillMeterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView wyqsView, TextView znjView, TextView yjkView, TextView wjkView, TextView yjxjView, TextView meterView, TextView rmb, TextView textView5, TextView shouldPayTip, TextView textView1, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.wyqsView = wyqsView;
        this.znjView = znjView;
        this.yjkView = yjkView;
        this.wjkView = wjkView;
        this.yjxjView = yjxjView;
        this.meterView = meterView;
        this.rmb = rmb;
        this.textView5 = textView5;
        this.shouldPayTip = shouldPayTip;
        this.textView1 = textView1;
        this.textView3 = textView3;
    }

    /**
     * This class fixes only the signature; each concrete subclass decides how the info reaches the
     * views.
     */
    public abstract void setInfo(BillDetailInfoVO info);
}
