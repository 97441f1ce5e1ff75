/*
 * Adapts notification detail items for a load-more RecyclerView list. Rows are inflated with data
 * binding, and the binding is stored on the holder. Binding a row sets a click handler on its
 * header, toggles the detail section and separator, binds the item, and then sets the visibility
 * of the detail text. Header clicks go through openDetail, which asks NotificationDetailVO for an
 * Intent and starts it only when one exists.
 */
package cn.telvobex.feparks.function.notification.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NotificationDetailBinding;
import cn.telvobex.feparks.model.vo.NotificationDetailVO;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class NotificationDetailAdapter extends LoadMoreAdapter<NotificationDetailVO> {

    private Context context;

    public NotificationDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * getItem is read at click time, so a click opens whatever item sits at the captured position
     * at that moment. A null Intent means the click does nothing.
     */
    private void openDetail(int position, View v) {
        Intent intent = NotificationDetailVO.getIntent(context, getItem(position));
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int position) {
        NotificationDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.notification_detail_list_item, viewGroup, false);
        DetailItemHolder holder = new DetailItemHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DetailItemHolder holder = (DetailItemHolder) viewHolder;

        holder.binding.headLayout.setOnClickListener(ClickListenerWrapper.wrap(v -> openDetail(position, v)));

        NotificationDetailVO detailVO = (NotificationDetailVO) getItems().get(position);
        // Both branches set visibility explicitly, because a recycled holder may still show the
        // state of the item it held before.
        if (NotificationDetailVO.cannotShowDetail(detailVO)) {
            holder.binding.showDetailLayout.setVisibility(View.GONE);
            holder.binding.lineView.setVisibility(View.GONE);
        } else {
            holder.binding.showDetailLayout.setVisibility(View.VISIBLE);
            holder.binding.lineView.setVisibility(View.VISIBLE);
        }
        holder.binding.setNotification(detailVO);
        holder.binding.executePendingBindings();

        // The detail text is shown only when the item has a non-empty datetime, independent of the
        // showDetailLayout check above.
        if (StringUtils.isNotEmpty(detailVO.getDatetime())) {
            holder.binding.showDetailText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.showDetailText.setVisibility(View.GONE);
        }
    }

    public static class DetailItemHolder extends RecyclerView.ViewHolder {
        public NotificationDetailBinding binding;

        public DetailItemHolder(View itemView) {
            super(itemView);
        }
    }
}
