/*
 * Declares seven views of a service-provider detail screen and the ServiceProvidersDetailResponse
 * model slot. The constructor stores views resolved by a subclass, and setDetail, implemented by
 * ServiceProviderDetailBindingImpl, writes the protected detail field that its executeBindings
 * reads. tvIntroduce is an ExpandableTextView rather than a plain TextView.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.ServiceProvidersDetailResponse;
import cn.telvobex.support.view.ExpandableTextView;

public abstract class ServiceProviderDetailBinding extends ViewDataBinding {


    protected ServiceProviderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvCompIntroTitle, TextView tvContacts, RelativeLayout layoutCompany, ImageView imgLogo, ExpandableTextView tvIntroduce, TextView tvPhone, TextView tvCompanyName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCompIntroTitle = tvCompIntroTitle;
        this.tvContacts = tvContacts;
        this.layoutCompany = layoutCompany;
        this.imgLogo = imgLogo;
        this.tvIntroduce = tvIntroduce;
        this.tvPhone = tvPhone;
        this.tvCompanyName = tvCompanyName;
    }

    public final TextView tvCompIntroTitle;
    public final TextView tvContacts;
    public final RelativeLayout layoutCompany;
    public final ImageView imgLogo;
    public final ExpandableTextView tvIntroduce;
    public final TextView tvPhone;
    public final TextView tvCompanyName;

    public abstract void setDetail(ServiceProvidersDetailResponse detail);

    /**
     * Null until setDetail runs; a rebind before then leaves the raw texts null.
     */
    protected ServiceProvidersDetailResponse detail;
}
