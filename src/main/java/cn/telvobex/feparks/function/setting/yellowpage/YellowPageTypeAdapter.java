/*
 * Feeds the yellow pages' type grid. It keeps the list passed to the constructor and binds each
 * entry into a yellow_page_type cell, reusing a recycled cell's binding.
 */
package cn.telvobex.feparks.function.setting.yellowpage;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.YellowPageTypeBaseBinding;
import cn.telvobex.feparks.model.vo.YellowPageTypeVO;

import java.util.List;

/**
 * Cells of the yellow pages' type grid (icon and name); the list may still be null before the
 * types arrive, which shows no cells.
 */
public class YellowPageTypeAdapter extends BaseAdapter {

    private final Context context;
    private final List<YellowPageTypeVO> types;

    public YellowPageTypeAdapter(Context context, List<YellowPageTypeVO> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are then never asked for a position.
        return types == null ? 0 : types.size();
    }

    @Override
    public YellowPageTypeVO getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view came from the inflate branch, so its binding is fetched back instead of
        // inflating again.
        YellowPageTypeBaseBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.yellow_page_type, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setYellowPageType(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
