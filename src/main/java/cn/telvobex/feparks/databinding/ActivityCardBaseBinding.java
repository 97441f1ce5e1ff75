/*
 * Declares the views of an activity card layout and the activity variable a concrete binding
 * supplies, storing each reference once in the constructor. It holds a circular progress view in
 * its own layout, plus title and start time texts; filling them from the activity is left to the
 * subclass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.support.view.progress.CircleProgressView;

/**
 * Views and variables of the layout that ActivityCardBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ActivityCardBaseBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, unlike cardView0 which is a CardView; callers that need card methods
     * must use cardView0.
     */
    public final View cardView;
    public final RelativeLayout circleProgressLayout;
    public final CircleProgressView circleProgressbar;
    public final CardView cardView0;
    public final TextView startTimeText;
    public final LinearLayout titleLayout;
    public final TextView activeNameText;
    /**
     * Read by the subclass when it binds; nothing in this class assigns it, and there is no setter
     * declared here.
     */
    protected ActivityVO activity;

    protected ActivityCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View cardView, RelativeLayout circleProgressLayout, CircleProgressView circleProgressbar, CardView cardView0, TextView startTimeText, LinearLayout titleLayout, TextView activeNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.circleProgressLayout = circleProgressLayout;
        this.circleProgressbar = circleProgressbar;
        this.cardView0 = cardView0;
        this.startTimeText = startTimeText;
        this.titleLayout = titleLayout;
        this.activeNameText = activeNameText;
    }
}
