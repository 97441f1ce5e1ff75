/*
 * Declares the views and the ActivityVO variable shared by the activity list item layouts, and
 * leaves the binding of the item to subclasses. A subclass passes its mapped views into the
 * constructor, which stores them in final fields. The subclass implements setActivity to store the
 * item and schedule a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.find.base.ActivityVO;

public abstract class ActivityItemBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    /**
     * The current item, assigned by the subclass in setActivity and read by its binding pass.
     */
    protected ActivityVO activity;
    public final RelativeLayout rootLayout;
    public final TextView tvName;
    public final TextView tvStartDate;
    public final LinearLayout layoutTime;
    public final TextView tvStatus;

    protected ActivityItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
        CardView cardView, RelativeLayout rootLayout, TextView tvName, TextView tvStartDate, LinearLayout layoutTime, TextView tvStatus) {
        // localFieldCount is the number of observable fields the binding tracks; the subclasses
        // shown pass 0.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.tvName = tvName;
        this.tvStartDate = tvStartDate;
        this.layoutTime = layoutTime;
        this.tvStatus = tvStatus;
    }
    public abstract void setActivity(ActivityVO activity);

}
