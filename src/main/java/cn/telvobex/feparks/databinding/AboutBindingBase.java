/*
 * Holds the layout views that outside code reaches directly, each assigned once from positional
 * constructor arguments, plus the year and version strings that AboutBinding reads when it formats
 * its two texts.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AboutBindingBase extends ViewDataBinding {

    /**
     * Read by AboutBinding.executeBindings; a null value ends up as the word null in the bound
     * text.
     */
    protected String year;
    protected String version;

    protected AboutBindingBase(Object bindingComponent, View root, int localFieldCount, TextView adTextview, TextView csTextview, RelativeLayout imgBg, LinearLayout shareApp, TextView title, LinearLayout versionUpdateLi) {
        super( bindingComponent, root, localFieldCount );
        this.adText = adTextview;
        this.csText = csTextview;
        this.imgBgLayout = imgBg;
        this.shareAppLayout = shareApp;
        this.appNameText = title;
        this.versionUpdateLayout = versionUpdateLi;
    }

    public final TextView adText;

    public final TextView csText;

    public final RelativeLayout imgBgLayout;

    public final LinearLayout shareAppLayout;

    public final TextView appNameText;

    public final LinearLayout versionUpdateLayout;

}
