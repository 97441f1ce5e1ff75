/*
 * Abstract base that holds the thirteen views of the visiting appointment detail screen and the
 * response object a subclass binds into them through setVisitingDetail. The constructor only
 * forwards the binding component, root and local field count to ViewDataBinding and stores each
 * view as passed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailResponse;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that VisitingAppointmentDetailBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class VisitingAppointmentDetailBinding extends ViewDataBinding {
    public final android.widget.ImageView backArrow;
    public final android.widget.TextView dateText;
    public final android.widget.TextView plateText;
    public final android.widget.TextView phoneText;
    public final android.widget.ScrollView attachmentLayout;
    public final android.widget.LinearLayout customTitleBar;
    public final android.widget.LinearLayout linearLayout9;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    public final android.widget.LinearLayout mainContent;
    public final android.widget.TextView idCardText;
    public final android.widget.ImageView qrImage;
    public final android.widget.LinearLayout qrLayout;
    public final android.widget.TextView toolbarTitleTv;
    /**
     * Kept for the implementing class; nothing in this class reads or writes it.
     */
    protected VisitingAppointmentDetailResponse visitingDetail;

    /**
     * Parameters follow the field order exactly. Five are TextViews and four are LinearLayouts, so
     * swapping two of the same type still compiles but ties a field to the wrong view, for example
     * dateText receiving the plate view.
     */
    protected VisitingAppointmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backArrow, android.widget.TextView dateText, android.widget.TextView plateText, android.widget.TextView phoneText, android.widget.ScrollView attachmentLayout, android.widget.LinearLayout customTitleBar, android.widget.LinearLayout linearLayout9, cn.telvobex.support.view.LoadingMaskView loadingMaskView, android.widget.LinearLayout mainContent, android.widget.TextView idCardText, android.widget.ImageView qrImage, android.widget.LinearLayout qrLayout, android.widget.TextView toolbarTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.dateText = dateText;
        this.plateText = plateText;
        this.phoneText = phoneText;
        this.attachmentLayout = attachmentLayout;
        this.customTitleBar = customTitleBar;
        this.linearLayout9 = linearLayout9;
        this.loadingMaskView = loadingMaskView;
        this.mainContent = mainContent;
        this.idCardText = idCardText;
        this.qrImage = qrImage;
        this.qrLayout = qrLayout;
        this.toolbarTitleTv = toolbarTitleTv;
    }

    /**
     * Implementations receive the response to show; this base sets no rule about null.
     */
    public abstract void setVisitingDetail(VisitingAppointmentDetailResponse visitingDetail);
}
