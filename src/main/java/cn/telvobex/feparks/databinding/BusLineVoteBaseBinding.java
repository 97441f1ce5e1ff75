package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.view.textview.ResizeTextView;

/**
 * Views and variables of the layout that BusLineVoteBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BusLineVoteBaseBinding extends ViewDataBinding {
    public final CardView suggestButton;
    public final ResizeTextView voteButton;
    public final ResizeTextView endSiteText;
    protected BusLineVO line;

    protected BusLineVoteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView suggestButton, ResizeTextView voteButton, ResizeTextView endSiteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestButton = suggestButton;
        this.voteButton = voteButton;
        this.endSiteText = endSiteText;
    }

    public abstract void setLine(BusLineVO line);
}
