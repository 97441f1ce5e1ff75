/*
 * Holds the views of one enterprise resource card (an image plus name, type, address and summary
 * texts inside content, info and action layouts) and the resource value the concrete binding
 * displays. The views arrive resolved from the layout through one positional constructor, and its
 * argument order must match the fields it assigns. Storing the resource and binding it are left to
 * the subclass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.EnterpriseReourcesVO;

public abstract class EnterpriseItemBaseBinding extends ViewDataBinding {

	public final LinearLayout contentLayout;
	public final CardView cardView;
	public final LinearLayout infoLayout;
	public final ImageView resImage;
	public final TextView nameText;
	public final RelativeLayout actionLayout;
	public final TextView typeText;
	public final TextView addressText;
	public final TextView summaryText;
	/**
	 * Protected so the subclass implementing setResource can store and bind it.
	 */
	protected EnterpriseReourcesVO resource;

    protected EnterpriseItemBaseBinding(Object bindingComponent, View root, int localFieldCount
                                        , LinearLayout contentLayout
                                        , CardView cardView
                                        , LinearLayout infoLayout
                                        , ImageView resImage
                                        , TextView nameText
                                        , RelativeLayout actionLayout
                                        , TextView typeText
                                        , TextView addressText
                                        , TextView summaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.infoLayout = infoLayout;
        this.resImage = resImage;
        this.nameText = nameText;
        this.actionLayout = actionLayout;
        this.typeText = typeText;
        this.addressText = addressText;
        this.summaryText = summaryText;
    }

    public abstract void setResource(EnterpriseReourcesVO resource);
}
