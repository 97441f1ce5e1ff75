package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views and variables of the layout that CellViewBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BaseCellViewBinding extends ViewDataBinding {
    public final RecyclerView cellView;
    public final RelativeLayout widget;

    protected BaseCellViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cellView, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellView = cellView;
        this.widget = widget;
    }
}
