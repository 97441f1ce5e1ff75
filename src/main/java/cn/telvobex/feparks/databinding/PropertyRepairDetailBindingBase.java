/*
 * Declares the view fields and the model slot for the repair-detail binding. A subclass looks the
 * views up, passes them to this constructor once, and implements setPropertyRepairDetail to store
 * a response and schedule a rebind. Views that are only found by id, such as the progress images,
 * loading mask and toolbar area, are exposed here but never written by the binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PropertyRepairDetailBindingBase extends ViewDataBinding {

    /**
     * Holds the last response given to setPropertyRepairDetail. The subclass copies it into a
     * local before reading it and checks it for null there.
     */
    protected cn.telvobex.feparks.model.protocol.PropertyRepairDetailResponse propertyRepairDetail;

    /**
     * Keeps these fields public and final so that code outside the binding can reach each view
     * without a lookup. Each is set exactly once, in the constructor.
     */
    public final android.widget.TextView contentText;
    public final android.widget.LinearLayout contentArea;
    public final android.widget.ImageView picture1;
    public final android.widget.ImageView picture2;
    public final android.widget.ImageView picture3;
    public final android.widget.LinearLayout picsArea;
    public final cn.telvobex.support.view.LoadingMaskView loadingMask;
    public final android.widget.ScrollView mainScroll;
    public final android.widget.ImageView progress1;
    public final android.widget.ImageView progress2;
    public final android.widget.ImageView progress3;
    public final android.widget.LinearLayout progressArea;
    public final android.widget.TextView ratingText;
    public final android.widget.TextView replyText;
    public final android.widget.LinearLayout completeArea;
    public final android.widget.Button confirmButton;
    public final android.widget.LinearLayout statusArea;
    public final android.widget.TextView statusButton;
    public final android.view.View toolbarArea;

    /**
     * Matches every argument by position, so the order must follow the subclass's casts of its
     * bindings array. Swapping two ImageView arguments would still compile but would load pictures
     * into the wrong slots.
     */
    protected PropertyRepairDetailBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView contentText
        , android.widget.LinearLayout contentArea
        , android.widget.ImageView picture1
        , android.widget.ImageView picture2
        , android.widget.ImageView picture3
        , android.widget.LinearLayout picsArea
        , cn.telvobex.support.view.LoadingMaskView loadingMask
        , android.widget.ScrollView mainScroll
        , android.widget.ImageView progress1
        , android.widget.ImageView progress2
        , android.widget.ImageView progress3
        , android.widget.LinearLayout progressArea
        , android.widget.TextView ratingText
        , android.widget.TextView replyText
        , android.widget.LinearLayout completeArea
        , android.widget.Button confirmButton
        , android.widget.LinearLayout statusArea
        , android.widget.TextView statusButton
        , android.view.View toolbarArea
        ) {
        // Receives localFieldCount as 0 from the subclass, which matches its onFieldChange that
        // always returns false.
        super(bindingComponent, root, localFieldCount
            );
        this.contentText = contentText;
        this.contentArea = contentArea;
        this.picture1 = picture1;
        this.picture2 = picture2;
        this.picture3 = picture3;
        this.picsArea = picsArea;
        this.loadingMask = loadingMask;
        this.mainScroll = mainScroll;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progressArea = progressArea;
        this.ratingText = ratingText;
        this.replyText = replyText;
        this.completeArea = completeArea;
        this.confirmButton = confirmButton;
        this.statusArea = statusArea;
        this.statusButton = statusButton;
        this.toolbarArea = toolbarArea;
    }
    /**
     * The subclass implementation stores the response, sets a dirty bit and requests a rebind, so
     * the views change on the later binding pass rather than inside this call.
     */
    public abstract void setPropertyRepairDetail(cn.telvobex.feparks.model.protocol.PropertyRepairDetailResponse propertyRepairDetail);
}
