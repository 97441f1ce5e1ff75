/*
 * Feeds bill detail entries into a load-more list, one data-bound bill row per entry. Each row is
 * created with its binding kept in the holder. On each bind, the row's container gets the entry as
 * its tag, and the binding receives the entry before its views are refreshed at once.
 */
package cn.telvobex.feparks.function.bill.detail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillItemBaseBinding;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Rows of the monthly bill detail list (BillDetailListFragment): one bill item per fee, bound as the
 * bill list rows of BillDetailAdapter are.
 */
public class BillDetailListAdapter extends LoadMoreAdapter<BillDetailInfoVO> {

    public BillDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; a row attached here
        // would already have a parent.
        BillItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bill_list_item_v4, parent, false);
        ItemHolder holder = new ItemHolder(binding.getRoot());
        // The binding is stored once the holder exists, so onBindItemViewHolder reaches it without
        // looking it up again.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillItemBaseBinding binding = ((ItemHolder) holder).binding;
        // The tag lets a click handler on the container read this row's entry.
        binding.container.setTag(getItem(position));
        binding.setBillDetailInfo(getItem(position));
        // Runs the pending bind now, so a recycled row does not show its previous entry until the
        // next frame.
        binding.executePendingBindings();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        BillItemBaseBinding binding;

        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
