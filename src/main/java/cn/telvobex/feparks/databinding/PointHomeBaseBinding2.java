/*
 * Stores ten views of a points home layout plus a HomePageBean slot named homePage. The
 * constructor hands the component, root and field count to ViewDataBinding, then copies each view
 * argument unchanged. setHomePage is abstract, so the subclass controls how the bean reaches the
 * views.
 */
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
    public final TextView signButton;
    public final IntegralCoinRadioGroup weekSignView;
    public final TextView emptyTip;
    public final RelativeLayout headerLayout;
    public final ImageView moreIcon;
    public final LinearLayout progressView;
    public final TextView orderButton;
    public final TextView recordButton;
    public final TextView descOneText;
    public final TextView descTwoText;
    /**
     * Starts null as a plain field, and nothing here writes it.
     */
    protected HomePageBean homePage;

    /**
     * No argument is checked, so a view missing from the layout leaves its field null for the
     * binding's lifetime.
     */
    protected PointHomeBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView signButton, IntegralCoinRadioGroup weekSignView, TextView emptyTip, RelativeLayout headerLayout, ImageView moreIcon, LinearLayout progressView, TextView orderButton, TextView recordButton, TextView descOneText, TextView descTwoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signButton = signButton;
        this.weekSignView = weekSignView;
        this.emptyTip = emptyTip;
        this.headerLayout = headerLayout;
        this.moreIcon = moreIcon;
        this.progressView = progressView;
        this.orderButton = orderButton;
        this.recordButton = recordButton;
        this.descOneText = descOneText;
        this.descTwoText = descTwoText;
    }

    /**
     * A subclass must implement this; there is no default that stores the bean.
     */
    public abstract void setHomePage(HomePageBean bean);
}
