/*
 * Binds the user's in-progress rush-buy goods into data-bound list rows, building on
 * LoadMoreAdapter. onCreateItemViewHolder inflates the row layout and keeps its binding in the
 * holder. onBindItemViewHolder wires the click callbacks, sets the progress bar and pushes the
 * goods object into the binding. Clicks go to a single optional listener set through setListener.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsBaseBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class MyBuyingAdapter extends LoadMoreAdapter<OneYuanGoodsVO> {

    private Context context;
    private OnMyBuyingClickListener listener;

    /**
     * Keeps the generated binding so that binding a row does not have to look its views up again.
     */
    public static class MyBuyingViewHolder extends RecyclerView.ViewHolder{
        public OneYuanGoodsBaseBinding binding;
        public MyBuyingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public MyBuyingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OneYuanGoodsBaseBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.rushbuy_one_yuan_my_buying_list_item,
                        parent,
                        false);
        // The holder is built from the binding's root view, and the binding is stored on it for
        // onBindItemViewHolder.
        MyBuyingViewHolder holder = new MyBuyingViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyBuyingViewHolder viewHolder = (MyBuyingViewHolder)holder;
        // Tapping the whole row and tapping its action button both report the same goods item.
        viewHolder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onMyBuyingClick(getItems().get(position));
                }
            }
        });
        viewHolder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onMyBuyingClick(getItems().get(position));
                }
            }
        });

        // The item's getBfb string is parsed to an int and used as the progress value.
        viewHolder.binding.progressBar.setProgress(StringUtils.parseInt(getItems().get(position).getBfb()));
        viewHolder.binding.setGoods(getItems().get(position));
        // Applies the bindings at once instead of on the next frame, so a recycled row does not
        // briefly show the previous item's data.
        viewHolder.binding.executePendingBindings();
    }

    public void setListener(OnMyBuyingClickListener listener){
        this.listener = listener;
    }

    public interface OnMyBuyingClickListener{
        void onMyBuyingClick(OneYuanGoodsVO goods);
    }
}
