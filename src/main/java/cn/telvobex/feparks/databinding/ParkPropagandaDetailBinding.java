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
    public final TextView tvTitle;
    public final LinearLayout noAttachmentView;
    public final TextView textView1;
    public final View toolbarLayout;
    protected ParkPropagandaVO propaganda;

    protected ParkPropagandaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollRecyclerView attachmentList, TextView tvTitle, LinearLayout noAttachmentView, TextView textView1, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentList = attachmentList;
        this.tvTitle = tvTitle;
        this.noAttachmentView = noAttachmentView;
        this.textView1 = textView1;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setPropaganda(ParkPropagandaVO propaganda);
}
