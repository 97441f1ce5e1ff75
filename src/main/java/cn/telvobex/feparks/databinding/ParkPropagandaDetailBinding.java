package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;
import cn.telvobex.support.view.NoScrollRecyclerView;

/**
 * Views and variables of the layout that ParkPropagandaDetailBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ParkPropagandaDetailBinding extends ViewDataBinding {
    public final NoScrollRecyclerView attachmentList;
    public final TextView emptyTip;
    public final LinearLayout noAttachmentView;
    public final TextView tvTitle;
    public final View toolbarLayout;
    protected ParkPropagandaVO propaganda;

    protected ParkPropagandaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollRecyclerView attachmentList, TextView emptyTip, LinearLayout noAttachmentView, TextView tvTitle, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentList = attachmentList;
        this.emptyTip = emptyTip;
        this.noAttachmentView = noAttachmentView;
        this.tvTitle = tvTitle;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setPropaganda(ParkPropagandaVO propaganda);
}
