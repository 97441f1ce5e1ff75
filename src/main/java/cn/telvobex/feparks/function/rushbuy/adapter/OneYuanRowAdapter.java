/*
 * Shared base for the rush-buy row lists. A subclass passes a row layout whose binding is a
 * OneYuanRowBaseBinding with a container view, and implements onGoodsClick to handle taps. Binding
 * and click wiring happen here, so a subclass only chooses the layout and decides where a tap
 * goes.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.databinding.OneYuanRowBaseBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/** Lottery goods, one row each in the given row layout; a tap on a row hands its goods on. */
public abstract class OneYuanRowAdapter extends LoadMoreAdapter<OneYuanGoodsVO> {

    private final int rowLayout;

    /**
     * Package-private, like onGoodsClick, so only adapters in this package can extend it.
     */
    OneYuanRowAdapter(Context context, int rowLayout) {
        super(context);
        this.rowLayout = rowLayout;
    }

    abstract void onGoodsClick(OneYuanGoodsVO goods);

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The cast succeeds only if rowLayout's generated binding is a OneYuanRowBaseBinding.
        OneYuanRowBaseBinding binding = (OneYuanRowBaseBinding) createBinding(rowLayout, parent);
        RowViewHolder holder = new RowViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowViewHolder v = (RowViewHolder) holder;
        OneYuanGoodsVO goods = getItems().get(position);
        v.binding.setGoods(goods);
        // Set on every bind, so a recycled row hands on the goods it currently shows.
        v.binding.container.setOnClickListener(view -> onGoodsClick(goods));
        v.binding.executePendingBindings();
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public OneYuanRowBaseBinding binding;

        public RowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
