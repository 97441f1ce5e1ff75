package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views and variables of the layout that MoreItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class MoreItemBaseBinding extends ViewDataBinding {
    public final View bottomLine;
    public final View centerLine;
    public final ImageView moreIcon;
    public final LinearLayout moreLayout;
    public final TextView moreTitle;
    public final TextView subTitle;
    public final TextView title;
    public final RelativeLayout widget;

    protected MoreItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomLine, View centerLine, ImageView moreIcon, LinearLayout moreLayout, TextView moreTitle, TextView subTitle, TextView title, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.centerLine = centerLine;
        this.moreIcon = moreIcon;
        this.moreLayout = moreLayout;
        this.moreTitle = moreTitle;
        this.subTitle = subTitle;
        this.title = title;
        this.widget = widget;
    }
}
