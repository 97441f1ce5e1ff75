/*
 * Lists orders as data-bound rows and hands taps back to two optional listeners. A tap on a row
 * reports the adapter-wide position stored by setPosition, so every row of one adapter reports the
 * same group value. A tap on the QR image reports that row's order item. The QR image is shown
 * only for orders whose status code is "1".
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderItemBindingBase;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OrderAdapter extends LoadMoreAdapter<OrderItemVO> {
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderItemBindingBase binding;

        public OrderViewHolder(View v) {
            super(v);
        }
    }

    private Context mContext;

    public OrderAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int position) {
        OrderItemBindingBase v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_order_detail_item, parent, false);
        OrderViewHolder viewHolder = new OrderViewHolder(v.getRoot());
        viewHolder.binding = v;
        return viewHolder;
    }

    /**
     * The group index is set from outside; the row index passed to onBindItemViewHolder does not
     * change it.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final OrderViewHolder holder = (OrderViewHolder) viewHolder;
        // Code "1" shows the QR image and every other code hides it, so a recycled row never keeps
        // an earlier order's visibility.
        switch (getItems().get(position).getStatus_code()) {
            case "1": /*显示二维码*/
                holder.binding.qrImageView.setVisibility(View.VISIBLE);
                break;
            default:
                holder.binding.qrImageView.setVisibility(View.GONE);
                break;
        }

        holder.binding.itemLayout.setOnClickListener(view -> {
            // this.position is the field set by setPosition, not the row position parameter.
            if (positionListener != null) positionListener.onPositionClick(this.position);
        });

        holder.binding.qrImageView.setOnClickListener(view -> {
            if (detailListener != null) detailListener.onDetailClick(getItems().get(position));
        });
        // Called on the item at every bind, before the binding receives it.
        getItems().get(position).setTransformImages();
        holder.binding.setOrderItem(getItems().get(position));
        holder.binding.executePendingBindings();
    }

    private PositionListener positionListener;

    public void setPositionListener(PositionListener listener) {
        this.positionListener = listener;
    }

    public interface PositionListener {

        /**
         * Receives the value last passed to setPosition.
         */
        void onPositionClick(int group);
    }

    private DetailListener detailListener;

    public void setDetailListener(DetailListener listener) {
        this.detailListener = listener;
    }

    public interface DetailListener {
        void onDetailClick(OrderItemVO item);
    }

}
