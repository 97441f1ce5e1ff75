package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import cn.telvobex.support.view.MoreMoreLayout;

/**
 * Views and variables of the layout that MoreListBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BaseMoreListBinding extends ViewDataBinding {
    public final MoreMoreLayout moreMore;
    public final RecyclerView recyclerview;
    public final RelativeLayout widget;

    protected BaseMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount, MoreMoreLayout moreMore, RecyclerView recyclerview, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreMore = moreMore;
        this.recyclerview = recyclerview;
        this.widget = widget;
    }
}
