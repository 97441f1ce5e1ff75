/*
 * Stores the views of one bus-order card (status, name, a route line with start and end circles, a
 * bottom hint) along with the three inputs the concrete item binding reads when it binds: the
 * order value and two flags. The views arrive already resolved from the layout in one positional
 * constructor call, and nothing here draws anything.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.bus.BusOrderVO;

public abstract class BusOrderBaseBinding extends ViewDataBinding {

	public final TextView statusText;
	public final CardView cardView;
	public final TextView bcNameText;
	public final LinearLayout siteInfoLayout;
	public final View siteLineBg;
	public final ImageView startSiteCircle;
	public final TextView bottomHintText;
	public final ImageView endSiteCircle;
	/**
	 * Inputs read by the item binding's executeBindings: busOrder drives every text, isFinished
	 * the colours and hint, and both flags together the status visibility.
	 */
	protected BusOrderVO busOrder;
	protected boolean isFinished;
	protected boolean isReturnTrip;

    protected BusOrderBaseBinding(Object bindingComponent, View root, int localFieldCount
                                  , TextView statusText
                                  , CardView cardView
                                  , TextView bcNameText
                                  , LinearLayout siteInfoLayout
                                  , View siteLineBg
                                  , ImageView startSiteCircle
                                  , TextView bottomHintText
                                  , ImageView endSiteCircle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
        this.cardView = cardView;
        this.bcNameText = bcNameText;
        this.siteInfoLayout = siteInfoLayout;
        this.siteLineBg = siteLineBg;
        this.startSiteCircle = startSiteCircle;
        this.bottomHintText = bottomHintText;
        this.endSiteCircle = endSiteCircle;
    }
}
