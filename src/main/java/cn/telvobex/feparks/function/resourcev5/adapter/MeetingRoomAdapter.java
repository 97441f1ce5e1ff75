/*
 * Lists meeting rooms. Each row shows its tags, a pay-type image, area and capacity text, a
 * horizontal list of time slots and a check-all box. Every bind builds a new SiteTimeAdapter over
 * the room's times, and its slot taps go to the context passed to this adapter. The check-all box
 * goes through onCheckAllClicked to the MeetingRoomCheckListener set here. Both paths share the
 * SiteTimeVO check flags held by the room: the box shows checked when every slot is, and toggling
 * it rewrites every slot's flag and refreshes the slot list.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MeetingRoomItemBinding;
import cn.telvobex.feparks.model.vo.resourcev5.MeetingRoomVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class MeetingRoomAdapter extends LoadMoreAdapter<MeetingRoomVO> {

    private Context mContext;

    public MeetingRoomAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public static class MeetingRoomViewHolder extends RecyclerView.ViewHolder {
        public MeetingRoomItemBinding binding;

        public MeetingRoomViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int position) {
        MeetingRoomItemBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_meetingroom_item, parent, false);
        MeetingRoomViewHolder viewHolder = new MeetingRoomViewHolder(v.getRoot());
        viewHolder.binding = v;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MeetingRoomViewHolder holder = (MeetingRoomViewHolder) viewHolder;
        holder.binding.setMeetingRoom(getItems().get(position));

        // Rooms without tips clear the tag layout, so a recycled row does not keep an earlier
        // room's tags.
        if (CollectionUtils.isNotEmpty(getItems().get(position).getTips())) {
            TagAdapter<String> tagAdapter = new TagAdapter<String>(getItems().get(position).getTips()) {
                @Override
                public View getView(FlowLayout parent, int position, String msg) {
                    TextView v = (TextView) LayoutInflater.from(context).inflate(R.layout.res_v5_meetingroom_tip_item, parent, false);
                    if (!TextUtils.isEmpty(msg))
                        v.setText(msg);
                    return v;
                }
            };
            holder.binding.tagLayout.setAdapter(tagAdapter);
        } else {
            holder.binding.tagLayout.removeAllViews();
        }

        // A fresh slot adapter per bind keeps it tied to this room, which it passes back with each
        // slot change.
        final SiteTimeAdapter timeAdapter = new SiteTimeAdapter(context, getItems().get(position));
        // The Context given to the constructor must implement SiteTimeAdapter.SiteTimeListener, or
        // this cast throws ClassCastException.
        timeAdapter.setListener((SiteTimeAdapter.SiteTimeListener) context);
        timeAdapter.setFootState(2);
        holder.binding.timeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.binding.timeList.setAdapter(timeAdapter);
        timeAdapter.replaceAll(getItems().get(position).getTimes());

        // Pay type "0" picks pic_pay_down; otherwise pic_pay_up is shown.
        if (StringUtils.isEqualNonEmpty("0", getItems().get(position).getPay_type())) {
            holder.binding.payTypeImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pic_pay_down));
        } else {
            holder.binding.payTypeImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pic_pay_up));
        }

        MeetingRoomVO data = getItems().get(position);
        String space = "";
        String number = "1";
        // Empty values and the literal text "(null)" fall back to an empty area and a head count
        // of 1.
        if (!TextUtils.isEmpty(data.getArea()) && !TextUtils.equals("(null)",data.getArea())) {
            space = data.getArea();
        }
        if (!TextUtils.isEmpty(data.getNumOfPeople()) && !TextUtils.equals("(null)",data.getNumOfPeople())) {
            number = data.getNumOfPeople();
        }

        // Area "50" with 10 people gives "50 ㎡ /10人". An area already ending in " ㎡ " is not
        // suffixed again. With no area and no people the text is " ㎡ /1人".
        String rs = space;
        if (!space.endsWith(" ㎡ ")) {
            rs += " ㎡ ";
        }
        rs = rs + "/" + number + "人";
        holder.binding.squareText.setText(rs);
        // A room with no time slots leaves checkAll true, so its box shows checked.
        boolean checkAll = true;
        for (SiteTimeVO site : data.getTimes()) {
            if (!site.isCheck()) {
                checkAll = false;
                break;
            }
        }
        holder.binding.checkBox.setChecked(checkAll);
        holder.binding.checkBox.setOnClickListener(view -> onCheckAllClicked(holder, position, timeAdapter, view));
        holder.binding.executePendingBindings();
    }

    /**
     * Runs after the CheckBox has already toggled itself, so isChecked() is the new state. Without
     * a listener the box changes but no slot flag does.
     */
    private void onCheckAllClicked(MeetingRoomViewHolder holder, int position, SiteTimeAdapter timeAdapter, View view) {
        if (listener == null) return;

        // canCheck can veto checking all. The box is then reset to unchecked and the slots keep
        // their flags. Unchecking is never vetoed.
        if (holder.binding.checkBox.isChecked() && !listener.canCheck(position)) {
            holder.binding.checkBox.setChecked(false);
            return;
        }

        if (holder.binding.checkBox.isChecked()) {
            // The listener is told before the flags change, so during the callback the slots still
            // hold their previous states.
            listener.onCheckChanged(true, position);
            for (SiteTimeVO d : getItems().get(position).getTimes()) {
                d.setCheck(true);
            }
        } else {
            listener.onCheckChanged(false, position);
            for (SiteTimeVO d : getItems().get(position).getTimes()) {
                d.setCheck(false);
            }
        }
        // Redraws the slot list so each slot's background follows its new flag.
        timeAdapter.notifyDataSetChanged();
    }

    /**
     * Receives check-all changes; null until setListener is called.
     */
    private MeetingRoomCheckListener listener;

    public void setListener(MeetingRoomCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods receive the room's row position in this adapter.
     */
    public interface MeetingRoomCheckListener {
        boolean canCheck(int parentPosition);

        void onCheckChanged(boolean isCheck, int parentPosition);
    }
}
