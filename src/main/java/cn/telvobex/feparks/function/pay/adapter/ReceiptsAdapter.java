/*
 * Shows a paged list of past receipts in which each row binds one GetHistoryReceiptsItemVo and
 * hosts a nested RecyclerView of its info_list through ReceiptsInfoAdapter. Rows are inflated with
 * LoadMoreAdapter's createBinding, and on bind the binding is recovered from the row's root view
 * with DataBindingUtil.getBinding, since the holder does not store it.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReceiptsItemBinding;
import cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsItemVo;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptsAdapter extends LoadMoreAdapter<GetHistoryReceiptsItemVo> {

    private final Context context;

    public ReceiptsAdapter(Context context) {
        super(context);
        // A null context fails here with an exception, not later during binding.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Only the root view goes into the holder; the binding stays attached to that root and is
        // fetched again in onBindItemViewHolder.
        ViewDataBinding binding = this.createBinding(R.layout.receipts_item_layout, parent);
        Intrinsics.checkExpressionValueIsNotNull(binding, "getBinding(R.layout.receipts_item_layout, parent)");
        View view = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(view, "getBinding(R.layout.rece\u2026item_layout, parent).root");
        return (new ReceiptsViewHolder(view));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder, or a row with no attached binding, raises a NullPointerException.
        if (holder == null) {
            Intrinsics.throwNpe();
        }
        // Returns the binding that createBinding attached to this root when the row was inflated.
        ReceiptsItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        GetHistoryReceiptsItemVo itemVo = this.items.get(position);
        if (binding == null) {
            Intrinsics.throwNpe();
        }
        binding.setItemVo(itemVo);
        // A fresh inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous receipt's info list.
        ReceiptsInfoAdapter adapter = new ReceiptsInfoAdapter(context, itemVo.getInfo_list());
        RecyclerView mRecyclerView = binding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(mRecyclerView, "binding.recyclerView");
        mRecyclerView.setAdapter(adapter);
        RecyclerView mRecyclerView2 = binding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(mRecyclerView2, "binding.recyclerView");
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(context));
        // Applies itemVo at once, so a recycled row does not briefly show the previous receipt's
        // fields.
        binding.executePendingBindings();
    }

    public static final class ReceiptsViewHolder extends RecyclerView.ViewHolder {
        public ReceiptsViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
