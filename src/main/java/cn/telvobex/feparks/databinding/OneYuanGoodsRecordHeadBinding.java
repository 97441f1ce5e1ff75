package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListResponse;

/**
 * Views and variables of the layout that OneYuanGoodsRecordListItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OneYuanGoodsRecordHeadBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    protected OneYuanGoodsRecordListResponse recordList;

    protected OneYuanGoodsRecordHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setRecordList(OneYuanGoodsRecordListResponse recordList);
}
