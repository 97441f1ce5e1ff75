/*
 * Exposes the six views of a two-tab login header as final fields; each tab is a container, a text
 * title and an image. The concrete subclass finds the views and passes them in through the
 * protected constructor, which hands the root and local field count to ViewDataBinding and then
 * only stores the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the two login tabs (login_head_tab_layout): each a title and a marker.
 */
public abstract class LoginHeadTabLayoutBinding extends ViewDataBinding {
    public final LinearLayout tabContainer1;
    public final TextView tab1;
    public final ImageView icon1;
    public final LinearLayout tabContainer2;
    public final TextView tab2;
    public final ImageView icon2;

    protected LoginHeadTabLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout tabContainer1, TextView tab1, ImageView icon1, LinearLayout tabContainer2, TextView tab2, ImageView icon2) {
        super(bindingComponent, root, localFieldCount);
        this.tabContainer1 = tabContainer1;
        this.tab1 = tab1;
        this.icon1 = icon1;
        this.tabContainer2 = tabContainer2;
        this.tab2 = tab2;
        this.icon2 = icon2;
    }
}
