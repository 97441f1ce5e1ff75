/*
 * Declares the views of a topic detail header that outside code can reach, fills them once from
 * positional constructor arguments, and holds the detail that TopicDetailBinding2 binds. Callers
 * pass data through setDetail, which the subclass implements by storing detail and requesting a
 * rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.TopicDetailResponse;

public abstract class TopicDetailBindingBase extends ViewDataBinding {

    /**
     * Parameters are matched by position, not by name: the GridLayout argument praiseImg becomes
     * imageGrid, and root2 becomes rootLayout.
     */
    protected TopicDetailBindingBase(Object bindingComponent, View root, int localFieldCount, TextView commentCount, LinearLayout imageWrap, TextView posttime, TextView username, ImageView praiseBtn, TextView praiseCount, GridLayout praiseImg, RelativeLayout praiseWrap, TextView title, ImageView headImage, LinearLayout root2) {
        super( bindingComponent, root, localFieldCount );
        this.commentCountText = commentCount;
        this.imageWrapLayout = imageWrap;
        this.timeText = posttime;
        this.nameText = username;
        this.praiseButton = praiseBtn;
        this.praiseCountText = praiseCount;
        this.imageGrid = praiseImg;
        this.praiseWrapLayout = praiseWrap;
        this.titleText = title;
        this.avatarImage = headImage;
        this.rootLayout = root2;
    }

    public final TextView commentCountText;

    public final LinearLayout imageWrapLayout;

    public final TextView timeText;

    public final TextView nameText;

    public final ImageView praiseButton;

    public final TextView praiseCountText;

    public final GridLayout imageGrid;

    public final RelativeLayout praiseWrapLayout;

    public final TextView titleText;

    public final ImageView avatarImage;

    public final LinearLayout rootLayout;

    /**
     * Implementations must store detail and mark it dirty; storing it alone would leave the views
     * showing the old values, because executeBindings writes only when a bit is set.
     */
    public abstract void setDetail(TopicDetailResponse detail);
    protected TopicDetailResponse detail;

}
