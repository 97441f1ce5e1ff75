/*
 * Holds the cover, time, title, avatar and author views of a topic list item plus the TopicVO they
 * display. Subclasses supply these views through the constructor, add their own, and read mTopic
 * when rebinding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.TopicVO;

public abstract class TopicItemBaseBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView timeText;
    public final TextView titleText;
    public final ImageView avatarImage;
    public final TextView authorText;
    /**
     * Protected and assigned directly; this class declares no setter that marks the binding dirty.
     */
    protected TopicVO mTopic;

    protected TopicItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView coverImage
            , TextView timeText
            , TextView titleText
            , ImageView avatarImage
            , TextView authorText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.timeText = timeText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.authorText = authorText;
    }

}
