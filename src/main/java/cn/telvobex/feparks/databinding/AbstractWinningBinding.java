/*
 * Declares the view handles and the single model slot for a prize-detail layout that includes an
 * editable text field, and leaves the binding itself to a subclass. The constructor forwards the
 * binding component, root view and local field count to ViewDataBinding. It keeps each supplied
 * view in a public final field for direct use by screen code. The subclass stores the model
 * through setWinningDetail and reads winningDetail when it refreshes the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ResizableImageView;

public abstract class AbstractWinningBinding extends ViewDataBinding {
    public final LinearLayout cardView;
    public final ResizableImageView header;
    public final LoadingMaskView loadingMaskView;
    public final Button exchangeBtn;
    public final Button shareBtn;
    public final TextView titleText;
    public final View divider;
    public final EditText userNoEdit;
    protected MyWinningDetailResponse winningDetail;

    protected AbstractWinningBinding(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout cardView, ResizableImageView header, LoadingMaskView loadingMaskView, Button exchangeBtn,
                                     Button shareBtn, TextView titleText, View divider, EditText userNoEdit) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.header = header;
        this.loadingMaskView = loadingMaskView;
        this.exchangeBtn = exchangeBtn;
        this.shareBtn = shareBtn;
        this.titleText = titleText;
        this.divider = divider;
        this.userNoEdit = userNoEdit;
    }

    public abstract void setWinningDetail(MyWinningDetailResponse winningDetail);
}
