/*
 * Holds the dial and logo images, the hname and releaseTel text views, and the bound YellowPageVO.
 * YellowPageDialBinding supplies the constructor arguments and fills the views from setYellowPage.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.YellowPageVO;

public abstract class YellowPageBaseBinding extends ViewDataBinding {

    public final ImageView dial;

    public final ImageView logo;
    public final TextView hname;
    public final TextView releaseTel;
    /**
     * Written by the subclass's setYellowPage and read by its executeBindings.
     */
    protected YellowPageVO yellowPage;


    protected YellowPageBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView dial, ImageView logo, TextView hname, TextView releaseTel) {
        super(bindingComponent, root, localFieldCount);
        this.dial = dial;
        this.logo = logo;
        this.hname = hname;
        this.releaseTel = releaseTel;
    }

    public abstract void setYellowPage(YellowPageVO yellowPage);

}
