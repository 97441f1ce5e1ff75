/*
 * Holds a list of recipients, starting empty, and binds each one to a row showing nickname and
 * username; a tap passes that row's account to the listener if one is set. Callers replace the
 * list with setData and must refresh the view themselves.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.TransferAccountVO;

/**
 * Past transfer recipients on the transfer home page (name and phone); a tap hands the recipient on.
 */
public class TransferAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnAccountClickListener {
        void onAccountClick(TransferAccountVO account);
    }

    private final Context context;
    private List<TransferAccountVO> data = new ArrayList<>();
    private OnAccountClickListener onAccountClickListener;
    /**
     * Reported as the view type of every row; onCreateViewHolder inflates the same layout whatever
     * it is, so the value only keeps holders of different types apart when recycling.
     */
    private int viewType;

    public TransferAccountsAdapter(Context context) {
        this.context = context;
    }

    public void setOnAccountClickListener(OnAccountClickListener listener) {
        this.onAccountClickListener = listener;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setData(List<TransferAccountVO> data) {
        // Keeps the caller's list as is, or an empty one for null, so getItemCount and binding
        // never see null; no change is notified here.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_transfer_account_item, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransferAccountVO account = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.to_nickname)).setText(account.getTo_nickname());
        ((TextView) holder.itemView.findViewById(R.id.to_username)).setText(account.getTo_username());
        holder.itemView.setOnClickListener(v -> {
            if (onAccountClickListener != null) onAccountClickListener.onAccountClick(account);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
