/*
 * Base type for the online-ask detail binding. It holds eleven view references and an
 * OnlineAskDetailResponse, and it has no logic of its own. The constructor hands the binding
 * plumbing to ViewDataBinding and stores each view as given. A subclass implements setDetail.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.protocol.service.OnlineAskDetailResponse;
import cn.telvobex.support.view.ExpandableTextView;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollListView;

/**
 * Views and variables of the layout that OnlineAskDetailBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OnlineAskDetailBinding extends ViewDataBinding {
    /**
     * Typed as the support ExpandableTextView, not as a plain TextView.
     */
    public final ExpandableTextView contentText;
    public final LoadingMaskView loadingMaskView;
    public final TextView dateText;
    public final TextView replyCountText;
    public final NoScrollListView replyList;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    /**
     * textView4 and textView1 are stored as their names stand; together with dateText,
     * replyCountText and titleText they make five TextViews.
     */
    public final TextView textView4;
    public final TextView textView1;
    public final View toolbarLayout;
    public final RelativeLayout relativeLayout0;
    /**
     * Not assigned here; only a subclass can set it.
     */
    protected OnlineAskDetailResponse mDetail;

    /**
     * Values are stored by position. Five TextView parameters and two RelativeLayout parameters
     * make swapped arguments compile without error, so the order must match the field list.
     */
    protected OnlineAskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableTextView contentText, LoadingMaskView loadingMaskView, TextView dateText, TextView replyCountText, NoScrollListView replyList, RelativeLayout rootLayout, TextView titleText, TextView textView4, TextView textView1, View toolbarLayout, RelativeLayout relativeLayout0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.loadingMaskView = loadingMaskView;
        this.dateText = dateText;
        this.replyCountText = replyCountText;
        this.replyList = replyList;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.textView4 = textView4;
        this.textView1 = textView1;
        this.toolbarLayout = toolbarLayout;
        this.relativeLayout0 = relativeLayout0;
    }

    public abstract void setDetail(OnlineAskDetailResponse Detail);
}
