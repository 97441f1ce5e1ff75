package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsRecordVO;

/**
 * Views and variables of the layout that OneYuanGoodsRecordItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OneYuanGoodsRecordBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView heartImage;
    protected OneYuanGoodsRecordVO record;
    protected java.lang.Boolean leftMarker;
    protected java.lang.Boolean rightMarker;

    protected OneYuanGoodsRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView heartImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.heartImage = heartImage;
    }

    public abstract void setRecord(OneYuanGoodsRecordVO record);
    public abstract void setLeftMarker(java.lang.Boolean leftMarker);
    public abstract void setRightMarker(java.lang.Boolean rightMarker);
}
