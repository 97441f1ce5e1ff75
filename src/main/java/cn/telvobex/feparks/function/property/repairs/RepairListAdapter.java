/*
 * Shows repair records in a load-more list. Each row is inflated through data binding and filled
 * from the record at its position. A tap on the row opens RepairDetailActivity for that record's
 * id. A separate click listener turns a tapped image view's tag into a URL list and opens a
 * gallery at index 0, 1 or 2, chosen by view id.
 */
package cn.telvobex.feparks.function.property.repairs;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PropertyRepairItemBindingBase;
import cn.telvobex.feparks.function.property.RepairDetailActivity;
import cn.telvobex.feparks.model.vo.PropertyRepairVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Adapter for repair records, built on LoadMoreAdapter. A row click opens that repair's detail.
 */
public class RepairListAdapter extends LoadMoreAdapter<PropertyRepairVO> {

    /**
     * Used to start activities from row clicks; set once in the constructor.
     */
    private Context mContext;

    public RepairListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        PropertyRepairItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.repair_list_item, parent, false);
        RepairViewHolder holder = new RepairViewHolder(binding.getRoot());
        // The binding is stored on the holder so onBindItemViewHolder can reach it without
        // inflating or looking up views again.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RepairViewHolder repairViewHolder = (RepairViewHolder) holder;
        repairViewHolder.binding.setPropertyRepair(getItems().get(position));
        // Applies the new record now instead of on the next frame, so a recycled row never shows
        // the previous record's values.
        repairViewHolder.binding.executePendingBindings();
        // The click keeps the position from this bind, so rows must be rebound whenever items
        // shift.
        repairViewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is looked up again at click time with the bound position, so the id
                // comes from whatever list getItems returns at that moment.
                mContext.startActivity(RepairDetailActivity.createIntent(mContext, getItems().get(position).getId()));
            }
        });
    }

    public static class RepairViewHolder extends RecyclerView.ViewHolder {

        private PropertyRepairItemBindingBase binding;

        public RepairViewHolder(View itemView) {
            super(itemView);
        }
    }

    private View.OnClickListener onImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the URLs as one string, and splitNonEmpty turns it into the array the
            // gallery pages through. Only img_0, img_1 and img_2 open the gallery, at the matching
            // index; any other id does nothing.
            String[] urls = StringUtils.splitNonEmpty((String) v.getTag());
            if (v.getId() == R.id.img_0) {
                context.startActivity(GalleryAnimationActivity.newIntent(context, urls, 0));
            } else if (v.getId() == R.id.img_1) {
                context.startActivity(GalleryAnimationActivity.newIntent(context, urls, 1));
            } else if (v.getId() == R.id.img_2) {
                context.startActivity(GalleryAnimationActivity.newIntent(context, urls, 2));
            }
        }
    };
}
