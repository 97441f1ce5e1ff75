package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SquareTypeBaseBinding;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * Every square type in one list, each row drawn like a type cell of the square; the screen that
 * holds the list handles the taps.
 */
public class TopicTypeAdapter extends BaseListAdapter<SquareTypeVO> {

    public TopicTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SquareTypeBaseBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_type_list_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setSquareType(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
