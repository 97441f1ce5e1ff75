/*
 * Shows one meeting room's time slots as tappable cells and keeps each slot's check flag in step
 * with its cell. On bind a cell is styled by two states: enabled (isEnable "0") or not, and
 * checked or not. A tap on an enabled cell flips the flag, restyles the cell at once and reports
 * the change, with the owning room, to a SiteTimeListener. canSelectTime may refuse a selection,
 * but deselecting is always allowed.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MeetingRoomTimeItemBinding;
import cn.telvobex.feparks.model.vo.resourcev5.MeetingRoomVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class SiteTimeAdapter extends LoadMoreAdapter<SiteTimeVO> {
    public static class SiteTimeViewHolder extends RecyclerView.ViewHolder {
        public MeetingRoomTimeItemBinding binding;

        public SiteTimeViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context mContext;
    /**
     * The room whose slots this adapter shows; it is passed back unchanged in every onTimeChanged
     * call so the listener knows which room a slot belongs to.
     */
    private MeetingRoomVO meetingRoom;

    public SiteTimeAdapter(Context context, MeetingRoomVO meetingRoom) {
        super(context);
        this.mContext = context;
        this.meetingRoom = meetingRoom;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int position) {
        MeetingRoomTimeItemBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_meetingroom_time_item, parent, false);
        SiteTimeViewHolder viewHolder = new SiteTimeViewHolder(v.getRoot());
        viewHolder.binding = v;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final SiteTimeViewHolder holder = (SiteTimeViewHolder) viewHolder;
        final SiteTimeVO time = getItems().get(position);
        // White text is the default for checked and disabled slots; only an enabled, unchecked
        // slot switches to dark text.
        String textColor = "#FFFFFF";

        // There are three looks: enabled and unchecked uses v5_site_time_enable_bg, enabled and
        // checked uses v5_site_time_check_bg, and any other slot uses v5_site_time_disable_bg
        // whatever its flag.
        if (StringUtils.isEqualNonEmpty("0", getItems().get(position).getIsEnable())) {
            if (!getItems().get(position).isCheck()) {
                holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.v5_site_time_enable_bg));
                textColor = "#1A1A1A";
            } else {
                holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.v5_site_time_check_bg));
            }
        } else {
            holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.v5_site_time_disable_bg));
        }
        ((TextView)holder.binding.getRoot()).setTextColor(Color.parseColor(textColor));

        holder.binding.getRoot().setOnClickListener(view -> {
            // Without a listener, or for a disabled slot, taps do nothing.
            if (listener == null || !StringUtils.isEqualNonEmpty("0", time.getIsEnable()))
                return;
            boolean isCheck = true;
            String newTextColor = "#FFFFFF";
            // Deselecting clears the flag and reports isCheck as false.
            if (time.isCheck()) {
                holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.v5_site_time_enable_bg));
                isCheck = false;
                time.setCheck(false);
                newTextColor = "#1A1A1A";
            } else {
                // canSelectTime can refuse the selection; the cell, the flag and the listener are
                // then left untouched.
                if (!listener.canSelectTime(time)) return;
                holder.binding.getRoot().setBackground(mContext.getResources().getDrawable(R.drawable.v5_site_time_check_bg));
                time.setCheck(true);
            }
            ((TextView)holder.binding.getRoot()).setTextColor(Color.parseColor(newTextColor));
            // Reported after the flag and the look have changed, so the listener sees the new
            // state.
            listener.onTimeChanged(time, isCheck, meetingRoom);
        });

        SiteTimeVO data = getItems().get(position);
        holder.binding.setSiteTime(data);
        // Applies the bound slot at once, not on the next frame.
        holder.binding.executePendingBindings();

    }

    /**
     * Null until setListener is called; MeetingRoomAdapter sets it from its context.
     */
    private SiteTimeListener listener;

    public void setListener(SiteTimeListener listener) {
        this.listener = listener;
    }

    public interface SiteTimeListener {
        boolean canSelectTime(SiteTimeVO time);

        void onTimeChanged(SiteTimeVO time, boolean isCheck, MeetingRoomVO meetingRoom);
    }

}
