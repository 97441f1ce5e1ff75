package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;

/**
 * Views and variables of the layout that PointHomeBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PointHomeBaseBinding extends ViewDataBinding {
    public final android.widget.TextView signDescText;
    public final cn.telvobex.feparks.function.pointmall.view.IntegralCoinRadioGroup switcher;
    public final android.widget.TextView signButton;
    public final android.widget.RelativeLayout rulesButton;
    public final android.widget.TextView weekSignView;
    public final android.widget.TextView recordButton;
    public final android.widget.LinearLayout progressView;
    public final android.widget.TextView pointListBtn;
    public final android.widget.TextView pointTip;
    public final android.widget.TextView pointTip2;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.ViewAnimator pointTvFlipper;
    protected HomePageBean mItem;

    protected PointHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView signDescText, cn.telvobex.feparks.function.pointmall.view.IntegralCoinRadioGroup switcher, android.widget.TextView signButton, android.widget.RelativeLayout rulesButton, android.widget.TextView weekSignView, android.widget.TextView recordButton, android.widget.LinearLayout progressView, android.widget.TextView pointListBtn, android.widget.TextView pointTip, android.widget.TextView pointTip2, android.widget.TextView textView1, android.widget.TextView textView2, android.widget.ViewAnimator pointTvFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signDescText = signDescText;
        this.switcher = switcher;
        this.signButton = signButton;
        this.rulesButton = rulesButton;
        this.weekSignView = weekSignView;
        this.recordButton = recordButton;
        this.progressView = progressView;
        this.pointListBtn = pointListBtn;
        this.pointTip = pointTip;
        this.pointTip2 = pointTip2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.pointTvFlipper = pointTvFlipper;
    }

    public abstract void setItem(HomePageBean Item);
}
