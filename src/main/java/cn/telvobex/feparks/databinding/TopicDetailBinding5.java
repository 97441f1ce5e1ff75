/*
 * Base type for the topic detail layouts. It holds the bound topic and ten public view references
 * that each concrete constructor fills from its mapBindings slots, and it leaves setTopic to the
 * concrete binding. A subclass may pass null for a view its layout lacks, so these fields can be
 * null.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.view.gird.ImageGridByRecyclerView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;

public abstract class TopicDetailBinding5 extends ViewDataBinding {
    protected TopicVO topic;
    public final TextView contentText;
    public final TextView nameText;
    public final ImageGridByRecyclerView imageGrid;
    public final LinearLayout urlLayout;
    public final ImageViewWithRatioListener singleImage;
    public final RelativeLayout titleLayout;
    public final TextView timeText;
    public final TextView typeText;
    public final LinearLayout tagLayout;
    public final LinearLayout footerLayout;

    /**
     * Views are stored unchanged. localFieldCount goes to ViewDataBinding, and both subclasses
     * here pass 0.
     */
    protected TopicDetailBinding5(Object bindingComponent, View root, int localFieldCount
        , TextView contentText
        , TextView nameText
        , ImageGridByRecyclerView imageGrid
        , LinearLayout urlLayout
        , ImageViewWithRatioListener singleImage
        , RelativeLayout titleLayout
        , TextView timeText
        , TextView typeText
        , LinearLayout tagLayout
        , LinearLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.nameText = nameText;
        this.imageGrid = imageGrid;
        this.urlLayout = urlLayout;
        this.singleImage = singleImage;
        this.titleLayout = titleLayout;
        this.timeText = timeText;
        this.typeText = typeText;
        this.tagLayout = tagLayout;
        this.footerLayout = footerLayout;
    }
    /**
     * The shown implementations store the topic, set dirty bit 0x1, pass 37 to
     * notifyPropertyChanged and request a rebind.
     */
    public abstract void setTopic(TopicVO topic);

}
