/*
 * Shows AddressVO items as address_item rows of a load-more list. It reports two actions through
 * OnAddressActionListener: a tap on the row body and a tap on the edit text. Until the owner sets
 * a listener, taps are ignored. Both click listeners are set again on every bind, so each tap
 * carries the address the row shows at that moment.
 */
package cn.telvobex.feparks.function.setting.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressItemBinding;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Delivery addresses of AddressListFragment: a row tap picks the address, the edit icon opens it
 * for editing.
 */
public class AddressListAdapter extends LoadMoreAdapter<AddressVO> {

    /**
     * Callbacks for the two taps. Both receive the address of the tapped row.
     */
    public interface OnAddressActionListener {
        void onItemClick(AddressVO address);

        void onEditClick(AddressVO address);
    }

    /**
     * May be null. Each click checks it when the tap happens, so it can be set after rows are
     * bound.
     */
    private OnAddressActionListener listener;

    public AddressListAdapter(Context context) {
        super(context);
    }

    public void setOnAddressActionListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        AddressItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.address_item, parent, false);
        AddressHolder holder = new AddressHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is always an AddressHolder, because onCreateItemViewHolder makes only that
        // type for item rows.
        AddressItemBinding binding = ((AddressHolder) holder).binding;
        AddressVO address = getItem(position);
        binding.setAddress(address);
        binding.executePendingBindings();
        // A tap on the row body picks the address.
        binding.containerLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(address);
            }
        });
        // A tap on the edit text asks to edit this address instead.
        binding.updateTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClick(address);
            }
        });
    }

    /**
     * Carries the binding, which onCreateItemViewHolder assigns right after creating the holder.
     * The bind step casts back to this type to reach it.
     */
    static class AddressHolder extends RecyclerView.ViewHolder {
        AddressItemBinding binding;

        AddressHolder(View itemView) {
            super(itemView);
        }
    }
}
