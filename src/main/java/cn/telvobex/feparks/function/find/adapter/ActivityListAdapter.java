/*
 * Shows a paged list of activities; tapping a row launches a widget event with item code 3001 and
 * the activity's id. A row shows the enrolled icon when isEnroll is "1" and a divider only at
 * position 0, and it always hides the tag and image views. updateJoinCount applies a join-count
 * change from an ActivityJoinEvent to the matching item and redraws the list.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityItemBinding3;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.event.ActivityJoinEvent;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ViewUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ActivityListAdapter extends LoadMoreAdapter<ActivityVO> {

    private String status;
    private Context context;

    public ActivityListAdapter(Context context, String status) {
        super(context);
        this.context = context;
        this.status = status;
    }

    private void onEnrollClicked(int position, View v) {
        String id  = getItem(position).getId();
        // The activity id goes in as bizId2 of the event builder, which then launches.
        new WidgetEventMapper.WidgetEventBuilder(context).setItemCodeFromInt(Integer.valueOf(3001)).setBizId2(id).launch();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ActivityItemBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.act_list_item, parent, false);
        // Computed once per created holder rather than on every bind.
        int width = DisplayUtil.scaleWidth(1000, 500);
        ViewUtils.resize(binding.mArrowImage, width);
        ActivityViewHolder holder = new ActivityViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        ActivityViewHolder holder = (ActivityViewHolder) itemViewHolder;
        // position is captured per bind, and the listener is replaced each time a recycled view is
        // rebound.
        holder.binding.mContainer.setOnClickListener(ClickListenerWrapper.wrap(v -> onEnrollClicked(position, v)));
        holder.binding.setActivity(getItems().get(position));
        // Only the exact string "1" counts as enrolled; null or any other value hides the icon.
        boolean enrolled = TextUtils.equals(items.get(position).getIsEnroll(), "1");
        if (enrolled) {
            holder.binding.mIconImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.mIconImage.setVisibility(View.GONE);
        }
        holder.binding.executePendingBindings();
        // Only the first row shows the divider.
        holder.binding.mDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.binding.mTagLayout.setVisibility(View.GONE);
        holder.binding.mImageView.setVisibility(View.GONE);

    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        public ActivityItemBinding3 binding;

        public ActivityViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stops at the first activity whose id matches the event and stores the new count back as a
     * string. The count is the current value combined with the parsed delta through
     * StringUtils.parseIntAndAdd. The list is redrawn whether or not a match was found.
     */
    public void updateJoinCount(ActivityJoinEvent event) {
        for (ActivityVO activity : getItems()) {
            if (activity.getId().equals(event.getActivityId())) {
                activity.setJoinCount("" + StringUtils.parseIntAndAdd(activity.getJoinCount(), StringUtils.parseInt(event.getDelta())));
                break;
            }
        }
        notifyDataSetChanged();
    }
}
