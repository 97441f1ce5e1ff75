/*
 * Binds each ExpertVO to an expert_list_item row for a ListView, reusing the binding of a recycled
 * row.
 */
package cn.telvobex.feparks.function.expertonline.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ExpertListItemBinding;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * Expert rows of one type (ExpertListFragment).
 */
public class ExpertListAdapter extends BaseListAdapter<ExpertVO> {

    public ExpertListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpertListItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.expert_list_item, parent, false);
        } else {
            // A recycled row already carries its binding from DataBindingUtil.inflate, so the
            // binding is fetched rather than inflated again.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setExpert(getItem(position));
        // Applies the new expert at once, so a reused row doesn't keep showing the previous
        // expert's data.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
