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
    public final CardView siteButton;
    public final ResizeTextView voteButton;
    public final ResizeTextView questionButton;
    protected BusLineVO line;

    protected BusLineVoteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView siteButton, ResizeTextView voteButton, ResizeTextView questionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.siteButton = siteButton;
        this.voteButton = voteButton;
        this.questionButton = questionButton;
    }

    public abstract void setLine(BusLineVO line);
}
