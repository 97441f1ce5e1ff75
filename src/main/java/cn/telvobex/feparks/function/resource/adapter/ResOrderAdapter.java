/*
 * Lays out one resource's orders as cells whose width depends on the time_type of the resource's
 * venue. A value of "3" gives one cell across the screen, "2" gives two, and anything else wraps
 * to the content. Each cell stores its bind position in its tag. The shared click listener reads
 * that tag back and reports it along with the resource to OnOrderClickListener.
 */
package cn.telvobex.feparks.function.resource.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderBindingBase2;
import cn.telvobex.feparks.model.vo.ResOrderVO;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.utils.DisplayUtil;

import java.util.List;

public class ResOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ResOrderVO> orders;
    private OnOrderClickListener listener;
    /**
     * leftPadding and rightPadding are in dp and are turned into pixels through DisplayUtil.dpToPx
     * when cell widths are worked out.
     */
    private int leftPadding;
    private int rightPadding;

    private ResVO res;

    public ResOrderAdapter(Context context, ResVO res, List<ResOrderVO> orders, int leftPadding, int rightPadding) {
        this.context = context;
        this.orders = orders;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;

        this.res = res;
    }

    public OrderViewHolder createOrderHolder(ViewGroup parent, int viewType) {
        OrderBindingBase2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_order_list_item, parent, false);

        OrderViewHolder holder = new OrderViewHolder(binding.getRoot());
        holder.binding = binding;

        return holder;
    }

    public void setListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public void bindOrder(OrderViewHolder holder, int position) {
        // Only the height is taken from the current layout params; the width is replaced in each
        // branch below.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.orderLayout.getLayoutParams();
        if ("3".equals(res.getVenues().getTime_type())) {
            // Uses the whole screen width minus both paddings. Say the screen is 1080 px and
            // dpToPx(32) returns 96: the cell is 984 px wide.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(leftPadding + rightPadding),
                    layoutParams.height);
            holder.binding.orderLayout.setLayoutParams(params);
        } else if ("2".equals(res.getVenues().getTime_type())) {
            // Takes off both paddings plus a 10 dp gap, then halves the rest so two cells fit. Say
            // the screen is 1080 px and dpToPx(42) returns 126: each cell is (1080 − 126) / 2 =
            // 477 px.
            int width = (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(leftPadding + rightPadding + 10)) / 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, layoutParams.height);
            holder.binding.orderLayout.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, layoutParams.height);
            holder.binding.orderLayout.setLayoutParams(params);
        }
        // The Integer tag is the bind-time position, which clickListener casts back and reports.
        holder.binding.orderLayout.setTag(position);
        holder.binding.orderLayout.setOnClickListener(clickListener);

        holder.binding.setOrder(orders.get(position));
        holder.binding.executePendingBindings();
    }

    @Override public int getItemCount() {
        // The count is the size of the orders list passed to the constructor.
        return orders.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrder((OrderViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (listener != null) {
                listener.onOrderClick(res, ((Integer) v.getTag()));
            }
        }
    };

    public interface OnOrderClickListener {
        void onOrderClick(ResVO res, int position);
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderBindingBase2 binding;

        public OrderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
