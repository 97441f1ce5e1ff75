/*
 * Holds the views of a topic card (card, container, cover, avatar, time, author, title) together
 * with the TopicVO they display. Subclasses pass in views already located in the layout, fill the
 * remaining ones themselves, and implement setTopic to store a topic and schedule a redraw.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.TopicVO;

public abstract class TopicCardBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout containerLayout;
    public final ImageView coverImage;
    public final ImageView avatarImage;
    public final TextView timeText;
    public final TextView authorText;
    public final TextView titleText;
    /**
     * Set through the subclass's setTopic and read on each rebind pass.
     */
    protected TopicVO mTopic;

    protected TopicCardBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, LinearLayout containerLayout, ImageView coverImage, ImageView avatarImage, TextView timeText, TextView authorText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.authorText = authorText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the topic and request a rebind rather than updating the views
     * directly.
     */
    public abstract void setTopic(TopicVO topic);
}
