/*
 * Binds each receipt of the list given at construction to a data-bound receipt_detail_item row;
 * the list is held as passed, and a null list shows no rows.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReceiptDetailItemBinding;
import cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsDetailDataVo;

/**
 * The receipts of one month inside a ReceiptsAdapter row (payer and amount each).
 */
public final class ReceiptsInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<GetHistoryReceiptsDetailDataVo> items;

    public ReceiptsInfoAdapter(Context context, List<GetHistoryReceiptsDetailDataVo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReceiptDetailItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.receipt_detail_item, parent, false);
        // The holder keeps no fields; the binding is recovered from the item view at bind time.
        return new RecyclerView.ViewHolder(binding.getRoot()) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReceiptDetailItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setReceipt(items.get(position));
        // Applies the new receipt now rather than on the next frame, so a recycled row never shows
        // the previous receipt.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
