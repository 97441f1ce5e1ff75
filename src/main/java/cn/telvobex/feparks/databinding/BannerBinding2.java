/*
 * Abstract data-binding base for a banner layout. The subclass constructor hands in the root
 * LinearLayout, an ImageView and three TextViews, and they are kept as public fields. setBanner is
 * left to that subclass, which records the BannerVO and arranges the refresh of these views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.view.banner.BannerVO;

public abstract class BannerBinding2 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView bannerImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    /**
     * Held for the subclass to read when it binds the views. It is set through the subclass's
     * setBanner.
     */
    protected BannerVO banner;

    protected BannerBinding2(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout, ImageView bannerImage, TextView titleText, TextView subtitleText, TextView detailText) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;

    }

    public abstract void setBanner(BannerVO banner);
}
