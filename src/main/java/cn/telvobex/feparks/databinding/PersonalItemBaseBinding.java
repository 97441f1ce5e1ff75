package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views and variables of the layout that PersonalItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PersonalItemBaseBinding extends ViewDataBinding {
    public final ImageView ivTitle;
    public final View line;
    public final LinearLayout llParent;
    public final LinearLayout llTitle;
    public final TextView title;
    public final TextView tvNum;

    protected PersonalItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitle, View line, LinearLayout llParent, LinearLayout llTitle, TextView title, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitle = ivTitle;
        this.line = line;
        this.llParent = llParent;
        this.llTitle = llTitle;
        this.title = title;
        this.tvNum = tvNum;
    }
}
