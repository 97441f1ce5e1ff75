/*
 * Keeps its own copy of the banners, binds each one to a data-bound cell and opens the banner on
 * tap through ModuleNavigator with the adapter's context. setDataList refills the copy and
 * refreshes, and setItemType sets the type reported for every cell.
 */
package cn.telvobex.feparks.function.perhomev4.floorview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseBannerBinding;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The floors' cells of banners (picture and title, home_floor_grid_item); a tap opens the banner.
 * The item type that the floor gives is the view type of every cell.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.CellHolder> {

    private final Context context;
    private final List<BannerVO> dataList = new ArrayList<>();
    /**
     * Returned as the view type of every position; onCreateViewHolder ignores it and always
     * inflates the same layout.
     */
    private int itemType;

    public GridAdapter(Context context) {
        this.context = context;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setDataList(List<BannerVO> list) {
        // Clears and copies instead of keeping the caller's list, so later changes to that list
        // don't reach the adapter until the next call; null leaves it empty.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_floor_grid_item, parent, false);
        return new CellHolder(binding);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        BannerVO vo = dataList.get(position);
        holder.binding.setBanner(vo);
        // Pushes the banner into the views at once, so a recycled cell shows the new banner before
        // it is drawn.
        holder.binding.executePendingBindings();
        holder.binding.getRoot().setOnClickListener(v -> ModuleNavigator.openBanner(context, vo));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        final BaseBannerBinding binding;

        CellHolder(BaseBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
