/*
 * Shows the given packages and tracks one selected index, starting at the first package. Binding
 * highlights the row at that index. A tap moves the index, moves status 1 from the old package to
 * the tapped one, redraws every row and tells the listener.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.PayTrafficVO;

/**
 * Mobile-data packages (size and price) in the traffic recharge grid; one is selected (status 1) at a
 * time and a tap selects another.
 */
public class TrafficPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPackageSelectedListener {
        void onPackageSelected(PayTrafficVO trafficPackage);
    }

    private final Context context;
    private final List<PayTrafficVO> packages;
    private OnPackageSelectedListener listener;
    /**
     * Index into packages, 0 by default, so the first package shows as selected before any tap;
     * rows are highlighted from this index, not from each item's status.
     */
    private int selected;

    public TrafficPackageAdapter(Context context, List<PayTrafficVO> packages) {
        this.context = context;
        this.packages = packages;
    }

    public void setOnPackageSelectedListener(OnPackageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_traffic_package_item, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayTrafficVO item = packages.get(position);
        ((TextView) holder.itemView.findViewById(R.id.spec_text)).setText(item.getSpec());
        ((TextView) holder.itemView.findViewById(R.id.price_text)).setText(item.getPrice());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setBackgroundResource(position == selected ? R.drawable.recharge_amount_selected_bg : R.drawable.recharge_amount_bg);
        holder.itemView.setOnClickListener(v -> {
            // Example: with 0 selected, tapping row 2 sets package 0 to status 0, selected to 2
            // and package 2 to status 1.
            packages.get(selected).setStatus(0);
            selected = holder.getAdapterPosition();
            item.setStatus(1);
            // A full refresh is needed because both the old row and the new row change background.
            notifyDataSetChanged();
            if (listener != null) listener.onPackageSelected(item);
        });
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }
}
