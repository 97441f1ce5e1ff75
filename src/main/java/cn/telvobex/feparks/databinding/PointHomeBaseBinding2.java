package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.pointmall.view.IntegralCoinRadioGroup;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;

/**
 * Views and variables of the layout that PointHomeBinding2 binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PointHomeBaseBinding2 extends ViewDataBinding {
    public final TextView descOneText;
    public final IntegralCoinRadioGroup signButton;
    public final TextView descTwoText;
    public final RelativeLayout weekSignView;
    public final ImageView recordButton;
    public final LinearLayout orderButton;
    public final TextView progressView;
    public final TextView record;
    public final TextView textView1;
    public final TextView textView2;
    protected HomePageBean homePage;

    protected PointHomeBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView descOneText, IntegralCoinRadioGroup signButton, TextView descTwoText, RelativeLayout weekSignView, ImageView recordButton, LinearLayout orderButton, TextView progressView, TextView record, TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descOneText = descOneText;
        this.signButton = signButton;
        this.descTwoText = descTwoText;
        this.weekSignView = weekSignView;
        this.recordButton = recordButton;
        this.orderButton = orderButton;
        this.progressView = progressView;
        this.record = record;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    public abstract void setHomePage(HomePageBean bean);
}
