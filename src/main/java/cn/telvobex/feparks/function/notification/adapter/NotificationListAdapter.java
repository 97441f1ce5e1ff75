/*
 * Adapts notification summaries for a load-more RecyclerView list. Each row is inflated through
 * data binding. Binding a row attaches a click that opens NotificationDetailListActivity, greys
 * the title when the item has no content, and shows the time text only for a non-zero message
 * count. It then binds the NotificationVO and flushes the binding.
 */
package cn.telvobex.feparks.function.notification.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NotificationItemBinding;
import cn.telvobex.feparks.function.notification.NotificationDetailListActivity;
import cn.telvobex.feparks.model.vo.NotificationVO;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class NotificationListAdapter extends LoadMoreAdapter<NotificationVO> {

    private Context context;

    public NotificationListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int position) {
        NotificationItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.notification_list_item, viewGroup, false);
        NotificationItemHolder holder = new NotificationItemHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationItemHolder holder = (NotificationItemHolder) viewHolder;
        // Every row opens the same detail list screen; the item at this position is not passed
        // along.
        holder.binding.rootLayout.setOnClickListener(ClickListenerWrapper.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(NotificationDetailListActivity.newIntent(context));
            }
        }));

        // Empty content gives a light grey #d7d7d7 title and anything else gives black; both cases
        // are set because the holder is recycled.
        if (StringUtils.isEmpty(getItem(position).getContent())) {
            holder.binding.titleText.setTextColor(Color.parseColor("#d7d7d7"));
        } else {
            holder.binding.titleText.setTextColor(Color.parseColor("#000000"));
        }

        // The count is compared as a string: "3" shows the view, while "0" or an empty string
        // hides it.
        if (StringUtils.isNotEmpty(getItem(position).getMsgCount()) && !"0".equals(getItem(position).getMsgCount())) {
            holder.binding.timeText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.timeText.setVisibility(View.GONE);
        }

        holder.binding.setNotification((NotificationVO) getItems().get(position));
        // Applies the new item immediately instead of on a later frame, so a recycled row does not
        // briefly show the old item.
        holder.binding.executePendingBindings();
    }

    public static class NotificationItemHolder extends RecyclerView.ViewHolder {
        public NotificationItemBinding binding;

        public NotificationItemHolder(View itemView) {
            super(itemView);
        }
    }
}
