/*
 * Lists the topic columns offered when publishing a topic. Each TopicAddSelectVo is bound into a
 * topic_select_item row, and a recycled row's binding is reused.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicSelectItemBinding;
import cn.telvobex.feparks.function.topicv4.model.TopicAddSelectVo;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * The topic columns to pick from when publishing a topic, one TopicSelectItemBinding row each.
 */
public class TopicAddSelectAdapter extends BaseListAdapter<TopicAddSelectVo> {
    private final int type;

    public TopicAddSelectAdapter(Context context, List<TopicAddSelectVo> items, int type) {
        super(context, items);
        this.type = type;
    }

    /**
     * Replaces the rows through the base adapter's setDataSet.
     */
    public void setItems(List<TopicAddSelectVo> items) {
        setDataSet(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates from the base adapter's mContext. A recycled view came from this branch, so its
        // binding is fetched back.
        TopicSelectItemBinding binding = convertView == null
                ? (TopicSelectItemBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.topic_select_item, parent, false)
                : (TopicSelectItemBinding) DataBindingUtil.getBinding(convertView);
        binding.setItem(getItem(position));
        // Applies the binding now, so the returned row already shows this item.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
