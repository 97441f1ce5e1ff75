/*
 * Shows sites in a pageable RecyclerView, binding each SiteVO through data binding and setting
 * every row's width to a third of the screen width.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SiteItemBinding;
import cn.telvobex.feparks.model.vo.resourcev5.SiteVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class SiteAdapter extends LoadMoreAdapter<SiteVO> {
    private Context mContext;

    public SiteAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        SiteItemBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.res_v5_site_item,
                        viewGroup,
                        false);
        SiteViewHolder viewHolder = new SiteViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SiteViewHolder v =
                (SiteViewHolder) viewHolder;
        v.binding.setSite(getItems().get(position));
        // Set on every bind before the row is laid out. Integer division applies, so a 1080-pixel
        // screen gives 360 and a 1000-pixel screen gives 333.
        v.binding.getRoot().getLayoutParams().width = DisplayUtil.getScreenWidth() / 3;
        // Applies the SiteVO's bindings now, so the row is filled before it is measured.
        v.binding.executePendingBindings();
    }

    public static class SiteViewHolder extends RecyclerView.ViewHolder {
        public SiteItemBinding binding;

        public SiteViewHolder(View itemView) {
            super(itemView);
        }
    }
}
