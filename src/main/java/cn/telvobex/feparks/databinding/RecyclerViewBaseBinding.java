package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views and variables of the layout that RecyclerViewBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class RecyclerViewBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout widget;

    protected RecyclerViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.widget = widget;
    }
}
