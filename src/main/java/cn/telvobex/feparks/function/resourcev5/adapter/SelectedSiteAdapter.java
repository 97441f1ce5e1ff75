/*
 * Shows chosen SiteTimeVO slots, each bound into a site_time_item row through the LoadMoreAdapter
 * base. Pressing a row's delete button first removes that slot from the adapter's own list and
 * then reports it to the optional SelectedSiteListener. The screen therefore hears of the removal
 * only after the list has already dropped the slot.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SiteTimeBindingBase;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * The bar of chosen time slots on the booking screens: one site_time_item per slot, whose delete
 * button drops the slot and tells the screen.
 */
public class SelectedSiteAdapter extends LoadMoreAdapter<SiteTimeVO> {

    public interface SelectedSiteListener {
        void onSiteRemoved(SiteTimeVO siteTime);
    }

    /**
     * Optional; when it is null, deleting still removes the slot, but nobody is told.
     */
    private SelectedSiteListener listener;

    public SelectedSiteAdapter(Context context) {
        super(context);
    }

    public void setListener(SelectedSiteListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SiteTimeBindingBase binding = (SiteTimeBindingBase) createBinding(R.layout.site_time_item, parent);
        SelectedSiteViewHolder holder = new SelectedSiteViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedSiteViewHolder v = (SelectedSiteViewHolder) holder;
        // Captured as final so the click handler removes the slot this row showed when it was
        // bound. The handler is replaced on every bind, so a recycled row never deletes its
        // earlier slot.
        final SiteTimeVO siteTime = getItems().get(position);
        v.binding.setSiteTime(siteTime);
        v.binding.btnDel.setOnClickListener(view -> {
            removeItem(siteTime);
            if (listener != null) {
                listener.onSiteRemoved(siteTime);
            }
        });
        v.binding.executePendingBindings();
    }

    public static class SelectedSiteViewHolder extends RecyclerView.ViewHolder {
        public SiteTimeBindingBase binding;

        public SelectedSiteViewHolder(View itemView) {
            super(itemView);
        }
    }
}
