/*
 * Shows contract cards in a load-more list. Each card and its detail button open
 * ContractDetailActivity with the contract's ZWC00 value and type.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ContractCardBaseBinding;
import cn.telvobex.feparks.function.service.ContractDetailActivity;
import cn.telvobex.feparks.model.vo.ContractVO;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ContractAdapter extends LoadMoreAdapter<ContractVO> {

    private Context context;
    public ContractAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Holds the data binding set right after inflation, so onBindItemViewHolder can use it without
     * looking up views.
     */
    public static class ContractViewHolder extends RecyclerView.ViewHolder {
        public ContractCardBaseBinding binding;

        public ContractViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ContractCardBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_contract_item, parent, false);
        ContractViewHolder holder = new ContractViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContractViewHolder viewHolder = (ContractViewHolder) holder;
        final ContractVO vo = getItems().get(position);
        // The detail button's listener goes through ClickListenerWrapper, while the card's own
        // listener below is set without it.
        viewHolder.binding.detailButton.setOnClickListener(ClickListenerWrapper.wrap(v -> openContractDetailFromButton(vo, v)));
        viewHolder.binding.setContract(getItems().get(position));
        viewHolder.binding.executePendingBindings();
        viewHolder.binding.cardLayout.setOnClickListener(v -> openContractDetail(vo, v));
    }

    /**
     * Both this and the button handler build the same intent from the captured item, so card and
     * button lead to the same detail screen.
     */
    private void openContractDetail(ContractVO vo, View v) {
        context.startActivity(ContractDetailActivity.createIntent(context, vo.getZWC00(), vo.getType()));
    }

    private void openContractDetailFromButton(ContractVO vo, View v) {
        context.startActivity(ContractDetailActivity.createIntent(context, vo.getZWC00(), vo.getType()));
    }

}
