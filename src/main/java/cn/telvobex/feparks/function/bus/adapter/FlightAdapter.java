/*
 * ListView adapter for the flights of one bus line; LineAdapter nests one inside each line row.
 * Each row binds a BusFlightVO, sends taps to the FlightActionListener together with the owning
 * line, and shows arrival status. When a flight has no selected site name, getView asks the
 * SiteRequestListener for it once per flight, marking the flight with requestSite, but only when
 * BusMainActivity.currentLocation is set.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FlightItemBinding;
import cn.telvobex.feparks.function.bus.BusMainActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class FlightAdapter extends BaseListAdapter<BusFlightVO> {
    private Context context;
    private FlightActionListener listener;
    private SiteRequestListener siteRequestListener;
    private BusLineVO line;

    public interface SiteRequestListener {
        void onSiteRequest(BusLineVO line, BusFlightVO flight);
    }

    public interface FlightActionListener {
        void onTicketClick(BusLineVO line, BusFlightVO flight);

        void onSiteClick(BusLineVO line, BusFlightVO flight);

        void onFlightClick(BusFlightVO flight);
    }

    /**
     * The holder is stored in the row view's tag so recycled rows reuse their inflated binding.
     */
    public static class FlightViewHolder {
        public FlightItemBinding binding;
    }

    public FlightAdapter(Context context, BusLineVO line) {
        super(context);
        this.context = context;
        this.line = line;
    }

    /**
     * The price view routes here; without a listener, taps do nothing.
     */
    private void onQueryClick(int position, View view) {
        if (null != listener) {
            listener.onTicketClick(line, dataSet.get(position));
        }
    }

    private void onSiteClick(int position, View view) {
        if (null != listener) {
            listener.onSiteClick(line, dataSet.get(position));
        }
    }

    private void onFlightClick(int position, View view) {
        if (null != listener) {
            listener.onFlightClick(dataSet.get(position));
        }
    }

    /**
     * Needs no listener: it opens the flight's content_url through a widget event with item code
     * 0.
     */
    private void onContentClick(int position, View view) {
        new WidgetEventMapper.WidgetEventBuilder(context).setItemCodeFromInt(Integer.valueOf(0))
                .setUrl(dataSet.get(position).getContent_url())
                .launch();
    }

    /**
     * The name text and the whole row both lead to onSiteClick with the same line and flight.
     */
    private void onSiteTextClick(int position, View view) {
        if (null != listener) {
            listener.onSiteClick(line, dataSet.get(position));
        }
    }

    public void setListener(FlightActionListener listener) {
        this.listener = listener;
    }

    public void setSiteRequestListener(SiteRequestListener siteRequestListener) {
        this.siteRequestListener = siteRequestListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FlightViewHolder holder;
        if (null == convertView) {
            holder = new FlightViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_flight_list_item, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (FlightViewHolder) convertView.getTag();
        }

        // Click listeners are set again on every bind because a recycled row would otherwise keep
        // lambdas for its old position.
        holder.binding.nameView.setOnClickListener(view -> onSiteTextClick(position, view));
        holder.binding.labelView.setOnClickListener(view -> onContentClick(position, view));
        holder.binding.iconView.setOnClickListener(view -> onFlightClick(position, view));
        holder.binding.rootLayout.setOnClickListener(view -> onSiteClick(position, view));
        holder.binding.priceView.setOnClickListener(view -> onQueryClick(position, view));

        String selectSiteName = dataSet.get(position).getSelectSiteName();
        if (null != selectSiteName && !selectSiteName.isEmpty()) {
            holder.binding.priceView.setText("当前：" + selectSiteName);
            int intervalSiteNum = dataSet.get(position).getIntervalSiteNum();
            // A positive count shows the number of stops left, for example 3 gives the "3 stops"
            // text. A value of -1 shows the arrived text, and any other value of zero or below
            // shows the not-departed text.
            if (intervalSiteNum > 0) {
                holder.binding.timeView.setText("距离当前还有" + intervalSiteNum + "个站");
            } else {
                holder.binding.timeView.setText((intervalSiteNum == -1) ? "已到站" : "未发车");
            }
        } else {
            holder.binding.priceView.setText("查看到站〉");
            holder.binding.timeView.setText("暂无到站信息");
            // The flag is set before the request so later rebinds do not repeat it. If the
            // listener or currentLocation is missing, the flag stays false and the request is
            // tried again on the next bind.
            if (!dataSet.get(position).isRequestSite()) {
                if (null != siteRequestListener && null != BusMainActivity.currentLocation) {
                    dataSet.get(position).setRequestSite(true);
                    siteRequestListener.onSiteRequest(line, dataSet.get(position));
                }
            }
        }

        // The flight is bound after the manual texts, and executePendingBindings applies it
        // immediately so the returned view is complete.
        holder.binding.setFlight(dataSet.get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }
}
