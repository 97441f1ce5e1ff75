/*
 * Declares the child views and the bound ResourcesAppealDetailResponse for the appeal-detail
 * layout, and leaves the binding logic to a subclass. The constructor passes the binding
 * component, root and local field count to ViewDataBinding. It then stores each view in a final
 * field, so these handles cannot be replaced later. Data arrives through setDetail.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.resource.ResourcesAppealDetailResponse;

public abstract class AppealDetailBaseBinding extends ViewDataBinding {
    public final ImageView callImg;
    public final LinearLayout container;
    public final ImageView userImg;
    public final TextView publisher;
    public final TextView pubTime;
    public final TextView resType;
    public final TextView cont;
    public final TextView tel;
    public final View toolbarLayout;
    /**
     * Written by AppealDetailBinding.setDetail and read by its executeBindings when the views are
     * refreshed.
     */
    protected ResourcesAppealDetailResponse detail;


    protected AppealDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView callImg, LinearLayout container, ImageView userImg, TextView publisher, TextView pubTime,
            TextView resType, TextView cont, TextView tel, View toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.callImg = callImg;
        this.container = container;
        this.userImg = userImg;
        this.publisher = publisher;
        this.pubTime = pubTime;
        this.resType = resType;
        this.cont = cont;
        this.tel = tel;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setDetail(ResourcesAppealDetailResponse resourcesAppealDetailResponse);
}
