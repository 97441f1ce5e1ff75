package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views and variables of the layout that NoticeItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class NoticeItemBinding extends ViewDataBinding {
    public final android.widget.TextView contentText;
    public final android.widget.TextView titleText;
    protected cn.telvobex.feparks.model.vo.NoticeVO notice;

    protected NoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contentText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
