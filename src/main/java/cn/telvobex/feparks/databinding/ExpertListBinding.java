/*
 * Abstract data-binding base for an expert list row. It keeps the name, pro, rate, message, count
 * and extra TextViews and the avatar ImageView handed over by a subclass constructor. It also
 * holds the ExpertVO that setExpert, implemented by the subclass, stores before the row is
 * rebound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ExpertVO;

public abstract class ExpertListBinding extends ViewDataBinding {

    public final TextView nameText;
    public final TextView proText;
    public final TextView rateText;
    public final TextView messageText;
    public final TextView countText;
    public final ImageView avatarImage;
    public final TextView extraText;
    /**
     * Read by the subclass's binding pass.
     */
    protected ExpertVO expert;

    protected ExpertListBinding(Object bindingComponent, View view, int localFieldCount, TextView nameText, TextView proText, TextView rateText, TextView messageText, TextView countText, ImageView avatarImage, TextView extraText) {
        super(bindingComponent, view, localFieldCount);
        this.nameText = nameText;
        this.proText = proText;
        this.rateText = rateText;
        this.messageText = messageText;
        this.countText = countText;
        this.avatarImage = avatarImage;
        this.extraText = extraText;

    }

    public abstract void setExpert(ExpertVO expert);
}
