/*
 * Stores thirteen views of a points home layout plus a HomePageBean slot, and exposes the
 * ViewAnimator under a second field name. The constructor passes the component, root and local
 * field count to ViewDataBinding and copies each view argument into its final field. setItem is
 * abstract, so how mItem reaches the views is left to the subclass.
 */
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
    public final android.widget.TextView signButton;
    public final cn.telvobex.feparks.function.pointmall.view.IntegralCoinRadioGroup weekSignView;
    public final android.widget.TextView emptyTip;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView rulesButton;
    public final android.widget.TextView signDescText;
    public final android.widget.LinearLayout progressView;
    public final android.widget.TextView pointListBtn;
    public final android.widget.TextView pointTip;
    public final android.widget.TextView pointTip2;
    public final android.widget.TextView recordButton;
    public final android.widget.TextView textView2;
    public final android.widget.ViewAnimator pointTvFlipper;
    // The header's animated switcher is the points flipper.
    public final android.widget.ViewAnimator switcher;
    /**
     * Bean slot for subclasses. It starts null as a plain field and is not written here.
     */
    protected HomePageBean mItem;

    /**
     * Each view is stored as given without a check, so a view missing from the layout leaves its
     * field null.
     */
    protected PointHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView signButton, cn.telvobex.feparks.function.pointmall.view.IntegralCoinRadioGroup weekSignView, android.widget.TextView emptyTip, android.widget.RelativeLayout headerLayout, android.widget.TextView rulesButton, android.widget.TextView signDescText, android.widget.LinearLayout progressView, android.widget.TextView pointListBtn, android.widget.TextView pointTip, android.widget.TextView pointTip2, android.widget.TextView recordButton, android.widget.TextView textView2, android.widget.ViewAnimator pointTvFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signButton = signButton;
        this.weekSignView = weekSignView;
        this.emptyTip = emptyTip;
        this.headerLayout = headerLayout;
        this.rulesButton = rulesButton;
        this.signDescText = signDescText;
        this.progressView = progressView;
        this.pointListBtn = pointListBtn;
        this.pointTip = pointTip;
        this.pointTip2 = pointTip2;
        this.recordButton = recordButton;
        this.textView2 = textView2;
        this.pointTvFlipper = pointTvFlipper;
        // switcher gets no argument of its own and refers to the same ViewAnimator. A showNext or
        // setDisplayedChild call through either field moves the one widget.
        this.switcher = pointTvFlipper;
    }

    /**
     * Abstract, so a subclass decides how the bean is stored and when the views update.
     */
    public abstract void setItem(HomePageBean Item);
}
