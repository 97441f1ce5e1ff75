/*
 * Shows OneYuanGoodsWinnerVO entries in one_yuan_winner_item cards built through the
 * LoadMoreAdapter base. Each card has two tap targets, both reporting to the same optional
 * WinnerItemListener. The picture view reports onWinnerGoodsClick, and the timeText view reports
 * onTakeAwardClick.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsWinnerListBaseBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/** The user's prizes, one card each: the picture opens the goods, its button (立即兑换) claims the prize. */
public class WinningListAdapter extends LoadMoreAdapter<OneYuanGoodsWinnerVO> {

    public interface WinnerItemListener {
        void onWinnerGoodsClick(OneYuanGoodsWinnerVO vo);

        void onTakeAwardClick(OneYuanGoodsWinnerVO vo);
    }

    /**
     * One listener serves both actions; when it is null, taps on either view do nothing.
     */
    private WinnerItemListener listener;

    public WinningListAdapter(Context context) {
        super(context);
    }

    public void setWinnerItemListener(WinnerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OneYuanGoodsWinnerListBaseBinding binding = (OneYuanGoodsWinnerListBaseBinding) createBinding(R.layout.one_yuan_winner_item, parent);
        WinnerViewHolder holder = new WinnerViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        WinnerViewHolder v = (WinnerViewHolder) holder;
        OneYuanGoodsWinnerVO winner = getItems().get(position);
        v.binding.setWinner(winner);
        // Both handlers are replaced on each bind, so a recycled card reports the winner it now
        // shows.
        v.binding.pictureImage.setOnClickListener(view -> {
            if (listener != null) {
                listener.onWinnerGoodsClick(winner);
            }
        });
        // The claim action is attached to the binding's timeText view.
        v.binding.timeText.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTakeAwardClick(winner);
            }
        });
        v.binding.executePendingBindings();
    }

    public static class WinnerViewHolder extends RecyclerView.ViewHolder {
        public OneYuanGoodsWinnerListBaseBinding binding;

        public WinnerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
