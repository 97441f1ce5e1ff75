/*
 * Declares the seven views and the list-tab item variable of a topic list row, and leaves setItem
 * abstract for a concrete binding to implement.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.TopicMainListTabVO;

/**
 * Views and variables of the layout that TopicTabItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class TopicTabItemBaseBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.ImageView topicImage;
    public final android.widget.TextView rankText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView releaseText;
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout extraView;
    /**
     * Assigned only through a subclass's setItem; this class never reads it.
     */
    protected TopicMainListTabVO mItem;

    protected TopicTabItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout itemLayout, android.widget.ImageView topicImage, android.widget.TextView rankText, android.widget.TextView nameText, android.widget.TextView releaseText, android.widget.TextView titleText, android.widget.RelativeLayout extraView) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its per-field
        // observer storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.topicImage = topicImage;
        this.rankText = rankText;
        this.nameText = nameText;
        this.releaseText = releaseText;
        this.titleText = titleText;
        this.extraView = extraView;
    }

    /**
     * Has no default body, so every concrete subclass must provide one.
     */
    public abstract void setItem(TopicMainListTabVO Item);
}
