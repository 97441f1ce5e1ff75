/*
 * Binds show-order posts into data-bound list rows, building on LoadMoreAdapter. Each row receives
 * the show-order object for its text fields and an image grid built from that item's image string.
 * A row tap is forwarded to an optional OnShowOrderClickListener together with that row's item.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsShowOrderBaseBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ShowOrderAdapter extends LoadMoreAdapter<OneYuanGoodsShowOrderVO> {

    private Context context;
    private ShowOrderAdapter.OnShowOrderClickListener listener;

    /**
     * Keeps the generated binding so that binding a row can reach its views directly.
     */
    public static class ShowOrderViewHolder extends RecyclerView.ViewHolder{
        public OneYuanGoodsShowOrderBaseBinding binding;
        public ShowOrderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ShowOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OneYuanGoodsShowOrderBaseBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.rushbuy_one_yuan_goods_show_order_list_item,
                        parent,
                        false);
        // The binding is stored on the holder so that onBindItemViewHolder can reach the image
        // grid and the layout variables.
        ShowOrderAdapter.ShowOrderViewHolder holder = new ShowOrderAdapter.ShowOrderViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShowOrderAdapter.ShowOrderViewHolder viewHolder = (ShowOrderAdapter.ShowOrderViewHolder)holder;
        // Tapping the item layout reports the show-order at this row's position, and only when a
        // listener is present.
        viewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onShowOrderClick(getItems().get(position));
                }
            }
        });
        // The item's getImgs string is split into a list by StringUtils.splitToList, and that list
        // becomes the grid's image URLs.
        viewHolder.binding.imageGrid.setImageUrls(StringUtils.splitToList(getItems().get(position).getImgs()));
        viewHolder.binding.setShowOrder(getItems().get(position));
        // Applies the new show-order at once, so a recycled row does not show the previous post
        // for a frame.
        viewHolder.binding.executePendingBindings();
    }

    public interface OnShowOrderClickListener{
        void onShowOrderClick(OneYuanGoodsShowOrderVO showOrder);
    }
}
