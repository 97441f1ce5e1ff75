/*
 * Shows one column per site with its time slots for the period given at construction. Each bind
 * rebuilds the column's children from the SiteVO's morning, afternoon or evening list. Enabled
 * slots toggle a checked flag kept on the SiteTimeVO itself and report each toggle to
 * SlotListener. Disabled slots only get a disabled look and no click handler.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SiteTimeItemBinding2;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class SiteTimeAdapter2 extends LoadMoreAdapter<SiteVO> {
    private Context mContext;
    /**
     * Fixed per adapter. "MORNING", "AFTERNOON" and "EVENING" pick the matching list; any other
     * value falls back to the morning list.
     */
    private String period;
    private SlotListener listener;

    public SiteTimeAdapter2(Context context, String period) {
        super(context);
        mContext = context;
        this.period = period;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        SiteTimeItemBinding2 binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.res_v5_site_time_item,
                        viewGroup,
                        false);
        SiteTimeViewHolder viewHolder = new SiteTimeViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SiteTimeViewHolder v =
                (SiteTimeViewHolder) viewHolder;

        List<SiteTimeVO> times;
        switch (period) {
            case "MORNING":
                times = getItems().get(position).getMorning();
                break;
            case "AFTERNOON":
                times = getItems().get(position).getAfternoon();
                break;
            case "EVENING":
                times = getItems().get(position).getEvening();
                break;
            default:
                times = getItems().get(position).getMorning();
                break;
        }
        // Each column is one third of the screen width, for example 360 pixels on a 1080-pixel
        // screen.
        v.binding.getRoot().getLayoutParams().width = DisplayUtil.getScreenWidth() / 3;
        // Slot views are added by hand, so a recycled holder must drop the previous site's slots
        // before new ones go in.
        v.binding.timeContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (times != null && times.size() > 0) {
            for (int i = 0; i < times.size(); i++) {
                final SiteTimeVO slot = times.get(i);
                // Height 0 together with the weight below makes the container share its height
                // among the slots instead of letting each slot measure itself.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0);
                // Every slot but the last gets a 10 dp gap below it, so three slots have two gaps.
                if (i != times.size() - 1) {
                    params.bottomMargin = DisplayUtil.dp2px(10);
                }

                // weight = 1: 各时段等分父容器高度
                params.weight = 1;

                // Inflated without a parent; its layout params come from the addView call below.
                final View slotView = inflater.inflate(R.layout.res_v5_site_time_item2, null);
                final TextView nameView = (TextView) slotView.findViewById(R.id.time_name);
                final TextView priceView = (TextView) slotView.findViewById(R.id.time_price);
                // The time_name view receives the price, and the time_price view receives the
                // start and end joined by "-", for example "09:00-10:00".
                nameView.setText("" + slot.getPrice());
                priceView.setText(slot.getStartTime() + "-" + slot.getEndTime());


                v.binding.timeContainer.addView(slotView, params);
                // Only an isEnable of "0" makes the slot bookable; every other value takes the
                // disabled branch, which sets no click listener.
                if (StringUtils.isEqualNonEmpty("0", slot.getIsEnable())) {

                    // enable
                    if (slot.isCheck()) {
                        slotView.setBackground(mContext.getDrawable(R.drawable.v5_site_time_check_bg));
                        nameView.setTextColor(Color.parseColor(""));
                        priceView.setTextColor(Color.parseColor(""));
                    } else {
                        slotView.setBackground(mContext.getDrawable(R.drawable.v5_site_time_enable_bg));
                        nameView.setTextColor(Color.parseColor(""));
                        priceView.setTextColor(Color.parseColor(""));
                    }

                    slotView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a listener, a tap changes nothing: neither the look nor the
                            // flag.
                            if (listener != null) {
                                boolean isAdd;
                                if (slot.isCheck()) {
                                    slotView.setBackground(mContext.getDrawable(R.drawable.v5_site_time_enable_bg));
                                    slot.setCheck(false);
                                    nameView.setTextColor(Color.parseColor(""));
                                    priceView.setTextColor(Color.parseColor(""));
                                    isAdd = false;
                                } else {
                                    slotView.setBackground(mContext.getDrawable(R.drawable.v5_site_time_check_bg));
                                    slot.setCheck(true);
                                    nameView.setTextColor(Color.parseColor(""));
                                    priceView.setTextColor(Color.parseColor(""));
                                    isAdd = true;
                                }
                                // isAdd is true when the tap selected the slot and false when it
                                // cleared it. The listener is called after the flag has changed.
                                listener.onSlotChecked(slot, isAdd);
                            }

                        }
                    });
                } else {
                    // disable
                    slotView.setBackground(mContext.getDrawable(R.drawable.v5_site_time_disable_bg));
                    nameView.setTextColor(Color.parseColor(""));
                    priceView.setTextColor(Color.parseColor(""));
                }
            }
        }


        v.binding.executePendingBindings();
    }

    public void setListener(SlotListener listener) {
        this.listener = listener;
    }

    public static class SiteTimeViewHolder extends RecyclerView.ViewHolder {
        public SiteTimeItemBinding2 binding;

        public SiteTimeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called once per toggle of an enabled slot, with the slot object whose check flag is already
     * updated.
     */
    public interface SlotListener {
        void onSlotChecked(SiteTimeVO slot, boolean isAdd);
    }
}
