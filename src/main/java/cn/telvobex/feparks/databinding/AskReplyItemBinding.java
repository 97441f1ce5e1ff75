package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.AskReplyVO;

/**
 * Views and variables of the layout that AskReplyItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AskReplyItemBinding extends ViewDataBinding {
    public final TextView contentText;
    public final TextView labelText;
    protected AskReplyVO mReply;

    protected AskReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.labelText = labelText;
    }

    public abstract void setReply(AskReplyVO Reply);
}
