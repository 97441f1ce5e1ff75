/*
 * Base for a topic list item binding. It keeps final public references to twelve views, which a
 * subclass locates and passes in, and holds the current TopicVO in a protected field. The subclass
 * reads that field whenever it binds. setTopic is abstract, so each subclass decides how storing a
 * topic marks its bindings dirty and schedules a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.view.DrawableCenterTextView;
import cn.telvobex.support.view.gird.ImageGridByRecyclerView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;

public abstract class TopicItemBaseBinding2 extends ViewDataBinding {
    public final TextView bigPicTipView;
    public final LinearLayout containerLayout;
    public final ImageView deleteButton;
    public final DrawableCenterTextView likeView;
    public final View headLine;
    public final ImageView avatarView;
    public final ImageGridByRecyclerView imageGridView;
    public final LinearLayout shareLayout;
    public final ImageViewWithRatioListener singleImageView;
    public final RelativeLayout singleImageContainer;
    public final TextView titleView;
    public final LinearLayout typeTitleLayout;
    /**
     * The bound topic; it stays null until setTopic runs, and the subclass reads it on each
     * binding pass.
     */
    protected TopicVO topic;
    protected TopicItemBaseBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView bigPicTipView
        , LinearLayout containerLayout
        , ImageView deleteButton
        , DrawableCenterTextView likeView
        , View headLine
        , ImageView avatarView
        , ImageGridByRecyclerView imageGridView
        , LinearLayout shareLayout
        , ImageViewWithRatioListener singleImageView
        , RelativeLayout singleImageContainer
        , TextView titleView
        , LinearLayout typeTitleLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bigPicTipView = bigPicTipView;
        this.containerLayout = containerLayout;
        this.deleteButton = deleteButton;
        this.likeView = likeView;
        this.headLine = headLine;
        this.avatarView = avatarView;
        this.imageGridView = imageGridView;
        this.shareLayout = shareLayout;
        this.singleImageView = singleImageView;
        this.singleImageContainer = singleImageContainer;
        this.titleView = titleView;
        this.typeTitleLayout = typeTitleLayout;
    }
    /**
     * The concrete setter shown stores the value here, marks a dirty bit and requests a rebind
     * rather than touching any view directly.
     */
    public abstract void setTopic(TopicVO Topic);
}
