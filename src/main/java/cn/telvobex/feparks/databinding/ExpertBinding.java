/*
 * Abstract data-binding base for an expert layout. It keeps the station and name TextViews, a
 * RelativeLayout and a CircleImageView supplied by a subclass constructor. It also holds the
 * ExpertVO that the subclass's setExpert records before the views are refreshed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.view.CircleImageView;

public abstract class ExpertBinding extends ViewDataBinding {

    public final TextView stationText;
    public final RelativeLayout rootLayout;
    public final TextView nameText;
    public final CircleImageView avatarImage;
    /**
     * Read by the subclass when it binds the views.
     */
    protected ExpertVO expert;

    protected ExpertBinding(Object bindingComponent, View view, int localFieldCount, TextView stationText, RelativeLayout rootLayout, TextView nameText, CircleImageView avatarImage) {
        super(bindingComponent, view, localFieldCount);
        this.stationText = stationText;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;

    }

    public abstract void setExpert(ExpertVO expert);
}
