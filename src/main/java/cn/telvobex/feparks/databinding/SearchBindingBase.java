/*
 * Declares, as an abstract ViewDataBinding base, the views of a search layout: a date button, a
 * text view, from and to time texts, a search row, a result area and a toolbar view. Unlike its
 * sibling bases, it has no bound variable and no abstract setter.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.support.utils.DateUtils;

/**
 * Views and variables of the layout that SearchBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class SearchBindingBase extends ViewDataBinding {
    public final android.widget.Button dateText;
    public final android.widget.TextView textView1;
    public final android.widget.TextView fromTimeTv;
    public final android.widget.LinearLayout searchLayout;
    public final android.widget.RelativeLayout searchResult;
    public final android.widget.TextView toTimeTv;
    public final android.view.View toolbarLayout;

    /**
     * fromTimeTv, toTimeTv and textView1 are all TextView, so passing them out of order would
     * compile and fill the wrong fields.
     */
    protected SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button dateText, android.widget.TextView textView1, android.widget.TextView fromTimeTv, android.widget.LinearLayout searchLayout, android.widget.RelativeLayout searchResult, android.widget.TextView toTimeTv, android.view.View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.textView1 = textView1;
        this.fromTimeTv = fromTimeTv;
        this.searchLayout = searchLayout;
        this.searchResult = searchResult;
        this.toTimeTv = toTimeTv;
        this.toolbarLayout = toolbarLayout;
    }
}
