/*
 * Binds each ticket to a ticket_item row and keeps the checked tickets across rebinds. When the
 * adapter is built selectable, each row shows a checkbox, and a tap on the row toggles its ticket
 * in selectedItems. getTicketId then turns that list into the comma-joined id string the caller
 * sends.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TicketBaseBinding;
import cn.telvobex.feparks.model.vo.bus.TicketVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tickets of the legacy ticket list, one ticket_item row each. With selection on, a tap on a row
 * checks or unchecks its ticket; getTicketId joins the checked tickets' ids for a refund or a
 * transfer request.
 */
public class TicketSelectAdapter extends LoadMoreAdapter<TicketVO> {
    private final boolean selectable;
    /**
     * Checked tickets in the order they were tapped. Whether a ticket is in the list is decided by
     * TicketVO equality, through contains and remove.
     */
    private final List<TicketVO> selectedItems = new ArrayList<>();

    public TicketSelectAdapter(Context context, boolean selectable) {
        super(context);
        this.selectable = selectable;
    }

    /**
     * Returns the live list, not a copy, so a caller that clears it also clears the checks on the
     * next bind. getSelectedTickets returns this same list.
     */
    public List<TicketVO> getSelectedItems() {
        return selectedItems;
    }

    public List<TicketVO> getSelectedTickets() {
        return selectedItems;
    }

    /**
     * Joins the ids with commas and no trailing separator. Tickets with ids 12 then 15 give
     * "12,15", and nothing checked gives an empty string.
     */
    public String getTicketId() {
        StringBuilder ids = new StringBuilder();
        for (TicketVO ticket : selectedItems) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(ticket.getId());
        }
        return ids.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new TicketHolder((TicketBaseBinding) createBinding(R.layout.ticket_item, parent));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TicketBaseBinding binding = ((TicketHolder) holder).binding;
        final TicketVO ticket = getItems().get(position);
        binding.setTicket(ticket);
        binding.checkbox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // Holders are recycled, so every bind resets the check state from selectedItems instead of
        // leaving the state of the row's previous ticket.
        binding.checkbox.setChecked(selectedItems.contains(ticket));
        binding.rootLayout.setOnClickListener(v -> {
            if (selectable) {
                // remove returns false when the ticket was not checked. One tap therefore adds an
                // unchecked ticket and removes a checked one.
                if (!selectedItems.remove(ticket)) {
                    selectedItems.add(ticket);
                }
                binding.checkbox.setChecked(selectedItems.contains(ticket));
            }
        });
        binding.executePendingBindings();
    }

    static class TicketHolder extends RecyclerView.ViewHolder {
        final TicketBaseBinding binding;

        TicketHolder(TicketBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
