/*
 * Declares, for the about-us layout, the eight views a concrete binding hands in and the five
 * string variables it fills through the abstract setters. The view references are final so screens
 * can read them directly; how and when the strings reach the views is left to the subclass's
 * setters and bindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views and variables of the layout that AboutUsBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AboutUsBaseBinding extends ViewDataBinding {
    public final ImageView aboutQrcode;
    public final TextView privacyUrlText;
    public final LinearLayout clauseLi;
    public final TextView servicePhoneText;
    public final LinearLayout shareApp;
    public final TextView appNameVersionText;
    public final TextView appTitleText;
    public final LinearLayout versionUpdateLi;
    /**
     * Protected so the implementing subclass can read them when it binds; nothing in this class
     * assigns them.
     */
    protected String privacyUrl;
    protected String slogan;
    protected String servicePhone;
    protected String version;
    protected String license;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the views are stored in the
     * parameter order, so the subclass must pass them in exactly this order.
     */
    protected AboutUsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView aboutQrcode, TextView privacyUrlText, LinearLayout clauseLi, TextView servicePhoneText, LinearLayout shareApp, TextView appNameVersionText, TextView appTitleText, LinearLayout versionUpdateLi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutQrcode = aboutQrcode;
        this.privacyUrlText = privacyUrlText;
        this.clauseLi = clauseLi;
        this.servicePhoneText = servicePhoneText;
        this.shareApp = shareApp;
        this.appNameVersionText = appNameVersionText;
        this.appTitleText = appTitleText;
        this.versionUpdateLi = versionUpdateLi;
    }

    public abstract void setPrivacyUrl(String privacyUrl);
    public abstract void setSlogan(String slogan);
    public abstract void setServicePhone(String servicePhone);
    public abstract void setVersion(String version);
    public abstract void setLicense(String license);
}
