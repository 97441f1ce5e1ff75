/*
 * Declares, as an abstract ViewDataBinding base, the typed handles of a layout made of a banner
 * view, a button, a button row, a scroll view, a loading mask, two text views, a RecyclerView and
 * a toolbar view, plus two bound variables. A subclass passes the nine views to the protected
 * constructor, which keeps each in a public final field for screens to use. The subclass also
 * implements setRes and setSubtitle for the ResVO and the subtitle string.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.ResVO;

/**
 * Views and variables of the layout that ResDetailBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ResDetailBinding extends ViewDataBinding {
    public final cn.telvobex.support.view.banner.BannerView titleSub;
    public final android.widget.Button titleText;
    public final android.widget.LinearLayout bookBtnLyr;
    public final android.widget.ScrollView contentContainer;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    public final android.widget.TextView textView1;
    public final android.support.v7.widget.RecyclerView orderInfoList;
    public final android.widget.TextView textView2;
    public final android.view.View toolbarLayout;
    /**
     * Protected slots for the two bound variables; nothing in this class assigns or reads them, so
     * keeping them current is left to the setRes and setSubtitle implementations.
     */
    protected ResVO res;
    protected java.lang.String subtitle;

    /**
     * The first three arguments go straight to ViewDataBinding, and the views follow in field
     * order; each is stored as given, so a null view stays null in its field.
     */
    protected ResDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.telvobex.support.view.banner.BannerView titleSub, android.widget.Button titleText, android.widget.LinearLayout bookBtnLyr, android.widget.ScrollView contentContainer, cn.telvobex.support.view.LoadingMaskView loadingMaskView, android.widget.TextView textView1, android.support.v7.widget.RecyclerView orderInfoList, android.widget.TextView textView2, android.view.View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleSub = titleSub;
        this.titleText = titleText;
        this.bookBtnLyr = bookBtnLyr;
        this.contentContainer = contentContainer;
        this.loadingMaskView = loadingMaskView;
        this.textView1 = textView1;
        this.orderInfoList = orderInfoList;
        this.textView2 = textView2;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setRes(ResVO Res);
    public abstract void setSubtitle(java.lang.String Subtitle);
}
