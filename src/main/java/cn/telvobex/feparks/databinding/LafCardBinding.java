/*
 * Declares typed handles for the views of a card layout and one LafVO variable, leaving the
 * binding logic to a subclass. The card holds a header image, a user name, a create time, content
 * text and three image slots. The subclass must pass every view through the protected constructor
 * and must implement setLaf.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.LafVO;

abstract public class LafCardBinding extends ViewDataBinding {



    public final CardView cardView;

    public final LinearLayout containerLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final LinearLayout imageContainer;

    public final TextView createTimeText;

    public final TextView userNameText;

    public final TextView contentText;

    public final ImageView headView;

    /**
     * Hands the binding component, root and observed-field count to ViewDataBinding, then keeps
     * each view in the public field of the same name. Four parameters are ImageView, three
     * TextView and two LinearLayout, so swapped arguments still compile but wire the wrong views.
     */
    protected LafCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, LinearLayout containerLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout imageContainer, TextView createTimeText, TextView userNameText, TextView contentText, ImageView headView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.imageContainer = imageContainer;
        this.createTimeText = createTimeText;
        this.userNameText = userNameText;
        this.contentText = contentText;
        this.headView = headView;
    }

    /**
     * Protected so a subclass can store and read the card's LafVO; the abstract setLaf below is
     * the public way to change it.
     */
    protected LafVO laf;
    public abstract void setLaf(LafVO laf);

}
