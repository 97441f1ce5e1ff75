/*
 * Shows VisitingAppointmentVO items as visiting_item rows of a load-more list. The base adapter
 * calls the create and bind hooks, and a tap anywhere on a row opens VisitingDetailActivity for
 * that appointment's id.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.VisitingItemBinding;
import cn.telvobex.feparks.function.service.VisitingDetailActivity;
import cn.telvobex.feparks.model.vo.VisitingAppointmentVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Visitor appointment list rows (VisitingAppointmentFragment).
 */
public class VisitingAppointmentAdapter extends LoadMoreAdapter<VisitingAppointmentVO> {

    /**
     * Holds the row's binding, which is assigned right after the holder is created, so binds never
     * search the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public VisitingItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public VisitingAppointmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because the RecyclerView adds the returned row itself.
        VisitingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.visiting_item, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VisitingAppointmentVO item = getItems().get(position);
        viewHolder.binding.setVisitingAppointment(item);
        // Flushes the binding now, so a recycled row shows the new appointment before it is drawn.
        viewHolder.binding.executePendingBindings();
        // The whole row is clickable and is rebound on each bind. The intent carries only the
        // appointment's id, not the VO, and is built with the tapped view's context.
        viewHolder.itemView.setOnClickListener(v -> v.getContext().startActivity(VisitingDetailActivity.createIntent(v.getContext(), item.getId())));
    }
}
