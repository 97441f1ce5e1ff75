/*
 * Holds public final references to the tab screen's views, set once through the protected
 * constructor. That constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding before storing each view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.function.main.widget.MultiPointViewPager;

public abstract class MainTabsBaseBinding extends ViewDataBinding {

    /**
     * In MainTabsBinding this is the same object as the binding root.
     */
    public final RelativeLayout rootLayout;
    public final TabLayout tabs;
    public final RelativeLayout tabsLayout;
    public final MultiPointViewPager viewPager;
    public final RelativeLayout widget;

    protected MainTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout, TabLayout tabs, RelativeLayout tabsLayout, MultiPointViewPager viewPager
            , RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabs = tabs;
        this.tabsLayout = tabsLayout;
        this.viewPager = viewPager;
        this.widget = widget;
    }

}
