/*
 * Declares the same seven view fields and protected ProviderVO slot as ProviderItemBinding, each
 * assigned once in the constructor from views a subclass resolves. It declares no abstract setter,
 * and ProviderTypeBindingImpl renders whatever the provider field holds when its executeBindings
 * runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ProviderVO;

public abstract class ProviderTypeBinding extends ViewDataBinding {


    protected ProviderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvComment, LinearLayout layoutType, ImageView imgLogo, RatingBar ratingBar, TextView tvName, TextView tvTypename, LinearLayout layoutItem) {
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

    /**
     * Null by default; read once per pass by the subclass's executeBindings.
     */
    protected ProviderVO provider;
}
