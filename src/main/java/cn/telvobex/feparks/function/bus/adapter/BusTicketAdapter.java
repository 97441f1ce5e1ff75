/*
 * Binds purchased bus tickets into a load-more RecyclerView and routes three tap targets on each
 * row. onCreateItemViewHolder inflates the row and remembers the price label's layout text.
 * onBindItemViewHolder fills the row from getItems(), swaps that label for a map label when the
 * ticket has a map URL, and installs the listeners. Taps on the price label go to the shared map
 * listener with the ticket as the view tag, taps on the row go to the action listener, and taps on
 * the route text open the QR screen.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusTicketBaseBinding;
import cn.telvobex.feparks.function.bus.ShowTicketQRMainActivity;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.support.listener.OnTicketActionListener;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

//Adapter for 车票
public class BusTicketAdapter extends LoadMoreAdapter<BusTicketVO> {
    private View.OnClickListener mapClickListener;
    private OnTicketActionListener<BusTicketVO> ticketActionListener;
    private Context context;

    public BusTicketAdapter(Context context, View.OnClickListener mapClickListener,
                            OnTicketActionListener<BusTicketVO> ticketActionListener) {
        super(context);
        this.context = context;
        this.mapClickListener = mapClickListener;
        this.ticketActionListener = ticketActionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BusTicketBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.bus_my_ticket_list_item_2, parent, false);
        TicketViewHolder viewHolder = new TicketViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        // Captured once per holder, before any binding, so a recycled row can get it back when it
        // is bound again.
        viewHolder.defaultPriceText = binding.priceText.getText();
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder superHolder, final int position) {
        final TicketViewHolder viewHolder = (TicketViewHolder) superHolder;

        viewHolder.binding.setTicket(getItems().get(position));
        // The selected state is on only when show_location is exactly "1".
        viewHolder.binding.setSelected("1".equals(getItems().get(position).getShow_location()));
        // The label changes only when a map URL is present. The view otherwise gets back the
        // text the layout gave it.
        if (StringUtils.isNotEmpty(getItems().get(position).getMap_location_url())) {
            viewHolder.binding.priceText.setText("实时地图");
        } else {
            viewHolder.binding.priceText.setText(viewHolder.defaultPriceText);
        }
        // The shared mapClickListener has no position, so it reads the ticket from this tag.
        viewHolder.binding.priceText.setTag(getItems().get(position));
        viewHolder.binding.priceText.setOnClickListener(mapClickListener);
        viewHolder.binding.ticketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is captured at bind time; each new bind replaces these listeners with
                // ones for the new position.
                ticketActionListener.onAction(getItems().get(position));
            }
        });

        viewHolder.binding.routeText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTicketQr(getItems().get(position));
            }
        });
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Starts the QR screen for one ticket, passing its single QR code in a one-element array along
     * with its order and start dates.
     */
    private void showTicketQr(BusTicketVO ticket) {
        context.startActivity(ShowTicketQRMainActivity.createIntent(context,
                new String[]{ticket.getQrcode()},
                ticket.getOrder_date(),
                ticket.getStart_date()));
    }

    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public BusTicketBaseBinding binding;
        private CharSequence defaultPriceText;

        public TicketViewHolder(View itemView) {
            super(itemView);
        }
    }
}
