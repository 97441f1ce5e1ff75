/*
 * Holds typed references to the seven views of a winning-detail screen, plus the response they
 * display. The constructor hands the binding component, the root and the count of observed fields
 * to ViewDataBinding, then stores each view. A concrete subclass must supply setMyWinningDetail.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ResizableImageView;

/**
 * Abstract, so the way the response reaches the views is decided by each implementation of
 * setMyWinningDetail.
 */
public abstract class MyWinningDetailBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final ResizableImageView pictureImage;
    public final LoadingMaskView loadingMask;
    public final ImageView crownImage;
    public final Button okButton;
    public final TextView goodsTipText;
    public final View footerView;

    protected MyWinningDetailBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout
            , ResizableImageView pictureImage
            , LoadingMaskView loadingMask
            , ImageView crownImage
            , Button okButton
            , TextView goodsTipText
            , View footerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.pictureImage = pictureImage;
        this.loadingMask = loadingMask;
        this.crownImage = crownImage;
        this.okButton = okButton;
        this.goodsTipText = goodsTipText;
        this.footerView = footerView;
    }

    /**
     * Nothing in this class reads the response; only an implementation turns it into view state.
     */
    public abstract void setMyWinningDetail(MyWinningDetailResponse myWinningDetail);

    /**
     * Protected so that a subclass can keep the response for its own binding pass.
     */
    protected MyWinningDetailResponse myWinningDetail;
}
