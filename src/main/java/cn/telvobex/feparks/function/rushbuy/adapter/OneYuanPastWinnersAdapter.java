/*
 * Shows OneYuanGoodsWinnerVO entries in one_yuan_goods_winner_item rows built through the
 * LoadMoreAdapter base. Each bind puts the winner into the row's binding. It also sets a click
 * handler on the row's cardView that passes that winner to the WinnerItemListener, if one is set.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanWinnerCardBaseBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/** The past periods of a lottery goods, one winner row each; a tap opens that period's goods. */
public class OneYuanPastWinnersAdapter extends LoadMoreAdapter<OneYuanGoodsWinnerVO> {

    public interface WinnerItemListener {
        void onWinnerClick(OneYuanGoodsWinnerVO vo);
    }

    private WinnerItemListener listener;

    public OneYuanPastWinnersAdapter(Context context) {
        super(context);
    }

    public void setItemListener(WinnerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OneYuanWinnerCardBaseBinding binding = (OneYuanWinnerCardBaseBinding) createBinding(R.layout.one_yuan_goods_winner_item, parent);
        WinnerViewHolder holder = new WinnerViewHolder(binding.getRoot());
        // Set after construction; onBindItemViewHolder reads it.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        WinnerViewHolder v = (WinnerViewHolder) holder;
        OneYuanGoodsWinnerVO winner = getItems().get(position);
        v.binding.setWinner(winner);
        // Set anew on every bind, so a recycled card reports the winner it now shows. The listener
        // is looked up at tap time, so a listener set after binding still receives taps.
        v.binding.cardView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onWinnerClick(winner);
            }
        });
        v.binding.executePendingBindings();
    }

    public static class WinnerViewHolder extends RecyclerView.ViewHolder {
        public OneYuanWinnerCardBaseBinding binding;

        public WinnerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
