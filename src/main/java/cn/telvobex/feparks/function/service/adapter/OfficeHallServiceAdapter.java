/*
 * Lists office hall service items in a load-more list. Tapping a row opens ServiceDetailActivity
 * with that row's item.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OfficeHallItemBinding;
import cn.telvobex.feparks.function.service.ServiceDetailActivity;
import cn.telvobex.feparks.model.vo.OfficeHallServiceItemsVO;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OfficeHallServiceAdapter extends LoadMoreAdapter<OfficeHallServiceItemsVO> {
    private Context context;
    public OfficeHallServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Keeps the binding created in onCreateItemViewHolder so rows are filled through data binding.
     */
    public static class OfficeHallViewHolder extends RecyclerView.ViewHolder {
        public OfficeHallItemBinding binding;

        public OfficeHallViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OfficeHallItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.officehall_service_item, parent, false);
        OfficeHallViewHolder holder = new OfficeHallViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfficeHallViewHolder viewHolder = (OfficeHallViewHolder) holder;
        // The listener goes through ClickListenerWrapper and, when tapped, reads the item at the
        // position the row was bound with and passes the whole item to the detail intent.
        viewHolder.binding.itemLayout.setOnClickListener(ClickListenerWrapper.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ServiceDetailActivity.createIntent(context, getItems().get(position)));
            }
        }));

        viewHolder.binding.setOfficeHallServiceItem(getItems().get(position));
        // Applies the bound item right away so a reused row does not keep showing the previous
        // item.
        viewHolder.binding.executePendingBindings();

    }
}
