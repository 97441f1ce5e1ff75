/*
 * Abstract base for one stop row in a bus line's stop list. It holds the ten views a row layout
 * provides and five variables a subclass binds: the stop itself, its index, whether it is the
 * first or last stop, and whether the bus has arrived. The abstract setters are the only
 * operations declared here for those variables, and the subclass decides how they map onto the
 * views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.support.view.textview.ResizeTextView;

public abstract class BusLineSiteBaseBinding extends ViewDataBinding {
    public final View bottomLine;
    public final View dotView;
    public final RelativeLayout siteRow;
    public final ResizeTextView expectTimeText;
    public final LinearLayout nameLayout;
    public final ImageView circleIcon;
    public final RelativeLayout siteCircleLayout;
    public final LinearLayout siteNameLayout;
    public final TextView siteNameText;
    public final View topLine;
    protected BusLineSiteVO site;
    /**
     * siteIndex, isFirstSite, isLastSite and hasArrived are plain fields, 0 and false until their
     * setters run, and none of them is observable.
     */
    protected int siteIndex;
    protected boolean isFirstSite;
    protected boolean isLastSite;
    protected boolean hasArrived;

    protected BusLineSiteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomLine
        , View dotView
        , RelativeLayout siteRow
        , ResizeTextView expectTimeText
        , LinearLayout nameLayout
        , ImageView circleIcon
        , RelativeLayout siteCircleLayout
        , LinearLayout siteNameLayout
        , TextView siteNameText
        , View topLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.dotView = dotView;
        this.siteRow = siteRow;
        this.expectTimeText = expectTimeText;
        this.nameLayout = nameLayout;
        this.circleIcon = circleIcon;
        this.siteCircleLayout = siteCircleLayout;
        this.siteNameLayout = siteNameLayout;
        this.siteNameText = siteNameText;
        this.topLine = topLine;
    }
    /**
     * site may be null; the implementation shown binds null texts in that case.
     */
    public abstract void setSite(BusLineSiteVO site);

    public abstract void setSiteIndex(int siteIndex);

    public abstract void setIsFirstSite(boolean isFirstSite);

    public abstract void setIsLastSite(boolean isLastSite);

    public abstract void setHasArrived(boolean hasArrived);

}
