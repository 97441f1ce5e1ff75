package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanRowBaseBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/** Goods about to be drawn, each a row with its progress; a tap opens the goods. */
public class UpcomingWinningAdapter extends LoadMoreAdapter<OneYuanGoodsVO> {

    public interface UpcomingWinningItemListener {
        void onGoodsClick(OneYuanGoodsVO vo);
    }

    private UpcomingWinningItemListener listener;

    public UpcomingWinningAdapter(Context context) {
        super(context);
    }

    public void setUpcomingItemListener(UpcomingWinningItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OneYuanRowBaseBinding binding = (OneYuanRowBaseBinding) createBinding(R.layout.one_yuan_row, parent);
        RowViewHolder holder = new RowViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowViewHolder v = (RowViewHolder) holder;
        OneYuanGoodsVO goods = getItems().get(position);
        v.binding.setGoods(goods);
        v.binding.container.setOnClickListener(view -> {
            if (listener != null) {
                listener.onGoodsClick(goods);
            }
        });
        v.binding.executePendingBindings();
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public OneYuanRowBaseBinding binding;

        public RowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
