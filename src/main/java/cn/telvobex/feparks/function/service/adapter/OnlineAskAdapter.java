/*
 * Lists online questions in a load-more list. Tapping a row opens OnlineAskDetailActivity with
 * that question's id.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AskItemBinding;
import cn.telvobex.feparks.function.service.OnlineAskDetailActivity;
import cn.telvobex.feparks.model.vo.AskVO;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OnlineAskAdapter extends LoadMoreAdapter<AskVO> {

    /**
     * Holds the binding set at inflation so each bind updates the row through data binding.
     */
    public static class OnlineAskViewHolder extends RecyclerView.ViewHolder {
        public AskItemBinding binding;

        public OnlineAskViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context context;
    public OnlineAskAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        AskItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.service_online_ask_item, parent, false);
        OnlineAskViewHolder holder = new OnlineAskViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnlineAskViewHolder viewHolder = (OnlineAskViewHolder) holder;
        // The wrapped listener set here has an empty body.
        viewHolder.binding.itemLayout.setOnClickListener(ClickListenerWrapper.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }));

        viewHolder.binding.setAsk(getItems().get(position));
        viewHolder.binding.executePendingBindings();
        // Set after the binding is applied, this listener opens the detail screen with the id of
        // the question at the bound position.
        viewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(OnlineAskDetailActivity.createIntent(context, getItems().get(position).getId()));
            }
        });
    }
}
