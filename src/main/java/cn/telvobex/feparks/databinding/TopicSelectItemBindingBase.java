package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.topicv4.model.TopicAddSelectVo;

/**
 * Views and variables of the layout that TopicSelectItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class TopicSelectItemBindingBase extends ViewDataBinding {
    public final ImageView itemImg;
    public final TextView titleText;
    public final TextView releaseCountText;
    public final TextView starCountText;
    protected TopicAddSelectVo item;

    protected TopicSelectItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemImg, TextView titleText, TextView releaseCountText, TextView starCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImg = itemImg;
        this.titleText = titleText;
        this.releaseCountText = releaseCountText;
        this.starCountText = starCountText;
    }

    public abstract void setItem(TopicAddSelectVo Item);
}
