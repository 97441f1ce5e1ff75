/*
 * Declares the seven views of a provider list item and the ProviderVO model slot for a generated
 * subclass. The constructor stores the views the subclass resolves, and the subclass implements
 * setProvider, writing the protected provider field that its executeBindings reads.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ProviderVO;

public abstract class ProviderItemBinding extends ViewDataBinding {


    protected ProviderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvComment, LinearLayout layoutType, ImageView imgLogo, RatingBar ratingBar, TextView tvName, TextView tvTypename, LinearLayout layoutItem) {
        // The local field count is passed straight through; ProviderItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvComment = tvComment;
        this.layoutType = layoutType;
        this.imgLogo = imgLogo;
        this.ratingBar = ratingBar;
        this.tvName = tvName;
        this.tvTypename = tvTypename;
        this.layoutItem = layoutItem;
    }

    public final TextView tvComment;
    public final LinearLayout layoutType;
    public final ImageView imgLogo;
    public final RatingBar ratingBar;
    public final TextView tvName;
    public final TextView tvTypename;
    public final LinearLayout layoutItem;

    public abstract void setProvider(ProviderVO provider);

    /**
     * Null until setProvider runs.
     */
    protected ProviderVO provider;
}
