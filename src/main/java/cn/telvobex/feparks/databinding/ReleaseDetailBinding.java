/*
 * Declares the views of the released goods detail page and a releaseGoods variable for a subclass
 * to bind: contact, content, time and phone labels, a status row, an image container and the
 * toolbar. The constructor stores the views it is given. setReleaseGoods is abstract, so the
 * subclass decides how the value reaches them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that ReleaseDetailBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ReleaseDetailBinding extends ViewDataBinding {
    public final android.widget.TextView contactsText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView releaseTimeText;
    public final android.widget.LinearLayout statusLayout;
    public final android.widget.LinearLayout imageContainer;
    public final android.widget.TextView phoneText;
    /**
     * Typed as a plain View, so callers must cast it to reach any widget-specific method.
     */
    public final android.view.View toolbarLayout;
    /**
     * Nothing in this class assigns it, so it holds null until a subclass's setter does.
     */
    protected ReleaseGoodsVO releaseGoods;

    protected ReleaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contactsText, android.widget.TextView contentText, android.widget.TextView releaseTimeText, android.widget.LinearLayout statusLayout, android.widget.LinearLayout imageContainer, android.widget.TextView phoneText, android.view.View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsText = contactsText;
        this.contentText = contentText;
        this.releaseTimeText = releaseTimeText;
        this.statusLayout = statusLayout;
        this.imageContainer = imageContainer;
        this.phoneText = phoneText;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setReleaseGoods(ReleaseGoodsVO releaseGoods);
}
