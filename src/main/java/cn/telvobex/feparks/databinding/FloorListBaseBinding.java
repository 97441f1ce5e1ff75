package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views and variables of the layout that FloorListBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class FloorListBaseBinding extends ViewDataBinding {
    public final RecyclerView floorRecyclerView;
    public final RelativeLayout widget;

    protected FloorListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView floorRecyclerView, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floorRecyclerView = floorRecyclerView;
        this.widget = widget;
    }
}
