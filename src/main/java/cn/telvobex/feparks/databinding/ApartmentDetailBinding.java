/*
 * Declares an abstract binding with ten view references and two variables, an
 * ApartmentDetailResponse and a UserVO. The constructor stores each view it is handed in a final
 * field and leaves both variables null. The abstract setters let a subclass take each value and
 * decide what the views show.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.protocol.resource.ApartmentDetailResponse;
import cn.telvobex.feparks.model.vo.UserVO;

/**
 * Views and variables of the layout that ApartmentDetailBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ApartmentDetailBinding extends ViewDataBinding {
    public final cn.telvobex.support.view.banner.BannerView bannerView;
    /**
     * Declared as a Button, while phoneInput and reservationTimeText are EditText; code that reads
     * these views must use the types as declared.
     */
    public final android.widget.Button nickNameInput;
    public final android.widget.LinearLayout bookBtnLyr;
    public final android.widget.EditText phoneInput;
    public final android.widget.EditText reservationTimeText;
    public final android.widget.ScrollView contentContainer;
    public final android.widget.TextView timeText;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    public final android.widget.TextView textView8;
    /**
     * Typed as plain View, so its children are not reached through this binding.
     */
    public final android.view.View toolbarLayout;
    /**
     * detail and user have separate setters, so either one may be null while the other is set.
     */
    protected ApartmentDetailResponse detail;
    protected UserVO user;

    protected ApartmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.telvobex.support.view.banner.BannerView bannerView, android.widget.Button nickNameInput, android.widget.LinearLayout bookBtnLyr, android.widget.EditText phoneInput, android.widget.EditText reservationTimeText, android.widget.ScrollView contentContainer, android.widget.TextView timeText, cn.telvobex.support.view.LoadingMaskView loadingMaskView, android.widget.TextView textView8, android.view.View toolbarLayout) {
        // _localFieldCount goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.nickNameInput = nickNameInput;
        this.bookBtnLyr = bookBtnLyr;
        this.phoneInput = phoneInput;
        this.reservationTimeText = reservationTimeText;
        this.contentContainer = contentContainer;
        this.timeText = timeText;
        this.loadingMaskView = loadingMaskView;
        this.textView8 = textView8;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setDetail(ApartmentDetailResponse Detail);
    public abstract void setUser(UserVO User);
}
