package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views and variables of the layout that RecyclerContainerBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class NewsBinding extends ViewDataBinding {
    public final RecyclerView recyclerview;
    public final RelativeLayout widget;

    protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.widget = widget;
    }
}
