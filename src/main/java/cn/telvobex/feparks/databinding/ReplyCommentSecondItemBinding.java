package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.ReplyVO;

/**
 * Views and variables of the layout that ReplyItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ReplyCommentSecondItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout commentLayout;
    public final android.widget.TextView replyText;
    public final android.widget.TextView createTimeText;
    public final android.widget.TextView replyUsernameText;
    public final android.widget.LinearLayout rootLayout;
    protected ReplyVO reply;

    protected ReplyCommentSecondItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout commentLayout, android.widget.TextView replyText, android.widget.TextView createTimeText, android.widget.TextView replyUsernameText, android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLayout = commentLayout;
        this.replyText = replyText;
        this.createTimeText = createTimeText;
        this.replyUsernameText = replyUsernameText;
        this.rootLayout = rootLayout;
    }

    public abstract void setReply(ReplyVO Reply);
}
