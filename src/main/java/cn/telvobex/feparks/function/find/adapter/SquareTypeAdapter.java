/*
 * Shows square topic types in a list view of at most eight cells and routes a tap on a cell by its
 * entry. An entry with id "-1" opens the type screen with every other type, model ids "3" and "6"
 * go through the widget event builder, and any other entry opens its topic list titled with its
 * name.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SquareTypeBaseBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.topicv4.TopicListActivity;
import cn.telvobex.feparks.function.topicv4.TopicTypeActivity;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.ArrayList;

public class SquareTypeAdapter extends BaseListAdapter<SquareTypeVO> {

    public SquareTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Walks the whole data set, not only the eight cells shown, and drops just the entries whose
     * id is "-1"; ten types with one "-1" entry give a list of nine.
     */
    public ArrayList<SquareTypeVO> getVisibleTypes() {
        ArrayList<SquareTypeVO> list = new ArrayList<>();
        for (SquareTypeVO vo : getDataSet()) {
            if (!"-1".equals(vo.getId()))
                list.add(vo);
        }
        return list;
    }

    @Override
    public int getCount() {
        // Entries past the eighth are never bound to a cell, though they still reach
        // getVisibleTypes.
        return Math.min(dataSet.size(), 8);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TypeViewHolder holder;
        // A recycled view keeps its holder in its tag, so inflation and tagging happen only for a
        // fresh view.
        if (convertView == null) {
            holder = new TypeViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_type_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (TypeViewHolder) convertView.getTag();
        }
        // The listener is set again on every bind because a recycled holder would otherwise still
        // carry the position of the entry it showed before.
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SquareTypeVO type = dataSet.get(position);
                if ("-1".equals(type.getId())) {
                    mContext.startActivity(TopicTypeActivity.createIntent(mContext, getVisibleTypes()));
                } else {
                    if ("3".equals(type.getModel_id()) || "6".equals(type.getModel_id())) {
                        new WidgetEventMapper.WidgetEventBuilder(mContext)
                                .setItemCode(type.getModel_id())
                                .launch();
                    } else {
                        mContext.startActivity(TopicListActivity.createIntentWithPage(mContext, type, type.getName()));
                    }
                }
            }
        });

        holder.binding.setSquareType(dataSet.get(position));
        // Applies the binding now, so the returned view already shows this entry.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class TypeViewHolder {
        public SquareTypeBaseBinding binding;
    }
}
