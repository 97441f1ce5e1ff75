/*
 * Declares the views of a news list row and the news record they show, and leaves binding that
 * record to subclasses through setNews. The constructor only stores the view references it is
 * handed. A subclass may pass null for views its layout lacks; NewsItemSmallBinding does so for
 * container and summaryText.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NewsVO;

/**
 * 新闻列表项
 */
public abstract class NewsItemBinding4 extends ViewDataBinding {
    public final ImageView cover;

    public final TextView titleText;

    public final TextView timeText;

    public final TextView readStatusText;
    public final RelativeLayout container;
    public final TextView summaryText;
    /**
     * Subclasses set this in setNews and read it back in executeBindings.
     */
    protected NewsVO news;

    protected NewsItemBinding4(Object bindingComponent, View root, int localFieldCount,
                               ImageView cover, TextView titleText, TextView timeText, TextView readStatusText,
                               RelativeLayout container, TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.titleText = titleText;
        this.timeText = timeText;
        this.readStatusText = readStatusText;
        this.container = container;
        this.summaryText = summaryText;
    }

    public abstract void setNews(NewsVO news);
}
