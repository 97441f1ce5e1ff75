/*
 * Binds a list of OneYuanGoodsVO into equally wide cells whose layout is fixed by the type given
 * at construction: 1 selects one_yuan_card, and every other value selects one_yuan_progress. The
 * column count is read only when a holder is created, so set it before the items are laid out.
 * Then pass the list through setGoodsList, which refreshes the whole grid. Items with id "-1" keep
 * their cell but are invisible and cannot be clicked.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanCardBaseBinding;
import cn.telvobex.feparks.databinding.OneYuanProgressBaseBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of lottery goods on the rush-buy home: type 1 (just announced) as cards, any other type as
 * goods with their progress. A placeholder (id "-1") that evens out a row shows nothing.
 */
public class OneYuanGoodsAdapter extends RecyclerView.Adapter<OneYuanGoodsAdapter.GoodsViewHolder> {

    public interface OneYuanGoodsListener {
        void onGoodsClick(OneYuanGoodsVO vo);
    }

    private final Context context;
    private final int type;
    /**
     * Never null, because setGoodsList swaps null for an empty list. The list passed in is kept by
     * reference, not copied.
     */
    private List<OneYuanGoodsVO> goodsList = new ArrayList<>();
    private int columnCount = 1;
    private OneYuanGoodsListener listener;

    public OneYuanGoodsAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setGoodsList(List<OneYuanGoodsVO> goodsList) {
        this.goodsList = goodsList == null ? new ArrayList<>() : goodsList;
        notifyDataSetChanged();
    }

    public void setColumnCount(int columnCount) {
        // Does not trigger a refresh; only holders created after this call get the new width.
        this.columnCount = columnCount;
    }

    public void setOnGoodsClickListener(OneYuanGoodsListener listener) {
        this.listener = listener;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = type == 1 ? R.layout.one_yuan_card : R.layout.one_yuan_progress;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false);
        // Each cell gets an equal share of the parent's width; for example, 1080 px over 3 columns
        // gives 360 px. A parent that has not been measured yet has width 0, so the cell falls
        // back to MATCH_PARENT instead of getting zero width.
        binding.getRoot().getLayoutParams().width = parent.getWidth() > 0 ? parent.getWidth() / columnCount : ViewGroup.LayoutParams.MATCH_PARENT;
        return new GoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        OneYuanGoodsVO goods = goodsList.get(position);
        boolean placeholder = "-1".equals(goods.getId());
        // INVISIBLE rather than GONE, so the placeholder still takes up its cell and the grid
        // stays aligned.
        holder.binding.getRoot().setVisibility(placeholder ? View.INVISIBLE : View.VISIBLE);
        // The binding's class follows the layout chosen in onCreateViewHolder, so this branch
        // matches the adapter's type.
        if (holder.binding instanceof OneYuanCardBaseBinding) {
            ((OneYuanCardBaseBinding) holder.binding).setGoods(goods);
        } else {
            ((OneYuanProgressBaseBinding) holder.binding).setGoods(goods);
        }
        // The listener is cleared on placeholders because holders are recycled: otherwise a real
        // item's handler would stay on the reused view. The listener field is read at tap time, so
        // a listener set after binding still works.
        holder.binding.getRoot().setOnClickListener(placeholder ? null : v -> {
            if (listener != null) {
                listener.onGoodsClick(goods);
            }
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        GoodsViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
