package cn.telvobex.feparks.function.property.repairs;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PropertyRepairItemBindingBase;
import cn.telvobex.feparks.model.vo.PropertyRepairVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Adapter for repair records, built on LoadMoreAdapter. A row click is passed on by position to
 * the listener from getFootListener(), and only when one is set.
 */
public class RepairListAdapter extends LoadMoreAdapter<PropertyRepairVO> {

    private Context context20;

    public RepairListAdapter(Context context) {
        super(context);
        context20 = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        PropertyRepairItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.repair_list_item, parent, false);
        RepairViewHolder holder = new RepairViewHolder(binding.getRoot());
        // The binding is stored on the holder so binding a row needs no view lookups.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RepairViewHolder repairViewHolder = (RepairViewHolder) holder;
        repairViewHolder.binding.setItem(getItems().get(position));
        // Applies the new item at once, so a recycled row does not briefly show the previous
        // record.
        repairViewHolder.binding.executePendingBindings();
        // The listener keeps the position from this bind, so rows must be rebound whenever items
        // shift.
        repairViewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFootListener() != null) {
                    getFootListener().onItemClick(position);
                }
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
            // The view tag holds the image URL string. The view id picks the starting index, 0 to
            // 2, and any other id does nothing.
            String[] urls = StringUtils.splitNonEmpty((String) v.getTag());
            if (v.getId() == R.id.img_0) {
                context.startActivity(GalleryAnimationActivity.createIntent(context, urls, 0));
            } else if (v.getId() == R.id.img_1) {
                context.startActivity(GalleryAnimationActivity.createIntent(context, urls, 1));
            } else if (v.getId() == R.id.img_2) {
                context.startActivity(GalleryAnimationActivity.createIntent(context, urls, 2));
            }
        }
    };
}
