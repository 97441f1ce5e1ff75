package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Views and variables of the layout that SiteTimeItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class SiteTimeBindingBase extends ViewDataBinding {
    public final android.widget.ImageView btnDel;
    public final android.widget.LinearLayout rootLayout;
    protected cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO mSiteTime;

    protected SiteTimeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnDel, android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDel = btnDel;
        this.rootLayout = rootLayout;
    }

    public abstract void setSiteTime(cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO SiteTime);
}
