/*
 * Abstract binding for a winner list row. It keeps five public views, which a subclass constructor
 * passes in once, and the winner item to display. Subclasses implement setWinner to store the item
 * and refresh the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;

public abstract class OneYuanGoodsWinnerListBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final ImageView pictureImage;
    public final TextView timeText;
    public final TextView periodsText;
    /**
     * The field is protected so subclass bindings can read the item during a pass; nothing in this
     * class assigns it.
     */
    protected OneYuanGoodsWinnerVO winner;
    protected OneYuanGoodsWinnerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, ImageView avatarImage, ImageView pictureImage, TextView timeText
        , TextView periodsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.pictureImage = pictureImage;
        this.timeText = timeText;
        this.periodsText = periodsText;
    }
    public abstract void setWinner(OneYuanGoodsWinnerVO winner);

}
