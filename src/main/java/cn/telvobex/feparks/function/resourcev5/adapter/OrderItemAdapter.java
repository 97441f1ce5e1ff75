/*
 * Renders OrderItemVO rows through BaseListAdapter, a ListView-style adapter that holds the list
 * passed to the constructor and the mContext used for inflating.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderItemBinding;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

/** The booked items of an order, one order_item_detail_2 row each, on the confirm and detail screens. */
public class OrderItemAdapter extends BaseListAdapter<OrderItemVO> {

    public OrderItemAdapter(Context context, List<OrderItemVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no view to reuse; otherwise the binding already
        // attached to convertView is fetched and rebound, so each row view keeps one binding for
        // its whole life.
        OrderItemBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.order_item_detail_2, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setOrderItem(getItem(position));
        // Binds at once so the returned view already shows the item.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
