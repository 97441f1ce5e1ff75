package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that NewsItemBinding3 binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class NewsItemBindingBase extends ViewDataBinding {
    public final TextView contentTv;
    public final TextView titleTv;
    protected NewsVO news;

    protected NewsItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView contentTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTv = contentTv;
        this.titleTv = titleTv;
    }

    public abstract void setNews(NewsVO news);
}
